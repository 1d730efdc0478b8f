/*
 * A non-cancelable loading dialog that shows an icon, a message and an optional cancel row.
 * Setters store their values in a LoadingState, so they may be called before onCreate inflates the
 * layout; onCreate then copies the stored icon and message into the views, and later setter calls
 * also update the views directly. show and dismiss act only when the showing state would change,
 * and showCancelable reveals the cancel row before showing.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class LoadingDialog2 extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    /**
     * These views stay null until onCreate inflates the layout, which is why every setter checks
     * for null before touching them.
     */
    private View contentView;
    private ImageView iconView;
    private TextView messageView;
    private LinearLayout cancelLayout;
    /**
     * Defaults to false, so the cancel row starts out GONE unless showCancelable runs first.
     */
    private boolean showCancel;
    private LoadingState state;

    public LoadingDialog2(Context context, int i) {
        super(context, i);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, redirector, false, "051f9b5eaffa115696941b776cc4d8c7", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, redirector, false, "051f9b5eaffa115696941b776cc4d8c7", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // state must exist before any setter or onCreate runs, because they all read or write it
        // without a null check.
        this.state = new LoadingState();
        // The back key does not close this dialog, so callers must dismiss it themselves.
        setCancelable(false);
    }

    public LoadingDialog2(Context context) {
        // Uses the NaLoadingDialog_DefaultTheme style; the chained constructor has already built
        // state and disabled cancel before the Robust check below runs.
        this(context, R.style.NaLoadingDialog_DefaultTheme);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirector, false, "4d0ad13d4013fc679767f2e4bf6ceba0", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirector, false, "4d0ad13d4013fc679767f2e4bf6ceba0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final void setMessage(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, redirector, false, "ac7103bd37d6cfb8a79ac16b73464971", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, redirector, false, "ac7103bd37d6cfb8a79ac16b73464971", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // The message is stored first so that a dialog created later still shows it; for example,
        // setMessage("Loading") before show() finds messageView null, and onCreate then applies
        // the stored text.
        this.state.message = charSequence;
        if (this.messageView != null) {
            this.messageView.setText(charSequence);
        }
    }

    public final void setMessageResId(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirector, false, "59684d8ade0cfecf188d126b903ab197", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirector, false, "59684d8ade0cfecf188d126b903ab197", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The string resource is resolved through getContext().getString, so an unknown id
            // throws Resources.NotFoundException before anything is stored.
            setMessage(getContext().getString(i));
        }
    }

    public final void setIconResId(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirector, false, "0272994217e04e47797486fe72f74597", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirector, false, "0272994217e04e47797486fe72f74597", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // onCreate treats 0 as no icon and keeps the layout's own image, but once the view exists
        // a 0 is passed straight to setImageResource.
        this.state.icon = i;
        if (this.iconView != null) {
            this.iconView.setImageResource(i);
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, redirector, false, "1115ecc481943301701f5b012d9ceba1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, redirector, false, "1115ecc481943301701f5b012d9ceba1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Inflating with attachToRoot false resolves the layout's root LayoutParams against the
        // decor view without adding it; setContentView below attaches it.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.nw_loading_dialog_with_cancel, (ViewGroup) getWindow().getDecorView(), false);
        this.iconView = (ImageView) this.contentView.findViewById(R.id.loading_icon);
        this.messageView = (TextView) this.contentView.findViewById(R.id.loading_message);
        this.cancelLayout = (LinearLayout) this.contentView.findViewById(R.id.ll_cancel);
        // showCancel is applied here on creation, and showCancelable updates an existing row.
        this.cancelLayout.setVisibility(this.showCancel ? View.VISIBLE : View.GONE);
        this.cancelLayout.setOnClickListener(this);
        if (this.state.icon != 0) {
            this.iconView.setImageResource(this.state.icon);
        }
        // If no message was ever set it is still null, which TextView displays as empty text.
        this.messageView.setText(this.state.message);
        // The views are filled before setContentView, so the first layout already shows the stored
        // state.
        setContentView(this.contentView);
    }

    @Override // android.app.Dialog
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "e6a0be4c06b05c4d5b748d59cc1f4e41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "e6a0be4c06b05c4d5b748d59cc1f4e41", new Class[0], Void.TYPE);
        } else if (isShowing()) {
        } else {
            // Calling show on a dialog that is already visible does nothing, so repeated show or
            // showCancelable calls do not run Dialog.show again.
            super.show();
        }
    }

    public void showCancelable() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "8dba65d808d02e23db022c84dc14a10f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "8dba65d808d02e23db022c84dc14a10f", new Class[0], Void.TYPE);
            return;
        }
        // The flag is set before show so that, if this show triggers onCreate, the row is created
        // visible; if the views already exist, the row is made visible directly.
        this.showCancel = true;
        if (this.cancelLayout != null) {
            this.cancelLayout.setVisibility(View.VISIBLE);
        }
        show();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "36ed97ee2514b7f96b689316525fba61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "36ed97ee2514b7f96b689316525fba61", new Class[0], Void.TYPE);
        } else if (!isShowing()) {
        } else {
            // Dismissing a hidden or never-shown dialog does nothing, so callers can dismiss on
            // every completion path without checking first.
            super.dismiss();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirector, false, "d6a6835b410b9caa30914fd67c06fb8b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirector, false, "d6a6835b410b9caa30914fd67c06fb8b", new Class[]{View.class}, Void.TYPE);
        }
    }

    // Holds the message and icon set before the views exist.
    private class LoadingState {
        public static ChangeQuickRedirect redirector;
        /**
         * message starts null and icon starts at 0 until a setter runs.
         */
        private CharSequence message;
        private int icon;

        public LoadingState() {
            if (PatchProxy.isSupport(new Object[]{LoadingDialog2.this}, this, redirector, false, "4008aaa78f1fbbe7c7669ccc449ff470", 4611686018427387904L, new Class[]{LoadingDialog2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoadingDialog2.this}, this, redirector, false, "4008aaa78f1fbbe7c7669ccc449ff470", new Class[]{LoadingDialog2.class}, Void.TYPE);
            }
        }
    }
}
