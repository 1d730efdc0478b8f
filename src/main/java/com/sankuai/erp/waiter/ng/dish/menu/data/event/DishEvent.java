/*
 * Carries one change to the ordered dishes: a position, a single OrderDishBean and an optional
 * list of dishes. A DishEvent keeps whatever references it is given and has no setters.
 * DishEvent.Builder collects the same three values step by step and hands them to the constructor
 * in build(). The TYPE_ constants are plain int codes declared alongside them, and the event
 * object does not store one.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.ArrayList;
import java.util.List;

public class DishEvent {
    /**
     * Robust hot-fix hook: when PatchProxy reports a patch for a method, the patched body runs in
     * its place and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REMOVE = 2;
    public static final int TYPE_UPDATE = 3;
    public static final int TYPE_RESET = 4;
    public static final int TYPE_REFRESH = 5;
    public static final int TYPE_BATCH = 6;

    private int dishIndex;
    private OrderDishBean dish;
    private List<OrderDishBean> dishList;

    public DishEvent(int dishIndex, OrderDishBean dish, List<OrderDishBean> dishList) {
        // When a patch handles this constructor it returns early, so the field assignments below
        // run only on the unpatched path.
        if (PatchProxy.isSupport(new Object[]{new Integer(dishIndex), dish, dishList}, this, patchRedirect, false, "8e3b46ed2340cb294bb010eb4dc24714", 4611686018427387904L, new Class[]{int.class, OrderDishBean.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dishIndex), dish, dishList}, this, patchRedirect, false, "8e3b46ed2340cb294bb010eb4dc24714", new Class[]{int.class, OrderDishBean.class, List.class}, void.class);
            return;
        }
        this.dishIndex = dishIndex;
        this.dish = dish;
        // The list is stored by reference, not copied, so a list built by Builder.addDish stays
        // shared with that builder.
        this.dishList = dishList;
    }

    public int getIndex() {
        return dishIndex;
    }

    public OrderDishBean getDish() {
        return dish;
    }

    /**
     * Null when the builder never received an addDish call.
     */
    public List<OrderDishBean> getDishList() {
        return dishList;
    }

    public static class Builder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Defaults to 0 when setIndex is never called.
         */
        private int index;
        private OrderDishBean dish;
        private List<OrderDishBean> dishList;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f18e8a40ac5ad963d3abe3995069af7b", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f18e8a40ac5ad963d3abe3995069af7b", new Class[0], void.class);
            }

        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDish(OrderDishBean dish) {
            this.dish = dish;
            return this;
        }

        /**
         * Creates the list on the first call and skips a dish the list already contains by equals,
         * so calling addDish(a) twice leaves [a]. A null dish is stored once in the same way.
         */
        public Builder addDish(OrderDishBean dish) {
            if (PatchProxy.isSupport(new Object[]{dish}, this, patchRedirect, false, "51b3ac30c81f94acf5a98143ad81c1de", 4611686018427387904L, new Class[]{OrderDishBean.class}, Builder.class)) {
                return (Builder)PatchProxy.accessDispatch(new Object[]{dish}, this, patchRedirect, false, "51b3ac30c81f94acf5a98143ad81c1de", new Class[]{OrderDishBean.class}, Builder.class);
            }
            if (this.dishList == null) {
                this.dishList = new ArrayList<>();
            }
            if (!this.dishList.contains(dish)) {
                this.dishList.add(dish);
            }
            return this;
        }

        public DishEvent build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d381b4448e572355f5c80dcc337eac8", 4611686018427387904L, new Class[0], DishEvent.class)) {
                return (DishEvent)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d381b4448e572355f5c80dcc337eac8", new Class[0], DishEvent.class);
            }
            // Passes the builder's own list, so an addDish call after build also changes the list
            // of the event already built.
            return new DishEvent(index, dish, dishList);
        }
    }
}
