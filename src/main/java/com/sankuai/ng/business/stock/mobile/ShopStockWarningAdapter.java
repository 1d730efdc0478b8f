/*
 * RecyclerView list adapter for the rows of goods in the warning dialog. submitList hands items to
 * ListAdapter, and onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindItem. Each ViewHolder caches its four text views and writes one ShopStockWarningItemVO into
 * them.
 */
package com.sankuai.ng.business.stock.mobile;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockWarningItemVO;

public class ShopStockWarningAdapter extends ListAdapter<ShopStockWarningItemVO, ShopStockWarningAdapter.ViewHolder> {
    public ShopStockWarningAdapter() {
        // Both callback methods return false, so no old item and new item are ever judged the
        // same, whatever their contents.
        super(
                new DiffUtil.ItemCallback<ShopStockWarningItemVO>() {
                    @Override
                    public boolean areItemsTheSame(ShopStockWarningItemVO oldItem, ShopStockWarningItemVO newItem) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(ShopStockWarningItemVO oldItem, ShopStockWarningItemVO newItem) {
                        return false;
                    }
                }
        );
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_list_item_shop_warning, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * getItem(position) reads from the list last submitted through submitList.
     */
    public void bindItem(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView unitView;
        private TextView orderCountView;
        private TextView remainView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            unitView = itemView.findViewById(R.id.tv_unit);
            orderCountView = itemView.findViewById(R.id.tv_order_count);
            remainView = itemView.findViewById(R.id.tv_remain);
        }

        /**
         * Name, unit and ordered count are set as the VO gives them. The remaining quantity is
         * HTML that the VO builds from two color resources, the subtitle color and the caution
         * color, and Html.fromHtml renders that markup as styled text.
         */
        public void bind(ShopStockWarningItemVO item) {
            nameView.setText(item.getDisplayName());
            unitView.setText(item.getUnitName());
            orderCountView.setText(item.getDisplayOrderedCount());
            remainView.setText(Html.fromHtml(
                    item.getDisplayRemainQuantityWithWarning(
                            ContextCompat.getColor(itemView.getContext(), R.color.widgetSubTitleColor),
                            ContextCompat.getColor(itemView.getContext(), R.color.widgetCautionColor))));
        }
    }
}
