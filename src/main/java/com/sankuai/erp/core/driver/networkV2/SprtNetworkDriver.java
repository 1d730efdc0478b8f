/*
 * Network channel for SPRT printers that fills hardware info by fetching a page over HTTP from the
 * printer's host. It extracts script variables from that page for the maker ID, the model ID and
 * the software version.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.HttpUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.ScriptVarExtractor;

/**
 * SPRT网络打印机连接驱动
 */
public class SprtNetworkDriver extends NetworkChannelV2 {
    public SprtNetworkDriver(String puid,
                             ConnectionParameter connectionParameter,
                             DriverConfigWrapper driverConfigWrapper,
                             EscInstructionSet escInstructionSet) {
        super(puid, connectionParameter, driverConfigWrapper, escInstructionSet);
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        if (hardWareInfo2 != null) {
            // hardWareInfo2 初始化配置
            return hardWareInfo2;
        }
        // The host is taken from the identifier, not from the current ip field, so it reflects the
        // address the channel was created with.
        String host = PuidUtils.getHost(identifier, "");
        // With no host or an empty HTTP reply, the still-null cache is returned, so the caller
        // gets null and the request is repeated on the next call.
        if (PrinterTextUtils.isEmpty(host)) {
            return hardWareInfo2;
        }

        //http://192.168.5.1/favicon.ico
        String httpResult = HttpUtils.httpGet("http://" + host + "/favicon.ico");
        if (PrinterTextUtils.isEmpty(httpResult)) {
            return hardWareInfo2;
        }
        // Cached from here on; the cache is cleared again if this call ends by returning null below.
        hardWareInfo2 = new DriverHardWareInfo();
        //廠商ID	
        String factorID = ScriptVarExtractor.extractScriptVar(httpResult, "FactorID");
        //网络打印机网络打印机的MAC，ip
        hardWareInfo2.setPuid(identifier);
        hardWareInfo2.setMac(NetworkUtils.queryHostInfo(ip));
        hardWareInfo2.setBrandName(factorID);
        hardWareInfo2.setCustomBrandName(DriverBrand.SPRT.getBrand());
        //SKU
        String modelID = ScriptVarExtractor.extractScriptVar(httpResult, "ModelID");
        hardWareInfo2.setModelId(modelID);
        DriverType driverType = PuidUtils.getDriverType(identifier);
        hardWareInfo2.setDriverType(driverType);

        // Without a ModelID this call returns null and the partly filled object is dropped from
        // hardWareInfo2, so the request is repeated on the next call.
        if (PrinterTextUtils.isEmpty(modelID)) {
            hardWareInfo2 = null;
            return null;
        }
        //软件版本
        String mainver = ScriptVarExtractor.extractScriptVar(httpResult, "Mainver");
        hardWareInfo2.setModelVersion(mainver);
        return hardWareInfo2;
    }

}
