/*
 * Prompt templates chosen by getOperationText, whose ${days} and ${serviceName} placeholders are
 * filled from the map built there.
 */
package com.sankuai.sjst.rms.ls.market.common.constant;

/**
 * BASIC texts speak of the store and SINGLE texts name the service; there is no expired SINGLE
 * text because expired non-basic rows are never returned.
 */
public final class ExpireServiceConstant {
    /**
     * 当前店铺已到期，您可继续查看历史数据。如需使用请联系销售人员购买
     */
    public static final String BASIC_EXPIRED_TEXT = "当前店铺已到期，您可继续查看历史数据。如需使用请联系销售人员购买";
    /**
     * 当前店铺今天即将到期，请联系销售人员购买
     */
    public static final String BASIC_TODAY_EXPIRE_TEXT = "当前店铺今天即将到期，请联系销售人员购买";

    /**
     * 当前店铺还有${days}天到期，请联系销售人员购买
     */
    public static final String BASIC_WILL_EXPIRE_TEXT = "当前店铺还有${days}天到期，请联系销售人员购买";

    /**
     * ${serviceName}今天即将到期，请联系销售人员购买
     */
    public static final String SINGLE_TODAY_EXPIRE_TEXT = "${serviceName}今天即将到期，请联系销售人员购买";

    /**
     * ${serviceName}还有${days}天到期，请联系销售人员购买
     */
    public static final String SINGLE_WILL_EXPIRE_TEXT = "${serviceName}还有${days}天到期，请联系销售人员购买";
}
