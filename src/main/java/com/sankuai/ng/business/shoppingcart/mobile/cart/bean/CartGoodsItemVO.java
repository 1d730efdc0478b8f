/*
 * Holds one row of the cart list, tagged by one of the TYPE_ constants. Goods rows carry an IGoods
 * plus its discount infos, order person, order time and the count step and minimum looked up by
 * SKU id. Other rows (group titles, service fee, meal card input, summary, member info) carry a
 * generic data object instead. Rows sort by delegating to the goods' own ordering.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

/**
 * @description: 购物车列表中的菜品数据封装对象
 */
public class CartGoodsItemVO<T> implements Comparable<CartGoodsItemVO<T>> {

    /**
     * Null for rows built with the generic data constructor; compareTo and isComboInnerDish must
     * then not be called.
     */
    private IGoods mIGoods;


    /**
     * 商品折扣信息列表
     * 用于展示值优惠，折扣，赠品相关信息
     */
    private List<GoodsDiscountInfo> mGoodsDiscountInfo;
    private String mOrderPerson;
    private long mOrderTime;
    private boolean changeCampaignGoods;
    /**
     * Set only through the four-argument constructor; otherwise false.
     */
    private boolean mCanModifyCountOrWeight;
    private String code;
    private double minCount;
    /**
     * Step for the plus/minus control, fetched from GoodsPriceUtils2 by SKU id when the row is
     * built and never refreshed afterwards.
     */
    private double mDeltaCount;
    public static final boolean GROUP_DATA_CAN_CHANGE_CAMPAIGN_GOODS = true;

    private int mType;
    private T data;

    /**
     * 菜品
     */
    public static final int TYPE_GOODS_TEMP = 1;
    public static final int TYPE_GOODS_ORDERED = 2;

    /**
     * 分组标题
     */
    public static final int TYPE_GROUP_TITLE = 3;

    /**
     * 服务费
     */
    public static final int TYPE_GROUP_SERVICE_FEE = 4;

    /**
     * 餐卡输入框
     */
    public static final int TYPE_MEAL_CARD_INPUT = 5;

    /**
     * 或是汇总信息
     */
    public static final int TYPE_ORDER_SUMMARY_INFO = 6;

    /**
     * 会员信息
     */
    public static final int TYPE_MEMBER_INFO = 7;

    /**
     * For goods rows. iGoods must not be null, since its SKU id is read immediately to look up the
     * step and the minimum count.
     */
    public CartGoodsItemVO(int type, IGoods iGoods) {
        this.mType = type;
        this.mIGoods = iGoods;
        this.mDeltaCount = GoodsPriceUtils2.getDeltaCount(mIGoods.getSkuId());
        this.minCount = GoodsPriceUtils2.getMinCount(mIGoods.getSkuId());
    }

    public CartGoodsItemVO(int type, IGoods iGoods, List<GoodsDiscountInfo> goodsDiscountInfo, boolean isCanModify) {
        this.mType = type;
        this.mIGoods = iGoods;
        this.mGoodsDiscountInfo = goodsDiscountInfo;
        this.mCanModifyCountOrWeight = isCanModify;
        this.mDeltaCount = GoodsPriceUtils2.getDeltaCount(mIGoods.getSkuId());
        this.minCount = GoodsPriceUtils2.getMinCount(mIGoods.getSkuId());
    }

    /**
     * For non-goods rows: no goods is stored, so the count fields stay 0 and the discount list
     * stays null.
     */
    public CartGoodsItemVO(int type, T obj) {
        this.mType = type;
        this.data = obj;
    }

    public int getType() {
        return mType;
    }

    public IGoods getIGoods() {
        return mIGoods;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getOrderPerson() {
        return mOrderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        mOrderPerson = orderPerson;
    }

    public long getOrderTime() {
        return mOrderTime;
    }

    public void setOrderTime(long orderTime) {
        mOrderTime = orderTime;
    }

    public List<GoodsDiscountInfo> getGoodsDiscountInfo() {
        return mGoodsDiscountInfo;
    }

    public void setGoodsDiscountInfo(List<GoodsDiscountInfo> goodsDiscountInfo) {
        mGoodsDiscountInfo = goodsDiscountInfo;
    }

    public boolean isMemberPrice() {
        // Judged from the discount info list through the stream chain, using each entry's
        // member-price flag as the test.
        return Stream.ofNullable(mGoodsDiscountInfo).anyMatch(GoodsDiscountInfo::isUseMemberPrice);
    }

    public boolean isDiscount() {
        // An entry counts only when its description is non-empty and its info type is not 2. For
        // example, an entry with a description but type 2 does not make the row discounted.
        return Stream.ofNullable(mGoodsDiscountInfo).anyMatch(discountInfo ->
                !TextUtils.isEmpty(discountInfo.getDes()) && 2 != discountInfo.getInfoType());
    }

    /**
     * 是否参加了活动：带有任一优惠信息（优惠标签或“促”条件标签）即算。
     */
    public boolean isCampaign() {
        return mGoodsDiscountInfo != null && !mGoodsDiscountInfo.isEmpty();
    }

    public boolean isChangeCampaignGoods() {
        return changeCampaignGoods;
    }

    public void setChangeCampaignGoods(boolean changeCampaignGoods) {
        this.changeCampaignGoods = changeCampaignGoods;
    }

    public boolean isCanModifyCountOrWeight() {
        return mCanModifyCountOrWeight;

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取商品最小数量，用于变化计算
     *
     * @return
     */
    public double getMinCount() {
        return minCount;
    }

    /**
     * 获取商品步长，主要用于加减控件
     *
     * @return
     */
    public double getDeltaCount() {
        return mDeltaCount;
    }

    @Override
    public int compareTo(CartGoodsItemVO<T> another) {
        return this == another ? 0 : another == null ? 1 :
                getIGoods().compareTo(another.getIGoods());
    }


    /**
     * True only when the goods reports itself as both a combo and an inner dish.
     */
    public boolean isComboInnerDish() {
        return mIGoods.isCombo() && mIGoods.isInnerDish();
    }

}
