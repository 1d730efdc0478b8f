/*
 * Base screen for mobile checkout pages bound to an OrderPresenter. onCreate takes the table and
 * order id from the intent or saved state, passes any pay mode to the presenter, and shows a
 * blocking error dialog when required input is missing. onStart then reloads the order on every
 * start. Backend event messages arrive in onMsgOperation, which shows a toast or a confirm dialog
 * and maps the message's operation code to a table-page jump or an order reload. Resume and pause
 * are forwarded to the presenter, and shared helpers build the common and parameter-error dialogs.
 */
package com.sankuai.ng.checkout.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.mobile.contract.OrderContract;
import com.sankuai.ng.checkout.mobile.dialog.ConfirmDialogFragment;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.StringUtils2;

public abstract class CheckoutMobileBaseActivity<P extends OrderContract.OrderPresenter> extends BaseMobileMvpActivity<P> implements OrderContract.OrderView<P> {
    public static final String CONTENT_TAG = "CONTENT_TAG";

    private static final String DIALOG_FRAGMENT_TAG = "ConfirmDialogFragment";
    //订单变化通知固定提示语的弹框
    protected ConfirmDialogFragment mOrderChangeConfirmDialog;
    /**
     * Key used to read the table from the launching intent, and to write it to and read it back
     * from saved instance state.
     */
    protected static final String EXTRA_KEY_TABLE_TO = "tableTO";
    /**
     * Table this page works on. It is null when neither the intent nor saved state carries one,
     * which shows the parameter-error dialog for an open order.
     */
    protected TableTO mTableTO;
    /**
     * Order id taken from the table, or from the intent's order_id extra when the table gives
     * none.
     */
    protected String mOrderId;
    private final String TAG = "CheckoutMobileBaseActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mTableTO = (TableTO) intent.getSerializableExtra(EXTRA_KEY_TABLE_TO);
        }
        // The intent wins over saved state: saved state is read only when the intent gave no
        // table.
        if (mTableTO == null && savedInstanceState != null && savedInstanceState.containsKey(EXTRA_KEY_TABLE_TO)) {
            mTableTO = (TableTO) savedInstanceState.getSerializable(EXTRA_KEY_TABLE_TO);
        }
        // An id from the table takes precedence. For example, a table with an empty order id plus
        // an order_id extra ends up with the extra's value.
        if (mTableTO != null) {
            mOrderId = mTableTO.getOrderId();
        }

        if (TextUtils.isEmpty(mOrderId) && intent != null) {
            mOrderId = intent.getStringExtra("order_id");
        }
        if (intent != null && intent.hasExtra("order_type")) {
            // The default applies only when the extra exists but is not an int, because hasExtra
            // guards this call.
            int type = intent.getIntExtra("order_type", -89);
            ((OrderContract.OrderPresenter) getPresenter()).setPayMode(type);
        }
        // A closed order needs only an order id, while an open order needs the table. Either gap
        // shows a dialog whose confirm button finishes the activity.
        if (needLoadOrder()) {
            if (((OrderContract.OrderPresenter) getPresenter()).isOrderClosed()) {
                //订单号为空，则提示参数错误
                if (TextUtils.isEmpty(mOrderId)) {
                    showParameterErrorDialog();
                }
            } else if (mTableTO == null) {
                //这些页面的桌台信息不能为空
                showParameterErrorDialog();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, so the order reloads each
        // time the page becomes visible. Subclasses that return false from needLoadOrder skip this
        // and the onCreate checks.
        if (needLoadOrder()) {
            reloadLSOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((OrderContract.OrderPresenter) getPresenter()).registerEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((OrderContract.OrderPresenter) getPresenter()).unregisterEvents();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the table is saved; the order id is derived again from it in onCreate.
        outState.putSerializable(EXTRA_KEY_TABLE_TO, mTableTO);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate and onStart, so it only replaces mTableTO; mOrderId keeps the
        // value computed in onCreate.
        if (savedInstanceState != null) {
            this.mTableTO = (TableTO) savedInstanceState.getSerializable(EXTRA_KEY_TABLE_TO);
        }
    }

    /**
     * Hands the current order id to the presenter's setRemark. onStart calls this, and so does
     * doMsgOperation for operation 2.
     */
    @Override
    public void reloadLSOrder() {
        ((OrderContract.OrderPresenter) getPresenter()).setRemark(mOrderId);
    }

    /**
     * Empty by default, so operation 1 does nothing unless a subclass overrides this.
     */
    @Override
    public void reloadOrder() {
    }

    @Override
    public void onMsgOperation(EventMsg eventMsg) {
        if (eventMsg != null) {
            String msg = eventMsg.getMsg();
            final int ops = eventMsg.getOps();
            int type = eventMsg.getType();
            // A message with no text skips both toast and dialog, whatever its type, and runs the
            // operation straight away.
            if (TextUtils.isEmpty(msg)) {//框体空，处理后端条件操作
                doMsgOperation(ops);
                return;
            }
            //框体类型：1 -- 提示，2 -- 确认框
            if (1 == type) {//提示
                showToast(eventMsg.getMsg());
                doMsgOperation(ops);
            } else if (2 == type) {//确认框
                // The confirm dialog is built once and reused; later messages only update its
                // text, button label and listener.
                if (mOrderChangeConfirmDialog == null) {
                    mOrderChangeConfirmDialog = new ConfirmDialogFragment();
                    mOrderChangeConfirmDialog.setState(2);
                    mOrderChangeConfirmDialog.setCancelable(false);
                }
                mOrderChangeConfirmDialog.setMessage(eventMsg.getMsg());
                mOrderChangeConfirmDialog.setConfirmText(eventMsg.getBtnText());
                // Only the cancel listener runs the operation. It is replaced on every message, so
                // a click uses the latest message's operation code.
                mOrderChangeConfirmDialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        doMsgOperation(eventMsg.getOps());
                    }
                });
                if (mOrderChangeConfirmDialog.isVisible() || mOrderChangeConfirmDialog.isAdded()) { //判断这两个条件避免重复加载
                    return;
                }
                // showNow commits synchronously, so isAdded is already true for a message that
                // arrives before this dialog closes, and the dialog is not shown twice.
                mOrderChangeConfirmDialog.showNow(getSupportFragmentManager(), DIALOG_FRAGMENT_TAG);
            }
        }
    }

    /**
     * Any code other than 4, 128, 2 or 1, including 0, does nothing.
     */
    protected void doMsgOperation(int ops) {
        if (ops == 4
                || ops == 128) {//回到桌台页
            jumpToTablePage();
        } else if (ops == 2) {//重拉线下订单
            reloadLSOrder();
        } else if (ops == 1) {//重拉订单
            reloadOrder();
        }
    }

    @Override
    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void dismissDialogBeforeLoadLSOrder() {

    }

    @Override
    public void showCommonDialog(String title, String mMessage, String cancel, String confirm, ChangeDialogCallback.PayDetailCallback callback) {
        // With no confirm text, the cancel text becomes the only button. For example, confirm
        // empty and cancel "OK" gives a single "OK" button; when both are empty, no dialog is
        // shown.
        final String tempConfirm;
        final String tempCancel;
        if (StringUtils2.isEmpty(confirm)) {
            tempConfirm = cancel;
            tempCancel = "";
        } else {
            tempConfirm = confirm;
            tempCancel = cancel;
        }
        if (!StringUtils2.isEmpty(tempConfirm)) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitle(title);
            commonDialog.setMessage(mMessage);
            commonDialog.setConfirmText(tempConfirm);
            // The callback learns which button was pressed from its label text. The
            // DismissCallback passed to it is empty.
            commonDialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        callback.onSelect(tempConfirm, new ChangeDialogCallback.DismissCallback() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                }
            });
            // An empty cancel label selects button mode 2 with no cancel button. Otherwise mode 1
            // adds a cancel button that reports its own label.
            if (StringUtils2.isEmpty(tempCancel)) {
                commonDialog.setButtonMode(2);
            } else {
                commonDialog.setButtonMode(1);
                commonDialog.setCancelText(tempCancel);
                commonDialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (callback != null) {
                            callback.onSelect(tempCancel, new ChangeDialogCallback.DismissCallback() {
                                @Override
                                public void onDismiss() {

                                }
                            });
                        }
                    }
                });
            }
            // Not cancelable, so the user has to press a button to close it.
            commonDialog.setCancelable(false);
            commonDialog.show();
        }
    }

    protected void jumpToTablePage() {
        com.sankuai.waimai.router.common.a request = new com.sankuai.waimai.router.common.a(this, "/table/main");
        request.l();
    }

    /**
     * 是否需要加载订单,true：需要检查订单，false：不需要检查订单
     */
    protected boolean needLoadOrder() {
        return true;
    }

    /**
     * The no-argument form uses the default loading text through the resource-id overload.
     */
    @Override
    public void showLoading() {
        showLoading(R.string.nw_ck_loading);
    }

    /**
     * Shown when the table or the order id is missing. Its single button finishes the activity.
     */
    private void showParameterErrorDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setButtonMode(2);
        dialog.setConfirmText(R.string.ck_confirm);
        dialog.setMessage(R.string.nw_checkout_init_error);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        dialog.show();
    }
}
