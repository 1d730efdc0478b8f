/*
 * Turns a button into a resend control driven by a b countdown object created in init. The b.a
 * callbacks supplied there disable the button, grey its text and show the remaining count. On
 * completion they notify the optional CompletionListener and show the retry label in the enabled
 * colour. Callers start and stop the count through startCountdown and stopCountdown, and turn the
 * button back on through setButtonEnabled or setPressEnable, which enable it only when
 * countdownTimer.a() returns true. Most methods first ask PatchProxy whether a redirect is
 * registered in changeQuickRedirect and, if so, dispatch to it instead of running their own body.
 */
package com.sankuai.erp.waiter.ng.entry.login.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.meituan.epassport.core.view.extra.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.Locale;

public class ExtendCountdownButton extends AppCompatButton {
    /**
     * Redirect table consulted by the PatchProxy checks in this class; a method's own body runs
     * only when isSupport reports no redirect for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Format for the countdown text; the %d takes the long count and is formatted with the default
     * locale, so a count of 30 shows "30s后重试".
     */
    private static final String countdownFormat = "%ds后重试";
    /**
     * Label shown when the countdown completes, replacing the last countdown text.
     */
    private static final String retryLabel = "重新获取";
    /**
     * Set in init and shared by the start, stop and enable methods; setPressEnable treats null as
     * not ready and keeps the button disabled.
     */
    private b countdownTimer;
    /**
     * Optional; the completion callback skips it when null.
     */
    private CompletionListener completionListener;

    /**
     * These static bridges let the anonymous callback in init reach the private colour setters and
     * the private listener field.
     */
    public static void disableTextColor(ExtendCountdownButton extendCountdownButton) {
        extendCountdownButton.setDisabledTextColor();
    }

    public static CompletionListener getCompletionListener(ExtendCountdownButton extendCountdownButton) {
        return extendCountdownButton.completionListener;
    }

    public static void enableTextColor(ExtendCountdownButton extendCountdownButton) {
        extendCountdownButton.setEnabledTextColor();
    }

    /**
     * Each constructor runs init after the superclass constructor, so the timer and starting text
     * colour are in place once construction ends, unless a patch redirect replaces the call.
     */
    public ExtendCountdownButton(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a2314cf236c1ccd34f455665a567df40", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a2314cf236c1ccd34f455665a567df40", new Class[]{Context.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public ExtendCountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "68444e54e087565aa9aa36145be56311", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "68444e54e087565aa9aa36145be56311", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public ExtendCountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d466ca726f7cfaecc9a4bfa0ebcf2acc", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d466ca726f7cfaecc9a4bfa0ebcf2acc", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init();
        }
    }

    /**
     * Builds the countdown object with its three callbacks, then applies the enabled text colour
     * so a new button starts in the active colour.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd307e925d0596c400844981b8b7c92d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd307e925d0596c400844981b8b7c92d", new Class[0], Void.TYPE);
            return;
        }
        this.countdownTimer = new b(new b.a() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Disables the button, greys the text and writes the count, so taps are blocked while
            // counting; a count of 59 shows "59s后重试".
            @Override // com.meituan.epassport.core.view.extra.b.a
            public void a(long countdown) {
                if (PatchProxy.isSupport(new Object[]{new Long(countdown)}, this, changeQuickRedirect, false, "4b42aecd7491a91ea4546d879b4e1a7c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(countdown)}, this, changeQuickRedirect, false, "4b42aecd7491a91ea4546d879b4e1a7c", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                ExtendCountdownButton.this.setEnabled(false);
                ExtendCountdownButton.disableTextColor(ExtendCountdownButton.this);
                ExtendCountdownButton.this.setText(String.format(Locale.getDefault(), ExtendCountdownButton.countdownFormat, Long.valueOf(countdown)));
            }

            // Notifies the listener before swapping in the retry label and active colour. It
            // leaves the enabled flag unchanged, so the button stays disabled until
            // setButtonEnabled or setPressEnable turns it back on.
            @Override // com.meituan.epassport.core.view.extra.b.a
            public void a() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b993ea975a437c33651b7605e77b24d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b993ea975a437c33651b7605e77b24d", new Class[0], Void.TYPE);
                    return;
                }
                if (ExtendCountdownButton.getCompletionListener(ExtendCountdownButton.this) != null) {
                    ExtendCountdownButton.getCompletionListener(ExtendCountdownButton.this).onCompleted();
                }
                ExtendCountdownButton.this.setText(ExtendCountdownButton.retryLabel);
                ExtendCountdownButton.enableTextColor(ExtendCountdownButton.this);
            }

            // Same text and colour update as a(long), but without calling setEnabled, so the
            // current enabled state is kept.
            @Override // com.meituan.epassport.core.view.extra.b.a
            public void b(long countdown) {
                if (PatchProxy.isSupport(new Object[]{new Long(countdown)}, this, changeQuickRedirect, false, "d78a6c0c15ccb164749f3258bc5a9db9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(countdown)}, this, changeQuickRedirect, false, "d78a6c0c15ccb164749f3258bc5a9db9", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                ExtendCountdownButton.disableTextColor(ExtendCountdownButton.this);
                ExtendCountdownButton.this.setText(String.format(Locale.getDefault(), ExtendCountdownButton.countdownFormat, Long.valueOf(countdown)));
            }
        });
        setEnabledTextColor();
    }

    /**
     * Re-enables only when countdownTimer.a() returns true and the button is currently disabled;
     * the text colour is left as it is.
     */
    public void setButtonEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ea6677bcaa39009644b34fdc06ddfae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ea6677bcaa39009644b34fdc06ddfae", new Class[0], Void.TYPE);
        } else if (this.countdownTimer.a() && !isEnabled()) {
            setEnabled(true);
        }
    }

    /**
     * Enables the button only when enable is true, the timer exists and countdownTimer.a() returns
     * true; every other case disables it. For example, enable=true with a() returning false leaves
     * the button disabled and grey. The text colour then follows the final state.
     */
    public void setPressEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f2c380e871c01045615ce09f46850d0", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f2c380e871c01045615ce09f46850d0", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        boolean enabled = enable;
        if (enabled && this.countdownTimer != null && this.countdownTimer.a()) {
            enabled = true;
        } else {
            enabled = false;
        }
        setEnabled(enabled);
        if (enabled) {
            setEnabledTextColor();
        } else {
            setDisabledTextColor();
        }
    }

    /**
     * Active colour NcAssistOrange, used at creation, on completion and when setPressEnable
     * enables the button.
     */
    private void setEnabledTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1006230164e29ab824848e7d62ed073c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1006230164e29ab824848e7d62ed073c", new Class[0], Void.TYPE);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.NcAssistOrange));
        }
    }

    /**
     * Greyed colour NcBtnDisableColor, used while counting and when setPressEnable disables the
     * button.
     */
    private void setDisabledTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "752aaf73ff514e0ce2528a252a07537f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "752aaf73ff514e0ce2528a252a07537f", new Class[0], Void.TYPE);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.NcBtnDisableColor));
        }
    }

    /**
     * Calls c() on the timer; needs init to have set countdownTimer.
     */
    public void startCountdown() {
        this.countdownTimer.c();
    }

    /**
     * Calls b() on the timer, unless a patch redirect takes the call.
     */
    public void stopCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbbff345de43c5457093119d9c96840e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbbff345de43c5457093119d9c96840e", new Class[0], Void.TYPE);
        } else {
            this.countdownTimer.b();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Run from the completion callback before the retry label is set.
     */
    public interface CompletionListener {
        void onCompleted();
    }
}
