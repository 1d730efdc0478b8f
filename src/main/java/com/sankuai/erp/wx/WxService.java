/*
 * Owns the active WxDriver and one MessageDispatcher and wires messages between them and
 * registered callbacks. connect() creates a driver through DriverFactory and sets its handler to
 * push incoming messages into the dispatcher, whose receiver passes each message to every non-null
 * listener and whose sender hands outgoing messages to the current driver. The dispatcher is built
 * once and reused, while the driver is replaced on each reconnect. Download and query methods act
 * on the current driver and do nothing or return null before the first connect.
 */
package com.sankuai.erp.wx;

import com.sankuai.erp.wx.bean.DriverType;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.bean.TeInfoBean;
import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.erp.wx.driver.Dispatcher;
import com.sankuai.erp.wx.driver.DriverFactory;
import com.sankuai.erp.wx.driver.MessageDispatcher;
import com.sankuai.erp.wx.driver.WxDriver;
import com.sankuai.erp.wx.listener.MessageCallback;
import com.sankuai.erp.wx.listener.MessageConsumer;
import com.sankuai.erp.wx.listener.MessageHandler;
import com.sankuai.erp.wx.listener.MessageReceiver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class WxService {
    private static final Logger LOG = LoggerFactory.getLogger("dcb.WxService");
    /**
     * Copy-on-write set: duplicate callbacks are ignored, and the receiver iterates a snapshot, so
     * callbacks may register or unregister while a message is being delivered.
     */
    private final CopyOnWriteArraySet<MessageCallback> listeners = new CopyOnWriteArraySet<>();
    private WxDriver currentDriver;
    private DriverType driverType;
    /**
     * Created on the first connect that passes the reuse check and kept afterwards; disconnect()
     * only stops it.
     */
    private Dispatcher transportDriver;

    WxService() {
    }

    /**
     * 连接驱动，已连接同一驱动时不重复连接
     *
     * @param driverType
     * @return driverType 为空时返回 false
     */
    public boolean connect(DriverType driverType, MessageCallback messageCallback) {
        if (driverType == null) {
            return false;
        }
        LOG.info("WxService connect driverType:{}", driverType.getDriverType());
        // Reconnects when the type differs (identity comparison, enough for enum constants), when
        // there is no driver, or when the driver reports its service unconnected or its port
        // closed. E.g. calling connect(MT_AP) twice with a live driver does nothing the second
        // time, not even registering the new callback.
        if (driverType != this.driverType
                || currentDriver == null
                || !currentDriver.isServiceConnected()
                || !currentDriver.isComOpened()) {

            if (this.currentDriver != null) {
                // The old driver is stopped before being replaced below; it is not closed here.
                currentDriver.stop();
            }
            registerListener(messageCallback);

            if (transportDriver == null) {
                transportDriver = new MessageDispatcher();
                transportDriver.setReceiver(new MessageReceiver() {
                    @Override
                    public void onMessage(Message message) {
                        for (MessageCallback listener : listeners) {
                            if (listener != null) {
                                listener.onMessage(message);
                            }
                        }
                    }
                });
                transportDriver.setSender(new MessageConsumer() {
                    @Override
                    public void onMessage(Message message) {
                        // Reads the field at delivery time, so after a reconnect outgoing messages
                        // reach the new driver.
                        currentDriver.sendMessage(message);
                    }
                });
            }
            // A dispatcher stopped by disconnect() is restarted here with its existing receiver
            // and sender.
            if (transportDriver.isStopped()) {
                transportDriver.start();
            }
            this.driverType = driverType;
            // The type field is assigned before the driver is created, so if create() throws,
            // driverType already names the new type.
            this.currentDriver = DriverFactory.create(driverType);
            this.currentDriver.setListener(new MessageHandler() {
                @Override
                public void onMessage(Message message) {
                    // Driver messages reach listeners only by passing through the dispatcher and
                    // its receiver.
                    transportDriver.dispatch(message);
                }
            });

            // 真正连接
            LOG.info("WxService mCurrentDriver connect truly :{}", driverType.getDriverType());
            currentDriver.start();
        }
        // True for any non-null type, whether or not a reconnect happened.
        return true;
    }

    public void disconnect() {
        LOG.info("WxService disConnect");
        // Stops the dispatcher before the driver; neither field is cleared, so a later connect()
        // reuses the dispatcher.
        if (transportDriver != null) {
            transportDriver.stop();
        }
        if (currentDriver != null) {
            currentDriver.stop();
        }
    }

    public void release() {
        LOG.info("WxService release");
        // Both are stopped first, then the dispatcher is cleared and the driver closed; the fields
        // keep their references.
        this.disconnect();
        if (transportDriver != null) {
            transportDriver.clear();
        }
        if (currentDriver != null) {
            this.currentDriver.close();
        }

    }

    public void download(TeDownLoadDataBean teDownLoadDataBean) {
        LOG.info("WxService download:{}", teDownLoadDataBean);
        if (currentDriver != null) {
            currentDriver.downloadData(teDownLoadDataBean);
        }
    }

    public void stopDownload() {
        LOG.info("WxService stopDownLoad");
        if (currentDriver != null) {
            // Stopping a download is done by resetting the driver.
            currentDriver.reset();
        }
    }

    public WxInfoBean getWxInfo() {
        // Null before the first connect.
        return currentDriver != null ? currentDriver.getWxInfo() : null;
    }

    public WxInfoBean setWxInfo(int channel, int wxInfoGroupNum_baseId) {
        LOG.info("WxService setWxInfo 信道:{} 基站id:{}", channel, wxInfoGroupNum_baseId);
        // The set request goes through the driver's queryStatus with both values; null with no
        // driver.
        return currentDriver != null ? currentDriver.queryStatus(channel, wxInfoGroupNum_baseId) : null;
    }

    public List<TeInfoBean> listTe() {
        LOG.info("WxService listTe");
        return currentDriver != null ? currentDriver.getTeInfos() : null;
    }

    public void registerListener(MessageCallback messageCallback) {
        LOG.info("WxService registerOnMessageRcvdListener");
        // Null callbacks are dropped here, and the receiver skips nulls again on delivery.
        if (messageCallback != null) {
            listeners.add(messageCallback);
        }
    }

    public void unregisterListener(MessageCallback messageCallback) {
        LOG.info("WxService unRegisterOnMessageRcvdListener");
        if (messageCallback != null) {
            listeners.remove(messageCallback);
        }
    }

    public DriverType getCurrentDriverType() {
        LOG.info("WxService getCurrentDriverType:{}", driverType);
        return driverType;
    }
}
