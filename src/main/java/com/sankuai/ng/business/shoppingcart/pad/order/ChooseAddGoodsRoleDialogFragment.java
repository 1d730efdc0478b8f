/*
 * A modal dialog that asks which role adds goods: waiter (1) or customer (2). Picking a role
 * dismisses the dialog and then reports the role to the RoleListener. The close icon, or a touch
 * outside, only dismisses. The view is inflated in onCreateView and wired in onViewCreated.
 * setRoleListener must be called before a role option is tapped.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

public class ChooseAddGoodsRoleDialogFragment extends BaseDialogFragment {
    /**
     * These values are passed to RoleListener.onRoleSelected. OrderDetailFragment compares only
     * against ROLE_CUSTOMER.
     */
    public static final int ROLE_WAITER = 1;
    public static final int ROLE_CUSTOMER = 2;
    private TextView waiterTv;
    private TextView customerTv;
    private View closeView;
    private View rootView;
    private RoleListener roleListener;

    public void setRoleListener(RoleListener listener) {
        roleListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is kept so that onViewCreated can look up the three clickable views
        // through it.
        rootView = inflater.inflate(R.layout.shopping_pad_add_goods_dialog_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waiterTv = rootView.findViewById(R.id.tv_waiter);
        customerTv = rootView.findViewById(R.id.tv_customer);
        closeView = rootView.findViewById(R.id.img_close);

        // 点击服务员模式
        ViewUtils2.setOnClickListener(waiterTv, new WaiterRoleClickListener(this));
        // 点击顾客模式
        ViewUtils2.setOnClickListener(customerTv, new CustomerRoleClickListener(this));
        // 点击关闭
        ViewUtils2.setOnClickListener(closeView, new CloseRoleDialogClickListener(this));
    }

    void onWaiterClicked(View view) {
        // The dialog is dismissed before the listener runs, so it closes even if the listener
        // opens another page. The state-loss variant avoids the exception that a plain dismiss
        // throws after the host has saved its state.
        dismissAllowingStateLoss();
        roleListener.onRoleSelected(ROLE_WAITER);
    }

    void onCustomerClicked(View view) {
        dismissAllowingStateLoss();
        roleListener.onRoleSelected(ROLE_CUSTOMER);
    }

    void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean isBackgroundDismissible() {
        return true;
    }


    /**
     * Receives ROLE_WAITER or ROLE_CUSTOMER. It is never called when the dialog is closed without
     * choosing.
     */
    public interface RoleListener {
        void onRoleSelected(int role);
    }
}
