/*
 * Carries one order-operation message pushed over the web socket; WmSocketClient parses it from
 * JSON, requires orderIdentity to be present, and branches on typeCode.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import lombok.Data;

@Keep
@Data
public class WmSocketMsgTO {

    @Deprecated
    public String orderId;
    @Deprecated
    public int type;
    public String deviceUUID;
    public String message;
    public Integer poiId;
    /**
     * handleMessage drops any message where this is null, so every dispatched message has an
     * identity.
     */
    public OrderIdentity orderIdentity;

    /**
     * 返回的消息类型code，参照{@link com.sankuai.ng.waimai.sdk.constant.WmOperateTypeEnum#code}
     */
    public Integer typeCode;
    public String typeName;
    public String typeDescription;
    /**
     * Consulted only when typeCode matches none of the codes dispatchMessage checks, and then only
     * to trigger an order list refresh.
     */
    public boolean orderListRefreshRequired;

    /**
     * WmSocketClient reads wmOrderId as the order key for reminders and closing, and maps
     * wmPlatformType to a WmPlatformTypeEnum for new-order reminders.
     */
    @Keep
    @Data
    public static class OrderIdentity {
        /**
         * 聚合外卖订单ID
         */
        @FieldDoc(description = "聚合外卖订单ID")
        public Long wmOrderId;
        /**
         * 平台侧外卖订单ID
         */
        @FieldDoc(description = "平台侧外卖订单ID")
        public String platformOrderId;
        /**
         * 平台侧外卖订单ViewID
         */
        @FieldDoc(description = "平台侧外卖订单ViewID")
        public String platformOrderViewId;
        /**
         * 第三方日流水号
         */
        @FieldDoc(description = "第三方日流水号")
        public String platformDaySeq;
        /**
         * 外卖订单平台类型
         *
         * @see UnifiedWmPlatformTypeEnum
         */
        @FieldDoc(description = "外卖订单平台类型")
        public UnifiedWmPlatformTypeEnum wmPlatformType;
        /**
         * 订单版本
         */
        @FieldDoc(description = "订单版本")
        public int orderVersion;
    }
}
