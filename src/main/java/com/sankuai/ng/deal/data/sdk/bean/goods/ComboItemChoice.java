/*
 * 套餐的子菜选择：按规格键 GoodsSpecs 记下每个子菜点的份数（称重子菜另记每份重量，建原始套餐时不可选的子菜另记标记），
 * 按放入的先后保存；建套餐时逐项取出。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Instances are made only through Builder. Entries are keyed by GoodsSpecs, so two puts with the
 * same skuId, spuId and groupId keep a single item.
 */
public class ComboItemChoice {

    private final Map<GoodsSpecs, Item> items;

    /**
     * Takes over the map it is given; build passes a fresh copy, so the builder cannot change it
     * afterwards.
     */
    private ComboItemChoice(Map<GoodsSpecs, Item> items) {
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** 没有选择或一项都没选 */
    public static boolean verifyEmpty(ComboItemChoice choice) {
        // A null choice counts as empty, so callers can test before touching items.
        return choice == null || choice.items.isEmpty();
    }

    public Collection<Item> getAll() {
        // Returns the map's live values view, in the order each specs was first put.
        return items.values();
    }

    /**
     * 一个子菜的选择
     */
    public static class Item {
        public final GoodsSpecs specs;
        public final int count;
        /** 称重子菜每份的重量，非称重为 0 */
        public final double weight;
        /** 建原始套餐时不可选的子菜（停售，或不是固定、必选、默认的子菜；套餐弹窗的 putChoice 给出） */
        final boolean fixed;

        /**
         * Package-private, so only Builder creates items, and the fixed flag is readable only
         * inside this package.
         */
        Item(GoodsSpecs specs, int count, double weight, boolean fixed) {
            this.specs = specs;
            this.count = count;
            this.weight = weight;
            this.fixed = fixed;
        }
    }

    public static class Builder {
        /**
         * A LinkedHashMap keeps the order in which specs were first put.
         */
        private final Map<GoodsSpecs, Item> items = new LinkedHashMap<>();

        public Builder put(GoodsSpecs specs, int count) {
            return put(specs, count, 0D, false);
        }

        public Builder put(GoodsSpecs specs, int count, boolean fixed) {
            return put(specs, count, 0D, fixed);
        }

        public Builder put(GoodsSpecs specs, int count, double weight) {
            return put(specs, count, weight, false);
        }

        public Builder put(GoodsSpecs specs, int count, double weight, boolean fixed) {
            // Putting the same specs again replaces its item (count, weight and fixed) but keeps
            // its original position, because LinkedHashMap keeps insertion order on re-put.
            items.put(specs, new Item(specs, count, weight, fixed));
            return this;
        }

        public ComboItemChoice build() {
            // Copies the map, so later puts on the same builder do not change a choice already
            // built, and the builder can be reused.
            return new ComboItemChoice(new LinkedHashMap<>(items));
        }
    }
}
