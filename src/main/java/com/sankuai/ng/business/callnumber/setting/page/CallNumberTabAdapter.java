/*
 * Shows setting tabs, one row per CallNumberSettingTab. Each row displays the tab title, which is
 * bold and marks the row selected when the tab is selected, plus a red dot when hasRedDot() is
 * true. A tap only reports the tab and its position to the OnTabSelectListener. The adapter itself
 * never changes which tab is selected, so that state shows only after the data is changed and
 * rebound.
 */
package com.sankuai.ng.business.callnumber.setting.page;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.setting.CallNumberSettingTab;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeViewHolder;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeAdapter;

import java.util.Collections;

public class CallNumberTabAdapter extends MultiTypeAdapter<CallNumberSettingTab> {

    public interface OnTabSelectListener {
        /**
         * 标签页选中监听
         *
         * @param tab      选中的标签
         * @param position 标签页位置索引
         */
        void onTabSelected(CallNumberSettingTab tab, int position);
    }

    /**
     * Null until setListener is called. Taps made before then do nothing.
     */
    private OnTabSelectListener listener;

    public CallNumberTabAdapter(Context context) {
        super(context, R.layout.cfn_view_setting_tab_item, Collections.emptyList());
    }

    @Override
    protected void convert(MultiTypeViewHolder holder, final CallNumberSettingTab item, final int position) {
        if (item == null || holder == null) {
            return;
        }
        TextView titleComponent = (TextView) holder.itemView.findViewById(R.id.tv_tab_item_title);
        titleComponent.setText(item.getTitle());
        // The typeface and selected state are set on every bind, so a recycled row never keeps the
        // look of a previously selected tab.
        titleComponent.setTypeface(item.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setSelected(item.isSelected());
        holder.setVisible(R.id.view_tab_item_red_dot, item.hasRedDot());
        // A new listener is set on every bind, so a recycled row reports the tab and position it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTabSelected(item, position);
                }
            }
        });
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
