/*
 * A repeating polling task that probes whether the PIKE channel can connect. Each run reports a
 * start event to ChannelMonitor and asks PikeChannel to connect. On success it unregisters itself
 * through ConnectManager2, marks PIKE alive and, if the app is currently on XM, switches the
 * active network type to PIKE. A failed result changes nothing, so the next poll simply tries
 * again.
 */
package com.sankuai.ng.business.channel;

import com.sankuai.ng.business.channel.common.ChannelCallback;
import com.sankuai.ng.business.channel.common.ChannelMonitor;
import com.sankuai.ng.business.channel.common.ChannelResult;
import com.sankuai.ng.business.channel.pike.PikeChannel;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.polling.BasePollingTask;

import java.util.HashMap;
import java.util.UUID;

public class PikeAliveTestTask extends BasePollingTask {

    private static final String TAG = "PikeAliveTestTask";
    /**
     * Read from the remote config once, when the class is initialised; later config changes do not
     * alter the interval.
     */
    private static long interval = HornConfigCenter.getInstance().businessConfig.pikeAliveInterval;

    @Override
    public long getInterval() {
        return interval;
    }

    @Override
    public void doAction() {
        final String msg = "pike通道轮询检测连通性，horn轮询间隔时间" + interval;
        Logger2.info(TAG, "{method_common = doAction, pike通道轮询检测连通性，horn轮询间隔时间：", interval);
        String traceId = UUID.randomUUID().toString();

        ChannelMonitor.getInstance().reportEvent(6001048, "CONNECT_CHANNEL_POLLING_START", traceId, msg, "", 0, new HashMap());

        PikeChannel.getInstance().connect(new ChannelCallback() {
            @Override
            public void onResult(ChannelResult result) {
                Logger2.info(TAG, "{method_common = doAction，轮询检测pike连通性，result = }", result);
                if (result.isSuccess()) {
                    // The probe removes itself on success, so polling resumes only if
                    // startPikeAliveCheck is called again.
                    ConnectManager2.getInstance().stopPikeAliveCheck();
                    // Inside this branch the value passed is always true, so this marks the
                    // channel alive.
                    ConnectManager2.getInstance().setPikeAlive(result.isSuccess());
                    if (NetworkChannelManager.getInstance().isXm()) {
                        NetworkChannelManager.getInstance().setNetType(NetType.PIKE);
                        Logger2.info(TAG, "{method_common = doAction, 轮询成功，设置当前连接为Pike，订阅pike下行消息}");
                    } else {
                        Logger2.info(TAG, "{method_common = doAction, 轮询成功，当前不是大象连接，不设置当前连接为Pike}");
                    }
                }

            }
        }, traceId);
    }

    @Override
    public int getPriority() {
        return 90;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isNeedNetWork() {
        return false;
    }

    @Override
    public boolean isPolling() {
        return true;
    }

}
