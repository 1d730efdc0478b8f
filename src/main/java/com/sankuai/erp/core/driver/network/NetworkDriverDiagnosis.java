/*
 * Runs a three-step network check for a driver: ping the printer's IP, ping the local IP, then
 * open the printer's data socket. Each failed step adds a fixed item index (0, 1 or 2) to the
 * inherited messages list. Progress is reported after each step, and the list goes to the callback
 * when the run finishes. The whole run holds the channel's monitor, so other code synchronized on
 * that channel waits until it is done.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;
import java.net.InetAddress;

public class NetworkDriverDiagnosis extends AbstractDiagnosis {

    private static final Logger2 diagnosisLog = LoggerFactory2.getLogger("NetworkDriverDiagnosis");

    /**
     * TTL passed to InetAddress.isReachable; the network interface argument is null, so any
     * interface may be used.
     */
    private static final int PING_TTL = 128;

    private final ConnectionParameter connectionParameter;
    protected final DataSender channel;

    NetworkDriverDiagnosis(Driver2 driver, ConnectionParameter connectionParameter, DataSender channel) {
        super(driver);
        this.connectionParameter = connectionParameter;
        this.channel = channel;
    }

    @Override
    protected void runDiagnosis() {
        synchronized (channel) {
            // Cleared first so that items from an earlier run never carry into this result.
            messages.clear();
            DiagnosisResultVO vo = new DiagnosisResultVO();
            vo.setDeviceId(deviceId);
            // A channel that is not a NetworkChannel has no IP to probe, so the run finishes at
            // once with an empty item list and status is left unchanged.
            if (!(channel instanceof NetworkChannel)) {
                vo.setItemIds(messages);
                callback.onFinish(deviceId, vo);
            } else {
                NetworkChannel networkChannel = (NetworkChannel) channel;
                // Cancellation is checked before every step; on cancel the method returns without
                // calling onFinish, so the callback gets no final result.
                if (stopIfCancelled()) // 1. 已取消则结束诊断
                    return;
                if (!pingHost(networkChannel.ip)) // 2. 检测打印机连接
                    messages.add(getItem(0));
                // Progress is the step number over diagnosisCount; with a diagnosisCount of 3,
                // this reports 1 of 3 after the printer ping and the next call reports 2 of 3.
                callback.onDiagnosis(deviceId, percentage(1, diagnosisCount));

                if (stopIfCancelled()) // 1. 已取消则结束诊断
                    return;
                if (!pingHost(NetworkUtils.getLocalIp())) // 3. 检测本机网络状态
                    messages.add(getItem(1));
                callback.onDiagnosis(deviceId, percentage(2, diagnosisCount));

                if (stopIfCancelled()) // 1. 已取消则结束诊断
                    return;
                if (!connectPort(networkChannel)) // 4. 连接打印机端口
                    messages.add(getItem(2));
                callback.onDiagnosis(deviceId, percentage(3, diagnosisCount));

                status = DiagnosisStatus.DIAGNOSIS_FINISH;
                vo.setItemIds(messages);
                callback.onFinish(deviceId, vo);
            }
        }
    }

    @Override
    protected DiagnosisItemInfo createItemInfo() {
        return DiagnosisItemInfo.NETWORK_DIAGNOSIS;
    }

    private boolean connectPort(NetworkChannel channel) {
        boolean result = false;
        try {
            // Success means only that the socket connected within the connect timeout; the streams
            // are closed in finally either way, so the check leaves no connection open.
            channel.connectDataSocket(connectionParameter.getConnectTimeout());
            result = true;
        } catch (Exception e) {
            diagnosisLog.error("port() -> {}", e);
        } finally {
            channel.closeStreams();
        }
        return result;
    }

    private boolean pingHost(String currentHost) {
        boolean result = false;
        // An empty host counts as unreachable and no lookup is made.
        if (PrinterTextUtils.isEmpty(currentHost)) {
            diagnosisLog.error("ping() -> ip is empty");
        } else {
            try {
                InetAddress inetAddress = InetAddress.getByName(currentHost);
                // An unknown host raises an IOException (UnknownHostException) and, like a
                // timeout, counts as unreachable.
                result = inetAddress.isReachable(null, PING_TTL, connectionParameter.getConnectTimeout()); // test the reachability in any way
            } catch (IOException e) {
                diagnosisLog.error("ping() -> {}", e);
            }
        }
        return result;
    }
}
