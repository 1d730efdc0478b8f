/*
 * Screen where a coupon code is typed on an on-screen digit keypad and sent to a
 * GroupCouponPayPresenter for verification. Key presses append to a NumberInputView, and the
 * commit key is enabled only while the input holds at least 12 characters. The presenter reports
 * back through the GroupPayView methods: it opens the consume screen, shows dialogs, or calls
 * jumpToCheckoutPage. jumpToCheckoutPage posts an error PayResultEvent on RxBus. This screen
 * finishes on any PayResultEvent, so that post closes it and every other screen subscribed the
 * same way.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupPayContract;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter.GroupCouponPayPresenter;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.mobile.view.NumberInputView;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 类介绍:手动输入验证优惠码界面
 */
public class GroupCodeInputActivity extends CheckoutMobileBaseActivity<GroupPayContract.GroupPayPresenter> implements GroupPayContract.GroupPayView {

    private static final String LOG_TAG = "GROUP_PAY";

    /**
     * Holds the RxBus subscription made in registerEvent; disposing it in onDestroy stops a
     * finished screen from reacting to later events.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    private NumberInputView mNumberInputView;

    private TextView mTvCommit;

    protected int payTypeId;

    /**
     * Set only in createPresenter from the launch intent, and passed on to the presenter, the
     * verify call and the consume screen.
     */
    private boolean isBeforePay = false;
    /**
     * The extra keys written here must match the keys read back in createPresenter and initView,
     * or those reads fall back to their defaults.
     */
    public static void open(Context from, int payTypeId, boolean isBeforePay) {
        Intent intent = new Intent();
        intent.setClass(from, GroupCodeInputActivity.class);
        intent.putExtra("isBeforePay",isBeforePay);
        intent.putExtra("extra_pay_type", payTypeId);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_mobile_checkout_group_input_code;
    }

    @NonNull
    @Override
    public GroupCouponPayPresenter createPresenter() {
        if(getIntent()!=null){
            // Read here rather than in initView so the presenter gets the before-pay flag when it
            // is built.
            isBeforePay = getIntent().getBooleanExtra("isBeforePay",false);
        }
        GroupCouponPayPresenter presenter = new GroupCouponPayPresenter();
        presenter.setBeforePay(isBeforePay);
        return presenter;
    }

    @Override
    public void initView() {
        if(getIntent()!=null){
            // Without the extra, the pay type falls back to the MT_GROUP type id.
            payTypeId = getIntent().getIntExtra("extra_pay_type", PayTypeEnum.MT_GROUP.getTypeId());
        }
        setTitlebarTheme(false);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcWhite));

        setTitle("");
        mNumberInputView = (NumberInputView) findViewById(R.id.number_input);
        View numberPanel = findViewById(R.id.nw_number_panel);
        setNumberOnClickListener(numberPanel);
        registerEvent();
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    private void setNumberOnClickListener(View numberPanel) {
        // Every child of the keyboard container gets the same digit handler, which appends that
        // child's tag, so each key's tag must hold the text it types.
        ViewGroup containerView = (ViewGroup) numberPanel.findViewById(R.id.keyboard);
        int count = containerView.getChildCount();
        for (int i = 0; i < count; i++) {
            containerView.getChildAt(i).setOnClickListener(this::onNumberKeyClick);
        }

        //设置删除按钮的监听
        ImageButton deleteButton = (ImageButton) numberPanel.findViewById(R.id.keyboard_double_delete);
        deleteButton.setOnClickListener(this::onDeleteClick);
        deleteButton.setOnLongClickListener(this::onDeleteLongClick);

        TextView dotBtn = (TextView) numberPanel.findViewById(R.id.dot_placeholder);
        // The dot and double-zero keys are blanked and disabled, so a code grows only by single
        // key tags.
        dotBtn.setText(null);
        dotBtn.setEnabled(false);
        TextView doubleZeroBtn = (TextView) numberPanel.findViewById(R.id.keyboard_double_zero);
        doubleZeroBtn.setText(null);
        doubleZeroBtn.setEnabled(false);

        mTvCommit = (TextView) numberPanel.findViewById(R.id.commit);
        // Starts disabled because the input is empty; updateCommitBtn re-evaluates it after every
        // edit.
        mTvCommit.setEnabled(false);

        mTvCommit.setOnClickListener(this::onCommitClick);
    }

    private void onNumberKeyClick(View v) {
        // Caps the code at 16 characters: with 16 already entered, further key presses are ignored
        // and the commit state is left unchanged.
        if (mNumberInputView.getInput().length() < 16) {
            mNumberInputView.append(v.getTag().toString());
            updateCommitBtn();
        }
    }

    private void onDeleteClick(View v) {
        mNumberInputView.deleteLast();
        updateCommitBtn();
    }

    private boolean onDeleteLongClick(View v) {
        mNumberInputView.clear();
        updateCommitBtn();
        // Returning true consumes the long press, so the normal delete click does not also fire
        // after the input has been cleared.
        return true;
    }

    private void onCommitClick(View v) {
        //提交验证
        getPresenter().verifyCoupon(mNumberInputView.getInput(),0, isBeforePay);
        Logger2.info(LOG_TAG, "团购-手动输入券码：" + "code=" + mNumberInputView.getInput());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void registerEvent() {
        // The event's value and error are both ignored, so any PayResultEvent posted by any screen
        // finishes this one.
        mDisposable.add(RxBus.getInstance().toObservable(PayResultEvent.class).subscribe(this::onPayResultEvent));
    }

    private void onPayResultEvent(PayResultEvent event) throws Exception {
        finish();
    }

    private void updateCommitBtn() {
        // Enables commit from 12 characters upward: 11 digits leave it disabled, the 12th enables
        // it, and deleting back to 11 disables it again.
        mTvCommit.setEnabled(mNumberInputView.getInput().length() >= 12);
    }

    @Override
    public void jumpToGroupPurchaseConsume() {
        // Forwards the same pay type and before-pay flag this screen was opened with.
        GroupConsumeActivity.open(this, payTypeId, isBeforePay);
    }

    @Override
    public void showMessageDialog(String title, String message) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(title);
        commonDialog.setMessage(message);
        commonDialog.setConfirmText(R.string.nw_ck_i_know);
        // Only a positive button is set here, with button mode 2, while
        // handleBeforePayVoucherCoupon sets both buttons and uses mode 1.
        commonDialog.setButtonMode(2);
        commonDialog.show();
    }

    @Override
    public void handleBeforePayError(String dialogTitle, String message) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(dialogTitle);
        commonDialog.setMessage(message);
        commonDialog.setConfirmText(R.string.nw_ck_i_know);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Confirming posts the error event from jumpToCheckoutPage, which finishes this
                // screen through its own subscription.
                jumpToCheckoutPage();
            }
        });
        commonDialog.setButtonMode(2);
        commonDialog.show();
    }

    @Override
    public void handleBeforePayVoucherCoupon() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(ResourceUtils.getString(R.string.nw_checkout_group_beforepay_voucher_coupon_title));
        commonDialog.setMessage(ResourceUtils.getString(R.string.nw_checkout_group_beforepay_voucher_coupon_content));
        commonDialog.setCancelText(R.string.nw_ck_i_know);
        commonDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The negative button leaves through jumpToCheckoutPage, like the before-pay error
                // dialog.
                jumpToCheckoutPage();
            }
        });
        commonDialog.setConfirmText(ResourceUtils.getString(R.string.nw_checkout_group_check_coupon_again));
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
        commonDialog.setButtonMode(1);
        commonDialog.show();
    }

    @Override
    public void startSpotAndShowRect() {

    }

    @Override
    public void jumpToCheckoutPage() {
        // The event carries an error and no value, so hasValue is false; every screen subscribed
        // to PayResultEvent finishes on it, this one included.
        PayBizException exception = new PayBizException("数据异常", false, true);
        PayResultEvent event = new PayResultEvent(exception);
        RxBus.getInstance().post(event);
        Logger2.info(LOG_TAG, "团购-手动输入跳转到结账页");
    }

    @Override
    protected boolean needLoadOrder() {
        return false;
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

    @Override
    public boolean hideSystemKeyboard() {
        return true;
    }
}
