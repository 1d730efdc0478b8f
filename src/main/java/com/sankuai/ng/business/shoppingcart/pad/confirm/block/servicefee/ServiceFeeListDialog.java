/*
 * Shows a fixed-size dialog listing service fee items, with a title that includes how many items
 * there are. showDialog creates the fragment, passes the list in through setServiceFeeItems and
 * shows it under TAG. onCreateView then inflates the layout, and bindViews fills the title and a
 * vertical RecyclerView backed by ServiceFeeAdapter. The OK button goes through
 * DismissClickListener to onOkClicked, which closes the dialog.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block.servicefee;

import android.os.Bundle;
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
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

import java.util.List;

public class ServiceFeeListDialog extends BaseDialogFragment {

    private static final String TAG = "PadServiceFeeListDialog";
    /**
     * Only setServiceFeeItems assigns this field, and nothing puts it into the fragment arguments.
     * bindViews calls size() on it, so onCreateView closes the dialog when it is still null.
     */
    private List<ServiceFeeItemVO> serviceFeeItems;


    public static void showDialog(FragmentManager fragmentManager, List<ServiceFeeItemVO> serviceFeeItems) {
        ServiceFeeListDialog fragment = new ServiceFeeListDialog();
        fragment.setServiceFeeItems(serviceFeeItems);
        fragment.show(fragmentManager, TAG);
    }

    public void setServiceFeeItems(List<ServiceFeeItemVO> serviceFeeItems) {
        this.serviceFeeItems = serviceFeeItems;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_pad_dialog_fragment_service_fee_list, container, false);
        if (serviceFeeItems == null) {
            dismissAllowingStateLoss();
            return view;
        }
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        // 确认按钮
        view.findViewById(R.id.pad_service_fee_list_ok).setOnClickListener(new DismissClickListener(this));
        // 标题
        ((TextView) view.findViewById(R.id.pad_service_fee_list_title)).setText(getString(R.string.shopping_pad_order_multi_service_fee_dialog_title, serviceFeeItems.size()));
        // The adapter gets the same list reference, so the title count and the rows shown both
        // come from one list.
        RecyclerView rv = view.findViewById(R.id.pad_service_fee_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new ServiceFeeAdapter(serviceFeeItems, getContext()));
    }

    void onOkClicked(View view) {
        // dismissAllowingStateLoss still works after the host has saved its state, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        // Width and height come from fixed dimension resources, not from a fraction of the screen.
        return getResources().getDimensionPixelSize(R.dimen.dp_300);
    }

    @Override
    protected int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dp_305);
    }
}
