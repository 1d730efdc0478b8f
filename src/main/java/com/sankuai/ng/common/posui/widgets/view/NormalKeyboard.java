/*
 * A numeric keypad built as a GridLayout whose children come from an inflated layout. The
 * constructor inflates the layout, then applyAttributes reads colours and sizes and binds a click
 * listener to each child present at that moment. A tap turns the child's position into a key code
 * through getKeyCodeByIndex and passes it to the single OnKeyClickListener; getKeyText turns codes
 * 0 to 11 back into labels. The styling setters walk the children by the same indexes, so the
 * child order in the layout ties positions, codes and styling together.
 */
package com.sankuai.ng.common.posui.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.AppLog;

/**
 * 通用数字键盘
 * 
 */
public class NormalKeyboard extends GridLayout {

    private static final String TAG = "CommonNumberInputView";

    /** 确认按钮 */
    private TextView confirmButton;
    /** 清空按钮 */
    private TextView clearButton;
    /** 小数点 */
    private TextView dotButton;
    /** 0 */
    private TextView zeroButton;
    /** 多0 */
    private TextView doubleZeroButton;
    /**
     * Key codes sent to OnKeyClickListener: per getKeyText, 0 to 9 are digits, 10 is "00" and 11
     * is the dot, while 12 to 15 have no text. CELL_15 is also the code for any unmapped child and
     * the exclusive upper bound of the styling loops.
     */
    public static final int CELL_0 = 0;
    public static final int CELL_1 = 1;
    public static final int CELL_2 = 2;
    public static final int CELL_3 = 3;
    public static final int CELL_4 = 4;
    public static final int CELL_5 = 5;
    public static final int CELL_6 = 6;
    public static final int CELL_7 = 7;
    public static final int CELL_8 = 8;
    public static final int CELL_9 = 9;
    public static final int CELL_10 = 10;
    public static final int CELL_11 = 11;
    public static final int CELL_12 = 12;
    public static final int CELL_13 = 13;
    public static final int CELL_14 = 14;
    public static final int CELL_15 = 15;
    /** 接口 */
    private OnKeyClickListener keyClickListener;

    public NormalKeyboard(Context context) {
        this(context, null, 0);
    }

    public NormalKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //inflate
        View view = inflate(context, R.layout.posui_normal_keyboard, this);
        //初始化按钮
        confirmButton = (TextView) view.findViewById(R.id.tv_num_confirm);
        clearButton = (TextView) view.findViewById(R.id.tv_num_clear);
        dotButton = (TextView) view.findViewById(R.id.tv_num_dot);
        zeroButton = view.findViewById(R.id.tv_num_0);
        doubleZeroButton = view.findViewById(R.id.tv_num_00);


        //设置背景
        setBackgroundResource(R.color.widgetDividerLineColor);
        //读取attributes
        applyAttributes(context, attrs);

    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        //读取attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.posui_confirm_backgroud_color,
                R.attr.posui_confirm_text_color,
                R.attr.posui_divider_color,
                R.attr.posui_hanzi_text_size,
                R.attr.posui_not_confirm_text_color,
                R.attr.posui_num_text_size
        });

        // Indices are positions in the attribute array: 4 is posui_not_confirm_text_color, 1
        // posui_confirm_text_color, 5 posui_num_text_size, 3 posui_hanzi_text_size, 2
        // posui_divider_color and 0 posui_confirm_backgroud_color.
        int notConfirmTextColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.widgetTitleColor));
        int confirmTextColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.widgetBaseWhite));
        int numTextSize = typedArray.getDimensionPixelSize(5, getDimenPixelOffset(R.dimen.yn28));
        int hanziTextSize = typedArray.getDimensionPixelSize(3, getDimenPixelOffset(R.dimen.yn20));
        int dividerColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.widgetDividerLineColor));
        int confirmBackgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.widgetLinkColor));
        typedArray.recycle();

        //初始化时为所有子View绑定OnKeyClickListener
        bindKeyClicks();
        //设置文字颜色
        setNotConfirmCellTextColor(notConfirmTextColor);
        // setNotConfirmCellTextColor skips child 14, and this colour goes to confirmButton
        // directly.
        setConfirmCellTextColor(confirmTextColor);
        //设置数字大小
        setNumTextSize(TypedValue.COMPLEX_UNIT_PX, numTextSize);
        setHanziTextSize(TypedValue.COMPLEX_UNIT_PX, hanziTextSize);
        //设置分割线颜色
        setDividerColor(dividerColor);
        setConfirmBackgroundColor(confirmBackgroundColor);
    }


    /**
     * 给所有Cell绑定OnClickListener,并回调对外公开的OnKeyClickListener
     */
    private void bindKeyClicks() {
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own position.
            final int childIndex = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (keyClickListener != null) {
                        keyClickListener.onKeyClick(getKeyCodeByIndex(childIndex));
                    }
                }
            });
        }
    }

    /**
     * 将Cell的索引映射为KeyCode
     */
    private int getKeyCodeByIndex(int childIndex) {
        AppLog.debug(TAG, "[method = getKeyCodeByIndex] childIndex = " + childIndex);
        // The default covers any index outside 0 to 14. For example, child 0 gives 1, child 3
        // gives 12, child 7 gives 13, child 11 gives 11, child 12 gives 0, child 13 gives 10,
        // child 14 gives 14, and child 15 or higher gives 15.
        int keyCode = CELL_15;
        switch (childIndex) {
            case 0:
                keyCode = CELL_1;
                break;
            case 1:
                keyCode = CELL_2;
                break;
            case 2:
                keyCode = CELL_3;
                break;
            case 3:
                keyCode = CELL_12;
                break;
            case 4:
                keyCode = CELL_4;
                break;
            case 5:
                keyCode = CELL_5;
                break;
            case 6:
                keyCode = CELL_6;
                break;
            case 7:
                keyCode = CELL_13;
                break;
            case 8:
                keyCode = CELL_7;
                break;
            case 9:
                keyCode = CELL_8;
                break;
            case 10:
                keyCode = CELL_9;
                break;
            case 11:
                keyCode = CELL_11;
                break;
            case 12:
                keyCode = CELL_0;
                break;
            case 13:
                keyCode = CELL_10;
                break;
            case 14:
                keyCode = CELL_14;
                break;
        }
        return keyCode;
    }

    public String getKeyText(int keyCode) {
        // Codes 12 and above, and negative codes, give an empty string.
        String keyValue = "";
        switch (keyCode) {
            case 0:
                keyValue = "0";
                break;
            case 1:
                keyValue = "1";
                break;
            case 2:
                keyValue = "2";
                break;
            case 3:
                keyValue = "3";
                break;
            case 4:
                keyValue = "4";
                break;
            case 5:
                keyValue = "5";
                break;
            case 6:
                keyValue = "6";
                break;
            case 7:
                keyValue = "7";
                break;
            case 8:
                keyValue = "8";
                break;
            case 9:
                keyValue = "9";
                break;
            case 10:
                keyValue = "00";
                break;
            case 11:
                keyValue = ".";
                break;
            default:
                break;
        }
        return keyValue;
    }


    private int getDimenPixelOffset(@DimenRes int resId) {
        return getContext().getResources().getDimensionPixelOffset(resId);
    }

    /**
     * 设置非确认列文字颜色
     */
    public void setNotConfirmCellTextColor(@ColorInt int color) {
        // Walks child indexes 0 to 14 (CELL_15 is exclusive) and leaves index 14 alone.
        // ViewGroup.getChildAt returns null past the child count, and null fails the instanceof
        // test, so short layouts are skipped rather than crashing.
        for (int i = 0; i < CELL_15; i++) {
            //排除确认列
            if (i != CELL_14) {
                View childAt = getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(color);
                }
            }
        }
    }

    /**
     * 设置确认列文字颜色
     */
    public void setConfirmCellTextColor(@ColorInt int color) {
        confirmButton.setTextColor(color);
    }

    /**
     * 设置数字字号
     */
    public void setNumTextSize(int unit, float size) {
        // Same 0 to 14 walk, but it leaves indexes 7 and 14 at their laid-out sizes; clearButton
        // and confirmButton get their sizes from setHanziTextSize instead.
        for (int i = 0; i < CELL_15; i++) {
            //排除匹配到确认列 或 空列
            if (i != CELL_7 && i != CELL_14) {
                View childAt = getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextSize(unit, size);
                }
            }
        }
    }

    /**
     * 设置“清空”和“确认”字号
     */
    public void setHanziTextSize(int unit, float size) {
        clearButton.setTextSize(unit, size);
        confirmButton.setTextSize(unit, size);
    }

    /**
     * 设置确认列背景色
     */
    public void setConfirmBackgroundColor(@ColorInt int color) {
        confirmButton.setBackgroundColor(color);
    }

    /**
     * 设置“确认”显示文字
     */
    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * 设置“清空”显示文字
     */
    public void setClearText(String text) {
        clearButton.setText(text);
    }

    /**
     * 设置键盘背景色（分隔线颜色）
     */
    public void setDividerColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * 是否显示小数点
     * */
    public void setDotVisibility(int visibility) {
        // Any value other than VISIBLE, INVISIBLE and GONE alike, keeps the cell in the grid but
        // blanks and disables it, so the other cells do not shift.
        if (visibility == VISIBLE) {
            // The label is restored from getKeyText, here ".".
            dotButton.setText(getKeyText(CELL_11));
            dotButton.setEnabled(true);
        } else {
            dotButton.setText("");
            dotButton.setEnabled(false);
        }
    }

    /**
     * 是否显示单个0按钮
     * */
    public void setZeroVisibility(int visibility) {
        if (visibility == VISIBLE) {
            zeroButton.setText(getKeyText(CELL_0));
            zeroButton.setEnabled(true);
        } else {
            zeroButton.setText("");
            zeroButton.setEnabled(false);
        }
    }

    /**
     * 是否显示双0按钮
     * */
    public void setDoubleZeroVisibility(int visibility) {
        // Same blanking scheme as setDotVisibility; the restored label is getKeyText(CELL_10),
        // "00".
        if (visibility == VISIBLE) {
            doubleZeroButton.setText(getKeyText(CELL_10));
            doubleZeroButton.setEnabled(true);
        } else {
            doubleZeroButton.setText("");
            doubleZeroButton.setEnabled(false);
        }
    }

    /**
     * 设置OnKeyClickListener
     */
    public void setOnKeyClickListener(OnKeyClickListener keyClickListener) {
        // Holds a single listener: a new call replaces the old one, and null stops all callbacks.
        this.keyClickListener = keyClickListener;
    }

    /**
     * 点击事件回调接口,"." = "Dot"
     */
    public interface OnKeyClickListener {

        /**
         * onKeyClick
         *
         * @param keyCode 键盘KeyCode
         */
        void onKeyClick(int keyCode);
    }
}
