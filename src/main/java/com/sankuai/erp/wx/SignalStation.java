/*
 * Process-wide entry point that forwards each call to one WxService it creates. The instance is
 * built lazily with double-checked locking on a volatile field, and its constructor runs
 * AndroidEnvironment.init() before creating the service. Connection, download and query calls are
 * synchronized on the instance, so they run one at a time; listener registration and
 * getCurrentDriverType() are not synchronized and go straight to the service.
 */
package com.sankuai.erp.wx;

import com.sankuai.erp.wx.bean.DriverType;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.bean.TeInfoBean;
import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.erp.wx.config.AndroidEnvironment;
import com.sankuai.erp.wx.listener.MessageCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

/**
 * 对外ApI
 */
public class SignalStation {
    private static final Logger LOG = LoggerFactory.getLogger("dcb.SignalStationImpl");

    /**
     * volatile so a thread that sees a non-null reference in the unlocked first check also sees a
     * fully built object.
     */
    private static volatile SignalStation instance;

    private WxService wxService;

    private SignalStation() {
        // Environment setup runs once, inside the singleton constructor, ahead of creating the
        // service.
        AndroidEnvironment.init();
        wxService = new WxService();
        LOG.info("SignalStationImpl init");
    }

    /**
     * 获取单例
     *
     * @return SignalStation
     */
    public static SignalStation getInstance() {
        if (instance == null) {
            synchronized (SignalStation.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = new SignalStation();
                }
            }
        }
        return instance;
    }

    /**
     * 连接驱动
     *
     * @param driverType      参数
     * @param messageCallback 消息回调
     * @return 始终返回 true
     */
    public synchronized boolean connect(DriverType driverType, MessageCallback messageCallback) {
        // The service's own boolean, false for a null driverType, is dropped, so a caller cannot
        // tell a null argument from a connection.
        wxService.connect(driverType, messageCallback);
        return true;
    }

    /**
     * 断开连接
     */
    public synchronized void disconnect() {
        wxService.disconnect();
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        wxService.release();
    }

    /**
     * 下载数据到te
     */
    public synchronized void download(TeDownLoadDataBean teDownLoadDataBean) {
        wxService.download(teDownLoadDataBean);
    }

    /**
     * 停止下载数据
     */
    public synchronized void stopDownload() {
        wxService.stopDownload();
    }

    /**
     * 获取Wx信息
     *
     * @return Wx信息
     */
    public synchronized WxInfoBean getWxInfo() {
        return wxService.getWxInfo();
    }

    /**
     * 设置Wx信息
     *
     * @param channel              信道
     * @param wxInfoGroupNum_baseId 基站id
     * @return Wx信息
     */
    public synchronized WxInfoBean setWxInfo(int channel, int wxInfoGroupNum_baseId) {
        // Forwards to WxService, which returns null when no driver has been created yet.
        return wxService.setWxInfo(channel, wxInfoGroupNum_baseId);
    }

    /**
     * 获取te列表
     *
     * @return te信息
     */
    public synchronized List<TeInfoBean> listTe() {
        // Null, not an empty list, when no driver exists.
        return wxService.listTe();
    }

    /**
     * 注册消息监听
     *
     * @param messageCallback 消息回调
     */
    public void registerListener(MessageCallback messageCallback) {
        // Not synchronized; the service keeps listeners in a CopyOnWriteArraySet, so this can run
        // alongside a locked call.
        wxService.registerListener(messageCallback);
    }

    /**
     * 取消注册消息监听
     *
     * @param messageCallback 消息
     */
    public void unregisterListener(MessageCallback messageCallback) {
        wxService.unregisterListener(messageCallback);
    }

    /**
     * 获取当前驱动
     *
     * @return DriverType
     */
    public DriverType getCurrentDriverType() {
        return wxService.getCurrentDriverType();
    }


}
