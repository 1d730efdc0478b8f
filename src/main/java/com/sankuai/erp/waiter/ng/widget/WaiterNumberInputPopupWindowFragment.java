/*
 * Shows a numeric keypad dialog and turns key taps into a text entry held in inputBuffer. Clicks
 * go through onClick to handleKey, which sends digits, the decimal point, double zero, backspace
 * and clear to helpers that edit the buffer under the maxLength, decimalDigits and maxValue
 * limits. After each edit, refreshState parses the text again, redraws it and sets the commit
 * state. The setters mostly just store values, and onViewCreated pushes them into the views and
 * seeds the buffer. For that reason, most configuration only takes effect if it is set before the
 * dialog's view is created.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.TagLogger;

/**
 * Numeric keypad dialog. The entry is built as text in inputBuffer, and refreshState derives
 * currentValue from it through NumberUtils.parseDouble. Commit is enabled only within minValue and maxValue,
 * and committing passes the value to ResultListener and then dismisses.
 */
public class WaiterNumberInputPopupWindowFragment extends BaseFullScreenDialogFragment
        implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG2 = "WaiterNumberInputPopupWindowFragment";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static TagLogger LOG;
    /**
     * Tag of the key that resets the entry. handleKey compares the whole tag to it before it looks
     * at the first character.
     */
    private static final String CLEAR_KEY = "clear";

    static {
        // When PatchProxy reports a replacement, the dispatch runs instead of the body. Many
        // methods below open with the same guard and return early in the same way.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5f38786080d9ce2130ea689e967fd995", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5f38786080d9ce2130ea689e967fd995", new Class[0], Void.TYPE);
        } else {
            LOG = new TagLogger(WaiterNumberInputPopupWindowFragment.class);
        }
    }

    protected TextView priceView;
    protected TextView commitButton;
    protected TextView contentView;
    /**
     * Entry text, and the source that currentText and currentValue are derived from. The rollback
     * in inputChar replaces this object, so earlier references to it go stale.
     */
    protected StringBuilder inputBuffer;
    /**
     * Kept in step with inputBuffer by refreshState and handleDigit. getValue and notifyResult
     * report these fields, not the buffer.
     */
    protected String currentText;
    protected double currentValue;
    protected String unit;
    private InputValidator validator;
    private View.OnClickListener memberClickListener;
    private View.OnClickListener commentClickListener;
    private String memberText;
    private String commentText;
    private TextView titleView;
    private TextView memberView;
    private TextView commentView;
    private TextView dotPlaceholderView;
    private TextView doubleZeroView;
    private Spannable titleText;
    private ResultListener resultListener;
    private double maxValue;
    private double minValue;
    /**
     * While true, the next digit, point or double zero key clears the entry first, through
     * prepareInput.
     */
    private boolean firstInput;
    /**
     * Counts every character in the buffer, the decimal point included.
     */
    private int maxLength;
    private int decimalDigits;
    /**
     * Seeded into the buffer by refreshDisplay unless useInputBuffer is set. onStop resets it to
     * 0.
     */
    private double defaultValue;
    private boolean dotEnabled;
    private boolean doubleZeroEnabled;
    /**
     * When true, the view starts with an empty entry instead of defaultValue.
     */
    private boolean useInputBuffer;
    private String commitText;
    private String contentText;
    private boolean largeTopPadding;
    private boolean allowEmpty;
    private boolean showKeyboard;

    public WaiterNumberInputPopupWindowFragment() {
        // The defaults allow whole numbers from 0 to 99 of at most two characters, with the point
        // key off and double zero on. firstInput starts true, so the first key replaces the seeded
        // value.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4687f48d870f4a9aac6b14bfedc1ab01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4687f48d870f4a9aac6b14bfedc1ab01", new Class[0], Void.TYPE);
            return;
        }
        this.inputBuffer = new StringBuilder();
        this.resultListener = null;
        this.currentValue = 0.0D;
        this.maxValue = 99.0D;
        this.minValue = 0.0D;
        this.firstInput = true;
        this.maxLength = 2;
        this.decimalDigits = 2;
        this.defaultValue = 0.0D;
        this.dotEnabled = false;
        this.doubleZeroEnabled = true;
        this.useInputBuffer = false;
        this.largeTopPadding = false;
        this.allowEmpty = true;
        this.showKeyboard = true;
    }

    public final void setMaxLength(int maxLength) {
        // A zero or negative length is ignored and the previous limit stays. Unlike the bound
        // setters, this does not call refreshState.
        if (maxLength <= 0) {
            return;
        }
        this.maxLength = maxLength;
    }

    public final void setMaxValue(double maxValue) {
        if (PatchProxy.isSupport(new Object[]{new Double(maxValue)}, this, changeQuickRedirect, false, "a10abf35855bcbebd75cfe5be0eb7b62", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(maxValue)}, this, changeQuickRedirect, false, "a10abf35855bcbebd75cfe5be0eb7b62", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.maxValue = maxValue;
        // refreshState only has an effect once the view exists; before that, the bound is just
        // stored.
        refreshState();
    }

    public final void setDecimalDigits(int decimalDigits) {
        if (PatchProxy.isSupport(new Object[]{new Integer(decimalDigits)}, this, changeQuickRedirect, false, "0fa35417494d646f3f185309563be106", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(decimalDigits)}, this, changeQuickRedirect, false, "0fa35417494d646f3f185309563be106", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Counted as digits after the point. isDecimalFull stops further digit keys once the
        // buffer holds exactly this many.
        this.decimalDigits = decimalDigits;
        refreshState();
    }

    public final void setMinValue(double minValue) {
        if (PatchProxy.isSupport(new Object[]{new Double(minValue)}, this, changeQuickRedirect, false, "b76ebb1148f77a7d7cfc696fdd732f4b", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(minValue)}, this, changeQuickRedirect, false, "b76ebb1148f77a7d7cfc696fdd732f4b", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.minValue = minValue;
        refreshState();
    }

    public final void inputNumber(double number) {
        if (PatchProxy.isSupport(new Object[]{new Double(number)}, this, changeQuickRedirect, false, "632ea3032cc5e64dffd34dc4f43881f2", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(number)}, this, changeQuickRedirect, false, "632ea3032cc5e64dffd34dc4f43881f2", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        // Replaces the whole entry rather than appending, and bypasses maxLength. An out-of-range
        // value is kept and only disables commit through refreshState. With the point key off,
        // 12.7 is stored as "12"; with it on, 5.0 is stored as "5.0".
        appendNumber(number);
        refreshState();
    }

    public final void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "da0841df8e418e53c917ce8d160c98e4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "da0841df8e418e53c917ce8d160c98e4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Wrapped as a Spannable for titleView. Like the other text setters except setCommentText,
        // it only reaches the view when onViewCreated runs.
        this.titleText = new SpannableString(title);
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setTitle(Spannable title) {
        this.titleText = title;
    }

    public void setMemberText(String memberText) {
        this.memberText = memberText;
    }

    public void setCommentText(String commentText) {
        if (PatchProxy.isSupport(new Object[]{commentText}, this, changeQuickRedirect, false, "bf326fa07d69388fab96ac8b6c8d0053", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentText}, this, changeQuickRedirect, false, "bf326fa07d69388fab96ac8b6c8d0053", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.commentText = commentText;
        // Unlike the other text setters, this also updates the comment view when that view already
        // exists.
        if (this.commentView != null) {
            this.commentView.setText(commentText);
        }
    }

    public final void setCommitText(String commitText) {
        this.commitText = commitText;
    }

    public final void setDotEnabled(boolean dotEnabled) {
        this.dotEnabled = dotEnabled;
    }

    public void setDoubleZeroEnabled(boolean doubleZeroEnabled) {
        this.doubleZeroEnabled = doubleZeroEnabled;
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public void setMemberClickListener(View.OnClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    public void setCommentClickListener(View.OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public View createContentView(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, "7295daa24b6a15c755345be49ba7904d", 4611686018427387904L, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, "7295daa24b6a15c755345be49ba7904d", new Class[]{LayoutInflater.class}, View.class);
        }
        // Inflated without a parent. An override must still supply every id looked up in
        // onCreateView and onViewCreated, since those lookups are cast and used without null
        // checks.
        return inflater.inflate(R.layout.nw_nw_inputnumber_layout, null);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5d0b9fab31215eb8637e50425649a048", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5d0b9fab31215eb8637e50425649a048", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Pad builds use the standard dialog animation. Other builds animate the window like an
        // input method and pin it to the bottom of the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            if (FlavorChecker.isPadFlavor()) {
                window.setWindowAnimations(android.R.style.Animation_Dialog);
            } else {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        View view = createContentView(inflater);
        // onTouch returns true, so touches that reach the root and are not taken by a child view
        // are consumed there.
        view.setOnTouchListener(this);
        this.priceView = (TextView) view.findViewById(R.id.tv_result_price);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.memberView = (TextView) view.findViewById(R.id.tv_member);
        this.commentView = (TextView) view.findViewById(R.id.tv_comment);
        this.commitButton = (TextView) view.findViewById(R.id.commit);
        this.contentView = (TextView) view.findViewById(R.id.tv_content);
        this.doubleZeroView = (TextView) view.findViewById(R.id.keyboard_double_zero);
        this.commitButton.setOnClickListener(this);
        this.dotPlaceholderView = (TextView) view.findViewById(R.id.dot_placeholder);
        // The ll_pay_round row of the layout is always hidden in this dialog.
        view.findViewById(R.id.ll_pay_round).setVisibility(View.GONE);
        this.memberView.setOnClickListener(this);
        this.commentView.setOnClickListener(this);
        bindKeyboardListeners(view);
        return view;
    }

    private void bindKeyboardListeners(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "cde13f2188fa5d8e16d042c75ad5eb8c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "cde13f2188fa5d8e16d042c75ad5eb8c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only direct children of the two key containers get the listener. onClick then reads each
        // child's tag to decide the key, so a key nested deeper or without a tag does nothing.
        ViewGroup numberRoot = (ViewGroup) rootView.findViewById(R.id.keyboard);
        for (int index = 0; index < numberRoot.getChildCount(); index++) {
            numberRoot.getChildAt(index).setOnClickListener(this);
        }
        ViewGroup commandRoot = (ViewGroup) rootView.findViewById(R.id.keyboard_commands);
        for (int index = 0; index < commandRoot.getChildCount(); index++) {
            commandRoot.getChildAt(index).setOnClickListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "be895472e1027bdaf1fc076f823f1525", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "be895472e1027bdaf1fc076f823f1525", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Pushes the values stored by the setters into the views. Most of these fields are read
        // only here, so later calls to their setters don't redraw.
        this.titleView.setText(this.titleText);
        this.memberView.setText(this.memberText);
        this.commentView.setText(this.commentText);
        this.commitButton.setText(this.commitText);
        // When the point is off, the key shows no text and is disabled, so it cannot deliver
        // clicks. The double zero key below works the same way.
        this.dotPlaceholderView.setText(this.dotEnabled ? "." : null);
        this.dotPlaceholderView.setEnabled(this.dotEnabled);
        if (TextUtils.isEmpty(this.contentText)) {
            this.contentView.setVisibility(View.GONE);
        } else {
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setText(this.contentText);
        }
        this.doubleZeroView.setText(this.doubleZeroEnabled ? "00" : null);
        this.doubleZeroView.setEnabled(this.doubleZeroEnabled);
        // Only the digit container is hidden; the command keys stay visible.
        view.findViewById(R.id.keyboard).setVisibility(this.showKeyboard ? View.VISIBLE : View.GONE);
        // Reseeds inputBuffer, discarding anything that inputNumber or setAvailableValue put there
        // before the view was created.
        refreshDisplay();
        if (largeTopPadding) {
            // Large padding takes its top and bottom sizes from the dp_60 and dp_25 dimensions;
            // otherwise all padding is removed.
            priceView.setPadding(0, (int) AppUtils.getResources().getDimension(R.dimen.dp_60), 0,
                    (int) AppUtils.getResources().getDimension(R.dimen.dp_25));
        } else {
            priceView.setPadding(0, 0, 0, 0);
        }
        // Final refresh parses the seeded text, draws it and sets the commit state. With the
        // defaults, the buffer holds "0".
        refreshState();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff0d4f451c75c824bb9d119373d97794", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff0d4f451c75c824bb9d119373d97794", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Reset so that a later rebuild of the view seeds 0 unless setDefaultValue is called
        // again.
        this.defaultValue = 0.0D;
    }

    public void setDefaultValue(double defaultValue) {
        if (PatchProxy.isSupport(new Object[]{new Double(defaultValue)}, this, changeQuickRedirect, false, "f05732e8e91575c093069add0a27d48b", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(defaultValue)}, this, changeQuickRedirect, false, "f05732e8e91575c093069add0a27d48b", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.defaultValue = defaultValue;
    }

    public void setUseInputBuffer(boolean useInputBuffer) {
        this.useInputBuffer = useInputBuffer;
    }

    public void setLargeTopPadding(boolean largeTopPadding) {
        this.largeTopPadding = largeTopPadding;
    }

    /**
     * With false, commit stays disabled while the entry is empty.
     */
    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
        // Re-evaluates the commit button at once if the view already exists.
        refreshState();
    }

    /**
     * With false, the digit keys are hidden when the view is created.
     */
    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    /**
     * Puts the amount still available into the entry, so the pad shows it; the next key replaces
     * it.
     */
    public void setAvailableValue(double availableValue) {
        inputNumber(availableValue);
        // Setting firstInput back to true makes prepareInput clear this value on the next digit,
        // point or double zero key, while backspace and clear still act on it. The value only
        // survives if this is called after onViewCreated, since refreshDisplay reseeds the buffer.
        setFirstInput(true);
    }

    private void refreshDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fd95b7dc3ea6b4c98abb42c6e9f0b78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fd95b7dc3ea6b4c98abb42c6e9f0b78", new Class[0], Void.TYPE);
            return;
        }
        // Empties the buffer, so refreshState shows a blank entry.
        if (useInputBuffer) {
            clearBuilder(this.inputBuffer);
            return;
        }
        // Passing true makes whole values appear without a fraction even when the point key is on:
        // 5.0 is written as "5", and 5.25 as "5.25".
        appendValue(defaultValue, true);
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    private void appendValue(double value, boolean isLessThanZero) {
        if (PatchProxy.isSupport(new Object[]{new Double(value), new Byte(isLessThanZero ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0000420f47e4710765b1dc9fd2c06c68", 4611686018427387904L, new Class[]{Double.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(value), new Byte(isLessThanZero ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0000420f47e4710765b1dc9fd2c06c68", new Class[]{Double.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Always replaces the entry. Without the point key, the int cast truncates toward zero, so
        // 7.9 becomes "7".
        clearBuilder(this.inputBuffer);
        if (dotEnabled) {
            if (isLessThanZero) {
                int intPart = (int) value;
                double apart = value - intPart;
                if (apart > 0) {
                    this.inputBuffer.append(value);
                } else {
                    this.inputBuffer.append(intPart);
                }
            } else {
                // This path writes Java's text for a double, so 5.0 becomes "5.0".
                this.inputBuffer.append(value);
            }
        } else {
            this.inputBuffer.append((int) value);
        }
    }

    private void appendNumber(double number) {
        if (PatchProxy.isSupport(new Object[]{new Double(number)}, this, changeQuickRedirect, false, "e5237ddc42273a8d9d50f631572c3780", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(number)}, this, changeQuickRedirect, false, "e5237ddc42273a8d9d50f631572c3780", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        // Passing false keeps the full double text when the point key is on.
        appendValue(number, false);
    }

    private void clearBuilder(StringBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "d93256c2ccc88b8371c2b7175e54d781", 4611686018427387904L, new Class[]{StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "d93256c2ccc88b8371c2b7175e54d781", new Class[]{StringBuilder.class}, Void.TYPE);
            return;
        }
        builder.delete(0, builder.length());
    }

    public void refreshState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26cf8f1f4cef14270ad93ad1dffacbb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26cf8f1f4cef14270ad93ad1dffacbb1", new Class[0], Void.TYPE);
            return;
        }
        // Does nothing until onCreateView has assigned priceView, so setters that call this
        // earlier only store their values.
        if (this.priceView != null) {
            this.currentText = this.inputBuffer.toString();
            // currentValue is derived from the text again on every refresh, so the buffer decides
            // the value.
            this.currentValue = NumberUtils.parseDouble(this.currentText);
            this.priceView.setText(this.inputBuffer.toString());
            // Both bounds are inclusive. Example with minValue 1 and maxValue 99: "0" and "100"
            // disable commit, while "1" and "99" enable it. An empty entry also disables commit
            // when allowEmpty is false.
            if (!isWithinMin(this.currentValue) || !isWithinMax(this.currentValue)
                    || (!this.allowEmpty && this.inputBuffer.length() == 0)) {
                this.commitButton.setEnabled(false);
            } else {
                this.commitButton.setEnabled(true);
            }
        }
    }

    // Integer.MIN_VALUE as the bound means no upper limit.
    public boolean isWithinMax(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "ba4373836300838524f59e16344ef576", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "ba4373836300838524f59e16344ef576", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Because the cast saturates, any maxValue whose int cast is Integer.MIN_VALUE turns the
        // limit off, including every value below it. Otherwise, a value equal to maxValue passes.
        return (int) this.maxValue == Integer.MIN_VALUE || this.maxValue >= value;
    }

    public boolean isWithinMin(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "c114e86dd37931d70652a3628de26544", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(value)}, this, changeQuickRedirect, false, "c114e86dd37931d70652a3628de26544", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Integer.MIN_VALUE as minValue means no lower limit. A value that itself casts to
        // Integer.MIN_VALUE is also accepted; otherwise the bound is inclusive.
        if ((int) this.minValue != Integer.MIN_VALUE) {
            if ((int) value == Integer.MIN_VALUE) {
                return true;
            }
            return value >= this.minValue;
        }
        return true;
    }

    private boolean appendChar(char character) {
        if (PatchProxy.isSupport(new Object[]{new Character(character)}, this, changeQuickRedirect, false, "4e0545ef67ff74a9836f882814db739f", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(character)}, this, changeQuickRedirect, false, "4e0545ef67ff74a9836f882814db739f", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Refuses the character once the buffer holds maxLength characters, the point included.
        // With the default maxLength of 2, "0." is already full, so no digit can follow it.
        if (this.maxLength <= this.inputBuffer.length()) {
            return false;
        }
        this.inputBuffer.append(character);
        return true;
    }

    public void inputChar(char inputCharacter) {
        if (PatchProxy.isSupport(new Object[]{new Character(inputCharacter)}, this, changeQuickRedirect, false, "bb41b2af115ed52ccd3d043676bc7bb2", 4611686018427387904L, new Class[]{Character.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Character(inputCharacter)}, this, changeQuickRedirect, false, "bb41b2af115ed52ccd3d043676bc7bb2", new Class[]{Character.TYPE}, Void.TYPE);
            return;
        }
        // Ignores the key when the decimal places are full, or when the current value already
        // exceeds maxValue, as an oversized value set through inputNumber can. Unlike handleKey,
        // this does not call prepareInput.
        if (isDecimalFull() || !isWithinMax(this.currentValue)) {
            return;
        }
        // Snapshot kept for rollback in case the digit pushes the value over maxValue.
        String oldValue = this.inputBuffer.toString();
        boolean result = handleDigit(inputCharacter);
        if (!isWithinMax(this.currentValue)) {
            this.currentText = oldValue;
            // The snapshot comes from inputBuffer and is redrawn. Example: after setMaxLength(3)
            // with maxValue 99 and buffer "99", key 9 gives "999", which exceeds 99 and is rolled
            // back to "99".
            this.inputBuffer = new StringBuilder(this.currentText);
            this.currentValue = NumberUtils.parseDouble(this.currentText);
            refreshState();
        } else if (result) {
            refreshState();
        }
    }

    public double getValue() {
        return this.currentValue;
    }

    private boolean handleDigit(char digit) {
        if (PatchProxy.isSupport(new Object[]{new Character(digit)}, this, changeQuickRedirect, false, "6ce3ba4208dbdeffc247bd6252999122", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(digit)}, this, changeQuickRedirect, false, "6ce3ba4208dbdeffc247bd6252999122", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean result = true;
        // A zero on an empty buffer is added directly. After a leading zero, it is refused unless
        // the buffer starts with "0.", so "0" stays "0" but "0.5" becomes "0.50".
        if (digit == '0') {
            if (this.inputBuffer.length() > 0) {
                if (this.inputBuffer.charAt(0) == '0' && (this.inputBuffer.length() <= 1 || this.inputBuffer.charAt(1) != '.')) {
                    result = false;
                } else {
                    result = appendChar(digit);
                }
            } else {
                this.inputBuffer.append('0');
            }
        } else {
            // A leading zero without a point is dropped before a nonzero digit, so "0" followed by
            // 5 gives "5", not "05".
            if (this.inputBuffer.length() > 0 && this.inputBuffer.charAt(0) == '0' && !hasDecimalPoint()) {
                clearBuilder(this.inputBuffer);
            }
            result = appendChar(digit);
        }
        // Only a successful append updates currentText and currentValue. inputChar then reads the
        // new value for its maxValue check.
        if (result) {
            this.currentText = this.inputBuffer.toString();
            this.currentValue = NumberUtils.parseDouble(this.currentText);
        }
        return result;
    }

    private boolean isDecimalFull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37d40346dcb513b9145cc08507197433", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37d40346dcb513b9145cc08507197433", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Counts the characters after the point. With decimalDigits 2, "1.25" gives 4 - 1 - 1 = 2
        // and is full, while "1.2" is not.
        if (hasDecimalPoint() && this.inputBuffer.length() - 1 - this.inputBuffer.indexOf(".") == this.decimalDigits) {
            return true;
        }
        return false;
    }

    private boolean hasDecimalPoint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "157ea7eeb635202ac088a1d186cea02d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "157ea7eeb635202ac088a1d186cea02d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.inputBuffer.toString().contains(".");
    }

    private void deleteLastChar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0eb04c995990338afdd23a6cde622ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0eb04c995990338afdd23a6cde622ef", new Class[0], Void.TYPE);
            return;
        }
        // Does nothing on an empty buffer or on a leading zero without a point. A single remaining
        // character becomes "0" instead of an empty entry. Example: "0.5" becomes "0.", then "0",
        // and further presses do nothing.
        if (this.inputBuffer.length() > 0) {
            if (this.inputBuffer.charAt(0) != '0' || hasDecimalPoint()) {
                if (this.inputBuffer.length() == 1) {
                    this.inputBuffer.deleteCharAt(0);
                    this.inputBuffer.append('0');
                } else {
                    this.inputBuffer.deleteCharAt(this.inputBuffer.length() - 1);
                }
                refreshState();
            }
        }
    }

    private void clearAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca6716db3cc3e6c186da4aeb1b4d8da9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca6716db3cc3e6c186da4aeb1b4d8da9", new Class[0], Void.TYPE);
            return;
        }
        // Resets the entry to "0" rather than emptying it. An already empty buffer is left empty
        // and no refresh happens.
        if (this.inputBuffer.length() > 0) {
            this.inputBuffer.delete(0, this.inputBuffer.length());
            this.inputBuffer.append('0');
            refreshState();
        }
    }

    private void appendDecimalPoint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "591c8922c27333a297239cef38369987", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "591c8922c27333a297239cef38369987", new Class[0], Void.TYPE);
            return;
        }
        // A second point is ignored, and an empty buffer gets "0.". Both go through appendChar, so
        // maxLength can refuse the point: "12" with maxLength 2 stays "12".
        if (this.inputBuffer.length() > 0) {
            if (hasDecimalPoint()) {
                return;
            }
            appendChar('.');
        } else {
            appendChar('0');
            appendChar('.');
        }
        refreshState();
    }

    public void setFirstInput(boolean firstInput) {
        this.firstInput = firstInput;
    }

    public final void setDismissListener(ResultListener listener) {
        // Stored as resultListener. onDismiss clears it, so it has to be set again after each
        // dismissal for the next use.
        this.resultListener = listener;
    }

    private void notifyResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "002820456d679e2352bcaeabf4f26526", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "002820456d679e2352bcaeabf4f26526", new Class[0], Void.TYPE);
            return;
        }
        // Reports currentValue and currentText, which refreshState keeps in step with the buffer,
        // together with the current maxValue.
        if (this.resultListener != null) {
            this.resultListener.onResult(this.currentValue, this.currentText, this.maxValue);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a507f98b2870d62a939ce2e7a65f4ac", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a507f98b2870d62a939ce2e7a65f4ac", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tapping the title closes the dialog without reporting a result.
        if (this.titleView == view) {
            dismissAllowingStateLoss();
        } else if (this.memberView == view) {
            if (this.memberClickListener != null) {
                this.memberClickListener.onClick(view);
            }
        } else if (this.commentView == view) {
            if (this.commentClickListener != null) {
                this.commentClickListener.onClick(view);
            }
        } else if (this.commitButton == view) {
            // A validator that rejects the value leaves the dialog open and reports nothing.
            if (validator != null && !validator.validate(currentValue)) {
                return;
            }
            // The result must be reported before dismissal, because onDismiss clears
            // resultListener.
            notifyResult();
            dismissAllowingStateLoss();
        } else {
            // Every other view counts as a key. Its tag names the key, and views without a tag are
            // ignored.
            Object tag = view.getTag();
            if (tag != null) {
                handleKey(tag.toString());
            }
        }
    }

    // Key tags: digits, "clear", 'B' for backspace, '.' for the decimal point, 'D' for double zero.
    private void handleKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "0af887c51944ae619137dba40bf3e249", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "0af887c51944ae619137dba40bf3e249", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only the first character of a tag other than the clear tag is examined. Unknown
        // characters do nothing.
        if (!TextUtils.isEmpty(key)) {
            if (CLEAR_KEY.equals(key)) {
                clearAll();
            } else {
                char inputChar = key.charAt(0);
                if (inputChar >= '0' && inputChar <= '9') {
                    // prepareInput runs before digits, the point and double zero, but not before
                    // backspace or clear. While firstInput is set, backspace therefore edits the
                    // shown value instead of replacing it.
                    prepareInput();
                    inputChar(inputChar);
                } else if (inputChar == 'B') {
                    deleteLastChar();
                } else if (inputChar == '.') {
                    prepareInput();
                    appendDecimalPoint();
                } else if (inputChar == 'D') {
                    prepareInput();
                    appendDoubleZero();
                }
            }
        }
    }

    private void appendDoubleZero() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb4e710a4931fb2c092bc36bfb01d756", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb4e710a4931fb2c092bc36bfb01d756", new Class[0], Void.TYPE);
            return;
        }
        // On an empty buffer only one zero is added, so the entry doesn't start with "00". Each
        // zero goes through inputChar, so the rules for the single zero key apply to both.
        if (this.inputBuffer.length() > 0) {
            // Example with maxLength 2: "5" becomes "50", and appendChar refuses the second zero.
            // With maxLength 3 and maxValue 99, the second zero gives "500", which exceeds the
            // bound, so inputChar rolls it back to "50".
            inputChar('0');
            inputChar('0');
        } else {
            inputChar('0');
        }
        refreshState();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "927ddcd057106d874fc5ff29e3cd8074", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "927ddcd057106d874fc5ff29e3cd8074", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // The listener is cleared on every dismissal, whether by commit, a title tap or anything
        // else. On the commit path, the result has already been reported by this point.
        if (resultListener != null) {
            this.resultListener = null;
        }
        super.onDismiss(dialog);
    }

    private void prepareInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "561ba983721c309403d360221e17f380", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "561ba983721c309403d360221e17f380", new Class[0], Void.TYPE);
            return;
        }
        // The first digit, point or double zero key after creation or setAvailableValue starts a
        // fresh entry. Example: with "12" seeded, key 3 gives "3" instead of being appended to
        // "12".
        if (this.firstInput) {
            clearBuilder(inputBuffer);
            currentValue = 0.0D;
            currentText = null;
            firstInput = false;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG2;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public interface InputValidator {
        /**
         * Returning false keeps the dialog open and skips the result callback.
         */
        boolean validate(double value);
    }

    public interface ResultListener {
        /**
         * Receives the committed value, its text as typed, and the maxValue in force at commit.
         */
        void onResult(double value, String valueString, double maxValue);
    }
}
