/*
 * Shows each CampaignDiscountInfo in the held list as one row, with the name taken from the
 * discount after DiscountTransformUtils converts it. setData only swaps the list reference and
 * does not notify RecyclerView, so the caller has to trigger the refresh. Each bind installs a new
 * throttled click listener that captures that row's campaign. The listener reads itemClickListener
 * when the tap happens, so a listener set after binding still receives clicks.
 */
package com.sankuai.erp.waiter.ng.campaign.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.List;

/*
 * 优惠活动选择列表：每项显示活动名称，已选中（index 不为 0）的项为选中态；点击交给 ItemClickListener
 */
public class CampaignChooseAdapter extends RecyclerView.Adapter<CampaignChooseAdapter.Holder> {

    private final Context context;
    /**
     * Replaced by setData without any notify call, so rows keep showing the old list until the
     * caller notifies the adapter.
     */
    private List<CampaignDiscountInfo> campaigns;
    private ItemClickListener itemClickListener;

    public CampaignChooseAdapter(Context context, List<CampaignDiscountInfo> campaigns) {
        this.context = context;
        this.campaigns = campaigns;
    }

    public void setData(List<CampaignDiscountInfo> campaigns) {
        this.campaigns = campaigns;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.nw_campaign_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CampaignDiscountInfo campaign = campaigns.get(position);
        holder.name.setText(DiscountTransformUtils.transform(campaign.getDiscount()).getDiscountName());
        // Any nonzero index counts as selected: index 2 and index -1 both mark the row selected,
        // and only 0 leaves it unselected.
        holder.itemView.setSelected(campaign.getIndex() != 0);
        // Set again on every bind because the listener captures this position's campaign; a
        // recycled holder must not keep the previous row's item.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With no listener set yet, the tap is dropped silently.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(campaign);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.size(campaigns);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.campaign_choose_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(CampaignDiscountInfo campaign);
    }
}
