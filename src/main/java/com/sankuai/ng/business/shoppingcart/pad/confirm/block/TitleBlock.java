/*
 * Drives the confirm screen's header. Back finishes the activity without saving. Change mode opens
 * a verify dialog, and only after verification succeeds does it save the order through the host's
 * saveOrder. Success and error both navigate to the "/table/main" route.
 * SaveTerminateAction hides loading on either outcome. The subscription is handed to the fragment
 * through addDisposable.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * @decription : 标题头部
 */
public class TitleBlock extends BaseConfirmBlock {
    private static final String TAG = "TitleBlock";
    private ImageView backButton;
    private LinearLayout changeModeLayout;

    @Override
    protected boolean shouldHide(Object data) {
        return isOrderValid((Order) data);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        backButton = (ImageView) findView(R.id.img_back);
        changeModeLayout = (LinearLayout) findView(R.id.ll_change_mode);
        backButton.setOnClickListener(new BackClickListener(this));
        changeModeLayout.setOnClickListener(new ChangeModeClickListener(this));
    }

    /**
     * Leaves the screen without saving.
     */
    void onBackClick(View view) {
        finishActivity();
    }

    void onChangeModeClick(View view) {
        requestVerify(true, true);
    }

    /**
     * 校验通过后存单
     */
    public void requestVerify(boolean isSave, boolean verifyChangeMode) {
        Logger2.info(TAG, "verifyCalendar");
        PadVerifyDialogHelper.showVerifyDialog(mFragment.getActivity(), verifyChangeMode, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean success) {
                // A failed verification does nothing, and a plain dismissal is ignored too.
                if (success) {
                    saveOrder(isSave);
                }
            }

            @Override
            public void onDismissed(DialogInterface dialog) {
            }
        });
    }

    private void saveOrder(boolean isSave) {
        if (isSave) {
            // The loading text appears only when a real save is requested.
            showLoading("存单中...");
        }
        Disposable disposable = (isSave ? getHost().saveOrder() : Single.just(Boolean.valueOf(false)))
                .toObservable()
                .doOnTerminate(new SaveTerminateAction(this))
                .subscribe(new SaveSuccessConsumer(this), new SaveErrorConsumer(this));
        // Registering the disposable ties the subscription to the fragment, so the fragment can
        // manage it.
        mFragment.addDisposable(disposable);
    }

    void onSaveSuccess(Boolean isSaveSuccess) throws Exception {
        Logger2.info(TAG, isSaveSuccess ? "存单成功，提交订单页返回点餐页" : "存单失败，提交订单页返回点餐页");
        // Navigates whether the save returned true or false; only the log text differs.
        navigateToTableList();
    }

    void onSaveError(Throwable e) throws Exception {
        Logger2.info(TAG, e.getMessage());
        // An error is only logged, and the user still leaves for the table list.
        navigateToTableList();
    }

    private void finishActivity() {
        FragmentActivity activity = mFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 跳转到点餐列表
     */
    private void navigateToTableList() {
        // Without an activity there is no context for the router, so the jump is logged as failed
        // and skipped.
        if (mFragment.getActivity() == null) {
            Logger2.log("数据异常，跳转点餐列表失败");
            return;
        }
        // Both router callbacks only log; nothing is retried on failure.
        new com.sankuai.waimai.router.common.a(mFragment.getActivity(), "/table/main")
                .a(new com.sankuai.waimai.router.core.d() {
                    public void a(@NonNull com.sankuai.waimai.router.core.i res) {
                        Logger2.log("跳转点餐列表成功");
                    }

                    public void a(@NonNull com.sankuai.waimai.router.core.i res, int code) {
                        Logger2.log("跳转点餐列表失败");
                    }
                }).l();
    }

    /**
     * Always true; a subclass can override it to change what shouldHide returns.
     */
    protected boolean isOrderValid(Order data) {
        return true;
    }

    /**
     * The flag is ignored, so the change-mode layout is always made visible.
     */
    @Override
    protected void setVisible(boolean visible) {
        // 点餐模式
        changeModeLayout.setVisibility(View.VISIBLE);
    }
}
