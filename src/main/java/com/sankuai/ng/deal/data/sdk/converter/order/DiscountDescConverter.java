/*
 * 菜品的优惠描述：优惠名与这道菜（连同套餐子菜、加料）在该优惠里被优惠的金额，如“时间特价 已优惠0.5元”；
 * 支付优惠（团购/抵用菜品券）用券种名与该券抵扣这道菜的金额。
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.PayDiscountType;

import java.util.List;

public final class DiscountDescConverter {

    private DiscountDescConverter() {
    }

    /**
     * Adds the discount on this goods, on its direct combo children and on its direct sides. Sides
     * hanging under combo children are not added. For example, own 30, combo children 20 and 10,
     * and side 5 give 65.
     */
    public static String buildDescription(AbstractDiscountDetail detail, IGoods goods) {
        long amount = getGoodsDiscountAmount(detail, goods.getUUID());
        amount += sumDiscountAmount(detail, goods.getComboGoodsList());
        amount += sumDiscountAmount(detail, goods.getSideGoodsList());
        return buildDescription(detail, amount, goods.getUUID());
    }

    /**
     * amount 为 0 时按明细里该菜的优惠额
     */
    public static String buildDescription(AbstractDiscountDetail detail, long amount, String goodsNo) {
        // For zero or less, only this goods' own amount from the detail is used. If that is also
        // zero, the result is just the display name.
        if (amount <= 0) {
            amount = getGoodsDiscountAmount(detail, goodsNo);
        }
        return describe(detail.getDisplayName(), amount);
    }

    public static String buildDescription(AbstractOrderPayDetail payDetail, IGoods goods) {
        // The pay detail's type code picks the PayDiscountType. A null type gives an empty title.
        PayDiscountType payType = PayDiscountType.valueOf(payDetail.getPayDetailType());
        long amount = 0;
        if (payDetail.getPayDeduction() != null && payDetail.getPayDeduction().getPayDeductionGoodsList() != null) {
            for (PayDeductionGoods deductionGoods : payDetail.getPayDeduction().getPayDeductionGoodsList()) {
                // Only deduction entries whose goodsNo equals this goods' UUID count, and several
                // such entries are summed.
                if (goods.getUUID().equals(deductionGoods.getGoodsNo())) {
                    amount += deductionGoods.getActualDeductionAmount();
                }
            }
        }
        return describe(payType == null ? "" : payType.getTitle(), amount);
    }

    private static String describe(String name, long amount) {
        String title = name == null ? "" : name;
        // The amount is formatted by MoneyUtils.formatMoney. Zero or negative amounts are left
        // out, giving only the title.
        return amount > 0 ? title + " 已优惠" + MoneyUtils.formatMoney(amount) + "元" : title;
    }

    private static long sumDiscountAmount(AbstractDiscountDetail detail, List<IGoods> goodsList) {
        long amount = 0;
        if (!CollectionUtils2.isEmpty(goodsList)) {
            for (IGoods goods : goodsList) {
                amount += getGoodsDiscountAmount(detail, goods.getUUID());
            }
        }
        return amount;
    }

    private static long getGoodsDiscountAmount(AbstractDiscountDetail detail, String goodsNo) {
        long amount = 0;
        if (detail.getGoodsDiscountAmount() == null) {
            return amount;
        }
        for (GoodsDiscountDetail goodsDiscount : detail.getGoodsDiscountAmount()) {
            // Both the goods part and the attribute part of each matching entry are added. A null
            // goodsNo or a null discount list gives 0.
            if (goodsNo != null && goodsNo.equals(goodsDiscount.getGoodsNo())) {
                amount += goodsDiscount.getGoodsDiscountAmount() + goodsDiscount.getAttrDiscountAmount();
            }
        }
        return amount;
    }
}
