/*
 * Builds the pad's order dish list: dishes with a matching discount from getDiscounts() go to a
 * campaign group and get promotion tags, the rest go to a plain group. Each group is sorted newest
 * order time first, and the campaign group follows the plain one with a header on its first entry.
 */
package com.sankuai.erp.rms.waiter.pad.order.detail.vm;

import android.support.annotation.NonNull;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PadOrderViewModel extends OrderViewModel {
    /**
     * Sorts by descending order time, so later dishes come first; times 100, 300, 200 come out as
     * 300, 200, 100.
     */
    private Comparator<OrderDishBean> orderTimeComparator = (lhs, rhs) -> {
        long t1 = getDishOrderTime(lhs);
        long t2 = getDishOrderTime(rhs);
        if (t1 > t2) {
            return -1;
        } else if (t1 < t2) {
            return 1;
        }
        return 0;
    };

    /**
     * Any exception while reading the time, such as a null dish, yields 0, which sorts that entry
     * after all others.
     */
    private long getDishOrderTime(OrderDishBean dishBean) {
        try {
            return dishBean.dish.getOrderTime();
        } catch (Exception ex) {
            return 0L;
        }
    }

    @Override
    @NonNull
    public List<OrderDishBean> getNormalDishes() {
        List<OrderDishBean> result = new ArrayList<>();

        List<OrderDishBean> normalList = new ArrayList<>();
        List<OrderDishBean> campaignList = new ArrayList<>();

        List<OrderDishBean> dishes = getDishes();
        List<OrderDiscount> discounts = getDiscounts();

        // Entries whose dish is null are kept out of both lists, so they never reach the result.
        for (OrderDishBean dishBean : dishes) {
            if (dishBean.dish != null && !DishDiscountUtils.applyFirstMatchingDiscount(discounts, dishBean)) {
                normalList.add(dishBean);
            }
        }
        for (OrderDishBean dishBean : dishes) {
            if (DishDiscountUtils.applyFirstMatchingDiscount(discounts, dishBean) && dishBean.dish != null) {
                dishBean.promotionTags = getPromotionTagsText(discounts, dishBean.dish);
                campaignList.add(dishBean);
            }
        }

        Collections.sort(normalList, orderTimeComparator);
        Collections.sort(campaignList, orderTimeComparator);
        // The header goes on the first campaign dish after sorting, marking where that section
        // starts in the result.
        if (campaignList.size() > 0) {
            campaignList.get(0).headerString = ResourceUtils.getString(R.string.nw_campaign_category_title);
        }

        result.addAll(normalList);
        result.addAll(campaignList);

        return result;
    }
}
