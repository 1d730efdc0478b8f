/*
 * Shows a loading dialog with an icon and a message that the user cannot cancel, sized to 40% of
 * the screen width. The message and icon may be set before the views exist: the setters store them
 * in a LoadingState holder and also update the views when onCreate has already inflated them, and
 * onCreate copies the stored values into the new views. show and dismiss do nothing when the
 * dialog is already in the wanted state, and they log any exception from the window instead of
 * passing it on.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 加载圈弹窗，该弹窗标注不可取消
 */
public class LoadingDialog2 extends TransparentDialog {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the message and icon id so values set before onCreate are kept; created in the
     * two-argument constructor.
     */
    private LoadingState state;
    /**
     * The three view fields stay null until onCreate inflates the layout, which is why the setters
     * check them before use.
     */
    private View contentView;
    private ImageView iconView;
    private TextView messageView;

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(theme)}, this, patchRedirect, false, "a075f89399baf679ecb70585b5a6c518", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(theme)}, this, patchRedirect, false, "a075f89399baf679ecb70585b5a6c518", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        state = new LoadingState();
    }

    public LoadingDialog2(Context context) {
        // Uses the default loading theme and delegates to the two-argument constructor, which
        // creates the state holder.
        this(context, R.style.NaLoadingDialog_DefaultTheme);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "34b29cdf8814c0d25cb36a5981d1329e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "34b29cdf8814c0d25cb36a5981d1329e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public final void setMessage(CharSequence msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "7746252e180b94218323c6658d1540e0", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "7746252e180b94218323c6658d1540e0", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Stored first, so a later onCreate still shows the text even if the view is not inflated
        // yet.
        state.message = msg;
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    public final void setMessageResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, patchRedirect, false, "eae1ae8ff18d07ebf6ea00082f67064c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, patchRedirect, false, "eae1ae8ff18d07ebf6ea00082f67064c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The resource is resolved through the context and then goes through setMessage, so the
        // same caching and live update apply.
        setMessage(getContext().getString(resId));
    }

    public final void setIconResource(int drawable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawable)}, this, patchRedirect, false, "b0d95086b7275bd482faab3d8f7b0bd5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawable)}, this, patchRedirect, false, "b0d95086b7275bd482faab3d8f7b0bd5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // An id of 0 counts as no icon: onCreate applies only non-zero ids and otherwise keeps the
        // layout's own drawable.
        state.iconRes = drawable;
        if (iconView != null) {
            iconView.setImageResource(drawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "916796d991664e6acf29e25643dd0967", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "916796d991664e6acf29e25643dd0967", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // 标注不可取消
        setCancelable(false);

        // The decor view is given only so layout parameters resolve; with attach set to false,
        // setContentView does the attaching.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.nw_inner_loading_dialog, (ViewGroup) getWindow().getDecorView(), false);
        iconView = (ImageView) contentView.findViewById(R.id.loading_icon);
        messageView = (TextView) contentView.findViewById(R.id.loading_message);
        if (state.iconRes != 0) {
            iconView.setImageResource(state.iconRes);
        }
        // The message is applied every time, unlike the icon, which is skipped when its id is 0.
        messageView.setText(state.message);
        setContentView(contentView);
    }

    @Override
    public int getDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "31c0d8b804e5f099eb2d9c80bd722e2b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "31c0d8b804e5f099eb2d9c80bd722e2b", new Class[0], Integer.TYPE);
        }
        // Width is the screen width times 0.4, truncated to int; for a 1280-pixel-wide display
        // that is 512 pixels, and for 1366 it is 546.4, which becomes 546.
        return (int) (AppUtils.getResources().getDisplayMetrics().widthPixels * 0.4);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82ee93f66639af291a3980f35e8a169d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82ee93f66639af291a3980f35e8a169d", new Class[0], Void.TYPE);
            return;
        }
        // A second show while visible is ignored, so callers may call show repeatedly without
        // checking.
        if (this.isShowing()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            // Any exception from the window system is logged and swallowed, so a failed show never
            // reaches the caller.
            LoganLogger.log(e);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d6d80cb95c2e1d680eca91a876e6dff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d6d80cb95c2e1d680eca91a876e6dff", new Class[0], Void.TYPE);
            return;
        }
        // Dismissing a dialog that is not showing is a no-op, so callers may dismiss without
        // checking first.
        if (!this.isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            LoganLogger.log(e);
        }
    }

    /**
     * Non-static inner holder, so each instance keeps a reference to its dialog; message starts
     * null and iconRes starts at 0 until a setter runs.
     */
    private class LoadingState {
        public static ChangeQuickRedirect patchRedirect;
        private CharSequence message;
        private int iconRes;

        public LoadingState() {
            if (PatchProxy.isSupport(new Object[]{LoadingDialog2.this}, this, patchRedirect, false, "a79123f2bdc74416b4833657d7014fdc", 4611686018427387904L, new Class[]{LoadingDialog2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoadingDialog2.this}, this, patchRedirect, false, "a79123f2bdc74416b4833657d7014fdc", new Class[]{LoadingDialog2.class}, Void.TYPE);
            }
        }
    }
}
