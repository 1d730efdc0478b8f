/*
 * Holds one group of cart rows for display: a list of CartItem rows plus the key, weight, name,
 * checked, expanded and position state the view needs. The SpecSelectable sort key is derived from
 * key and weight. getTotalWeight sums row counts through ItemCountFunction, and getGoodsList
 * collects the goods of qualifying rows.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecSelectable;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;

public class CartGroup implements SpecSelectable {

    long key;
    long extra;
    int weight;
    String name;
    int count;
    List<CartItem> items;
    boolean checked;
    int position;
    boolean expanded;
    String label;

    /**
     * Every constructor stores its first argument in count; key and weight stay 0 unless passed in
     * or set later.
     */
    public CartGroup(int viewType, String name) {
        this.name = name;
        this.count = viewType;
    }

    public CartGroup(int viewType, long key, String name) {
        this.name = name;
        this.count = viewType;
        this.key = key;
    }

    public CartGroup(int viewType, int weight, String name) {
        this.name = name;
        this.count = viewType;
        this.weight = weight;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public long getExtra() {
        return extra;
    }

    public void setExtra(long extra) {
        this.extra = extra;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * weight * 31 is computed as an int and then added to key: key 100 with weight 2 gives 162.
     */
    public long getHashKey() {
        return key + weight * 31;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Sums getCount() of every item, so counts 2 and 3 give 5; it reads the item counts, not the
     * weight field.
     */
    public int getTotalWeight() {
        return Stream.ofNullable(items).mapToInt(ItemCountFunction.getInstance()).sum();
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public long getSortKey() {
        return getHashKey();
    }

    /**
     * 返回特殊类型且数量大于0的条目所含的商品
     */
    public List<IGoods> getGoodsList() {
        List<IGoods> goods = new ArrayList<>();
        List<CartItem> items = getItems();
        // A null or empty item list returns an empty list. The list is built fresh on each call,
        // so changing it does not touch the items.
        if (!CollectionUtils2.isEmpty(items)) {
            for (CartItem item : items) {
                if (item.isSpecialType() && !CollectionUtils2.isEmpty(item.getGoodsList()) && item.getCount() > 0) {
                    goods.addAll(item.getGoodsList());
                }
            }
        }
        return goods;
    }
}
