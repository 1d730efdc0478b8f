/*
 * Subscribes or unsubscribes one websocket MessageHandler for a fixed set of order push types on
 * LocalServerPushManager. The static initializer builds the type list once. subscribeOrderMessages
 * and unsubscribeOrderMessages both walk that list in the same order. A matching unsubscribe call
 * therefore issues one removeListener for every addListener, with the same type key and handler.
 * The shared list is the only state.
 */
package com.sankuai.erp.waiter.ng.event;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import java.util.Arrays;
import java.util.List;

public final class OrderMessageRegistry {

    /**
     * Patch hook read by the static initializer, the constructor and both methods. It is never
     * assigned in this class, so it is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // push message types that concern an order
    private static final List<MessageEnum> orderMessageTypes;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f7615d56027659398d833bca59e2a423",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f7615d56027659398d833bca59e2a423",
                    new Class[0], void.class);
            // a patched initializer leaves the list unset
            orderMessageTypes = null;
        } else {
            // Arrays.asList returns a fixed-size list, so types cannot be added or removed at run
            // time. A MessageEnum added to this call is covered by both methods. Twelve types are
            // listed.
            orderMessageTypes = Arrays.asList(
                    MessageEnum.ORDER_CHECKOUT,
                    MessageEnum.ORDER_PLACE,
                    MessageEnum.ORDER_CANCEL,
                    MessageEnum.ORDER_STRIKE,
                    MessageEnum.ORDER_PAY_CHANGED,
                    MessageEnum.ORDER_DISCOUNT_CHANGED,
                    MessageEnum.ORDER_GOODS_CHANGED,
                    MessageEnum.ORDER_TABLE_CHANGED,
                    MessageEnum.ORDER_TABLE_MERGE,
                    MessageEnum.ORDER_TABLE_UNION,
                    MessageEnum.ORDER_SERVICE_FEE_CHANGED,
                    MessageEnum.ORDER_PAY_C_SCAN_B_RESULT);
        }
    }

    /**
     * Apart from the patch check this constructor does nothing, because every member is static and
     * instances carry no data.
     */
    public OrderMessageRegistry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b38cd4f4178b5c845072167d80fefb7f",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b38cd4f4178b5c845072167d80fefb7f",
                    new Class[0], void.class);
            return;
        }
    }

    /**
     * Without a patch, one call registers the handler under each type's getType() key, which makes
     * 12 addListener calls in list order.
     */
    public static void subscribeOrderMessages(@NonNull MessageHandler messageHandler) {
        if (PatchProxy.isSupport(new Object[]{messageHandler}, null, changeQuickRedirect, true, "1592ce6616ef0c31b1cfa6bb915ae651",
                4611686018427387904L, new Class[]{MessageHandler.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{messageHandler}, null, changeQuickRedirect, true, "1592ce6616ef0c31b1cfa6bb915ae651",
                    new Class[]{MessageHandler.class}, void.class);
            return;
        }
        for (MessageEnum enum_ : orderMessageTypes) {
            LocalServerPushManager.addListener(enum_.getType(), messageHandler);
        }
    }

    /**
     * Walks the same list with the same keys as subscribeOrderMessages but calls removeListener.
     * Pass the handler instance that was subscribed.
     */
    public static void unsubscribeOrderMessages(@NonNull MessageHandler messageHandler) {
        if (PatchProxy.isSupport(new Object[]{messageHandler}, null, changeQuickRedirect, true, "3c032d382d9ea30401e40c24fb08d99f",
                4611686018427387904L, new Class[]{MessageHandler.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{messageHandler}, null, changeQuickRedirect, true, "3c032d382d9ea30401e40c24fb08d99f",
                    new Class[]{MessageHandler.class}, void.class);
            return;
        }
        for (MessageEnum enum_ : orderMessageTypes) {
            LocalServerPushManager.removeListener(enum_.getType(), messageHandler);
        }
    }

}
