/*
 * Holds one delivery order as shown on a preview page: ids, timestamps, invoice, recipient,
 * delivery, cancellation and refund state, dish lines and store income. All fields are public and
 * mutable and are filled field by field. Gson maps them, and @SerializedName ties the foods list
 * to the JSON key "detail" instead of its field name. Nested static types model the parts: FoodTO
 * lines with two kinds of combo child, RefundDetailTO entries that can carry a FoodTO,
 * PoiReceiveDetailTO fees, GroupShippingInfo nodes and reverse-refund records. The only behaviour
 * is the hand-written toString methods.
 */
package com.sankuai.ng.waimai.sdk.api.bean.result;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;

import java.util.List;

/**
 * 外卖预览页面展示的数据信息，包括用户信息和菜品信息
 */
@Keep
public class OrderDetailTO {

    /**
     * 外卖类型
     */
    public int waimaiType;

    /**
     * 外卖单id
     */
    public String orderId;

    /**
     * 外卖单id
     */
    public String orderCenterId;

    /**
     * 平台外卖id
     */
    public String wmOrderId;

    /**
     * 平台外卖视图id
     */
    public String wmViewOrderId;

    /**
     * 逆向退款类型
     */
    public int reverseRefundType;

    /**
     * 订单最新备注
     */
    public String caution;

    /**
     * 下单时间
     */
    public long ctime;

    /**
     * 订单推送时间
     */
    public long orderPushTime;

    /**
     * 最近一次更改订单时间
     */
    public long utime;

    /**
     * 确认单实操人（用户名）
     */
    public String confirmName;

    /**
     * 代表订单在门店的哪一天中属于第几个订单
     */
    public String daySeq;

    /**
     * 配送时间
     */
    @Deprecated
    public long deliveryTime;

    /**
     * 期望送达时间
     */
    public long expectingDeliveryTime;

    /**
     * 是否预约单
     */
    public int appointmentType;

    /**
     * 发票类型
     */
    public int invoiceType;

    /**
     * 是否已开发票
     */
    public boolean hasInvoiced;

    /**
     * 发票来源
     */
    public int invoiceSource;

    /**
     * 发票抬头
     */
    public String invoiceTitle;

    /**
     * 纳税人识别号
     */
    public String taxpayerId;

    /**
     * 支付方式
     */
    public int payType;

    /**
     * 业务类型
     */
    public int businessType;

    /**
     * 就餐人数
     */
    public int dinnersNumber;

    /**
     * 收货人姓名
     */
    public String recipientName;

    /**
     * 是否收藏
     */
    public boolean favorites;

    /**
     * 是否首单
     */
    public boolean poiFirstOrder;

    /**
     * 收货人地址
     */
    public String recipientAddress;

    /**
     * 收货人手机号
     */
    public String recipientPhone;

    /**
     * 配送费
     */
    public long shippingFee;

    /**
     * 订单状态
     */
    public int status;

    /**
     * 备餐状态
     */
    public int preparationStatus;

    /**
     * 总价
     */
    public long totalPrice;

    /**
     * 订单原价
     */
    public long originalPrice;

    /**
     * 打包费
     */
    public long packageFee;

    /**
     * 配送商名称
     */
    public String deliveryName;

    /**
     * 配送商编号
     */
    public int deliveryCode;

    /**
     * 配送类型
     */
    public UnifiedDeliveryPlatformTypeEnum deliveryPlatformType;

    /**
     * 配送单状态
     */
    public int shippingStatus;

    /**
     * 配送员姓名
     */
    public String dispatcherName;

    /**
     * 配送员手机号
     */
    public String dispatcherMobile;

    /**
     * 配送小费
     */
    public long deliveryTip;

    /**
     * 平均送达时长
     */
    public long avgSendTime;

    /**
     * 订单完成时间
     */
    public long orderCompleteTime;

    /**
     * 取消状态
     */
    public int cancelStatus;

    /**
     * 取消者名称
     */
    public String cancelerName;

    /**
     * 取消原因
     */
    public String cancelReason;

    /**
     * 申请取消时间
     */
    public long applyCancelTime;

    /**
     * 表示商家同意取消的时间
     */
    public long agreeCancelTime;

    /**
     * 表示商家拒绝取消的时间
     */
    public long rejectCancelTime;

    /**
     * 表示系统取消订单的时间
     */
    public long orderCancelTime;

    /**
     * 仲裁中，申请取消时间
     */
    public long applyArbitratingCancelTime;

    /**
     * 表示仲裁取消订单的时间
     */
    public long agreeArbitratingCancelTime;

    /**
     * 表示仲裁拒绝取消订单的时间
     */
    public long rejectArbitratingCancelTime;

    /**
     * 退款状态
     */
    public int refundStatus;

    /**
     * 退款路径
     */
    public String refundPath;

    /**
     * 退款原因
     */
    public String refundReason;

    /**
     * 退款类型
     */
    public int refundType;

    /**
     * 退菜总数
     */
    public int refundDishCount;

    /**
     * 退菜总价
     */
    public double refundDishPrice;

    /**
     * 退款总价
     */
    public long refundPrice;

    /**
     * 部分退款的退菜退款详情
     */
    public List<RefundDetailTO> refundDetails;

    /**
     * 最近一次部分退款的退菜退款详情
     */
    public List<RefundDetailTO> lastRefundDetails;

    /**
     * 申请退款时间
     */
    public long applyRefundTime;
    /**
     * 同意退款时间
     */
    public long agreeRefundTime;
    /**
     * 拒绝退款时间
     */
    public long rejectRefundTime;
    /**
     * 订单退款时间
     */
    public long orderRefundTime;
    /**
     * 仲裁中，申请退款时间
     */
    public long applyArbitratingRefundTime;
    /**
     * 仲裁中，同意退款时间
     */
    public long agreeArbitratingRefundTime;
    /**
     * 仲裁中，拒绝退款时间
     */
    public long rejectArbitratingRefundTime;

    /**
     * 外卖菜品
     */
    @SerializedName("detail")
    public List<FoodTO> foods;

    /**
     * 本次下单菜品总数
     */
    public int dishTotalCount;

    /**
     * 本次下单菜品总原价
     */
    public long dishTotalPrice;

    /**
     * 本次下单总菜品实付
     */
    public long payDishPrice;


    /**
     * 门店实际收入
     */
    public PoiReceiveDetailTO poiReceiveDetail;


    /**
     * 外卖单标头标签
     */
    public List<Integer> orderTagList;

    /**
     * 组合配送信息
     */
    public GroupShippingInfo groupShippingInfo;

    /**
     * 逆向退单信息
     */
    public List<WmOrderReverseRefundTO> reverseRefund;

    /**
     * Hand-written toString listing every field in declaration order, including the deprecated
     * deliveryTime. It is not generated, so a newly added field shows up here only if it is
     * appended by hand. The foods list prints under the label foods, not its JSON key detail.
     */
    @Override
    public String toString() {
        // String concatenation turns null references into the text null, so unset strings and
        // lists never throw here. Unset primitives print as 0 or false, so an unset timestamp such
        // as orderCompleteTime appears as 0. Nested lists print each element through its own
        // toString, so a whole order with dishes, refund lines and reverse refunds becomes one
        // long line.
        return "OrderDetailTO(waimaiType=" + waimaiType + ", orderId=" + orderId + ", orderCenterId=" + orderCenterId + ", wmOrderId=" + wmOrderId + ", wmViewOrderId=" + wmViewOrderId + ", reverseRefundType=" + reverseRefundType + ", caution=" + caution + ", ctime=" + ctime + ", orderPushTime=" + orderPushTime + ", utime=" + utime + ", confirmName=" + confirmName + ", daySeq=" + daySeq + ", deliveryTime=" + deliveryTime + ", expectingDeliveryTime=" + expectingDeliveryTime + ", appointmentType=" + appointmentType + ", invoiceType=" + invoiceType + ", hasInvoiced=" + hasInvoiced + ", invoiceSource=" + invoiceSource + ", invoiceTitle=" + invoiceTitle + ", taxpayerId=" + taxpayerId + ", payType=" + payType + ", businessType=" + businessType + ", dinnersNumber=" + dinnersNumber + ", recipientName=" + recipientName + ", favorites=" + favorites + ", poiFirstOrder=" + poiFirstOrder + ", recipientAddress=" + recipientAddress + ", recipientPhone=" + recipientPhone + ", shippingFee=" + shippingFee + ", status=" + status + ", preparationStatus=" + preparationStatus + ", totalPrice=" + totalPrice + ", originalPrice=" + originalPrice + ", packageFee=" + packageFee + ", deliveryName=" + deliveryName + ", deliveryCode=" + deliveryCode + ", deliveryPlatformType=" + deliveryPlatformType + ", shippingStatus=" + shippingStatus + ", dispatcherName=" + dispatcherName + ", dispatcherMobile=" + dispatcherMobile + ", deliveryTip=" + deliveryTip + ", avgSendTime=" + avgSendTime + ", orderCompleteTime=" + orderCompleteTime + ", cancelStatus=" + cancelStatus + ", cancelerName=" + cancelerName + ", cancelReason=" + cancelReason + ", applyCancelTime=" + applyCancelTime + ", agreeCancelTime=" + agreeCancelTime + ", rejectCancelTime=" + rejectCancelTime + ", orderCancelTime=" + orderCancelTime + ", applyArbitratingCancelTime=" + applyArbitratingCancelTime + ", agreeArbitratingCancelTime=" + agreeArbitratingCancelTime + ", rejectArbitratingCancelTime=" + rejectArbitratingCancelTime + ", refundStatus=" + refundStatus + ", refundPath=" + refundPath + ", refundReason=" + refundReason + ", refundType=" + refundType + ", refundDishCount=" + refundDishCount + ", refundDishPrice=" + refundDishPrice + ", refundPrice=" + refundPrice + ", refundDetails=" + refundDetails + ", lastRefundDetails=" + lastRefundDetails + ", applyRefundTime=" + applyRefundTime + ", agreeRefundTime=" + agreeRefundTime + ", rejectRefundTime=" + rejectRefundTime + ", orderRefundTime=" + orderRefundTime + ", applyArbitratingRefundTime=" + applyArbitratingRefundTime + ", agreeArbitratingRefundTime=" + agreeArbitratingRefundTime + ", rejectArbitratingRefundTime=" + rejectArbitratingRefundTime + ", foods=" + foods + ", dishTotalCount=" + dishTotalCount + ", dishTotalPrice=" + dishTotalPrice + ", payDishPrice=" + payDishPrice + ", poiReceiveDetail=" + poiReceiveDetail + ", orderTagList=" + orderTagList + ", groupShippingInfo=" + groupShippingInfo + ", reverseRefund=" + reverseRefund + ")";
    }



    /**
     * One discount campaign: an int type code, the amount reduced as a long, and the campaign
     * name. It only carries values and computes nothing from them.
     */
    @Keep
    public static class CampaignDetailTO {

        /**
         * 优惠活动类型
         */
        public int type;

        /**
         * 优惠金额
         */
        public long reductionFee;

        /**
         * 优惠活动名称
         */
        public String name;

        /**
         * The label uses the OrderDetailTO prefix, so log output shows which outer class the
         * nested type belongs to.
         */
        @Override
        public String toString() {
            return "OrderDetailTO.CampaignDetailTO(type=" + type + ", reductionFee=" + reductionFee + ", name=" + name + ")";
        }
    }


    /**
     * Breakdown of what the store receives. chargeMode is an int selecting the settlement model.
     * The other long fields are separate fee parts, such as commission, performance commission,
     * SLA, price, distance, technical service and marketing fees, plus receivable, the credited
     * amount. Nothing here derives receivable from the fees or checks that they add up; the class
     * carries whatever values it is given.
     */
    @Keep
    public static class PoiReceiveDetailTO {

        /**
         * 结算模型
         */
        public int chargeMode;

        /**
         * 佣金
         */
        public long serviceFee;

        /**
         * 绩优佣金
         */
        public long performanceServiceFee;

        /**
         * sla服务费
         */
        public long slaFee;

        /**
         * 价格服务费
         */
        public long priceFee;

        /**
         * 距离收费
         */
        public long distanceFee;

        /**
         * 技术服务费
         */
        public long technicalServiceFee;

        /**
         * 营销费
         */
        public long campaignFee;

        /**
         * 入账金额
         */
        public long receivable;

        /**
         * Prints all nine fields in declaration order; unset amounts appear as 0 because every fee
         * is a primitive long.
         */
        @Override
        public String toString() {

            return "OrderDetailTO.PoiReceiveDetailTO(chargeMode=" + chargeMode + ", serviceFee=" + serviceFee + ", performanceServiceFee=" + performanceServiceFee + ", slaFee=" + slaFee + ", priceFee=" + priceFee + ", distanceFee=" + distanceFee + ", technicalServiceFee=" + technicalServiceFee + ", campaignFee=" + campaignFee + ", receivable=" + receivable + ")";
        }
    }



    /**
     * One ordered dish line. spuId and skuId are Strings here, while DishItemTO uses Long and
     * WmOrderDishItemTO uses primitive long, so matching ids across these types needs conversion.
     * Read foodNameV2, in the form spu_name(sku_name), rather than the deprecated foodName. boxNum
     * is a float, so the box count may be fractional. Combo children can come in items as
     * DishItemTO or in sideItems as WmOrderDishItemTO, and the two lists are independent.
     */
    @Keep
    public static class FoodTO {
        /**
         * spu id
         */
        public String spuId;

        /**
         * sku id
         */
        public String skuId;

        /**
         * 菜品名称
         */
        @Deprecated
        public String foodName;
        /**
         * 菜品名称V2 使用该字段
         * spu_name(sku_name)
         * 	例如：红烧肉(大份)
         */
        public String foodNameV2;



        /**
         * 菜品规格
         */
        public String spec;

        /**
         * 菜品属性
         */
        public String foodProperty;

        /**
         * 自定义标品码
         */
        public String platformSku;

        /**
         * 餐盒个数
         */
        public float boxNum;

        /**
         * 餐盒费
         */
        public long boxPrice;

        /**
         * 菜品份额(单位)
         */
        public String unit;

        /**
         * 份数
         */
        public int quantity;
        /**
         * 菜品价格
         */
        public long price;

        /**
         * 套餐子菜
         */
        public List<DishItemTO> items;

        /**
         * 外单单品类型
         */
        public int typeCode;

        /**
         * 套餐子菜信息
         */
        public List<WmOrderDishItemTO> sideItems;

        /**
         * Prints every field, expanding items and sideItems through their element toString, so a
         * combo line shows all its children; a list that was never set prints as null.
         */
        @Override
        public String toString() {

            return "OrderDetailTO.FoodTO(spuId=" + spuId + ", skuId=" + skuId + ", foodName=" + foodName + ", foodNameV2=" + foodNameV2 + ", spec=" + spec + ", foodProperty="
                    + foodProperty + ", platformSku=" + platformSku + ", boxNum=" + boxNum + ", boxPrice=" + boxPrice + ", unit=" + unit + ", quantity=" + quantity + ", price=" + price + ", items=" + items + ", typeCode=" + typeCode + ", sideItems=" + sideItems +")";
        }

        /**
         * Child dish inside a combo FoodTO's items list. The ids and price are boxed Long, so any
         * of them may be null when absent, and unboxing one into a primitive would throw
         * NullPointerException. amountOnCombo is a String, not a number, so it has to be parsed
         * before any arithmetic. parentSpuId and parentSkuId link a customised item to the product
         * it belongs to, and are null for ordinary children.
         */
        @Keep
        public static class DishItemTO {
            /**
             * spu id
             */
            public Long spuId;

            /**
             * sku id
             */
            public Long skuId;

            /**
             * 菜品名称
             */
            @Deprecated
            public String foodName;
            /**
             * 菜品名称V2 使用该字段
             * spu_name(sku_name)
             * 	例如：红烧肉(大份)
             */
            public String foodNameV2;



            /**
             * 菜品规格
             */
            public String spec;


            /**
             * 菜品份额(单位)
             */
            public String unit;

            /**
             * 菜品单价
             */
            public Long price;

            /**
             * 在外卖套餐里,菜品的份数
             */
            public String amountOnCombo;

            /**
             * 定制品关联的spuId
             */
            public Long parentSpuId;


            /**
             * 定制品关联的skuId
             */
            public Long parentSkuId;

            /**
             * Prints all ten fields; null boxed ids and prices print as null rather than 0, which
             * tells an absent value apart from a zero.
             */
            @Override
            public String toString() {
                return "OrderDetailTO.FoodTO.DishItemTO(spuId=" + spuId + ", skuId=" + skuId + ", foodName=" + foodName + ", foodNameV2=" + foodNameV2 + ", spec=" + spec + ", unit=" + unit + ", price=" + price + ", amountOnCombo=" + amountOnCombo + ", parentSpuId=" + parentSpuId + ", parentSkuId=" + parentSkuId +")";
            }
        }
    }



    /**
     * Combo child held in FoodTO.sideItems. Unlike DishItemTO, spuId and skuId are primitive long,
     * so a missing value reads as 0 instead of null. price, the parent ids and categoryId stay
     * boxed and may be null. It adds categoryId, which DishItemTO lacks, and keeps foodName next
     * to foodNameV2 without marking foodName deprecated.
     */
    @Keep
    public static class WmOrderDishItemTO {
        /**
         * spu id
         */
        public long spuId;

        /**
         * sku id
         */
        public long skuId;

        /**
         * 菜品名称
         */
        public String foodName;

        /**
         * 菜品规格
         */
        public String spec;

        /**
         * 菜品份额(单位)
         */
        public String unit;

        /**
         * 菜品单价
         */
        public Long price;

        /**
         * 在外卖套餐里,菜品的份数
         */
        public String amountOnCombo;

        /**
         * 定制品关联的spuId
         */
        public Long parentSpuId;

        /**
         * 定制品关联的skuId
         */
        public Long parentSkuId;

        /**
         * 菜品类目id
         */
        public Long categoryId;


        /**
         * 菜品名称V2 使用该字段
         */
        public String foodNameV2;

        /**
         * Prints all eleven fields; spuId and skuId always show a number, with 0 when unset.
         */
        @Override
        public String toString() {
            return "OrderDetailTO.WmOrderDishItemTO(spuId=" + spuId + ", skuId=" + skuId + ", foodName=" + foodName + ", spec=" + spec + ", unit=" + unit + ", price=" + price + ", amountOnCombo=" + amountOnCombo + ", parentSpuId=" + parentSpuId + ", parentSkuId=" + parentSkuId + ", categoryId=" + categoryId + ", foodNameV2=" + foodNameV2 +")";
        }
    }

    /**
     * One refunded dish, used by both refundDetails and lastRefundDetails. quantity is the number
     * of portions returned, originalPrice is the price of one item and refundPrice is the refund
     * for this dish. For example, returning two portions of a 1500 item gives quantity 2 and
     * originalPrice 1500, while refundPrice is supplied as given, not computed as 2 × 1500. dish
     * may carry the full FoodTO line, including its combo children.
     */
    @Keep
    public static class RefundDetailTO {
        /**
         * 平台 sku
         */
        public String platformSku;
        /**
         * Product ids are Strings, matching FoodTO rather than the numeric ids of the combo child
         * types.
         */
        public String spuId;
        public String skuId;
        /**
         * 菜品名称
         */
        @Deprecated
        public String dishName;
        /**
         * 菜品名称V2 使用该字段
         * spu_name(sku_name)
         * 	例如：红烧肉(大份)
         */
        public String dishNameV2;
        /**
         * spec and foodProperty are deprecated here; the FoodTO in dish has its own spec and
         * foodProperty fields.
         */
        @Deprecated
        public String spec;
        @Deprecated
        public String foodProperty;

        /**
         * 退菜份数
         */
        public int quantity;

        /**
         * 单品原价
         */
        public long originalPrice;

        /**
         * 该菜品的退款金额
         */
        public long refundPrice;

        /**
         * 退款菜品
         */
        public FoodTO dish;

        /**
         * dish prints through FoodTO.toString, so one refund line can expand into the nested dish
         * and all its combo children.
         */
        @Override
        public String toString() {
            return "OrderDetailTO.RefundDetailTO(platformSku=" + platformSku + ", spuId=" + spuId + ", skuId=" + skuId + ", dishName=" + dishName + ", dishNameV2=" + dishNameV2 + ", spec=" + spec + ", foodProperty=" + foodProperty + ", quantity=" + quantity + ", originalPrice=" + originalPrice + ", refundPrice=" + refundPrice + ", dish=" + dish +")";
        }
    }
    /**
     * 订单组合配送信息
     */
    @Keep
    public static class GroupShippingInfo {
        /**
         * selfInfo describes this order within the grouped delivery, and groupInfo lists grouped
         * orders, each as a GroupShippingNodeInfo; either may be null when the order is not
         * grouped or the data is absent.
         */
        public GroupShippingNodeInfo selfInfo;
        public List<GroupShippingNodeInfo> groupInfo;
        /**
         * Prints both parts; each node prints through GroupShippingNodeInfo.toString, so a group
         * shows every member's platform id, type and day sequence.
         */
        @Override
        public String toString() {
            return "OrderDetailTO.GroupShippingInfo(selfInfo=" + selfInfo + ", groupInfo="
                    + groupInfo + ")";
        }
    }

    /**
     * 组合配送-各节点订单信息
     */
    @Keep
    public static class GroupShippingNodeInfo {
        /**
         * 外卖平台的订单id
         */
        public String platformOrderId;

        /**
         * orderType is a raw int carried without interpretation. daySeq below is an int here,
         * while OrderDetailTO.daySeq is a String, so comparing a node with its parent order needs
         * conversion.
         */
        public int orderType;

        /**
         * 订单在门店的日序号
         */
        public int daySeq;
        /**
         * Primitive orderType and daySeq print as 0 when unset; only platformOrderId can print as
         * null.
         */
        @Override
        public String toString() {
            return "OrderDetailTO.GroupShippingNodeInfo(platformOrderId=" + platformOrderId
                    + ", orderType=" + orderType + ", daySeq=" + daySeq + ")";
        }
    }

    /**
     * 外卖单逆向退单 信息
     */
    @Keep
    public static class WmOrderReverseRefundTO {

        /**
         * Primitive long here, while OrderDetailTO.orderId is a String, so matching a reverse
         * refund to its order needs conversion. refundOrderId identifies the refund record and
         * refundNo the platform's refund number.
         */
        public long orderId;

        /**
         * 退单id
         */
        public long refundOrderId;

        /**
         * 平台退单号
         */
        public String refundNo;

        /**
         * 申请退款时间
         */
        public long applyRefundTime;

        /**
         * Prints all four fields; unset ids and times show 0 and an unset refundNo shows null.
         */
        @Override
        public String toString() {
            return "OrderDetailTO.WmOrderReverseRefundTO(orderId=" + orderId + ", refundOrderId=" + refundOrderId + ", refundNo=" + refundNo + ", applyRefundTime=" + applyRefundTime +")";
        }
    }

}
