/*
 * Implements WxDriver over one device channel that an MtLifecycle and an MtTransporter worker
 * share, passing sends, downloads and queries to the worker. Worker messages go to whichever
 * listener is set at that moment. Status replies become WxInfoBean objects. The last full reply is
 * cached in fields so that later one-field replies can be filled in.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.Te;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.bean.TeInfoBean;
import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.erp.wx.io.DeviceChannel;
import com.sankuai.erp.wx.listener.MessageHandler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTWXDriver extends BaseWxDriver {

    public static final int DEFAULT_CHANNEL = 1;

    public static final int MAX_CHANNEL = 4;

    private static final Logger logger = LoggerFactory.getLogger("dcb.MTWXDriver");

    /**
     * Cached from the last reply with four or more fields and reused for one-field replies.
     */
    private String wxInfo;

    private int channel;

    private int wxId;

    public MTWXDriver(DeviceChannel deviceChannel) {
        this.connection = deviceChannel;

        lifecycle = new MtLifecycle(connection);
        worker = new MtTransporter(connection);
        // The listener field is read on each message rather than captured, so a listener set after
        // construction still receives messages.
        worker.setCallback(new MessageWorker.MessageCallback() {
            @Override
            public void onMessage(Message message) {
                if (listener != null) {
                    listener.onMessage(message);
                }
            }
        });
    }

    @Override
    public void start() {
        connection.reset();
        lifecycle.start();
        worker.start();
    }

    @Override
    public void stop() {
        worker.pause();
        lifecycle.stop();
        connection.open();
    }

    @Override
    public void downloadData(TeDownLoadDataBean downLoadDataBean) {
        worker.downloadData(downLoadDataBean);
    }

    @Override
    public void reset() {
        worker.close();
    }

    @Override
    public WxInfoBean getWxInfo() {
        return parseWxInfo(worker.queryWxInfo());
    }

    @Override
    public WxInfoBean queryStatus(int channel, int wxId) {
        // The returned bean's channel and id come from the reply or the cache, not from these
        // arguments.
        return parseWxInfo(worker.queryStatus(channel, wxId));
    }

    /**
     * 可能为空  加密狗 各种状态
     */
    private WxInfoBean parseWxInfo(String[] infos) {
        // Returns null for a null reply. With one field, the cached info, channel and id are used
        // and that field becomes the download status. With four or more, fields 1 and 2 are parsed
        // and all three values are cached. For example, {"A","2","7","ok"} stores channel 2 and id
        // 7, so a later {"busy"} reports channel 2, id 7, status busy. Two or three fields give a
        // bean with only the connection flags set.
        WxInfoBean wxinfo = null;
        if (infos != null) {
            wxinfo = new WxInfoBean();
            if (infos.length == 1) {
                wxinfo.setWxInfo(wxInfo);
                wxinfo.setChannel(channel);
                wxinfo.setWxId(wxId);
                wxinfo.setDownloadStatus(infos[0]);
            } else if (infos.length >= 4) {
                wxInfo = infos[0];
                // A non-numeric field makes parseInt throw NumberFormatException, which propagates
                // to the caller.
                channel = Integer.parseInt(infos[1]);
                wxId = Integer.parseInt(infos[2]);
                wxinfo.setWxInfo(infos[0]);
                wxinfo.setChannel(channel);
                wxinfo.setWxId(wxId);
                wxinfo.setDownloadStatus(infos[3]);
            }
            wxinfo.setServiceConnected(isServiceConnected());
            wxinfo.setCOMOpened(isComOpened());

            logger.info("processWxInfoBean  info {}", wxinfo);
        }
        return wxinfo;
    }


    @Override
    public List<TeInfoBean> getTeInfos() {
        Te[] tes = worker.queryTables();
        List<TeInfoBean> tableInfos = new ArrayList<TeInfoBean>();
        // Null table entries are skipped, so the list can be shorter than the worker's array.
        for (Te te : tes) {
            if (te != null) {
                TeInfoBean teInfoBean = new TeInfoBean();
                teInfoBean.setReId(te.getReId());
                teInfoBean.setId(te.getId());

                tableInfos.add(teInfoBean);
            }
        }

        return tableInfos;
    }

    @Override
    public boolean isServiceConnected() {
        return !worker.isStopped();
    }

    @Override
    public boolean isComOpened() {
        return !connection.isConnected();
    }

    @Override
    public void close() {
        lifecycle.release();
        worker.halt();
        connection.flush();
    }

    @Override
    public void sendMessage(Message message) {
        worker.sendMessage(message);
    }

    @Override
    public void setListener(MessageHandler listener) {
        this.listener = listener;
    }


}
