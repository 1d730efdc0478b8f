/*
 * Drives the bottom bar of the checkout screen: a notice strip, a one-time scroll-down hint, the
 * payable amount with its info or an overpay message, and the checkout button. A presenter sets
 * these through the CheckoutInfoContract.CheckoutInfoView methods, and refreshCheckout puts
 * everything back into a disabled placeholder state. Button taps are forwarded to the host's
 * CheckoutClickListener. Two flags limit the scroll-down hint to a single showing per view
 * instance.
 */
package com.sankuai.ng.checkout.pad.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.pad.contract.CheckoutInfoContract;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

/**
 * Description:底部UI view，包含结账信息提示，结账状态
 *
 */

public class BottomCardView extends RelativeLayout implements CheckoutInfoContract.CheckoutInfoView {
    private static final String TAG = "AccountCardView";

    private LinearLayout noticeLayout,noticeScrollDown,checkoutPayInfo;
    private TextView checkoutAmount,notice,checkoutInfo,checkoutOverPay,checkoutButton;
    // 是否正在展示下滑点菜提示
    private boolean scrollDownVisible = false;
    // 下滑点菜提示是否已经展示过，只展示一次
    private boolean scrollDownTipShown = false;

    /**
     * May be null, and button taps are then ignored.
     */
    private CheckoutClickListener viewListener;

    public BottomCardView(Context context) {
        this(context, null);
    }

    public BottomCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setViewListener(CheckoutClickListener listener) {
        viewListener = listener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ck_checkout_bottom_card, this);
        noticeScrollDown = findViewById(R.id.ll_notice_scroll_down);
        noticeLayout = findViewById(R.id.ll_notice);
        notice=findViewById(R.id.tv_notice);

        checkoutPayInfo= findViewById(R.id.ll_checkout_pay_info);
        checkoutAmount = findViewById(R.id.tv_checkout_amount);
        checkoutInfo =findViewById(R.id.tv_checkout_info);
        checkoutOverPay = findViewById(R.id.tv_checkout_over_pay);
        checkoutButton = findViewById(R.id.btn_checkout);
        // The listener is read at tap time, so setViewListener may be called after construction.
        checkoutButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if(viewListener!=null){
                    viewListener.onCheckoutClick();
                }
            }
        });
    }

    @Override
    public void setCheckoutTitle(String checkoutTitle) {
        notice.setText(checkoutTitle);
    }

    @Override
    public void setCheckoutVisible(boolean checkoutVisible){
        noticeLayout.setVisibility(checkoutVisible?VISIBLE:GONE);
    }

    /**
     * Sets the title before the visibility, so a notice that appears here already has its text.
     */
    @Override
    public void setCheckoutWithFlag(String checkoutTitle, boolean checkoutVisible) {
        setCheckoutTitle(checkoutTitle);
        setCheckoutVisible(checkoutVisible);
    }

    @Override
    public void setCheckout(String checkoutName){
        checkoutButton.setText(checkoutName);
    }

    @Override
    public void setCheckout(boolean checkoutEnable){
        checkoutButton.setEnabled(checkoutEnable);
    }

    @Override
    public void setCheckout(String checkoutName, boolean checkoutEnable) {
        setCheckout(checkoutName);
        setCheckout(checkoutEnable);
    }

    @Override
    public void setCheckoutAmount(String amount){
        checkoutAmount.setText(amount);
    }

    @Override
    public void setCheckoutInfo(String info){
        checkoutInfo.setText(info);
    }

    @Override
    public void setCheckoutOverPay(String overPay){
        checkoutOverPay.setText(overPay);
    }

    /**
     * isOverPay swaps the two areas: true shows only the overpay text, and false shows only the
     * amount and info block. The button itself is left as it is.
     */
    @Override
    public void setCheckoutEnabled(boolean isOverPay) {
        checkoutOverPay.setVisibility(isOverPay?VISIBLE:GONE);
        checkoutPayInfo.setVisibility(isOverPay?GONE:VISIBLE);
    }

    @Override
    public void refreshCheckout() {
        // Resets to a placeholder state: the notice shows a fixed tip, the button is disabled with
        // the default label, the amount is "--" with empty info, and the overpay text is hidden.
        // Callers must set real values and enable the button afterwards before checkout can be
        // tapped.
        noticeLayout.setVisibility(VISIBLE);
        notice.setText(R.string.nw_pad_order_checkout_call_waiter_tip16);
        checkoutButton.setEnabled(false);
        checkoutButton.setText(R.string.nw_pad_order_do_checkout);
        checkoutPayInfo.setVisibility(VISIBLE);
        checkoutOverPay.setVisibility(GONE);
        checkoutAmount.setText("--");
        checkoutInfo.setText("");
    }

    /**
     * Acts only if showScrollDown made the hint visible, so repeated calls are harmless.
     * scrollDownTipShown stays set, which keeps the hint from coming back.
     */
    public void hideScrollDown() {
        if (scrollDownVisible) {
            noticeScrollDown.setVisibility(GONE);
            scrollDownVisible = false;
        }
    }

    /**
     * 展示下拉更多菜品的提示
     * @param isShow 展示 true， 不展示，false
     */
    public void showScrollDown(boolean isShow) {
        // Ignored once the hint has been shown, and on API levels below M. The first true call
        // shows the hint, sets both flags and reports the exposure event. A false call before that
        // only hides the view and leaves the flags unchanged.
        if (!scrollDownTipShown && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isShow) {
                noticeScrollDown.setVisibility(VISIBLE);
                scrollDownVisible = true;
                scrollDownTipShown = true;
                CheckoutStatistics.getInstance().reportBid("b_eco_kzmoli1h_mv");
            } else {
                noticeScrollDown.setVisibility(GONE);
            }
        }
    }

    public interface CheckoutClickListener{
        void onCheckoutClick();
    }
}
