/*
 * Shows a cancelable dialog of online payments, with a title that counts them and rows drawn by
 * OnlinePayDetailListAdapter. newInstance rejects a null or empty list and otherwise stores it in
 * the fragment arguments. onCreateView restores the list into pays and inflates the bound layout.
 * onViewCreated then calls initViews every time, which sets the title, the right button's listener
 * and the vertical list.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.OnlinePayDetailDialogBinding;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.ArrayList;

public class OnlinePayDetailDialog extends WaiterBaseDialogFragment {

    private static final String payArgsKey = "KEY_PAYS";

    private OnlinePayDetailDialogBinding binding;
    private OnlinePayDetailListAdapter adapter;
    protected ArrayList<OrderPay> pays;

    public static OnlinePayDetailDialog newInstance(ArrayList<OrderPay> pays) {
        // Empty input is rejected here, when the dialog is built, which is why onViewCreated does
        // not check the list again.
        if (CollectionUtils2.isEmpty(pays)) {
            throw new RuntimeException("传入支付列表不合法");
        }
        OnlinePayDetailDialog frag = new OnlinePayDetailDialog();
        frag.setPays(pays);
        return frag;
    }

    public void setPays(ArrayList<OrderPay> pays) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(payArgsKey, pays);
        setArguments(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Leaves pays unchanged when the arguments or the entry are missing.
        if (!(bundle == null || bundle.get(payArgsKey) == null)) {
            pays = (ArrayList<OrderPay>) bundle.get(payArgsKey);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_online_pay_detail,
                container, false);
        binding.setLifecycleOwner(this);
        binding.setDialog(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void initViews() {
        setCancelable(true);

        // The title is a formatted string filled with the number of pays.
        binding.title.setText(ResourceUtils.getFormattedString(R.string.nw_checkout_online_pay_detail_title, CollectionUtils2.size(pays)));

        adapter = new OnlinePayDetailListAdapter(pays);
        // The right button's listener receives this dialog instance.
        binding.btnRight.setOnClickListener(new OnlinePayDetailClickListener(this));
        binding.listPays.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.listPays.setAdapter(adapter);
    }

    /**
     * Takes a View so its signature fits a click handler, and dismisses the dialog.
     */
    public void onCloseClick(View view) {
        dismiss();
    }

    public interface OnClickCallback {
        void onClick(View view);
    }

}
