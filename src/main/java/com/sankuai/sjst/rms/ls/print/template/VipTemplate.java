/*
 * Holds the fields printed on member receipts as a plain bean whose accessors Lombok's @Data
 * generates. Field annotations tell the receipt library how to render each value: amounts and the
 * checkout time are marked for money and time output, and card number, name and phone carry @Hide
 * settings. Gift points also travel as a GiftScoreStr, a Raw wrapper whose mature method builds
 * the signed text.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Hide;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.template.bo.Operate;
import com.sankuai.sjst.rms.ls.print.template.bo.Raw;

import java.util.List;

import lombok.Data;

@TypeDoc(description = "会员：开卡单、储值单、信息单")
@Data
public class VipTemplate implements Template {
    @FieldDoc(description = "操作人、操作时间")
    private Operate operate;

    @FieldDoc(description = "门店")
    private String poiName;

    @FieldDoc(description = "订单号")
    private List<String> orderNos;

    @FieldDoc(description = "卡号")
    @Hide(value = {3, 4, 1, 2}, cover = false)
    private String cardNo;

    @FieldDoc(description = "姓名")
    @Hide(value = {1, 0}, cover = false)
    private String userName;

    @FieldDoc(description = "手机号")
    @Hide(value = {3, 4, 1, 2}, cover = false)
    private String userPhone;

    /**
     * Kept as a Long and marked for time output, so the receipt library formats it rather than
     * printing the raw number.
     */
    @FieldDoc(description = "结账时间")
    @Output(Type.time)
    private Long checkoutTime;

    @FieldDoc(description = "卡押金")
    @Output(Type.money)
    private Long deposit;

    @Output(Type.money)
    @FieldDoc(description = "充值金额")
    private Long recharge;

    @FieldDoc(description = "赠送金额")
    @Output(Type.money)
    private Long giftMoney;

    @FieldDoc(description = "赠送积分")
    private Long giftScore;

    @FieldDoc(description = "赠送优惠券")
    private Long giftCoupon;

    @FieldDoc(description = "卡余额")
    @Output(Type.money)
    private Long money;

    @FieldDoc(description = "可用积分")
    private Long score;

    @FieldDoc(description = "优惠券总数")
    private Long coupon;

    @FieldDoc(description = "支付金额")
    @Output(Type.money)
    private Long payMoney;

    @FieldDoc(description = "支付方式")
    private String payType;

    @FieldDoc(description = "消费前余额")
    @Output(Type.money)
    private Long aheadConsumptionBalance;

    @FieldDoc(description = "消费前积分")
    private Long aheadConsumptionPoints;

    @FieldDoc(description = "本次消费余额")
    @Output(Type.money)
    private Long curConsumptionBalance;

    @FieldDoc(description = "本次消费积分")
    private Long curConsumptionPoints;

    @FieldDoc(description = "赠送积分展示字符串")
    private GiftScoreStr giftScoreStr;

    /**
     * Wraps the gift point count and turns it into display text through mature.
     */
    public static class GiftScoreStr extends Raw<Long> {
        public static final String POSITIVE_SIGN = "+";

        public GiftScoreStr(Long value) {
            super(value);
        }

        @Override
        public String mature() {
            // A null count returns null, because appending a null Long to the buffer would print
            // the word "null".
            if (value == null) {
                return null;
            }

            // positive values get a leading "+"
            StringBuffer sb= new StringBuffer();
            // Only values above zero get the sign: 20 gives "+20", 0 gives "0" and -5 gives "-5",
            // since a negative Long already prints its own minus.
            return value > 0 ? sb.append(POSITIVE_SIGN).append(value).toString() : sb.append(value).toString();
        }
    }
}
