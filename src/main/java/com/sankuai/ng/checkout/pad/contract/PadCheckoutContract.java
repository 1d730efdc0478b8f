/*
 * Pairs the pad checkout screen's presenter and view, each extending the OrderContract type and
 * taking the other as its type parameter. The presenter receives clicks for verification, member,
 * group purchase, stored-value card, online pay, trade records and the more-actions menu. The view
 * answers with navigation to the table page, the verification dialog, member info, a custom view
 * and the waiter-assistant panel.
 */
package com.sankuai.ng.checkout.pad.contract;

import android.app.Activity;
import android.content.Context;

import com.sankuai.ng.checkout.mobile.contract.OrderContract;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import java.util.List;

public interface PadCheckoutContract {

    interface CheckoutPresenter extends OrderContract.OrderPresenter<CheckoutView> {
        void bindActivity(Activity activity);

        void bindContext(Context context);

        List<MoreActionItem> getMoreActions();

        void onMoreActionClick();

        /**
         * 点击核销
         */
        void onVerifyClick();

        /**
         * 点击会员
         */
        void onMemberClick();

        /**
         * 点击团购
         */
        void onGroupPurchaseClick();

        /**
         * 点击储值卡
         */
        void onCrmStorePayClick();

        void onOnlinePayClick();

        void onTradeRecordClick();

        /**
         * 服务员助手是否展示
         */
        boolean isWaiterViewShown();
    }

    interface CheckoutView extends OrderContract.OrderView<CheckoutPresenter> {
        void jumpToTablePage();
        void jumpToTablePage(boolean animation);
        /**
         * 展示核销弹框
         */
        void showPadVerifyDialog();

        void updateMemberInfo(String memberInfo);

        void showCustomView(boolean show);

        /**
         * 展示服务员助手
         */
        void showWaiterView(boolean show, boolean callFinish);

    }

}
