/*
 * Base activity for the dish-ordering screens. On creation it reads an optional result code from
 * the launching intent and subscribes to two bus events: one closes the screen, the other empties
 * the shared menu cache and cart. finish() hands the stored code back to the caller only when it
 * is not negative. The table and order actions are passed on to the presenter. Cancelling an order
 * goes through a reason dialog and then a confirm dialog before the presenter is called. An order
 * change that was flagged while the screen was away is handled once when the screen resumes.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Bundle;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.MsgCompatMvpActivity;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.event.action.DismissAction;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 点菜页面基类
 */

public abstract class DishBaseMvpActivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>> extends MsgCompatMvpActivity<V, P>
        implements BaseContract.BaseView {


    /**
     * Intent extra key under which the caller passes the result code that finish() later reports
     * back.
     */
    protected static final String RESULT_CODE = "RESULT_CODE";

    /**
     * 防抖间隔，600毫秒内只能执行一次
     */
    private static final long M_DEFAULT_DURATION = 600;

    /**
     * Time of the last updateShakeTime() call. It starts at 0, so isShake() returns false until a
     * time has been recorded.
     */
    private long mCurrentTime;

    /**
     * 记录是界面的返回码
     */
    private int mResultCode;

    protected static final int REQUEST_CODE = 1;

    public DishBaseMvpActivity() {
        // -1 means no result code, so finish() sets no result.
        this.mResultCode = -1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initResultCode();
        initRxBus();
    }

    /**
     * 初始化resultCode
     */
    private void initResultCode() {
        // If the intent has no such extra the value stays -1.
        mResultCode = getIntent().getIntExtra(RESULT_CODE, -1);
    }

    /**
     * 距上次记录的时间是否仍在防抖间隔内
     *
     * @return
     */
    public boolean isShake() {
        // Example: with a recorded time of 1000 ms, a call at 1500 gives 500 < 600, so true. A
        // call at 1600 gives 600, so false.
        long duration = System.currentTimeMillis() - mCurrentTime;
        return duration < M_DEFAULT_DURATION;
    }

    /**
     * 记录本次操作的时间
     */
    public void updateShakeTime() {
        mCurrentTime = System.currentTimeMillis();
    }

    private void initRxBus() {
        // 收到事件后关闭本界面
        mDisposable.add(RxBus.getInstance().toObservable(DishEventTypes.ComboDishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> finish(),
                        Throwable::printStackTrace));

        // This event only clears the shared singleton menu cache and cart. It does not close this
        // screen.
        mDisposable.add(RxBus.getInstance().toObservable(DismissAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                            DishMenuCache.getInstance().clear();
                            DishCart.getInstance().clear();
                        },
                        Throwable::printStackTrace));
    }

    /**
     * 关闭前如有返回码则设置返回结果
     */
    @Override
    public void finish() {
        // Zero is a valid code and is passed on. Only negative values skip setResult.
        if (mResultCode >= 0) {
            setResult(mResultCode);
        }

        super.finish();
    }

    @Override
    public void showCancelOrderDialog() {
        CancelOrderDialog dialog = CancelOrderDialog.newInstance(DishCart.getInstance().getTableInfo().getTableName());
        // 设置监听
        dialog.setDismissListener((view, reason) -> {
            // A new confirm dialog is built each time the reason dialog is dismissed. The lambda
            // captures the chosen reason and passes it on to cancelOrder.
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_cancel_order_warning));

            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The loading indicator is shown before the presenter call starts the
                    // cancellation.
                    showLoading("正在撤单，请稍候...");
                    getPresenter().cancelOrder(reason);
                }
            });
        });
        dialog.show(getSupportFragmentManager(), "TAG_CANCEL_ORDER");
    }

    public void cancelOrder() {
        getPresenter().checkCancelOrder();
    }

    public void cancelTable() {
        getPresenter().loadTableCombo();
    }

    public void shareTable() {
        getPresenter().bindTableCombo();
    }

    public void changeTable() {
        getPresenter().unbindTableCombo();
    }

    public void mergeTableOrder() {
        getPresenter().fetchTableCombo();
    }

    public void exitDish() {
        getPresenter().refreshDishMenu();
    }

    @Override
    public void handleOrderMsg(Message message) {
        // 刷新订单缓存，必须在主线程中执行
        AppUtils.runOnUiThread(() -> onOrderChanged(true, R.string.nw_order_msg_change_no_jump));
    }

    @Override
    public String getOrderId() {
        if (DishCart.getInstance().getTableInfo() != null) {
            return DishCart.getInstance().getTableInfo().getOrderId();
        }
        // When the cart has no table info, the missing info is logged and an empty order id is
        // returned instead of null.
        LoganLogger.e("OrderChangeMessage", "getOrderId getTableInfo return null!");
        return "";
    }

    @Override
    public void refreshOrder() {
        // Refreshing the order is done by jumping back to the table.
        jumpToTable();
    }

    @Override
    public void onResume() {
        LoganLogger.info("OrderChangeMessage", "订单是否改变：" + mOrderHasChanged);
        // The pending change is handled before super.onResume(). The flag is then cleared so the
        // same change is not handled again on a later resume.
        if (mOrderHasChanged) {
            dealChanged(false, mLastMessageRes);
            mOrderHasChanged = false;
        }
        super.onResume();
    }
}
