/*
 * Renders the member-points benefit row and turns user actions on it into presenter calls.
 * renderData or renderPoints pushes a MemberPoints value into the views that setFragment looked
 * up. The switch, the modify link and the rule/reason toggle then call back into the presenter.
 * Turning the switch off can first show MemberPointNotifyDialog, whose "member_point_remind"
 * preference decides whether it appears again. The modify link opens MemberPointInputDialog and
 * forwards the chosen amount. setFragment must run before any render, since every view field stays
 * null until then.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.dialog.MemberPointInputDialog;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.dialog.MemberPointNotifyDialog;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import io.reactivex.functions.Consumer;

public class MemberPointsBlock extends AbstractBenefitBlock implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView pointsTipView, pointsRuleView, modifyView;
    private SwitchCompat pointSwitch;
    private ImageView unavailableArrow;
    private TextView unavailableDetail;

    @Override
    public void renderContent(MemberBenefitContentVO.BaseContentVO vo) {
        // The cast assumes this block is only bound with MemberPoints content; any other
        // BaseContentVO subtype throws ClassCastException here.
        renderPoints((MemberBenefitContentVO.MemberPoints) vo);
    }

    @Override
    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        super.setFragment(fragment);
        // Points the container field inherited from AbstractBenefitBlock at this block's root
        // layout.
        container = (ViewGroup) findView(R.id.ll_points);
        pointsTipView = (TextView) findView(R.id.tv_points_tip);
        pointsRuleView = (TextView) findView(R.id.tv_points_rule);
        // The rule text doubles as the expand/collapse control for the unavailable reason, so it
        // shares the click handler with the arrow.
        pointsRuleView.setOnClickListener(this);
        modifyView = (TextView) findView(R.id.tv_modify);
        modifyView.setOnClickListener(this);
        pointSwitch = (SwitchCompat) findView(R.id.user_point_switch);
        pointSwitch.setOnCheckedChangeListener(this);
        unavailableArrow = (ImageView) findView(R.id.member_point_unavailable_arrow);
        unavailableArrow.setOnClickListener(this);
        unavailableDetail = (TextView) findView(R.id.member_point_unavailable_detail);
    }

    public void renderPoints(MemberBenefitContentVO.MemberPoints memberPoints) {
        pointsTipView.setText(memberPoints.getPointDesc());
        // Limit rule types 1 and 2 show both total and available points; any other type shows the
        // total only.
        if (memberPoints.getPointLimitRuleType() == 1 || memberPoints.getPointLimitRuleType() == 2) {
            pointsRuleView.setText(ResourceUtils.getString(R.string.mobile_member_vip_cast_rule, memberPoints.getTotalPoint(),
                    memberPoints.getAvailablePoint()));
        } else {
            pointsRuleView.setText(ResourceUtils.getString(R.string.mobile_member_vip_cast_rule_no_limit, memberPoints.getTotalPoint()));
        }
        // True whenever the member has any points: a total of 0 gives false, which hides the rule
        // line in the enabled branch.
        boolean isNoOpportunity = memberPoints.getTotalPoint() !=0;
        if (memberPoints.isEnable()) {
            pointSwitch.setEnabled(true);
            pointsTipView.setTextColor(ResourceUtils.getColor(R.color.NcTitleColor));
            pointsRuleView.setVisibility(isNoOpportunity ? View.VISIBLE : View.GONE);
            pointSwitch.setVisibility(memberPoints.isSwitchVisible() ? View.VISIBLE : View.GONE);
            // setChecked here also fires onCheckedChanged, but that handler ignores changes that
            // were not pressed, so rendering does not call back into the presenter.
            pointSwitch.setChecked(memberPoints.isSwitchOn());
            unavailableArrow.setVisibility(View.GONE);
            unavailableDetail.setVisibility(View.GONE);
            pointsRuleView.setTextColor(ResourceUtils.getColor(R.color.mobile_member_gray_ab));
        } else {
            pointsTipView.setTextColor(ResourceUtils.getColor(R.color.NcContentTextColor));
            pointSwitch.setChecked(false);
            pointSwitch.setEnabled(false);
            pointsRuleView.setVisibility(View.VISIBLE);
            unavailableArrow.setVisibility(View.VISIBLE);
            unavailableDetail.setText(memberPoints.getDisableReason());
            pointsRuleView.setTextColor(ResourceUtils.getColor(R.color.NcAssistOrange));
            // The expand flag lives on the content object and is flipped in onClick; here it only
            // picks the label, the arrow direction and whether the reason text shows.
            if (memberPoints.isDisableIsExpand()) {
                unavailableDetail.setVisibility(View.VISIBLE);
                pointsRuleView.setText("收起不可用原因");
                unavailableArrow.setImageResource(R.drawable.nw_arrow_up_black);
            } else {
                unavailableDetail.setVisibility(View.GONE);
                pointsRuleView.setText("查看不可用原因");
                unavailableArrow.setImageResource(R.drawable.nw_arrow_down_black);
            }
        }
        // Logs only when the modify link goes from hidden to shown, so repeated renders while
        // points stay in use log once.
        if (modifyView.getVisibility() != View.VISIBLE && memberPoints.isUse()) {
            logClick("b_eco_647hyaof_mv");
        }
        modifyView.setVisibility(memberPoints.isUse() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only for a user's touch, which filters out the programmatic setChecked
        // calls from renderPoints.
        if (buttonView.isPressed()) {
            // INVISIBLE rather than GONE keeps the link's space in the layout. The link shows only
            // when the switch is turned on and the content marks the switch as visible.
            modifyView.setVisibility(isChecked && ((MemberBenefitContentVO.MemberPoints)content).isSwitchVisible() ? View.VISIBLE : View.INVISIBLE);
            showRemindIfNeeded(isChecked);
            getPresenter().switchMemberPoints(isChecked);
            if (!isChecked) {
                logClick("b_eco_n7vgcq9g_mc");
            }
        }
    }

    private void showRemindIfNeeded(boolean isChecked) {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        boolean isPointOpen = businessConfig.getPointConfig() != null && businessConfig.getPointConfig().isEnabled();
        // Written by MemberPointNotifyDialog on confirm; it defaults to false, so the reminder
        // keeps showing until the user opts out there.
        boolean remindNoMore = PoiPreferenceUtil.getAccountPreference().getBoolean("member_point_remind",false);
        if (!isChecked && isPointOpen && !remindNoMore) {
            // The static show only constructs the dialog; the trailing show() is the dialog's own
            // call that displays it.
            MemberPointNotifyDialog.show(fragment.requireContext()).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until content has been bound.
        if (content != null) {
            if (v.getId() == R.id.tv_modify) {
                showPointInput();
            } else if (v.getId() == R.id.member_point_unavailable_arrow || v.getId() == R.id.tv_points_rule) {
                //点击积分规则区域，展示不可用的原因
                if (!((MemberBenefitContentVO.MemberPoints) content).isEnable()) {
                    ((MemberBenefitContentVO.MemberPoints) content).setDisableIsExpand(!((MemberBenefitContentVO.MemberPoints) content).isDisableIsExpand());
                    // The flag is flipped on the shared content object, then handed to the
                    // presenter with code 16 inside a fresh MemberBenefitContentVO. renderPoints
                    // applies the new state when content is bound again. For enabled points this
                    // click does nothing.
                    MemberBenefitContentVO contentVO = new MemberBenefitContentVO();
                    contentVO.setMemberPoints((MemberBenefitContentVO.MemberPoints) content);
                    getPresenter().showBenefit(contentVO, 16);
                }
            }
        }
    }

    private void showPointInput() {
        logClick("b_eco_647hyaof_mc");
        // Preselects the points already applied when points are in use, otherwise the available
        // maximum.
        long select = ((MemberBenefitContentVO.MemberPoints) content).isUse()
                ? ((MemberBenefitContentVO.MemberPoints) content).getUsedPoint()
                : ((MemberBenefitContentVO.MemberPoints) content).getAvailablePoint();
        // Every value the dialog emits is passed to applyPoints with true; each call here subscribes
        // anew, which builds and shows a new dialog.
        MemberPointInputDialog.requestPoints(fragment.getChildFragmentManager(), getPresenter().getOrder(), getPresenter().getCompleteCardInfo(), select).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long points) throws Exception {
                getPresenter().applyPoints(points, true);
            }
        });
    }
}
