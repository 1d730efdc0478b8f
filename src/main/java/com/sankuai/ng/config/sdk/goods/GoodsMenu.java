/*
 * 菜单：菜单 id、菜单中的 SPU 与套餐价格。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Per-menu prices: single goods are priced per SKU through MenuSpu and then MenuSku, while combos
 * are priced directly through MenuCombo.
 */
public class GoodsMenu {
    private long menuId;
    /**
     * One MenuSpu per SPU on this menu, each holding its own SKU prices.
     */
    private List<MenuSpu> spus;
    /**
     * Combo prices on this menu.
     */
    private List<MenuCombo> combos;

    public long getMenuId() {
        return menuId;
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    public List<MenuSpu> getSpus() {
        return spus;
    }

    public void setSpus(List<MenuSpu> spus) {
        this.spus = spus;
    }

    public List<MenuCombo> getCombos() {
        return combos;
    }

    public void setCombos(List<MenuCombo> combos) {
        this.combos = combos;
    }
}
