/*
 * Network driver that wires a DetectorNetworkTransmitter to a DetectorNetworkChannel and routes
 * the channel's hardware-info query back to this driver. Hardware info comes from an HTTP GET to
 * the printer's host; fields are pulled out of script variables in the response body. canTransmit
 * is fixed at true.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.HttpUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.ScriptVarExtractor;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class SprtNetworkDriver extends NetworkDriver2 {

    private static final Logger2 log = LoggerFactory2.getLogger("SPRTNetworkDriver");

    /**
     * 构造函数
     *
     * @param puid             用于标识唯一设备的id
     * @param deviceParams     与设备相关的配置的对象
     * @param configProvider   连接参数
     * @param deviceType       设备类型，其中详情请看{@link DriverType}
     * @param instructionSet   指令集
     */
    public SprtNetworkDriver(String puid, DriverParams deviceParams, ChannelParamsProvider configProvider,
                             DriverType deviceType, DriverInstructionSet instructionSet) {
        super(puid, deviceParams, configProvider, deviceType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // The cast requires deviceDriver to be a ByteArrayJobBuilder, or a ClassCastException is
        // thrown here.
        return new DetectorNetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);

    }

    @Override
    protected DataSender createConnectionHandler() {
        // This anonymous subclass overrides only queryDriverHardWareInfo, so the channel reports
        // the HTTP-derived info from fetchHardWareInfo.
        return new DetectorNetworkChannel(puid, connectionParameter) {
            @Override
            public DriverHardWareInfo queryDriverHardWareInfo() {
                return SprtNetworkDriver.this.fetchHardWareInfo();
            }
        };
    }

    public DriverHardWareInfo fetchHardWareInfo() {
        // When the puid yields no host, or getHardWareInfo() is already non-null, the hardWareInfo
        // field is returned without any request.
        String ip = PuidUtils.getHost(puid, "");
        if (PrinterTextUtils.isEmpty(ip) || getHardWareInfo() != null) {
            return hardWareInfo;
        }

        // This local shadows the field. This method returns the fetched info to the caller but
        // never assigns it to the field.
        DriverHardWareInfo hardWareInfo = null;
        String result = HttpUtils.httpGet("http://" + ip + "/favicon.ico");
        // An empty or null response body leaves the result null.
        if (!PrinterTextUtils.isEmpty(result)) {
            hardWareInfo = new DriverHardWareInfo();
            // The brand name comes from the FactorID script variable. The custom brand comes from
            // this driver's getBrand2(), not from the response.
            String brandName = ScriptVarExtractor.extractScriptVar(result, "FactorID");
            hardWareInfo.setPuid(puid);
            hardWareInfo.setMac(NetworkUtils.queryHostInfo(ip));
            hardWareInfo.setBrandName(brandName);
            hardWareInfo.setCustomBrandName(getBrand2().getBrand());
            String modelId = ScriptVarExtractor.extractScriptVar(result, "ModelID");
            hardWareInfo.setModelId(modelId);
            // ModelID decides whether the result is kept. If it is empty, the filled object is
            // dropped and null is returned. Mainver is read only when ModelID is present.
            if (!PrinterTextUtils.isEmpty(modelId)) {
                hardWareInfo.setModelVersion(ScriptVarExtractor.extractScriptVar(result, "Mainver"));
            } else {
                hardWareInfo = null;
            }
        }
        return hardWareInfo;
    }

    @Override
    public boolean canTransmit() {
        // Always true; this driver never refuses a transmit here.
        return true;
    }

    @Override
    public Logger2 createLogger() {
        return log;
    }
}
