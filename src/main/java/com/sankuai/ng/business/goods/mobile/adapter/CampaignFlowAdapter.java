/*
 * Feeds the campaign labels built in BaseGoodsAdapter.bindCampaignTags into a flow layout, one
 * TextView per label. Each view shows the pair's first value in the discount-label color, and the
 * count follows the list's size, with a null list counting as zero.
 */
package com.sankuai.ng.business.goods.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.Pair;

import java.util.List;

public class CampaignFlowAdapter extends BaseAdapter {
    private Context context;
    private List<Pair<String, Integer>> items;

    public CampaignFlowAdapter(Context context, List<Pair<String, Integer>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_waiter_campaign_flow_item, parent, false);
        }

        Pair<String, Integer> item = items.get(position);
        // A null pair or a null second value returns the view without setting its text or color.
        if (item == null || item.second == null) {
            return convertView;
        }

        // The cast requires the label layout's root to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setTextColor(ResourceUtils.getColor(R.color.widgetDiscountLabelColor));
        textView.setText(item.first);
        return convertView;
    }

}
