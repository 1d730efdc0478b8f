/*
 * Payment view for group coupons. pay returns the base class's result observable right away and
 * posts the opening of GroupCodeScanActivity to the main thread, so the result arrives later
 * through that observable. As the coupon callback, it shows verify and cancel outcomes in a dialog
 * that lists the revoke items.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.base.AbsCrossActivityPayView;
import com.sankuai.ng.checkout.mobile.view.MaxHeightRecyclerView;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;

import java.util.List;

public class GroupPayView extends AbsCrossActivityPayView<GroupPayPresenter> implements GroupPayContract.CouponCallback {

    /**
     * A static handler on the main looper shared by all instances. Posting to it starts the scan
     * activity on the UI thread after pay has returned, whatever thread called pay.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final static String TAG = "GROUP_PAY";

    public GroupPayView(FragmentActivity activity, PaymentConfig payConfig) {
        super(activity, payConfig);
    }

    @Override
    public Observable<PayResult> pay(Order order) {
        // The observable is obtained before the post, so it already exists before the scan screen
        // opens.
        Observable<PayResult> result = createResultObservable();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the pay config's sequence and false to the scan activity.
                GroupCodeScanActivity.open(getHostActivity(), getPayConfig().getSequence(), false);
            }
        });
        return result;
    }

    @Override
    public void showVerifyResult(List<CouponRevokeItem> revokeItems, ViewClickListener listener) {
        final CommonDialog dialog = new CommonDialog(getHostActivity());
        dialog.setTitle("核销结果");
        // The list is bound in the inflate callback because the RecyclerView exists only after the
        // ViewStub inflates the custom layout.
        dialog.setCustomLayout(R.layout.ck_mobile_confirm_dialog_group_result, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) inflated.findViewById(R.id.list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new GroupResultAdapter(revokeItems));
            }
        });
        dialog.setButtonCount(2);
        dialog.setConfirmText("我知道了");
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is dismissed first, then the optional listener runs. A null listener
                // just closes the dialog.
                dialog.dismiss();
                if (null != listener) {
                    listener.onClick(v);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showCancelResult(List<CouponRevokeItem> revokeItems, ViewClickListener listener) {
        // Matches showVerifyResult except for the title, so layout or list changes must be made in
        // both methods.
        final CommonDialog dialog = new CommonDialog(getHostActivity());
        dialog.setTitle("撤销结果");
        dialog.setCustomLayout(R.layout.ck_mobile_confirm_dialog_group_result, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) inflated.findViewById(R.id.list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new GroupResultAdapter(revokeItems));
            }
        });
        dialog.setButtonCount(2);
        dialog.setConfirmText("我知道了");
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                if (null != listener) {
                    listener.onClick(v);
                }
            }
        });
        dialog.show();
    }
}
