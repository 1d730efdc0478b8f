/*
 * Shows, hides or toggles the soft keyboard for a View through the InputMethodManager obtained
 * from the view's context. Hiding and showing are posted to the view with a 50 ms delay, while
 * toggling acts at once. showKeyboard requests focus immediately, so the view already holds focus
 * when the delayed showSoftInput runs. Every method and each posted Runnable first offers its call
 * to PatchProxy through the shared patchRedirect.
 */
package com.sankuai.erp.waiter.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardUtils {
    public static ChangeQuickRedirect patchRedirect;

    public KeyboardUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static void hideKeyboard(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The Runnable captures the view and holds it until it runs 50 ms later. A null view
        // throws here, before anything is posted.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                    return;
                }
                final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no manager, or with no view currently active for input, there is nothing to
                // hide, so the posted call ends quietly.
                if (inputMethodManager == null || !inputMethodManager.isActive()) {
                    return;
                } else {
                    // The application window token identifies the top-level window the view is
                    // attached to. Flag 0 sets none of the HIDE_ options.
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
            }
        }, 50);
    }

    public static void showKeyboard(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                    return;
                }
                final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Flag 0 requests an explicit show rather than SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(view, 0);
                }
            }
        }, 50);
        // Runs synchronously, ahead of the posted Runnable, so focus is in place before
        // showSoftInput is called.
        view.requestFocus();
    }

    public static void toggleKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flips the keyboard between shown and hidden for whichever window currently has
            // input. The view serves only to reach a Context.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
