/*
 * Binds one campaign row in the discount panel: a summary line saying how far the order meets the
 * campaign, and a three-column grid of selectable goods. User actions in the grid come back
 * through CampaignGoodsAdapter.ItemActionListener. They are forwarded to DiscountContract.View2
 * together with the campaign most recently passed to bindCampaign. buildDescription assembles the
 * summary text; for full-order reduce campaigns it combines per-level reductions computed through
 * CampaignLevelReducer and computeLevelReduce.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.mobile.presenter.DiscountContract;
import com.sankuai.ng.business.shoppingcart.vo.CampaignConfig;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.List;

public class CampaignPanelViewHolder extends RecyclerView.ViewHolder {

    private CampaignGoodsAdapter dishAdapter;
    private TextView chooseDescView;
    private RecyclerView dishRecycler;

    /**
     * Set by bindCampaign and read by the listener callbacks at click time, so each action refers
     * to the campaign currently bound. It stays null until the first bind.
     */
    private CampaignConfig campaignGroup;
    private Context context;

    public CampaignPanelViewHolder(@NonNull View itemView, final DiscountContract.View2 callback) {
        super(itemView);
        context = itemView.getContext();

        chooseDescView = (TextView)itemView.findViewById(R.id.campaign_tv_choose_desc);
        dishRecycler = (RecyclerView)itemView.findViewById(R.id.campaign_rv_dish);
        // Each listener method maps onto one View2 call: select adds the item discount, cancel
        // removes it, confirm applies it and toggle shows it.
        dishAdapter = new CampaignGoodsAdapter(itemView.getContext(), new CampaignGoodsAdapter.ItemActionListener() {
            @Override
            public void onSelect(CartItem item) {
                callback.addItemDiscount(campaignGroup, item);
            }

            @Override
            public void onCancel(CartItem item) {
                callback.removeItemDiscount(campaignGroup, item);
            }

            @Override
            public void onConfirm(CartItem item) {
                callback.applyItemDiscount(campaignGroup, item);
            }

            @Override
            public void onToggle(CartItem item) {
                callback.showItemDiscount(campaignGroup, item);
            }

        });
        dishRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
        dishRecycler.setHasFixedSize(true);
        // The dp_10 dimension in pixels is passed for all three spacing arguments of the
        // decoration.
        int spacing = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        dishRecycler.addItemDecoration(new GoodsSpacingDecoration(spacing, spacing, spacing));
        dishRecycler.setAdapter(dishAdapter);
    }

    public void bindCampaign(CampaignConfig campaign) {
        this.campaignGroup = campaign;
        CharSequence charSequence = buildDescription(campaign);
        // A null or empty description hides the summary view completely, so no blank line remains.
        // Otherwise the view is made visible and given the new text.
        if (charSequence == null || charSequence.length() == 0) {
            chooseDescView.setVisibility(View.GONE);
        } else {
            chooseDescView.setVisibility(View.VISIBLE);
            chooseDescView.setText(charSequence);
        }
        dishAdapter.setGoodsList(campaign.getComboGroups());
    }

    /**
     * Returns null only for a null config. The text opens with the campaign title in brackets,
     * then a phrase chosen by campaign type, then a bold red number, then a tail formatted from
     * string resources.
     */
    public CharSequence buildDescription(CampaignConfig campaignGroup) {
        if (campaignGroup == null) {
            return null;
        }
        ICampaign campaign = campaignGroup.getCampaign();
        CampaignType type = campaign.getCampaignType();

        SpannableBuilder builder = SpannableBuilder.create("已满足");
        builder.append("【").append(campaign.getDiscountTitle()).append("】");
        switch (type) {
            case ORDER_FULL_FREE:
            case GOODS_BUY_FREE:
                builder.append("活动条件，可赠送");
                break;
            case ORDER_FULL_GOODS_REDUCE:
                builder.append("活动条件，最多可减");
                break;
            default:
                builder.append("活动条件，可选择");
                break;
        }
        // For ORDER_FULL_GOODS_REDUCE with at least one available level, the highlighted number is
        // a money amount derived from the per-level reductions, followed by the campaign's
        // discount amount, and the method returns early. With no available levels it falls through
        // to the count text below, which still follows the reduce phrase.
        if (type == CampaignType.ORDER_FULL_GOODS_REDUCE) {
            List<CampaignLevel> availableLevels = campaign.getAvailableLevels();
            if (!CollectionUtils2.isEmpty(availableLevels)) {
                long reduce = Stream.ofNullable(availableLevels).mapToLong(new CampaignLevelReducer(campaign)).max().getAsLong();
                builder.appendWithSpans(MoneyUtils.formatAmount(reduce), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.discount_order_text_red_color)), new StyleSpan(Typeface.BOLD));
                builder.append(context.getResources().getString(R.string.discount_campaign_reduced, MoneyUtils.formatAmount(campaign.getDiscountAmount())));
                return builder;
            }
        }

        // In this path the highlighted number is the campaign's maximum count, and the selected
        // goods count is inserted into the discount_campaign_selected string.
        int selected = campaign.getSelectedGoodsCount();
        builder.appendWithSpans(String.valueOf(campaign.getMaxCount().intValue()), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.discount_order_text_red_color)), new StyleSpan(Typeface.BOLD));
        builder.append(context.getResources().getString(R.string.discount_campaign_selected, selected));

        return builder;
    }

    /**
     * The reduction for one level is its reduce money times the campaign's discount count; for
     * example, a level reducing 500 with a discount count of 3 gives 1500.
     */
    static long computeLevelReduce(ICampaign campaign, CampaignLevel level) {
        return level.getReduceMoney() * campaign.getDiscountCount();
    }
}
