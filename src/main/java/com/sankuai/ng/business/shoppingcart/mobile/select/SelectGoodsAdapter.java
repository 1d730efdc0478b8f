/*
 * Holds the goods list for the selection screen and tracks choices in three BitSets indexed by
 * position: selectedBits for the current state, selectedSnapshot for the state at setGoodsList,
 * and selectableBits for items enabled or initially selected. Row taps update selectedBits and are
 * forwarded to the screen's listener; isAllSelected and hasChanged answer by comparing the sets.
 * setGoodsList must run before any query, since the sets are null until then.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.BitSet;
import java.util.Collection;
import java.util.List;

public class SelectGoodsAdapter extends RecyclerView.Adapter {
    private List<BatchSelectGoodsItem> goodsItems;
    private boolean hasEnabledItem;
    private OnGoodsCheckedListener selectListener;
    private BitSet selectedBits;
    private BitSet selectedSnapshot;
    private BitSet selectableBits;

    public interface OnGoodsCheckedListener {
        void onGoodsChecked(BatchSelectGoodsItem goods, boolean checked);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoodsHolder((GoodsViewHolder) holder, position);
    }

    /**
     * Items [enabled unselected, disabled selected] give selected {1}, snapshot {1}, selectable
     * {0, 1} and hasEnabledItem true.
     */
    public void setGoodsList(List<BatchSelectGoodsItem> goodsList) {
        this.goodsItems = goodsList;
        this.selectedSnapshot = new BitSet(getItemCount());
        this.selectedBits = new BitSet(getItemCount());
        this.selectableBits = new BitSet(getItemCount());
        this.hasEnabledItem = false;
        if (!CollectionUtils2.isEmpty((Collection) goodsList)) {
            for (int i = 0; i < goodsList.size(); i++) {
                BatchSelectGoodsItem item = goodsList.get(i);
                this.selectedBits.set(i, item.isSelected());
                this.selectedSnapshot.set(i, item.isSelected());
                this.selectableBits.set(i, item.isEnable() || item.isSelected());
                this.hasEnabledItem = item.isEnable() | this.hasEnabledItem;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    public GoodsViewHolder createGoodsHolder(@NonNull ViewGroup parent, int viewType) {
        return GoodsViewHolder.create(parent);
    }

    public void bindGoodsHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bind(this.goodsItems.get(position));
        holder.setSelectListener(new OnGoodsCheckedListener() {
            @Override
            public void onGoodsChecked(BatchSelectGoodsItem goods, boolean checked) {
                // The bit index comes from indexOf, so it matches the first item equal to the
                // tapped one.
                SelectGoodsAdapter.this.selectedBits.set(SelectGoodsAdapter.this.goodsItems.indexOf(goods), checked);
                if (SelectGoodsAdapter.this.selectListener != null) {
                    SelectGoodsAdapter.this.selectListener.onGoodsChecked(goods, checked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.goodsItems == null ? 0 : this.goodsItems.size();
    }

    private boolean isGoodsValid(IGoods goods) {
        return true;
    }

    /**
     * Built from the items' own selected flags through SelectedItemFilter, ValidItemFilter,
     * ItemGoodsMapper and GoodsIdMapper, not from the bitsets.
     */
    public List<String> getSelectedCodes() {
        return Stream.ofNullable(this.goodsItems).filter(SelectedItemFilter.INSTANCE).filter(ValidItemFilter.INSTANCE).map(ItemGoodsMapper.INSTANCE).map(GoodsIdMapper.INSTANCE).toList();
    }

    /**
     * Requires at least one selection and an exact match with selectableBits; selectable {0, 1}
     * with selected {1} gives false, and after selectAll true.
     */
    public boolean isAllSelected() {
        if (getSelectedCount() == 0 || !this.selectedBits.equals(this.selectableBits)) {
            return false;
        }
        return true;
    }

    /**
     * False when no item is enabled; otherwise true while bits differ from the snapshot, so
     * toggling an item twice gives false again.
     */
    public boolean hasChanged() {
        if (!this.hasEnabledItem || this.selectedBits.equals(this.selectedSnapshot)) {
            return false;
        }
        return true;
    }

    /**
     * Clears only enabled items, both flag and bit; a disabled item that began selected stays
     * counted.
     */
    public void clearSelection() {
        for (int i = 0; i < getItemCount(); i++) {
            BatchSelectGoodsItem goods = this.goodsItems.get(i);
            if (goods.isEnable()) {
                goods.setSelected(false);
                this.selectedBits.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets flag and bit for enabled items only; disabled items keep their state.
     */
    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            BatchSelectGoodsItem goods = this.goodsItems.get(i);
            if (goods.isEnable()) {
                goods.setSelected(true);
                this.selectedBits.set(i, true);
            }
        }
        notifyDataSetChanged();
    }

    public boolean getHasEnabledItem() {
        return this.hasEnabledItem;
    }

    public int getSelectedCount() {
        return this.selectedBits.cardinality();
    }

    public void setSelectListener(OnGoodsCheckedListener selectListener) {
        this.selectListener = selectListener;
    }
}
