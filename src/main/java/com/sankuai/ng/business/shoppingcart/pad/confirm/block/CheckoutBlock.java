/*
 * Shows the bill summary with the amount to pay and any reduction, plus add-dish and confirm
 * buttons. isValid always returns true, so every setData call keeps the layout visible and runs
 * bindCheckout. Confirm runs the order-flow service's check on the host's order and, when it
 * passes, places the order directly or, in waiter mode, only after the verify dialog reports a
 * pass.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CheckoutVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CheckoutBlock extends BaseConfirmBlock<CheckoutVO> implements View.OnClickListener {
    // 账单汇总
    private LinearLayout mCheckoutLayout;
    private TextView mAddDishButton;
    private TextView mConfirmButton;

    private TextView mAmountText;
    private TextView mReductionText;


    @Override
    protected boolean shouldHide(CheckoutVO data) {
        // 账单汇总始终展示
        return isValid(data);
    }

    @Override
    protected void onHidden(CheckoutVO data) {
        bindCheckout(data);
    }

    @Override
    public void bindViews(@NonNull OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        mCheckoutLayout = findView(R.id.ll_checkout);

        mAddDishButton = findView(R.id.btn_add_dish);
        // Shares its id with DishConfirmBlock's confirm button, which also sets this button's
        // enabled state.
        mConfirmButton = findView(R.id.btn_confirm);

        mAmountText = findView(R.id.tv_checkout_amount);
        mReductionText = findView(R.id.tv_checkout_reduction);
        mAddDishButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
    }

    protected boolean isValid(CheckoutVO data) {
        return true;
    }

    @Override
    protected void setVisible(boolean visible) {
        // The argument is ignored; the summary layout is made visible in every case.
        mCheckoutLayout.setVisibility(View.VISIBLE);
    }

    protected void bindCheckout(final CheckoutVO data) {
        Logger2.info(mTag, "data.actualPrice=" + data.actualPrice);
        // A negative actual price shows the zero-amount string instead of a negative figure.
        if (data.actualPrice < 0) {
            mAmountText.setText(R.string.shopping_pad_order_zero_yuan);
        } else {
            mAmountText.setText(MoneyUtils.format(data.actualPrice));
        }
        // The reduction is the list price minus the actual price, e.g. price 5000 and actualPrice
        // 4200 give 800, formatted into the tip; equal prices hide the tip. With price 1000 and
        // actualPrice -200 the amount reads zero while the tip shows 1200.
        long reduce = data.price - data.actualPrice;
        if (data.price != data.actualPrice) {
            String pos = MoneyUtils.format(reduce);
            mReductionText.setVisibility(View.VISIBLE);
            mReductionText.setText(ResourceUtils.getString(R.string.shopping_pad_order_reduction_tip2, pos));
        } else {
            mReductionText.setVisibility(View.GONE);
        }

        // Enabling depends only on hasToOrderedDish, independent of the amounts above.
        mConfirmButton.setEnabled(data.hasToOrderedDish);
    }

    /**
     * 点击加菜，结束当前页面
     */
    private void navigateToAddDish() {
        Logger2.info(mTag, "点击加菜");
        FragmentActivity activity = mFragment.getActivity();
        if (activity != null) {
            // Finishing the activity is the whole add-dish action; no result is set.
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_add_dish) {
            navigateToAddDish();
        } else if (viewId == R.id.btn_confirm) {
            submitOrder();
        }
    }

    private void submitOrder() {
        Logger2.info(mTag, "点击下单");
        // handleSubmitResult receives each Boolean the Consumer gets from the check; the
        // Disposable is handed to the host so it is tracked with the presenter's other work.
        Disposable disposable = ServiceLocator.getService(IOrderFlowService.class)
                .checkoutOrder(getHost().getOrder())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean submitable) throws Exception {
                        handleSubmitResult(submitable);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.error(mTag, "下单检查失败", throwable);
                    }
                });
        getHost().addDisposable(disposable);
    }

    private void handleSubmitResult(Boolean submitable) throws Exception {
        // false means the check did not pass; only a warning is logged and no order is placed.
        if (!submitable) {
            Logger2.warn("提单页下单时，做法&加料管控检查不通过");
        } else if (PadWaiterModeManager.getInstance().isWaiterMode()) {
            // In waiter mode the verify dialog must report a pass before placeOrder; without an
            // activity, or on a failed or dismissed verify, nothing happens.
            if (mFragment.getActivity() != null) {
                PadVerifyDialogHelper.showVerifyDialog(mFragment.getActivity(), true, new PadVerifyDialogFragment.VerifyResultListener() {
                    @Override
                    public void onVerifyResult(boolean isPass) {
                        if (isPass) {
                            getHost().placeOrder();
                        }
                    }

                    @Override
                    public void onDismissed(DialogInterface dialog) {

                    }
                });
            }
        } else {
            // Outside waiter mode a passed check places the order at once.
            getHost().placeOrder();
        }
    }
}
