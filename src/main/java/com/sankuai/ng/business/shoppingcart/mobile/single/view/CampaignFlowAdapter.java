/*
 * Shows a goods item's campaign entries in a RecyclerView, one row per ConfigGoodsCampaignInfo,
 * each drawn as a coloured tag span inside a single TextView. onBindViewHolder hands the row view
 * to the static bindCampaignItem, so other code can also render one entry onto any view that holds
 * the same TextView id. The list is filled through a constructor or setItems, and the caller must
 * refresh the adapter afterwards. createRoundedDrawable is a standalone helper that builds a
 * filled rounded-rectangle background from a radii array and a colour.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignFlowAdapter extends RecyclerView.Adapter<CampaignFlowAdapter.CampaignViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private final List<ConfigGoodsCampaignInfo> campaignItems;
    private static Map<Integer, Drawable> drawableCache = new HashMap<>();

    public CampaignFlowAdapter(final Context context) {
        this.context = context;
        // The inflater comes from the application context, while the original context is kept in a
        // separate field.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        this.campaignItems = new ArrayList<>();
    }

    public CampaignFlowAdapter(final Context context, final List<ConfigGoodsCampaignInfo> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        // The caller's list is kept as is rather than copied, so a later setItems clears and
        // refills that same list object.
        this.campaignItems = items;
    }

    /**
     * Replaces the contents in place, and a null or empty list leaves the adapter empty. It never
     * calls notifyDataSetChanged, so the caller must refresh the adapter after calling it.
     */
    public void setItems(final List<ConfigGoodsCampaignInfo> list) {
        final List<ConfigGoodsCampaignInfo> source = list == null ? null : new ArrayList<>(list);
        this.campaignItems.clear();
        if (!CollectionUtils3.isEmpty(source)) {
            this.campaignItems.addAll(source);
        }
    }

    @NonNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final CampaignViewHolder holder = new CampaignViewHolder(inflater.inflate(R.layout.shopping_mobile_campaign_flow_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CampaignViewHolder holder, final int position) {
        final ConfigGoodsCampaignInfo config = campaignItems.get(position);
        bindCampaignItem(holder.itemView, config);
    }

    /**
     * Static so it works on any view that has a campaign_flow_item TextView. It looks the TextView
     * up again instead of using the holder's field, and each call replaces the whole text of that
     * view.
     */
    public static void bindCampaignItem(final View view, final ConfigGoodsCampaignInfo configItem) {
        final int backgroundColor = configItem.getCampaignColor();
        final TextView itemText = view.findViewById(R.id.campaign_flow_item);
        itemText.setTextColor(ResourceUtils.getColor(R.color.widgetDiscountLabelColor));
        final String des = configItem.getDes();
        // The limit text is appended after a space only when it is present. For example, des "A"
        // with limit "B" gives "A B", and des "A" with an empty limit gives "A".
        final String displayText = StringUtils2.isEmpty((CharSequence) configItem.getLimitStr()) ? des : des + " " + configItem.getLimitStr();
        final TextTag tag = new TextTag();
        tag.setRelativeSize(0.85f);
        tag.setTextStyle(1);
        // The tag text gets one space on each side, so the example above becomes " A B ". Because
        // both paddings are set to zero, these spaces are the only gap between the text and the
        // tag's edge.
        tag.setText(" " + displayText + " ");
        tag.setPadding(0);
        tag.setTextColor(0xFFEA4600);
        // The tag's background uses the campaign's own colour, while its text colour is fixed for
        // every campaign.
        tag.setBgColor(backgroundColor);
        final SpannableBuilder builder = SpannableBuilder.create();
        builder.appendWithSpan(tag.getText(), new TagSpan(tag));
        // A plain space after the tag span keeps the span from ending the text.
        builder.append(" ");
        itemText.setText(builder);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.size(campaignItems);
    }

    /**
     * The array is passed to RoundRectShape as its outer corner radii. Android expects eight
     * values, an x and a y radius for each corner. With no inset or inner radii, the result is a
     * solid shape painted in the given colour.
     */
    public static Drawable createRoundedDrawable(final float[] d, final int backgroundColor) {
        final RoundRectShape rr = new RoundRectShape(d, null, null);
        final ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(backgroundColor);
        return drawable;
    }

    public static class CampaignViewHolder extends RecyclerView.ViewHolder {

        TextView itemText;

        CampaignViewHolder(@NonNull final View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.campaign_flow_item);
        }
    }
}
