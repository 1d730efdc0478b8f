/*
 * Chains the checks that come before paying: each step starts through runNext, and each step's
 * success callback starts the next one. The order is pay permission, the mandatory campaign check,
 * an optional goods status check, the money check, the pay check step built by the subclass, and a
 * campaign validity check. That last check ends in proceedToPay or onCashOnly. A pending order
 * change stops the chain before it starts. Dialogs and failures from the inner steps are passed on
 * to the PaymentCheckCallback given at construction.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.Interactor.CheckPayCampaignInteractor;
import com.sankuai.ng.checkout.Interactor.base.InteractorContract;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.OrderChangeChecker;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.permission.Permissions;

/**
 * 结账流程编排：收款流程相关检查
 */
public abstract class PaymentCheckInteractor extends ModeAwareCheckoutInteractor {

    /**
     * Receives the passed-on dialogs, failures and the cash-only outcome, and supplies the
     * keep-amount flag.
     */
    private PaymentCheckCallback callback;

    private TableTO table;

    public PaymentCheckInteractor(TableTO table, PaymentCheckCallback callback) {
        this.callback = callback;
        this.table = table;
        setCallback(this.callback);
    }

    @Override
    protected void onRun() {
        // With an order change pending, only a notice dialog with a null callback is shown and no
        // further step starts.
        if (OrderChangeChecker.hasOrderChange()) {
            String msg = "仅现金支付金额≥超付金额时支持找零，请撤销超收的支付金额";
            callback.showDialog("", msg, "", "我知道了", null);
        } else {
            // The chain continues only from onGranted; no other permission outcome is handled
            // here.
            checkPayPermission(new PermissionCheckInteractor.PermissionCallback() {
                @Override
                public void onGranted() {
                    PaymentCheckInteractor.this.checkDiscountCampaign();
                }
            });
        }
    }

    protected void checkPayPermission(PermissionCheckInteractor.PermissionCallback callback) {
        runNext(new PermissionCheckInteractor(Permissions.Pay.PAY, callback));
    }

    protected void checkDiscountCampaign() {
        // This step runs again when the user cancels the campaign validity dialog, so the chain
        // repeats from here.
        runNext(new MandatoryInteractor(new MandatoryInteractor.MandatoryCallback() {
            @Override
            public void onPassed() {
                PaymentCheckInteractor.this.checkPayRestrictions();
            }
        }));
    }

    protected void checkPayRestrictions() {
        checkCashOnlyRule();
    }

    protected void checkCashOnlyRule() {
        // The subclass decides whether unfinished goods are checked. Choosing to go back in that
        // dialog calls the empty onProceed, and no further step starts.
        if (needsCampaignCheck()) {
            runNext(new GoodsCheckInteractor(new GoodsCheckInteractor.GoodsCheckCallback() {
                @Override
                public void onProceed() {}

                @Override
                public void onComplete() {
                    PaymentCheckInteractor.this.startCashCheck();
                }

                @Override
                public void showDialog(String title, String content, String firstBtnText, String secondBtnText, ChangeDialogCallback.PayDetailCallback callback) {
                    PaymentCheckInteractor.this.callback.showDialog(title, content, firstBtnText, secondBtnText, callback);

                }
            }));
        } else {
            startCashCheck();
        }
    }

    protected void startCashCheck() {
        // The keep-amount setting read from the callback becomes the money check flag. When it is
        // false, the chain stops with the cannot-checkout message passed to onFailed.
        runNext(new CheckMoneyInteractor(callback.isKeepAmountEnabled(), new CheckMoneyInteractor.CheckMoneyCallback() {
            @Override
            public void onFailed(String tip) {
                PaymentCheckInteractor.this.callback.onFailed(tip);
            }

            @Override
            public void onComplete() {
                PaymentCheckInteractor.this.checkCashPayment();
            }

            @Override
            public void showDialog(String title, String content, String firstBtnText, String secondBtnText, ChangeDialogCallback.PayDetailCallback callback) {
                PaymentCheckInteractor.this.callback.showDialog(title, content, firstBtnText, secondBtnText, callback);

            }
        }));
    }

    protected void checkCashPayment() {
        // The subclass builds the callback for this step, and it must call onDone for the chain to
        // go on.
        runNext(new MobileCheckPayBeforeCheckoutInteractor(createCheckStep(new ActionCallback() {
            @Override
            public void onDone() {
                PaymentCheckInteractor.this.checkCampaignUseless();
            }
        })));
    }

    /**
     * 检查优惠活动是否失效
     */
    protected void checkCampaignUseless() {
        // Dine-in orders skip the campaign validity check and go straight to payment.
        if (orderFacade.isDineIn()) {
            proceedToPay();
            return;
        }
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);

        // The dialog cancels directly only when the mode is enabled and direct cancel is
        // supported. The same flag also picks the left button text.
        boolean cancelDirectly = appModeService != null && appModeService.isCheckoutAllowed() && appModeService.isCancelCampaignAllowed();
        CheckCampaignTimeoutParam.Builder builder = new CheckCampaignTimeoutParam.Builder();
        builder.setTitle(ResourceUtils.getString(R.string.ck_campaign_useless_title))
                .setSubTitle(ResourceUtils.getString(R.string.ck_campaign_stop_subtitle))
                .setOrder(getOrder())
                .setCancelDirectly(cancelDirectly)
                .setLeftButtonText(cancelDirectly ? ResourceUtils.getString(R.string.nw_ck_i_know) : ResourceUtils.getString(R.string.ck_campaign_use_continue))
                .setRightButtonText(ResourceUtils.getString(R.string.ck_campaign_cancel));
        runNext(new CheckPayCampaignInteractor(builder, false, new CheckPayCampaignInteractor.CheckPayCampaignListener() {
            @Override
            public void onCampaignResult(boolean b) {
                // A true result goes on to payment; a false result ends in onCashOnly.
                if (b) {
                    PaymentCheckInteractor.this.proceedToPay();
                } else {
                    PaymentCheckInteractor.this.callback.onCashOnly();
                }
            }

            @Override
            public void onCampaignError(ApiException e) {
                PaymentCheckInteractor.this.callback.onFailed(e.getErrorMsg());
            }

            @Override
            public void onCampaignCancelled() {
                PaymentCheckInteractor.this.checkDiscountCampaign();
            }
        }));
    }

    @Override
    protected String getTag() {
        return null;
    }

    /**
     * Builds the callback for the pay check step. The ActionCallback it receives resumes the
     * chain.
     */
    public abstract MobileCheckPayBeforeCheckoutInteractor.PayCheckCallback createCheckStep(ActionCallback callback);

    protected abstract void onKeepAmountChanged(boolean keepAmount);

    protected abstract void proceedToPay();

    protected abstract boolean needsCampaignCheck();

    public interface ActionCallback {
        void onDone();
    }

    public interface PaymentCheckCallback extends InteractorContract.Callback, ChangeDialogCallback {

        Order getOrder();

        /**
         * 展示信息
         * @param message
         */
        void showMessage(String message);

        boolean isKeepAmountEnabled();

        void onCashOnly();

        boolean isMemberPay();
    }
}
