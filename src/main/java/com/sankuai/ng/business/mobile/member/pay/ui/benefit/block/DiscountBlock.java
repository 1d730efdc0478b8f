/*
 * Shows the member discount row: a selected state, the discount rate formatted by
 * CardInfoFormatter.formatTenths, and the discount amount. Tapping the row passes a submit-enabled
 * flag to the presenter, or toasts the reason when the discount is disabled.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoFormatter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberPayContract;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

public class DiscountBlock extends AbstractBenefitBlock implements View.OnClickListener {

    private TextView discountTitle;
    private TextView discountDesc;
    private CheckBox checkBox;

    @Override
    public void renderContent(MemberBenefitContentVO.BaseContentVO content) {
        showDiscount((MemberBenefitContentVO.MemberDiscount) content);
    }

    @Override
    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        super.setFragment(fragment);
        discountTitle = (TextView) findView(R.id.tv_member_discount_title);
        discountDesc = (TextView) findView(R.id.tv_member_discount_desc);
        checkBox = (CheckBox) findView(R.id.view_discount_checker);
        container = (ViewGroup) findView(R.id.ll_member_discount);
        // The row container, not the CheckBox, is the click target, so onClick reads the bound
        // content to decide what a tap means.
        container.setOnClickListener(this);
    }

    public void showDiscount(MemberBenefitContentVO.MemberDiscount content) {
        // The box uses setSelected rather than setChecked, and onClick reads it back with
        // isSelected, so both sides must keep using the selected flag.
        checkBox.setSelected(content.isChecked());
        discountDesc.setText(MoneyUtils.formatDiscount(content.getDiscountPrice()));
        discountTitle.setText(ResourceUtils.getString(R.string.mobile_member_benefit_discount, CardInfoFormatter.formatTenths(content.getDiscount())));
        if (content.isEnable()) {
            discountDesc.setTextColor(ResourceUtils.getColor(R.color.mobile_member_desc_enable));
            discountTitle.setTextColor(ResourceUtils.getColor(R.color.mobile_member_title_enable));
            discountDesc.setVisibility(View.VISIBLE);
        } else {
            // When disabled, the amount is hidden entirely while the title stays visible in
            // disabled colours.
            discountDesc.setTextColor(ResourceUtils.getColor(R.color.mobile_member_desc_disable));
            discountTitle.setTextColor(ResourceUtils.getColor(R.color.mobile_member_title_disable));
            discountDesc.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if (content != null) {
            if (((MemberBenefitContentVO.MemberDiscount) content).isEnable()) {
                MemberPayContract.MemberPayPresenter presenter = getPresenter();
                // Passes the inverse of the box's current selected state. The box itself is not
                // changed here; only showDiscount sets it, from isChecked, on the next render.
                presenter.checkMemberDiscount(!checkBox.isSelected());
            } else {
                // 不可用时提示原因
                showToast(((MemberBenefitContentVO.MemberDiscount) content).getDisableReason());
            }
        }
    }
}
