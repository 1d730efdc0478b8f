/*
 * Holds one cart row: its SKU and cart keys, texts, count, price, stock state, flags and the
 * IGoods it stands for. getCompositeKey combines cartKey and level, and getSortKey adds type and
 * cartItemId on top for SpecSelectable ordering. addGoods creates the goods list on first use, and
 * getLastGoods and pollLastGoods read it or shrink it from its end. CartGroup.getGoodsList reads
 * that list only for rows where isSpecialType holds and count is above 0.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecSelectable;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;

public class CartItem implements SpecSelectable {

    long skuId;
    long cartItemId;

    String title;
    String remark;
    int count;
    String tag;
    int limit;
    double price;
    boolean weighed;
    int type;
    String note;
    long cartKey;
    long extraKey;
    /**
     * Starts as StockState.EMPTY, so readers get a non-null state until a result is set.
     */
    StockState stockState = StockState.EMPTY;
    boolean gift;
    int level;
    long promotionId;
    long groupId;
    /**
     * Starts at 1, while the other int fields start at 0.
     */
    private int multiplier = 1;
    String category;
    private String specDesc;
    private boolean refundable;

    private String extraInfo;
    private String warning;
    private boolean hidden;

    private boolean multiSelected;

    private List<IGoods> goodsList;

    /**
     * Each constructor sets only some fields and the rest keep their defaults. Here count stays 0,
     * so hasStock returns false until setCount is called.
     */
    public CartItem(int type, long cartKey, int level) {
        this.cartKey = cartKey;
        this.level = level;
        this.type = type;
    }

    public CartItem(int type, long cartKey, int count, long extraKey) {
        this.cartKey = cartKey;
        this.count = count;
        this.extraKey = extraKey;
        this.type = type;
    }

    /**
     * Sets only type and note; the keys, level and count stay 0.
     */
    public CartItem(int type, String note) {
        this.type = type;
        this.note = note;
    }

    public CartItem(int type, int level, int count) {
        this.level = level;
        this.count = count;
        this.type = type;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(long itemId) {
        cartItemId = itemId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCartKey() {
        return cartKey;
    }

    public void setCartKey(long cartKey) {
        this.cartKey = cartKey;
    }

    public int getLevel() {
        return level;
    }

    public long getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(long extraKey) {
        this.extraKey = extraKey;
    }

    public StockState getStockState() {
        return stockState;
    }

    public void setStockState(StockState depositState) {
        this.stockState = depositState;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    /**
     * True only for a count above 0; zero and negative counts both give false.
     */
    public boolean hasStock() {
        return count > 0;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * level * 31 is computed as an int before it is added to cartKey: cartKey 10 with level 2
     * gives 72. getHashPart computes the same value.
     */
    public long getCompositeKey() {
        return cartKey + level * 31;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setSpecDesc(String desc) {
        this.specDesc = desc;
    }

    public String getSpecDesc() {
        return this.specDesc;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public List<IGoods> getGoodsList() {
        return goodsList;
    }

    /**
     * Creates the list on first use and appends in order; goods must not be null.
     */
    public void addGoods(List<IGoods> goods) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        this.goodsList.addAll(goods);
    }

    public void setGoodsList(List<IGoods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Returns null for a null or empty list.
     */
    public IGoods getLastGoods() {
        if (CollectionUtils2.isEmpty(goodsList)) {
            return null;
        }
        return goodsList.get(goodsList.size() - 1);
    }

    /**
     * Reads the last element and removes it with List.remove(Object), which drops the first
     * element equal to it. A null or empty list returns null and is left unchanged.
     */
    public IGoods pollLastGoods() {
        if (CollectionUtils2.isEmpty(goodsList)) {
            return null;
        }
        IGoods goods = goodsList.get(goodsList.size() - 1);
        goodsList.remove(goods);
        return goods;
    }

    public boolean isMultiSelected() {
        return multiSelected;
    }

    public void setMultiSelected(boolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isWeighed() {
        return weighed;
    }

    public void setWeighed(boolean weighed) {
        this.weighed = weighed;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * True for type 4 or 1. CartGroup and ComboCartGroup use this to choose which rows contribute
     * goods.
     */
    public boolean isSpecialType() {
        return type == 4 || type == 1;
    }

    private boolean locked;

    public long getHashPart() {
        return cartKey + level * 31;
    }

    /**
     * The type is shifted left by 8 and added to the composite key and cartItemId. Type 1, cartKey
     * 10, level 2 and cartItemId 5 give 256 + 72 + 5 = 333.
     */
    @Override
    public long getSortKey() {
        return (getType() << 8) + getCompositeKey() + getCartItemId();
    }
}
