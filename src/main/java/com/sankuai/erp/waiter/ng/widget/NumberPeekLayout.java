/*
 * Renders a count stepper, with a minus button, a number and a plus button, and keeps the count
 * within optional bounds. Both buttons and a numeric popup opened by tapping the number all route
 * into setCount(). setCount() stores the count, decides which views show and then re-derives the
 * button states and the popup's limits. The fields maxCount, minCount, initCount, step and count
 * are shared by the click handler, the popup setup and the refresh methods. A CountCallback can
 * veto plus/minus steps and is told the result of each popup entry.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.utils.TagLogger;

public class NumberPeekLayout extends FrameLayout {

    /**
     * Patch redirect read by every PatchProxy guard in this class; when PatchProxy reports
     * support, the call is dispatched there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marker for "no bound set", the same value that maxCount, minCount and inputMinCount start
     * with and that the bound checks compare against.
     */
    public static final int UNSET_MIN = Integer.MIN_VALUE;

    private static TagLogger logger;
    /**
     * 数字输入Fragment的标签（TAG）
     */
    private static final String fragmentTag = "TAG_NUMBER_INPUT_FRAGMENT";
    /**
     * InputFragment允许输入的最大字符数
     */
    private static final int MAX_DIGITS = 4;
    /**
     * InputFragment允许输入的最大值
     */
    private static final int MAX_VALUE_LIMIT = 9999;
    /**
     * 默认步长
     */
    private static final int DEFAULT_STEP = 1;

    static {
        // Builds the logger only when no patch takes over the static initializer.
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4a9c5bfd378510db9692ce8f529ad35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            logger = new TagLogger(NumberPeekLayout.class);
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4a9c5bfd378510db9692ce8f529ad35", new Class[0], Void.TYPE);
        }
    }

    /**
     * These views are filled in by ButterKnife.bind in the constructor, so they are null until the
     * layout has been inflated and bound.
     */
    @BindView(R.id.number)
    public TextView mNumber;
    @BindView(R.id.reduce)
    public View mReduce;
    @BindView(R.id.plus)
    public View mPlus;

    private Context context;
    private FragmentManager fragmentManager;
    private WaiterNumberInputPopupWindowFragment inputFragment;
    /**
     * Starts at -1 only until the constructor's setCount(0) runs.
     */
    private int count = -1;
    private ClickHandler clickHandler = new ClickHandler();
    private InputCallback inputCallback = new InputCallback();
    private CountCallback callback = null;
    private String title;
    /**
     * Integer.MIN_VALUE means no upper bound; the plus checks then fall back to MAX_VALUE_LIMIT
     * (9999).
     */
    private int maxCount = Integer.MIN_VALUE;
    /**
     * Integer.MIN_VALUE means no lower bound; decrease() then clamps only against that value.
     */
    private int minCount = Integer.MIN_VALUE;
    /**
     * Set by setPlusAndReduceVisibility(false); setCount() reads it to keep both buttons GONE for
     * non-zero counts.
     */
    private boolean plusReduceHidden;
    private boolean isZeroDismiss = true;
    private boolean numberEditable = true;
    /**
     * Once set by setInputMinCountOnly it is never cleared here, so the popup's minimum stays
     * inputMinCount from then on.
     */
    private boolean inputMinCountOnly = false;
    private int inputMinCount = Integer.MIN_VALUE;
    /**
     * When true, a button at its bound stays enabled but unselected, so taps still reach
     * ClickHandler instead of being swallowed by a disabled view.
     */
    private boolean interceptPlus = false;
    private int step = DEFAULT_STEP;
    /**
     * Counts below this collapse to 0 in setCount(), and increase() from below it jumps straight
     * to it.
     */
    private int initCount = 0;
    private String maxToastTip;

    /**
     * Validator handed to the popup on every showInputWindow(); it is constructed with this view.
     */
    private WaiterNumberInputPopupWindowFragment.InputValidator popupListener = new NumberPeekLayoutListener(this);

    public NumberPeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9c4d60655c0e85f9e4dabe852cf5b2f6", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9c4d60655c0e85f9e4dabe852cf5b2f6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflation must come before ButterKnife.bind, or the bound views would be null when the
        // listeners are attached below.
        View.inflate(context, R.layout.nw_inner_numberpeek_layout, this);
        ButterKnife.bind(this, this);
        this.context = context;
        mReduce.setOnClickListener(clickHandler);
        mPlus.setOnClickListener(clickHandler);
        mNumber.setOnClickListener(clickHandler);
        // Builds the popup before setCount(0) so the refresh methods called from setCount find a
        // non-null inputFragment to update; it also throws if the context is not a
        // FragmentActivity.
        initInputWindow();
        setCount(0);
        // Runs after setCount(0) and overwrites the enabled/selected flags that the refresh
        // methods just set, until the next setCount.
        setEnabled(true);
    }

    /**
     * Static accessors that let the inner handler classes read private state through the outer
     * instance.
     */
    public static CountCallback getCallbackOf(NumberPeekLayout numberPeekLayout) {
        return numberPeekLayout.callback;
    }

    public static int getCountOf(NumberPeekLayout numberPeekLayout) {
        return numberPeekLayout.count;
    }

    public static int getMaxCountOf(NumberPeekLayout numberPeekLayout) {
        return numberPeekLayout.maxCount;
    }

    public static String getToastTipOf(NumberPeekLayout numberPeekLayout) {
        return numberPeekLayout.maxToastTip;
    }

    /**
     * Opens the private input popup for outside callers.
     */
    public static void triggerShowInputWindow(NumberPeekLayout numberPeekLayout) {
        numberPeekLayout.showInputWindow();
    }

    /**
     * Passes a value from the popup to the callback and returns its answer; with no callback set,
     * every value is accepted (true).
     */
    public final boolean dispatchCountChange(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "e093d41261df5878fff51af98c51c93f", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "e093d41261df5878fff51af98c51c93f", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (this.callback != null) {
            return this.callback.onNumberInput(this.inputFragment, this.mNumber, value);
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7ddb3216c84ee0a7794a8ddcb18ff08", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7ddb3216c84ee0a7794a8ddcb18ff08", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The selected flag on each button mirrors enabled, which matches the enabled pairing used
        // by the refresh methods.
        super.setEnabled(enabled);
        this.mPlus.setEnabled(enabled);
        this.mReduce.setEnabled(enabled);
        this.mPlus.setSelected(enabled);
        this.mReduce.setSelected(enabled);
        this.mNumber.setEnabled(enabled);
    }

    /**
     * Steps up by step, capped by maxCount only when maxCount > 0, then raised to at least
     * minCount. Example: count 3, step 2, maxCount 4 gives min(5, 4) = 4. With count 0 and
     * initCount 5, the count jumps to 5 instead.
     */
    public void increase() {
        int max;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66b427897b213640cdfbbb348f06ae05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66b427897b213640cdfbbb348f06ae05", new Class[0], Void.TYPE);
        } else if (this.count < this.initCount) {
            setCount(this.initCount);
        } else {
            int next = this.count + this.step;
            if (this.maxCount > 0) {
                max = Math.min(next, this.maxCount);
            } else {
                max = next;
            }
            setCount(Math.max(max, this.minCount));
        }
    }

    /**
     * Steps down by step, floored at minCount, and setCount then maps anything below initCount to
     * 0. Example: count 5, step 1, initCount 5 gives 4, which shows as 0.
     */
    public void decrease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b77d497b691062dffe3089f1f82d4e52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b77d497b691062dffe3089f1f82d4e52", new Class[0], Void.TYPE);
            return;
        }
        setCount(Math.max(this.count - this.step, this.minCount));
    }

    /**
     * Sets up one popup instance that is reused on every show. The initial limits here (4 digits,
     * 1..9999) are replaced by applyWindowParams and the refresh methods once a count is set.
     */
    private void initInputWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d6ebdc5ac80d6acf3effbdbe4ea97e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d6ebdc5ac80d6acf3effbdbe4ea97e2", new Class[0], Void.TYPE);
            return;
        }
        bindFragmentManager();
        this.inputFragment = new WaiterNumberInputPopupWindowFragment();
        this.inputFragment.setCommitText(ResourceUtils.getResString(R.string.nw_common_confirm));
        this.inputFragment.setDismissListener(this.inputCallback);
        this.inputFragment.setMaxLength(MAX_DIGITS);
        this.inputFragment.setMaxValue((double) MAX_VALUE_LIMIT);
        this.inputFragment.setMinValue((double) DEFAULT_STEP);
    }

    /**
     * Finds the support FragmentManager. When the context is a wrapper around the activity (for
     * example a themed context), it unwraps exactly one level and replaces the context field with
     * the base context. Any other context throws a RuntimeException, which also makes the
     * constructor fail.
     */
    private void bindFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41a351b7dd5aaf3ac1589cdd26782377", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41a351b7dd5aaf3ac1589cdd26782377", new Class[0], Void.TYPE);
        } else if (context instanceof FragmentActivity) {
            this.fragmentManager = ((FragmentActivity) this.context).getSupportFragmentManager();
        } else if (ContextWrapper.class.isInstance(this.context)) {
            this.context = ContextWrapper.class.cast(this.context).getBaseContext();
            if (FragmentActivity.class.isInstance(this.context)) {
                this.fragmentManager = ((FragmentActivity) this.context).getSupportFragmentManager();
                return;
            }
            throw new RuntimeException("NumberPeekLayout can only be used in android.support.v4.app.FragmentActivity");
        } else {
            throw new RuntimeException("NumberPeekLayout can only be used in android.support.v4.app.FragmentActivity");
        }
    }

    /**
     * Copies the current count and bounds into the popup just before it opens. The minimum is
     * inputMinCount if setInputMinCountOnly was ever called, otherwise minCount. The maximum is
     * maxCount, or 9999 when no maximum is set.
     */
    private void applyWindowParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c6507addb3c2f6f9b2922d4e3657408", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c6507addb3c2f6f9b2922d4e3657408", new Class[0], Void.TYPE);
            return;
        }
        this.inputFragment.setDefaultValue(this.count);
        this.inputFragment.setMinValue(this.inputMinCountOnly ? (double) this.inputMinCount : (double) this.minCount);
        this.inputFragment.setMaxValue(this.maxCount != Integer.MIN_VALUE ? (double) this.maxCount : (double) MAX_VALUE_LIMIT);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Order matters here: limits are applied first, the manager is re-resolved, the title is only
     * overwritten when non-empty (so a title set earlier sticks), and listeners are re-attached
     * before showDialog. setFirstInput(true) is called after the dialog is shown.
     */
    private void showInputWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b3be8ef2f477201967fe7d11ab75165", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b3be8ef2f477201967fe7d11ab75165", new Class[0], Void.TYPE);
            return;
        }
        applyWindowParams();
        bindFragmentManager();
        if (!TextUtils.isEmpty(this.title)) {
            this.inputFragment.setTitleText(this.title);
        }
        this.inputFragment.setValidator(this.popupListener);
        this.inputFragment.setDismissListener(this.inputCallback);
        this.inputFragment.showDialog(this.fragmentManager);
        this.inputFragment.setFirstInput(true);
    }

    /**
     * Writes the title straight to the popup without storing it in title, so a later non-empty
     * setTitle value replaces it on the next show.
     */
    public void setNumberInputWindowParams(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "90cfe8f12386cfa380c9e01db68aeb8a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "90cfe8f12386cfa380c9e01db68aeb8a", new Class[]{String.class}, Void.TYPE);
        } else {
            this.inputFragment.setTitleText(title);
        }
    }

    public View getPlusView() {
        return this.mPlus;
    }

    public View getReduceView() {
        return this.mReduce;
    }

    public View getNumberView() {
        return this.mNumber;
    }

    /**
     * Only refreshes the plus state; the current count is not re-checked against the new initCount
     * until the next setCount.
     */
    public void setInitCount(int initCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(initCount)}, this, changeQuickRedirect, false, "8a80ce833ab854e7b5c0de160b4ec035", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(initCount)}, this, changeQuickRedirect, false, "8a80ce833ab854e7b5c0de160b4ec035", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.initCount = initCount;
        refreshPlusState();
    }

    /**
     * Refreshes only when the value actually changes, which keeps the popup's limits and the plus
     * state untouched on repeated calls.
     */
    public void setMaxCount(int maxCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxCount)}, this, changeQuickRedirect, false, "75d33ee28c713583cc6b0709364f2b26", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxCount)}, this, changeQuickRedirect, false, "75d33ee28c713583cc6b0709364f2b26", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.maxCount != maxCount) {
            this.maxCount = maxCount;
            refreshPlusState();
        }
    }

    public void setMinCount(int minCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minCount)}, this, changeQuickRedirect, false, "4aef4bf89a8ddb1540a80f7b97203278", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minCount)}, this, changeQuickRedirect, false, "4aef4bf89a8ddb1540a80f7b97203278", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.minCount != minCount) {
            this.minCount = minCount;
            refreshReduceState();
        }
    }

    /**
     * Affects only the popup's minimum; the minus button still follows minCount.
     */
    public void setInputMinCountOnly(int inputMinCount) {
        this.inputMinCountOnly = true;
        this.inputMinCount = inputMinCount;
    }

    public void setIsInterceptPlus(boolean interceptPlus) {
        this.interceptPlus = interceptPlus;
    }

    public void setMaxToastTip(String maxToastTip) {
        this.maxToastTip = maxToastTip;
    }

    /**
     * At the limit means count >= maxCount when a maximum is set, or count >= 9999 when none is.
     * Example: maxCount 10, count 10 is at the limit; no maximum and count 500 is not. Below the
     * limit, plus is enabled and selected. At the limit it is disabled, unless interceptPlus keeps
     * it enabled but unselected.
     */
    private void refreshPlusState() {
        int i;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8737a5d743b3b3536001087f208a161c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8737a5d743b3b3536001087f208a161c", new Class[0], Void.TYPE);
            return;
        }
        if (this.maxCount != Integer.MIN_VALUE && this.maxCount <= this.count) {
            i = 1;
        } else if (this.maxCount != Integer.MIN_VALUE || this.count < MAX_VALUE_LIMIT) {
            i = 0;
        } else {
            i = 1;
        }
        if (i == 0) {
            this.mPlus.setEnabled(true);
            this.mPlus.setSelected(true);
        } else if (this.interceptPlus) {
            this.mPlus.setEnabled(true);
            this.mPlus.setSelected(false);
        } else {
            this.mPlus.setEnabled(false);
            this.mPlus.setSelected(false);
        }
        // The bounds are mirrored into the popup too. maxLength is the digit count of maxCount when
        // one is set, so 50 gives 2.
        if (this.inputFragment != null) {
            this.inputFragment.setMaxLength(this.maxCount != Integer.MIN_VALUE ? String.valueOf(this.maxCount).length() : MAX_DIGITS);
            this.inputFragment.setMaxValue(this.maxCount != Integer.MIN_VALUE ? (double) this.maxCount : (double) MAX_VALUE_LIMIT);
            this.inputFragment.setDefaultValue(this.count);
        }
    }

    /**
     * At the bound means a minimum is set and count <= minCount. With interceptPlus the minus
     * button stays tappable but unselected, otherwise it is disabled. The popup's minimum is reset
     * to minCount here, even when inputMinCountOnly is set, until applyWindowParams runs on the
     * next show.
     */
    private void refreshReduceState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "401ef071dedfe08e935abca0ce9db310", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "401ef071dedfe08e935abca0ce9db310", new Class[0], Void.TYPE);
            return;
        }
        if (this.minCount != Integer.MIN_VALUE && this.minCount >= this.count) {
            if (this.interceptPlus) {
                this.mReduce.setEnabled(true);
                this.mReduce.setSelected(false);
            } else {
                this.mReduce.setEnabled(false);
                this.mReduce.setSelected(false);
            }
        } else {
            this.mReduce.setEnabled(true);
            this.mReduce.setSelected(true);
        }
        if (this.inputFragment != null) {
            this.inputFragment.setMinValue((double) this.minCount);
            this.inputFragment.setDefaultValue(this.count);
        }
    }

    /**
     * Single entry point for every count change: plus, minus, the popup result and external
     * callers. It does not fire onCountChanged itself.
     */
    public void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "54c9250091afa43a95d640fc8711151a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "54c9250091afa43a95d640fc8711151a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Values below initCount are treated as zero, e.g. initCount 3 and count 2 gives 0.
        if (count < this.initCount) {
            count = 0;
        }
        if (count == 0) {
            setPlusVisibility(true);
            // With isZeroDismiss only the plus button remains. Otherwise "0" shows next to a
            // disabled minus, and refreshReduceState below then decides the final enabled state of
            // minus from minCount.
            if (this.isZeroDismiss) {
                setReduceVisibility(false);
                mNumber.setVisibility(View.GONE);
            } else {
                setReduceVisibility(true);
                this.mNumber.setVisibility(View.VISIBLE);
                this.mReduce.setEnabled(false);
            }
        } else {
            this.mNumber.setVisibility(View.VISIBLE);
            if (!this.plusReduceHidden) {
                setReduceVisibility(true);
                setPlusVisibility(true);
            } else {
                setReduceVisibility(false);
                setPlusVisibility(false);
            }
        }
        // Stored only after the visibility work but before the refreshes, because both refresh
        // methods read this.count.
        this.count = count;
        this.mNumber.setText(String.valueOf(this.count));
        refreshPlusState();
        refreshReduceState();
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Uses INVISIBLE, which keeps the layout space, whereas setCount() later uses GONE via
     * plusReduceHidden. Tapping the number is disabled together with the buttons.
     */
    public void setPlusAndReduceVisibility(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bbbd58f5f5fb15e88c4757120ae8874b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bbbd58f5f5fb15e88c4757120ae8874b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.plusReduceHidden = !visible;
        this.mReduce.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.mPlus.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        setNumberEditable(visible);
    }

    private void setPlusSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "536fe08b89ef8a9d48b4a0a151daca96", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "536fe08b89ef8a9d48b4a0a151daca96", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.mPlus.setSelected(selected);
        }
    }

    private void setPlusVisibility(boolean visible) {
        int visibility = View.VISIBLE;
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0cbde7d666f97be822952cdb6c603dd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0cbde7d666f97be822952cdb6c603dd", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        View view = this.mPlus;
        if (!visible) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    private void setReduceVisibility(boolean visible) {
        int visibility = View.VISIBLE;
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "295903457b7e6d6af2876d1531228348", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "295903457b7e6d6af2876d1531228348", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        View view = this.mReduce;
        if (!visible) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    public final void setCallback(CountCallback countCallback) {
        this.callback = countCallback;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return this.step;
    }

    /**
     * Raw count + step with no initCount jump or bounds, so it can differ from what increase()
     * would set (count 0, initCount 5, step 1 gives 1 here but 5 there).
     */
    public int getTryPlusCount() {
        return this.count + this.step;
    }

    /**
     * Read only on the next setCount(0), so call setCount again for it to affect what is shown
     * now.
     */
    public void setIsZeroDismiss(boolean isZeroDismiss) {
        this.isZeroDismiss = isZeroDismiss;
    }

    public void setNumberEditable(boolean editable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(editable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "231c378a9468d6764b5822ba84149c0f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(editable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "231c378a9468d6764b5822ba84149c0f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.numberEditable = editable;
        refreshNumberState();
    }

    /**
     * Only toggles tapping the number, so a disabled number view never opens the popup.
     */
    private void refreshNumberState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1e48b739c38959aa409f4adfcab43f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1e48b739c38959aa409f4adfcab43f6", new Class[0], Void.TYPE);
        } else {
            this.mNumber.setEnabled(this.numberEditable);
        }
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getMinCount() {
        return this.minCount;
    }

    /**
     * Host hooks: onNumberInput is what dispatchCountChange returns for a popup value, and the two
     * intercept methods return true to cancel a plus or minus step. onCountChanged is raised in
     * this class only after a popup result, never for button taps.
     */
    public interface CountCallback {
        boolean onNumberInput(WaiterNumberInputPopupWindowFragment waiterNumberInputPopupWindowFragment, View view, double value);

        boolean onPlusIntercept(View view, int count);

        boolean onReduceIntercept(View view, int count);

        void onCountChanged(View view, int count);
    }

    /**
     * Receives the popup's result when it is dismissed with a value.
     */
    private class InputCallback implements WaiterNumberInputPopupWindowFragment.ResultListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InputCallback() {
            if (PatchProxy.isSupport(new Object[]{NumberPeekLayout.this}, this, changeQuickRedirect, false, "76c35f58b8a72598fe817b72bd1349cc", 4611686018427387904L, new Class[]{NumberPeekLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NumberPeekLayout.this}, this, changeQuickRedirect, false, "76c35f58b8a72598fe817b72bd1349cc", new Class[]{NumberPeekLayout.class}, Void.TYPE);
            }
        }

        @Override
        public void onResult(double value, String valueString, double maxValue) {
            if (PatchProxy.isSupport(new Object[]{new Double(value), valueString, new Double(maxValue)}, this, changeQuickRedirect, false, "c66abab1b4cf0df224c3db8b008a4356", 4611686018427387904L, new Class[]{Double.TYPE, String.class, Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(value), valueString, new Double(maxValue)}, this, changeQuickRedirect, false, "c66abab1b4cf0df224c3db8b008a4356", new Class[]{Double.TYPE, String.class, Double.TYPE}, Void.TYPE);
                return;
            }
            // The double is truncated to int (3.7 becomes 3), and setCount may still turn it into
            // 0 if it is below initCount. The callback therefore gets the stored count, not the
            // raw input.
            NumberPeekLayout.this.setCount((int) value);
            if (NumberPeekLayout.getCallbackOf(NumberPeekLayout.this) != null) {
                NumberPeekLayout.getCallbackOf(NumberPeekLayout.this).onCountChanged(NumberPeekLayout.this.mNumber, NumberPeekLayout.getCountOf(NumberPeekLayout.this));
            }
        }
    }

    /**
     * Handles taps on all three child views; a disabled view does not deliver taps here.
     */
    private class ClickHandler implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClickHandler() {
            if (PatchProxy.isSupport(new Object[]{NumberPeekLayout.this}, this, changeQuickRedirect, false, "c1b71201de0d6bad393035fa192408d2", 4611686018427387904L, new Class[]{NumberPeekLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NumberPeekLayout.this}, this, changeQuickRedirect, false, "c1b71201de0d6bad393035fa192408d2", new Class[]{NumberPeekLayout.class}, Void.TYPE);
            }
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bddfe0be295b56d25839000c6663fd81", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bddfe0be295b56d25839000c6663fd81", new Class[]{View.class}, Void.TYPE);
            } else {
                if (v == mPlus) {
                    // Repeats the bound test from refreshPlusState, because with interceptPlus the
                    // plus button stays enabled at the limit and its taps still arrive.
                    if ((NumberPeekLayout.getMaxCountOf(NumberPeekLayout.this) == Integer.MIN_VALUE || NumberPeekLayout.getMaxCountOf(NumberPeekLayout.this) > NumberPeekLayout.getCountOf(NumberPeekLayout.this)) && (NumberPeekLayout.getMaxCountOf(NumberPeekLayout.this) != Integer.MIN_VALUE || NumberPeekLayout.getCountOf(NumberPeekLayout.this) < MAX_VALUE_LIMIT)) {
                        // A callback returning true from onPlusIntercept consumes the tap and the
                        // count is left unchanged.
                        if (NumberPeekLayout.getCallbackOf(NumberPeekLayout.this) == null || !NumberPeekLayout.getCallbackOf(NumberPeekLayout.this).onPlusIntercept(v, NumberPeekLayout.getCountOf(NumberPeekLayout.this))) {
                            NumberPeekLayout.this.increase();
                        }
                    } else if (!TextUtils.isEmpty(NumberPeekLayout.getToastTipOf(NumberPeekLayout.this))) {
                        ToastUtils.show(NumberPeekLayout.getToastTipOf(NumberPeekLayout.this));
                        return;
                    } else {
                        return;
                    }
                }
                // There is no bound check here, since decrease() already clamps to minCount; the
                // callback can still veto the step.
                if (v == mReduce && (NumberPeekLayout.getCallbackOf(NumberPeekLayout.this) == null || !NumberPeekLayout.getCallbackOf(NumberPeekLayout.this).onReduceIntercept(v, NumberPeekLayout.getCountOf(NumberPeekLayout.this)))) {
                    NumberPeekLayout.this.decrease();
                }
                if (v == mNumber) {
                    showInputWindow();
                }
            }
        }
    }
}
