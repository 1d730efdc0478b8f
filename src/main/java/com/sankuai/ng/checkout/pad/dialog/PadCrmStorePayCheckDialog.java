/*
 * Shows a stored-value card check dialog with the deposit and gift balances parsed from a JSON
 * string. newInstance deserializes that string into MemberExtra and keeps it in a field.
 * onCreateView inflates the data-bound layout, and onViewCreated calls setupView to fill the fixed
 * title, the tip texts and the two amounts. A null MemberExtra shows both amounts as a formatted
 * zero. The confirm button dismisses the dialog through PadCrmClickListener.
 */
package com.sankuai.ng.checkout.pad.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.databinding.PadCrmStorePayCheckDialogBinding;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;

public class PadCrmStorePayCheckDialog extends BaseDialogFragment {
    public static final String TAG = "PadCrmStorePayCheckDialog";
    private static final String KEY_MEMBER_EXTRA = "member_extra";

    /**
     * Set through newInstance and kept in a field; the JSON string is also kept in the fragment
     * arguments so the field can be restored when the fragment is recreated.
     */
    MemberExtra memberExtra;
    private PadCrmStorePayCheckDialogBinding binding;

    public static PadCrmStorePayCheckDialog newInstance(String memberExtra) {
        PadCrmStorePayCheckDialog padCrmStorePayCheckDialog = new PadCrmStorePayCheckDialog();
        padCrmStorePayCheckDialog.setMemberExtra(JsonUtils.fromJson(memberExtra, MemberExtra.class));
        Bundle args = new Bundle();
        args.putString(KEY_MEMBER_EXTRA, memberExtra);
        padCrmStorePayCheckDialog.setArguments(args);
        return padCrmStorePayCheckDialog;
    }

    @Override
    public int getTheme() {
        // Uses the transparent full-screen dialog style, with the width still taken from
        // getDialogWidth.
        return R.style.MobileTransparentFullScreenDialog;
    }

    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_300);
    }

    private void setMemberExtra(MemberExtra memberExtra) {
        this.memberExtra = memberExtra;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceStatex) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_dialog_fragment_crm_store_pay, container, false);
        binding.setPadCrmStorePayCheckDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (memberExtra == null && getArguments() != null) {
            setMemberExtra(JsonUtils.fromJson(getArguments().getString(KEY_MEMBER_EXTRA), MemberExtra.class));
        }
        setupView();
    }

    private void setupView() {
        binding.titleText.setText(ResourceUtils.getString(R.string.nw_crm_store_pay_check_title));
        binding.depositMoneyTipText.setText(ResourceUtils.getString(R.string.nw_crm_deposit_money_tip));
        binding.giftMoneyTipText.setText(ResourceUtils.getString(R.string.nw_crm_gift_money_tip));
        // Each amount string goes through NumberUtils.toLong and then MoneyUtils.format; "0" is
        // used in place of the string when memberExtra is null.
        binding.depositMoneyText.setText(MoneyUtils.format(Long.valueOf((memberExtra == null) ? NumberUtils.toLong("0") : NumberUtils.toLong(memberExtra.depositMoney))));
        binding.giftMoneyText.setText(MoneyUtils.format(Long.valueOf((memberExtra == null) ? NumberUtils.toLong("0") : NumberUtils.toLong(memberExtra.giftMoney))));
        binding.confirmButton.setOnClickListener(new PadCrmClickListener(this));
    }

    void onCloseClick(View view) {
        dismiss();
    }

    @Keep
    private static class MemberExtra {
        public String depositMoney = MoneyUtils.toAmountString(0L);
        public String giftMoney = MoneyUtils.toAmountString(0L);
        public String receiptFlag;
    }
}
