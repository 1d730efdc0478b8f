/*
 * Presenter for looking up a group coupon, either before payment or after it.
 * loadGroupPurchaseCouponInfo checks a business config flag. When the flag is off it shows a
 * maintenance dialog that leads back to checkout; when it is on it queries the coupon through the
 * KMP GroupCouponService held by GroupCouponManager. On success, the coupon info and the shared
 * CouponService fields are stored on the manager before the consume page is opened. Failures end
 * in dialogs, toasts or before-pay hooks, with handleVerifyError mapping verify error codes to
 * messages, and most outcomes are reported with the time elapsed since the query began.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.meituan.android.time.ServerTime;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.group.GroupCouponManager;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupPayContract;
import com.sankuai.ng.checkout.mobile.util.PadCheckoutController;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.kmp.groupcoupon.callback.GroupCouponCallback;
import com.sankuai.ng.kmp.groupcoupon.exception.CouponVerifyException;
import com.sankuai.ng.kmp.groupcoupon.service.GroupCouponService;
import com.sankuai.ng.kmp.groupcoupon.utils.CouponAssistUtil;
import com.sankuai.ng.sdk.groupcoupon.service.CouponService;
import com.sankuai.ng.sdk.groupcoupon.service.CouponServiceCallbacks;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;

import java.util.Collection;
import java.util.List;

public class GroupCouponPayPresenter extends BasePresenter<GroupPayContract.GroupPayView> implements GroupPayContract.GroupPayPresenter {

    /**
     * Only onMemberClick reads this flag and only setEnabled writes it; no other logic in this
     * class consults it.
     */
    private boolean enabled;

    private static final String TAG_GROUP_PAY = "GROUP_PAY";
    private static final String TAG_GROUP_PAY_KMP = "GROUP_PAY_KMP";

    /**
     * A single provider instance, assigned to the CouponService on every successful query, so
     * consecutive queries give the service the same object.
     */
    private CouponServiceCallbacks.CouponCountProvider couponListener = new DefaultCouponListener();

    /**
     * The second argument ends up in CouponService.couponType on success. When enableKmpGroupon is
     * off, no query is made, and the dialog callback navigates to checkout whatever choice string
     * it receives.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadGroupPurchaseCouponInfo(String couponCode, int payMethod, boolean beforePay) {
        if (HornConfigCenter.getInstance().businessConfig.enableKmpGroupon) {
            Logger2.info(TAG_GROUP_PAY_KMP, "[loadGroupPurchaseCouponInfo] 使用KMP逻辑");
            prepare("");
            queryKmpCoupon(couponCode, payMethod, beforePay);
        } else {
            getView().showCommonDialog("", "当前验券功能正在维护，可先去POS端进行验券", "", "", new ChangeDialogCallback.ChangeChoiceCallback() {
                @Override
                public void onChoice(String s) {
                    getView().jumpToCheckoutPage();
                }
            });
        }
    }

    /**
     * Precondition: both the KMP service and GroupCouponManager's order must be present. If either
     * is missing, a toast is shown and the view returns to checkout without showing loading. The
     * callbacks later read getOrder5() again for reporting and rely on this check.
     */
    private void queryKmpCoupon(@NonNull String couponCode, int payMethod, boolean beforePay) {

        GroupCouponService groupCouponService = GroupCouponManager.getInstance().getKmpGroupCouponService();
        if (groupCouponService == null || GroupCouponManager.getInstance().getOrder5() == null) {
            ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_group_error));
            getView().jumpToCheckoutPage();
            Logger2.info(TAG_GROUP_PAY_KMP, "");
            return;
        }
        Logger2.info(TAG_GROUP_PAY_KMP, "" + couponCode);

        getView().showLoading();
        // Every report call below measures its elapsed time from this server-time stamp, so the
        // figures cover the round trip of this query.
        long startTime = ServerTime.currentTimeMillis();
        groupCouponService.queryCoupon(couponCode, beforePay, new GroupCouponCallback() {
            @Override
            public void onSuccess(@NonNull GroupCouponInfo groupCouponInfo) {

                // A coupon that passes isDouYinCoupon and has deal type 3 is rejected before
                // anything is stored. The manager therefore keeps its previous coupon info, the
                // consume page is not opened and no report is made.
                if (CouponPlatformEnum.isDouYinCoupon(groupCouponInfo.getCouponInfo().getCouponPlatform())
                        && groupCouponInfo.getCouponInfo().getDealType() == 3) {
                    getView().showCommonDialog("团购券不可用", "", "",
                            "", new ChangeDialogCallback.ChangeChoiceCallback() {
                                @Override
                                public void onChoice(String s) {
                                    getView().jumpToCheckoutPage();
                                }
                            });
                    return;
                }
                // The KMP result is converted into the SDK bean and stored on the manager, and the
                // shared CouponService is then configured. All of this happens before
                // jumpToGroupPurchaseConsume is called.
                com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo couponInfo = new com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo(groupCouponInfo);
                GroupCouponManager.getInstance().setCouponInfo(couponInfo);

                CouponService groupCouponService = GroupCouponManager.getInstance().getGroupCouponService();
                groupCouponService.couponType = payMethod;
                groupCouponService.payCountProvider = couponListener;
                // Only an after-pay lookup overwrites couponRequest with the coupon's pay numbers;
                // a before-pay lookup leaves whatever request the service already held.
                if (!beforePay) {
                    groupCouponService.couponRequest = couponInfo.couponPayNum;
                }
                getView().dismissLoading();
                getView().jumpToGroupPurchaseConsume();
                Logger2.info(TAG_GROUP_PAY_KMP, "");
                // The order was checked non-null before the query began; it is read again here,
                // when the callback runs.
                PadCheckoutController.reportSuccess("", GroupCouponManager.getInstance().getOrder5().getOrderId(), "查询团购券成功", "", PadCheckoutController.elapsedSince(startTime), 0);
            }

            // Generic failure: the title is a fixed resource string and the body is the callback's
            // msg, shown verbatim.
            @Override
            public void onFail(int code, @NonNull String msg) {
                Logger2.error(TAG_GROUP_PAY_KMP, "", msg);
                getView().dismissLoading();
                getView().showMessageDialog(ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use), msg);
                PadCheckoutController.reportFailure("", GroupCouponManager.getInstance().getOrder5().getOrderId(), "", PadCheckoutController.elapsedSince(startTime), new Error(msg));
            }

            @Override
            public void onCouponUnavailable(int code, @NonNull String msg) {
                Logger2.error(TAG_GROUP_PAY_KMP, "", msg);
                getView().dismissLoading();
                // startSpotAndShowRect is an empty default in GroupPayView, so only views that
                // override it do anything before the dialog is shown.
                getView().startSpotAndShowRect();
                getView().showMessageDialog("团购券不可用", msg);
                PadCheckoutController.reportFailure("", GroupCouponManager.getInstance().getOrder5().getOrderId(), "", PadCheckoutController.elapsedSince(startTime), new Error(msg));
            }

            @Override
            public void onVerifyError(@NonNull CouponVerifyException verifyException) {
                // Loading is dismissed first, then handleVerifyError chooses the message, and the
                // failure report follows whichever branch ran.
                getView().dismissLoading();
                Logger2.error(TAG_GROUP_PAY_KMP, "" + verifyException);
                handleVerifyError(verifyException, beforePay);
                PadCheckoutController.reportFailure("", GroupCouponManager.getInstance().getOrder5().getOrderId(), "", PadCheckoutController.elapsedSince(startTime), verifyException);
            }
        });
    }

    /**
     * Maps getVerifyErrorCode to a view action. Codes 1, 2, 3 and any unlisted code follow
     * beforePay, sending the title and content to handleBeforePayError instead of
     * showMessageDialog. Codes 4, 8 and 99 always use showMessageDialog, code 7 only shows a
     * toast, and code 6 acts only before payment.
     */
    private void handleVerifyError(CouponVerifyException verifyException, boolean beforePay) {
        if (1 == verifyException.getVerifyErrorCode()) {
            if (beforePay) {
                getView().handleBeforePayError(ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use), ResourceUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
            } else {
                getView().showMessageDialog(ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use), ResourceUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
            }
        } else if (3 == verifyException.getVerifyErrorCode()) {
            // The server-supplied title and message are used when non-empty, and each falls back
            // on its own. For example, an empty title with content "X" gives the cannot-use title
            // and "X".
            String showTitle = verifyException.getShowTitle();
            String showContent = verifyException.getVerifyErrorMessage();
            if (StringUtils2.isEmpty((CharSequence) showTitle)) {
                showTitle = ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use);
            }
            if (StringUtils2.isEmpty((CharSequence) showContent)) {
                showContent = ResourceUtils.getString(R.string.nw_checkout_group_error_deal_info_tips);
            }
            if (beforePay) {
                getView().handleBeforePayError(showTitle, showContent);
            } else {
                getView().showMessageDialog(showTitle, showContent);
            }
        } else if (2 == verifyException.getVerifyErrorCode()) {
            if (beforePay) {
                getView().handleBeforePayError(ResourceUtils.getString(R.string.nw_checkout_group_error_no_dish), ResourceUtils.getString(R.string.nw_checkout_group_error_no_dish_tips));
            } else {
                getView().showMessageDialog(ResourceUtils.getString(R.string.nw_checkout_group_error_no_dish), ResourceUtils.getString(R.string.nw_checkout_group_error_no_dish_tips));
            }
        } else if (7 == verifyException.getVerifyErrorCode()) {
            ToastUtils.show(verifyException.getShowTitle());
        } else if (4 == verifyException.getVerifyErrorCode()) {
            // Without coupon info or its pay numbers there are no goods to list, so the generic
            // deal-info error is shown and the method returns early.
            if (verifyException.getGroupCouponInfo() == null || verifyException.getGroupCouponInfo().getCouponPayNum() == null) {
                getView().showMessageDialog(ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use), ResourceUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
                return;
            }
            List goodsList = verifyException.getGroupCouponInfo().getCouponPayNum().getGoodsList();

            String showTitle = ResourceUtils.getString(R.string.nw_checkout_group_order_cannot_use);
            String showContent;
            // An empty goods list clears the title and shows a fixed setup hint. Otherwise the
            // content is the rule description, a newline, then the joined goods names, under the
            // cannot-use-for-order title.
            if (CollectionUtils2.isEmpty((Collection) goodsList)) {
                showTitle = "";
                showContent = "团购券未关联菜品，请到管家PC端设置（营销中心-团购管理）";
            } else {
                showContent = CouponAssistUtil.INSTANCE.getRuleDescription(verifyException.getGroupCouponInfo()) + "\n" + CouponAssistUtil.INSTANCE.joinGoodsNames(goodsList);
            }
            getView().showMessageDialog(showTitle, showContent);
        } else if (6 == verifyException.getVerifyErrorCode()) {
            // After payment, code 6 has no visible effect. Before payment it calls
            // handleBeforePayVoucherCoupon, whose interface default does nothing.
            if (beforePay) {
                getView().handleBeforePayVoucherCoupon();
            }
        } else if (8 == verifyException.getVerifyErrorCode()) {
            getView().showMessageDialog("团购券不可用", "该券在示例后台PC设置的类型不是次卡，请修改后核销");
        } else if (verifyException.getVerifyErrorCode() == 99) {
            // The content is empty, so only the exception's show title is displayed.
            getView().showMessageDialog(verifyException.getShowTitle(), "");
        } else {
            // Fallback for every code not matched above; it shows the same messages as code 1.
            if (beforePay) {
                getView().handleBeforePayError(ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use), ResourceUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
            } else {
                getView().showMessageDialog(ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use), ResourceUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
            }
        }
    }

    /**
     * Returns the value last passed to setEnabled, or false if it was never called.
     */
    public boolean onMemberClick() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
