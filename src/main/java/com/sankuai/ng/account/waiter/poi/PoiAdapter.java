/*
 * Binds merchants to list rows and marks a row as linked when its merchant number is in the
 * selection set given at construction. The set is kept by reference, so a caller who changes it
 * and then calls notifyDataSetChanged sees the new marks. Clicks go to the OnItemClickListener
 * with the merchant and position captured at bind time.
 */
package com.sankuai.ng.account.waiter.poi;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.to.PoiListTo.Merchant;
import com.sankuai.ng.common.widget.mobile.view.MobileShadowLayout;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    private OnItemClickListener listener;
    private List<Merchant> merchants;
    private Set<String> selectedMerchantNos;    // 已选择的merchant

    public PoiAdapter(List<Merchant> merchants, Set<String> selectedMerchantNos) {
        // Null inputs become empty collections, so a null list shows no rows and a null set marks
        // nothing; otherwise the caller's own set is kept.
        this.merchants = merchants == null ? Collections.<Merchant>emptyList() : merchants;
        this.selectedMerchantNos = selectedMerchantNos == null ? Collections.<String>emptySet() : selectedMerchantNos;
    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_poi_select_list_item, parent, false);
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoiViewHolder holder, int position) {
        // Uses the holder's adapter position instead of the position argument, both for the
        // merchant lookup and for the click callback.
        final int currentPosition = holder.getAdapterPosition();
        final Merchant merchant = merchants.get(currentPosition);
        holder.nameView.setText(merchant.poiName);
        holder.merchantNoView.setText(String.format("门店号：%s", merchant.merchantNo));
        // A merchant numbered "1001" is linked only if "1001" is in the set; linked rows are
        // selected, show the mark and get the tinted background instead of white.
        final boolean isLinked = selectedMerchantNos.contains(merchant.merchantNo);
        holder.contentView.setSelected(isLinked);
        holder.selectView.setVisibility(isLinked ? View.VISIBLE : View.GONE);
        holder.shadowLayout.setBgColor(isLinked ? Color.parseColor("#FFFBF5") : Color.WHITE);
        // A new listener is set on every bind, replacing the one left by the row's previous
        // merchant.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, merchant, currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, although the constructor already maps null to an empty list.
        return merchants == null ? 0 : merchants.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        private final MobileShadowLayout shadowLayout;
        private final View selectView;
        private final View contentView;
        private final TextView nameView;
        private final TextView merchantNoView;

        /**
         * Looks up each child view once, so binding does not repeat findViewById.
         */
        PoiViewHolder(View itemView) {
            super(itemView);
            shadowLayout = itemView.findViewById(R.id.view_shadow);
            contentView = itemView.findViewById(R.id.item_content);
            nameView = itemView.findViewById(R.id.item_poi_name);
            merchantNoView = itemView.findViewById(R.id.item_poi_merchantNo);
            selectView = itemView.findViewById(R.id.item_poi_select);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Merchant merchant, int position);
    }

}
