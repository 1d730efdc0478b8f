/*
 * Shows a dialog listing online payments through OnlinePayDetailAdapter under a caller-set title.
 * newInstance rejects an empty list with a RuntimeException and stores the list in the fragment
 * arguments. onCreateView reads the list back before inflating the data-bound layout, and
 * onViewCreated then runs setupView. When the first pay's type passes PayHelper.isQrCodePayType,
 * the dish-name column is hidden but keeps its space. The confirm button and onCloseClick both
 * dismiss the dialog.
 */
package com.sankuai.ng.checkout.pad.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.httpdns.CollectionUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.databinding.OnlinePayDetailDialogBinding;
import com.sankuai.ng.checkout.pad.adapter.OnlinePayDetailAdapter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import java.util.ArrayList;

public class OnlinePayDetailDialog extends BaseDialogFragment {
    public static final String TAG = "tag_details";
    private static final String KEY_PAYS = "KEY_PAYS";
    private static final String KEY_TITLE = "KEY_TITLE";
    protected ArrayList<OrderPay> pays;
    private OnlinePayDetailDialogBinding binding;
    private OnlinePayDetailAdapter adapter;
    /**
     * Also kept in the arguments so it survives recreation; setTitle must be called before the view
     * is created for the title to appear.
     */
    private String title;

    public static OnlinePayDetailDialog newInstance(ArrayList<OrderPay> pays) {
        // A null or empty list fails here, so this factory never builds the dialog without pays.
        if (CollectionUtils2.isEmpty(pays)) {
            throw new RuntimeException("传入支付列表不合法");
        }
        OnlinePayDetailDialog onlinePayDetailDialog = new OnlinePayDetailDialog();
        onlinePayDetailDialog.setPays(pays);
        return onlinePayDetailDialog;
    }

    public void setPays(ArrayList<OrderPay> pays) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PAYS", pays);
        setArguments(bundle);
    }

    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_300);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.get(KEY_PAYS) != null) {
            // The unchecked cast relies on setPays having stored an ArrayList of OrderPay under
            // this key.
            pays = (ArrayList<OrderPay>) bundle.get(KEY_PAYS);
        }
        if (bundle != null && bundle.getString(KEY_TITLE) != null) {
            title = bundle.getString(KEY_TITLE);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_dialog_online_pay_detail, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnlinePayDetailDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    public void setupView() {
        setCancelable(true);
        binding.titleText.setText(title);
        adapter = new OnlinePayDetailAdapter(pays);
        // The confirm button dismisses through OnlinePayClickListener.
        binding.confirmButton.setOnClickListener(new OnlinePayClickListener(this));
        binding.paymentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.paymentList.setAdapter(adapter);

        // The emptiness check guards pays.get(0), since pays stays null when the arguments are
        // missing. INVISIBLE hides the column but keeps its layout space.
        if (!CollectionUtil.isEmpty(pays) && PayHelper.isQrCodePayType(pays.get(0).getPayType())) {
            binding.dishNameText.setVisibility(View.INVISIBLE);
        }

    }

    public void setTitle(String title) {
        this.title = title;
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        bundle.putString(KEY_TITLE, title);
    }

    public void onCloseClick(View v) {
        dismiss();
    }
}
