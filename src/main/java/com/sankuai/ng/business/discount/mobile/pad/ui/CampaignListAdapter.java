/*
 * Recycler adapter that shows CampaignConfig rows, creating a CampaignPanelViewHolder per row and
 * handing each one the shared choose presenter. The list starts null and is replaced wholesale by
 * setItems, which triggers a full rebind.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.mobile.presenter.DiscountContract;
import com.sankuai.ng.business.shoppingcart.vo.CampaignConfig;
import com.sankuai.ng.commonutils.CollectionUtils;

import java.util.List;

public class CampaignListAdapter extends RecyclerView.Adapter<CampaignPanelViewHolder> {
    private List<CampaignConfig> items;
    private Context context;
    private DiscountContract.View2 presenter;

    public CampaignListAdapter(Context context, DiscountContract.View2 presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public CampaignPanelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_campaign_item, parent, false);
        return new CampaignPanelViewHolder(rootView, presenter);
    }


    /**
     * items is non-null whenever this runs, because getItemCount reports 0 for a null list; the
     * bounds check skips out-of-range positions instead of throwing.
     */
    @Override
    public void onBindViewHolder(@NonNull CampaignPanelViewHolder holder, int position) {
        if (position >= 0 && position < items.size()) {
            CampaignConfig campaign = items.get(position);
            holder.bindCampaign(campaign);
        }

    }

    /**
     * Keeps the caller's list reference rather than a copy and refreshes every row.
     */
    public void setItems(List<CampaignConfig> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

}
