/*
 * Turns loosely given printer identifiers into a driver. createDriver3 checks and defaults its
 * inputs, resolves brand, model and driver type, and hands off to the DriverCreator set through
 * setFactory. setFactory must run first, since the creator sits in one static field shared by all
 * callers.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.utils.ExtraParamUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 工厂类 ， 用来生成指定的
 *
 */
public class DriverFactory {

    public static void setFactory(DriverCreator creator) {
        DriverFactory.factory = creator;
    }

    private static DriverCreator factory;


    public interface DriverCreator {
        Driver2 createDriverByParams(String puid, DriverParams driverParams, DriverType type, ExtraParam extraParam);

        Driver2 createDriverByBrand(String puid, DriverBrand brand, PrintType printType, DriverType type, ExtraParam extraParam);
    }

    private static final Logger2 logger = LoggerFactory2.getLogger("DriverFactory");

    static Driver2 createDriver3(String puid, String brand, String model, PrintType printType,
                                 ExtraParam extraParam) throws PrinterException {
        // A missing creator raises IllegalStateException, while a missing puid below raises a
        // checked PrinterException with PUID_ERROR.
        if (factory == null) {
            logger.error("No Factory");
            throw new IllegalStateException("No Factory ！ You must onInit a Factory");
        }
        if (PrinterTextUtils.isEmpty(puid)) {
            logger.error("createDriver() puid is null");
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }
        // A null print type is logged and replaced with ESC_THERMAL rather than rejected; likewise
        // a null extraParam becomes an empty built one.
        if (printType == null) {
            logger.error("createDriver() printType is null");
            printType = PrintType.ESC_THERMAL;
        }

        if (extraParam == null) {
            extraParam = new ExtraParam.Builder().build();
        }
        if (PrinterTextUtils.isEmpty(brand)) {
            logger.error("createDriver() brand is null");
            brand = DriverBrand.OTHER.getBrand();
        }
        // A missing model is derived from the brand, which by this point is OTHER's brand string
        // if none was given.
        if (PrinterTextUtils.isEmpty(model)) {
            model = DriverModel.fromBrandForOther(brand).getModel();
        }
        // The driver type comes from the puid alone, not from brand or model.
        DriverType driverType = PuidUtils.getDriverType(puid);
        DriverBrand realBrand = DriverBrand.fromBrand(brand);
        DriverModel realModel = DriverModel.fromModel(realBrand, model);
        DriverParams driverParams = new DriverParams(realBrand, realModel);
        logger.info("createDriver() puid -> {} brand -> {} type -> {} printType-> {} model -> {}", puid, realBrand.getBrand(), driverType.getType(), printType.getType(), realModel.getModel());
        // A brand-only extraParam goes to createDriverByBrand, the only path that receives
        // printType. Otherwise createDriverByParams gets the DriverParams built from brand and
        // model.
        return ExtraParamUtils.isBrandOnly(extraParam) ? factory.createDriverByBrand(puid, realBrand, printType, driverType, extraParam) : factory.createDriverByParams(puid, driverParams, driverType, extraParam);
    }
}
