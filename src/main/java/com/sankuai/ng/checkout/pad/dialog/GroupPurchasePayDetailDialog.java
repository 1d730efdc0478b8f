/*
 * Shows a dialog listing group-purchase coupon payments, one row per OrderPay with its formatted
 * coupon code and paid amount. newInstance stores the list in the fragment arguments, and
 * onCreateView reads it back and inflates the data-bound layout. onViewCreated then either
 * dismisses on an empty list or calls setupView to fill the title and the list. The title count is
 * the list size, except when the first pay's type passes PayHelper.isKuaishouType, where the count
 * is parsed from that pay's detail. The confirm button and onCloseClick both just dismiss.
 */
package com.sankuai.ng.checkout.pad.dialog;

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
import com.sankuai.ng.checkout.databinding.GroupPurchasePayDetailDialogBinding;
import com.sankuai.ng.checkout.helper.PayDetailHelper;
import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupPurchasePayDetailDialog extends BaseDialogFragment {
    public static final String TAG = "tag_group_purchase_details";
    private static final String LOG_TAG = "GROUP_PAY";
    private static final String KEY_PAYS = "KEY_PAYS";
    /**
     * Filled from the arguments in onCreateView rather than in setPays, so the list is read back
     * from the Bundle each time the view is built.
     */
    protected ArrayList<OrderPay> pays;
    private GroupPurchasePayDetailDialogBinding binding;
    private GroupPurchasePayAdapter adapter;

    public static GroupPurchasePayDetailDialog newInstance(ArrayList<OrderPay> pays) {
        GroupPurchasePayDetailDialog groupPurchasePayDetailDialog = new GroupPurchasePayDetailDialog();
        groupPurchasePayDetailDialog.setPays(pays);
        return groupPurchasePayDetailDialog;
    }

    /**
     * The list goes into a new Bundle as a Serializable, replacing any earlier arguments; the
     * literal key is the same string as KEY_PAYS.
     */
    public void setPays(ArrayList<OrderPay> pays) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PAYS", pays);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // If the arguments or the entry are missing, pays stays null, and onViewCreated then
        // treats it as empty.
        if (bundle != null && bundle.get(KEY_PAYS) != null) {
            pays = (ArrayList<OrderPay>) bundle.get(KEY_PAYS);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_dialog_group_purchase_pay_detail, container, false);
        binding.setLifecycleOwner(this);
        // Gives the layout's binding expressions access to this fragment.
        binding.setGroupPurchasePayDetailDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null list is logged and dismissed before setupView runs, so setupView's own
        // empty branch is not reached from this path.
        if (CollectionUtils2.isEmpty(pays)) {
            Logger2.error(LOG_TAG, "团购券弹窗错误，mPays==null");
            dismiss();
            return;
        }
        setupView();
    }

    @Override
    protected int getDialogWidth() {
        // Fixed width taken from the dp_300 dimension as whole pixels.
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_300);
    }

    public void setupView() {
        setCancelable(true);
        if (CollectionUtils2.isEmpty(pays)) {
            binding.titleText.setText(ResourceUtils.getString(R.string.nw_checkout_group_consume_count, 0));
        } else if (PayHelper.isKuaishouType(pays.get(0).getPayType())) {
            int kuaishouCount = PayDetailHelper.parseKuaiShouCount(pays.get(0).getPayDetail(), pays.get(0).getPayDetailType());
            binding.titleText.setText(ResourceUtils.getString(R.string.nw_checkout_group_consume_count, kuaishouCount));
        } else {
            binding.titleText.setText(ResourceUtils.getString(R.string.nw_checkout_group_consume_count, pays.size()));
        }
        adapter = new GroupPurchasePayAdapter(pays);
        // The confirm button dismisses through GroupPurchaseClickListener, the same as
        // onCloseClick.
        binding.confirmButton.setOnClickListener(new GroupPurchaseClickListener(this));
        binding.paymentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.paymentList.setAdapter(adapter);
    }

    public void onCloseClick(View v) {
        dismiss();
    }

    class GroupPurchasePayAdapter extends BaseRecyclerAdapter2<OrderPay> {

        public GroupPurchasePayAdapter(@Nullable List<OrderPay> data) {
            super(data);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.ck_dialog_group_purchase_pay_detail_item;
        }

        @Override
        public void bindItem(BaseViewHolder holder, OrderPay item, int position) {
            // A null item returns before any text on the row is set.
            if (item == null) {
                return;
            }
            // extra is parsed as a raw map and only its couponCode entry is read; an empty extra,
            // a missing or an empty code shows "-".
            HashMap<String,String> extra = TextUtils.isEmpty(item.getExtra()) ? new HashMap<String, String>() : JsonUtils.fromJson(item.getExtra(), HashMap.class);
            String couponCode = extra.get("couponCode");
            if (!TextUtils.isEmpty(couponCode)) {
                holder.setText(R.id.tvCode, formatCouponCode(couponCode));
            } else {
                holder.setText(R.id.tvCode, "-");
            }
            // The paid amount is formatted by MoneyUtils behind a yuan sign.
            holder.setText(R.id.tvAmount, String.format("¥%s", MoneyUtils.format(item.payed)));
        }

        // groups the code in blocks of four characters
        private String formatCouponCode(String code) {
            // A space is added after each full run of four characters, so "123456789" becomes
            // "1234 5678 9" and "12345678" becomes "1234 5678 " with a trailing space.
            return StringUtils2.isEmpty(code) ? "-" : code.replaceAll("(.{4})", "$1 ");
        }
    }
}
