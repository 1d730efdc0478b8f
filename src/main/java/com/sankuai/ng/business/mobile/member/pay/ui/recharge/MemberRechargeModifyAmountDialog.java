/*
 * Dialog for overriding a recharge's gift money and points, which requires a reason. It is built
 * with newInstance and the chained setters, which supply the gift to pre-fill and the listener,
 * before it is shown. onViewCreated hides the rows that are not allowed, caps the input values and
 * fills the fields from the gift. Pressing confirm re-checks the edit permission for each visible
 * row. Only when neither check stops it does confirm() parse the fields and pass the amount in
 * cents, the points and the reason to the listener before dismissing.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.DecimalInputFilter;
import com.sankuai.ng.business.mobile.member.base.MemberClosableDialog;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.PermissionNameResolver;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.ng.permission.Permissions;

public class MemberRechargeModifyAmountDialog extends MemberClosableDialog implements View.OnClickListener {

    private EditText amountEdit;
    private EditText pointEdit;
    private EditText reasonEdit;
    private View amountDivider;
    private LinearLayout amountContainer;
    private View pointDivider;
    private LinearLayout pointContainer;
    /**
     * Upper limits handed to DecimalInputFilter for the amount and points fields respectively.
     */
    private static final long MAX_AMOUNT = 999999999L;
    private static final long MAX_POINT = 9999999999900L;
    /**
     * Gift used to pre-fill the fields. It is only read in onViewCreated, so it must be set before
     * the view is created.
     */
    private MemberChargeRuleVO.Gift gift;

    public MemberRechargeModifyAmountDialog setGift(MemberChargeRuleVO.Gift gift) {
        this.gift = gift;
        return this;
    }

    /**
     * Row visibility flags, applied once in onViewCreated; both default to false, which hides a
     * row unless it is enabled.
     */
    private boolean editAmountAllowed;
    private boolean editPointAllowed;

    public MemberRechargeModifyAmountDialog setEditAmountAllowed(boolean editAmountAllowed) {
        this.editAmountAllowed = editAmountAllowed;
        return this;
    }


    public MemberRechargeModifyAmountDialog setEditPointAllowed(boolean editPointAllowed) {
        this.editPointAllowed = editPointAllowed;
        return this;
    }

    public MemberRechargeModifyAmountDialog setListener(AmountConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    private AmountConfirmListener listener;

    public interface AmountConfirmListener {
        void onConfirm(long amount, long point, String reason);
    }

    /**
     * Maps the fragment's two permission flags onto the visibility of the money and points rows.
     */
    public static MemberRechargeModifyAmountDialog newInstance(boolean canEditMoney, boolean canEditPoint) {
        return new MemberRechargeModifyAmountDialog().setEditAmountAllowed(canEditMoney)
                .setEditPointAllowed(canEditPoint);
    }

    @Override
    public void onClick(View v) {
        // Only rows that are shown are checked. When MemberCheckUtils.hasPermission returns true
        // for a status, the explanation dialog replaces confirmation and this dialog closes
        // without calling the listener.
        if (amountContainer.getVisibility() == View.VISIBLE) {
            PermissionStatus permissionStatus = PermissionChecker2.check(Permissions.Member.EDIT_PRESENT_MONEY).getStatus();
            if (MemberCheckUtils.hasPermission(permissionStatus)) {
                showPermissionDialog(permissionStatus, Permissions.Member.EDIT_PRESENT_MONEY);
                return;
            }
        }

        if (pointContainer.getVisibility() == View.VISIBLE) {
            PermissionStatus permissionStatus = PermissionChecker2.check(Permissions.Member.EDIT_PRESENT_POINT).getStatus();
            if (MemberCheckUtils.hasPermission(permissionStatus)) {
                showPermissionDialog(permissionStatus, Permissions.Member.EDIT_PRESENT_POINT);
                return;
            }
        }
        confirm();
    }

    private void confirm() {
        if (listener != null) {
            // Without a listener nothing happens. A blank reason shows a toast and keeps the
            // dialog open with its input intact.
            final String reason = reasonEdit.getText().toString();
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.show(getString(R.string.mobile_member_recharge_modify_reason_tip));
                return;
            }
            // The amount text is parsed into cents with MoneyUtils.yuanToCent and the points as a
            // plain long, the same units the fragment stores in Gift.
            long amount = MoneyUtils.yuanToCent(amountEdit.getText().toString());
            long point = NumberUtils.parseLong(pointEdit.getText().toString());
            listener.onConfirm(amount, point, reason);
            // Dismissal allows state loss and swallows exceptions. This keeps a failed dismiss
            // from undoing or crashing the confirmation the listener has already received.
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    private void showPermissionDialog(PermissionStatus permissionStatus, Permission permissions) {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setButtonMode(2);
        commonDialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        String permissionDesc = PermissionNameResolver.getInstance().getPermissionName(permissions);
        // A status code of -1 fills the control-info template with the permission's display name;
        // other codes show the status message.
        String content = permissionStatus.getCode() == -1 ? getResources().getString(R.string.mobile_member_recharge_control_info, permissionDesc) : permissionStatus.getMessage();
        commonDialog.setMessage(content);
        commonDialog.show();
        // The informational dialog stays up while this editor closes, so the entered values are
        // discarded.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mobile_member_page_modify_amount;
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.mobile_member_recharge_modify_title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mobile_member_modify_confirm).setOnClickListener(this);
        amountDivider = view.findViewById(R.id.mobile_member_modify_amount_divider);
        amountContainer = view.findViewById(R.id.mobile_member_modify_amount_container);
        pointDivider = view.findViewById(R.id.mobile_member_modify_point_divider);
        pointContainer = view.findViewById(R.id.mobile_member_modify_point_container);
        amountEdit = view.findViewById(R.id.mobile_member_modify_amount_edit);
        pointEdit = view.findViewById(R.id.mobile_member_modify_point_edit);
        reasonEdit = view.findViewById(R.id.mobile_member_modify_reason_edit);
        // The amount and points inputs are capped at MAX_AMOUNT and MAX_POINT, each with its own
        // boolean flag.
        DecimalInputFilter.addDecimalFilter(amountEdit, MAX_AMOUNT, true);
        DecimalInputFilter.addDecimalFilter(pointEdit, MAX_POINT, false);
        if (!editAmountAllowed) {
            amountContainer.setVisibility(View.GONE);
            amountDivider.setVisibility(View.GONE);
        }
        if (!editPointAllowed) {
            pointDivider.setVisibility(View.GONE);
            pointContainer.setVisibility(View.GONE);
        }
        // A zero amount or zero points leaves that field empty rather than showing 0. The amount
        // is formatted from cents for display. The reason is always copied when a gift is present.
        if (gift != null) {
            if (gift.getPoints() != 0) {
                pointEdit.setText(String.valueOf(gift.getPoints()));
            }
            reasonEdit.setText(gift.getReason());
            if (gift.getAmount() != 0) {
                amountEdit.setText(MoneyUtils.formatCent(gift.getAmount()));
            }
        }
        // Runs after the fields are filled and only restyles the static reason label.
        highlightReasonHint(view);
    }

    // Colors the last character of the reason label red
    private void highlightReasonHint(@NonNull View view) {
        TextView reasonTextView = view.findViewById(R.id.mobile_member_modify_reason_txt);
        SpannableString spannable = new SpannableString(reasonTextView.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2626")), reasonTextView.getText().length() - 1, reasonTextView.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        reasonTextView.setText(spannable);
    }

}
