/*
 * Abstract base for a worker that runs pollLoop on its own thread over a shared device channel and
 * reports messages through a MessageCallback. Subclasses supply the sending, closing, download and
 * query operations.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.Te;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.io.DeviceChannel;

/**
 * 消息处理  thread worker
 */
public abstract class MessageWorker extends SafeRunnable {

    /**
     * 是否停止
     */
    private volatile boolean stopped = true;

    protected DeviceChannel connection;

    protected MessageCallback callback;

    public MessageWorker(DeviceChannel connection) {
        this.connection = connection;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * Do work the implementation of Runnable
     */
    @Override
    protected void doWork() {
        // If pollLoop throws, SafeRunnable logs the exception and the thread ends while the flag
        // stays false. start then launches nothing until stop, pause or halt is called.
        pollLoop();
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        this.stopped = true;
    }

    /**
     * The flag starts true. A thread starts only while the flag reads stopped, so repeated calls
     * while running launch no extra thread.
     */
    protected void start() {
        if (stopped) {
            stopped = false;
            new Thread(this).start();
        }
    }

    /**
     * stop, pause and halt only set the flag; the thread ends when pollLoop returns.
     */
    public void pause() {
        this.stopped = true;
    }

    public void halt() {
        stopped = true;
    }


    /**
     * 读取轮询
     */
    protected abstract void pollLoop();

    /**
     * 向串口发送数据
     */
    public abstract void sendMessage(Message message);


    public abstract void close();


    /**
     * 获取加密狗信息
     */
    public abstract String[] queryWxInfo();

    /**
     * 查询当前的餐位信息
     */
    public abstract Te[] queryTables();

    /**
     * 触发数据下发
     */
    public abstract void downloadData(TeDownLoadDataBean downLoadDataBean);


    public abstract String[] queryStatus(int channel, int wxId);

    /**
     * 消息回调
     */
    public interface MessageCallback {

        void onMessage(Message message);
    }
}
