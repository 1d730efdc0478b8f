/*
 * Turns the discount changes from an order recalculation into a readable notice, then shows it in
 * a CampaignDialog whose wording depends on which operation triggered the change. A caller fills
 * CampaignChangeBuilder, calls build, and then calls showDiscountChangeDialog on the result. That
 * method drops null results and merges every result's fully and partly unavailable discounts by
 * discount number. It looks each discount up in the new order's discounts and asks
 * buildDiscountMessage for one line per campaign. If no line comes out, the callback runs
 * directly, but only when enabled; otherwise the mode picks one of six dialogs, whose confirm or
 * acknowledge button runs the callback while the cancel buttons only close the dialog.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import android.app.Dialog;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignDialog;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsChangeResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances come only from CampaignChangeBuilder because the constructor is private. Fields are
 * assigned once in the constructor and not reassigned afterwards, but showDiscountChangeDialog
 * does change the discountResults list and the goods lists held inside its results.
 */
public final class OrderPriceCalculator {

    /**
     * Robust hook: when PatchProxy.isSupport reports a redirect for a method, that method forwards
     * its arguments through accessDispatch and returns that outcome instead of running its own
     * body. Every method below that opens with this check follows the same pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前订单
     */
    private Order originalOrder;

    /**
     * 最新全价结果
     */
    private Order newOrder;

    /**
     * 优惠变化数据
     */
    private List<DiscountHandleResult> discountResults;

    /**
     * 购物车菜品
     */
    private List<OrderDishBean> dishes;

    /**
     * 回调接口
     */
    private OrderCartFactory.Callback2 callback;

    /**
     * 是否抛回调事件
     */
    private boolean callbackEnabled;

    /**
     * 操作触发模式
     */
    private int mode;

    /**
     * Entry point for callers. A fresh builder holds nulls, false and 0, so a caller that never
     * sets a mode gets case 0, the plain change notice.
     */
    public static CampaignChangeBuilder newBuilder () {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aea6307a0a2b40cd754a8a79233608ec", 4611686018427387904L, new Class[0], CampaignChangeBuilder.class)) {
            return (CampaignChangeBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aea6307a0a2b40cd754a8a79233608ec", new Class[0], CampaignChangeBuilder.class);
        }
        return new CampaignChangeBuilder();
    }

    /**
     * Stores the builder's values exactly as handed over. Because of this, the null-result removal
     * in showDiscountChangeDialog acts on the very list the caller passed to setDiscountResults.
     */
    private OrderPriceCalculator(Order originalOrder, List<DiscountHandleResult> discountResults, Order newOrder, List<OrderDishBean> dishes, OrderCartFactory.Callback2 callback, int mode, boolean callbackEnabled) {
        if (PatchProxy.isSupport(new Object[]{originalOrder, discountResults, newOrder, dishes, callback, new Integer(mode), new Byte(callbackEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90f0800a12d7f6293b1f274d422f0860", 4611686018427387904L, new Class[]{Order.class, List.class, Order.class, List.class, OrderCartFactory.Callback2.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originalOrder, discountResults, newOrder, dishes, callback, new Integer(mode), new Byte(callbackEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90f0800a12d7f6293b1f274d422f0860", new Class[]{Order.class, List.class, Order.class, List.class, OrderCartFactory.Callback2.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.originalOrder = originalOrder;
        this.discountResults = discountResults;
        this.newOrder = newOrder;
        this.dishes = dishes;
        this.callback = callback;
        this.mode = mode;
        // Filled from the builder's showDialog flag. Only invokeCallback reads it; every dialog
        // confirm or acknowledge handler calls the callback without checking it.
        this.callbackEnabled = callbackEnabled;
    }

    /**
     * 优惠变化提示
     */
    public boolean showDiscountChangeDialog() {
        // Returns true exactly when one of the six dialogs was shown. False means either nothing
        // worth reporting was found, in which case invokeCallback has already run, or the mode is
        // outside 0 to 5, in which case neither a dialog nor the callback happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e99cd5fe304312ab6f41b48b9349d134", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e99cd5fe304312ab6f41b48b9349d134", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // 移除为空的结果
        CollectionUtils2.removeMatching(discountResults, OrderPriceCalculator::isNullResult);
        // Emptiness is tested after the removal, so a list that held only nulls takes the same
        // no-change path as an empty one.
        if (CollectionUtils2.isEmpty(discountResults)) {
            invokeCallback();
            return false;
        }
        StringBuilder changeMessage = new StringBuilder();
        // A non-empty result list can still produce no text. This happens when every changed
        // discount is missing from newOrder, is not in campaign mode, or is a type or case that
        // buildDiscountMessage skips.
        appendChangeMessages(changeMessage);
        // Empty text is treated like "no change": no dialog, and the operation continues through
        // invokeCallback.
        if (changeMessage.length() <= 0) {
            invokeCallback();
            return false;
        }
        // Judging by the dialog texts, mode names the operation that caused the recalculation: 0 a
        // general change, 1 transferring a dish, 2 refunding a dish, 3 a campaign that ended, 4
        // cancelling packing, 5 changing a unit price.
        switch (mode) {
            case 0:
                showChangeNotice(changeMessage);
                return true;
            case 1:
                showTransferDishWarning(changeMessage);
                return true;
            case 2:
                showRefundDishWarning(changeMessage);
                return true;
            case 3:
                showCampaignEndedNotice(changeMessage);
                return true;
            case 4:
                showCancelPackWarning(changeMessage);
                return true;
            case 5:
                showChangePriceWarning(changeMessage);
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs only on the two no-dialog paths of showDiscountChangeDialog. A caller that built with
     * showDialog false gets no completion event there, but still gets one from a dialog's confirm
     * button.
     */
    private void invokeCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8c4833319e8a68b2d9740e69e8c774a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8c4833319e8a68b2d9740e69e8c774a", new Class[0], Void.TYPE);
            return;
        }
        if (callbackEnabled && callback != null) {
            callback.onComplete();
        }
    }

    private void showChangeNotice(StringBuilder changeMessage) {
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "96dd9755aa6bad3472ebede13d664289", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "96dd9755aa6bad3472ebede13d664289", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        // Single-button notice: only the cancel text and listener are set, and that listener runs
        // the callback, so the operation goes on once the user acknowledges.
        CampaignDialog.builder()
                .setTitle("优惠变更提示")
                .setContent(changeMessage.toString())
                .setCancelText("我知道了")
                .setCancelListener(this::onChangeNoticeConfirm)
                .show();
    }

    /**
     * Handler for the single button of the general change notice.
     */
    public final void onChangeNoticeConfirm(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "77acc9f1e11d2f66be8ab6950358c2e7", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "77acc9f1e11d2f66be8ab6950358c2e7", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // The callback runs before the dialog is dismissed here. The transfer, refund, pack and
        // price confirm handlers dismiss first.
        if (callback != null) {
            callback.onComplete();
        }
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 转菜提示
     */
    private void showTransferDishWarning(StringBuilder changeMessage) {
        // Two-button warning for a dish transfer: "continue" lets the transfer proceed through the
        // callback, and "cancel" just closes the dialog, so the transfer's completion never fires.
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "b4c1b791ac470dbc36491b6a1fe1b4f4", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "b4c1b791ac470dbc36491b6a1fe1b4f4", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        StringBuilder message = new StringBuilder();
        // A heading line and a blank line are put in front of the per-campaign lines built by
        // appendChangeMessages.
        message.append("失效活动详情：\n\n").append(changeMessage);
        CampaignDialog.builder()
                .setTitle("优惠变更提示")
                .setSubTitle("转菜后将导致活动变化，是否继续？")
                .setContent(message.toString())
                .setCancelText("取消")
                .setConfirmText("继续")
                .setConfirmListener(this::onTransferConfirm)
                .setCancelListener(OrderPriceCalculator::onTransferCancel)
                .show();
    }

    /**
     * Confirm path of the transfer warning. It closes the dialog first, then signals completion so
     * the caller carries on with the transfer.
     */
    public final void onTransferConfirm(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "496fd5d166bf52ec2032784d94a78867", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "496fd5d166bf52ec2032784d94a78867", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Static because it needs no instance state. Cancelling only closes the dialog and never
     * reaches the callback.
     */
    public static final void onTransferCancel(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, changeQuickRedirect, true, "8ca1ba420ea698e674efa9d2939fe06d", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, changeQuickRedirect, true, "8ca1ba420ea698e674efa9d2939fe06d", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 退菜提示
     */
    private void showRefundDishWarning(StringBuilder changeMessage) {
        // Same structure as the transfer warning, with refund wording; the refund continues only
        // through onRefundConfirm.
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "a9b4208e52fa9c8613a851b6a8749223", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "a9b4208e52fa9c8613a851b6a8749223", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        StringBuilder message = new StringBuilder();
        message.append("失效活动详情：\n\n").append(changeMessage);
        CampaignDialog.builder()
                .setTitle("优惠变更提示")
                .setSubTitle("退菜后将导致活动变化，是否继续？")
                .setContent(message.toString())
                .setCancelText("取消")
                .setConfirmText("继续")
                .setConfirmListener(this::onRefundConfirm)
                .setCancelListener(OrderPriceCalculator::onRefundCancel)
                .show();
    }

    /**
     * Confirm path of the refund warning: dismiss, then callback.
     */
    public final void onRefundConfirm(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "a6b14f9b8be53a561b6274911a02bbaa", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "a6b14f9b8be53a561b6274911a02bbaa", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Cancelling the refund warning closes the dialog without signalling completion.
     */
    public static final void onRefundCancel(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, changeQuickRedirect, true, "0f509e1ccdba9042527f8af5b9742ee8", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, changeQuickRedirect, true, "0f509e1ccdba9042527f8af5b9742ee8", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 优惠结束提示
     */
    private void showCampaignEndedNotice(StringBuilder changeMessage) {
        // Campaign-ended notice. It asks CampaignDialog for a dialog that ignores the back key and
        // outside taps, leaving the acknowledge button, whose listener runs the callback, as the
        // intended way out.
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "1c834243e4434ae99eb503d1db207cb6", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "1c834243e4434ae99eb503d1db207cb6", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        CampaignDialog.builder()
                .setTitle("优惠结束提示")
                .setSubTitle("活动已结束，请注意优惠菜品变化")
                .setContent(changeMessage.toString())
                .setCancelText("我知道了")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setCancelListener(this::onCampaignEndConfirm)
                .show();
    }

    /**
     * Acknowledge handler of the campaign-ended notice. Like the general notice, it calls the
     * callback before dismissing.
     */
    public final void onCampaignEndConfirm(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "dcba36e8b0488701f59c77a4cccf8ec7", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "dcba36e8b0488701f59c77a4cccf8ec7", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (callback != null) {
            callback.onComplete();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 取消打包提示
     */
    private void showCancelPackWarning(StringBuilder changeMessage) {
        // Warning shown before packing is cancelled; only "continue" leads to the callback.
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "808fff1d5b60f00bfa8c4211e9458ed0", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "808fff1d5b60f00bfa8c4211e9458ed0", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        StringBuilder message = new StringBuilder();
        message.append("失效活动详情：\n\n").append(changeMessage);
        CampaignDialog.builder()
                .setTitle("优惠变更提示")
                .setSubTitle("取消打包后将导致活动变化，是否继续？")
                .setContent(message.toString())
                .setCancelText("取消")
                .setConfirmText("继续")
                .setConfirmListener(this::onCancelPackConfirm)
                .setCancelListener(OrderPriceCalculator::onCancelPackDismiss)
                .show();
    }

    /**
     * Confirm path of the cancel-packing warning: dismiss, then callback.
     */
    public final void onCancelPackConfirm(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "2be5321c06244e7ca4840a899c29e3a9", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "2be5321c06244e7ca4840a899c29e3a9", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Closes the cancel-packing warning without calling the callback.
     */
    public static final void onCancelPackDismiss(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, changeQuickRedirect, true, "aa771f5a54b6c804056aa79b7c8caee4", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, changeQuickRedirect, true, "aa771f5a54b6c804056aa79b7c8caee4", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 修改菜品单价
     */
    private void showChangePriceWarning(StringBuilder changeMessage) {
        // Warning shown before a dish's unit price is changed. It follows the same confirm and
        // cancel split as the other warnings.
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "c0fee3c36511b528840e9e22dadf015a", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "c0fee3c36511b528840e9e22dadf015a", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        StringBuilder message = new StringBuilder();
        message.append("失效活动详情：\n\n").append(changeMessage);
        CampaignDialog.builder()
                .setTitle("优惠变更提示")
                .setSubTitle("修改单价后将导致活动变化，是否继续？")
                .setContent(message.toString())
                .setCancelText("取消")
                .setConfirmText("继续")
                .setConfirmListener(this::onChangePriceConfirm)
                .setCancelListener(OrderPriceCalculator::onChangePriceCancel)
                .show();
    }

    /**
     * Confirm path of the price warning: dismiss, then callback.
     */
    public final void onChangePriceConfirm(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "f75cf4ca84ba9416d1b2ded738437bd1", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "f75cf4ca84ba9416d1b2ded738437bd1", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Cancelling the price warning only closes the dialog.
     */
    public static final void onChangePriceCancel(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, changeQuickRedirect, true, "a6802fbbf2d14a64d82e33c70248d4d9", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, changeQuickRedirect, true, "a6802fbbf2d14a64d82e33c70248d4d9", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void appendChangeMessages(StringBuilder changeMessage) {
        // Builds the whole notice body. Lines for partly unavailable campaigns are written first,
        // then lines for fully unavailable ones, and each line ends with a newline.
        if (PatchProxy.isSupport(new Object[]{changeMessage}, this, changeQuickRedirect, false, "0c6d674e1c8b9cce4528d00e9ff20ca8", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage}, this, changeQuickRedirect, false, "0c6d674e1c8b9cce4528d00e9ff20ca8", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }

        // 不可用活动
        Map<String, GoodsChangeResult> unavailableDiscountMap = collectUnavailableDiscounts(false);
        //  部分不可用活动
        Map<String, GoodsChangeResult> partUnavailableDiscountMap = collectUnavailableDiscounts(true);
        // A campaign that is fully unavailable in any result is dropped from the partial map, so
        // it is reported once, as unavailable. For example, full {D1} and partial {D1, D2} leave
        // partial {D2}.
        removeCommonKeys(unavailableDiscountMap, partUnavailableDiscountMap);

        appendDiscountMessages(changeMessage, true, partUnavailableDiscountMap);
        appendDiscountMessages(changeMessage, false, unavailableDiscountMap);
    }

    private void removeCommonKeys(Map<String, GoodsChangeResult> unavailableDiscountMap, Map<String, GoodsChangeResult> partUnavailableDiscountMap) {
        if (PatchProxy.isSupport(new Object[]{unavailableDiscountMap, partUnavailableDiscountMap}, this, changeQuickRedirect, false, "b55a8f49eb72d4933ad6608a590c3c82", 4611686018427387904L, new Class[]{Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unavailableDiscountMap, partUnavailableDiscountMap}, this, changeQuickRedirect, false, "b55a8f49eb72d4933ad6608a590c3c82", new Class[]{Map.class, Map.class}, Void.TYPE);
            return;
        }

        // 取相同活动key，从部分不可用活动中移除已不可用的活动
        if (CollectionUtils2.isEmpty(unavailableDiscountMap) || CollectionUtils2.isEmpty(partUnavailableDiscountMap)) {
            // Nothing can overlap when either map is empty. The full map is never modified here.
            return;
        }
        // Keys are gathered first and removed in a second loop, because removing from
        // partUnavailableDiscountMap while iterating its entrySet would throw
        // ConcurrentModificationException.
        List<String> commonKeys = new ArrayList<>();
        for (Map.Entry<String, GoodsChangeResult> partEntry : partUnavailableDiscountMap.entrySet()) {
            if (unavailableDiscountMap.containsKey(partEntry.getKey())) {
                commonKeys.add(partEntry.getKey());
            }
        }
        if (commonKeys.isEmpty()) {
            return;
        }
        for (String key : commonKeys) {
            partUnavailableDiscountMap.remove(key);
        }
    }

    private Map<String, GoodsChangeResult> collectUnavailableDiscounts(boolean partUnavailable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(partUnavailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b36fe28f610727ac030e94ef9c032939", 4611686018427387904L, new Class[]{Boolean.TYPE}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{new Byte(partUnavailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b36fe28f610727ac030e94ef9c032939", new Class[]{Boolean.TYPE}, Map.class);
        }
        // Merges one kind of map across all results, keyed by discount number. The first
        // GoodsChangeResult seen for a key becomes the map value, and later ones for the same key
        // are folded into it, so that first object, still held by its DiscountHandleResult, is
        // changed in place.
        Map<String, GoodsChangeResult> map = new HashMap<>();
        Map<String, GoodsChangeResult> tempMap;
        GoodsChangeResult existObj;
        for (DiscountHandleResult result : discountResults) {
            // partUnavailable chooses which map of each result is read. A result whose chosen map
            // is empty contributes nothing.
            tempMap = partUnavailable ? result.getPartUnavailableDiscountMap() : result.getUnavailableDiscountMap();
            if (CollectionUtils2.isEmpty(tempMap)) {
                continue;
            }
            for (Map.Entry<String, GoodsChangeResult> entry : tempMap.entrySet()) {
                // Example: result R1 maps D1 to deleted goods [A], and R2 maps D1 to deleted goods
                // [A, B]. The returned map keeps R1's object for D1, and its deleted list grows to
                // [A, B].
                existObj = map.get(entry.getKey());
                if (existObj == null) {
                    map.put(entry.getKey(), entry.getValue());
                } else {
                    mergeGoodsChange(entry.getValue(), existObj);
                }
            }
        }
        return map;
    }

    private void mergeGoodsChange(GoodsChangeResult newObj, GoodsChangeResult existObj) {
        if (PatchProxy.isSupport(new Object[]{newObj, existObj}, this, changeQuickRedirect, false, "74c6df9429bd197336cd509268320406", 4611686018427387904L, new Class[]{GoodsChangeResult.class, GoodsChangeResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newObj, existObj}, this, changeQuickRedirect, false, "74c6df9429bd197336cd509268320406", new Class[]{GoodsChangeResult.class, GoodsChangeResult.class}, Void.TYPE);
            return;
        }
        // When the kept object has no reset list yet, it takes the incoming one outright.
        // Otherwise only goods whose numbers are not present are appended.
        if (CollectionUtils2.isEmpty(existObj.getResetGoodsList())) {
            existObj.setResetGoodsList(newObj.getResetGoodsList());
        } else {
            mergeGoodsList(newObj.getResetGoodsList(), existObj.getResetGoodsList());
        }

        // Deleted goods are merged by the same rule as reset goods, independently of them.
        if (CollectionUtils2.isEmpty(existObj.getDeletedGoodsList())) {
            existObj.setDeletedGoodsList(newObj.getDeletedGoodsList());
        } else {
            mergeGoodsList(newObj.getDeletedGoodsList(), existObj.getDeletedGoodsList());
        }
    }

    private void mergeGoodsList(List<OrderGoods> newList, List<OrderGoods> existList) {
        if (PatchProxy.isSupport(new Object[]{newList, existList}, this, changeQuickRedirect, false, "cf88ff62e8d95e9112ab2b5320281e19", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newList, existList}, this, changeQuickRedirect, false, "cf88ff62e8d95e9112ab2b5320281e19", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        // Appends to existList in place. An empty or null incoming list changes nothing.
        if (CollectionUtils2.isEmpty(newList)) {
            return;
        }
        for (OrderGoods newObj : newList) {
            // The check runs against the growing existList, so duplicates within newList are
            // skipped too. For example, existing [A] and new [A, B, B] give [A, B].
            if (CollectionUtils2.anyMatch(existList, existGoods -> isSameGoods(newObj, existGoods))) {
                continue;
            }
            existList.add(newObj);
        }
    }

    public static final boolean isSameGoods(OrderGoods goods, OrderGoods otherGoods) {
        if (PatchProxy.isSupport(new Object[]{goods, otherGoods}, null, changeQuickRedirect, true, "53813cd4cb1504c60e3ffdadb3022372", 4611686018427387904L, new Class[]{OrderGoods.class, OrderGoods.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{goods, otherGoods}, null, changeQuickRedirect, true, "53813cd4cb1504c60e3ffdadb3022372", new Class[]{OrderGoods.class, OrderGoods.class}, Boolean.TYPE)).booleanValue();
        }
        // Goods are matched by their no field alone. TextUtils.equals is null-safe, so two goods
        // with null numbers count as the same.
        return TextUtils.equals(goods.no, otherGoods.no);
    }

    private void appendDiscountMessages(StringBuilder changeMessage, boolean partUnavailable, Map<String, GoodsChangeResult> goodsChangeMap) {
        if (PatchProxy.isSupport(new Object[]{changeMessage, new Byte(partUnavailable ? (byte) 1 : (byte) 0), goodsChangeMap}, this, changeQuickRedirect, false, "c0c89e393dc3b477cec99966c759aad0", 4611686018427387904L, new Class[]{StringBuilder.class, Boolean.TYPE, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeMessage, new Byte(partUnavailable ? (byte) 1 : (byte) 0), goodsChangeMap}, this, changeQuickRedirect, false, "c0c89e393dc3b477cec99966c759aad0", new Class[]{StringBuilder.class, Boolean.TYPE, Map.class}, Void.TYPE);
            return;
        }
        // An empty map adds nothing, so appendChangeMessages can call this for both groups without
        // checking them first.
        if (CollectionUtils2.isEmpty(goodsChangeMap)) {
            return;
        }
        OrderDiscount orderDiscount;
        String discountDetail;
        // HashMap iteration order is unspecified, so the order of campaign lines inside one group
        // is not fixed.
        for (Map.Entry<String, GoodsChangeResult> unavailbleEntry : goodsChangeMap.entrySet()) {
            String discountNo = unavailbleEntry.getKey();
            // A blank discount number cannot be matched against the order, so it is skipped.
            if (TextUtils.isEmpty(discountNo)) {
                continue;
            }
            // The discount is looked up in newOrder, the recalculated order, not in originalOrder.
            orderDiscount = CollectionUtils2.findFirst(newOrder.discounts, discount -> isSameDiscount(discountNo, discount));
            // Only campaign-mode discounts are described. A number that has no match in
            // newOrder.discounts is skipped as well.
            if (orderDiscount == null || orderDiscount.mode != DiscountMode.CAMPAIGN.getValue()) {
                continue;
            }
            // The transformed discount is cast to AbstractCampaignDetail for its campaign type,
            // name and goods numbers. The order discount's status and the merged goods changes are
            // passed alongside it.
            discountDetail = buildDiscountMessage((AbstractCampaignDetail) DiscountTransformUtils.transform(orderDiscount), orderDiscount.getStatus(), unavailbleEntry.getValue(), partUnavailable);
            // A null or empty result means the campaign is not described, and no line or newline
            // is added.
            if (!TextUtils.isEmpty(discountDetail)) {
                changeMessage.append(discountDetail);
                changeMessage.append("\n");
            }
        }
    }

    /**
     * Predicate for findFirst in appendDiscountMessages; a discount matches when its discountNo
     * equals the given number.
     */
    public static final boolean isSameDiscount(String discountNo, OrderDiscount discount) {
        if (PatchProxy.isSupport(new Object[]{discountNo, discount}, null, changeQuickRedirect, true, "726d49fd2cd1f6c7fd032659093255f8", 4611686018427387904L, new Class[]{String.class, OrderDiscount.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{discountNo, discount}, null, changeQuickRedirect, true, "726d49fd2cd1f6c7fd032659093255f8", new Class[]{String.class, OrderDiscount.class}, Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(discount.discountNo, discountNo);
    }

    private boolean allDishesCovered(List<String> goodsIds) {
        if (PatchProxy.isSupport(new Object[]{goodsIds}, this, changeQuickRedirect, false, "fbf093111c97fa9b5935c443ff35f43c", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{goodsIds}, this, changeQuickRedirect, false, "fbf093111c97fa9b5935c443ff35f43c", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty or null cart never counts as covered, so in that case buildDiscountMessage does
        // not drop the campaign for coverage.
        if (CollectionUtils2.isEmpty(dishes)) {
            return false;
        }
        boolean flag = false;
        // True only when every cart dish's number appears in goodsIds. The loop does not stop
        // early; the flag only records whether any dish was missed. For example, goodsIds [a, b]
        // with cart dishes a and b gives true, while cart dishes a and c give false.
        for (OrderDishBean orderDishBean : dishes) {
            if (!goodsIds.contains(orderDishBean.dish.no)) {
                flag = true;
            }
        }
        return !flag;
    }

    private String buildDiscountMessage(AbstractCampaignDetail discount, int discountStatus, GoodsChangeResult goodsChangeResult, boolean partUnavailable) {
        String discountName;
        List<String> discountGoodsNoList;
        StringBuilder desc;
        if (PatchProxy.isSupport(new Object[]{discount, new Integer(discountStatus), goodsChangeResult, new Byte(partUnavailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "889d067828d0a0fb7465390238040ad4", 4611686018427387904L, new Class[]{AbstractCampaignDetail.class, Integer.TYPE, GoodsChangeResult.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discount, new Integer(discountStatus), goodsChangeResult, new Byte(partUnavailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "889d067828d0a0fb7465390238040ad4", new Class[]{AbstractCampaignDetail.class, Integer.TYPE, GoodsChangeResult.class, Boolean.TYPE}, String.class);
        }
        // Returns null when no line should appear; otherwise the name in brackets, a status word,
        // any goods names and an action. For example, in mode 1 with partUnavailable set, a
        // special-price campaign N that does not cover the whole cart and has deleted goods G
        // gives 【N】部分失效，G将恢复原价.
        int type = discount.getCampaignType();
        discountName = discount.getDiscountName();
        discountGoodsNoList = discount.getDiscountGoodsNoList();
        // 除了商品、订单级别的活动外，都不需要详细描述
        if (!isGoodsOrOrderCampaign(type)) {
            // null tells appendDiscountMessages to add no line for this campaign.
            return null;
        }

        // 多件折仅在转菜(1)、退菜(2)时显示详情
        if (CampaignType.ORDER_MULTI_DISCOUNT.getValue() == type
                && mode != 1 && mode != 2) {
            return null;
        }

        // 购物车菜品均在活动菜品内时，不显示详情
        if (CampaignType.ORDER_MULTI_DISCOUNT.getValue() != type
                && CampaignType.ORDER_FULL_REDUCE.getValue() != type
                && allDishesCovered(discountGoodsNoList)) {
            return null;
        }

        // Status word: modes 1 and 2 give 失效, with 部分 in front for partly unavailable campaigns;
        // mode 3 gives 已结束; every other mode gives 已变更. partUnavailable affects only modes 1 and
        // 2.
        desc = new StringBuilder();
        desc.append("【").append(discountName).append("】");
        if (mode == 1 || mode == 2) {
            if (partUnavailable) {
                desc.append("部分");
            }
            desc.append("失效");
        } else if (mode == 3) {
            desc.append("已结束");
        } else {
            desc.append("已变更");
        }

        // Order full-reduction and multi-item discount lines stop at the status, without goods
        // names or an action.
        if (CampaignType.ORDER_FULL_REDUCE.getValue() == type || CampaignType.ORDER_MULTI_DISCOUNT.getValue() == type) {
            return desc.toString();
        }

        boolean hasGoodsChanged = false;
        // Deleted goods are listed before reset goods, each name preceded by a full-width comma.
        if (!CollectionUtils2.isEmpty(goodsChangeResult.getDeletedGoodsList())) {
            hasGoodsChanged = true;
            for (OrderGoods goods : goodsChangeResult.getDeletedGoodsList()) {
                desc.append("，").append(goods.name);
            }
        }

        if (!CollectionUtils2.isEmpty(goodsChangeResult.getResetGoodsList())) {
            hasGoodsChanged = true;
            for (OrderGoods goods : goodsChangeResult.getResetGoodsList()) {
                desc.append("，").append(goods.name);
            }
        }

        // When no goods were affected, the line ends at the status word.
        if (!hasGoodsChanged) {
            return desc.toString();
        }

        // Modes 1, 2, 4 and 5 ask before acting, so the change is described as future ("将"). Other
        // modes report it as done ("已").
        if (mode == 1 || mode == 2 || mode == 4 || mode == 5) {
            desc.append("将");
        } else {
            desc.append("已");
        }
        // Goods go back to the original price when the discount status is PLACE or the campaign is
        // an nth-item discount or a special price. Otherwise the line says they leave the cart.
        if (discountStatus == OrderDiscountStatusEnum.PLACE.getStatus() || CampaignType.GOODS_NTH_DISCOUNT.getValue() == type || CampaignType.GOODS_SPECIAL_PRICE.getValue() == type) {
            desc.append("恢复原价");
        } else {
            desc.append("从购物车移除");
        }
        return desc.toString();
    }

    private boolean isGoodsOrOrderCampaign(int campaignType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(campaignType)}, this, changeQuickRedirect, false, "d8ea481f1a906c3aa8c7f66cc92f432b", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(campaignType)}, this, changeQuickRedirect, false, "d8ea481f1a906c3aa8c7f66cc92f432b", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Eight campaign types can produce a line: four goods-level kinds and four order-level
        // kinds. Every other type returns false, and buildDiscountMessage then returns null.
        return CampaignType.GOODS_NTH_DISCOUNT.getValue() == campaignType || CampaignType.GOODS_SPECIAL_PRICE.getValue() == campaignType
                || CampaignType.GOODS_BUY_FREE.getValue() == campaignType || CampaignType.GOODS_FULL_ADDITION.getValue() == campaignType
                || CampaignType.ORDER_FULL_FREE.getValue() == campaignType || CampaignType.ORDER_FULL_ADDITION.getValue() == campaignType
                || CampaignType.ORDER_FULL_REDUCE.getValue() == campaignType || CampaignType.ORDER_MULTI_DISCOUNT.getValue() == campaignType;
    }

    /**
     * True for a null result; DiscountHandleResultComparator uses it to treat null results as empty.
     */
    public static final boolean isNullResult(DiscountHandleResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "f2459ff111b472da5292b6b0ba6ed10c", 4611686018427387904L, new Class[]{DiscountHandleResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "f2459ff111b472da5292b6b0ba6ed10c", new Class[]{DiscountHandleResult.class}, Boolean.TYPE)).booleanValue();
        }
        // Used in showDiscountChangeDialog as the removeMatching predicate, which strips null
        // entries before any result is read.
        return result == null;
    }

    /**
     * Collects the calculator's inputs through chained setters that each return the builder; build
     * passes the values to the private constructor.
     */
    public static class CampaignChangeBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 当前订单
         */
        private Order originalOrder;

        /**
         * 最新全价结果
         */
        private Order newOrder;

        /**
         * 优惠变化数据
         */
        private List<DiscountHandleResult> discountResults;

        /**
         * 购物车菜品
         */
        private List<OrderDishBean> dishes;

        /**
         * 回调接口
         */
        private OrderCartFactory.Callback2 callback;

        /**
         * 是否抛回调事件
         */
        private boolean showDialog;

        /**
         * 操作触发模式
         */
        private int mode;

        /**
         * A new builder holds null orders and lists, a false flag and mode 0 until setters run.
         */
        public CampaignChangeBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "017568a882c13ae6dd2528027dd31f62", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "017568a882c13ae6dd2528027dd31f62", new Class[0], Void.TYPE);
            }
        }

        public CampaignChangeBuilder setNewOrder(Order newOrder) {
            this.newOrder = newOrder;
            return this;
        }

        public CampaignChangeBuilder setDiscountResults(List<DiscountHandleResult> discountResults) {
            this.discountResults = discountResults;
            return this;
        }

        /**
         * This flag becomes the calculator's callbackEnabled. It does not decide whether a dialog
         * appears; it only controls the callback on the paths where no dialog is shown.
         */
        public CampaignChangeBuilder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public CampaignChangeBuilder setOriginalOrder(Order originalOrder) {
            this.originalOrder = originalOrder;
            return this;
        }

        public CampaignChangeBuilder setCallback(OrderCartFactory.Callback2 callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Replaces the whole list, so dishes added earlier with addDish are dropped.
         */
        public CampaignChangeBuilder setDishes(List<OrderDishBean> dishes) {
            this.dishes = dishes;
            return this;
        }

        public CampaignChangeBuilder addDish(OrderDishBean dish) {
            if (PatchProxy.isSupport(new Object[]{dish}, this, changeQuickRedirect, false, "1813c50e10fd3f01b8485d2af22623b9", 4611686018427387904L, new Class[]{OrderDishBean.class}, CampaignChangeBuilder.class)) {
                return (CampaignChangeBuilder) PatchProxy.accessDispatch(new Object[]{dish}, this, changeQuickRedirect, false, "1813c50e10fd3f01b8485d2af22623b9", new Class[]{OrderDishBean.class}, CampaignChangeBuilder.class);
            }
            // The list is created on the first addDish. After setDishes, addDish appends to the
            // list the caller passed in.
            if (dishes == null) {
                dishes = new ArrayList<>();
            }
            dishes.add(dish);
            return this;
        }

        /**
         * showDiscountChangeDialog handles values 0 to 5. Left unset, the mode stays 0.
         */
        public CampaignChangeBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public OrderPriceCalculator build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0d440a5595f2322ab13e81fc3602d9f", 4611686018427387904L, new Class[0], OrderPriceCalculator.class)) {
                return (OrderPriceCalculator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0d440a5595f2322ab13e81fc3602d9f", new Class[0], OrderPriceCalculator.class);
            }
            // The argument order differs from the field order: discountResults comes before
            // newOrder, and showDialog lands in callbackEnabled.
            return new OrderPriceCalculator(originalOrder, discountResults, newOrder, dishes, callback, mode, showDialog);
        }
    }
}
