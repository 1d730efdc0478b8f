/*
 * Builds a number from keypad taps and shows it in a full-screen dialog. The typed text lives in
 * the `input` buffer, is mirrored into `resultView`, and the commit key is enabled only while the
 * parsed value passes the min and max checks. Setters only store configuration, because the views
 * do not exist until onCreateView inflates the layout and routes every key to onClick and
 * onViewCreated copies the stored text in and seeds `input`. Each key tap goes through handleKey
 * to a helper that edits `input` and ends in refreshDisplay. On commit, the optional Validator2
 * decides whether the ResultListener is called and the dialog dismissed.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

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

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.commonutils.NumberUtils;

public class NumberInputDialog extends FullScreenDialog implements View.OnClickListener, View.OnTouchListener {

    /**
     * Sentinel compared against bounds after casting them to long; a maxValue equal to it turns
     * off the upper-bound check.
     */
    public static final int NO_LIMIT = Integer.MIN_VALUE;

    /**
     * Tag carried by the clear key's view; matched both when deciding whether to remove the key
     * and when dispatching taps.
     */
    private static final String CLEAR_TAG = "clear";
    protected TextView titleView;
    protected TextView resultView;
    protected TextView memberView;
    protected TextView commentView;
    protected TextView commitView;
    protected TextView contentView;
    /**
     * Text of `input` captured by the last refreshDisplay or accepted keystroke; it is null right
     * after resetIfFresh until the next refresh, and it is what ResultListener receives.
     */
    protected String numberText;
    /**
     * Parsed form of numberText, falling back to 0.0 when the text cannot be parsed, for example
     * when it is empty.
     */
    protected double value = 0.0;
    /**
     * Single source of the displayed number; inputChar replaces the whole builder when it rolls
     * back a keystroke, so do not hold on to it elsewhere.
     */
    protected StringBuilder input = new StringBuilder();
    protected Validator2 validator;
    protected String subTitle;
    protected String memberText;
    protected String commentText;
    protected View.OnClickListener memberClickListener;
    protected View.OnClickListener commentClickListener;
    private View containerView;
    private TextView doubleZeroView;
    private TextView dotView;
    private InputListener inputListener;
    private ResultListener resultListener = null;
    private String contentText;
    private Spannable title;
    private String commitText;
    private ToggleListener toggleListener;
    private double maxValue = 99;

    private double minValue = 0;

    /**
     * While true, the first digit, dot or double-zero tap wipes the seeded value, so typing
     * replaces it instead of appending to it; it flips to false after that first wipe.
     */
    private boolean freshInput = true;

    /**
     * Cap on the total length of `input`, decimal point included; with the default of 2, "99" fits
     * but "100" and "1.5" do not.
     */
    private int maxDigits = 2;

    /**
     * Digits allowed after the point; once exactly this many are present, inputChar ignores
     * further digits.
     */
    private int decimalDigits = 2;
    /**
     * Seeded into `input` when the view is created unless rawInput is set; onStop resets it to
     * 0.0, so a reshown instance starts from zero unless it is set again.
     */
    private double initialValue = 0.0;
    private boolean allowDecimal = false;
    private boolean allowDoubleZero = true;
    private boolean rawInput = false;
    private boolean largePadding = false;
    private boolean containerVisible = false;
    private boolean containerSelected = false;
    private boolean keepClearKey = false;
    private boolean memberVisible = true;
    private boolean sizeEnabled = true;

    public final void setMaxDigits(int max) {
        // Zero and negative caps are ignored, keeping the previous limit.
        if (max > 0) {
            maxDigits = max;
        }
    }

    public final void setMaxValue(double max) {
        this.maxValue = max;
        // refreshDisplay does nothing before resultView exists, so bounds set before showing take
        // effect at the refresh in onViewCreated.
        refreshDisplay();
    }

    public final void setDecimalDigits(int digits) {
        this.decimalDigits = digits;
        refreshDisplay();
    }

    public final void setMinValue(double min) {
        this.minValue = min;
        refreshDisplay();
    }

    /**
     * Replaces `input` through appendValue with setZero false: with decimals allowed 5 shows as
     * "5.0", without them 3.7 is truncated to "3". The caller's value is not checked against the
     * bounds here; only the commit key state reflects them.
     */
    public final void setValue(double value) {
        validate(value);
        refreshDisplay();
    }

    public final void setTitle(String title) {
        this.title = new SpannableString(title);
    }

    public final void setSubTitle(String title) {
        this.subTitle = title;
    }

    public final void setTitle(Spannable title) {
        this.title = title;
    }

    public void setMemberText(String memberText) {
        this.memberText = memberText;
    }

    /**
     * Unlike setMemberText, this also updates the view if it has already been created.
     */
    public void showMemberText(String memberText) {
        this.memberText = memberText;
        if (memberView != null) {
            memberView.setText(memberText);
        }
    }

    public void setMemberVisible(boolean visible) {
        this.memberVisible = visible;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
        if (commentView != null) {
            commentView.setText(commentText);
        }
    }

    public final void setCommitText(String commitText) {
        this.commitText = commitText;
    }

    public final void setAllowDecimal(boolean allow) {
        this.allowDecimal = allow;
    }

    /**
     * 是否支持双零键
     */
    public void setAllowDoubleZero(boolean allow) {
        this.allowDoubleZero = allow;
    }

    /**
     * 是否保留清除键
     */
    public void setKeepClearKey(boolean keep) {
        this.keepClearKey = keep;
    }

    public void setValidator(Validator2 validator) {
        this.validator = validator;
    }

    public void setMemberClickListener(View.OnClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    public void setCommentClickListener(View.OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Must be called before the view is created, since onCreateView reads these fields once to set
     * the container's visibility and selection.
     */
    public void setContainerToggle(boolean visible, boolean selected, @NonNull ToggleListener toggleListener) {
        this.containerVisible = visible;
        this.containerSelected = selected;
        this.toggleListener = toggleListener;
    }

    protected View inflateLayout(@NonNull LayoutInflater inflater) {
        return inflater.inflate(R.layout.widget_mobile_inputnumber_layout, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gravity and animation are set on the window before the layout is inflated.
        if (null != getDialog()) {
            Window window = getDialog().getWindow();
            if (null != window) {
                applyWindowStyle(window);
            }
        }

        View view = inflateLayout(inflater);
        // onTouch always returns true, so touches on the root that no key handles are consumed
        // here.
        view.setOnTouchListener(this);

        containerView = view.findViewById(R.id.view_container);

        resultView = view.findViewById(R.id.tv_result_price);
        //title
        titleView = view.findViewById(R.id.tv_title);
        //member
        memberView = view.findViewById(R.id.tv_member);
        //comment
        commentView = view.findViewById(R.id.tv_comment);
        //commit
        commitView = view.findViewById(R.id.commit);
        //content
        contentView = view.findViewById(R.id.tv_content);
        //double zero
        doubleZeroView = view.findViewById(R.id.keyboard_double_zero);

        commitView.setOnClickListener(this);

        dotView = view.findViewById(R.id.dot_placeholder);

        if (containerVisible) {
            containerView.setVisibility(View.VISIBLE);
            containerView.setSelected(containerSelected);
            containerView.setOnClickListener(new NumberInputClickListener(this));
        } else {
            // INVISIBLE keeps the container's space in the layout, so the keypad does not shift
            // when the toggle is hidden.
            containerView.setVisibility(View.INVISIBLE);
        }
        // Runs before bindKeys, so a removed clear key never gets a click listener.
        removeClearKey(view);
        commentView.setOnClickListener(this);

        bindKeys(view);
        return view;
    }

    private void toggleContainer(View view) {
        containerSelected = !containerSelected;
        containerView.setSelected(containerSelected);
        if (toggleListener != null) {
            toggleListener.onToggle(containerSelected);
        }
    }

    /**
     * Stops after the first child tagged as clear; the break also avoids walking indices that
     * shifted after removeView.
     */
    private void removeClearKey(View view) {
        ViewGroup keyGroup = view.findViewById(R.id.keyboard_commands);
        for (int i = 0; i < keyGroup.getChildCount(); ++i) {
            View v = keyGroup.getChildAt(i);
            Object o = v.getTag();
            if (!keepClearKey && CLEAR_TAG.equals(o)) {
                keyGroup.removeView(v);
                break;
            }
        }
    }

    /**
     * Every child of both key groups shares this dialog as its listener; onClick and handleKey
     * tell the keys apart by view identity and tag.
     */
    private void bindKeys(View view) {
        ViewGroup keyGroup = view.findViewById(R.id.keyboard);
        for (int i = 0; i < keyGroup.getChildCount(); ++i) {
            View v = keyGroup.getChildAt(i);
            v.setOnClickListener(this);
        }

        keyGroup = view.findViewById(R.id.keyboard_commands);
        for (int i = 0; i < keyGroup.getChildCount(); ++i) {
            View v = keyGroup.getChildAt(i);
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(title);
        if (memberVisible) {
            memberView.setText(memberText);
            memberView.setOnClickListener(this);
        } else {
            memberView.setVisibility(View.GONE);
        }
        commentView.setText(commentText);
        commitView.setText(commitText);
        // Without decimals the dot key is left blank and disabled, so no decimal point can be
        // typed from the keypad.
        dotView.setText(allowDecimal ? "." : "");
        dotView.setEnabled(allowDecimal);
        refreshContent();
        doubleZeroView.setText(allowDoubleZero ? "00" : "");
        doubleZeroView.setEnabled(allowDoubleZero);
        // Seeds `input` before the final refreshDisplay so the first display and commit state
        // reflect the initial value.
        refreshInput();
        if (largePadding) {
            resultView.setPadding(0, (int) getResources().getDimension(R.dimen.dp_60), 0, (int) getResources().getDimension(R.dimen.dp_25));
        } else {
            resultView.setPadding(0, 0, 0, 0);
        }
        refreshDisplay();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.initialValue = 0.0;
    }

    public void setInitialValue(double initialValue) {
        this.initialValue = initialValue;
    }


    public void setRawInput(boolean rawInput) {
        this.rawInput = rawInput;
    }

    public void setLargePadding(boolean largePadding) {
        this.largePadding = largePadding;
    }

    private void refreshInput() {
        // Raw input starts from an empty buffer; otherwise whole initial values are shown without
        // a trailing ".0".
        if (rawInput) {
            clearBuilder(input);
        } else {
            appendValue(initialValue, true);
        }
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        refreshContent();
    }

    private void refreshContent() {
        if (contentView != null) {
            if (TextUtils.isEmpty(contentText)) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(contentText);
            }
        }
    }

    /**
     * With decimals and setZero, 12.0 becomes "12" and 12.5 stays "12.5"; with decimals and no
     * setZero, 12.0 becomes "12.0"; without decimals both become "12".
     */
    private void appendValue(double value, boolean setZero) {
        clearBuilder(input);
        if (allowDecimal) {
            if (setZero) {
                if (value - (long) value > 0) {
                    input.append(value);
                } else {
                    input.append((long) value);
                }
            } else {
                input.append(value);
            }
        } else {
            input.append((long) value);
        }
    }

    private void validate(double value) {
        appendValue(value, false);
    }

    private void clearBuilder(StringBuilder builder) {
        builder.delete(0, builder.length());
    }


    /**
     * Re-parses the buffer, shows it, reports it to inputListener, then enables commit only when
     * both bound checks pass; with min 0 and max 99, "100" leaves commit disabled.
     */
    protected void refreshDisplay() {
        if (null != resultView) {
            numberText = input.toString();
            value = NumberUtils.parseDouble(numberText, 0.0);
            resultView.setText(input.toString());
            if (null != inputListener) {
                inputListener.onValueChanged(numberText);
            }
            boolean aboveMin = isAboveMin(value);
            boolean withinMax = isWithinMax(value);
            if (aboveMin && withinMax) {
                commitView.setEnabled(true);
            } else {
                commitView.setEnabled(false);
            }
        }
    }


    /**
     * 不超过最大值
     *
     * @return true表示未超过最大值
     */
    protected boolean isWithinMax(double value) {
        if ((long) maxValue == NO_LIMIT) {
            return true;
        }
        return maxValue >= value;
    }

    /**
     * 不低于最小值
     *
     * @return true表示不小于最小值
     */
    protected boolean isAboveMin(double value) {
        if ((long) minValue == NO_LIMIT) {
            return true;
        }
        // A value whose long cast equals NO_LIMIT always counts as meeting the minimum.
        if ((long) value == NO_LIMIT) {
            return true;
        }
        return value >= minValue;
    }

    /**
     * Length includes every character, so with maxDigits 3 the text "1.5" is full; a refused
     * character triggers onLimitReached and returns false without changing `input`.
     */
    private boolean appendDigit(char digit) {
        if (maxDigits <= input.length()) {
            if (null != inputListener) inputListener.onLimitReached();
            return false;
        }
        input.append(digit);
        return true;
    }

    /**
     * Guards and rolls back in a fixed order: full decimal places or a value already above max
     * ignore the key; otherwise the key is applied, and if the new value exceeds max, the previous
     * buffer is restored and redrawn. With max 99 and maxDigits 3, typing 0 after "50" gives 500,
     * which is rolled back to "50" and reported through onLimitReached.
     */
    public void inputChar(char ch) {
        if (isDecimalLimitReached()) return;
        if (!isWithinMax(value)) return;
        // The snapshot is taken from `input`, and it becomes the new buffer on rollback.
        String unchanged = input.toString();
        boolean ok = processChar(ch);
        if (!isWithinMax(value)) {
            if (null != inputListener) inputListener.onLimitReached();
            this.numberText = unchanged;
            this.input = new StringBuilder(numberText);
            this.value = NumberUtils.parseDouble(numberText, 0.0);
            refreshDisplay();
            return;
        }
        if (ok) {
            refreshDisplay();
        }
    }

    public double getValue() {
        return value;
    }

    /**
     * Applies leading-zero rules before appending: an empty buffer accepts 0 without the length
     * check, a lone "0" never grows to "00", zeros after "0." are allowed, and any other digit
     * replaces a lone leading zero with no point. On success it updates numberText and value but
     * leaves the redraw to the caller.
     */
    private boolean processChar(char ch) {
        boolean ok;
        if (ch == '0') {
            if (input.length() > 0) {
                if (input.charAt(0) != '0' || (input.length() > 1 && input.charAt(1) == '.')) {
                    ok = appendDigit(ch);
                } else {
                    ok = false;
                }
            } else {
                input.append(ch);
                ok = true;
            }
        } else {
            // For example, "0" followed by 5 clears the buffer and gives "5", while "0." followed
            // by 5 keeps the point and gives "0.5".
            if (input.length() > 0 && input.charAt(0) == '0' && !hasDecimalPoint()) {
                clearBuilder(input);
            }
            ok = appendDigit(ch);
        }
        if (ok) {
            this.numberText = input.toString();
            this.value = NumberUtils.parseDouble(numberText, 0.0);
        }
        return ok;
    }

    private boolean isDecimalLimitReached() {
        // For "3.14" with decimalDigits 2, this is 4 - 1 - 1 = 2, which counts as full; the check
        // is an exact match, not "at least".
        return hasDecimalPoint() && input.length() - 1 - input.indexOf(".") == decimalDigits;
    }

    private boolean hasDecimalPoint() {
        return input.toString().contains(".");
    }

    private void deleteLast() {
        // A buffer made only of leading "0" with no point is left alone; deleting the last
        // remaining character leaves "0", so "5" becomes "0" and "12" becomes "1".
        if (input.length() > 0 && (input.charAt(0) != '0' || hasDecimalPoint())) {
            if (input.length() == 1) {
                input.deleteCharAt(0);
                input.append('0');
            } else {
                input.deleteCharAt(input.length() - 1);
            }
            refreshDisplay();
        }
    }

    private void clearInput() {
        // An empty buffer is left unchanged and not redrawn; otherwise it becomes "0".
        if (input.length() > 0) {
            input.delete(0, input.length());
            input.append('0');
            refreshDisplay();
        }
    }

    /**
     * A second point is ignored without a redraw; an empty buffer becomes "0.". Both characters go
     * through appendDigit, so the point counts toward maxDigits and may be refused.
     */
    private void appendDecimalPoint() {
        if (input.length() > 0) {
            if (!hasDecimalPoint()) {
                appendDigit('.');
            } else {
                return;
            }
        } else {
            appendDigit('0');
            appendDigit('.');
        }
        refreshDisplay();
    }

    public void setFreshInput(boolean freshInput) {
        this.freshInput = freshInput;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public final void setDismissListener(ResultListener dismissListener) {
        this.resultListener = dismissListener;
    }

    /**
     * Called only from the commit path after validation, so the listener receives the value and
     * text as last refreshed, together with the current max.
     */
    protected void notifyResult() {
        if (resultListener != null) {
            resultListener.onResult(value, numberText, maxValue);
        }
    }

    @Override
    public void onClick(View v) {
        if (titleView == v) {
            // Tapping the title closes the dialog without notifying the result listener.
            dismissAllowingStateLoss();
        } else if (memberView == v) {
            if (memberClickListener != null) {
                memberClickListener.onClick(v);
            }
        } else if (commentView == v) {
            if (commentClickListener != null) {
                commentClickListener.onClick(v);
            }
        } else if (commitView == v) {
            // A null validator accepts any value; a rejected value keeps the dialog open and sends
            // no result.
            if (validator == null || validator.validate(value)) {
                notifyResult();
                dismissAllowingStateLoss();
            }
        } else {
            Object o = v.getTag();
            if (null != o) {
                handleKey(o.toString());
            }
        }
    }

    /**
     * Tags are read by their first character: digits append, "B" deletes, "." adds a point, "D"
     * adds double zero, and anything else is ignored; only the full "clear" tag clears.
     */
    protected void handleKey(String digit) {
        if (TextUtils.isEmpty(digit)) return;
        if (CLEAR_TAG.equals(digit)) {
            clearInput();
            return;
        }
        char ch = digit.charAt(0);
        if (ch >= '0' && ch <= '9') {
            // Typing keys reset a fresh buffer first, but delete and clear do not, so they edit
            // the seeded value in place.
            resetIfFresh();
            inputChar(ch);
        } else if (ch == 'B') {
            deleteLast();
        } else if (ch == '.') {
            resetIfFresh();
            appendDecimalPoint();
        } else if (ch == 'D') {
            resetIfFresh();
            appendDoubleZero();
        }
    }

    /**
     * Each zero goes through inputChar, so the rules for the single zero key apply to both; an
     * empty buffer gets a single zero.
     */
    private void appendDoubleZero() {
        if (input.length() > 0) {
            inputChar('0');
            inputChar('0');
        } else {
            inputChar('0');
        }
        refreshDisplay();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is dropped on dismiss, so a reused instance needs setDismissListener again
        // before it is shown.
        if (resultListener != null) {
            resultListener = null;
        }
        super.onDismiss(dialog);
    }

    private void resetIfFresh() {
        if (freshInput) {
            clearBuilder(input);
            value = 0.0;
            numberText = null;
            freshInput = false;
        }
    }

    private void applyWindowStyle(Window window) {
        if (null != window) {
            // Two boolean resources decide whether the window sits at the bottom and whether it
            // uses the input-method or the dialog animation.
            boolean b = ResourceUtils.getResources().getBoolean(R.bool.widget_mobile_number_input_gravity_bottom);
            if (b) {
                window.setGravity(Gravity.BOTTOM);
            }
            boolean useInputMethodStyle = ResourceUtils.getResources().getBoolean(R.bool.widget_mobile_number_input_method);
            if (useInputMethodStyle)
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            else
                window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }

    @Override
    protected boolean isFromBottom() {
        return ResourceUtils.getResources().getBoolean(R.bool.widget_mobile_number_input_from_bottom);
    }

    @Override
    protected int getDialogHeight() {
        // The height is a percentage of the screen width, rounded: 50 percent of a 1080-pixel
        // width gives 540. A non-positive percentage falls back to the dp_400 dimension.
        int percent = ResourceUtils.getResources().getInteger(R.integer.widget_mobile_input_dialog_width_size_percent);
        if (percent <= 0)
            return ResourceUtils.getDimensionPixelSize(R.dimen.dp_400);
        return (int) ((percent / 100.0) * ScreenUtils.getScreenWidth() + 0.5);
    }

    public void setSizeEnabled(boolean sizeEnabled) {
        this.sizeEnabled = sizeEnabled;
    }

    @Override
    protected boolean isSizeEnabled() {
        return sizeEnabled;
    }

    // Entry point for the container click listener, which lives in its own class
    static void onContainerClick(NumberInputDialog dialog, View view) {
        dialog.toggleContainer(view);
    }

    public interface ResultListener {
        /**
         * Receives the committed value, its text, and the max bound in effect at commit time.
         */
        void onResult(double value, String numberText, double maxValue);
    }

    public interface InputListener {
        /**
         * Called on every refresh with the raw buffer text; onLimitReached fires when a character
         * is refused for length or a keystroke is rolled back for exceeding max.
         */
        void onValueChanged(String input);

        void onLimitReached();
    }

    public interface ToggleListener {
        void onToggle(boolean isOn);
    }

    public interface Validator2 {
        /**
         * Return false to keep the dialog open and suppress the result callback.
         */
        boolean validate(double value);
    }

}
