/*
 * 订单优惠转换器：服务端 ls.order.bo.OrderDiscount 与端上 OrderDiscount 互转。
 * 优惠大类、状态以编码与枚举互转；未知编码得到 null，回写时不写。服务端的优惠明细 json 按大类、子类解析为端上的优惠明细，
 * 整单自定义折扣的折扣率取自其中；没有登记明细类（如支付优惠）或解析不了的明细记为空；
 * 回写时端上的优惠明细写回 json。扩展信息 json 与端上的 OrderDiscountExtra 互转（解析不了记为空）。
 */
package com.sankuai.ng.deal.data.sdk.converter.discount;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscountExtra;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;

import org.jetbrains.annotations.NotNull;

public class OrderDiscountConverter extends BaseConverter<com.sankuai.sjst.rms.ls.order.bo.OrderDiscount, OrderDiscount> {

    @Override
    protected OrderDiscount fromInternal(@NotNull com.sankuai.sjst.rms.ls.order.bo.OrderDiscount from) {
        OrderDiscount to = new OrderDiscount();
        to.setDisCountNo(from.getDiscountNo());
        // The mode comes across as an int code and is turned into the calculator's DiscountMode
        // enum.
        to.setDiscountMode(DiscountMode.valueOf(from.getMode()));
        to.setDiscountType(from.getType());
        to.setStatus(OrderDiscountStatusEnum.getByStatus(from.getStatus()));
        to.setDiscountAmount(from.getDiscountAmount());
        to.setDiscountInfo(from.getDiscountInfo());
        // Extra json is parsed into OrderDiscountExtra with JsonUtils.
        to.setExtra(JsonUtils.fromJson(from.getExtra(), OrderDiscountExtra.class));
        to.setReason(from.getReason());
        to.setCreatedTime(from.getCreatedTime());
        // The detail is parsed after the plain fields. A parse failure therefore leaves those
        // fields filled and only the detail null.
        to.setCampaignDetail(parseDetail(from));
        // Only an order-level custom discount with a non-null rate sets discountRate. Every other
        // discount leaves it at OrderDiscount's default.
        if (to.getCampaignDetail() instanceof OrderCustomDetail
                && ((OrderCustomDetail) to.getCampaignDetail()).getDiscountRate() != null) {
            to.setDiscountRate(((OrderCustomDetail) to.getCampaignDetail()).getDiscountRate());
        }
        return to;
    }

    /** 按大类、子类解析明细 json；DiscountTransformUtils 对未登记的大类、子类没有明细类，Gson 会抛出异常 */
    private static AbstractDiscountDetail parseDetail(com.sankuai.sjst.rms.ls.order.bo.OrderDiscount from) {
        try {
            // Mode and type together select the detail class the json is read into, for example
            // OrderCustomDetail for an order custom discount.
            return DiscountTransformUtils.transform(from.getMode(), from.getType(), from.getDetail());
        } catch (RuntimeException e) {
            Logger2.warn("OrderDiscountConverter", "discount detail not parsed, mode = " + from.getMode()
                    + ", type = " + from.getType() + ", " + e);
            return null;
        }
    }

    @Override
    protected com.sankuai.sjst.rms.ls.order.bo.OrderDiscount toInternal(@NotNull OrderDiscount from) {
        com.sankuai.sjst.rms.ls.order.bo.OrderDiscount to = new com.sankuai.sjst.rms.ls.order.bo.OrderDiscount();
        to.setDiscountNo(from.getDisCountNo());
        // A null mode or status leaves the target's field at its default instead of writing a
        // code.
        if (from.getDiscountMode() != null) {
            to.setMode(from.getDiscountMode().getValue());
        }
        to.setType(from.getDiscountType());
        if (from.getStatus() != null) {
            to.setStatus(from.getStatus().getStatus());
        }
        to.setDiscountAmount(from.getDiscountAmount());
        to.setDiscountInfo(from.getDiscountInfo());
        // A null extra leaves the target's extra json unset rather than writing a json null.
        if (from.getExtra() != null) {
            to.setExtra(JsonUtils.toJson(from.getExtra()));
        }
        to.setReason(from.getReason());
        to.setCreatedTime(from.getCreatedTime());
        // discountRate is not written separately. On the way back it travels only inside this
        // serialized detail json.
        if (from.getCampaignDetail() != null) {
            to.setDetail(CalculateGsonUtil.t2Json(from.getCampaignDetail()));
        }
        return to;
    }
}
