/*
 * Carries the inputs of a sell-off check: a primary dish, the dish it is bound to, the dishes to
 * process, sale-plan item keys to delete, and tags. Instances come from the constructors or from
 * the nested builder, which collects the same five fields and hands them to the five-argument
 * constructor in build(). Fields are set only at construction, and the getters return the stored
 * references, so any list passed in stays shared with its caller.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断估清需要的参数的数据类.
 */

public final class SellingOffRequest {
    /**
     * Static hook checked by PatchProxy at the start of each guarded method; while no replacement
     * is registered, the bodies below run as written.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 售罄的主菜，可以是当前要被售罄的菜品（点击菜单售罄时的参数），也可以是估清之类的套餐主菜【估罄套餐主菜】
     */
    private OrderDishBean primaryDish;
    /**
     * 要售罄菜品绑定的主菜。
     */
    private OrderDishBean secondaryDish;
    /**
     * 需要处理估清的菜品.
     */
    private List<OrderDishBean> dishes;
    /**
     * 待删除的售价计划项目对应key
     */
    private List<String> itemKeys;
    /**
     * 标签列表。
     */
    private List<String> tags;

    /**
     * Leaves every field null, so all getters return null.
     */
    public SellingOffRequest() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b3db8e76403b0e6ac619d64b06ad1bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b3db8e76403b0e6ac619d64b06ad1bf", new Class[0], Void.TYPE);
        }
    }

    public SellingOffRequest(OrderDishBean primary,
                             OrderDishBean secondaryDish,
                             List<OrderDishBean> dishes,
                             final List<String> tags) {
        // Delegates with itemKeys set to null, so requests built this way carry no sale-plan keys
        // to delete; this(...) must come first, so it runs before the patch check.
        this(primary, secondaryDish, dishes, null, tags);
        // The fields are already assigned by the delegated constructor, so a registered
        // replacement here runs after that assignment, not in place of it.
        if (PatchProxy.isSupport(new Object[]{primary, secondaryDish, dishes, tags}, this, patchRedirect, false, "00b258d5e21481ba32ffa3c12186363c", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{primary, secondaryDish, dishes, tags}, this, patchRedirect, false, "00b258d5e21481ba32ffa3c12186363c", new Class[]{OrderDishBean.class, OrderDishBean.class, List.class, List.class}, Void.TYPE);
        }
    }

    public SellingOffRequest(OrderDishBean primary,
                             OrderDishBean secondaryDish,
                             List<OrderDishBean> dishes,
                             final List<String> itemKeys,
                             final List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{primary, secondaryDish, dishes, itemKeys, tags}, this, patchRedirect, false, "4033f735e450e733162c5c087ab74c52", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class, List.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{primary, secondaryDish, dishes, itemKeys, tags}, this, patchRedirect, false, "4033f735e450e733162c5c087ab74c52", new Class[]{OrderDishBean.class, OrderDishBean.class, List.class, List.class, List.class}, Void.TYPE);
            // The return lets a registered replacement fully stand in for the field assignments
            // below.
            return;
        }
        this.primaryDish = primary;
        this.secondaryDish = secondaryDish;
        this.dishes = dishes;
        this.itemKeys = itemKeys;
        this.tags = tags;
    }

    public OrderDishBean getPrimaryDish() {
        return primaryDish;
    }

    public OrderDishBean getSecondaryDish() {
        return secondaryDish;
    }

    /**
     * Null when the request came from the four-argument or no-argument constructor, or from a
     * builder without setItemKeys.
     */
    public List<String> getItemKeys() {
        return itemKeys;
    }

    public List<OrderDishBean> getDishes() {
        return dishes;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Mutable builder that accumulates values across chained calls; build() may be called more
     * than once, and each call creates a new request that shares the same list references.
     */
    public static class SellingOffRequestBuilder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * 售罄的主菜，可以是当前要被售罄的菜品（点击菜单售罄时的参数），也可以是估清之类的套餐主菜【估罄套餐主菜】
         */
        private OrderDishBean primaryDish;
        /**
         * 要售罄菜品绑定的主菜。
         */
        private OrderDishBean secondaryDish;
        /**
         * 需要处理估清的菜品.
         */
        private List<OrderDishBean> dishes;
        /**
         * 待删除的售价计划项目对应key
         */
        private List<String> itemKeys;
        /**
         * 标签列表。
         */
        private List<String> tags;

        public SellingOffRequestBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2b853500988fb917872e29b38f55617", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2b853500988fb917872e29b38f55617", new Class[0], Void.TYPE);
            }
        }

        public SellingOffRequestBuilder setPrimaryDish(@NonNull OrderDishBean primaryDish) {
            this.primaryDish = primaryDish;
            return this;
        }

        public SellingOffRequestBuilder setSecondaryDish(OrderDishBean secondary) {
            this.secondaryDish = secondary;
            return this;
        }

        /**
         * Replaces rather than appends: each call creates a fresh one-element list, so calling
         * addDish twice keeps only the second dish and also discards any list given to setDishes.
         */
        public SellingOffRequestBuilder addDish(@NonNull OrderDishBean dish) {
            if (PatchProxy.isSupport(new Object[]{dish}, this, patchRedirect, false, "60452336a3252c2a4406a29951e8360e", 4611686018427387904L, new Class[]{OrderDishBean.class}, SellingOffRequestBuilder.class)) {
                return (SellingOffRequestBuilder) PatchProxy.accessDispatch(new Object[]{dish}, this, patchRedirect, false, "60452336a3252c2a4406a29951e8360e", new Class[]{OrderDishBean.class}, SellingOffRequestBuilder.class);
            }
            List<OrderDishBean> dishes = new ArrayList<>();
            dishes.add(dish);
            return setDishes(dishes);
        }

        public SellingOffRequestBuilder setDishes(@NonNull List<OrderDishBean> dishes) {
            this.dishes = dishes;
            return this;
        }

        public SellingOffRequestBuilder setItemKeys(final List<String> itemKeys) {
            this.itemKeys = itemKeys;
            return this;
        }

        /**
         * Like addDish, this replaces the tag list with a new one-element list instead of
         * appending, so only the last tag added survives.
         */
        public SellingOffRequestBuilder addTag(@NonNull final String tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, patchRedirect, false, "5e01bdfd4c8446d501f92eed9ad27afa", 4611686018427387904L, new Class[]{String.class}, SellingOffRequestBuilder.class)) {
                return (SellingOffRequestBuilder) PatchProxy.accessDispatch(new Object[]{tag}, this, patchRedirect, false, "5e01bdfd4c8446d501f92eed9ad27afa", new Class[]{String.class}, SellingOffRequestBuilder.class);
            }
            List<String> taglst = new ArrayList<>();
            taglst.add(tag);
            return setTags(taglst);
        }

        public SellingOffRequestBuilder setTags(@NonNull final List<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Unset fields pass through as null and nothing is validated, so a request without a
         * primary dish or dishes can still be built.
         */
        public SellingOffRequest build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9556b1069f42f087306654aee4e2fdc", 4611686018427387904L, new Class[0], SellingOffRequest.class)) {
                return (SellingOffRequest) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9556b1069f42f087306654aee4e2fdc", new Class[0], SellingOffRequest.class);
            }
            return new SellingOffRequest(this.primaryDish, this.secondaryDish, this.dishes, this.itemKeys, this.tags);
        }
    }

}
