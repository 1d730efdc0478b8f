/*
 * Sends and receives broadcasts that stay inside the app process through LocalBroadcastManager,
 * always obtained from the application context held by BaseApplication. Each send method builds an
 * Intent for the given action and attaches at most two extras, so a receiver registered with
 * registerReceiver2 for that action reads them back with the same keys. A receiver must be
 * registered before a broadcast is sent in order to get it, and is removed with
 * unregisterReceiver2. Every static method first asks PatchProxy whether a replacement is
 * installed in changeQuickRedirect; if so the call is forwarded through accessDispatch and the
 * body below it is skipped.
 */
package com.sankuai.erp.waiter.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;

public class LocalBroadcastUtils {

    /**
     * Starts as null; every method passes it to PatchProxy.isSupport, whose answer decides whether
     * the call is forwarded instead of running the code here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra keys shared by senders and receivers: keyWhat carries the int code from the What
     * methods, and keyString and keyInteger carry the value sent beside it.
     */
    public static final String keyWhat = "key_what";
    public static final String keyString = "key_string";
    public static final String keyInteger = "key_integer";

    public LocalBroadcastUtils() {
        Class[] argTypes = {};
        Object[] argValues = {};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "bff1d79002d1da9b125af7dbba4e731e",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "bff1d79002d1da9b125af7dbba4e731e",
                    argTypes, void.class);
        }
    }

    /**
     * Action strings used as Intent actions; a receiver only gets a broadcast whose action it
     * listed when it was registered.
     */
    public static final String actionClickCheckout = "action.click.checkout";
    public static final String actionSocketIo = "action.socket.io";

    public static final String actionSocketConnect = "action.socket.connect";
    public static final String actionMessageOrderUpdate = "action.message.order.update";


    /**
     * Sends a broadcast with no extras, so receivers can only tell it apart by its action.
     */
    public static void sendBroadcast2(String action) {
        Class[] argTypes = {String.class};
        Object[] argValues = {action};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "5c5571dc818107a54abe1980703bfb42",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "5c5571dc818107a54abe1980703bfb42",
                    argTypes, void.class);
            return;
        }

        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * The Parcelable goes under a key chosen by the caller rather than one of the shared
     * constants, so the receiver must read it back with that same key.
     */
    public static void sendBroadcastWithParcelable(String action, String key, Parcelable extras) {
        Class[] argTypes = {String.class, String.class, Parcelable.class};
        Object[] argValues = {action, key, extras};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "8112ad211091d1427521c9c9a0b4168f",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "8112ad211091d1427521c9c9a0b4168f",
                    argTypes, void.class);
            return;
        }

        Intent intent = new Intent(action);
        intent.putExtra(key, extras);
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Example: sendBroadcastWithWhat(actionSocketIo, 3) delivers an Intent with action
     * "action.socket.io" and the int extra key_what = 3.
     */
    public static void sendBroadcastWithWhat(String action, int what) {
        Class[] argTypes = {String.class, int.class};
        Object[] argValues = {action, what};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "75da0627c5b2f3605d56de16c8d8342f",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "75da0627c5b2f3605d56de16c8d8342f",
                    argTypes, void.class);
            return;
        }

        Intent intent = new Intent(action);
        intent.putExtra(keyWhat, what);
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Both extras ride on one Intent, so a receiver sees the int code and its text together in one
     * delivery.
     */
    public static void sendBroadcastWithWhatAndString(String action, int what, String string) {
        Class[] argTypes = {String.class, int.class, String.class};
        Object[] argValues = {action, what, string};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "ac8468107c431a02ada3fd1a6cac78b4",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "ac8468107c431a02ada3fd1a6cac78b4",
                    argTypes, void.class);
            return;
        }

        Intent intent = new Intent(action);
        intent.putExtra(keyWhat, what);
        intent.putExtra(keyString, string);
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Example: (actionMessageOrderUpdate, 1, 42) delivers key_what = 1 and key_integer = 42 on an
     * Intent with action "action.message.order.update".
     */
    public static void sendBroadcastWithWhatAndInteger(String action, int what, int value) {
        Class[] argTypes = {String.class, int.class, int.class};
        Object[] argValues = {action, what, value};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "3c22ab19c29139674413107e7d08e435",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "3c22ab19c29139674413107e7d08e435",
                    argTypes, void.class);
            return;
        }

        Intent intent = new Intent(action);
        intent.putExtra(keyWhat, what);
        intent.putExtra(keyInteger, value);
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Registers one receiver for all the given actions at once, by putting every action into a
     * single IntentFilter.
     */
    public static void registerReceiver2(BroadcastReceiver receiver, String... action) {
        Class[] argTypes = {BroadcastReceiver.class, String[].class};
        Object[] argValues = {receiver, action};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "63b240bb5f9e045090e301a8cc68f12f",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "63b240bb5f9e045090e301a8cc68f12f",
                    argTypes, void.class);
            return;
        }

        // With null or empty varargs nothing is registered at all, so the receiver will not be
        // called by any broadcast sent through this class.
        if ((action == null) || (action.length == 0)) return;
        IntentFilter filter = new IntentFilter();
        for (String act : action) {
            filter.addAction(act);
        }
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver2(BroadcastReceiver receiver) {
        Class[] argTypes = {BroadcastReceiver.class};
        Object[] argValues = {receiver};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "867f0679b91f4332e5e35581bb8edd3b",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true, "867f0679b91f4332e5e35581bb8edd3b",
                    argTypes, void.class);
            return;
        }

        // The manager tracks the receiver itself rather than a filter, so this removes it from
        // every action it was registered for.
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).unregisterReceiver(receiver);
    }
}
