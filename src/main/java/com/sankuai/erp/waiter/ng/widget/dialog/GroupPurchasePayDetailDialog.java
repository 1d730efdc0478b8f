/*
 * Shows a cancelable dialog listing group-purchase coupon payments, one row per OrderPay with its
 * formatted coupon code and paid amount. The list travels through the fragment arguments:
 * newInstance and setPays put it into a Bundle, and onCreateView reads it back into pays before
 * inflating the bound layout. onViewCreated then either closes the dialog when the list is empty
 * or calls initViews to fill the button text and the RecyclerView. Keeping the list in arguments,
 * not only in a field, lets Android restore it when it recreates the fragment.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.DialogGroupPurchasePayDetailBinding;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPurchasePayDetailDialog extends WaiterBaseDialogFragment {

    /**
     * Bundle key that setPays writes and onCreateView reads; both must use the same key or pays
     * stays null.
     */
    private static final String payArgsKey = "KEY_PAYS";

    private DialogGroupPurchasePayDetailBinding binding;
    private GroupPurchasePayDetailListAdapter adapter;
    /**
     * Set only in onCreateView from the arguments. It stays null when no list was passed, which
     * onViewCreated treats the same as an empty list.
     */
    protected ArrayList<OrderPay> pays;

    public static GroupPurchasePayDetailDialog newInstance(ArrayList<OrderPay> pays) {
        GroupPurchasePayDetailDialog frag = new GroupPurchasePayDetailDialog();
        frag.setPays(pays);
        return frag;
    }

    /**
     * Replaces any existing arguments with a new Bundle, so call it before the dialog is shown.
     */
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
        // When the arguments or the entry are missing, pays is left untouched and onViewCreated
        // later closes the dialog.
        if (!(bundle == null || bundle.get(payArgsKey) == null)) {
            pays = (ArrayList<OrderPay>)bundle.get(payArgsKey);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_group_purchase_pay_detail,
                container, false);
        // Ties the binding to this fragment's lifecycle, and setDialog hands the fragment to the
        // layout's binding variable.
        binding.setLifecycleOwner(this);
        binding.setDialog(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list is logged and the dialog closed. The return keeps initViews from
        // running on a dismissed dialog, so the code below never sees an empty list.
        if (CollectionUtils2.isEmpty(pays)) {
            LoganLogger.error("GroupPurchase", "团购券弹窗错误，mPays==null");
            dismiss();
            return;
        }
        initViews();
    }

    public void initViews() {
        setCancelable(true);

        // The button label is a formatted string filled with the number of pays, so three payments
        // insert 3.
        binding.buttonText.setText(ResourceUtils.getFormattedString(R.string.nw_checkout_group_consume_count, CollectionUtils2.size(pays)));

        adapter = new GroupPurchasePayDetailListAdapter(pays);
        // The title's click listener receives this dialog instance.
        binding.titleText.setOnClickListener(new GroupPurchasePayDetailClickListener(this));
        // Rows are laid out top to bottom in list order, not reversed.
        binding.listData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.listData.setAdapter(adapter);
    }

    /**
     * Takes a View so its signature fits a click handler. It simply dismisses the dialog.
     */
    public void onCloseClick(View view) {
        dismiss();
    }

    public interface OnClickCallback {
        void onClick(View view);
    }

    /**
     * Inner, non-static adapter that inflates one item layout per pay. The base adapter calls
     * convert for each row it binds.
     */
    class GroupPurchasePayDetailListAdapter extends BaseQuickAdapter<OrderPay, BaseViewHolder> {

        public GroupPurchasePayDetailListAdapter(@Nullable List<OrderPay> data) {
            super(R.layout.nw_dialog_group_purchase_pay_detail_item, data);
        }

        @Override
        public void convert(BaseViewHolder helper, OrderPay pay) {
            bindPay(helper, pay);
        }

        /**
         * A null pay returns before anything is set, so neither code nor amount is written for
         * that row. An empty extra shows "-" as the code with the amount.
         */
        public void bindPay(BaseViewHolder helper, OrderPay itemData) {
            if (itemData == null) {
                return;
            }

            String extra = itemData.getExtra();
            if (TextUtils.isEmpty(extra)) {
                helper.setText(R.id.tvCode, "-");
                // payed is passed to formatCents as a cent value and shown with a ￥ prefix.
                helper.setText(R.id.tvAmount, String.format("￥%s", MoneyUtils.formatCents(itemData.payed, true)));
                return;
            }
            // The coupon code is carried in the pay's JSON extra.
            Map<String, String> stringMap = JsonUtils.fromJson(extra, HashMap.class);
            String couponCode = stringMap.get("couponCode");
            // A missing or empty couponCode falls back to "-", the same display as an empty extra.
            if (!TextUtils.isEmpty(couponCode)) {
                // The code goes through formatCardNumber before display instead of being shown
                // raw.
                couponCode = MemberFormatUtils.formatCardNumber(couponCode);
                helper.setText(R.id.tvCode, couponCode);
            } else {
                helper.setText(R.id.tvCode, "-");
            }
            // The amount is written on this path too, so every non-null row shows one.
            helper.setText(R.id.tvAmount, String.format("￥%s", MoneyUtils.formatCents(itemData.payed, true)));
        }
    }
}
