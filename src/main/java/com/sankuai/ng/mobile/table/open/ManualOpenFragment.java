/*
 * 手工记账桌台的开台弹窗：填就餐人数与桌台流水号，确认后在本地服务开台并把开台后的桌台交给回调。
 * 标题栏右侧为关闭；确认按钮在按钮区（tv_extra_3）。ManualModifyFragment 沿用这张表单修改已开台订单的两项。
 */
package com.sankuai.ng.mobile.table.open;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * Both the close view and the confirm button route to this class's onClick, which tells them
 * apart.
 */
public class ManualOpenFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Protected so that a subclass reusing this form, such as one that edits an opened order, can
     * read the table and the views.
     */
    protected TableTO tableTO;
    private OpenTableCallback callback;
    protected TextView titleView;
    protected View titleActionView;
    protected EditText customerCountInput;
    protected EditText pickupNoInput;
    protected ViewGroup buttonContainer;
    /**
     * Called in the order they were added; a listener added twice is called twice, and none is
     * ever removed.
     */
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    /**
     * The callback may be null: success then only dismisses, and errors are shown as a toast.
     */
    public static ManualOpenFragment newInstance(TableTO tableTO, OpenTableCallback callback) {
        ManualOpenFragment fragment = new ManualOpenFragment();
        fragment.tableTO = tableTO;
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog itself adds the returned view.
        View view = inflater.inflate(R.layout.nw_mobile_manual_open_table, container, false);
        titleView = view.findViewById(R.id.tv_title);
        titleActionView = view.findViewById(R.id.close_btn);
        customerCountInput = view.findViewById(R.id.et_customer_count);
        pickupNoInput = view.findViewById(R.id.et_pickup_no);
        buttonContainer = view.findViewById(R.id.button_container);
        // Runs after every view lookup because these three hooks write to those views; subclasses
        // override the hooks rather than this method.
        applyConfirmButton();
        fillTitle();
        fillData();
        return view;
    }

    protected void applyConfirmButton() {
        // The button is found inside buttonContainer, and onClick recognises it by the same
        // tv_extra_3 id.
        TextView confirm = (TextView) buttonContainer.findViewById(R.id.tv_extra_3);
        confirm.setText("开台");
        confirm.setOnClickListener(this);
    }

    protected void fillTitle() {
        // For a table named A3, the title reads 开台（A3）.
        titleView.setText(String.format(Locale.getDefault(), "开台（%s）", tableTO.getName()));
        // The close view is matched in onClick by identity rather than by id.
        titleActionView.setOnClickListener(this);
    }

    protected void fillData() {
        // Prefills the table's seat count, for example 4 for a four-seat table, which the user can
        // still edit.
        customerCountInput.setText(String.valueOf(tableTO.getSeats()));
    }

    protected void onConfirm() {
        // The parsed value is checked before any request, so 0 or -2 stops here with a toast.
        int count = NumberUtils.parseInt(customerCountInput.getText().toString(), 0);
        if (count <= 0) {
            showToast("请输入就餐人数");
            return;
        }
        String pickupNo = pickupNoInput.getText().toString();
        // An empty number stops with a toast, and the text is sent exactly as typed, without
        // trimming.
        if (CollectionUtils3.isEmpty(pickupNo)) {
            showToast("请输入桌台流水号");
            return;
        }
        // Only the table, the count and the pickup number come from the form; card, approver and
        // interim code are fixed at -1, and default commission is on.
        TableReq req = new TableReq()
                .setTable(tableTO)
                .setCustomCount(count)
                .setVipCardId(-1)
                .setApproverId(-1)
                .setInterimAuthCode(-1)
                .setManualPickupNo(pickupNo)
                .setDefaultCommission(true);
        // Results are observed on the main thread, so the callback and the dismiss run there.
        TableModelImpl.INSTANCE.openTable(req)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<TableTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TableTO table) {
                        // On success, the callback is optional, but the dialog is dismissed either
                        // way.
                        if (callback != null) {
                            callback.onSuccess(table);
                        }
                        // The AllowingStateLoss variant still dismisses if the response arrives
                        // after the host's state has been saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // On error the dialog stays open for another try, and either the callback
                        // or a toast reports the error, never both.
                        if (callback != null) {
                            callback.onFailure(e);
                        } else {
                            showToast(e.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Protected so that subclasses can route their validation messages elsewhere.
     */
    protected void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the close view and the confirm button is ignored.
        if (v == titleActionView) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_extra_3) {
            onConfirm();
        }
    }

    /**
     * Lets callers react to any dismissal, whether from the close view, from a successful open or
     * from the system.
     */
    public void addDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the fragment's own dismiss handling is done before the
        // listeners see it.
        for (DialogInterface.OnDismissListener listener : dismissListeners) {
            listener.onDismiss(dialog);
        }
    }
}
