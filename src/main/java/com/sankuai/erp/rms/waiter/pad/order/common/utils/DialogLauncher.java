/*
 * Builds the dialogs that several screens open, so each caller makes one call. The change-mode,
 * calendar and discount-detail dialogs take an Activity and go through
 * ConfirmDialogUtils.showFragment. The comment dialog takes a FragmentManager and writes the
 * confirmed text back through a CommentProvider.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadChangeModeDialogFragment;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;
import com.sankuai.erp.rms.waiter.pad.table.PadTableVerifyCalendarDialogFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * 对于多方调用的对话框启动，统一在这里维护，避免出现不同 entity 中的代码重复。
 */
public final class DialogLauncher {

    private final static String commentTag = "TAG_DISH_COMMENT";

    /**
     * 展示换单模式界面。
     */
    public static void showChangeModeDialog(Activity activity) {
        ConfirmDialogUtils.showFragment(activity, new PadChangeModeDialogFragment());
    }

    /**
     * 展示日历详情页。
     */
    public static void showCalendarDialog(Activity activity) {
        ConfirmDialogUtils.showFragment(activity, new PadTableVerifyCalendarDialogFragment());
    }

    /**
     * 展示优惠明细界面。
     */
    public static void showReduceDetailDialog(Activity activity, Order order) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setButtonMode(2);
        fragment.setCancelable(true);
        fragment.setRightButtonText(R.string.nw_messages_button_i_know);
        fragment.setTitleRes(R.string.nw_pad_order_reduce_detail_title);
        // The message lists the order's campaign and custom discount descriptions, prefixed by a
        // resource string; it can be empty if the order has none.
        fragment.setMessage(DiscountRemarkUtils.getPromotionRemark(order));
        ConfirmDialogUtils.showFragment(activity, fragment);
    }

    /**
     * 展示备注对话框。
     *
     * @see CommentPopupWindowFragment
     */
    public static void showCommentDialog(FragmentManager fragmentManager, int inputType, int length,
                                         @NonNull CommentPopupWindowFragment.CommentProvider commentProvider) {

        // The dialog opens pre-filled with the provider's current comment, along with the caller's
        // inputType and length.
        PadCommentDialog dialog = PadCommentDialog.newInstance(
                inputType,
                commentProvider.getComment(), length);

        // Only this confirm listener writes to the provider, so closing the dialog any other way
        // leaves the stored comment unchanged.
        dialog.setOnCommentConfirmListener((d, commentStr) -> {
            commentProvider.setComment(commentStr);
            d.dismiss();
        });
        // Every comment dialog is added under the same fixed tag.
        dialog.show(fragmentManager, commentTag);
    }
}
