/*
 * Flattens a list of sections into one ListView adapter in which each section takes one header row
 * followed by its item rows. Subclasses supply computeSectionCount, computeSectionItemCount and
 * the per-section item, id and view methods. The final getCount, getItem, getItemId, getView and
 * getItemViewType map a flat row to a section and an in-section index through
 * getSectionForPosition and getPositionInSection. Section count, per-section item counts, the
 * total and both position mappings are cached, and only notifyDataSetChanged or
 * notifyDataSetInvalidated empties the caches, so one of them has to be called after the data
 * behind the compute methods changes.
 */
package com.sankuai.erp.waiter.widget.pinnedheaderlistview;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PinnedSectionAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    /**
     * Patch Class For Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a flat row position to its section index; it is filled lazily by getSectionForPosition
     * and read by key presence, since a stored 0 is a valid section.
     */
    private SparseIntArray sectionForPosition;
    /**
     * Maps a flat row position to its index inside the section, where a header row stores -1.
     */
    private SparseIntArray positionInSectionCache;
    /**
     * Holds each section's computeSectionItemCount result, so the subclass is asked at most once
     * per section between notifications.
     */
    private SparseIntArray sectionItemCounts;
    /**
     * Total row count including headers; -1 marks it as not computed, while a real 0 for an empty
     * adapter is cached like any other value.
     */
    private int cachedCount;
    /**
     * Result of computeSectionCount, with the same -1 marker as cachedCount.
     */
    private int cachedSectionCount;

    public PinnedSectionAdapter() {
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and the body is
        // skipped; most methods here open with this guard, and in the constructor that path leaves
        // all three caches null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f4af17a5c3f56499a12a239150ed059", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f4af17a5c3f56499a12a239150ed059", new Class[0], Void.TYPE);
            return;
        }
        // The caches start empty and both counts at -1, so the first query calls the compute
        // methods.
        this.sectionForPosition = new SparseIntArray();
        this.positionInSectionCache = new SparseIntArray();
        this.sectionItemCounts = new SparseIntArray();
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69feb08ce31c7c5d4be8089c9459324a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69feb08ce31c7c5d4be8089c9459324a", new Class[0], Void.TYPE);
            return;
        }
        // The caches are cleared before super notifies observers, because the list reacts by
        // calling getCount and getView again and would otherwise read the old section layout.
        this.sectionForPosition.clear();
        this.positionInSectionCache.clear();
        this.sectionItemCounts.clear();
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8bb1a662bb8803fb6b038a9528b81e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8bb1a662bb8803fb6b038a9528b81e0", new Class[0], Void.TYPE);
            return;
        }
        // Same reset as notifyDataSetChanged, so either notification drops every cached count and
        // mapping.
        this.sectionForPosition.clear();
        this.positionInSectionCache.clear();
        this.sectionItemCounts.clear();
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    @Override
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d355da7069880d68bc9f6cf07077add", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d355da7069880d68bc9f6cf07077add", new Class[0], Integer.TYPE);
        } else if (this.cachedCount >= 0) {
            return this.cachedCount;
        } else {
            // Each section contributes its header row plus its items, so section item counts 2 and
            // 3 give (2+1)+(3+1)=7 rows.
            int result = 0;
            for (int i = 0; i < getSectionCount(); ++i) {
                result += getSectionItemCount(i) + 1;
            }
            this.cachedCount = result;
            return this.cachedCount;
        }
    }

    @Override
    public final Object getItem(int position) {
        // For a header row getPositionInSection yields -1, so getSectionItem is called with
        // position -1 if the list asks for a header's item.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9c6994c9915091bf213b1c3a0cf4bb32", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? (Object) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9c6994c9915091bf213b1c3a0cf4bb32", new Class[]{Integer.TYPE}, Object.class) : getSectionItem(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override
    public final long getItemId(int position) {
        // Uses the same section and in-section mapping as getItem, including -1 for header rows.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3dc700f10a8dc8fc6fdcd542b5312ede", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3dc700f10a8dc8fc6fdcd542b5312ede", new Class[]{Integer.TYPE}, Long.TYPE)).longValue() : getSectionItemId(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Headers go to getSectionHeaderView and items to getSectionItemView. convertView is
        // passed through unchanged, so a recycled view matches its row kind only because
        // getItemViewType separates headers from items.
        return PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "62c28193fedb6b5c2f5edfee2d2066e5", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "62c28193fedb6b5c2f5edfee2d2066e5", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class) : isSectionHeader(position) ? getSectionHeaderView(getSectionForPosition(position), convertView, parent) : getSectionItemView(getSectionForPosition(position), getPositionInSection(position), convertView, parent);
    }

    /**
     * Header types start at getItemViewTypeCount() plus the pinned state. Every returned type
     * must stay below getViewTypeCount(), as the Adapter contract requires. With the defaults,
     * items are type 0 and headers type 1, out of 2.
     */
    @Override
    public final int getItemViewType(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2ce33616d45652dbf0ff5ebeff9558ff", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2ce33616d45652dbf0ff5ebeff9558ff", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : isSectionHeader(position) ? getItemViewTypeCount() + getPinnedHeaderState(getSectionForPosition(position)) : getSectionViewType(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override
    public final int getViewTypeCount() {
        // With the defaults this is 1+1=2. A header's type is getItemViewTypeCount() plus its
        // pinned state, so raising getHeaderViewTypeCount to n allows pinned states 0 to n-1.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1416c17ce05de380a8e52994713df1f1", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1416c17ce05de380a8e52994713df1f1", new Class[0], Integer.TYPE)).intValue() : getHeaderViewTypeCount() + getItemViewTypeCount();
    }

    /**
     * Item types from getSectionViewType must stay in 0 to getItemViewTypeCount()-1 so that they
     * never coincide with the header types, which start at this count.
     */
    public int getItemViewTypeCount() {
        return 1;
    }

    public int getSectionViewType(int section, int position) {
        return 0;
    }

    @Override
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * Receives the index within the section, from 0 to computeSectionItemCount(section)-1; header
     * rows never reach this method.
     */
    public abstract View getSectionItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract Object getSectionItem(int section, int position);

    public abstract long getSectionItemId(int section, int position);

    @Override
    public final int getSectionForPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "144be8d22df845dd9d519e44324582b7", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "144be8d22df845dd9d519e44324582b7", new Class[]{Integer.TYPE}, Integer.TYPE);
        } else {
            // SparseIntArray yields 0 for missing keys, so a miss has to be detected by key lookup
            Integer result = this.sectionForPosition.indexOfKey(position) >= 0 ? this.sectionForPosition.get(position) : null;
            if (result == null) {
                int firstPosition = 0;
                // Walks the sections keeping the half-open row range [firstPosition, lastPosition)
                // that covers a header and its items. With counts 2 and 3, position 4 misses
                // [0,3), falls in [3,7) and yields section 1.
                for (int i = 0; i < getSectionCount(); ++i) {
                    int lastPosition = firstPosition + getSectionItemCount(i) + 1;
                    if (position >= firstPosition && position < lastPosition) {
                        this.sectionForPosition.put(position, i);
                        return i;
                    }
                    firstPosition = lastPosition;
                }
                // A negative position, or one past the last row, returns 0 without being cached.
                return 0;
            } else {
                return result;
            }
        }
    }

    public int getPositionInSection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "43c6664f28391d791445e79ed92cf44f", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE))
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "43c6664f28391d791445e79ed92cf44f", new Class[]{Integer.TYPE}, Integer.TYPE);
        Integer result = this.positionInSectionCache.indexOfKey(position) >= 0 ? this.positionInSectionCache.get(position) : null;
        if (result == null) {
            int firstPosition = 0;
            for (int i = 0; i < getSectionCount(); ++i) {
                int lastPosition = firstPosition + getSectionItemCount(i) + 1;
                if (position >= firstPosition && position < lastPosition) {
                    // Subtracts the section's first row and its header: position 4 in [3,7) gives
                    // 4-3-1=0, and the header row 3 gives -1.
                    result = position - firstPosition - 1;
                    this.positionInSectionCache.put(position, result);
                    return result;
                }
                firstPosition = lastPosition;
            }
            // Positions outside every section return 0 and are not cached.
            return 0;
        } else {
            return result;
        }
    }

    /**
     * Must return the number of item rows in the section, not counting its header; the value stays
     * cached until the next notify call.
     */
    public abstract int computeSectionItemCount(int section);

    /**
     * Called lazily through getSectionCount and cached until notifyDataSetChanged or
     * notifyDataSetInvalidated.
     */
    public abstract int computeSectionCount();

    @Override
    public final boolean isSectionHeader(int position) {
        boolean result = false;
        if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b8e122477e06f3b2235eb4a229c74274", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            // Uses no position cache: firstPosition steps through the header rows, and the loop
            // stops once the position lies behind one. With counts 2 and 3 the headers are rows 0
            // and 3, and row 7 or any later row gives false.
            int firstPosition = 0;
            for (int i = 0; i < getSectionCount(); ++i) {
                if (position == firstPosition) {
                    result = true;
                    break;
                } else if (position < firstPosition) {
                    break;
                } else {
                    firstPosition += getSectionItemCount(i) + 1;
                }
            }
            return result;
        } else {
            result = (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b8e122477e06f3b2235eb4a229c74274", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        return result;
    }

    /**
     * One header type by default; getViewTypeCount shows how this bounds getPinnedHeaderState.
     */
    public int getHeaderViewTypeCount() {
        return 1;
    }

    /**
     * getItemViewType calls this with a section index, not a row position; the default 0 gives
     * every header the type getItemViewTypeCount().
     */
    @Override
    public int getPinnedHeaderState(int position) {
        return 0;
    }

    private int getSectionItemCount(int section) {
        if (PatchProxy.isSupport(new Object[]{new Integer(section)}, this, changeQuickRedirect, false, "44a63ac918640c473ef81dbecb42943b", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(section)}, this, changeQuickRedirect, false, "44a63ac918640c473ef81dbecb42943b", new Class[]{Integer.TYPE}, Integer.TYPE);
        } else {
            // Key presence marks a hit, so a section that computed 0 items is cached like any
            // other count.
            Integer result = this.sectionItemCounts.indexOfKey(section) >= 0 ? this.sectionItemCounts.get(section) : null;
            if (result != null) {
                return result;
            } else {
                result = computeSectionItemCount(section);
                this.sectionItemCounts.put(section, result);
                return result;
            }
        }
    }

    private int getSectionCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc85dddbee03fb09ba3974dc5710942f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc85dddbee03fb09ba3974dc5710942f", new Class[0], Integer.TYPE);
        } else if (this.cachedSectionCount >= 0) {
            return this.cachedSectionCount;
        } else {
            // A negative result fails the >= 0 check above, so it is recomputed on every call and
            // the section loops run zero times.
            this.cachedSectionCount = computeSectionCount();
            return this.cachedSectionCount;
        }
    }
}
