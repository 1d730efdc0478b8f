/*
 * 桌台列表适配器的基类：TableRecyclerView 由它得知哪些位置是区域头（整行展示并可吸顶）、哪些位置占满一行。
 * 桌台页（TableAdapter）按区域项与页脚回答，选桌页（TableManagerAdapter）按区域位置与固定位置回答。
 */
package com.sankuai.ng.mobile.table.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseTableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 区域头在列表中的位置
     */
    public abstract List<Integer> getAreaPositions();

    /**
     * By default defers to isAreaPosition, and isSectionHeader goes through this method, so a
     * subclass can override either layer.
     */
    public boolean isAreaItem(int position) {
        return isAreaPosition(position);
    }

    public boolean isAreaPosition(int position) {
        List<Integer> positions = getAreaPositions();
        // A null list means there are no area headers, so every position answers false; contains
        // boxes the int, so the match is by value.
        return positions != null && positions.contains(position);
    }

    public boolean isFooterPosition(int position) {
        return isPinnedPosition(position);
    }

    /**
     * Nothing is pinned by default, so isFooterPosition and isFullSpanItem stay false unless a
     * subclass overrides one of them.
     */
    public boolean isPinnedPosition(int position) {
        return false;
    }

    public List<Integer> getSectionIndexes() {
        return getAreaPositions();
    }

    public boolean isSectionHeader(int position) {
        return isAreaItem(position);
    }

    public boolean isFullSpanItem(int position) {
        return isFooterPosition(position);
    }
}
