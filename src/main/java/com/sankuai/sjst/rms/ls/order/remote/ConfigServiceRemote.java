/*
 * Wraps the config facade's module fetches for business settings, payments, campaigns, commission
 * and scan-to-order settings, plus a service-fee lookup by id. Payment names and lookups are built
 * on top of the payment module. Each getter calls the facade again, and nothing is kept between
 * calls, so helpers such as getPayTypeName and getCanRealReceive each trigger a fresh payment
 * fetch. Failures are logged and turned into null, an empty map or a default value, except where a
 * getter catches only TException. The static helpers convert pay config types and format payment
 * names without the facade.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.dianping.orderdish.merchant.manage.api.bo.OdMerchantConfigBo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.commission.scheme.thrift.model.CommissionConfigTO;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.HistoryPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeResp;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeTO;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * 配置远程调用
 */
@Slf4j
@Singleton
public class ConfigServiceRemote {

    /**
     * Pay config type codes that transPayConfigTypeToPayDetailType understands.
     */
    public static final int PAYMENT_VOUCHER_CASHIER = 1;
    public static final int PAYMENT_VOUCHER_DISH = 2;
    public static final int ANTI_CHECKOUT_24_HOURS = 1;
    public static final int ANTI_CHECKOUT_AFTER_CLEARING = 3;
    public static final int ANTI_CHECKOUT_ROTA = 2;
    /** 24小时 **/
    public static final long MILLS_TIME_24_HOUR = 24 * 60 * 60 * 1000L;
    /**
     * 营业模式：1：零点模式
     */
    public static final int DINNER_BUSINESS_MODE = 1;

    /**
     * 营业模式：2：小吃模式
     */
    public static final int SNACK_BUSINESS_MODE = 2;


    /**
     * The remote source behind every instance getter; each fetch is a separate call through it.
     */
    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public ConfigServiceRemote() {
    }

    /**
     * 结账传入的payConfigType 转为支付的 PayDetailTypeEnum
     *
     * @param payConfigType
     * @return
     */
    public static PayDetailTypeEnum transPayConfigTypeToPayDetailType(int payConfigType) {

        // Any value other than PAYMENT_VOUCHER_CASHIER or PAYMENT_VOUCHER_DISH leaves this null,
        // so callers must handle a null result. For example, 3 returns null.
        PayDetailTypeEnum payDetailTypeEnum = null;

        switch (payConfigType) {
            case PAYMENT_VOUCHER_CASHIER:
                payDetailTypeEnum = PayDetailTypeEnum.OFFLINE_VOUCHER_CASH;
                break;
            case PAYMENT_VOUCHER_DISH:
                payDetailTypeEnum = PayDetailTypeEnum.OFFLINE_VOUCHER_DISH;
                break;
        }
        return payDetailTypeEnum;
    }

    /**
     * 获取商家基础配置
     *
     * @return
     */
    public CommonBusinessSettingTO getBusinessConfig() {
        CommonBusinessSettingTO posBusinessSettingConfig = null;
        try {
            // A null response or null configs throws inside the try and is caught. The method then
            // returns null, as it does on remote errors.
            ConfigRespThrift configRespThrift = configServiceFacade.fetchByModule(ConfigModuleEnum.POS_BUSINESS_SETTING.getModule());
            posBusinessSettingConfig = configRespThrift.getConfigsTO().getPosBusinessSettingConfig();
        } catch (Exception e) {
            log.error("获取配置信息异常, {}", e.getMessage(), e);
        }
        return posBusinessSettingConfig;
    }


    /**
     * 获取支付信息基础配置
     *
     * @return
     */
    public PosPaymentsTO getPaymentConfig() {
        PosPaymentsTO posPaymentsTO = null;
        try {
            ConfigRespThrift configRespThrift = configServiceFacade.fetchByModule(ConfigModuleEnum.POS_PAYMENT.getModule());
            // Each level is checked, so a missing response or missing configs yields null without
            // relying on the catch.
            if (configRespThrift != null) {
                ConfigsTO configsTO = configRespThrift.getConfigsTO();
                if (configsTO != null) {
                    posPaymentsTO = configsTO.getPosPaymentConfig();
                }
            }
        } catch (Exception e) {
            log.error("获取支付配置信息异常, {}", e.getMessage(), e);
        }
        return posPaymentsTO;
    }

    /**
     * 根据客户端上传 PayMethodTypeEnum  类型 获取对应的 PosPaymentTO 信息
     *
     * @param payType
     * @return
     */
    public PosPaymentTO getPaymentByType(int payType) {
        PosPaymentsTO posPaymentsTO = getPaymentConfig();
        // The first entry whose number equals payType wins. The result is null when the config is
        // missing, empty or has no match.
        if (posPaymentsTO != null && CollectionUtils.isNotEmpty(posPaymentsTO.getPosPaymentList())) {
            for (PosPaymentTO posPaymentTO : posPaymentsTO.getPosPaymentList()) {
                if (posPaymentTO.getNo() == payType) {
                    return posPaymentTO;
                }
            }
        }
        return null;
    }


    /**
     * 获取支付类型名称
     *
     * @param payType
     * @return
     */
    public String getPayTypeName(int payType) {
        String name;
        /**获取类型则取支付方式枚举值**/
        PayMethodTypeEnum typeEnum = PayMethodTypeEnum.getTypeEnum(payType);
        name = typeEnum.getDescription();
        /**重新获取库**/
        Map<Integer, HistoryPaymentTO> paymentMap = getPaymentMap();
        // On a hit, the name becomes the joined payment name. For example, first level "A" and
        // second level "B" give "A-B".
        if (paymentMap != null && paymentMap.get(payType) != null) {
            HistoryPaymentTO historyPayment = paymentMap.get(payType);
            name = getPayTypeName(historyPayment);
        }
        return name;
    }



    /**
     * 获取单笔支付详情请用此方法
     * 采用一二级名称拼接方式
     *
     * @param historyPayment
     * @return
     */
    public static String getPayTypeName(HistoryPaymentTO historyPayment) {
        // Detail form: same formatting as printing, except that other-category payments keep their
        // first-level prefix.
        return getPayTypeNameForPrint(historyPayment, false);
    }

    /**
     * 针对打印机打印斩单/结账单
     *
     * @param historyPayment
     * @param toPrint:       指打印单时合并只显示二级名称
     * @return
     */
    public static String getPayTypeNameForPrint(HistoryPaymentTO historyPayment, boolean toPrint) {
        String name;
        // A null payment gives an empty name rather than null.
        if (historyPayment == null) {
            name = "";
        } else {
            String secondLevelName = historyPayment.getSecondLevelName();
            // Voucher payments show only the second-level name, in both detail and print modes.
            if (StringUtils.equalsIgnoreCase(PayMethodTypeEnum.VOURCHER_FIRST_CODE, historyPayment.getFirstLevelCode())) {
                name = secondLevelName;
                // 若打印其他，则只取二级用
            } else if (toPrint && StringUtils.equalsIgnoreCase(PayMethodTypeEnum.OTHER_FIRST_CODE, historyPayment.getFirstLevelCode())) {
                // In print mode the other category also drops its first-level name. In detail mode
                // it falls through to the joined form below.
                name = secondLevelName;
            } else {
                // A blank first-level name becomes "". So a second level "B" alone yields "-B",
                // and both blank yields "".
                if (StringUtils.isNotBlank(historyPayment.getFirstLevelName())) {
                    name = historyPayment.getFirstLevelName();
                } else {
                    name = "";
                }
                if (!StringUtils.isBlank(secondLevelName)) {
                    name = name.concat("-").concat(secondLevelName);
                }
            }
        }
        return name;
    }

    /**
     * 获取支付类型信息
     *
     * @return
     */
    public Map<Integer, HistoryPaymentTO> getPaymentMap() {
        // Starts with an empty map, so callers get a non-null map even when the fetch fails or
        // carries no entries.
        Map<Integer, HistoryPaymentTO> paymentMapTOS = Maps.newHashMap();
        /**总的支付信息**/
        PosPaymentsTO posPaymentsTO = getPaymentConfig();
        if (posPaymentsTO != null && CollectionUtils.isNotEmpty(posPaymentsTO.getPaymentMap())) {
            paymentMapTOS = posPaymentsTO.getPaymentMap();
        }
        return paymentMapTOS;
    }

    /**
     * 获取支持类型信息
     *
     * @return
     */
    public Map<Integer, PosPaymentTO> getPaymentTOMap() {
        // Keyed by payment number. If two entries share a number, the later one in the list
        // replaces the earlier, while getPaymentByType returns the first.
        Map<Integer, PosPaymentTO> paymentMapTOS = Maps.newHashMap();
        /**总的支付信息**/
        PosPaymentsTO posPaymentsTO = getPaymentConfig();
        if (posPaymentsTO != null && CollectionUtils.isNotEmpty(posPaymentsTO.getPosPaymentList())) {
            for (PosPaymentTO posPaymentTO : posPaymentsTO.getPosPaymentList()) {
                paymentMapTOS.put(posPaymentTO.getNo(), posPaymentTO);
            }
        }
        return paymentMapTOS;
    }

    /**
     * 获取客户端支付方式是否实收
     *
     * @param payType
     * @return
     */
    public int getCanRealReceive(int payType) {
        // Defaults to 1 when no payment matches payType, including when the payment config could
        // not be fetched.
        int canRealReceive = 1;
        PosPaymentTO posPaymentTO = getPaymentByType(payType);
        if (posPaymentTO != null) {
            canRealReceive = posPaymentTO.getCanRealReceive();
        }
        return canRealReceive;
    }

    /**
     * 获取营销配置
     *
     * @return
     */
    public AvailableStoreCampaignsTO getCampaignsConfig() {
        AvailableStoreCampaignsTO campaignsConfig = null;
        try {
            // Only TException is caught here. A null response or null configs therefore raises a
            // NullPointerException to the caller instead of returning null.
            ConfigRespThrift configRespThrift = configServiceFacade.fetchByModule(ConfigModuleEnum.CAMPAIGN.getModule());
            campaignsConfig = configRespThrift.getConfigsTO().getCampaignConfig();
        } catch (TException e) {
            log.error("获取促销活动(优惠)配置信息异常, {}", e.getMessage(), e);
        }
        return campaignsConfig;
    }


    /**
     * 根据服务费Id获取配置信息
     *
     * @param tableServiceFeeId
     * @return
     */
    public TableServiceFeeTO getServiceFeeConfig(int tableServiceFeeId) {
        TableServiceFeeTO serviceFeeTO = null;
        try {
            // Queries with a one-element id list and keeps only the first returned fee. Returns
            // null if the response is null or empty, or if the call fails.
            TableServiceFeeResp tableServiceFeeResp = configServiceFacade.queryTableServiceFeeTOs(Lists.newArrayList(tableServiceFeeId));
            if (tableServiceFeeResp != null && !CollectionUtils.isEmpty(tableServiceFeeResp.getTableServiceFees())) {
                serviceFeeTO = tableServiceFeeResp.getTableServiceFees().get(0);
                log.info("服务费规则：{}", serviceFeeTO);
            }
        } catch (Exception e) {
            log.error("获取服务费配置信息异常, {}", e.getMessage(), e);
        }
        return serviceFeeTO;
    }

    /**
     * 获取员工提成配置信息
     *
     * @return
     */
    public CommissionConfigTO getCommisionConfig() {
        CommissionConfigTO commissionConfigTOS = null;
        try {
            // As with the campaign fetch, only TException is caught; other errors reach the
            // caller.
            ConfigRespThrift configRespThrift = configServiceFacade.fetchByModule(ConfigModuleEnum.COMMISSION.getModule());
            commissionConfigTOS = configRespThrift.getConfigsTO().getCommissionConfig();
        } catch (TException e) {
            log.error("获取员工提成配置信息异常, {}", e.getMessage(), e);
        }
        return commissionConfigTOS;
    }

    /**
     * 获取扫码点餐配置信息
     *
     * @return
     */
    public OdMerchantConfigBo getDiancanConfig() {
        OdMerchantConfigBo diancanConfig = null;
        try {
            ConfigRespThrift configRespThrift = configServiceFacade.fetchByModule(ConfigModuleEnum.DIAN_CAN.getModule());
            // Checked at each level like getPaymentConfig; every exception is caught and yields
            // null.
            if (configRespThrift != null) {
                ConfigsTO configsTO = configRespThrift.getConfigsTO();
                if (configsTO != null) {
                    diancanConfig = configsTO.getDiancanConfig();
                }
            }
        } catch (Exception e) {
            log.error("获取扫码点餐配置信息异常, {}", e.getMessage(), e);
        }
        return diancanConfig;
    }

}
