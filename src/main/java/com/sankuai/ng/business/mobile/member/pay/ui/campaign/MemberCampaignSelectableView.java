/*
 * Renders one campaign as a notched card with a title, then either the campaign's content or a
 * collapsible reason why it cannot be used, plus a tick when the campaign is in use.
 * setMemberCampaign picks colours, texts and visibility from the campaign's DiscountUseStateEnum
 * and pushes the card colours into the CampaignBackLayout. The expanded state of the reason is
 * kept on the CertifyCampaignVO itself, so toggleReason and any later rebind of the same object
 * show the same state. Every constructor calls initView, which inflates the child views and looks
 * them up once.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.campaign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.ui.campaign.view.CampaignBackLayout;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.member.vo.CertifyCampaignVO;

public class MemberCampaignSelectableView extends FrameLayout {

    private CampaignBackLayout backLayout;
    private TextView titleView;
    private TextView contentView;
    private ColorStateList contentDefaultColors;
    private TextView cannotUseReasonView;
    private LinearLayout reasonLayout;
    private TextView reasonToggleText;
    private ImageView reasonArrow;
    private ImageView selectedIcon;
    /**
     * The last campaign bound; toggleReason flips its flag. Binding null leaves the previous
     * campaign in place.
     */
    private CertifyCampaignVO campaign;

    public MemberCampaignSelectableView(Context context) {
        super(context);
        initView(context);
    }

    public MemberCampaignSelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberCampaignSelectableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.mobile_member_discount_selectable_view, this, true);
        backLayout = findViewById(R.id.mobile_member_benefit_campaign);
        titleView = findViewById(R.id.mobile_member_discount_title);
        contentView = findViewById(R.id.mobile_member_discount_content);
        contentDefaultColors = contentView.getTextColors();
        cannotUseReasonView = findViewById(R.id.mobile_member_discount_cannot_use_reason);
        reasonLayout = findViewById(R.id.mobile_member_discount_show_reason_layout);
        reasonToggleText = findViewById(R.id.mobile_member_discount_close_and_open_reason);
        reasonArrow = findViewById(R.id.mobile_member_discount_reason_arrow);
        selectedIcon = findViewById(R.id.mobile_member_discount_selected_icon);
        // A tap on the reason row flips the stored spread flag; setMemberCampaign shows this row
        // only for UNAVAILABLE campaigns.
        reasonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleReason();
            }
        });
    }

    public void setMemberCampaign(CertifyCampaignVO campaignVO) {
        // Null input is ignored and the view keeps whatever it showed before.
        if (campaignVO != null) {
            this.campaign = campaignVO;
            titleView.setText(campaign.getTitle());
            // Sets the card colours first; setCampaignCard requests a layout so the background
            // drawable is rebuilt with them.
            setCampaignCard(campaign.getUseStateEnum());
            // An unavailable campaign gets a greyed title and shows the reason row in place of the
            // content. The reason text is filled from getReason only in this branch.
            if (campaign.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE) {
                titleView.setTextColor(ResourceUtils.getColor(R.color.NcDisableTextColor));
                contentView.setTextColor(ResourceUtils.getColor(R.color.NcDisableTextColor));
                contentView.setVisibility(View.GONE);
                reasonLayout.setVisibility(View.VISIBLE);
                cannotUseReasonView.setText(campaignVO.getReason());
                cannotUseReasonView.setTextColor(ResourceUtils.getColor(R.color.NcDisableTextColor));
                reasonToggleText.setTextColor(ResourceUtils.getColor(R.color.NcDisableTextColor));
            } else {
                // Any other state shows the content text, in its inflated colour (an earlier
                // unavailable bind greyed it), in place of the reason row.
                titleView.setTextColor(ResourceUtils.getColor(R.color.Nc23TitleRedColor));
                reasonLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setTextColor(contentDefaultColors);
                contentView.setText(campaignVO.getContent());
            }
            // The tick appears only for USED; every other state hides it.
            selectedIcon.setVisibility(campaignVO.getUseStateEnum() == DiscountUseStateEnum.USED ? VISIBLE : GONE);
            // Runs for every state, so the toggle label, the arrow and the reason visibility
            // follow the flag stored on the campaign. For example, a campaign that was expanded
            // before its row was recycled reopens expanded.
            updateReasonView(this.campaign.isReasonSpread());
        }
    }

    public void toggleReason() {
        // Does nothing until a campaign has been bound.
        if (campaign != null) {
            // The flag is written to the campaign object, so it survives rebinding that object to
            // another view.
            campaign.setReasonSpread(!campaign.isReasonSpread());
            updateReasonView(campaign.isReasonSpread());
        }
    }

    private void updateReasonView(boolean reasonSpread) {
        // true means expanded: collapse label, up arrow and a visible reason. false means the
        // expand label, down arrow and a hidden reason.
        if (reasonSpread) {
            reasonToggleText.setText(ResourceUtils.getString(R.string.mobile_member_coupon_item_unwatch_reason));
            reasonArrow.setImageResource(R.drawable.nw_arrow_up_black);
            cannotUseReasonView.setVisibility(VISIBLE);
        } else {
            reasonToggleText.setText(ResourceUtils.getString(R.string.mobile_member_coupon_item_watch_reason));
            reasonArrow.setImageResource(R.drawable.nw_arrow_down_black);
            cannotUseReasonView.setVisibility(GONE);
        }
    }

    private void setCampaignCard(DiscountUseStateEnum useState) {
        // UNAVAILABLE gets the disabled background, USED gets the yellow fill with the accent
        // stroke, and every other state (null included) gets the default fill. UNAVAILABLE and the
        // default case share one stroke colour.
        if (useState == DiscountUseStateEnum.UNAVAILABLE) {
            backLayout.setCampaignCardBackgroundColor(ResourceUtils.getColor(R.color.mobile_member_campaign_disable_background));
            backLayout.setCampaignCardStrokeColor(ResourceUtils.getColor(R.color.widgetHalfAssistTextColor));
        } else if (useState == DiscountUseStateEnum.USED) {
            backLayout.setCampaignCardBackgroundColor(ResourceUtils.getColor(R.color.NcTransparentYellow));
            backLayout.setCampaignCardStrokeColor(ResourceUtils.getColor(R.color.np_colorAccent));
        } else {
            backLayout.setCampaignCardBackgroundColor(ResourceUtils.getColor(R.color.default_title_indicator_selected_color));
            backLayout.setCampaignCardStrokeColor(ResourceUtils.getColor(R.color.widgetHalfAssistTextColor));
        }
        // The colour setters on the layout only store values; requestLayout makes its onLayout
        // rebuild the drawable with them, and invalidate redraws it.
        backLayout.requestLayout();
        backLayout.invalidate();
    }
}
