/*
 * Provides a screen where a group-buy coupon code is typed on an on-screen numeric keypad and sent
 * to GroupCouponQueryPresenter for lookup. onCreate inflates the layout, then initView styles the
 * title bar and wires keypad listeners that each receive this activity, then registerEvent
 * subscribes to CheckoutEvent2 on RxBus. The digit, delete, long-delete and commit callbacks edit
 * the NumberInputView text, stop digit input at 14 characters and enable commit from 12. The
 * QueryView methods open GroupConsumeActivity, show a confirm dialog, or post the CheckoutEvent2
 * this screen subscribes to.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract.GroupCouponQueryContract;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter.GroupCouponQueryPresenter;
import com.sankuai.erp.waiter.ng.checkoutnew.views.NumberInputView;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.ng.rxbus.RxBus;

/**
 * 团购验券
 */
public class GroupCodeInputActivity extends MvpActivity<GroupCouponQueryContract.QueryView, GroupCouponQueryContract.QueryPresenter>
        implements GroupCouponQueryContract.QueryView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up in initView; every key callback reads or edits its text, so those callbacks depend
     * on initView having run.
     */
    private NumberInputView mNumberInputView;
    /**
     * Starts disabled in setNumberOnClickListener; after that only updateCommitBtn changes its
     * enabled state.
     */
    private TextView mTvCommit;

    public GroupCodeInputActivity() {
        // As in every method here except the three boolean overrides at the end, PatchProxy is
        // asked first whether a redirect is installed; if so the call goes there and this body is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5688f38080a910a4e65248485874c6e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5688f38080a910a4e65248485874c6e9", new Class[0], Void.TYPE);
        }
    }

    public static void open(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7ecbd7f76219c0d33d82edcb107c5d6f", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7ecbd7f76219c0d33d82edcb107c5d6f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starts this screen from whatever context the caller passes, with no extras.
        Intent intent = new Intent();
        intent.setClass(context, GroupCodeInputActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e26f86e53e094b1984e0f1fabac20d97", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e26f86e53e094b1984e0f1fabac20d97", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initView finds its views by id in it.
        setContentView(R.layout.nw_activity_checkout_group_input_code);
        initView();
        registerEvent();
    }

    @NonNull
    @Override
    public GroupCouponQueryPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c08464b617bf12a2f4674587ebfd940", 4611686018427387904L, new Class[0], GroupCouponQueryPresenter.class)) {
            return (GroupCouponQueryPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c08464b617bf12a2f4674587ebfd940", new Class[0], GroupCouponQueryPresenter.class);
        }
        return new GroupCouponQueryPresenter();
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24e6f49b32dc2162c4ca5b80a83fe2ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24e6f49b32dc2162c4ca5b80a83fe2ab", new Class[0], Void.TYPE);
            return;
        }
        setTitlebarTheme(false);
        // A null title leaves the white title bar empty apart from the black back icon set below.
        setTitlebarTitle(null);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcWhite));
        setTitlebarBackgroundColor(R.color.NcWhite);
        setTitlebarLeftIcon(R.drawable.nw_ic_back_black);

        mNumberInputView = (NumberInputView) findViewById(R.id.number_input);
        // The keypad lives inside the nw_number_panel view; the commit button found there is kept
        // in mTvCommit.
        setNumberOnClickListener(findViewById(R.id.nw_number_panel));
    }

    /**
     * 输入键盘
     */
    private void setNumberOnClickListener(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a3203d1cd0f7eec182c4dcaf23892b21", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a3203d1cd0f7eec182c4dcaf23892b21", new Class[]{View.class}, Void.TYPE);
            return;
        }
        ViewGroup keyboard = (ViewGroup) view.findViewById(R.id.keyboard);
        // onNumberKeyClick appends the clicked view's tag as text, so every child of the keyboard
        // group needs a non-null tag.
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            keyboard.getChildAt(i).setOnClickListener(new GroupCodeNumberClickListener(this));
        }
        // The same double-delete key gets both a click listener and a long-click listener.
        view.findViewById(R.id.keyboard_double_delete).setOnClickListener(new GroupCodeAltClickListener(this));
        view.findViewById(R.id.keyboard_double_delete).setOnLongClickListener(new GroupCodeNumberLongClickListener(this));

        TextView tvDotPlaceholder = (TextView) view.findViewById(R.id.dot_placeholder);
        // The dot and double-zero keys are blanked and disabled, so the keypad offers only the
        // single keys and delete.
        tvDotPlaceholder.setText(null);
        tvDotPlaceholder.setEnabled(false);

        TextView tvZeroPlaceholder = (TextView) view.findViewById(R.id.keyboard_double_zero);
        tvZeroPlaceholder.setText(null);
        tvZeroPlaceholder.setEnabled(false);

        mTvCommit = (TextView) view.findViewById(R.id.commit);
        // Stays disabled until updateCommitBtn sees at least 12 characters.
        mTvCommit.setEnabled(false);
        mTvCommit.setOnClickListener(new GroupCodeInputClickListener(this));
    }


    public final void onNumberKeyClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "21f129a6095f7088c08d8083f06d3fdb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "21f129a6095f7088c08d8083f06d3fdb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The length is checked before appending: at 13 characters a key is still accepted, at 14
        // it is ignored and the commit state is left as it was.
        if (mNumberInputView.getInput().length() < 14) {
            final String number = v.getTag().toString();
            mNumberInputView.appendDigits(number);
            // Recomputed after every edit so the button follows the current length.
            updateCommitBtn();
        }
    }

    public final void onDeleteClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5a0c4af3ec7460210264aeaceed9aba5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5a0c4af3ec7460210264aeaceed9aba5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        mNumberInputView.deleteDigit();
        updateCommitBtn();
    }

    public final boolean onDeleteLongClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2252dc4c959ae12417052656db1dbb5d", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2252dc4c959ae12417052656db1dbb5d", new Class[]{View.class}, Boolean.TYPE);
        }
        mNumberInputView.clear();
        updateCommitBtn();
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

    public final void onCommitClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "dd001237978718f57b7ff5824065b740", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "dd001237978718f57b7ff5824065b740", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The text goes to the presenter exactly as typed, with no length check in this method.
        getPresenter().queryCoupon(mNumberInputView.getInput(), 0);
        LoganLogger.info("GroupPurchase", "团购-手动输入券码：code=" + mNumberInputView.getInput());
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42a8df5c30fcb9756337bf96a09d4b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c42a8df5c30fcb9756337bf96a09d4b8", new Class[0], Void.TYPE);
            return;
        }
        // The subscription joins the inherited mDisposable container, and its consumer is built on
        // this activity; it receives every CheckoutEvent2 posted on RxBus, including the one
        // jumpToCheckoutPage posts.
        mDisposable.add(RxBus.getInstance().toObservable(CheckoutEvent2.class).subscribe(new GroupCodeInputEventConsumer(this)));

    }

    public final void onCheckoutEvent(CheckoutEvent2 event) throws Exception {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "0fa5e4f2c64e47185fe8ac317808eb2c", 4611686018427387904L, new Class[]{CheckoutEvent2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "0fa5e4f2c64e47185fe8ac317808eb2c", new Class[]{CheckoutEvent2.class}, Void.TYPE);
            return;
        }
        // Closes this screen when a CheckoutEvent2 is handled; the event carries no data.
        GroupCodeInputActivity.this.finish();
    }


    private void updateCommitBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "735f23d1fd36f9a5a86a759faa4f2320", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "735f23d1fd36f9a5a86a759faa4f2320", new Class[0], Void.TYPE);
        } else {
            // With 11 characters the button stays disabled, typing a 12th enables it, and deleting
            // back to 11 disables it again.
            mTvCommit.setEnabled(mNumberInputView.getInput().length() >= 12);
        }
    }

    @Override
    public void jumpToGroupPurchaseConsume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "758efc38f3417ed7e1b40f661a8849ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "758efc38f3417ed7e1b40f661a8849ed", new Class[0], Void.TYPE);
            return;
        }
        // Opens GroupConsumeActivity on top of this screen, which is not finished here.
        GroupConsumeActivity.open(this);
    }

    @Override
    public void showMessageDialog(String title, String msg) {
        if (PatchProxy.isSupport(new Object[]{title, msg}, this, changeQuickRedirect, false, "2172ffe44ab04f4500f9b9dbe5c02435", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, msg}, this, changeQuickRedirect, false, "2172ffe44ab04f4500f9b9dbe5c02435", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Built on AppUtils.getTopContext() rather than on this activity, so the dialog attaches
        // to whatever context that returns.
        ConfirmDialog confirmDialog = new ConfirmDialog(AppUtils.getTopContext());
        confirmDialog.setTitleText(title);
        confirmDialog.setMessage(msg);
        confirmDialog.setChecked(Boolean.valueOf(true));
        confirmDialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
        confirmDialog.setProgress(2);
        confirmDialog.show();
    }


    @Override
    public void jumpToCheckoutPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ca1789c8ccafe587ced9a9c9949d8cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ca1789c8ccafe587ced9a9c9949d8cf", new Class[0], Void.TYPE);
            return;
        }
        // The post also reaches this activity's own subscription from registerEvent; no finish
        // call is made directly in this method.
        RxBus.getInstance().post(new CheckoutEvent2());
        LoganLogger.info("GroupPurchase", "团购-手动输入跳转到结账页");

    }

    @Override
    public boolean showTitlebar() {
        // This and the two overrides below return true unconditionally and, unlike the other
        // methods, have no PatchProxy check.
        return true;
    }

    @Override
    public boolean showCustomStatusBar() {
        return true;
    }

    @Override
    public boolean isFitFullWindow() {
        return true;
    }
}
