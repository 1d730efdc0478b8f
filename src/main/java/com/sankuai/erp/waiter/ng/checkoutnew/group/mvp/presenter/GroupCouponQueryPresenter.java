/*
 * Looks up a scanned coupon code through the group-coupon service held by GroupPurchaseManager and
 * routes the outcome to the query view. queryCoupon checks that a service and an order exist,
 * shows loading, and subscribes two consumer objects that call back into onQuerySuccess or
 * onQueryError with the request start time. Success stores the coupon info on the manager and
 * opens the consume page. Errors are sorted into verification, network, API and other cases, each
 * shown differently and logged with elapsed time. The service reads oddment settings through the
 * anonymous OddmentConfig built in the constructor.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import android.annotation.SuppressLint;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.group.GroupPurchaseManager;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract.GroupCouponQueryContract;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.net.interceptor.NetworkExceptionInterceptor;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.sdk.groupcoupon.exception.CouponVerifyException;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceImpl;
import com.sankuai.ng.sdk.groupcoupon.util.CouponAssistUtil;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;

/**
 * 功能描述：团购券查询 mvp presenter 层
 *
 */

public class GroupCouponQueryPresenter extends BasePresenter<GroupCouponQueryContract.QueryView> implements GroupCouponQueryContract.QueryPresenter {
    /**
     * Handed to queryGroupCoupon so the service can read the oddment type and payment type; both
     * getters go through one cached OddmentTO, so the configuration is read at most once per
     * presenter.
     */
    private GroupCouponContract.OddmentConfig couponService;

    public GroupCouponQueryPresenter() {
        this.couponService = new GroupCouponContract.OddmentConfig() {

            private OddmentTO cachedOddment;

            @Override
            public int getAutoOddmentType() {
                return loadOddment().getType();
            }

            @Override
            public int getAutoOddmentPayType() {
                return loadOddment().getPaymentType();
            }

            // Starts from the defaults OddmentPayTypeEnum.ALL and OddmentEnum.NO_HANDLE, then
            // swaps in the configured OddmentTO when both the business settings and their oddment
            // are present. Whatever is chosen is cached, defaults included, so a setting that
            // appears later is not seen by this presenter.
            private OddmentTO loadOddment() {
                if (cachedOddment != null) {
                    return cachedOddment;
                }
                cachedOddment = new OddmentTO();
                cachedOddment.setPaymentType(OddmentPayTypeEnum.ALL.getCode());
                cachedOddment.setType(OddmentEnum.NO_HANDLE.getCode());
                CommonBusinessSettingTO ribs = ConfigCenter2.getInstance().getBusinessSettingConfig();
                if (ribs == null) {
                    return cachedOddment;
                }
                OddmentTO oddment = ribs.getOddment();
                if (ribs.getOddment() != null) {
                    cachedOddment = oddment;
                }
                return cachedOddment;
            }

        };
    }

    @SuppressLint("CheckResult")
    @Override
    public void queryCoupon(String decodeStr, int codeType) {
        // This local variable shadows the field: it is the service that runs the query, while the
        // field is the oddment source passed into that query.
        GroupCouponServiceImpl couponService = GroupPurchaseManager.getInstance().getService();
        // Without a service or a current order the query cannot run, so the view is sent back to
        // checkout and no loading indicator is shown.
        if (couponService == null || GroupPurchaseManager.getInstance().getOrder() == null) {
            getView().shortToast(R.string.nw_checkout_group_error);
            getView().jumpToCheckoutPage();
            LoganLogger.info("GroupPurchase", "团购-团购服务SDK异常：couponService == null");
            return;
        }
        LoganLogger.info("GroupPurchase", "团购-查询团购券信息：code=" + decodeStr);
        getView().showLoading();
        // Captured before subscribing so that either consumer can report elapsed time to
        // BusinessMonitor.
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // The subscription is registered through addDisposable; the loading shown above is
        // dismissed by whichever callback fires.
        addDisposable(couponService.queryGroupCoupon(decodeStr, codeType, this.couponService)
                .compose(ApiObservableTransformers.observableTransformer())
                .subscribe(new QuerySuccessConsumer(this, startTime), new QueryErrorConsumer(this, startTime)));
    }

    /**
     * Stores the coupon info on GroupPurchaseManager before asking the view to open the consume
     * page, then logs success with the order id and elapsed time.
     */
    public final void onQuerySuccess(long startTime, GroupCouponInfo couponInfo) throws Exception {
        getView().dismissLoading();
        GroupPurchaseManager.getInstance().setCouponInfo(couponInfo);
        getView().jumpToGroupPurchaseConsume();

        LoganLogger.info("GroupPurchase", "团购-获取券信息成功,跳转核销页");
        BusinessMonitor.logGroupCoupon("团购-团购券查询-查询成功",
                GroupPurchaseManager.getInstance().getOrder().getOrderId(), "查询团购券成功", "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    public final void onQueryError(long startTime, Throwable throwable) throws Exception {
        getView().dismissLoading();
        LoganLogger.e("GroupPurchase", "团购券信息错误", throwable);
        // Checks run in this order: a CouponVerifyException cause, then a NetworkException cause,
        // then the throwable itself being an ApiException. For example, an ApiException wrapping a
        // NetworkException shows the network warning, not its own error message.
        if (throwable.getCause() != null && throwable.getCause() instanceof CouponVerifyException) {
            showVerifyErrorDialog((CouponVerifyException) throwable.getCause());
            BusinessMonitor.logGroupCouponError("团购-团购券查询-查询出现错误",
                    GroupPurchaseManager.getInstance().getOrder().getOrderId(), "查询团购券-团购券校验错误",
                    BusinessMonitor.elapsedSince(startTime), throwable.getCause());
        } else if (throwable.getCause() instanceof NetworkExceptionInterceptor.NetworkException) {
            getView().showMessageDialog(AppUtils.getString(R.string.nw_common_title), AppUtils.getString(R.string.nw_warning_network_invalid));
            BusinessMonitor.logGroupCouponError("团购-团购券查询-查询出现错误",
                    GroupPurchaseManager.getInstance().getOrder().getOrderId(), "查询团购券-网络错误",
                    BusinessMonitor.elapsedSince(startTime), throwable);
        } else if (throwable instanceof ApiException) {
            getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use),
                    ((ApiException) throwable).getErrorMsg());
            BusinessMonitor.logGroupCouponError("团购-团购券查询-查询出现错误",
                    GroupPurchaseManager.getInstance().getOrder().getOrderId(), "查询团购券-ApiException",
                    BusinessMonitor.elapsedSince(startTime), throwable);
        } else {
            // Any other failure is shown only as a short toast of the throwable's message.
            getView().shortToast(throwable.getMessage());
            BusinessMonitor.logGroupCouponError("团购-团购券查询-查询出现错误",
                    GroupPurchaseManager.getInstance().getOrder().getOrderId(), "查询团购券-其他未知异常",
                    BusinessMonitor.elapsedSince(startTime), throwable);
        }
    }

    /**
     * Picks the dialog title and text from the verification error code; code 1 and any code not
     * matched below show the same deal-info error text.
     */
    private void showVerifyErrorDialog(CouponVerifyException e) {
        if (1 == e.mVerifyErrorCode) {
            getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use),
                    AppUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
        } else if (3 == e.mVerifyErrorCode) {
            getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use),
                    AppUtils.getString(R.string.nw_checkout_group_error_deal_info_tips));
        } else if (2 == e.mVerifyErrorCode) {
            getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_no_dish),
                    AppUtils.getString(R.string.nw_checkout_group_error_no_dish_tips));
        } else if (4 == e.mVerifyErrorCode) {
            // Code 4 builds its message from the coupon info carried by the exception. When that
            // info or its couponPayNum is absent, it falls back to the generic deal-info error.
            if (e.mGroupCouponInfo == null || e.mGroupCouponInfo.couponPayNum == null) {
                getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use),
                        AppUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
                return;
            }
            String message;
            // With no goods list the message is only the rule description; otherwise the joined
            // goods names follow it on a new line.
            if (CollectionUtils2.isEmpty(e.mGroupCouponInfo.couponPayNum.goodsList)) {
                message = CouponAssistUtil.getRuleDescription(e.mGroupCouponInfo);
            } else {
                String ruleDescription = CouponAssistUtil.getRuleDescription(e.mGroupCouponInfo);
                String goodsNames = CouponAssistUtil.joinGoodsNames(e.mGroupCouponInfo.couponPayNum.goodsList);
                message = ruleDescription + "\n" + goodsNames;
            }
            getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_order_cannot_use), message);
        } else {
            getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use),
                    AppUtils.getString(R.string.nw_checkout_group_error_deal_info_error));
        }
    }

}
