/*
 * Numeric keypad built by inflating a fixed layout into a GridLayout, which reports each press to
 * a single OnKeyClickListener as a key code. The code is chosen from the pressed child's position
 * in the grid, not from the view's id, so the layout's child order and getKeyCodeByIndex must stay
 * in step. getKeyText turns the digit, double-zero and dot codes into their text. The confirm,
 * dot, zero and double-zero views are also found by id, so callers can restyle, relabel or disable
 * them.
 */
package com.sankuai.ng.checkout.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;

public class WaiterNormalKeyboard extends GridLayout {

    private static final String TAG = "WaiterNormalKeyboard";

    //定义键值对应常量
    public static final int KEY_INDEX_1 = 1;
    public static final int KEY_INDEX_2 = 2;
    public static final int KEY_INDEX_3 = 3;
    public static final int KEY_INDEX_4 = 4;
    public static final int KEY_INDEX_5 = 5;
    public static final int KEY_INDEX_6 = 6;
    public static final int KEY_INDEX_7 = 7;
    public static final int KEY_INDEX_8 = 8;
    public static final int KEY_INDEX_9 = 9;
    public static final int KEY_INDEX_10 = 10;
    public static final int KEY_INDEX_11 = 11;
    public static final int KEY_INDEX_0 = 0;
    /**
     * Codes 12, 13 and 14 have no text in getKeyText. Code 14 is also what any child past position
     * 13 reports.
     */
    public static final int KEY_INDEX_12 = 12;
    public static final int KEY_INDEX_13 = 13;
    public static final int KEY_INDEX_14 = 14;


    private TextView confirmTextView;
    private ImageView doubleDeleteView;
    private TextView dotView;
    private TextView zeroView;
    private TextView doubleZeroView;

    /**
     * 键盘监听器
     */
    private OnKeyClickListener onKeyClickListener;


    public WaiterNormalKeyboard(Context context) {
        this(context, null);
    }

    public WaiterNormalKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaiterNormalKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's views as this grid's children,
        // which later code addresses by index. The returned contentView is this grid itself.
        View contentView = inflate(context, R.layout.ck_waiter_normal_keyboard, this);
        confirmTextView = (TextView) contentView.findViewById(R.id.commit);
        doubleDeleteView = (ImageView) contentView.findViewById(R.id.keyboard_double_delete);
        dotView = (TextView) contentView.findViewById(R.id.tv_num_dot);
        zeroView = (TextView) contentView.findViewById(R.id.tv_num_0);
        doubleZeroView = (TextView) contentView.findViewById(R.id.tv_num_00);
        // readAttributes later replaces this with the attribute's divider colour, whose default is
        // this same colour.
        setBackgroundResource(R.color.widgetDividerLineColor);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R
                .attr.waiter_character_text_size, R.attr.waiter_confirm_text_color, R.attr.waiter_divider_color, R.attr
                .waiter_not_confirm_text_color, R.attr.waiter_num_text_size});
        // The indices follow the attribute array above: 4 is waiter_num_text_size, 0 is
        // waiter_character_text_size and 2 is waiter_divider_color.
        int numTextSize = array.getDimensionPixelSize(4, dimenToPixels(R.dimen.sp_20));
        int characterTextSize = array.getDimensionPixelSize(0, dimenToPixels(R.dimen.sp_18));
        int dividerColor = array.getColor(2, ContextCompat.getColor(context, R.color.widgetDividerLineColor));
        array.recycle();
        // Runs after inflation, so every child already exists to receive a click listener.
        bindKeyListeners();
        setNumTextSize(TypedValue.COMPLEX_UNIT_PX, numTextSize);
        setCharacterTextSize(TypedValue.COMPLEX_UNIT_PX, characterTextSize);
        setDividerColor(dividerColor);
    }

    private int dimenToPixels(@DimenRes int dimenResId) {
        return getContext().getResources().getDimensionPixelOffset(dimenResId);
    }

    private void bindKeyListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            // The loop index is captured for each child, so each listener reports its own grid
            // position when clicked.
            final int index = i;
            View view = getChildAt(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set or replaced after
                    // construction. Clicks made while it is null are dropped.
                    if (onKeyClickListener != null) {
                        onKeyClickListener.onKeyClick(getKeyCodeByIndex(index));
                    }
                }
            });
        }
    }

    private int getKeyCodeByIndex(int childIndex) {
        Logger2.info(TAG, "[method = getKeyCodeByIndex] childIndex = " + childIndex);
        // Positions 0 to 2 give codes 1 to 3, and position 3 gives 12. Positions 4 to 9 give codes
        // 4 to 9. Position 10 gives 11, 11 gives 0, 12 gives 10 and 13 gives 13. For example, a
        // press on the child at position 10 reports KEY_INDEX_11, which getKeyText turns into ".".
        switch (childIndex) {
            case 0:
                return KEY_INDEX_1;
            case 1:
                return KEY_INDEX_2;
            case 2:
                return KEY_INDEX_3;
            case 3:
                return KEY_INDEX_12;
            case 4:
                return KEY_INDEX_4;
            case 5:
                return KEY_INDEX_5;
            case 6:
                return KEY_INDEX_6;
            case 7:
                return KEY_INDEX_7;
            case 8:
                return KEY_INDEX_8;
            case 9:
                return KEY_INDEX_9;
            case 10:
                return KEY_INDEX_11;
            case 11:
                return KEY_INDEX_0;
            case 12:
                return KEY_INDEX_10;
            case 13:
                return KEY_INDEX_13;
            default:
                return KEY_INDEX_14;
        }

    }

    /**
     * Codes 12, 13, 14 and any unknown value give an empty string.
     */
    public String getKeyText(int keyIndex) {
        String keyText = "";
        switch (keyIndex) {
            case KEY_INDEX_0:
                keyText = "0";
                break;
            case KEY_INDEX_1:
                keyText = "1";
                break;
            case KEY_INDEX_2:
                keyText = "2";
                break;
            case KEY_INDEX_3:
                keyText = "3";
                break;
            case KEY_INDEX_4:
                keyText = "4";
                break;
            case KEY_INDEX_5:
                keyText = "5";
                break;
            case KEY_INDEX_6:
                keyText = "6";
                break;
            case KEY_INDEX_7:
                keyText = "7";
                break;
            case KEY_INDEX_8:
                keyText = "8";
                break;
            case KEY_INDEX_9:
                keyText = "9";
                break;
            case KEY_INDEX_10:
                keyText = "00";
                break;
            case KEY_INDEX_11:
                keyText = ".";
                break;
            default:
                keyText = "";
                break;
        }
        return keyText;
    }

    /**
     * 设置数字键盘数字大小
     */
    public void setNumTextSize(int unit, float textSize) {
        // Covers grid positions 0 to 13 but leaves position 13 alone. Children that are not
        // TextViews are skipped. A missing position returns null from getChildAt, which fails the
        // instanceof check.
        final int childCount = 14;
        for (int index = 0; index < childCount; index++) {
            if (index == 13) {
                continue;
            }
            View child = getChildAt(index);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTextSize(unit, textSize);
                // Bold is set together with the size, so after construction every TextView key in
                // the covered positions is bold.
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * 设置确认键字符大小
     */
    public void setCharacterTextSize(int unit, float textSize) {
        confirmTextView.setTextSize(unit, textSize);
        confirmTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 设置确认按钮背景色
     */
    public void setConfirmBackgroundColor(@ColorInt int backgroundColor) {
        confirmTextView.setBackgroundColor(backgroundColor);
    }

    public void setConfirmBackground(@DrawableRes int drawableResId) {
        confirmTextView.setBackgroundResource(drawableResId);
    }

    public void setConfirmText(String text) {
        confirmTextView.setText(text);
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }

    public void setConfirmEnable(boolean enable) {
        confirmTextView.setEnabled(enable);
    }

    public void setDotVisibility(int visibility) {
        // Only VISIBLE shows the key. INVISIBLE and GONE both blank its text and disable it
        // without changing the view's visibility, so it still holds its place in the grid.
        if (visibility == View.VISIBLE) {
            dotView.setText(getKeyText(KEY_INDEX_11));
            dotView.setEnabled(true);
        } else {
            dotView.setText("");
            dotView.setEnabled(false);
        }
    }

    public void setZeroVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            zeroView.setText(getKeyText(KEY_INDEX_0));
            zeroView.setEnabled(true);
        } else {
            zeroView.setText("");
            zeroView.setEnabled(false);
        }
    }

    public void setDoubleZeroVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // As with the dot and zero toggles, the label comes from getKeyText, so it matches the
            // text for this key's code.
            doubleZeroView.setText(getKeyText(KEY_INDEX_10));
            doubleZeroView.setEnabled(true);
        } else {
            doubleZeroView.setText("");
            doubleZeroView.setEnabled(false);
        }
    }

    /**
     * 设置分割线颜色
     */
    public void setDividerColor(@ColorInt int dividerColor) {
        // The divider colour is applied as the whole grid's background, so it shows wherever the
        // children do not cover the grid.
        setBackgroundColor(dividerColor);
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        // Only one listener is held: setting another replaces it, and null makes presses report
        // nothing.
        this.onKeyClickListener = listener;
    }

    public interface OnKeyClickListener {
        void onKeyClick(int keyCode);
    }
}
