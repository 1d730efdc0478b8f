/*
 * Renders a ComboCartGroup's name into a single TextView, and the group's expanded flag decides
 * whether the name is shown as literal text or parsed as HTML.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

public class GroupDescViewHolder extends RecyclerView.ViewHolder {
    public TextView groupText;

    public GroupDescViewHolder(View view) {
        super(view);
        groupText = (TextView)view.findViewById(R.id.nw_campaign_tv_group);
    }

    public void setDescription(ComboCartGroup group) {
        Spanned spanned;
        // Collapsed groups show the name verbatim, so any markup in it appears as raw characters.
        // Expanded groups have the name parsed by Html.fromHtml into styled spans.
        if (!group.isExpanded()) {
            spanned = new SpannableStringBuilder(group.getName());
        } else {
            spanned = Html.fromHtml(group.getName());
        }
        groupText.setText(spanned);
    }
}
