/*
 * Renders the member-price benefit row: a checker, the formatted price and an expandable
 * unavailable-reason section. renderPrice maps a MemberPrice onto the views found in setFragment.
 * onClick either toggles selection through the presenter or flips the reason's expand flag and
 * hands the content back. onClick negates the checker's selected state rather than a separate
 * field, so that state must reflect the last render.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

public class MemberPriceBlock extends AbstractBenefitBlock implements View.OnClickListener {
    private TextView priceDescView;
    private CheckBox priceChecker;
    private TextView priceTitleView, unavailableTitleView;
    private TextView unavailableDetail;
    private ImageView unavailableArrow;

    @Override
    public void renderContent(MemberBenefitContentVO.BaseContentVO vo) {
        // Only MemberPrice content is expected; other subtypes fail the cast.
        renderPrice((MemberBenefitContentVO.MemberPrice) vo);
    }

    @Override
    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        super.setFragment(fragment);
        priceDescView = (TextView) findView(R.id.member_price_desc);
        priceChecker = (CheckBox) findView(R.id.view_price_checker);
        container = (ViewGroup) findView(R.id.member_price_container);
        priceTitleView = (TextView) findView(R.id.member_price_title);
        unavailableTitleView = (TextView) findView(R.id.member_unavailable_title);
        unavailableArrow = (ImageView) findView(R.id.member_unavailable_arrow);
        unavailableDetail = (TextView) findView(R.id.member_unavailable_detail);
        // Container, title and arrow share one handler; which action runs depends on whether the
        // price is enabled, not only on which view was clicked.
        container.setOnClickListener(this);
        unavailableTitleView.setOnClickListener(this);
        unavailableArrow.setOnClickListener(this);
    }

    public void renderPrice(MemberBenefitContentVO.MemberPrice memberPrice) {
        // Uses the selected state rather than the checked state, because that is the state onClick
        // reads back.
        priceChecker.setSelected(memberPrice.isChecked());
        priceDescView.setText(MoneyUtils.formatPrice(memberPrice.getPrice()));
        // The price text is set in both cases but shown only when the benefit is enabled.
        priceDescView.setVisibility(memberPrice.isEnable() ? View.VISIBLE : View.GONE);
        if (memberPrice.isEnable()) {
            priceDescView.setTextColor(ResourceUtils.getColor(R.color.mobile_member_desc_enable));
            priceTitleView.setTextColor(ResourceUtils.getColor(R.color.mobile_member_title_enable));
            unavailableTitleView.setVisibility(View.GONE);
            unavailableArrow.setVisibility(View.GONE);
            unavailableDetail.setVisibility(View.GONE);
        } else {
            // Disabled rows show the reason toggle; its expanded or collapsed look comes from the
            // content flag that onClick flips.
            unavailableDetail.setText(memberPrice.getDisableReason());
            unavailableTitleView.setVisibility(View.VISIBLE);
            unavailableArrow.setVisibility(View.VISIBLE);
            if (memberPrice.isDisableIsExpand()) {
                unavailableDetail.setVisibility(View.VISIBLE);
                unavailableTitleView.setText("收起不可用原因");
                unavailableArrow.setImageResource(R.drawable.nw_arrow_up_black);
            } else {
                unavailableTitleView.setText("查看不可用原因");
                unavailableDetail.setVisibility(View.GONE);
                unavailableArrow.setImageResource(R.drawable.nw_arrow_down_black);
            }
            priceDescView.setTextColor(ResourceUtils.getColor(R.color.mobile_member_desc_disable));
            priceTitleView.setTextColor(ResourceUtils.getColor(R.color.mobile_member_title_disable));
        }
    }

    @Override
    public void onClick(View v) {
        if (content != null) {
            // When enabled, any of the three views requests the opposite of the current checker
            // state, e.g. selected true sends false.
            if (((MemberBenefitContentVO.MemberPrice) content).isEnable()) {
                getPresenter().checkMemberPrice(!priceChecker.isSelected());
            } else {
                //点击不可用标题或箭头，展开或收起不可用的原因
                if (v.getId() == R.id.member_unavailable_title || v.getId() == R.id.member_unavailable_arrow) {
                    ((MemberBenefitContentVO.MemberPrice) content).setDisableIsExpand(!((MemberBenefitContentVO.MemberPrice) content).isDisableIsExpand());
                    // Disabled rows react only to the title or arrow. The flipped flag goes to the
                    // presenter with code 1 inside a new content wrapper, and the row changes when
                    // renderPrice runs again.
                    MemberBenefitContentVO contentVO = new MemberBenefitContentVO();
                    contentVO.setMemberPrice((MemberBenefitContentVO.MemberPrice) content);
                    getPresenter().showBenefit(contentVO, 1);
                }
            }
        }
    }
}
