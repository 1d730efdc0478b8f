/*
 * A compact quantity picker: minus and plus buttons around a count label whose size, colors and
 * drawables come from styled attributes. Plus and minus clicks pass through an optional
 * OnNumberPeekInterceptor and a required NumberPeekCallback before increase or decrease runs.
 * Tapping the number opens a NumberInputDialog, whose result goes back through setCount. setCount
 * is the single place that updates the label, the zero-state visibility and the enabled or
 * selected state of both buttons. maxCount, minCount and inputMinCount use Integer.MIN_VALUE
 * (NO_COUNT) to mean "not set"; an unset maximum falls back to DEFAULT_MAX_COUNT in the plus
 * checks and the input dialog.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;

/**
 * 加号布局
 */
public class NumberPeekLayout extends FrameLayout {
    /**
     * 加号View
     */
    View plusView;

    /**
     * 当前数字的显示区域 兼容TextView
     */
    AppCompatTextView numberView;

    /**
     * 减号View
     */
    View reduceView;

    /**
     * 当前数字
     */
    private int count = -1;

    /**
     * Can be replaced by its base context in resolveFragmentManager after a ContextWrapper is
     * unwrapped.
     */
    private Context context;

    /**
     * 单个按钮宽度
     */
    private int buttonWidth;

    /**
     * 单个按钮高度
     */
    private int buttonHeight;

    /**
     * 当前数字文字大小
     */
    private int numberTextSize;

    /**
     * 当前数字显示区域宽度
     */
    private int numberWidth;

    /**
     * 当前数字显示文字颜色
     */
    private int numberTextColor;

    /**
     * 加号按钮资源id （普通状态）
     */
    private int plusDrawable;

    /**
     * 减号按钮资源id
     */
    private int reduceDrawable;

    /**
     * 加减按钮点击事件处理
     */
    private ClickHandler clickHandler = new ClickHandler();

    /**
     * 弹框结果监听
     */
    private DialogResultListener dialogResultListener = new DialogResultListener();

    /**
     * 计数变化回调
     */
    private NumberPeekCallback callback = null;

    /**
     * 最大
     */
    private int maxCount = Integer.MIN_VALUE;

    /**
     * 最小值
     */
    private int minCount = Integer.MIN_VALUE;

    /**
     * Same value as the "unset" sentinel used for maxCount, minCount and inputMinCount.
     */
    public static final int NO_COUNT = Integer.MIN_VALUE;

    private static final int DEFAULT_STEP = 1;

    /**
     * Ceiling for the plus button and the dialog's first configuration whenever maxCount is still
     * NO_COUNT.
     */
    private static final int DEFAULT_MAX_COUNT = 9999;

    /**
     * Digit limit used only while the dialog is first built; syncDialogParams later replaces it
     * with the digit count of maxCount.
     */
    private static final int DIALOG_MAX_LENGTH = 4;

    /**
     * 当加减号数量为0是，是否消失
     */
    private boolean isZeroDismiss = true;

    /**
     * 当前数量是否可编辑
     */
    private boolean numberEditable = true;

    /**
     * 是否可以输入
     */
    private boolean numberInputEnabled = true;

    /**
     * 当数量为0时，是否高亮加号按钮
     */
    private boolean highPlusWhenZero = false;

    /**
     * 是否只对输入弹框单独限制最小数量
     */
    private boolean inputMinCountOnly = false;

    /**
     * 输入最小数量限制
     */
    private int inputMinCount = Integer.MIN_VALUE;

    /**
     * 加减按钮是否被隐藏
     */
    private boolean controlsHidden;

    /**
     * 是否拦截加号按钮
     */
    private boolean interceptPlus = false;

    /**
     * 每次点击+/-,进行的变化值
     */
    private int step = DEFAULT_STEP;

    /**
     * 弹框实例
     */
    private NumberInputDialog inputDialog;

    private String maxToastTip;

    /**
     * 初始值，设置初始值，默认为0
     */
    private int initCount = 0;

    /**
     * Passed to the dialog's setSizeEnabled, both when the dialog opens and whenever this flag
     * changes.
     */
    private boolean keyboardCancelable = true;

    private FragmentManager fragmentManager;

    private OnNumberPeekInterceptor interceptor;

    /**
     * 弹窗标题
     */
    private String title;

    private NumberInputDialog.Validator2 dialogCallback = new NumberPeekListener(this);

    public NumberPeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.widget_mobile_numberpeek_layout, this);
        reduceView = findViewById(R.id.reduce);
        plusView = findViewById(R.id.plus);
        numberView = (AppCompatTextView) findViewById(R.id.num);

        // Read indices are positions in this array, not attribute ids: 0 height, 1 width, 2 plus
        // drawable, 3 reduce drawable, 4 text color, 5 text size, 6 number width.
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                new int[]{
                        R.attr.nw_action_button_height,
                        R.attr.nw_action_button_width,
                        R.attr.nw_drawable_plus,
                        R.attr.nw_drawable_reduce,
                        R.attr.nw_number_text_color,
                        R.attr.nw_number_text_size,
                        R.attr.nw_number_width
                });
        buttonWidth = array.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.dp_20));
        buttonHeight = array.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.dp_20));
        numberTextSize = array.getDimensionPixelSize(5, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
        numberWidth = array.getDimensionPixelSize(6, context.getResources().getDimensionPixelSize(R.dimen.dp_65));
        numberTextColor = array.getColor(4, context.getResources().getColor(R.color.NcTextBlack));
        plusDrawable = array.getResourceId(2, R.drawable.widget_mobile_numberpeek_btn_plus);

        reduceDrawable = array.getResourceId(3, R.drawable.widget_mobile_numberpeek_btn_reduce);

        plusView.getLayoutParams().width = buttonWidth;
        plusView.getLayoutParams().height = buttonHeight;

        reduceView.getLayoutParams().width = buttonWidth;
        reduceView.getLayoutParams().height = buttonHeight;

        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize);
        // The autosize minimum is the smaller of sp_10 and the configured size, so it never
        // exceeds the maximum even when the text size is set very small.
        int atLeast = Math.min(context.getResources().getDimensionPixelSize(R.dimen.sp_10), numberTextSize);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(numberView, atLeast, numberTextSize,
                context.getResources().getDimensionPixelSize(R.dimen.dp_1), TypedValue.COMPLEX_UNIT_PX);
        numberView.getLayoutParams().width = numberWidth;
        numberView.setTextColor(numberTextColor);

        reduceView.setBackgroundResource(reduceDrawable);

        reduceView.setOnClickListener(clickHandler);
        plusView.setOnClickListener(clickHandler);
        numberView.setOnClickListener(clickHandler);
        // Starts at count 0, so with the default isZeroDismiss only the plus button shows until
        // the first increase.
        setCount(0);
        setEnabled(true);

        array.recycle();
    }

    /**
     * Returns true when no callback is registered, so input is accepted by default.
     */
    boolean checkInputValue(double result) {
        return callback != null ? callback.onNumberInput(inputDialog, numberView, result) : true;
    }

    /**
     * 扩大按钮点击区域
     */
    final void expandTouchArea() {
        // Needs a parent, so it only does anything once the view is attached. Only one
        // TouchDelegate is stored per parent, and setting it here replaces any delegate the parent
        // already had.
        View parent = (View) getParent();
        if (parent != null) {
            /**
             * 向四周多扩大这么多像素
             */
            int padding = ResourceUtils.getDimensionPixelSize(R.dimen.dp_5);
            Rect rect2 = new Rect();
            //临时存储自身区域
            getHitRect(rect2);
            // Converts the minus button's hit rect into parent coordinates by adding this layout's
            // offset, then widens it by padding on the left, top and bottom. Example: padding 5,
            // layout at (100,50), minus at (0,0,20,20) → (95,45,120,75).
            Rect rect3 = new Rect();
            reduceView.getHitRect(rect3);
            rect3.bottom += rect2.top + padding;
            rect3.top += rect2.top - padding;
            rect3.right += rect2.left;
            rect3.left += rect2.left - padding;
            TouchDelegate delegate1 = new TouchDelegate(rect3, reduceView);
            // The plus rect is widened to the right instead of the left, so the inner edges of the
            // two buttons are not extended toward each other.
            Rect rect4 = new Rect();
            plusView.getHitRect(rect4);
            rect4.bottom += rect2.top + padding;
            rect4.top += rect2.top - padding;
            rect4.left += rect2.left;
            rect4.right += rect2.left + padding;
            TouchDelegate delegate2 = new TouchDelegate(rect4, plusView);
            parent.setTouchDelegate(new TouchDelegate(new Rect(), this) {

                private TouchDelegate lastDelegate = null;

                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    boolean result = false;
                    // On ACTION_DOWN the plus area is tried first. Later events of the same
                    // gesture go only to the delegate that accepted the down, so a press cannot
                    // move from one button to the other.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (delegate2.onTouchEvent(event)) {
                            lastDelegate = delegate2;
                            result = true;
                        } else if (delegate1.onTouchEvent(event)) {
                            lastDelegate = delegate1;
                            result = true;
                        }
                    } else {
                        if (lastDelegate != null) {
                            result = lastDelegate.onTouchEvent(event);
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            lastDelegate = null;
                        }
                    }
                    return result;
                }
            });
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The work is posted rather than run inline, so it runs after this attach callback has
        // returned.
        post(new AttachRunnable(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        plusView.setEnabled(enabled);
        reduceView.setEnabled(enabled);
        // The selected state mirrors the enabled state here. updatePlusState and updateReduceState
        // then refine it per button on the next setCount.
        plusView.setSelected(enabled);
        reduceView.setSelected(enabled);
        numberView.setEnabled(enabled);
    }

    public void setNormalBackground(View v){
        switch (v.getId()){
            case R.id.plus:
                plusView.setBackground(getResources().getDrawable(R.drawable.nw_dish_plus_normal));
                break;
            case R.id.reduce:
                reduceView.setBackground(getResources().getDrawable(R.drawable.nw_dish_reduce_normal));
                break;
        }
    }

    public void setSelectedBackground(View v){
        switch (v.getId()){
            case R.id.plus:
                plusView.setBackground(getResources().getDrawable(R.drawable.nw_dish_plus_selected));
                break;
            case R.id.reduce:reduceView.setBackground(getResources().getDrawable(R.drawable.nw_dish_reduce_selected));
                break;
        }
    }

    /**
     * Below initCount, the first press jumps straight to initCount; for example count 0 with
     * initCount 3 gives 3. Otherwise step is added, capped by maxCount only when that is positive,
     * and never allowed below minCount. Example: count 4, step 2, maxCount 5 → 5.
     */
    public void increase() {
        if (count < initCount) {
            setCount(initCount);
        } else {
            int perhapsCount = count + step;
            if (maxCount > 0) {
                perhapsCount = Math.min(perhapsCount, maxCount);
            }
            perhapsCount = Math.max(perhapsCount, minCount);
            setCount(perhapsCount);
        }
    }

    /**
     * No upper clamp is applied. When minCount is NO_COUNT, the floor is Integer.MIN_VALUE, so the
     * count may go below zero.
     */
    public void decrease() {
        setCount(Math.max(count - step, minCount));
    }

    /**
     * 加减按钮点击事件
     */
    private class ClickHandler implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Ignores clicks on views that are not shown, including presses delivered through the
            // expanded touch delegates.
            if (!v.isShown()) {
                return;
            }
            // The interceptor sees minus and number clicks only; plus clicks go straight to the
            // callback checks.
            if ((v == reduceView || v == numberView) && interceptor != null) {
                if (interceptor.onViewIntercept(NumberPeekLayout.this, v)) {
                    return;
                }
            }
            // Without a registered callback no click changes the count and the dialog never opens.
            if (callback != null) {
                //点击加号，当counts>=maxCount之后，不会再向下执行
                if (v == plusView) {
                    // Same limit test as updatePlusState. It matters when interceptPlus keeps plus
                    // enabled at the cap: the click then only shows maxToastTip, if one is set.
                    if ((maxCount != Integer.MIN_VALUE && maxCount <= count)
                            || (maxCount == Integer.MIN_VALUE && count >= DEFAULT_MAX_COUNT)) {

                        if (!TextUtils.isEmpty(maxToastTip)) {
                            ToastUtils.showToast(maxToastTip);
                        }
                        return;
                    }
                    //回调未拦截时才增加数量
                    if (!callback.onPlusIntercept(v, count)) {
                        increase();
                    }
                }
                //点击减号
                if (v == reduceView) {
                    if (!callback.onReduceIntercept(v, count)) {
                        decrease();
                    }
                }
                //点击文字部分
                if (v == numberView) {
                    // numberInputEnabled gates only the dialog. numberEditable disables the view
                    // itself, so the click never arrives here.
                    if (numberInputEnabled){
                        showInputDialog();
                    }
                }
            }
        }
    }

    /**
     * 监听弹窗的结果
     */
    private class DialogResultListener implements NumberInputDialog.ResultListener {
        @Override
        public void onResult(double value, String unused1, double unused2) {
            // The dialog value is truncated toward zero, so 2.9 becomes 2. onCountUpdated is
            // called only from this path, not after plus or minus clicks.
            setCount((int) value);
            if (callback != null) {
                callback.onCountUpdated(numberView, count);
            }
        }
    }

    /**
     * 初始化弹框
     */
    private void prepareInputDialog() {
        // Built once and reused. The defaults set here (4 digits, max 9999, min 1) are overwritten
        // by syncDialogParams before each show.
        if (inputDialog == null) {
            resolveFragmentManager();
            inputDialog = new NumberInputDialog();
            inputDialog.setCommitText(getResources().getString(R.string.widget_mobile_confirm));
            inputDialog.setDismissListener(dialogResultListener);
            inputDialog.setMaxDigits(DIALOG_MAX_LENGTH);
            inputDialog.setMaxValue(DEFAULT_MAX_COUNT);
            inputDialog.setMinValue(1);
        }
    }

    private void resolveFragmentManager() {

        // Accepts a FragmentActivity directly or one level down through a ContextWrapper. Any
        // other context throws, so the number dialog cannot open outside a support
        // FragmentActivity.
        if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            return;
        }
        if (ContextWrapper.class.isInstance(context)) {
            context = ((ContextWrapper) ContextWrapper.class.cast(context)).getBaseContext();
            if (FragmentActivity.class.isInstance(context)) {
                fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                return;
            }
        }
        throw new RuntimeException("NumberPeekLayout can only be used in android.support.v4.app.FragmentActivity");
    }

    private void syncDialogParams() {
        inputDialog.setInitialValue(count);
        // If setInputMinCountOnly was ever called, the dialog uses that minimum instead of
        // minCount. The shown code has no way to switch this back off.
        inputDialog.setMinValue(inputMinCountOnly ? inputMinCount : minCount);
        // The digit limit follows the decimal width of maxCount when one is set; for example a
        // maxCount of 200 allows 3 digits.
        inputDialog.setMaxDigits(maxCount != Integer.MIN_VALUE ? String.valueOf(maxCount).length() : DIALOG_MAX_LENGTH);
        inputDialog.setMaxValue(maxCount != Integer.MIN_VALUE ? maxCount : DEFAULT_MAX_COUNT);
        inputDialog.setSizeEnabled(keyboardCancelable);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 显示弹框
     */
    private void showInputDialog() {
        prepareInputDialog();
        syncDialogParams();
        resolveFragmentManager();
        if (!TextUtils.isEmpty(title)) {
            inputDialog.setTitle(title);
        }
        inputDialog.setValidator(dialogCallback);
        inputDialog.setDismissListener(dialogResultListener);
        inputDialog.show(fragmentManager, this.getClass().getName() + "@NumberInputDialog");
        // Set after show, so each opening starts a fresh entry rather than editing the previous
        // digits.
        inputDialog.setFreshInput(true);

    }

    public void setNumberInputWindowParams(String title) {
        // Stored for the next opening; a dialog that already exists is updated at once.
        this.title = title;
        if (inputDialog != null) {
            inputDialog.setTitle(title);
        }
    }

    public View getPlusView() {
        return plusView;
    }

    public View getReduceView() {
        return reduceView;
    }

    public View getNumberView() {
        return numberView;
    }

    /**
     * 设置默认初始值
     *
     * @param count 初始值
     */
    public void setInitCount(int count) {
        this.initCount = count;
        updatePlusState();
    }

    /**
     * 设置当前Views所能代表的最大值
     *
     * @param maxCount
     */
    public void setMaxCount(int maxCount) {
        // Repeated calls with the same value do nothing. A new value refreshes only the plus
        // state, not the count.
        if (this.maxCount != maxCount) {
            this.maxCount = maxCount;
            updatePlusState();
        }
    }

    /**
     * 设置当前Views所能代表的最小值
     *
     * @param minCount
     */
    public void setMinCount(int minCount) {
        if (this.minCount != minCount) {
            this.minCount = minCount;
            updateReduceState();
        }
    }

    /**
     * 设置弹框最小输入限制
     *
     * @param min
     */
    public void setInputMinCountOnly(int min) {
        // Affects only the dialog's minimum; the minus button still uses minCount.
        inputMinCountOnly = true;
        inputMinCount = min;
    }

    /**
     * 设置加号是否拦截事件
     */
    public void setIsInterceptPlus(boolean interceptPlus) {
        // Despite the name, it also keeps the minus button enabled at its limit. At a bound the
        // buttons are enabled but unselected, so clicks still reach ClickHandler.
        this.interceptPlus = interceptPlus;
    }

    /**
     * 提示信息
     */
    public void setMaxToastTip(String maxToastTip) {
        this.maxToastTip = maxToastTip;
    }

    /**
     * 更新加号状态
     */
    private void updatePlusState() {
        // The cap is maxCount when set, else DEFAULT_MAX_COUNT. Example: no maxCount and count
        // 9999 → plus is disabled, unless interceptPlus is set.
        if ((maxCount != Integer.MIN_VALUE && maxCount <= count) || (maxCount == Integer.MIN_VALUE && count >= DEFAULT_MAX_COUNT)) {
            if (interceptPlus) {
                plusView.setEnabled(true);
                plusView.setSelected(false);
            } else {
                plusView.setEnabled(false);
                plusView.setSelected(false);
            }
        } else {
            plusView.setEnabled(true);
            plusView.setSelected(true);
        }
        // Keeps an already created dialog in step with the new bounds and count.
        if (inputDialog != null) {
            inputDialog.setMaxDigits(maxCount != Integer.MIN_VALUE ? String.valueOf(maxCount).length() : DIALOG_MAX_LENGTH);
            inputDialog.setMaxValue(maxCount != Integer.MIN_VALUE ? maxCount : DEFAULT_MAX_COUNT);
            inputDialog.setInitialValue(count);
        }
    }

    /**
     * 更新减号状态
     */
    private void updateReduceState() {
        // When minCount is unset, the minus button is enabled here for any non-zero count.
        // Like the plus branch, the else case also marks it selected.
        if ((minCount != Integer.MIN_VALUE && minCount >= count)) {
            if (interceptPlus) {
                reduceView.setEnabled(true);
                reduceView.setSelected(false);
            } else {
                reduceView.setEnabled(false);
                reduceView.setSelected(false);
            }
        } else {
            reduceView.setEnabled(minCount != Integer.MIN_VALUE || count != 0);
            reduceView.setSelected(true);
        }

        if (inputDialog != null) {
            inputDialog.setMinValue(minCount);
            inputDialog.setInitialValue(count);
        }
    }

    /**
     * 设置数量
     *
     * @param count 被更新的数量
     */
    public void setCount(int count) {
        // No clamping is done here; callers such as increase and decrease enforce the bounds. At
        // 0, the reduce button and the number are removed from layout (GONE) when isZeroDismiss is
        // set, or shown with reduce disabled otherwise.
        if (count == 0) {
            setPlusVisibility(true);
            if (isZeroDismiss) {
                setReduceVisibility(false);
                numberView.setVisibility(GONE);
            } else {
                setReduceVisibility(true);
                numberView.setVisibility(VISIBLE);
                reduceView.setEnabled(false);
            }
            if (highPlusWhenZero) {
                plusView.setBackgroundResource(R.drawable.widget_mobile_numberpeek_btn_plus_light);
            } else {
                plusView.setBackgroundResource(plusDrawable);
            }
        } else {
            numberView.setVisibility(VISIBLE);
            // For non-zero counts, controlsHidden from setPlusAndReduceVisibility decides whether
            // both buttons are shown.
            if (!controlsHidden) {
                setReduceVisibility(true);
                setPlusVisibility(true);
            } else {
                setReduceVisibility(false);
                setPlusVisibility(false);
            }
            plusView.setBackgroundResource(plusDrawable);
        }

        // Stored only after the visibility changes, because the state updates below read this
        // field.
        this.count = count;
        numberView.setText(String.valueOf(this.count));

        updatePlusState();
        updateReduceState();
    }


    public int getCount() {
        return count;
    }

    /**
     * 控制加减按钮是否显示
     *
     * @param visible
     */
    public void setPlusAndReduceVisibility(final boolean visible) {
        // INVISIBLE keeps the buttons' space, unlike the GONE used in setCount. Hiding them also
        // makes the number non-editable.
        controlsHidden = !visible;
        reduceView.setVisibility(visible ? VISIBLE : INVISIBLE);
        plusView.setVisibility(visible ? VISIBLE : INVISIBLE);
        setNumberEditable(visible);
    }

    private void setPlusSelected(boolean selected) {
        plusView.setSelected(selected);
    }

    private void setPlusVisibility(boolean visible) {
        plusView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setReduceVisibility(boolean visible) {
        reduceView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setReduceEnabled(boolean enabled) {
        reduceView.setEnabled(enabled);
    }

    /**
     * 设置拦截器
     *
     * @param interceptor
     */
    public void setOnNumberPeekInterceptor(OnNumberPeekInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * 注册加号减号数字点击回调
     */
    public final void setCallback(NumberPeekCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置步长
     */
    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    /**
     * 返回之后会进行计数的数量
     */
    public int getTryPlusCount() {
        // Not clamped and ignores initCount, so it can differ from what increase would actually
        // set.
        return count + step;
    }

    public void setIsZeroDismiss(boolean isZeroDismiss) {
        // Takes effect on the next setCount, as does setHightPlusWhenZero.
        this.isZeroDismiss = isZeroDismiss;
    }

    public void setNumberEditable(boolean numberEditable) {
        this.numberEditable = numberEditable;
        updateNumberEditable();
    }

    private void updateNumberEditable() {
        numberView.setEnabled(numberEditable);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public boolean isHightPlusWhenZero() {
        return highPlusWhenZero;
    }

    public void setHightPlusWhenZero(boolean highPlusWhenZero) {
        this.highPlusWhenZero = highPlusWhenZero;
    }

    public void setEnableNumberInput(boolean isEnable) {
        this.numberInputEnabled = isEnable;
    }

    public void setKeyboardCancelableOnTouchOutside(boolean cancelable) {
        keyboardCancelable = cancelable;
        // Only updates an existing dialog; a dialog built later picks the flag up in
        // syncDialogParams.
        if (inputDialog != null) {
            inputDialog.setSizeEnabled(cancelable);
        }
    }

    /**
     * 减号、数字点击的拦截器
     */
    public interface OnNumberPeekInterceptor {

        /**
         * @return 返回true时拦截本次点击
         */
        boolean onViewIntercept(NumberPeekLayout peek, View view);
    }

    /**
     * 提供计数变化的回调
     */
    public interface NumberPeekCallback {

        /**
         * 返回true时，不允许increase/decrease, 否则默认调用 setCount(getCount() + step)
         *
         * @param view
         * @param count 当前数量
         * @return
         */
        boolean onPlusIntercept(View view, int count);

        /**
         * 返回true时，不允许increase/decrease,  否则默认调用 setCount(getCount() - step)
         *
         * @param view
         * @param count 当前数量
         * @return
         */
        boolean onReduceIntercept(View view, int count);

        /**
         * 输入弹框输入数值时的校验回调
         *
         * @param inputDialog
         * @param view
         * @param count
         * @return
         */
        boolean onNumberInput(NumberInputDialog inputDialog, View view, double count);

        /**
         * 数量变化后的回调
         *
         * @param numView 显示菜品数量的view
         * @param count   新的数量
         */
        void onCountUpdated(View numView, int count);

    }


}
