/*
 * Decodes a four-byte status reply into a DriverStatus, for a channel whose connect step opens
 * nothing and whose monitor call is unsupported.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.DataSender;

public class ProfessionNetworkChannel extends DetectorNetworkChannel {

    private static final int OPEN_BOX_MASK = 1 << 5;
    private static final int MISS_PAPER_MASK = 1 << 3 | 1 << 2;
    private static final int CUT_ERROR_MASK = 1 << 7;
    private static final int DISCONNECT_MASK = 1 << 3;

    public ProfessionNetworkChannel(String puid, ConnectionParameter networkParameter) {
        super(puid, networkParameter);
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback callback) {
        if (callback != null) {
            // Always reports success at once, without touching the network.
            callback.onConnectResult(true);
        }
    }

    @Override
    public DriverStatus monitor() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected DriverStatus parseStatus(byte[] ret) {
        DriverStatus status;
        // A reply that is null or not exactly 4 bytes counts as DISCONNECT. In a valid reply
        // OPEN_BOX beats MISS_PAPER, which beats CUT_ERROR, and any of these replaces DISCONNECT.
        // For example, ret[0] = 0x28 first sets DISCONNECT from bit 3, and then OPEN_BOX from bit
        // 5 wins.
        if (ret != null && ret.length == 4) {
            status = DriverStatus.OK;
            if ((ret[0] & DISCONNECT_MASK) != 0) {
                status = DriverStatus.DISCONNECT;
            }
            if ((ret[0] & OPEN_BOX_MASK) > 0) {
                status = DriverStatus.OPEN_BOX;
            } else if ((ret[2] & MISS_PAPER_MASK) == MISS_PAPER_MASK) {
                status = DriverStatus.MISS_PAPER;
            } else if ((ret[1] & CUT_ERROR_MASK) > 0) {
                status = DriverStatus.CUT_ERROR;
            }
        } else {
            status = DriverStatus.DISCONNECT;
        }
        return status;
    }
}
