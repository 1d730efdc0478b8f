/*
 * Keeps an ordered list of OrderDishBean entries and an order note for a dish cart, and reports
 * changes to observers as DishEvent objects. Adds go through mergeDish, which replaces an entry by
 * dish number, or through insertDish, which may fold the bean into an entry via
 * OrderDishUtils.mergeDish. Removals go through deductDishCore, consumeDish or
 * removeDishesMatching, and removeDishNode also drops a removed bean from its parent's children.
 * Events pass through dispatchEvent into the overridden notifyObservers, which stays silent while
 * the cart is disabled and otherwise serves the cart's own observer list before the Observable's.
 * Most methods first ask PatchProxy for a redirect and, if one exists, hand the call to
 * PatchProxy.accessDispatch and skip their body.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.time.TimeProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Extends Observable but also keeps a second, private observer list, so registration, removal and
 * notification each deal with two lists.
 */
public class DishCart extends Observable {

    /**
     * Static, so one redirect holder serves all instances and the static helpers, and it is passed
     * to every PatchProxy.isSupport check in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "DishCart";
    /**
     * Order note. It is cleared by clear and resetDishes, taken over by copyFrom and copy, and
     * joined and cut to 50 characters by mergeCart.
     */
    private String note;
    /**
     * Top-level cart entries in insertion order. Many lookups read entry.dish without a null
     * check, so entries are expected to carry a dish. copyFrom can make two carts share this one
     * list object.
     */
    private List<OrderDishBean> dishes;
    /**
     * Observers added through registerObserver, kept apart from the Observable's own list and
     * notified first.
     */
    private List<Observer> observers;
    /**
     * While false, notifyObservers returns at once, so the cart still changes but nobody hears
     * about it.
     */
    private boolean enabled = true;

    public DishCart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c392c424b748672a6d27269a4dd4e010", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c392c424b748672a6d27269a4dd4e010", new Class[0], Void.TYPE);
            return;
        }
        // Both lists start empty, so add methods can append without a null check.
        this.observers = new ArrayList();
        this.dishes = new ArrayList();
    }

    /**
     * Counts TEMP-status quantity related to the bean. Take cart entries A (TEMP, count 2), B
     * (TEMP, weighed) and C (ORDER, count 3) that share the bean's extra object. For an ordinary
     * bean that gives 2 + 1 = 3: the weighed entry counts once and C is ignored.
     */
    public int countTempDishes(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "b1e0c565a24f92fa4cde829cf1a94952", 4611686018427387904L, new Class[]{OrderDishBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "b1e0c565a24f92fa4cde829cf1a94952", new Class[]{OrderDishBean.class}, Integer.TYPE)).intValue();
        }
        // An empty cart gives 0 before the bean is looked at, even for a bean that is itself
        // temporary.
        if (CollectionUtils.isEmpty(this.dishes)) {
            return 0;
        }
        // For a group, the result is the sum of the recursive counts of its children, so nested
        // groups are followed all the way down.
        if (orderDishBean.isGroup()) {
            if (CollectionUtils.isEmpty(orderDishBean.children)) {
                return 0;
            }
            int count = 0;
            for (OrderDishBean child : orderDishBean.children) {
                count += countTempDishes(child);
            }
            return count;
        } else if (orderDishBean.dish != null && orderDishBean.dish.isTemp) {
            if (orderDishBean.dish.status != GoodsStatusEnum.TEMP.getType().intValue()) {
                return 0;
            }
            return orderDishBean.dish.count;
        } else {
            int count = 0;
            for (OrderDishBean entry : this.dishes) {
                // Extras are compared by reference (==), so only entries built from the very same
                // extra object are counted.
                if (entry.extra == orderDishBean.extra && entry.dish != null && entry.dish.status == GoodsStatusEnum.TEMP.getType().intValue()) {
                    // A weighed entry adds 1 whatever its weight, because its count is not a piece
                    // count.
                    if (entry.dish.isWeight) {
                        count++;
                    } else {
                        count += entry.dish.count;
                    }
                }
            }
            return count;
        }
    }

    /**
     * Collects the dish numbers of entries with this skuId, in list order. Entries without a dish
     * are skipped, and an empty cart gives an empty list.
     */
    public List<String> getDishNosBySkuId(long skuId) {
        if (PatchProxy.isSupport(new Object[]{new Long(skuId)}, this, changeQuickRedirect, false, "d908768458fcdf2fc444f9ad32d76217", 4611686018427387904L, new Class[]{Long.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(skuId)}, this, changeQuickRedirect, false, "d908768458fcdf2fc444f9ad32d76217", new Class[]{Long.TYPE}, List.class);
        }
        ArrayList dishNos = new ArrayList();
        for (OrderDishBean orderDishBean : this.dishes) {
            if (orderDishBean.dish != null && orderDishBean.dish.skuId == skuId) {
                dishNos.add(orderDishBean.dish.no);
            }
        }
        return dishNos;
    }

    /**
     * The total is left to OrderDishUtils.getTotalCount over the top-level list.
     */
    public int getDishCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40f8eba2992a3e7c0684f52778fc1715", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40f8eba2992a3e7c0684f52778fc1715", new Class[0], Integer.TYPE)).intValue();
        }
        return OrderDishUtils.getTotalCount(this.dishes);
    }

    /**
     * Returns the first entry whose extra is a PosComboV1TO or a PosGoodsSpuV1TO with this id.
     * Entries with other extra types never match, and an empty cart gives null.
     */
    public OrderDishBean findByExtraId(long extraId) {
        if (PatchProxy.isSupport(new Object[]{new Long(extraId)}, this, changeQuickRedirect, false, "c5ad67884649cc522881063503b19b68", 4611686018427387904L, new Class[]{Long.TYPE}, OrderDishBean.class)) {
            return (OrderDishBean) PatchProxy.accessDispatch(new Object[]{new Long(extraId)}, this, changeQuickRedirect, false, "c5ad67884649cc522881063503b19b68", new Class[]{Long.TYPE}, OrderDishBean.class);
        }
        if (CollectionUtils.isEmpty(this.dishes)) {
            return null;
        }
        Iterator<OrderDishBean> it = this.dishes.iterator();
        while (it.hasNext()) {
            OrderDishBean next = it.next();
            // For each entry the combo type is tested before the spu type. Only the type the extra
            // actually has can match.
            if (PosComboV1TO.class.isInstance(next.extra) && ((PosComboV1TO) next.extra).id == extraId) {
                return next;
            }
            if (PosGoodsSpuV1TO.class.isInstance(next.extra) && ((PosGoodsSpuV1TO) next.extra).id == extraId) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns the first entry whose dish number equals dishNo by TextUtils.equals, so a null
     * dishNo matches an entry whose number is also null. Each entry must carry a dish.
     */
    public OrderDishBean findByDishNo(String dishNo) {
        if (PatchProxy.isSupport(new Object[]{dishNo}, this, changeQuickRedirect, false, "b885dd5500d6a86baec0931895da3d63", 4611686018427387904L, new Class[]{String.class}, OrderDishBean.class)) {
            return (OrderDishBean) PatchProxy.accessDispatch(new Object[]{dishNo}, this, changeQuickRedirect, false, "b885dd5500d6a86baec0931895da3d63", new Class[]{String.class}, OrderDishBean.class);
        }
        if (CollectionUtils.isEmpty(this.dishes)) {
            return null;
        }
        for (OrderDishBean orderDishBean : this.dishes) {
            if (TextUtils.equals(dishNo, orderDishBean.dish.no)) {
                return orderDishBean;
            }
        }
        return null;
    }

    /**
     * Builds a flat OrderGoods list by walking each top-level entry through collectGoods. This can
     * write parentNo on the cart's own goods as it goes.
     */
    public List<OrderGoods> toOrderGoods() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "235323f8d31545bd13bb9432359cd06e", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "235323f8d31545bd13bb9432359cd06e", new Class[0], List.class);
        }
        if (CollectionUtils.isEmpty(this.dishes)) {
            // An empty cart gets a fresh empty list, never null.
            return CollectionUtils2.newArrayList();
        }
        ArrayList goodsList = new ArrayList();
        for (OrderDishBean orderDishBean : this.dishes) {
            collectGoods(orderDishBean, goodsList);
        }
        return goodsList;
    }

    /**
     * Flattens the tree into goodsList. Non-group nodes add their dish, and an empty parentNo is set to
     * the dish's own number, which changes the cart entry itself. Children are visited only under
     * non-group nodes, and a child whose dish has a count of zero or less is skipped.
     */
    private void collectGoods(OrderDishBean orderDishBean, List<OrderGoods> goodsList) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean, goodsList}, this, changeQuickRedirect, false, "d3be067fbabe456ebc51c435017405b6", 4611686018427387904L, new Class[]{OrderDishBean.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean, goodsList}, this, changeQuickRedirect, false, "d3be067fbabe456ebc51c435017405b6", new Class[]{OrderDishBean.class, List.class}, Void.TYPE);
            return;
        }
        if (!orderDishBean.isGroup()) {
            if (orderDishBean.dish == null) {
                return;
            }
            // Example: a dish numbered "A1" with an empty parentNo leaves here with parentNo "A1".
            if (TextUtils.isEmpty(orderDishBean.dish.parentNo)) {
                orderDishBean.dish.parentNo = orderDishBean.dish.no;
            }
            goodsList.add(orderDishBean.dish);
        }
        if (CollectionUtils.isEmpty(orderDishBean.children)) {
            return;
        }
        for (OrderDishBean child : orderDishBean.children) {
            // A child with a null dish passes this check but adds nothing in the recursive call.
            // The same goes for a child that is a group, whose own children are then never
            // visited.
            if (!orderDishBean.isGroup() && (child.dish == null || child.dish.count > 0)) {
                collectGoods(child, goodsList);
            }
        }
    }

    /**
     * Empties the entries, placed ones included, and drops the note, with no event. resetDishes,
     * by contrast, keeps entries with ORDER status.
     */
    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e44032fc48d50bc3e8f761e464ee988d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e44032fc48d50bc3e8f761e464ee988d", new Class[0], Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(this.dishes)) {
            this.dishes.clear();
        }
        // This is only an early exit. The note ends up null or empty either way.
        if (TextUtils.isEmpty(this.note)) {
            return;
        }
        this.note = null;
    }

    /**
     * True for a null bean, a bean without a dish, or any status other than ORDER. resetDishes
     * uses it as the test for which entries to drop.
     */
    public static final boolean isNotPlaced(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, null, changeQuickRedirect, true, "4a342b84eaf0341e96174e98dd4217ac", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, null, changeQuickRedirect, true, "4a342b84eaf0341e96174e98dd4217ac", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDishBean == null || orderDishBean.dish == null || orderDishBean.dish.status != GoodsStatusEnum.ORDER.getType().intValue();
    }

    /**
     * Keeps only entries whose dish has ORDER status and always drops the note. sendEvent decides whether
     * the TYPE_RESET event goes out.
     */
    public void resetDishes(boolean sendEvent) {
        if (PatchProxy.isSupport(new Object[]{new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "485d7f6450f277bdb499ace48792daef", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "485d7f6450f277bdb499ace48792daef", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Entries are removed from the list in place. Parents' children lists are left as they
        // are.
        CollectionUtils2.removeMatching(this.dishes, DishCart::isNotPlaced);
        this.note = null;
        if (!sendEvent) {
            return;
        }
        dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_RESET).build());
    }

    /**
     * Same as resetDishes(true): unplaced entries and the note go, and one TYPE_RESET event is
     * sent.
     */
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd4909620ae555806c44a0db1cc84451", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd4909620ae555806c44a0db1cc84451", new Class[0], Void.TYPE);
        } else {
            resetDishes(true);
        }
    }

    /**
     * Adds with merging and one TYPE_BATCH event at the end.
     */
    public void addDishes(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "12fb41a26f8c5ba74850b7cc56187554", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "12fb41a26f8c5ba74850b7cc56187554", new Class[]{List.class}, Void.TYPE);
        } else {
            addDishesNotify(list, true);
        }
    }

    /**
     * Each bean goes through insertDish with merging but without its own event. A single TYPE_BATCH
     * event follows when sendEvent is true. An empty list sends nothing.
     */
    public void addDishesNotify(List<OrderDishBean> list, boolean sendEvent) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ff281bcd68ee6a13d6d5bebdfb973cd8", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ff281bcd68ee6a13d6d5bebdfb973cd8", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        for (OrderDishBean orderDishBean : list) {
            // This is insertDish(bean, false, true): merging is allowed, and the per-bean event is
            // held back for the single batch event below.
            addDishWithNotify(orderDishBean, false);
        }
        if (!sendEvent) {
            return;
        }
        dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_BATCH).build());
    }

    /**
     * Goes through removeDishesNotify with sendEvent true. The effect is that of mergeDish for
     * each bean, not a removal.
     */
    public void removeDishes(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "767423dbde1f025af0ab0fcd2329be48", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "767423dbde1f025af0ab0fcd2329be48", new Class[]{List.class}, Void.TYPE);
        } else {
            removeDishesNotify(list, true);
        }
    }

    /**
     * Each bean goes through mergeDish without its own event. Positive counts replace or append
     * the entry with the same dish number, and counts of zero or less change nothing. One TYPE_BATCH
     * event follows when sendEvent is true.
     */
    public void removeDishesNotify(List<OrderDishBean> list, boolean sendEvent) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbd3fdcf67c2a3391126555ba91491b4", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbd3fdcf67c2a3391126555ba91491b4", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        for (OrderDishBean orderDishBean : list) {
            mergeDish(orderDishBean, false);
        }
        if (!sendEvent) {
            return;
        }
        dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_BATCH).build());
    }

    /**
     * Replace-or-append by dish number through mergeDish, with the event sent.
     */
    public void addDish(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "dc56c7632e72375bb91a407f6c567c22", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "dc56c7632e72375bb91a407f6c567c22", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else {
            mergeDish(orderDishBean, true);
        }
    }

    /**
     * A bean with a positive count gets spuCount set to its count and then replaces the first
     * entry with the same dish number, at the same index, or is appended. Example: for a cart [P
     * "1", Q "2"] and a bean numbered "2" with count 3, Q is removed, the bean takes index 1, and
     * a TYPE_UPDATE event carries Q. A bean numbered "3" is appended and reported as TYPE_ADD.
     */
    public void mergeDish(OrderDishBean orderDishBean, boolean sendEvent) {
        int eventIndex = DishEvent.TYPE_ADD;
        if (PatchProxy.isSupport(new Object[]{orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0512a0aba258310c1f9d386a532e605e", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0512a0aba258310c1f9d386a532e605e", new Class[]{OrderDishBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        OrderDishBean replacedDish = null;
        // The spuCount copy happens before placement, so the stored bean always has spuCount equal
        // to count.
        if (orderDishBean.dish.count > 0) {
            orderDishBean.dish.spuCount = orderDishBean.dish.count;
            if (CollectionUtils2.isEmpty(this.dishes)) {
                this.dishes.add(orderDishBean);
            } else {
                int size = CollectionUtils2.size(this.dishes);
                int index = 0;
                // replace the first dish with the same dish number in place
                while (index < size) {
                    OrderDishBean entry = this.dishes.get(index);
                    // The comparison reads entry.dish.no, so every entry scanned must carry a
                    // dish.
                    if (!TextUtils.equals(orderDishBean.dish.no, entry.dish.no)) {
                        index++;
                        continue;
                    }
                    // Removing the old entry before adding at index keeps the new one at the same
                    // index and detaches the old one from its parent's children.
                    if (removeDishNode(entry)) {
                        replacedDish = entry;
                    }
                    this.dishes.add(index, orderDishBean);
                    eventIndex = DishEvent.TYPE_UPDATE;
                    break;
                }
                // The while loop only ends with index equal to size when no number matched, so
                // this branch means append.
                if (index >= size) {
                    this.dishes.add(orderDishBean);
                } else {
                    // After a replacement the event carries the removed entry as TYPE_UPDATE. An
                    // appended bean is reported as TYPE_ADD.
                    orderDishBean = replacedDish;
                }
            }
        } else {
            // A count of zero or less lands here with replacedDish still null, so the check below
            // returns without an event and the cart is unchanged.
            orderDishBean = replacedDish;
        }
        if (orderDishBean == null || !sendEvent) {
            return;
        }
        dispatchEvent(new DishEvent.Builder().setIndex(eventIndex).addDish(orderDishBean).build());
    }

    /**
     * Always mergeable, with the event sent.
     */
    public void addDishAndNotify(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "592330af50acb220c50cae13265af66e", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "592330af50acb220c50cae13265af66e", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else {
            addDishWithNotify(orderDishBean, true);
        }
    }

    /**
     * Mergeable is always true here. Only sendEvent is passed on to insertDish.
     */
    public void addDishWithNotify(OrderDishBean orderDishBean, boolean sendEvent) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "562c9752f6d85cb56ac15c530bf47a88", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "562c9752f6d85cb56ac15c530bf47a88", new Class[]{OrderDishBean.class, Boolean.TYPE}, Void.TYPE);
        } else {
            insertDish(orderDishBean, sendEvent, true);
        }
    }

    /**
     * sendEvent controls the event, and mergeable whether the bean may be folded into an existing entry through
     * OrderDishUtils.mergeDish. A null bean, or a bean without a dish, is ignored without an
     * event.
     */
    public void insertDish(OrderDishBean orderDishBean, boolean sendEvent, boolean mergeable) {
        boolean merged = false;
        int eventIndex = DishEvent.TYPE_ADD;
        Object[] objArr = {orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0), new Byte(mergeable ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2794d9ff1d46eeab1430eefb3961b578", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2794d9ff1d46eeab1430eefb3961b578", new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (orderDishBean == null) {
            return;
        }
        OrderGoods orderGoods = orderDishBean.dish;
        OrderDishBean mergedInto = null;
        if (orderGoods == null) {
            return;
        }
        OrderDishBean notifyDish = orderDishBean;
        // The bean and all its descendants are stamped with the current time before any branch. A
        // bean that is later merged away is stamped too.
        setCreatedTime(orderDishBean, TimeProvider.currentTimeMillis());
        // Weighed goods are always appended as separate entries. They never merge and their count
        // is not capped.
        if (orderGoods.isWeight) {
            this.dishes.add(orderDishBean);
        } else if (!CollectionUtils.isEmpty(this.dishes) && !PosComboV1TO.class.isInstance(orderDishBean.extra)) {
            if (mergeable) {
                Iterator<OrderDishBean> it = this.dishes.iterator();
                while (it.hasNext()) {
                    OrderDishBean next = it.next();
                    // The first entry with a dish for which OrderDishUtils.mergeDish(bean, entry,
                    // false) returns true is taken as the target. That helper decides whether two
                    // beans count as the same item.
                    if (next.dish != null && OrderDishUtils.mergeDish(orderDishBean, next, false)) {
                        mergedInto = next;
                        merged = true;
                        eventIndex = DishEvent.TYPE_UPDATE;
                        break;
                    }
                }
            }
            if (!merged) {
                this.dishes.add(orderDishBean);
            } else {
                // The event then reports the existing entry that absorbed the bean, as TYPE_UPDATE.
                notifyDish = mergedInto;
            }
        } else {
            // The cap applies only in this branch: a count of 120000 becomes 99999. Beans appended
            // in the branch above keep their count.
            if (orderDishBean.dish != null && orderDishBean.dish.count > 99999) {
                orderDishBean.dish.count = 99999;
            }
            this.dishes.add(orderDishBean);
        }
        if (sendEvent) {
            dispatchEvent(new DishEvent.Builder().setIndex(eventIndex).addDish(notifyDish).build());
        }
    }

    /**
     * Writes createdTime into every non-group node with a dish and a positive count, then recurses
     * into the children. A group gets no time of its own, but its children do.
     */
    private void setCreatedTime(OrderDishBean orderDishBean, long createdTime) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean, new Long(createdTime)}, this, changeQuickRedirect, false, "6d2b90adf756f2c292a261b876e18006", 4611686018427387904L, new Class[]{OrderDishBean.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean, new Long(createdTime)}, this, changeQuickRedirect, false, "6d2b90adf756f2c292a261b876e18006", new Class[]{OrderDishBean.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (orderDishBean.dish != null && !orderDishBean.isGroup()) {
            // A child with count 0 keeps its old createdTime, while its siblings are stamped.
            if (orderDishBean.dish.count > 0) {
                orderDishBean.dish.createdTime = createdTime;
            }
        }
        if (CollectionUtils2.isEmpty(orderDishBean.children)) {
            return;
        }
        for (OrderDishBean child : orderDishBean.children) {
            setCreatedTime(child, createdTime);
        }
    }

    /**
     * Entry point of a chain: deductDishNotify with the event, then deductDishOptions with
     * ignoreText false, then deductDishCore with ignoreCampaign false.
     */
    public boolean deductDish(OrderDishBean orderDishBean) {
        return PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "f42f600110811e30e26207542c77e2b8", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "f42f600110811e30e26207542c77e2b8", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue() : deductDishNotify(orderDishBean, true);
    }

    /**
     * Same deduction, with the caller choosing whether the event goes out. Short text and campaign
     * flag are both matched.
     */
    public boolean deductDishNotify(OrderDishBean orderDishBean, boolean sendEvent) {
        return PatchProxy.isSupport(new Object[]{orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "467575999aafcdd6be78dce40e846a35", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean, new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "467575999aafcdd6be78dce40e846a35", new Class[]{OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue() : deductDishOptions(orderDishBean, false, sendEvent);
    }

    /**
     * Text matching can be switched off, and the campaign flag is always matched.
     */
    public boolean deductDishOptions(OrderDishBean orderDishBean, boolean ignoreText, boolean sendEvent) {
        return PatchProxy.isSupport(new Object[]{orderDishBean, new Byte(ignoreText ? (byte) 1 : (byte) 0), new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f85e485718ca5df033df01c30db24569", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean, new Byte(ignoreText ? (byte) 1 : (byte) 0), new Byte(sendEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f85e485718ca5df033df01c30db24569", new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue() : deductDishCore(orderDishBean, ignoreText, false, sendEvent);
    }

    /**
     * Empties the entries but keeps the note, and sends no event.
     */
    public void clearDishes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "378e4722b70cb7417a4d8043f4fe4a37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "378e4722b70cb7417a4d8043f4fe4a37", new Class[0], Void.TYPE);
        } else if (CollectionUtils2.isEmpty(this.dishes)) {
        } else {
            this.dishes.clear();
        }
    }

    /**
     * Removes or reduces at most one entry. It first tries the given bean itself, then the first
     * entry with the same dish number. Only if neither was in the cart does it scan for an entry
     * that holds the same extra object (compared by reference), has the same short text unless ignoreText
     * is true, and has the same isCampaign flag unless ignoreCampaign is true. An event goes out when sendEvent is
     * true, even if nothing changed. The return value says whether an entry changed.
     */
    public boolean deductDishCore(OrderDishBean orderDishBean, boolean ignoreText, boolean ignoreCampaign, boolean sendEvent) {
        Object[] objArr = {orderDishBean, new Byte(ignoreText ? (byte) 1 : (byte) 0), new Byte(ignoreCampaign ? (byte) 1 : (byte) 0), new Byte(sendEvent ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6331cec495c403173395a085138817a", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6331cec495c403173395a085138817a", new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // TYPE_REMOVE is used when an entry leaves the cart, and TYPE_UPDATE when one is only
        // reduced in place.
        int eventIndex = DishEvent.TYPE_REMOVE;
        int index = 0;
        OrderDishBean removedDish = null;
        // The bean's short (non-detailed) text is built once, before anything is removed. It is
        // compared with each entry's short text during the scan below.
        String text = DishTextBuilder.of(orderDishBean).setDetailed(false).getText();
        // The bean itself is tried first. removeDishNode also detaches it from its parent.
        if (removeDishNode(orderDishBean)) {
            removedDish = orderDishBean;
        } else if (orderDishBean.dish != null && !TextUtils.isEmpty(orderDishBean.dish.no)) {
            // isSameDishNo reads both dish numbers, so every entry checked must carry a dish.
            OrderDishBean sameNoDish = (OrderDishBean) CollectionUtils2.findFirst(this.dishes, dish -> isSameDishNo(orderDishBean, dish));
            if (sameNoDish != null && removeDishNode(sameNoDish)) {
                removedDish = sameNoDish;
            }
        }
        // When one of the first two steps succeeded, that entry is the result and the scan is
        // skipped.
        OrderDishBean changedDish = removedDish;
        if (removedDish == null) {
            // The size is read again on each pass, but every branch that changes the list also
            // breaks, so the loop never skips an entry.
            while (index < CollectionUtils2.size(this.dishes)) {
                OrderDishBean entry = this.dishes.get(index);
                String entryText = DishTextBuilder.of(entry).setDetailed(false).getText();
                if (orderDishBean == null || entry.extra != orderDishBean.extra
                        || (!ignoreText && !TextUtils.equals(entryText, text))
                        || (!ignoreCampaign && orderDishBean.isCampaign != entry.isCampaign)) {
                    index++;
                    continue;
                }
                // The limit comes from OrderDishUtils.getDishCount(entry) and is read before the
                // entry changes.
                int dishCount = OrderDishUtils.getDishCount(entry);
                // Weighed entries are removed whole, whatever amount is being deducted.
                if (OrderDishUtils.isWeighed(entry)) {
                    if (removeDishNode(entry)) {
                        changedDish = entry;
                    }
                    break;
                }
                if (entry.dish != null && orderDishBean.dish != null) {
                    // removed when the remaining count would fall below the dish's count limit
                    if (entry.dish.count - orderDishBean.dish.count < dishCount) {
                        if (removeDishNode(entry)) {
                            changedDish = entry;
                        }
                        break;
                    }
                    if (orderDishBean.dish.count < entry.dish.count) {
                        entry.dish.count = entry.dish.count - orderDishBean.dish.count;
                        entry.dish.spuCount = entry.dish.count;
                        changedDish = entry;
                        eventIndex = DishEvent.TYPE_UPDATE;
                        break;
                    }
                    // Reached when the deduction is at least the entry's count and the limit was
                    // not hit. Example: count 5, deduction 5, limit 0 gives 0 < 0 false and 5 < 5
                    // false, so the entry goes.
                    if (removeDishNode(entry)) {
                        changedDish = entry;
                    }
                    break;
                }
                // A matching entry where either side lacks a dish is logged and left alone. The
                // scan stops here.
                LoganLogger.logMessage("dish == null");
                break;
            }
        }
        // When nothing changed, the event still goes out with TYPE_REMOVE and a null dish.
        if (sendEvent) {
            dispatchEvent(new DishEvent.Builder().setIndex(eventIndex).addDish(changedDish).build());
        }
        return changedDish != null;
    }

    /**
     * Static so it can serve as the findFirst predicate. Both beans must carry a dish, and the
     * numbers are compared by TextUtils.equals.
     */
    public static final boolean isSameDishNo(OrderDishBean orderDishBean, OrderDishBean orderDishBean2) {
        return PatchProxy.isSupport(new Object[]{orderDishBean, orderDishBean2}, null, changeQuickRedirect, true, "f4e436df5aefc213ef22276b75d1bb1c", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean, orderDishBean2}, null, changeQuickRedirect, true, "f4e436df5aefc213ef22276b75d1bb1c", new Class[]{OrderDishBean.class, OrderDishBean.class}, Boolean.TYPE)).booleanValue() : TextUtils.equals(orderDishBean2.dish.no, orderDishBean.dish.no);
    }

    /**
     * Returns null for an empty list or an index outside 0..size-1. Otherwise it removes the entry
     * at the index and, when the entry has a parent with children, removes it there too.
     */
    private OrderDishBean removeDishAt(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "42e957444e27db71d56d3e1470ef1c6a", 4611686018427387904L, new Class[]{Integer.TYPE}, OrderDishBean.class)) {
            return (OrderDishBean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "42e957444e27db71d56d3e1470ef1c6a", new Class[]{Integer.TYPE}, OrderDishBean.class);
        }
        int size = CollectionUtils2.size(this.dishes);
        if (size <= index || size <= 0 || index < 0) {
            return null;
        }
        OrderDishBean removed = this.dishes.remove(index);
        if (removed != null && removed.parent != null && !CollectionUtils.isEmpty(removed.parent.children)) {
            removed.parent.children.remove(removed);
            return removed;
        }
        return removed;
    }

    /**
     * List.remove uses equals and removes only the first match. The parent's children are touched
     * only when the cart actually held the bean, and the return value reports that.
     */
    private boolean removeDishNode(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "c7cecc24e1f4e3befa76263ec1eff261", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "c7cecc24e1f4e3befa76263ec1eff261", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        boolean removed = this.dishes.remove(orderDishBean);
        if (removed && orderDishBean != null && orderDishBean.parent != null && !CollectionUtils.isEmpty(orderDishBean.parent.children)) {
            orderDishBean.parent.children.remove(orderDishBean);
        }
        return removed;
    }

    /**
     * Removes all entries the filter accepts, detaches each from its parent's children, and
     * returns them, with no event. If an exception is thrown it is logged, and the result is null
     * when the removal itself failed.
     */
    public List<OrderDishBean> removeDishesMatching(DishFilter dishFilter) {
        if (PatchProxy.isSupport(new Object[]{dishFilter}, this, changeQuickRedirect, false, "2a4e131124df0bbc553c09581ab6a363", 4611686018427387904L, new Class[]{DishFilter.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{dishFilter}, this, changeQuickRedirect, false, "2a4e131124df0bbc553c09581ab6a363", new Class[]{DishFilter.class}, List.class);
        }
        List<OrderDishBean> list = null;
        try {
            list = CollectionUtils2.removeMatching(this.dishes, dishFilter::matches);
            if (!CollectionUtils2.isEmpty(list)) {
                for (OrderDishBean orderDishBean : list) {
                    if (orderDishBean != null && orderDishBean.parent != null && !CollectionUtils.isEmpty(orderDishBean.parent.children)) {
                        orderDishBean.parent.children.remove(orderDishBean);
                    }
                }
            }
        } catch (Exception e) {
            LoganLogger.logError("DishCart", e);
        }
        return list;
    }

    /**
     * Reconciles the cart's TEMP entries with the given bean. A bean already in the cart only
     * triggers a TYPE_UPDATE event. A weighed bean hands its weight to the first TEMP entry of
     * the same skuId. Otherwise the surplus of TEMP count over the bean's count is taken off TEMP
     * entries of that skuId in list order, but only when the bean's extra is a PosGoodsSpuV1TO.
     */
    public void consumeDish(OrderDishBean orderDishBean) {
        Object[] objArr = {orderDishBean};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "82e5c4feed4c414771e2a7055e1d1277", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "82e5c4feed4c414771e2a7055e1d1277", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        int index = 0;
        int eventIndex = DishEvent.TYPE_UPDATE;
        ArrayList<OrderDishBean> changedDishes = new ArrayList<>();
        // A bean already in the cart, by equals, is not reconciled at all. Observers are just told
        // it was updated.
        if (containsDish(orderDishBean)) {
            dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_UPDATE).addDish(orderDishBean).build());
            return;
        }
        boolean isWeighed = OrderDishUtils.isWeighed(orderDishBean);
        // Weighed beans have no surplus. Example: TEMP entries sharing the bean's extra total 5
        // and the bean's count is 3, so the surplus is 2.
        int surplus = !isWeighed ? countTempDishes(orderDishBean) - orderDishBean.dish.count : 0;
        int dishCount = OrderDishUtils.getDishCount(orderDishBean);
        while (index < this.dishes.size()) {
            OrderDishBean entry = this.dishes.get(index);
            // Only TEMP entries with the bean's skuId take part, and each entry scanned must carry
            // a dish.
            if (entry.dish.skuId != orderDishBean.dish.skuId || entry.dish.status != GoodsStatusEnum.TEMP.getType().intValue()) {
                index++;
                continue;
            }
            // Only the first matching TEMP entry is changed, and the bean variable then points at
            // it, so the event at the end reports the entry rather than the incoming bean.
            if (isWeighed) {
                entry.dish.weight = orderDishBean.dish.weight;
                double startAmount = OrderDishUtils.getStartAmount(entry);
                // Below a positive start amount the entry is removed and the event uses TYPE_REMOVE.
                // Otherwise the updated entry is reported as TYPE_UPDATE.
                if (startAmount > 0.0d && entry.dish.weight < startAmount) {
                    if (removeDishNode(entry)) {
                        orderDishBean = entry;
                    }
                    eventIndex = DishEvent.TYPE_REMOVE;
                } else {
                    orderDishBean = entry;
                }
                break;
            }
            // With any other extra, the first matching entry stops the loop unchanged, and the
            // event reports the incoming bean as TYPE_UPDATE.
            if (!PosGoodsSpuV1TO.class.isInstance(orderDishBean.extra)) {
                break;
            }
            // Example: surplus 5 and TEMP entries of count 2 and then 4. The first entry is
            // removed and the surplus drops to 3. The second becomes 1, and is removed as well if
            // the limit is 2.
            if (entry.dish.count < surplus) {
                // the removed entry shifts the next one to the same index
                surplus -= entry.dish.count;
                if (removeDishNode(entry)) {
                    changedDishes.add(entry);
                }
                continue;
            }
            // An exact match removes the entry and uses up the surplus.
            if (entry.dish.count == surplus) {
                if (removeDishNode(entry)) {
                    changedDishes.add(entry);
                }
            } else {
                entry.dish.count = entry.dish.count - surplus;
                entry.dish.spuCount = entry.dish.count;
                // A limit of 0 or less turns the minimum check off.
                if (dishCount > 0 && entry.dish.count < dishCount) {
                    if (removeDishNode(entry)) {
                        changedDishes.add(entry);
                    }
                } else {
                    changedDishes.add(entry);
                }
            }
            // Any entry that reaches this point absorbs the rest of the surplus, so the scan ends.
            break;
        }
        // With no entries collected, the event carries a single bean: the updated or removed entry
        // after the weighed path, otherwise the incoming bean.
        if (CollectionUtils2.isEmpty(changedDishes)) {
            dispatchEvent(new DishEvent.Builder().setIndex(eventIndex).addDish(orderDishBean).build());
            return;
        }
        // The non-weighed path never changes eventIndex, so removed and reduced entries both go
        // out under TYPE_UPDATE.
        DishEvent.Builder builder = new DishEvent.Builder().setIndex(eventIndex);
        for (OrderDishBean changed : changedDishes) {
            builder.addDish(changed);
        }
        dispatchEvent(builder.build());
    }

    /**
     * Swaps in newDish at the index of the first entry that either is oldDish or has
     * its dish number. An empty cart just gets the new bean. When nothing matches, the cart stays
     * as it is, yet the TYPE_UPDATE event is still sent.
     */
    public void replaceDish(OrderDishBean oldDish, OrderDishBean newDish) {
        Object[] objArr = {oldDish, newDish};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7b0da8e27e5f45a55411c15a5e2b791", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7b0da8e27e5f45a55411c15a5e2b791", new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(this.dishes)) {
            this.dishes.add(newDish);
        } else {
            int index = 0;
            // The loop stops at the entry that is oldDish itself or has the same dish number by
            // equals, so entries scanned need a non-null number.
            while (index < this.dishes.size() && this.dishes.get(index) != oldDish && !this.dishes.get(index).dish.no.equals(oldDish.dish.no)) {
                index++;
            }
            if (index < this.dishes.size()) {
                // The entry comes out of the list directly, not through removeDishNode. Its parent
                // is updated only in the temp-group case below.
                OrderDishBean removed = this.dishes.remove(index);
                if (!TextUtils.equals(oldDish.dish.no, newDish.dish.no)) {
                    // A log line records that the two dish numbers differ. The replacement goes
                    // ahead anyway.
                    LoganLogger.logWithTag("DishCart", "修改的商品号不一样---");
                }
                if (OrderDishUtils.isTempGroupDish(removed.parent)) {
                    removed.parent.children.remove(removed);
                    // The new bean joins the end of the parent's children, not the old bean's
                    // position, and takes over the parent link.
                    removed.parent.children.add(newDish);
                    newDish.parent = removed.parent;
                }
                this.dishes.add(index, newDish);
            }
        }
        // The event lists newDish and also carries oldDish via setDish, so observers can see both.
        dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_UPDATE).addDish(newDish).setDish(oldDish).build());
    }

    /**
     * Into an empty cart, the other cart's beans are added as they are, sharing the same objects.
     * Otherwise each incoming bean is offered to existing entries through
     * OrderDishUtils.mergeDish(existing, incoming, false) and appended if none accepts. No event
     * is sent.
     */
    public void mergeCart(DishCart dishCart) {
        if (PatchProxy.isSupport(new Object[]{dishCart}, this, changeQuickRedirect, false, "2b3ddf15fe3944592b552db1dab202fb", 4611686018427387904L, new Class[]{DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishCart}, this, changeQuickRedirect, false, "2b3ddf15fe3944592b552db1dab202fb", new Class[]{DishCart.class}, Void.TYPE);
            return;
        }
        if (dishCart == null) {
            return;
        }
        if (CollectionUtils.isEmpty(this.dishes)) {
            // Guards against a null list left by copyFrom from a cart whose list was null.
            if (this.dishes == null) {
                this.dishes = new ArrayList();
            }
            if (!CollectionUtils.isEmpty(dishCart.getDishes())) {
                this.dishes.addAll(dishCart.getDishes());
            }
        } else if (CollectionUtils.isEmpty(dishCart.getDishes())) {
        } else {
            for (OrderDishBean orderDishBean : dishCart.getDishes()) {
                boolean merged = false;
                Iterator<OrderDishBean> it = getDishes().iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (OrderDishUtils.mergeDish(it.next(), orderDishBean, false)) {
                            merged = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!merged) {
                    getDishes().add(orderDishBean);
                }
            }
        }
        // A cart without a note simply takes the other cart's note, which may itself be null.
        if (getNote() == null) {
            setNote(dishCart.getNote());
            return;
        }
        // Example: an 8-character note plus a 45-character note makes 53 characters, cut below to
        // the first 50. A null incoming note adds nothing.
        setNote(getNote() + (dishCart.getNote() == null ? "" : dishCart.getNote()));
        if (getNote().length() > 50) {
            setNote(getNote().substring(0, 50));
        }
    }

    /**
     * dishNos must be non-null when the cart has entries. Matching entries add their dish count.
     */
    public int countDishesByNo(List<String> dishNos) {
        if (PatchProxy.isSupport(new Object[]{dishNos}, this, changeQuickRedirect, false, "39182f930709fe1f971041cc85326e2e", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dishNos}, this, changeQuickRedirect, false, "39182f930709fe1f971041cc85326e2e", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        if (CollectionUtils2.isEmpty(this.dishes)) {
            return 0;
        }
        int count = 0;
        for (OrderDishBean orderDishBean : this.dishes) {
            // Each entry is visited once, so a number listed twice in dishNos is not counted
            // twice.
            if (dishNos.contains(orderDishBean.dish.no)) {
                count += orderDishBean.dish.count;
            }
        }
        return count;
    }

    /**
     * Sends TYPE_REFRESH with no dish and leaves the cart unchanged.
     */
    public void notifyRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b42a7a8492e274e9c1980342f1ea6dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b42a7a8492e274e9c1980342f1ea6dc", new Class[0], Void.TYPE);
        } else {
            dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_REFRESH).build());
        }
    }

    /**
     * setChanged is needed because Observable.notifyObservers only reaches its own observers while
     * the changed flag is set, and it clears the flag afterwards.
     */
    private void dispatchEvent(@NonNull DishEvent dishEvent) {
        if (PatchProxy.isSupport(new Object[]{dishEvent}, this, changeQuickRedirect, false, "75198f2650d3235c2b394ea76e3cc12d", 4611686018427387904L, new Class[]{DishEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishEvent}, this, changeQuickRedirect, false, "75198f2650d3235c2b394ea76e3cc12d", new Class[]{DishEvent.class}, Void.TYPE);
            return;
        }
        setChanged();
        notifyObservers(dishEvent);
    }

    /**
     * List.contains uses equals. An empty cart gives false.
     */
    public boolean containsDish(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "738a9bbc1cfdb86e29bf5d9424775ad8", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "738a9bbc1cfdb86e29bf5d9424775ad8", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        if (CollectionUtils.isEmpty(this.dishes)) {
            return false;
        }
        return this.dishes.contains(orderDishBean);
    }

    /**
     * Whether the stock left allows the dish's amount to go into the cart; showTip toasts the
     * stock left when it doesn't.
     */
    public boolean canAdd(OrderDishBean orderDishBean, boolean showTip) {
        if (orderDishBean == null || orderDishBean.dish == null) {
            return false;
        }
        // The amount tested is OrderDishUtils.getDishQuantity(bean). Stock is judged by
        // SellingOffManager, and the cart itself is not read.
        return SellingOffManager.getInstance().isSellable(orderDishBean, OrderDishUtils.getDishQuantity(orderDishBean), showTip);
    }

    /**
     * Counts top-level entries only.
     */
    public boolean isEmpty() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11868782bb1731e05341b7ddba4e088c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11868782bb1731e05341b7ddba4e088c", new Class[0], Boolean.TYPE)).booleanValue() : CollectionUtils2.size(this.dishes) <= 0;
    }

    /**
     * Shares the other cart's list object rather than copying it, so later edits through either
     * cart show in both. Observers and the enabled flag are left as they are, and a null source is
     * ignored.
     */
    public void copyFrom(DishCart dishCart) {
        if (PatchProxy.isSupport(new Object[]{dishCart}, this, changeQuickRedirect, false, "f13710dc8aa47a6a5d4de411e5ad95b7", 4611686018427387904L, new Class[]{DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishCart}, this, changeQuickRedirect, false, "f13710dc8aa47a6a5d4de411e5ad95b7", new Class[]{DishCart.class}, Void.TYPE);
            return;
        }
        if (dishCart == null) {
            return;
        }
        this.note = dishCart.note;
        this.dishes = dishCart.dishes;
    }

    /**
     * Counts distinct skuIds among entries whose sku is in skuIds. Example: entries with skus 7,
     * 7, 9 and 11 and skuIds [7, 9] give 2, because countedSkuIds stops the second 7 from counting
     * again.
     */
    public int countDistinctSkus(List<Long> skuIds) {
        if (PatchProxy.isSupport(new Object[]{skuIds}, this, changeQuickRedirect, false, "c352808f0056b0f2ad3f35247ad4ccd9", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{skuIds}, this, changeQuickRedirect, false, "c352808f0056b0f2ad3f35247ad4ccd9", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        if (CollectionUtils2.isEmpty(this.dishes)) {
            return 0;
        }
        ArrayList countedSkuIds = new ArrayList();
        int count = 0;
        for (OrderDishBean orderDishBean : this.dishes) {
            if (!countedSkuIds.contains(Long.valueOf(orderDishBean.dish.skuId)) && CollectionUtils2.anyMatch(skuIds, skuId -> matchesSku(orderDishBean, skuId))) {
                countedSkuIds.add(Long.valueOf(orderDishBean.dish.skuId));
                count++;
            }
        }
        return count;
    }

    /**
     * Compares the entry's skuId with the unboxed value. The entry must carry a dish.
     */
    public static final boolean matchesSku(OrderDishBean orderDishBean, Long skuId) {
        return PatchProxy.isSupport(new Object[]{orderDishBean, skuId}, null, changeQuickRedirect, true, "42bff2ecd3e1cb390265ce22518cc40d", 4611686018427387904L, new Class[]{OrderDishBean.class, Long.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean, skuId}, null, changeQuickRedirect, true, "42bff2ecd3e1cb390265ce22518cc40d", new Class[]{OrderDishBean.class, Long.class}, Boolean.TYPE)).booleanValue() : orderDishBean.dish.skuId == skuId.longValue();
    }

    /**
     * When includeCampaign is false, campaign entries are left out. Weighed entries add their dish count like
     * any other.
     */
    public int countBySku(long skuId, boolean includeCampaign) {
        Object[] objArr = {new Long(skuId), new Byte(includeCampaign ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47aabe7959dfd47ddeed543db30e0550", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47aabe7959dfd47ddeed543db30e0550", new Class[]{Long.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        if (CollectionUtils2.isEmpty(this.dishes)) {
            return 0;
        }
        int count = 0;
        for (OrderDishBean orderDishBean : this.dishes) {
            // Example: sku 5 entries with count 2 (campaign) and count 3 give 5 when campaigns are
            // included and 3 when they are not.
            if (orderDishBean.dish.skuId == skuId) {
                if (includeCampaign) {
                    count += orderDishBean.dish.count;
                } else if (!orderDishBean.isCampaign) {
                    count += orderDishBean.dish.count;
                }
            }
        }
        return count;
    }

    /**
     * Scans from the end and skips campaign entries. Since adds normally append, this finds the
     * most recently added non-campaign entry for the sku.
     */
    public OrderDishBean findLastBySku(long skuId) {
        if (PatchProxy.isSupport(new Object[]{new Long(skuId)}, this, changeQuickRedirect, false, "2a62bdf4b27a82d69384fb98716e3a68", 4611686018427387904L, new Class[]{Long.TYPE}, OrderDishBean.class)) {
            return (OrderDishBean) PatchProxy.accessDispatch(new Object[]{new Long(skuId)}, this, changeQuickRedirect, false, "2a62bdf4b27a82d69384fb98716e3a68", new Class[]{Long.TYPE}, OrderDishBean.class);
        }
        if (CollectionUtils2.isEmpty(this.dishes)) {
            return null;
        }
        for (int size = CollectionUtils2.size(this.dishes) - 1; size >= 0; size--) {
            OrderDishBean orderDishBean = this.dishes.get(size);
            if (!orderDishBean.isCampaign && orderDishBean.dish.skuId == skuId) {
                return orderDishBean;
            }
        }
        return null;
    }

    /**
     * Clears the list and copies the given beans in, with no merging, no event and no parent
     * updates. The note stays.
     */
    public void replaceAll(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f21e29080014756bc6ab5683c0c04b20", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f21e29080014756bc6ab5683c0c04b20", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.dishes.clear();
        this.dishes.addAll(list);
    }

    /** A disabled cart tells no observer of its changes (a scratch cart for a calculation). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Adds to the private list only, and only once. Observable.addObserver registers separately,
     * and notifyObservers serves both.
     */
    public void registerObserver(Observer observer) {
        if (PatchProxy.isSupport(new Object[]{observer}, this, changeQuickRedirect, false, "b4c6b7e19a5724811e33aeaad9e6272f", 4611686018427387904L, new Class[]{Observer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{observer}, this, changeQuickRedirect, false, "b4c6b7e19a5724811e33aeaad9e6272f", new Class[]{Observer.class}, Void.TYPE);
        } else if (this.observers.contains(observer)) {
        } else {
            this.observers.add(observer);
        }
    }

    /**
     * Each entry is cloned with cloneCompleted, and the note is copied. The new cart starts
     * enabled with no observers, and an empty source leaves it with the empty list from the
     * constructor.
     */
    public DishCart copy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71563dd65441d56c5d8c81037f30a6d4", 4611686018427387904L, new Class[0], DishCart.class)) {
            return (DishCart) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71563dd65441d56c5d8c81037f30a6d4", new Class[0], DishCart.class);
        }
        DishCart dishCart = new DishCart();
        if (!CollectionUtils2.isEmpty(this.dishes)) {
            dishCart.dishes = new ArrayList();
            for (OrderDishBean orderDishBean : this.dishes) {
                dishCart.dishes.add(orderDishBean.cloneCompleted());
            }
        }
        dishCart.note = this.note;
        return dishCart;
    }

    public List<OrderDishBean> getDishes() {
        return this.dishes;
    }

    /**
     * Removes from the private list first and falls back to the Observable's list only when the
     * observer was not there. An observer registered both ways needs two calls.
     */
    @Override
    public synchronized void deleteObserver(Observer observer) {
        if (PatchProxy.isSupport(new Object[]{observer}, this, changeQuickRedirect, false, "39ae1f9598522325dc97420c9462b664", 4611686018427387904L, new Class[]{Observer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{observer}, this, changeQuickRedirect, false, "39ae1f9598522325dc97420c9462b664", new Class[]{Observer.class}, Void.TYPE);
        } else if (this.observers.remove(observer)) {
        } else {
            super.deleteObserver(observer);
        }
    }

    /**
     * Clears both lists, the Observable's first and then the private one.
     */
    @Override
    public synchronized void deleteObservers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b81b4dbc05b86fe0ab26c2f81915944", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b81b4dbc05b86fe0ab26c2f81915944", new Class[0], Void.TYPE);
            return;
        }
        super.deleteObservers();
        this.observers.clear();
    }

    /**
     * Private observers are called in registration order, then the Observable's. Those only fire
     * when setChanged came first, as in dispatchEvent, so a direct call without it reaches only
     * the private list.
     */
    @Override
    public void notifyObservers(Object arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "1828a61d47471ce497bc3f7343ced92a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "1828a61d47471ce497bc3f7343ced92a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (!this.enabled) {
            return;
        }
        if (!CollectionUtils2.isEmpty(this.observers)) {
            for (Observer observer : this.observers) {
                observer.update(this, arg);
            }
        }
        super.notifyObservers(arg);
    }

    /**
     * A null list leaves the cart untouched. Otherwise placed dishes stay, the note is cleared,
     * the new beans are added with merging, and exactly one TYPE_BATCH event follows, even for an
     * empty list.
     */
    public void replaceDishes(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5dcc7853e2fe330a56b68b4c24288ed9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5dcc7853e2fe330a56b68b4c24288ed9", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list returns before the reset, so placed and unplaced entries and the note all
        // stay.
        if (list == null) {
            return;
        }
        resetDishes(false);
        addDishesNotify(list, false);
        dispatchEvent(new DishEvent.Builder().setIndex(DishEvent.TYPE_BATCH).addDish(null).build());
    }

    /**
     * Predicate given to removeDishesMatching: true marks an entry for removal.
     */
    public interface DishFilter {
        boolean matches(OrderDishBean orderDishBean);
    }
}
