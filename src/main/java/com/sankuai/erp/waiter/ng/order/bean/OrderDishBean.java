/*
 * Holds one row of the ordering screen. A row is either a dish that wraps an OrderGoods, or a
 * group header that has only dishGroup text. Rows form a tree through children and parent, and
 * each row carries the campaigns that may apply and the discounts already applied. cloneObject
 * makes a shallow copy that shares every reference. cloneCompleted and cloneList build separate
 * trees through a JSON round trip, then set the transient links again by hand. addApplyDiscount
 * replaces any applied discount that has the same campaign id, and clearApplyDiscount drops them
 * all.
 */
package com.sankuai.erp.waiter.ng.order.bean;

import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点菜页面菜品VO
 */
public class OrderDishBean implements Serializable {

    private static final String TAG = "OrderDishBean";

    private static final int DEFAULT_SCORE = -1;

    /**
     * A new row starts unselected, marked as having passed the kitchen print step, and with a
     * score of -1.
     */
    public OrderDishBean() {
        this.isSelected = false;
        this.isPrintKitchenOperate = true;
        this.score = DEFAULT_SCORE;
    }

    /**
     * 商品信息
     */
    public OrderGoods dish;


    /**
     * 头部显示文字
     */
    public String headerString;

    public String promotionTags;

    public String dishGroup;

    /**
     * Transient, so Java serialization skips this field and the other transient fields below;
     * cloneCompleted sets them itself after its JSON copy.
     */
    public transient List<OrderDishBean> children;

    public transient OrderDishBean parent;

    public transient Object extra;

    public transient List<AbstractCampaign> availableCampaigns;

    public transient List<OrderDiscount> applyDiscounts;

    public boolean isCampaign;

    public boolean isSelected;

    /**
     * 该商品是否经过打印厨房操作（初始值默认为 Y）
     */
    public boolean isPrintKitchenOperate;
    /**
     * 该商品计分
     */
    public int score;

    public int maxCount;
    public int limitCount;

    /**
     * Returns a new list, empty for null or empty input, holding a full cloneCompleted copy of
     * each element in the same order.
     */
    public static ArrayList<OrderDishBean> cloneList(List<OrderDishBean> orderDishes) {
        ArrayList<OrderDishBean> result = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(orderDishes)) {
            for (OrderDishBean bean : orderDishes) {
                result.add(bean.cloneCompleted());
            }
        }
        return result;
    }

    /**
     * A row counts as a group header only when it has group text and no dish, so a dish row with a
     * group name returns false.
     */
    public boolean isGroup() {
        return !TextUtils.isEmpty(dishGroup) && dish == null;
    }

    /**
     * Shallow copy: the dish, the children list, parent, extra and both campaign lists are shared
     * with this row, so a change to one of them shows in both.
     */
    public OrderDishBean cloneObject() {
        OrderDishBean copy = new OrderDishBean();
        copy.dish = this.dish;
        copy.children = this.children;
        copy.parent = this.parent;
        copy.dishGroup = this.dishGroup;
        copy.extra = this.extra;
        copy.availableCampaigns = this.availableCampaigns;
        copy.applyDiscounts = this.applyDiscounts;
        copy.isCampaign = this.isCampaign;
        copy.headerString = this.headerString;
        copy.promotionTags = this.promotionTags;
        copy.score = this.score;
        copy.maxCount = this.maxCount;
        copy.limitCount = this.limitCount;
        return copy;
    }

    public OrderDishBean cloneCompleted() {
        // The JSON round trip gives the copy its own dish and plain fields. parent is set back
        // here so the copy still points at the same parent as the source.
        OrderDishBean copy = JsonUtils.fromJson(JsonUtils.toJson(this), OrderDishBean.class);
        copy.parent = this.parent;
        // 非分组且缺少商品信息时重新构建商品
        if (copy.dish == null && !this.isGroup()) {
            copy.dish = OrderDishUtils.buildDishGoods(this);
        }

        // extra is shared as it is. The campaign and discount lists are copied into new lists that
        // hold the same elements, so adding to or removing from the copy's lists leaves the source
        // lists unchanged.
        if (this.extra != null) {
            copy.extra = this.extra;
        }
        if (this.availableCampaigns != null) {
            copy.availableCampaigns = new ArrayList<>();
            copy.availableCampaigns.addAll(this.availableCampaigns);
        }

        if (this.applyDiscounts != null) {
            copy.applyDiscounts = new ArrayList<>();
            copy.applyDiscounts.addAll(this.applyDiscounts);
        }

        // With null or empty children, the copy's children stay as the JSON step produced them.
        if (CollectionUtils.isEmpty(children)) {
            return copy;
        }
        copy.children = new ArrayList<>();
        // Each child is cloned recursively and pointed at the new copy, so the cloned tree links
        // only to cloned nodes, except for the top row's parent.
        for (OrderDishBean child : children) {
            OrderDishBean childCopy = child.cloneCompleted();
            childCopy.parent = copy;
            copy.children.add(childCopy);
        }

        return copy;
    }

    /**
     * Removes any applied discount with the same parsed campaign id as applyDiscount, then appends
     * it. Example: with discounts for campaigns 7 and 9 applied, adding one for 7 removes the old
     * 7 and leaves [9, new 7]. A null list is simply created, and an empty one skips the match
     * step.
     */
    public void addApplyDiscount(OrderDiscount applyDiscount) {
        int optimalId = CollectionUtils2.size(this.applyDiscounts);
        if (this.applyDiscounts == null) {
            this.applyDiscounts = new ArrayList<>();
        } else if (optimalId > 0) {
            // 如果包含这个优惠，就将之前的应用删除，更新新的优惠
            final long campaignId = CampaignUtil.parseCampaignId(applyDiscount.detail);
            CollectionUtils2.removeMatching(this.applyDiscounts,
                    (predicate) -> matchesCampaignId(campaignId, predicate));
        }
        this.applyDiscounts.add(applyDiscount);
    }

    private static final boolean matchesCampaignId(long campaignId, OrderDiscount predicate) {
        return campaignId == CampaignUtil.parseCampaignId(predicate.detail);
    }

    /**
     * 清除优惠活动
     */
    public void clearApplyDiscount() {
        // Sets the list to null instead of emptying it, so later reads must allow for null. The
        // row is also no longer marked as a campaign.
        if (this.applyDiscounts != null) {
            this.applyDiscounts = null;
        }
        this.isCampaign = false;
    }
}
