/*
 * Holds the data for a partial refund of an order: the order identity and a list of goods, where
 * each goods item carries its refund state both as committed values and as OnUI working values.
 * The copy methods go deep through goods, sub-goods and extras, so that edits made to a copy's
 * lists and objects leave the source untouched. An empty or null list in the source becomes null
 * in the copy, not an empty list. getCalculateGoodsList gives the flat list used for calculation,
 * with Kuaishou goods replaced by their sub-goods.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Keep
public class OrderChargePartBackVO implements Serializable {

    public String orderId;
    public int orderVersion;
    public String orderNo;
    public List<Goods> goodsList;

    @Keep
    public static class Extra implements Serializable {
        public String name;
        public String count;
        public String price;
        public boolean isRefund;

        public Extra copy() {
            Extra t = new Extra();
            t.name = this.name;
            t.count = this.count;
            t.price = this.price;
            t.isRefund = this.isRefund;
            return t;
        }
    }

    @Keep
    public static class Goods implements Serializable {
        public long spuId;
        public long skuId;
        public String goodsNo;
        public String name;
        public int count;
        public String showCount;
        public double weight;
        public String weightUnit;
        public long price;
        public long originPrice;
        public int refundCount;
        public int refundCountOnUI;
        public long refundAmount;
        public long refundAmountOnUI;
        public boolean isWeight;
        public boolean isCombo;
        public boolean isRefund;
        public boolean isServiceFee;
        public boolean isPercentServiceFee;
        public boolean isChecked;
        public boolean isCheckedOnUI;
        public boolean isUseMemberPrice;

        public List<Goods> subGoods;
        public boolean isKuaishouGoods;
        // ui
        public boolean showExtra;
        public boolean isShowRefundDivider;
        public boolean isShowRefundTitle;
        public String flag;
        public int flagBackground;
        public List<Extra> extra;

        /**
         * True when the item is checked, has a positive refund count, or is a percentage service
         * fee with a positive refund amount. For example, count 3 with refundCount 1 is ready to
         * refund but not fully refunded.
         */
        public boolean isReadyRefund() {
            return isChecked || refundCount > 0 || (isPercentServiceFee && refundAmount > 0);
        }

        /**
         * Any percentage service fee counts as fully refunded, as does anything already refunded
         * or checked. By count it needs refundCount == count with refundCount > 0, so count 3 /
         * refund 3 is true and count 0 / refund 0 is false.
         */
        public boolean isAllRefund() {
            return isRefund || isPercentServiceFee || isChecked || (refundCount == count && refundCount > 0);
        }

        /**
         * The showCount field is not read here. Service fees show nothing. Weighed goods that have
         * a unit show something like "1.25(kg)", and everything else shows the count through the
         * same format, so 2 gives "2".
         */
        public String getShowCount() {
            if (isServiceFee) {
                return "";
            }
            DecimalFormat df = new DecimalFormat("####0.###");
            return isWeight && !CollectionUtils3.isEmpty(weightUnit) ? df.format(weight) + "(" + weightUnit + ")" : df.format(count);
        }

        /**
         * The three kinds never overlap: refunded goods are display-only, weighed goods and
         * service-fee goods are select items, and the rest are count items.
         */
        public boolean isCountItem() {
            return !isOnlyShow() && !isSelectItem();
        }

        public boolean isSelectItem() {
            return !isOnlyShow() && (isWeight || isServiceFee);
        }

        public boolean isOnlyShow() {
            return isRefund;
        }

        public Goods copy() {
            Goods t = new Goods();
            t.spuId = this.spuId;
            t.skuId = this.skuId;
            t.goodsNo = this.goodsNo;
            t.name = this.name;
            t.count = this.count;
            t.showCount = this.showCount;
            t.weight = this.weight;
            t.refundAmountOnUI = this.refundAmountOnUI;
            t.weightUnit = this.weightUnit;
            t.flag = this.flag;
            t.isUseMemberPrice = this.isUseMemberPrice;
            t.flagBackground = this.flagBackground;
            t.originPrice = this.originPrice;
            t.price = this.price;
            t.refundCount = this.refundCount;
            t.refundCountOnUI = this.refundCountOnUI;
            t.refundAmount = this.refundAmount;
            t.isWeight = this.isWeight;
            t.isCombo = this.isCombo;
            t.isRefund = this.isRefund;
            t.isServiceFee = this.isServiceFee;
            t.isPercentServiceFee = this.isPercentServiceFee;
            t.isChecked = this.isChecked;
            t.isCheckedOnUI = this.isCheckedOnUI;
            t.showExtra = this.showExtra;
            t.isShowRefundDivider = this.isShowRefundDivider;
            t.isShowRefundTitle = this.isShowRefundTitle;
            t.isKuaishouGoods = this.isKuaishouGoods;
            if (!CollectionUtils3.isEmpty(subGoods)) {
                List<Goods> list = new ArrayList<>();
                for (Goods goods : subGoods) {
                    list.add(goods.copy());
                }
                t.subGoods = list;
            }

            if (!CollectionUtils3.isEmpty(extra)) {
                List<Extra> list = new ArrayList<>();
                for (Extra e : extra) {
                    list.add(e.copy());
                }
                t.extra = list;
            }

            return t;
        }
    }

    /**
     * Kuaishou goods are replaced in place by their sub-goods, and other goods stay as they are,
     * in order.
     */
    public List<Goods> getCalculateGoodsList() {
        // 快手商品展开为其子商品
        return Stream.of(goodsList)
                .flatMap(goods -> goods.isKuaishouGoods ? Stream.of(goods.subGoods) : Stream.of(goods))
                .toList();
    }

    /**
     * Only the goods are deep-copied; when the source goodsList is empty, the copy's goodsList
     * stays null.
     */
    public OrderChargePartBackVO copy() {
        OrderChargePartBackVO t = new OrderChargePartBackVO();
        t.orderId = this.orderId;
        t.orderVersion = this.orderVersion;
        t.orderNo = this.orderNo;
        if (!CollectionUtils3.isEmpty(goodsList)) {
            List<Goods> list = new ArrayList<>();
            for (Goods goods : goodsList) {
                list.add(goods.copy());
            }
            t.goodsList = list;
        }
        return t;
    }

}
