/*
 * Holds one selection of goods: a main list and an extra list, plus visible, locked and dirty
 * flags that start as true, false and false; both lists start null, and only addExtraGoods creates
 * one on demand.
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelection {
    private boolean visible = true;

    private boolean dirty = false;
    /**
     * 主菜
     */
    private List<IGoods> mainGoods;

    private boolean locked = false;

    private List<IGoods> extraGoods;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public List<IGoods> getMainGoods() {
        return mainGoods;
    }

    public void setMainGoods(List<IGoods> dirtyGoods) {
        this.mainGoods = dirtyGoods;
    }

    public List<IGoods> getExtraGoods() {
        return extraGoods;
    }

    public void setExtraGoods(List<IGoods> extraGoods) {
        this.extraGoods = extraGoods;
    }

    /**
     * Appends to the extra list, first creating an empty ArrayList when none was set, so repeated
     * calls accumulate; the argument must be non-null because addAll rejects null.
     */
    public void addExtraGoods(List<IGoods> system) {
        if (extraGoods == null) {
            extraGoods = new ArrayList<>();
        }
        extraGoods.addAll(system);
    }
}
