/*
 * Picks the concrete network driver class for a printer. createNetworkDriver2 builds the
 * NetworkDriver2 family from hardware type, model and brand, and createNetworkDriverV2 builds the
 * DefaultNetworkDriverV2 family from print type and brand. Neither method connects or registers
 * the driver; each only constructs it from the given puid, params and environment. The class is
 * abstract and does not implement DriverCreator's two methods, so subclasses provide those and can
 * call these protected helpers.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareType;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.network.BumpNetworkDriver;
import com.sankuai.erp.core.driver.network.CommonBumpNetworkDriver;
import com.sankuai.erp.core.driver.network.GPSpecialNetworkDriver;
import com.sankuai.erp.core.driver.network.MT80NetworkDriver;
import com.sankuai.erp.core.driver.network.NetworkDriver;
import com.sankuai.erp.core.driver.network.NetworkDriver2;
import com.sankuai.erp.core.driver.network.ProfessionNetworkDriver;
import com.sankuai.erp.core.driver.network.RPNetworkDriver;
import com.sankuai.erp.core.driver.network.SNBCNetworkDriver;
import com.sankuai.erp.core.driver.network.SprtNetworkDriver;
import com.sankuai.erp.core.driver.network.XpNetworkDriver;
import com.sankuai.erp.core.driver.networkV2.BumpNetworkDriverV2;
import com.sankuai.erp.core.driver.networkV2.DefaultNetworkDriverV2;
import com.sankuai.erp.core.driver.networkV2.MTNetworkDriverV2;
import com.sankuai.erp.core.driver.networkV2.OtherNetworkDriverV2;
import com.sankuai.erp.core.driver.networkV2.SprtNetworkDriverV2;
import com.sankuai.erp.core.driver.networkV2.TsplNetworkDriverV2;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 默认的工厂生产对象
 *
 */
public abstract class DefaultDriverFactory implements DriverFactory.DriverCreator {

    private static final Logger2 logger = LoggerFactory2.getLogger("DefaultDriverFactory");

    protected Driver2 createNetworkDriver2(String puid, DriverParams params,
                                           DriverType type, DriverInstructionSet instructionSet,
                                           ChannelParamsProvider environment) {
        NetworkDriver2 driver;
        DriverModel model = params.getModel();
        // TSPL hardware outranks everything else: such a model always gets a plain NetworkDriver2,
        // whatever its brand.
        if (model != null && model.getWareType() == DriverHardWareType.TSPL) {
            driver = new NetworkDriver2(puid, params, environment, type, instructionSet);
        } else {
            DriverBrand realDriverBrand = params.getBrand();
            if (model != null) {
                // When a model is known, its mapped real brand replaces params.getBrand(); the
                // brand from params is used only when the model is null.
                realDriverBrand = DriverModel.mapToRealBrand(model.getModel()).getBrand();
            }
            // BTP_M300 and EPSON_TM_U288 skip the brand switch. BTP_M300 gets BumpNetworkDriver,
            // and EPSON_TM_U288 gets CommonBumpNetworkDriver.
            if (isSpecialModel(model)) {
                if (CommonUtils.isEqual(model, DriverModel.BTP_M300)) {
                    driver = new BumpNetworkDriver(puid, params, environment, type, instructionSet);
                } else {
                    driver = new CommonBumpNetworkDriver(puid, params, environment, type, instructionSet);
                }
            } else {
                logger.info("createNetworkDriver()-> params ={},realBrand={}", params, realDriverBrand);
                //根据品牌拿到正确的
                switch (realDriverBrand) {
                    case GPrinter:
                        driver = new GPSpecialNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case SPRT:
                        driver = new SprtNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case XPrinter:
                        driver = new XpNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case SNBC:
                        driver = new SNBCNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case ZQ:
                        driver = new NetworkDriver2(puid, params, environment, type, instructionSet);
                        break;
                    case RP:
                        driver = new RPNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case MT80:
                        driver = new MT80NetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case PROFESSION_OTHER:
                        driver = new ProfessionNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    // EPSON shares CommonBumpNetworkDriver with the EPSON_TM_U288 special model.
                    case EPSON:
                        driver = new CommonBumpNetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    case MTPRT:
                        driver = new NetworkDriver(puid, params, environment, type, instructionSet);
                        break;
                    default:
                        driver = new NetworkDriver2(puid, params, environment, type, instructionSet);
                        break;
                }
            }
        }
        return driver;
    }

    /**
     * Lists exactly the two models that are routed to bump drivers ahead of the brand switch.
     */
    private boolean isSpecialModel(DriverModel model) {
        if (CommonUtils.isEqual(model, DriverModel.BTP_M300) || CommonUtils.isEqual(model, DriverModel.EPSON_TM_U288)) {
            return true;
        }
        return false;
    }

    protected Driver2 createNetworkDriverV2(String puid, DriverParams params, ChannelParamsProvider environment) {
        logger.info("createNetworkDriver()-> puid:{},params ={}", puid, params);
        DefaultNetworkDriverV2 driver;
        // Print type is checked before brand. For example, an SPRT printer with the ESC_BUMP print
        // type gets BumpNetworkDriverV2, not SprtNetworkDriverV2.
        if (params.getPrintType() == PrintType.TSPL_THERMAL) {
            driver = new TsplNetworkDriverV2(puid, params, environment);
        } else if (params.getPrintType() == PrintType.ESC_BUMP) {
            //票据打印驱动
            driver = new BumpNetworkDriverV2(puid, params, environment);
        } else {
            // MT80, MTPRT and MTDP share MTNetworkDriverV2, and any brand without a case gets
            // DefaultNetworkDriverV2; a null brand throws NullPointerException at this switch.
            switch (params.getBrand()) {
                case SPRT:
                    driver = new SprtNetworkDriverV2(puid, params, environment);
                    break;
                case MT80:
                case MTPRT:
                case MTDP:
                    driver = new MTNetworkDriverV2(puid, params, environment);
                    break;
                case OTHER:
                    driver = new OtherNetworkDriverV2(puid, params, environment);
                    break;
                default:
                    driver = new DefaultNetworkDriverV2(puid, params, environment);
                    break;
            }
        }
        return driver;
    }

}
