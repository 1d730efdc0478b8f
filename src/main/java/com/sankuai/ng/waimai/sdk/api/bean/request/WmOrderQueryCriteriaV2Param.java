/*
 * Holds the optional filters for one order search: a fuzzy keyword, platform types, appointment
 * types, delivery time type, order status, preparation status and abort status. Lombok generates
 * accessors, equals, hashCode and toString for every field. appointmentTypes starts with both
 * INSTANT and PRE_BOOK, so a fresh instance filters on both unless the field is replaced. The
 * nested enum tags which order field the fuzzy keyword applies to.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderAbortStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderAppointmentTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderDeliveryTimeTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderStatusEnum;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import java.util.Arrays;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 外卖订单搜索条件
 *
 */
@Keep
@Data
@NoArgsConstructor
@TypeDoc(description = "外卖订单搜索条件请求V2")
public class WmOrderQueryCriteriaV2Param {

    /**
     * 模糊搜索关键字
     */
    @FieldDoc(description = "模糊搜索关键字")
    public FuzzyCriteriaParam<KeywordFieldEnum> fuzzyKeyword;

    /**
     * 外卖平台类型
     */
    @FieldDoc(description = "外卖平台类型")
    public EnumSetCriteriaParam<UnifiedWmPlatformTypeEnum> wmPlatformTypes;

    /**
     * 预约类型
     */
    @FieldDoc(description = "预约类型（默认查所有的立即单和预约单，只有待办恢复-待制作-只查询预约单）")
    public EnumSetCriteriaParam<UnifiedWmOrderAppointmentTypeEnum> appointmentTypes = new EnumSetCriteriaParam<>(Arrays.asList(
            UnifiedWmOrderAppointmentTypeEnum.INSTANT,
            UnifiedWmOrderAppointmentTypeEnum.PRE_BOOK
    ));

    /**
     * 配送时间类型
     */
    @FieldDoc(description = "配送时间类型")
    public EnumSingleCriteriaParam<UnifiedWmOrderDeliveryTimeTypeEnum> deliveryTimeType;

    /**
     * 订单状态
     */
    @FieldDoc(description = "订单状态")
    public EnumSetCriteriaParam<UnifiedWmOrderStatusEnum> orderStatusList;

    /**
     * 备餐状态
     */
    @FieldDoc(description = "备餐状态")
    public EnumSingleCriteriaParam<UnifiedWmOrderPreparationStatusEnum> preparationStatus;

    /**
     * 取退状态
     */
    @FieldDoc(description = "取退状态")
    public EnumSingleCriteriaParam<UnifiedWmOrderAbortStatusEnum> abortStatus;

    // 美团/饿了么外卖绑定日期，transient，不参与序列化及 equals/hashCode
    private transient Date mtWmBindDate;
    private transient Date elemeWmBindDate;

    /**
     * 模糊关键字类型
     */
    @Keep
    @AllArgsConstructor
    @Getter
    public enum KeywordFieldEnum {

        /**
         * Each constant pairs a numeric code with a description; codes run 1 to 5 in declaration
         * order and should stay unique when entries are added.
         */
        WM_ORDER_ID(1, "收银订单号"),

        PLATFORM_ORDER_ID(2, "外卖平台订单号"),

        DAY_SN(3, "订单流水号"),

        RECIPIENT_PHONE(4, "收餐人电话"),

        /**
         * Kept separate from RECIPIENT_PHONE (code 4) so a caller can choose a suffix match
         * instead of a full number.
         */
        RECIPIENT_PHONE_LAST_4_DIGITS(5, "收餐人电话后4位"),


        /**
         * The lone semicolon closes the constant list after the trailing comma; new constants go
         * above it.
         */
        ;

        /**
         * Filled by the Lombok all-args constructor in field order, so code must stay declared
         * before description.
         */
        private final int code;
        private final String description;

    }

}
