/*
 * Builds the driver settings of a printer known only by connection type, print type and brand:
 * the brand's default model, the brand and model's instruction set for that print type, and the
 * connection and flow-control settings PrinterConfigs holds for them.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DriverParameter;

final class DriverBuilder {

    private DriverBuilder() {
    }

    static DriverParams createDriverParams(DriverType type, PrintType printType, DriverBrand brand) {
        DriverParams params = new DriverParams(brand, DriverModel.fromBrandForOther(brand.getBrand()));
        params.setDriverType(type);
        params.setPrintType(printType);
        DriverInstructionSet instructionSet = PrinterConfigs.getInstructionSet(params);
        params.setInstructionSet(PrintType.TSPL_THERMAL == printType
                ? instructionSet.getTsplInstructionSet() : instructionSet.getEscInstructionSet());
        return params;
    }

    static ChannelParamsProvider createChannelParams(DriverType type, PrintType printType, DriverBrand brand) {
        DriverParams params = createDriverParams(type, printType, brand);
        return new DriverParameter(PrinterConfigs.getConnectionParameter(type, params),
                PrinterConfigs.getBitmapFlowControl(type, params), PrinterConfigs.getInstructionFlowControl(type, params),
                FontWidthParameter.createDefault());
    }
}
