/*
 * Relays keyboard visibility changes from SoftKeyboardHelper to fragment.animateContentShift,
 * passing the flag and the keyboard height unchanged; a redirect found on redirectPatch replaces
 * that call.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.utils.SoftKeyboardHelper;

public final class NgPadLoginKeyboardListener implements SoftKeyboardHelper.KeyboardListener {

    public static ChangeQuickRedirect redirectPatch;
    /**
     * The fragment whose content is shifted; it stays reachable while the listener is registered.
     */
    private final NgPadLoginFragment fragment;

    public NgPadLoginKeyboardListener(NgPadLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
        // The primitives are boxed only for the patch check, the boolean as a Byte of 1 or 0; for
        // example hiding with height 0 is passed as {0, 0}.
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), new Integer(keyboardHeight)}, this, redirectPatch, false, "f939b62987f9b0bce5e4d955e070fdee", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), new Integer(keyboardHeight)}, this, redirectPatch, false, "f939b62987f9b0bce5e4d955e070fdee", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            fragment.animateContentShift(isShow, keyboardHeight);
        }
    }
}
