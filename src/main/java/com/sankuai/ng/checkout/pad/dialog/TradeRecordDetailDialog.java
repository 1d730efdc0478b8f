/*
 * Shows a dialog of trade records that lists OrderPayBean entries through TradeRecordAdapter under
 * a caller-set title and a count line. newInstance rejects an empty list and stores it in the
 * arguments, and onCreateView reads it back before inflating the data-bound layout. onViewCreated
 * then calls setupView. The dish-name column is shown only when the first record's pay type is
 * scan-pay capable but not a QR-code type. The confirm button and onCloseClick dismiss the dialog.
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
import com.sankuai.ng.checkout.databinding.TradeRecordDetailDialogBinding;
import com.sankuai.ng.checkout.pad.adapter.TradeRecordAdapter;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

public class TradeRecordDetailDialog extends BaseDialogFragment {
    public static final String TAG = "TradeRecordDetailDialog";
    private static final String KEY_PAYS = "KEY_PAYS";
    private static final String KEY_TITLE = "KEY_TITLE";
    protected ArrayList<OrderPayBean> pays;
    private TradeRecordDetailDialogBinding binding;
    private TradeRecordAdapter adapter;
    /**
     * Also kept in the arguments, so the heading shows it again after the dialog is recreated.
     */
    private String title;

    public static TradeRecordDetailDialog newInstance(ArrayList<OrderPayBean> pays) {
        if (CollectionUtils2.isEmpty(pays)) {
            throw new RuntimeException("传入支付列表不合法");
        }
        TradeRecordDetailDialog tradeRecordDetailDialog = new TradeRecordDetailDialog();
        tradeRecordDetailDialog.setPays(pays);
        return tradeRecordDetailDialog;
    }

    public void setPays(ArrayList<OrderPayBean> pays) {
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
            pays = (ArrayList<OrderPayBean>) bundle.get(KEY_PAYS);
        }
        if (bundle != null && bundle.containsKey(KEY_TITLE)) {
            title = bundle.getString(KEY_TITLE);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_dialog_trade_record_detail, container, false);
        binding.setLifecycleOwner(this);
        binding.setTradeRecordDetailDialog(this);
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
        // The count line uses pays.size(), so three records give "共 3 笔记录"; pays must be non-null
        // at this point.
        binding.subRecordTitleText.setText(MessageFormat.format("共 {0} 笔记录", pays.size()));
        binding.confirmButton.setOnClickListener(new TradeRecordClickListener(this));
        binding.paymentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows are bound by TradeRecordAdapter, which shows only the beans that carry a common
        // sub-record.
        adapter = new TradeRecordAdapter(pays);
        binding.paymentList.setAdapter(adapter);

        if (!CollectionUtil.isEmpty(pays)) {
            OrderPayBean mOrderAndPays = pays.get(0);
            // This reads orderPay of the first bean, which must be non-null. A type that passes
            // both isScanPayCapable and isQrCodePayType takes the GONE branch, and GONE also
            // removes the column's space.
            if (PayHelper.isScanPayCapable(mOrderAndPays.orderPay.getPayType()) &&
                    !PayHelper.isQrCodePayType(mOrderAndPays.orderPay.getPayType())) {
                binding.dishNameText.setVisibility(View.VISIBLE);
            } else {
                binding.dishNameText.setVisibility(View.GONE);
            }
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
