/*
 * Shows a dialog listing an order's service fees. The static show builds the dialog and hands it
 * the fee list through setFees before displaying it; a dialog recreated without it closes at
 * onCreateView. initViews reads that list for the count in the title and passes it to a FeeListAdapter
 * shown in a vertical RecyclerView. The OK button dismisses the dialog through
 * DismissClickListener, and the dialog's width and height come from dimension resources.
 */
package com.sankuai.ng.checkout.pad.view.servicefee;

import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.BaseLoadingDialogFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.util.List;

public class PadServiceFeeListDialog extends BaseLoadingDialogFragment {
    private static final String TAG = "PadServiceFeeListDialog";
    /**
     * Should hold a non-null list before the view is created, because initViews calls size() on it;
     * if it is still null then, as after the fragment is recreated, the dialog dismisses itself.
     * It is only assigned through setFees.
     */
    private List<OrderServiceFee> fees = null;

    public static void show(FragmentManager fm, List<OrderServiceFee> fees) {
        PadServiceFeeListDialog dialog = new PadServiceFeeListDialog();
        dialog.setFees(fees);
        dialog.show(fm, "PadServiceFeeListDialog");
    }

    public void setFees(List<OrderServiceFee> fees) {
        this.fees = fees;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ck_dialog_fragment_service_fee_list, container, false);
        if (this.fees == null) {
            this.dismissAllowingStateLoss();
            return root;
        }
        this.initViews(root);
        return root;
    }

    private void initViews(View root) {
        root.findViewById(R.id.pad_service_fee_list_ok).setOnClickListener(new DismissClickListener(this));
        TextView title = (TextView)root.findViewById(R.id.pad_service_fee_list_title);
        // The fee count fills the title's format argument, so a list of three fees puts 3 into the
        // string.
        title.setText(this.getString(R.string.nw_pad_order_multi_service_fee_dialog_title, new Object[]{this.fees.size()}));
        RecyclerView rv = (RecyclerView)root.findViewById(R.id.pad_service_fee_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rv.setAdapter(new FeeListAdapter(this.fees, this.getContext()));
    }

    void dismissDialog(View view) {
        // dismissAllowingStateLoss lets the dismiss go through even after the host's state has
        // been saved, instead of throwing as dismiss would.
        this.dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        return this.getPixelOffset(R.dimen.dp_300);
    }

    @Override
    protected int getDialogHeight() {
        return this.getPixelOffset(R.dimen.dp_305);
    }

    /**
     * Converts a dimension resource to whole pixels. With no context or resources it logs an error
     * and returns 0 as that size.
     */
    private int getPixelOffset(@DimenRes int dimenRes) {
        if (this.getContext() != null && this.getContext().getResources() != null) {
            return this.getContext().getResources().getDimensionPixelOffset(dimenRes);
        }
        Logger2.e("PadServiceFeeListDialog", "[getDimensionPixelOffset] one of context and resources is null");
        return 0;
    }
}
