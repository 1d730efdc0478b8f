/*
 * A RecyclerView adapter that shows PoiEntity rows, each inflated through data binding. Rows whose
 * merchantNo is in a set of selected merchant numbers are bound as selected and drawn with a
 * tinted background. setPoiList replaces the whole list and addSelectedMerchant adds to the
 * selection; both redraw every row through notifyDataSetChanged. A row click passes through
 * ThrottledClickListener and is reported to OnPoiClickListener with the entity at the holder's
 * current adapter position. Methods guarded by PatchProxy give the call to a registered redirect
 * and skip their own body.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.PoiSelectListItemBinding;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PoiAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Merchant numbers to show as selected. Because it is a HashSet, duplicates collapse and the
     * lookup in bind is constant time. The shown code only adds entries.
     */
    private Set<String> selectedMerchants;
    /**
     * The adapter's own list. setPoiList copies into it rather than keeping the caller's list, so
     * later changes to the caller's list are not seen until setPoiList runs again.
     */
    private List<PoiEntity> poiList;
    /**
     * May be null; the click handler checks for that, so clicks made before setItemClickListener
     * are dropped.
     */
    private OnPoiClickListener itemClickListener;

    public PoiAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "16f244332895512470f57c0647433c07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "16f244332895512470f57c0647433c07", new Class[0], Void.TYPE);
            return;
        }
        this.poiList = new ArrayList();
        this.selectedMerchants = new HashSet();
        this.itemClickListener = null;
    }

    public void setItemClickListener(OnPoiClickListener onPoiClickListener) {
        this.itemClickListener = onPoiClickListener;
    }

    /**
     * Adding a number that is already present leaves the set unchanged but still redraws all rows.
     */
    public void addSelectedMerchant(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "93a5e17c3b5c07d4353c839a9e74fda9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "93a5e17c3b5c07d4353c839a9e74fda9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.selectedMerchants.add(str);
        // Every row is rebound, because any visible row could carry the newly selected merchant
        // number.
        notifyDataSetChanged();
    }

    public void setPoiList(List<PoiEntity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "027e543591e5af946502dc40a812f059", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "027e543591e5af946502dc40a812f059", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first means an empty list empties the adapter. A null list is cleared and then
        // makes addAll throw, leaving the adapter empty.
        this.poiList.clear();
        this.poiList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "5c71f4f14ecd795504ca78103832befa", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "5c71f4f14ecd795504ca78103832befa", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // The view type i is ignored, so every row uses the same layout. attachToRoot is false
        // because RecyclerView attaches the row view itself.
        return new PoiViewHolder((PoiSelectListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.nw_layout_poi_select_list_item, viewGroup, false));
    }

    /**
     * Binds the entity at position i. Holders that are not PoiViewHolder are left untouched,
     * though onCreateViewHolder creates only PoiViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, "ebfd7cbcb00967bac0a749075ebaabf5", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, "ebfd7cbcb00967bac0a749075ebaabf5", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (viewHolder instanceof PoiViewHolder) {
            ((PoiViewHolder) viewHolder).bind(this.poiList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ebb9f88178b1dea760eeb05dec5ec886", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ebb9f88178b1dea760eeb05dec5ec886", new Class[0], Integer.TYPE)).intValue();
        }
        // Row count follows the copied list, so it changes only through setPoiList.
        return this.poiList.size();
    }

    /**
     * An inner, non-static class, so bind and the click handler read the adapter's selection set,
     * list and listener directly.
     */
    private class PoiViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private PoiSelectListItemBinding binding;

        public PoiViewHolder(@NonNull PoiSelectListItemBinding poiSelectListItemBinding) {
            super(poiSelectListItemBinding.getRoot());
            if (PatchProxy.isSupport(new Object[]{PoiAdapter.this, poiSelectListItemBinding}, this, patchRedirect, false, "d7c756ae6d21f9b20b88b3ff4ae7e2e9", 4611686018427387904L, new Class[]{PoiAdapter.class, PoiSelectListItemBinding.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PoiAdapter.this, poiSelectListItemBinding}, this, patchRedirect, false, "d7c756ae6d21f9b20b88b3ff4ae7e2e9", new Class[]{PoiAdapter.class, PoiSelectListItemBinding.class}, Void.TYPE);
                return;
            }
            this.binding = poiSelectListItemBinding;
        }

        public void bind(PoiEntity poiEntity) {
            if (PatchProxy.isSupport(new Object[]{poiEntity}, this, patchRedirect, false, "52aa133b9167077a7aba32ee400b8a04", 4611686018427387904L, new Class[]{PoiEntity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiEntity}, this, patchRedirect, false, "52aa133b9167077a7aba32ee400b8a04", new Class[]{PoiEntity.class}, Void.TYPE);
                return;
            }
            // Selection is matched on merchantNo. For example, with "1001" in selectedMerchants,
            // an entity whose merchantNo is "1001" is bound selected and gets the #FFFBF5
            // background; every other row gets the default.
            boolean contains = PoiAdapter.this.selectedMerchants.contains(poiEntity.merchantNo);
            this.binding.setPoiEntity(poiEntity);
            this.binding.setSelected(Boolean.valueOf(contains));
            if (contains) {
                this.binding.shadowLayout.setBgColor(Color.parseColor("#FFFBF5"));
            } else {
                // As an int colour, -1 is 0xFFFFFFFF, opaque white. Setting it in this branch
                // stops a recycled holder that was last bound selected from keeping the tint.
                this.binding.shadowLayout.setBgColor(-1);
            }
            // A new listener is set on each bind. It reads the position at click time instead of
            // capturing poiEntity, so after items shift the click reports the row now shown.
            this.binding.getRoot().setOnClickListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f5365d3e5aed0ba7f7d46b08bfd4b895", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f5365d3e5aed0ba7f7d46b08bfd4b895", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    int adapterPosition = PoiViewHolder.this.getAdapterPosition();
                    // getAdapterPosition returns -1 (NO_POSITION) while an update is pending or
                    // after the holder is removed. The range check drops those clicks, as well as
                    // positions past the end of a list that has shrunk.
                    if (adapterPosition >= 0 && adapterPosition < PoiAdapter.this.poiList.size() && PoiAdapter.this.itemClickListener != null) {
                        PoiAdapter.this.itemClickListener.onClick((PoiEntity) PoiAdapter.this.poiList.get(adapterPosition));
                    }
                }
            });
            // Applies the new variables at once instead of on the next frame, so the row is laid
            // out with this entity's values.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Receives the clicked entity. It is package-private, so only code in this package can
     * implement it.
     */
    interface OnPoiClickListener {
        void onClick(PoiEntity poiEntity);
    }
}
