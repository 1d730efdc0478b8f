/*
 * Relays soft-keyboard show and hide events from SoftKeyboardHelper to
 * activity._lambda$initKeyboardListener$483$NgBaseLoginActivity, passing the visibility flag and
 * keyboard height through unchanged; a redirect on redirectPatch replaces that call.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.utils.SoftKeyboardHelper;

/**
 * login keyboard listener
 */

public final class NgBaseLoginKeyboardListener implements SoftKeyboardHelper.KeyboardListener {

    public static ChangeQuickRedirect redirectPatch;

    /**
     * The activity receiving every keyboard change; it stays reachable while the listener is
     * registered.
     */
    private final NgBaseLoginActivity activity;

    public NgBaseLoginKeyboardListener(NgBaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
        // For the patch check the boolean is boxed as a Byte of 1 or 0 and the height as an
        // Integer, while the declared types stay boolean and int; for example isShow true with
        // height 600 is passed as {1, 600}.
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), new Integer(keyboardHeight)}, this, redirectPatch, false, "610420ff8cd587e8c981992f1846d2f8", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), new Integer(keyboardHeight)}, this, redirectPatch, false, "610420ff8cd587e8c981992f1846d2f8", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            activity._lambda$initKeyboardListener$483$NgBaseLoginActivity(isShow, keyboardHeight);
        }
    }
}
