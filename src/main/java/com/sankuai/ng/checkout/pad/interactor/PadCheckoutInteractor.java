/*
 * Runs the pad-side checks that stand between a checkout request and loading the payment
 * configuration. The base class enters through showCannotCheckout. That starts a chain of gates:
 * app mode, unsupported pays, unfinished payments or refunds, a payment config, an order,
 * member-privilege rules, the pay switch, and then either the campaign-timeout check or a direct
 * config load. Every gate that blocks shows a dialog through the view, or simply returns, and
 * nothing further runs. The last step subscribes to RepeatPayHelper's QR-code lock with a
 * PayConfigConsumer, which calls back into handlePayConfigResult and hands the config to the view
 * only when the lock result is true.
 */
package com.sankuai.ng.checkout.pad.interactor;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.checkout.Interactor.CheckPayCampaignInteractor;
import com.sankuai.ng.checkout.mobile.interactor.CheckMoneyInteractor;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.mobile.util.MemberCalculateUtils;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.pay.sdk.bean.PayingAndRefundingBean;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public class PadCheckoutInteractor extends CheckMoneyInteractor {

    /**
     * Used only as the context for the QR-code lock subscription.
     */
    FragmentActivity activity;
    /**
     * Looked up once here. If it is null, checkAppMode makes the whole chain do nothing.
     */
    IAppModeService appModeService;
    /**
     * Kept with its narrower CheckoutView type, because the superclass only receives it as a
     * CheckMoneyCallback.
     */
    CheckoutView view;

    public PadCheckoutInteractor(boolean showProgress, FragmentActivity activity, CheckoutView view) {
        super(showProgress,view);
        this.view = view;
        this.activity = activity;
        appModeService = ServiceLocator.getService(IAppModeService.class);
    }

    @Override
    protected void showCannotCheckout() {
        checkAppMode(appModeService);
    }

    /**
     * 检查应用模式
     */
    private void checkAppMode(IAppModeService appModeService) {
        // A missing service or disabled checkout ends the flow silently, with no dialog.
        if (appModeService != null && appModeService.isCheckoutAllowed()) {
            // Short-circuit order means only one dialog appears. When an unsupported pay is found,
            // unfinished payments are not even counted.
            if ((!hasUnsupportedPay()) && (!hasUnfinishedPayment())) {
                checkMemberPrivilege();
            }
        }
    }

    @Override
    protected void finishCheckout() {
        // When an unsupported pay exists, hasUnsupportedPay has already shown its dialog, and the
        // base finish step is skipped.
        if (!hasUnsupportedPay()) {
            super.finishCheckout();
        }
    }

    /**
     * 未完成的支付或退款
     * @return true 有未完成支付或退款
     */
    private boolean hasUnfinishedPayment(){
        PayingAndRefundingBean payingAndRefundingBean=getPayingAndRefunding();
        if (payingAndRefundingBean!=null){
            // Each total is the "other" list size plus the scan list size. For example, 1 other
            // paying plus 2 scan paying gives 3, and the title reads "有3笔未完成的支付…".
            int unfinishedPayNum=payingAndRefundingBean.getOtherPayingListSize();
            if (!CollectionUtils2.isEmpty(payingAndRefundingBean.getScanPayingList())){
                unfinishedPayNum += payingAndRefundingBean.getScanPayingList().size();
            }
            int unfinishedrefundNum= payingAndRefundingBean.getOtherRefundingListSize();
            if (!CollectionUtils2.isEmpty(payingAndRefundingBean.getScanRefundingList())){
                unfinishedrefundNum += payingAndRefundingBean.getScanRefundingList().size();
            }
            // Pending payments take priority. When both payments and refunds are pending, only the
            // payment dialog is shown.
            if (unfinishedPayNum>0) {
                String cannotCheckoutTitle=String.format("有%s笔未完成的支付，请处理后再结账",unfinishedPayNum);
                String cannotCheckoutSub = "点击“查询支付结果”按钮，重新获取支付结果或请到收银机上处理";
                view.showDialog(cannotCheckoutTitle, cannotCheckoutSub, null, ResourceUtils.getString(R.string.nw_member_ok), null);
                return true;
            }else if (unfinishedrefundNum>0){
                String cannotCheckoutTitle=String.format("有%s笔未完成的退款，请处理后再结账",unfinishedrefundNum);
                view.showDialog(cannotCheckoutTitle, null, null, ResourceUtils.getString(R.string.nw_member_ok), null);
                return true;
            }
        }
        return false;
    }
    /**
     * 不支持的支付形式
     *
     * @return true 有不支持的支付
     */
    private boolean hasUnsupportedPay() {
        boolean hasUnsupported = false;
        // Only the single pay returned by the helper is named in the dialog, even if several are
        // unsupported.
        OrderPay unsupportedPay = MobilePayTypeHelper.findUnsupportedPay(getOrder());
        if (unsupportedPay != null) {
            String payTypeName;
            int type = unsupportedPay.getPayDetailType();
            // Detail types accepted by isDouyinCardDetailType are shown under the DOUYIN_CARD enum
            // name instead of the pay's own type name.
            payTypeName = PayHelper.isDouyinCardDetail(PayDetailTypeEnum.getByType(type)) ?
                    PayDetailTypeEnum.DOUYIN_CARD.getName() : unsupportedPay.getPayTypeName();

            view.showDialog(null, ResourceUtils.getString(R.string.nw_checkout_unsupport_pay, payTypeName), null, ResourceUtils.getString(R.string.nw_member_ok),
                    null);
            hasUnsupported = true;
        }
        return hasUnsupported;
    }


    private void loadPayConfig(final PaymentConfig payConfig) {
        // The loading indicator is shown before subscribing, and handlePayConfigResult dismisses
        // it.
        view.showLoading("加载中...");
        // The consumer routes the lock result back into handlePayConfigResult with the same
        // payConfig.
        RepeatPayHelper.subscribeQrCodeLock(activity, new PayConfigConsumer(this,payConfig));
    }

    /**
     * Package-private so that PayConfigConsumer can call it. The loading indicator is dismissed
     * for either result. A false lock ends the flow with no further dialog. Because locked is
     * unboxed, it must be non-null.
     */
    void handlePayConfigResult(PaymentConfig payConfig,Boolean locked) throws Exception {
        view.dismissLoading("");
        if (locked) {
            view.onPayConfigLoaded(payConfig);
        }
    }

    private void showCampaignTimeout(final PaymentConfig payConfig) {
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        // Campaigns are cancelled directly only when both cancelling is allowed and checkout is
        // enabled. That same flag also picks the left button text.
        boolean disableCampaign = appModeService != null && appModeService.isCancelCampaignAllowed() && appModeService.isCheckoutAllowed();

        CheckCampaignTimeoutParam.Builder timeoutParamBuilder = new CheckCampaignTimeoutParam.Builder();
        timeoutParamBuilder
                .setTitle(ResourceUtils.getString(R.string.ck_campaign_useless_title))
                .setSubTitle(ResourceUtils.getString(R.string.ck_campaign_stop_subtitle))
                .setOrder(getOrder())
                .setCancelDirectly(disableCampaign)
                .setLeftButtonText(disableCampaign ? ResourceUtils.getString(R.string.nw_ck_i_know) : ResourceUtils.getString(R.string.ck_campaign_use_continue))
                .setRightButtonText(ResourceUtils.getString(R.string.ck_campaign_cancel));

        CheckPayCampaignInteractor checkPayCampaignInteractor = new CheckPayCampaignInteractor(timeoutParamBuilder, false,
                new CheckPayCampaignInteractor.CheckPayCampaignListener() {
                    @Override
                    public void onCampaignResult(boolean allowContinue) {
                        // When allowContinue is false the flow stops, and onPayConfigLoaded is
                        // never reached.
                        if (allowContinue) {
                            loadPayConfig(payConfig);
                        }
                    }

                    @Override
                    public void onCampaignError(ApiException exception) {

                    }

                    @Override
                    public void onCampaignCancelled() {
                        // A cancelled campaign still continues to load the payment config.
                        loadPayConfig(payConfig);
                    }
                });
        // runNext is inherited from the base interactor, and it runs the campaign check.
        runNext(checkPayCampaignInteractor);
    }

    private void checkMemberPrivilege() {
        // A null config means pay is not set up. The user sees the unregistered dialog and the
        // flow stops, so proceedCheckout always receives a non-null config.
        PaymentConfig payConfig = PayHelper.findEnabledScanPayConfig(false);
        if (payConfig == null) {
            String title = ResourceUtils.getString(R.string.nw_pad_order_checkout_cscanb_unregister_title);
            String content = ResourceUtils.getString(R.string.nw_pad_order_checkout_cscanb_unregister_tips);
            String subtitle = ResourceUtils.getString(R.string.na_dialog_ok);
            view.showDialog(title, content, null, subtitle, null);
            return;
        }
        // Without an order the flow ends silently.
        if (getOrder() == null) {
            return;
        }

        // The flag stays true unless a member rule below blocks checkout with a dialog.
        boolean flag = true;
        final CashierSelfService cashierSelfService = ServiceLocator.getService(ICkMobileSelfService.class);

        // Member rules apply only when the service exists and member calculation is enabled.
        // Otherwise checkout proceeds directly.
        if (cashierSelfService != null && DealOperations.getInstance().isMemberCalculateEnabled()) {
            // Terminal type 1 blocks when the order has a member pay but only part of it is member
            // pay. Type 2 blocks when member discounts exist but none is applied. Any other value
            // applies no member rule.
            switch (cashierSelfService.getCount()) {
                case 1:
                    com.sankuai.sjst.rms.ls.order.bo.Order order = ((OrderTO) OrderConverter.getInstance().to(getOrder())).order;
                    if (MemberCalculateUtils.getMemberPayTotal(order) > 0
                            && MemberCalculateUtils.hasNonMemberPay(order)) {
                        flag = false;

                        view.showDialog(null, ResourceUtils.getString(R.string.nw_order_member_part_content), null,
                                ResourceUtils.getString(R.string.nw_ck_i_know), null);

                        Logger2.e(getTag(), "[整单使用余额和积分消费时，才能使用会员权益] 中断结账");
                    }
                    break;

                case 2:
                    if (!cashierSelfService.isMemberDiscountable(getOrder())
                            && !CollectionUtils2.isEmpty(cashierSelfService.getDiscounts2(getOrder()))) {
                        flag = false;
                        String subtitle = ResourceUtils.getString(R.string.ck_pad_call_waiter);
                        String title = ResourceUtils.getString(R.string.nw_order_member_title);
                        String content = ResourceUtils.getString(R.string.nw_order_member_part_content);
                        view.showDialog(title, content, null, subtitle, null);
                    }
                    break;


                default:
                    break;
            }
        }

        if (flag) {
            proceedCheckout(payConfig);
        }
    }

    private void proceedCheckout(@NonNull PaymentConfig payConfig) {
        //支付开通的情况下，才弹后续的对话框
        if (!PayHelper.hasEnabledScanPay(false)) {
            return;
        }

        // An order with no campaigns has none to check and skips the timeout dialog.
        if (CollectionUtils2.isEmpty(getOrder().getCampaignList())) {
            loadPayConfig(payConfig);
        } else {
            showCampaignTimeout(payConfig);
        }
    }

    /**
     * The view receives the loaded config and controls the loading indicator. Dialogs come through
     * the inherited CheckMoneyCallback.
     */
    interface CheckoutView extends CheckMoneyInteractor.CheckMoneyCallback {

        void onPayConfigLoaded(PaymentConfig key);

        void showLoading(String loading);

        void dismissLoading(String message);
    }

}
