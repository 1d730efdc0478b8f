package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.bean.TeInfoBean;
import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.erp.wx.listener.MessageHandler;

import java.util.List;

/**
 * SDK内核driver  接口
 */
public interface WxDriver {

    /**
     * 设备状态
     */
    WxInfoBean queryStatus(int channel, int wxId);

    /**
     * 启动连接
     */
    void start();

    /**
     * 发送消息
     */
    void sendMessage(Message message);

    /**
     * 触发数据下发
     */
    void downloadData(TeDownLoadDataBean downLoadDataBean);

    /**
     * 设置消息监听
     */
    void setListener(MessageHandler listener);

    /**
     * 停止通讯
     */
    void stop();

    /**
     * 关闭连接
     */
    void reset();

    /**
     * 获取加密狗信息
     */
    WxInfoBean getWxInfo();

    /**
     * 获取桌台信息
     */
    List<TeInfoBean> getTeInfos();

    /**
     * 串口链接是否正常
     */
    boolean isServiceConnected();

    /**
     * 串口是否可用
     */
    boolean isComOpened();

    /**
     * 杀死连接
     */
    void close();
}
