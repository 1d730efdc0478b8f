/*
 * Builds and shows the confirmation dialogs of the checkout pay flow, and wraps two of them as
 * RxJava Observables of Boolean. checkDiscountLoss first builds a text listing the discounts that
 * would be lost in full or in part, plus the goods deleted or reset with them. An empty text
 * short-circuits to true; otherwise DiscountLossAction shows the dialog on subscription.
 * payUnusualObservable shows the pay-unusual dialog through PayUnusualAction in the same way. Both
 * Rx dialogs emit true on confirm or false on cancel, then complete; the unsupported-checkout
 * dialog instead hands its confirm click to a listener the caller supplies.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;
import com.sankuai.sjst.rms.ls.order.to.GoodsChange;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public final class CheckoutPayDialogs {
    public CheckoutPayDialogs() {
    }

    /**
     * The message is built at call time, not at subscription; Observable.create defers only the
     * dialog, so nothing is shown until someone subscribes.
     */
    public static Observable<Boolean> checkDiscountLoss(DiscountLossParams dlpParams) {
        String discountMsg = buildDiscountLossMessage(dlpParams.discountRecombination, dlpParams.order);
        // A null recombination, or maps with no entries, yields an empty text, so the caller
        // proceeds as if confirmed and no dialog is shown.
        if (TextUtils.isEmpty(discountMsg)) {
            return Observable.just(true);
        }
        return Observable.create(new DiscountLossAction(dlpParams, discountMsg));
    }

    /**
     * Called from DiscountLossAction.call with the Observable's subscriber. The two listeners set
     * below are the only places here that emit, each sending one value followed by onCompleted.
     */
    public static final void showDiscountLossDialog(DiscountLossParams dlpParams,
                                                    String discountMsg, final Subscriber<? super Boolean> s) {
        s.onStart();
        // The dialog is attached to the context AppUtils reports as topmost, not to one the caller
        // passes in.
        final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setTitleText(dlpParams.title);
        dialog.setChecked(true);
        dialog.setHint(dlpParams.subtitle);
        dialog.setMessage(discountMsg);
        dialog.setCancelText(dlpParams.negativeText);
        // Clicks arrive through onDebouncedClick, so repeated taps are throttled before anything
        // is emitted.
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                s.onNext(false);
                s.onCompleted();
            }
        });
        dialog.setConfirmText(dlpParams.positiveText);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                s.onNext(true);
                s.onCompleted();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Returns an empty string when recombination is null, and also when both maps are empty,
     * because nothing is appended then. Each map key is a discount number matched against
     * order.getDiscounts(), so order must be non-null whenever a map has entries. Example: one
     * fully unavailable discount with one deleted dish gives the full-loss header, that discount's
     * info, the delete-goods header and the dish name.
     */
    private static String buildDiscountLossMessage(DiscountRecombination recombination, Order order) {
        if (recombination == null) {
            return "";
        }
        StringBuilder checkMessage = new StringBuilder();

        Map<String, GoodsChange> vipUnavailableDiscountMap = recombination.getUnavailableDiscountMap();
        Map<String, GoodsChange> vipPartUnavailableDiscountMap = recombination.getPartUnavailableDiscountMap();
        // Full-loss section: the header is appended once, then, for each lost discount, its info
        // from the order and the goods it changes.
        if (!CollectionUtils2.isEmpty(vipUnavailableDiscountMap)) {
            checkMessage.append(AppUtils.getString(R.string.nw_vip_loss));
            for (Map.Entry<String, GoodsChange> entry : vipUnavailableDiscountMap.entrySet()) {
                // Linear search over the order's discounts: only the first discount with the same
                // number is appended, and a key with no match appends nothing.
                for (int i = 0; i < order.getDiscounts().size(); i++) {
                    OrderDiscount orderDiscount = order.getDiscounts().get(i);
                    if (entry.getKey().equals(orderDiscount.getDiscountNo())) {
                        checkMessage.append(orderDiscount.getDiscountInfo()).append("");
                        break;
                    }
                }
                // 去除最后的顿号
                if (checkMessage.charAt(checkMessage.length() - 1) == '、') {
                    checkMessage.setLength(checkMessage.length() - 1);
                }
                GoodsChange goodsChange = entry.getValue();
                // deletedGoodsList and resetGoodsList are read as fields of the map value, and the
                // value itself is not null-checked.
                if (!CollectionUtils2.isEmpty(goodsChange.deletedGoodsList)) {
                    checkMessage.append(AppUtils.getString(R.string.nw_vip_delete_goods));
                    for (int i = 0; i < goodsChange.deletedGoodsList.size(); i++) {
                        checkMessage.append(goodsChange.deletedGoodsList.get(i).getName()).append("");
                    }
                    // 去除最后的顿号
                    if (checkMessage.charAt(checkMessage.length() - 1) == '、') {
                        checkMessage.setLength(checkMessage.length() - 1);
                    }
                }
                if (!CollectionUtils2.isEmpty(goodsChange.resetGoodsList)) {
                    checkMessage.append(AppUtils.getString(R.string.nw_vip_reset_goods));
                    for (int i = 0; i < goodsChange.resetGoodsList.size(); i++) {
                        checkMessage.append(goodsChange.resetGoodsList.get(i).getName()).append("");
                    }
                    // 去除最后的顿号
                    if (checkMessage.charAt(checkMessage.length() - 1) == '、') {
                        checkMessage.setLength(checkMessage.length() - 1);
                    }
                }
            }
        }
        // Partial-loss section, with the same per-entry logic as the full-loss section but its own
        // header.
        if (!CollectionUtils2.isEmpty(vipPartUnavailableDiscountMap)) {
            // The newline separates the two sections only when the full-loss section wrote
            // something, so a partial-only message does not begin with a blank line.
            if (checkMessage.length() > 0) {
                checkMessage.append("\n");
            }
            checkMessage.append(AppUtils.getString(R.string.nw_vip_part_loss));
            for (Map.Entry<String, GoodsChange> entry : vipPartUnavailableDiscountMap.entrySet()) {
                for (int i = 0; i < order.getDiscounts().size(); i++) {
                    OrderDiscount orderDiscount = order.getDiscounts().get(i);
                    if (entry.getKey().equals(orderDiscount.getDiscountNo())) {
                        checkMessage.append(orderDiscount.getDiscountInfo()).append("");
                        break;
                    }
                }
                // 去除最后的顿号
                if (checkMessage.charAt(checkMessage.length() - 1) == '、') {
                    checkMessage.setLength(checkMessage.length() - 1);
                }
                GoodsChange goodsChange = entry.getValue();
                if (!CollectionUtils2.isEmpty(goodsChange.deletedGoodsList)) {
                    checkMessage.append(AppUtils.getString(R.string.nw_vip_delete_goods));
                    for (int i = 0; i < goodsChange.deletedGoodsList.size(); i++) {
                        checkMessage.append(goodsChange.deletedGoodsList.get(i).getName()).append("");
                    }
                    // 去除最后的顿号
                    if (checkMessage.charAt(checkMessage.length() - 1) == '、') {
                        checkMessage.setLength(checkMessage.length() - 1);
                    }
                }
                if (!CollectionUtils2.isEmpty(goodsChange.resetGoodsList)) {
                    checkMessage.append(AppUtils.getString(R.string.nw_vip_reset_goods));
                    for (int i = 0; i < goodsChange.resetGoodsList.size(); i++) {
                        checkMessage.append(goodsChange.resetGoodsList.get(i).getName()).append("");
                    }
                    // 去除最后的顿号
                    if (checkMessage.charAt(checkMessage.length() - 1) == '、') {
                        checkMessage.setLength(checkMessage.length() - 1);
                    }
                }
            }
        }
        return checkMessage.toString();
    }

    /**
     * Input for the discount-loss dialog: four display texts, plus the order and recombination the
     * message is built from.
     */
    public static class DiscountLossParams {
        public String title;
        public String subtitle;
        public String positiveText;
        public String negativeText;
        public Order order;
        public DiscountRecombination discountRecombination;
    }

    /**
     * There is no pre-check, so every subscription shows a dialog; the single stateless
     * PayUnusualAction instance serves all calls.
     */
    public static Observable<Boolean> payUnusualObservable() {
        return Observable.create(PayUnusualAction.ACTION);
    }

    public static final void showPayUnusualDialog(final Subscriber<? super Boolean> s) {
        s.onStart();
        final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setTitle(R.string.nw_pay_unusual);
        dialog.setChecked(true);
        // Connectivity is checked once, when the dialog is built. Offline gives the network tip,
        // and a live connection gives the other tip.
        dialog.setMessageResId(NetworkUtils.isNetworkConnected(AppUtils.getTopContext()) ? R.string.nw_pay_other_tips : R.string.nw_pay_network_tips);

        dialog.setCancelTextResId(R.string.nw_pay_later);
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                s.onNext(false);
                s.onCompleted();
            }
        });
        // Confirm, with the query label, emits true; cancel, with the later label, emits false.
        dialog.setConfirmTextResId(R.string.nw_pay_query);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                s.onNext(true);
                s.onCompleted();
            }
        });

        DialogUtils2.showDialog(dialog);
    }

    /**
     * Not Rx-based and not cancelable, so the user can leave only through the confirm button,
     * which is handled entirely by the caller's confirmListener; orderPay is not read.
     */
    public static void showUnsupportedCheckoutDialog(Context context, OrderPay orderPay, ThrottledClickListener
            confirmListener) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setProgress(2);
        dialog.setConfirmTextResId(R.string.nw_member_ok);
        dialog.setCancelable(false);
        dialog.setMessage(AppUtils.getString(R.string.nw_checkout_unsupport));
        dialog.setConfirmListener(confirmListener);
        DialogUtils2.showDialog(dialog);
    }
}
