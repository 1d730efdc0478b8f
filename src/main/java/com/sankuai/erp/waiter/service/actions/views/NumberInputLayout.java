/*
 * A numeric keypad view that slides up from the bottom of a FrameLayout and reports key presses to
 * a KeyboardCallback. The constructor inflates the keypad layout, prepares two translationY
 * animators and binds one click listener to every tagged key; each click maps the first character
 * of the key's tag to a callback method. show measures the pad against the parent's width, adds it
 * at the bottom and animates it from its own height up to zero offset. hide animates it back down
 * to that height and, once finished, detaches it in a posted runnable. The shown flag makes
 * repeated show or hide calls no-ops, and onMeasure keeps the size found in show.
 */
package com.sankuai.erp.waiter.service.actions.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;

public class NumberInputLayout extends FrameLayout {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Tag attached to errors logged from show.
     */
    private static final String TAG = "NumberInputLayout";
    /**
     * Duration in milliseconds for both slide animations.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Size found by the measure pass in show; onMeasure reuses it on later passes, and hide uses
     * the height as the off-screen offset.
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * True from the start of show until hide; it turns repeated show or hide calls into no-ops and
     * tells the hide-end handler whether to detach.
     */
    private boolean shown;

    private ViewGroup keyboardCommands;
    private ViewGroup keyboard;
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Set only around the measure call in show, so onMeasure uses the real specs then and the
     * cached size otherwise.
     */
    private boolean measuring;

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    /**
     * Container the pad was added to in show; cleared once the pad has been removed after hiding.
     */
    private FrameLayout parentContainer;
    private KeyClickListener clickListener;

    /**
     * Receiver of key actions and translation changes; while it is null, key presses are ignored
     * and the commit button is left unchanged.
     */
    private KeyboardCallback callback;

    /**
     * Commit key in the command row; its enabled state follows callback.isCommitEnabled().
     */
    private View commitButton;

    public NumberInputLayout(Context context) {

        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b7083dad0e863a7301e6429c89e355e2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b7083dad0e863a7301e6429c89e355e2", new Class[]{Context.class}, Void.TYPE);

            return;

        }

        shown = false;
        showAnimator = null;
        hideAnimator = null;
        parentContainer = null;

        clickListener = new KeyClickListener();

        callback = null;

        // The keypad layout is inflated into this view itself, so the key rows below are found as
        // its descendants.
        inflate(context, R.layout.nw_number_input_layout, this);
        keyboard = (ViewGroup) findViewById(R.id.keyboard);
        keyboardCommands = (ViewGroup) findViewById(R.id.keyboard_commands);
        commitButton = keyboardCommands.findViewById(R.id.commit);

        // Both animators drive this view's translationY; show and hide set the start and end
        // values on each call.
        showAnimator = new ObjectAnimator();
        hideAnimator = new ObjectAnimator();

        showAnimator.setTarget(this);
        showAnimator.setProperty(View.TRANSLATION_Y);

        hideAnimator.setTarget(this);
        hideAnimator.setProperty(View.TRANSLATION_Y);

        hideAnimator.setDuration(ANIMATION_DURATION);
        showAnimator.setDuration(ANIMATION_DURATION);

        // Only the hide animator gets an end listener; a finished show needs no follow-up.
        final ObjectAnimator anim = hideAnimator;

        anim.addListener(new AnimatorListenerAdapter() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationEnd(final Animator animation) {

                if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "32e28333c517ca7bb8f343f8a956c180", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {

                    PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "32e28333c517ca7bb8f343f8a956c180", new Class[]{Animator.class}, Void.TYPE);

                    return;

                }

                // Removal is posted rather than done inside the animator callback, so it runs
                // after the callback has returned.
                post(new Runnable() {

                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void run() {

                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "394b579a66de82c8ccfe2c7da91cd83e", 4611686018427387904L, new Class[0], Void.TYPE)) {

                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "394b579a66de82c8ccfe2c7da91cd83e", new Class[0], Void.TYPE);

                            return;

                        }

                        // Detach from the container once the hide animation has finished.
                        if (animation == hideAnimator && !shown) {

                            // Cancelling an animator still delivers onAnimationEnd, so when show
                            // cancels a running hide, this runnable still runs; by then shown is
                            // true and the pad stays attached. Clearing parentContainer makes a
                            // second run do nothing.
                            if (parentContainer != null) {

                                // removeViewInLayout removes the child without requesting a new
                                // layout pass.
                                parentContainer.removeViewInLayout(NumberInputLayout.this);

                                parentContainer = null;

                            }

                        }

                    }
                });
            }
        });

        setupKeyListeners();
    }

    /**
     * Overridden so that every translation change, including each frame of both animators, reaches
     * the callback together with getHeight(); for example, at an offset of 150 on a 300-pixel pad
     * it reports 150 and 300.
     */
    @Override
    public void setTranslationY(float translationY) {

        if (PatchProxy.isSupport(new Object[]{translationY}, this, patchRedirect, false, "44542e3f753ecf473fbf83841f3261cd", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{translationY}, this, patchRedirect, false, "44542e3f753ecf473fbf83841f3261cd", new Class[]{Float.TYPE}, Void.TYPE);

            return;

        }

        super.setTranslationY(translationY);

        if (callback != null) {
            callback.onTranslationChanged(translationY, getHeight());
        }

    }

    /**
     * Re-reads the callback's commit flag; with no callback, the button keeps its current state.
     */
    public void updateCommitState() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e073a1dc14f1bf286ead455aa94b4a92", 4611686018427387904L, new Class[0], Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e073a1dc14f1bf286ead455aa94b4a92", new Class[0], Void.TYPE);

            return;

        }

        if (callback != null) {
            commitButton.setEnabled(callback.isCommitEnabled());
        }

    }

    /**
     * Binds the shared listener only to direct children that carry a tag; untagged children get no
     * listener, and views nested inside a child are not visited. Iterating from the last child
     * down does not change the result.
     */
    private void setupKeyListeners() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4ed1dd2f5debc84984b7ef6552d89a08", 4611686018427387904L, new Class[0], Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4ed1dd2f5debc84984b7ef6552d89a08", new Class[0], Void.TYPE);

            return;

        }

        for (int i = keyboard.getChildCount() - 1; i >= 0; --i) {

            View child = keyboard.getChildAt(i);

            if (child.getTag() != null) {
                child.setOnClickListener(clickListener);
            }

        }

        for (int i = keyboardCommands.getChildCount() - 1; i >= 0; --i) {

            View child = keyboardCommands.getChildAt(i);

            if (child.getTag() != null) {
                child.setOnClickListener(clickListener);
            }

        }

    }

    /**
     * One listener shared by all tagged keys; the key's tag, not its view id, decides the action.
     */
    private class KeyClickListener implements OnClickListener {

        public static ChangeQuickRedirect patchRedirect;

        public KeyClickListener() {

            if (PatchProxy.isSupport(new Object[]{NumberInputLayout.this}, this, patchRedirect, false, "2f85998b9fbafad54a6f4b3171f03962", 4611686018427387904L, new Class[]{NumberInputLayout.class}, Void.TYPE)) {

                PatchProxy.accessDispatch(new Object[]{NumberInputLayout.this}, this, patchRedirect, false, "2f85998b9fbafad54a6f4b3171f03962", new Class[]{NumberInputLayout.class}, Void.TYPE);

            }

        }

        @Override
        public void onClick(final View v) {

            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "7b0f51dbdb3ca5b7381acbf469ce2da0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {

                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "7b0f51dbdb3ca5b7381acbf469ce2da0", new Class[]{View.class}, Void.TYPE);

                return;

            }

            // The first character of the key's tag selects the action.
            if (v.getTag() != null) {

                String value = v.getTag().toString();

                // An empty tag string is ignored.
                if (value.length() > 0) {
                    handleCharacter(value.charAt(0));
                }

            }

        }
    }

    /**
     * Setting the callback immediately syncs the commit button with it; passing null stops key
     * dispatch and leaves the button as it was.
     */
    public void setCallback(final KeyboardCallback callback) {

        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "691e1e4d8a39f22cc9a02aeba4613337", 4611686018427387904L, new Class[]{KeyboardCallback.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "691e1e4d8a39f22cc9a02aeba4613337", new Class[]{KeyboardCallback.class}, Void.TYPE);

            return;

        }

        this.callback = callback;
        updateCommitState();

    }

    /**
     * Maps one tag character to a callback method: digits go to onDigit, B or b to onBackspace,
     * '.' to onDecimalPoint, H or h to onEnter, O or o to onClear, and D or d sends two '0'
     * digits. Any other character does nothing. The checks are independent ifs, but their
     * character sets do not overlap, so each character triggers at most one action.
     */
    private void handleCharacter(final char value) {

        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "9b44955d1dfefe9eb0aafe3cef3fbc77", 4611686018427387904L, new Class[]{Character.TYPE}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "9b44955d1dfefe9eb0aafe3cef3fbc77", new Class[]{Character.TYPE}, Void.TYPE);

            return;

        }

        if (callback == null) {
            return;
        }

        if (value >= '0' && value <= '9') {
            callback.onDigit(value);
        }

        if (value == 'B' || value == 'b') {
            callback.onBackspace();
        }

        if (value == '.') {
            callback.onDecimalPoint();
        }

        if (value == 'H' || value == 'h') {
            callback.onEnter();
        }

        if (value == 'O' || value == 'o') {
            callback.onClear();
        }

        // Double-zero key.
        if (value == 'D' || value == 'd') {
            // Two separate onDigit calls, so the callback applies its per-digit handling to each
            // zero.
            callback.onDigit('0');
            callback.onDigit('0');
        }
    }

    /**
     * Returns false and does nothing if the pad is not shown. Otherwise it cancels a running show
     * and clears shown before starting, so the end handler will detach the pad. It then slides
     * from the current offset to measuredHeight, just below the parent's bottom edge; starting
     * from getTranslationY lets a half-finished show reverse from where it stopped.
     */
    public boolean hide() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6e3cb1620713433095689f0b734d2c72", 4611686018427387904L, new Class[0], Boolean.TYPE)) {

            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6e3cb1620713433095689f0b734d2c72", new Class[0], Boolean.TYPE)).booleanValue();

        }

        if (!shown) {
            return false;
        }

        cancelShowAnimation();
        shown = false;

        hideAnimator.setFloatValues(getTranslationY(), measuredHeight);
        hideAnimator.start();

        return true;

    }

    /**
     * Cancels only a running hide; the cancel still fires the end listener, whose posted check
     * then finds shown true.
     */
    public void cancelHideAnimation() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "795b8010b3c9d2f3720879a5b458f9f5", 4611686018427387904L, new Class[0], Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "795b8010b3c9d2f3720879a5b458f9f5", new Class[0], Void.TYPE);

            return;

        }

        if (hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }

    }

    /**
     * Cancels only a running show, leaving the pad at its current offset for hide to start from.
     */
    public void cancelShowAnimation() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fb57842d16d3e3498ddcc65c013117de", 4611686018427387904L, new Class[0], Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fb57842d16d3e3498ddcc65c013117de", new Class[0], Void.TYPE);

            return;

        }

        if (showAnimator.isRunning()) {
            showAnimator.cancel();
        }

    }

    /**
     * Does nothing if the pad is already shown. A running hide is cancelled first, and shown is
     * set before the hide-end runnable can run, so the pad is not detached.
     */
    public void show(FrameLayout parent) {

        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "8dd0e270ea2b4ea9f5b5451f4f00a0e5", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "8dd0e270ea2b4ea9f5b5451f4f00a0e5", new Class[]{FrameLayout.class}, Void.TYPE);

            return;

        }

        try {
            if (shown) {
                return;
            }

            cancelHideAnimation();
            shown = true;
            parentContainer = parent;

            int width = parent.getWidth();

            measuring = true;
            // The width is passed as an exact spec and the height as 0, which is
            // MeasureSpec.UNSPECIFIED with size 0, so the pad takes its natural height for the
            // parent's width; for a parent 800 pixels wide the width spec is EXACTLY|800.
            measure(MeasureSpec.EXACTLY | width, 0);
            measuring = false;

            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();

            // Pins the pad to the parent's bottom edge at exactly the measured size.
            layoutParams = new FrameLayout.LayoutParams(measuredWidth, measuredHeight, Gravity.BOTTOM);

            // The view is first removed from any current parent, because addView throws for a
            // child that already has one; this also covers a pad whose hide has not finished
            // detaching.
            ViewGroup existingParent = null;
            if (getParent() instanceof ViewGroup) {
                existingParent = (ViewGroup) getParent();
            }

            if (existingParent != null) {
                existingParent.removeView(this);
            }

            parent.addView(this, layoutParams);

            // Start below the container and slide up.
            setTranslationY(measuredHeight);

            // Animates from measuredHeight back to 0, so the pad rises into view.
            showAnimator.setFloatValues(getTranslationY(), 0);
            showAnimator.start();
        } catch (Exception e) {
            // Errors while showing are logged under this class's tag instead of being thrown to
            // the caller.
            LoganLogger.logTaggedError(NumberInputLayout.TAG, e);
        }
    }

    /**
     * For a pad measured at 800 by 300 in show, later passes measure it at exactly 800 by 300
     * whatever specs the parent passes, so the pad keeps that size until the next show measures it
     * again.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, "9048a3e9565106cf8521115c10ac90f8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, "9048a3e9565106cf8521115c10ac90f8", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);

            return;

        }

        // Outside of show(), keep the size measured there.
        if (measuring) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(MeasureSpec.EXACTLY | measuredWidth, MeasureSpec.EXACTLY | measuredHeight);
        }

    }

    /**
     * The key methods receive the actions decoded by handleCharacter, isCommitEnabled drives the
     * commit button, and onTranslationChanged receives every translationY change together with the
     * view height.
     */
    public interface KeyboardCallback {

        boolean isCommitEnabled();

        void onDigit(char digit);

        void onBackspace();

        void onDecimalPoint();

        void onClear();

        void onEnter();

        void onTranslationChanged(float translateY, float height);

    }

}
