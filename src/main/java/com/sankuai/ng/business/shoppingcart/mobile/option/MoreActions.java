/*
 * Defines every entry the mobile shopping-cart more-actions popup can show, grouped by order,
 * table and goods scope, as shared MoreActionItem constants that each carry a label, an icon
 * resource and a numeric id. The option rules in this package never build items themselves; they
 * return these same instances, and ManualOrderOptions filters incoming lists by membership among
 * them. All ids come from one counter, so each item gets its own id even where two items share an
 * icon.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import java.util.concurrent.atomic.AtomicInteger;

public final class MoreActions {
    /**
     * Shared by all three nested holders. Each incrementAndGet runs during static initialization
     * of the holder that declares it, and a nested class is initialized on first use, so the
     * numbers depend on which holder is touched first. For example, if GoodsActions is loaded
     * before OrderActions, pack gets 1, showDetails gets 26 and discountOrExempt gets 27. Ids are
     * unique within one process, but they should not be assumed stable across runs or equal to
     * declaration position.
     */
    private static final AtomicInteger idCounter = new AtomicInteger();

    /**
     * No instances are created; the class only scopes the holders and the shared counter.
     */
    private MoreActions() {
    }

    /**
     * Order-level actions; inside this holder the ids rise in declaration order, so
     * discountOrExempt, cancelOrder, supplementReceipt and printPrepaidBill get four consecutive
     * values.
     */
    public static final class OrderActions {
        public static final MoreActionItem discountOrExempt = new MoreActionItem("订单折/免", R.drawable.nw_discount_reduction, idCounter.incrementAndGet());
        public static final MoreActionItem cancelOrder = new MoreActionItem("撤单", R.drawable.nw_cancel_order, idCounter.incrementAndGet());
        public static final MoreActionItem supplementReceipt = new MoreActionItem("补打客单", R.drawable.nw_ic_budakedan, idCounter.incrementAndGet());
        /**
         * Uses the same icon as supplementReceipt, so only the label and the id tell the two
         * apart.
         */
        public static final MoreActionItem printPrepaidBill = new MoreActionItem("打印预结单", R.drawable.nw_ic_budakedan, idCounter.incrementAndGet());
    }

    public static final class TableActions {
        public static final MoreActionItem shareTable = new MoreActionItem("拼桌", R.drawable.nw_share_table, idCounter.incrementAndGet());
        public static final MoreActionItem transferTable = new MoreActionItem("转台", R.drawable.nw_transfer_table, idCounter.incrementAndGet());
        public static final MoreActionItem mergeTable = new MoreActionItem("并台", R.drawable.nw_merge_table, idCounter.incrementAndGet());
        /**
         * Shares its icon with OrderActions.cancelOrder but draws its own id from the counter.
         */
        public static final MoreActionItem cancelTable = new MoreActionItem("撤台", R.drawable.nw_cancel_order, idCounter.incrementAndGet());
        public static final MoreActionItem lockTable = new MoreActionItem("锁台", R.drawable.nw_lock_table, idCounter.incrementAndGet());
        public static final MoreActionItem unlockTable = new MoreActionItem("解锁桌台", R.drawable.nw_unlock_table, idCounter.incrementAndGet());
    }

    /**
     * Per-goods actions returned by the GoodsOptionRule implementations; several come in pairs,
     * and a rule picks one side from the goods' current state, for example LaterFoodOption returns
     * either later or cancelLater.
     */
    public static final class GoodsActions {
        public static final MoreActionItem pack = new MoreActionItem("打包", R.drawable.nw_pack_goods, idCounter.incrementAndGet());
        public static final MoreActionItem cancelPack = new MoreActionItem("取消打包", R.drawable.nw_cancel_pack, idCounter.incrementAndGet());
        public static final MoreActionItem edit = new MoreActionItem("编辑", R.drawable.nw_edit_goods, idCounter.incrementAndGet());
        public static final MoreActionItem comment = new MoreActionItem("菜品备注", R.drawable.nw_comment, idCounter.incrementAndGet());
        public static final MoreActionItem printKitchenTicket = new MoreActionItem("打印制作单", R.drawable.nw_print_kitchen, idCounter.incrementAndGet());
        public static final MoreActionItem skipKitchenPrint = new MoreActionItem("不打印制作单", R.drawable.nw_not_print_kitchen, idCounter.incrementAndGet());
        public static final MoreActionItem later = new MoreActionItem("等叫", R.drawable.nw_later_goods, idCounter.incrementAndGet());
        public static final MoreActionItem cancelLater = new MoreActionItem("取消等叫", R.drawable.nw_cancel_later, idCounter.incrementAndGet());
        public static final MoreActionItem splitDish = new MoreActionItem("拆菜", R.drawable.nw_split_goods, idCounter.incrementAndGet());
        public static final MoreActionItem gift = new MoreActionItem("赠菜", R.drawable.nw_present_goods, idCounter.incrementAndGet());
        public static final MoreActionItem urge = new MoreActionItem("催起", R.drawable.nw_ic_cuiqi, idCounter.incrementAndGet());
        public static final MoreActionItem cancelGift = new MoreActionItem("取消赠菜", R.drawable.nw_cancel_present, idCounter.incrementAndGet());
        /**
         * discountOrReduce, cancelDiscount and cancelReduce are the three results DiscountOption
         * can choose between; the two cancel items share one icon.
         */
        public static final MoreActionItem discountOrReduce = new MoreActionItem("打折/减免", R.drawable.nw_discount_reduction, idCounter.incrementAndGet());
        public static final MoreActionItem cancelDiscount = new MoreActionItem("取消打折", R.drawable.nw_cancel_discount_reduction, idCounter.incrementAndGet());
        public static final MoreActionItem cancelReduce = new MoreActionItem("取消减免", R.drawable.nw_cancel_discount_reduction, idCounter.incrementAndGet());
        public static final MoreActionItem transferDish = new MoreActionItem("转菜", R.drawable.nw_tansfer_goods, idCounter.incrementAndGet());
        public static final MoreActionItem delete = new MoreActionItem("删除", R.drawable.nw_delete_goods, idCounter.incrementAndGet());
        public static final MoreActionItem strike = new MoreActionItem("划菜", R.drawable.nw_strike_goods, idCounter.incrementAndGet());
        public static final MoreActionItem cancelStrike = new MoreActionItem("取消划菜", R.drawable.nw_cancel_strike, idCounter.incrementAndGet());
        public static final MoreActionItem returnDish = new MoreActionItem("退菜", R.drawable.nw_retreat_goods, idCounter.incrementAndGet());
        public static final MoreActionItem returnSurcharge = new MoreActionItem("仅退加料", R.drawable.nw_retreat_goods, idCounter.incrementAndGet());
        public static final MoreActionItem cancelReturn = new MoreActionItem("取消退菜", R.drawable.nw_cancel_retreat, idCounter.incrementAndGet());
        public static final MoreActionItem modifyPrice = new MoreActionItem("修改价格", R.drawable.nw_modify_price, idCounter.incrementAndGet());
        public static final MoreActionItem modifyWeight = new MoreActionItem("修改重量", R.drawable.nw_modify_weight, idCounter.incrementAndGet());
        public static final MoreActionItem exchangeDiscount = new MoreActionItem("换优惠菜", R.drawable.nw_exchange_discount, idCounter.incrementAndGet());
        public static final MoreActionItem showDetails = new MoreActionItem("查看详情", R.drawable.nw_show_more, idCounter.incrementAndGet());
    }

}
