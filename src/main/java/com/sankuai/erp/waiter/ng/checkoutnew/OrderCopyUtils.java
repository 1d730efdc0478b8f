/*
 * Copies Order and OrderTO objects by serializing each to a JSON string with one shared Gson
 * instance and parsing that string back into a new object of the same class, so the result shares
 * no objects reachable through serialized fields with its source. Both copy methods return null
 * for null input. Every method, including the static initializer and the constructor, first asks
 * PatchProxy whether a redirect is installed for it and, if so, runs that instead of its own body.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

/**
 * Deep copies orders by a JSON round trip.
 */
public class OrderCopyUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by both copy methods and assigned in the static initializer.
     */
    private static Gson gson;

    static {
        // When PatchProxy reports a redirect for this block, the dispatch runs instead and the
        // Gson instance is not created here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce45749498f3457423a9f589cf3e61ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce45749498f3457423a9f589cf3e61ef", new Class[0], Void.TYPE);
        } else {
            gson = new Gson();
        }
    }

    public OrderCopyUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c777ceb93d527b33ef47f067ab11086", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c777ceb93d527b33ef47f067ab11086", new Class[0], Void.TYPE);
        }
    }

    public static Order copyOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "72e10638bbe53f64d1ab6a55c8dfd681", 4611686018427387904L, new Class[]{Order.class}, Order.class)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "72e10638bbe53f64d1ab6a55c8dfd681", new Class[]{Order.class}, Order.class);
        }
        if (order == null) {
            return null;
        }
        // Fields Gson does not serialize, such as transient ones, are missing from the JSON, so
        // they come back at their default values in the copy.
        String orderString = gson.toJson(order);
        return gson.fromJson(orderString, Order.class);
    }

    public static OrderTO copyOrderTo(OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{orderTO}, null, changeQuickRedirect, true, "f16129ad65bc544a8e48638cbfc4a38c", 4611686018427387904L, new Class[]{OrderTO.class}, OrderTO.class)) {
            return (OrderTO) PatchProxy.accessDispatch(new Object[]{orderTO}, null, changeQuickRedirect, true, "f16129ad65bc544a8e48638cbfc4a38c", new Class[]{OrderTO.class}, OrderTO.class);
        }
        if (orderTO == null) {
            return null;
        }
        String orderString = gson.toJson(orderTO);
        return gson.fromJson(orderString, OrderTO.class);
    }

}
