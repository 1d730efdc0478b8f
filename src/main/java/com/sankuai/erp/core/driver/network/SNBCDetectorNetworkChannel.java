/*
 * Maps a status reply to a DriverStatus and supplies hardware info. For NSD and one-segment
 * private-protocol puids it prefers what network discovery recorded, and in all other cases it
 * falls back to the parent channel's query.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.NsdPrinterManager;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

class SNBCDetectorNetworkChannel extends DetectorNetworkChannel {

    private static final Logger2 snbcChannelLog = LoggerFactory2.getLogger("SNBCDetectorNetworkChannel");

    SNBCDetectorNetworkChannel(String puid, ConnectionParameter networkParameter) {
        super(puid, networkParameter);
    }

    @Override
    protected DriverStatus parseStatus(byte[] status) {
        DriverStatus ret = DriverStatus.OK;
        // A null reply means DISCONNECT.
        if (status == null) {
            ret = DriverStatus.DISCONNECT;
        } else {
            // Checks run in order and later matches overwrite earlier ones, so OFFLINE from bit 4
            // of status[0] survives only when nothing below matches. OPEN_BOX from bit 6 skips
            // every other check, and CUT_ERROR from bit 4 of status[1] skips the checks after it.
            // For example, status[0] = 0x90 (bits 4 and 7) yields RECOVERABLE_ERROR, not OFFLINE.
            if (ByteUtil.isBitSet(status[0], 4)) {
                ret = DriverStatus.OFFLINE;
            }
            if (ByteUtil.isBitSet(status[0], 6)) { // 开盖
                ret = DriverStatus.OPEN_BOX;
            } else {
                if (ByteUtil.isBitSet(status[0], 7)) {
                    ret = DriverStatus.RECOVERABLE_ERROR;
                }
                if (ByteUtil.isBitSet(status[1], 4)) { //自动切刀
                    ret = DriverStatus.CUT_ERROR;
                } else {
                    if (ByteUtil.isBitSet(status[1], 6)) { // 机械装置出错
                        ret = DriverStatus.RECOVERABLE_ERROR;
                    }
                    if (ByteUtil.isBitSet(status[1], 7)) { // 切刀出错
                        ret = DriverStatus.RECOVERABLE_ERROR;
                    }
                    // MISS_PAPER needs both bits 3 and 4 of status[2], and it overwrites any
                    // RECOVERABLE_ERROR set above.
                    if (ByteUtil.isBitSet(status[2], 3) && ByteUtil.isBitSet(status[2], 4)) { //纸尽传感器
                        ret = DriverStatus.MISS_PAPER;
                    }
                }
            }
        }
        return ret;
    }

    @Override
    protected Logger2 createLogger() {
        return snbcChannelLog;
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        DriverHardWareInfo hardWareInfo;
        // Discovery data is used only for NSD drivers or one-segment private-protocol puids, and
        // only when NsdPrinterManager has an entry for this puid; every other case goes to the
        // parent query.
        if (DriverType.NSD_DRIVER == PuidUtils.getDriverType(puid) || PuidUtils.isPrivateProtoOneSegment(puid)) {
            NsdPrintInfo networkPrintInfo = NsdPrinterManager.getPrintInfo(puid);
            if (networkPrintInfo != null) {
                hardWareInfo = new DriverHardWareInfo();
                // The discovered IP is stored in the puid field of the result, while the MAC comes
                // from a lookup on the channel's own ip.
                hardWareInfo.setPuid(networkPrintInfo.getIp());
                hardWareInfo.setMac(NetworkUtils.queryHostInfo(ip));
                DriverModel driverModel = networkPrintInfo.getDriverModel();
                if (driverModel == null) {
                    // Without a model, the result carries only puid and MAC, with no model or
                    // brand.
                    return hardWareInfo;
                }
                hardWareInfo.setModelId(driverModel.getModel());
                DriverBrand brand = driverModel.getBrand();
                if (brand != null) {
                    // The brand string fills both the brand name and the custom brand name.
                    hardWareInfo.setBrandName(brand.getBrand());
                    hardWareInfo.setCustomBrandName(brand.getBrand());
                }
            } else {
                hardWareInfo = super.queryDriverHardWareInfo();
            }
        } else {
            hardWareInfo = super.queryDriverHardWareInfo();
        }
        return hardWareInfo;
    }
}
