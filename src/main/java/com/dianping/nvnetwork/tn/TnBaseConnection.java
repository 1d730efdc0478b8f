/*
 * Wraps a binary tunnel connection with per-connection load statistics and turns them into a
 * score. Received and sent byte samples go into two SampleWindow instances built with 10. An
 * atomic counter tracks active use. calculateScore combines these with the round-trip time, using
 * weights from the connection config. The constructor also routes the socket delegate's open,
 * error, wait-time and config callbacks back into this connection.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinaryTunnelConnection;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.core.SampleWindow;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.dianping.nvtunnelkit.logger.LogTags;
import com.dianping.nvtunnelkit.logger.Logger;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 底层连接，根据窗口统计计算连接评分
 */
public class TnBaseConnection extends BinaryTunnelConnection {

    private static final String LOG_TAG = LogTags.tag("TNBaseConnection");
    private double score;
    private final AtomicInteger activeCount = new AtomicInteger(0);
    private final SampleWindow sendWindow = new SampleWindow(10);
    private final SampleWindow recvWindow = new SampleWindow(10);
    private boolean enabled;

    public TnBaseConnection(final ConnectionConfig config, final SocketAddress socketAddress, final SocketKitDelegate delegate) {
        super(config, socketAddress, delegate);
        // With no delegate the callback is never registered, so open, error and wait-time events
        // from the socket do not reach this connection; the superclass constructor has already run
        // with the null delegate.
        if (delegate == null) {
            Logger.error(LOG_TAG, "err!, SocketKitDelegate is null.");
            return;
        }
        delegate.setCallback(new SocketKitDelegate.Callback() {
            @Override
            public void onOpened() {
                onSocketOpened();
            }

            @Override
            public ConnectionConfig getConfig() {
                return getConnectionConfig();
            }

            @Override
            public void onError(Throwable t) {
                TnBaseConnection.this.onSocketError(t);
            }

            @Override
            public void onWaitTime(int waitTime) {
                handleWaitTime(waitTime);
            }
        });
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void incrementActiveCount() {
        activeCount.incrementAndGet();
    }

    public void decrementActiveCount() {
        activeCount.decrementAndGet();
    }

    public void recordRecvSample(final int bytes) {
        recvWindow.add(bytes);
    }

    public void recordSendSample(final int bytes) {
        sendWindow.add(bytes);
    }

    public int getActiveCount() {
        return activeCount.get();
    }

    public int getRecvWindowSize() {
        return recvWindow.value();
    }

    public int getSendWindowSize() {
        return sendWindow.value();
    }

    /**
     * Each term passes through atan, so any count stays below π/2 and one huge window cannot swamp
     * the others. With weights {1,1,1,1}, recv window 0, a negative rtt (replaced by 1), send 0
     * and active 0, the score is −atan(1) ≈ −0.785. Missing or wrong-length weights return 1
     * without updating the stored score.
     */
    @Override
    public double calculateScore() {
        final int[] arr = getConnectionConfig().getScoreWeights();
        if (arr == null || arr.length != 4) {
            return 1;
        }
        this.score = arr[0] * Math.atan(getRecvWindowSize())
                - arr[1] * Math.atan(getRtt() >= 0 ? getRtt() : 1)
                - arr[2] * Math.atan(getSendWindowSize())
                - arr[3] * Math.atan(getActiveCount());
        return this.score;
    }

    /**
     * Returns the last value stored by calculateScore, or 0 before it first succeeds.
     */
    public double getScore() {
        return this.score;
    }
}
