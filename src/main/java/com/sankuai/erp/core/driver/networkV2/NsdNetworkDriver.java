/*
 * Network channel for printers found through NSD. Its hardware info is filled from the discovery
 * record kept by NsdPrinterManager, with the parent's generic lookup used as the fallback.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.NsdPrinterManager;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.PuidUtils;

/**
 * NSD发现的网络打印机连接驱动
 */
public class NsdNetworkDriver extends NetworkChannelV2 {
    /**
     * @param nsdCast
     * @param connectionParameter 连接参数
     */
    public NsdNetworkDriver(String nsdCast,
                            ConnectionParameter connectionParameter,
                            DriverConfigWrapper driverConfigWrapper,
                            EscInstructionSet escInstructionSet) {
        super(nsdCast, connectionParameter, driverConfigWrapper, escInstructionSet);
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        if (hardWareInfo2 != null) {
            // hardWareInfo2 初始化配置
            return hardWareInfo2;
        }
        // Identifiers of another driver type, identifiers that fail
        // PuidUtils.isPrivateProtoOneSegment, and identifiers with no discovery record all fall
        // back to the parent lookup.
        if (DriverType.NSD_DRIVER != PuidUtils.getDriverType(identifier)) {
            return super.queryDriverHardWareInfo();
        }
        if (!PuidUtils.isPrivateProtoOneSegment(identifier)) {
            return super.queryDriverHardWareInfo();
        }

        NsdPrintInfo networkPrintInfo = NsdPrinterManager.getPrintInfo(identifier);
        if (networkPrintInfo == null) {
            return super.queryDriverHardWareInfo();
        }

        // Once assigned here, this object is returned by the check above on every later call, even
        // when the model or brand steps below return it only partly filled.
        hardWareInfo2 = new DriverHardWareInfo();
        // The puid is set to the discovered IP, while the MAC is looked up from this channel's own
        // ip field.
        hardWareInfo2.setPuid(networkPrintInfo.getIp());
        hardWareInfo2.setMac(NetworkUtils.queryHostInfo(ip));

        DriverModel driverModel = networkPrintInfo.getDriverModel();
        if (driverModel == null) {
            return hardWareInfo2;
        }
        hardWareInfo2.setModelId(driverModel.getModel());
        DriverBrand driverBrand = driverModel.getBrand();
        if (driverBrand == null) {
            return hardWareInfo2;
        }
        hardWareInfo2.setBrandName(driverBrand.getBrand());
        hardWareInfo2.setCustomBrandName(driverBrand.getBrand());
        // The driver type is set only when both the model and the brand are present.
        hardWareInfo2.setDriverType(PuidUtils.getDriverType(identifier));
        return hardWareInfo2;
    }

}
