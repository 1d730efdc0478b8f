/*
 * Shows twelve key cells in three columns and reports presses as KEY_* codes through one
 * OnKeyClickListener. Touch and hardware keys take separate paths. A click maps the cell's grid
 * position to a code, while onKeyDown maps an Android key code to a code and drops keys the
 * current mode does not allow. The mode decides whether the bottom-left key shows and sends a
 * decimal point or clear. The divider look comes from a rounded divider-colour background showing
 * through the margins and padding between cells; each cell's own background rounds only the outer
 * corner it sits in.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.hid.KeyEventSdk;
import com.sankuai.erp.hid.device.HIDContextHelper;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.Arrays;

/**
 * 数字键盘
 */
public class NumberKeyboard extends GridLayout {

    /**
     * Holds a MODE_* value. It is read by both mapKeyIndex and isValidIndex, so changing it
     * changes both touch and hardware results.
     */
    private int keyboardMode;//键盘模式
    private OnKeyClickListener keyClickListener;
    /**
     * When true, key events the HID SDK reports as hardware input are not turned into key codes
     * here. It defaults to true and can be set from XML or through setShieldHid.
     */
    private boolean shieldHid = true;

    public static final int MODE_NONE = 0;//无自定义
    public static final int MODE_DECIMAL = 1;//自定义（输入小数）
    public static final int MODE_CLEAR = 2;//自定义（清除）

    public static final int KEY_0 = 0;//0
    public static final int KEY_1 = 1;//1
    public static final int KEY_2 = 2;//2
    public static final int KEY_3 = 3;//3
    public static final int KEY_4 = 4;//4
    public static final int KEY_5 = 5;//5
    public static final int KEY_6 = 6;//6
    public static final int KEY_7 = 7;//7
    public static final int KEY_8 = 8;//8
    public static final int KEY_9 = 9;//9
    public static final int KEY_10 = 10;//自定义按键（清空）
    public static final int KEY_11 = 11;//删除
    public static final int KEY_12 = 12;//自定义按键（小数点）

    @IntDef({MODE_NONE, MODE_DECIMAL, MODE_CLEAR})
    public @interface KeyBoardMode {
    }

    /**
     * Each value is a corner index for createCellShape: 0 is top-left, 1 top-right, 2 bottom-right
     * and 3 bottom-left.
     */
    private static final int DEFAULT_CELL_TYPE = 0;
    private static final int DIGIT_CELL_TYPE = 1;
    private static final int FUNCTION_CELL_TYPE = 2;
    private static final int CLEAR_CELL_TYPE = 3;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_number_keyboard, this);
        // readAttributes works on the grid children, so the inflate must come first.
        readAttributes(context, attrs);
        //获取焦点以接收按键事件
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int[] attrArr = new int[]{
                R.attr.widget_delete_icon_height,
                R.attr.widget_delete_icon_width,
                R.attr.widget_divider_color,
                R.attr.widget_divider_width,
                R.attr.widget_mode,
                R.attr.widget_shield_hid,
                R.attr.widget_text_color,
                R.attr.widget_text_size};
        TypedArray attributes = context.obtainStyledAttributes(attrs, attrArr);
        // The indexes passed to the getters are positions in attrArr above, so the array and these
        // calls must change together.
        int mode = attributes.getInt(4, MODE_NONE);//默认无自定义
        int textColor = attributes.getColor(6, ContextCompat.getColor(context, R.color.widgetTitleColor));
        int textSize = attributes.getDimensionPixelSize(7, getDimenPixelOffset(R.dimen.yn28));
        int deleteIconWidth = attributes.getDimensionPixelSize(1, getDimenPixelOffset(R.dimen.xn32));
        int deleteIconHeight = attributes.getDimensionPixelSize(0, getDimenPixelOffset(R.dimen.yn24));
        int dividerWidth = attributes.getDimensionPixelSize(3, getDimenPixelOffset(R.dimen.xn1));
        int dividerColor = attributes.getColor(2, ContextCompat.getColor(context, R.color.widgetDividerLineColor));
        shieldHid = attributes.getBoolean(5, true);
        attributes.recycle();
        // Listeners are bound before setKeyboardMode because setOnClickListener makes a view
        // clickable. The later setClickable call in setKeyboardMode then decides whether the
        // special key can be tapped.
        bindClickListeners();
        setKeyboardMode(mode);
        setCellTextColor(textColor);
        setCellTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setDeleteIconSize(deleteIconWidth, deleteIconHeight);
        setDividerWidth(dividerWidth);
        setDividerColor(dividerColor);
        initCellBackgrounds();
    }

    private void initCellBackgrounds() {
        int keyCounts = 12;
        for (int i = 0; i < keyCounts; i++) {
            ViewCompat.setBackground(getChildAt(i), createCellBackground(i));
        }
    }

    private void bindClickListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each listener captures its own grid position. mapKeyIndex turns it into a code at
            // click time, using the mode current at that moment.
            final int childIndex = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keyClickListener != null) {
                        int mappedKeyId = mapKeyIndex(childIndex);
                        keyClickListener.onKeyClick(mappedKeyId);
                    }
                }
            });
        }
    }

    /**
     * Grid positions 0-8 hold digits 1-9 in row order, 9 is the special key, 10 is zero and 11 is
     * delete. For example, position 4 gives KEY_5, and position 9 gives KEY_10 in MODE_CLEAR and
     * KEY_12 in any other mode.
     */
    private int mapKeyIndex(int originIndex) {
        int mappedId;
        if (originIndex < 9) {
            mappedId = originIndex + 1;//从KEY_1到KEY_9
        } else if (originIndex == 9) {
            mappedId = keyboardMode == MODE_CLEAR ? KEY_10 : KEY_12;//自定义KEY
        } else if (originIndex == 10) {
            mappedId = KEY_0;//KEY_0
        } else {
            mappedId = KEY_11;//删除
        }
        return mappedId;
    }

    public void setKeyboardMode(@KeyBoardMode int mode) {
        keyboardMode = mode;
        // Position 9 must be a TextView. MODE_NONE leaves it blank and unclickable, so it never
        // reports the KEY_12 that mapKeyIndex would give it.
        TextView specialKey = (TextView) getChildAt(9);
        if (keyboardMode == MODE_NONE) {
            specialKey.setText("");
        } else if (keyboardMode == MODE_DECIMAL) {
            specialKey.setText("\uff65");
        } else {
            specialKey.setText(R.string.widget_clear);
        }
        specialKey.setClickable(keyboardMode != MODE_NONE);
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.keyClickListener = listener;
    }

    public void setDividerWidth(int width) {
        for (int i = 0; i < 12; i++) {
            View childView = getChildAt(i);
            GridLayout.LayoutParams lp = (GridLayout.LayoutParams) childView.getLayoutParams();
            // Gaps are margins over the divider-colour background. Every cell except the last
            // column (i % 3 == 2) gets a right margin, and only the first three rows (i < 9) get a
            // bottom margin, while padding of the same width draws the outer border. With width 1,
            // cell 4 gets a right and bottom margin of 1, and cell 11 gets neither.
            lp.rightMargin = i % 3 == 2 ? 0 : width;
            lp.bottomMargin = i / 9 == 0 ? width : 0;
            childView.setLayoutParams(lp);
        }
        setPadding(width, width, width, width);
    }

    public void setDividerColor(@ColorInt int color) {
        ViewCompat.setBackground(this, createDividerBackground(color));
    }

    @NonNull
    private ShapeDrawable createDividerBackground(@ColorInt int color) {
        // Uses the same yn6 radius as the corner cells, so the outer border follows their rounded
        // corners.
        float radius = getResources().getDimension(R.dimen.yn6);
        float[] outerR = new float[8];
        Arrays.fill(outerR, radius);
        ShapeDrawable outShape = new ShapeDrawable();
        outShape.getPaint().setColor(color);
        outShape.setShape(new RoundRectShape(outerR, null, null));
        return outShape;
    }

    public void setCellTextSize(int unit, float textSize) {
        // Positions 0-10 are cast to TextView, and position 11, the delete key, is left out.
        int keyCounts = 11;
        for (int i = 0; i < keyCounts; i++) {
            ((TextView) getChildAt(i)).setTextSize(unit, textSize);
        }
    }

    public void setCellTextColor(@ColorInt int textColor) {
        int keyCounts = 11;
        for (int i = 0; i < keyCounts; i++) {
            ((TextView) getChildAt(i)).setTextColor(textColor);
        }
    }

    public void setDeleteIconSize(int width, int height) {
        ImageView deleteIcon = (ImageView) findViewById(R.id.delete_icon);
        ViewGroup.LayoutParams deleteIconLayoutParams = deleteIcon.getLayoutParams();
        deleteIconLayoutParams.width = width;
        deleteIconLayoutParams.height = height;
        deleteIcon.setLayoutParams(deleteIconLayoutParams);
    }

    private int getDimenPixelOffset(@DimenRes int dimenResId) {
        return getContext().getResources().getDimensionPixelOffset(dimenResId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super gets the first chance, and events claimed by the HID check are skipped. Any other
        // key that maps to a valid code is consumed and returns true, even when no listener is
        // set.
        if (!super.onKeyDown(keyCode, event) && !isHidDeviceEvent(event)) {
            // Hardware keys map straight to KEY_* codes rather than grid positions, so mapKeyIndex
            // is not involved here.
            int index = keyCodeToIndex(keyCode);
            if (isValidIndex(index)) {
                if (keyClickListener != null) {
                    keyClickListener.onKeyClick(index);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Top-row and numpad digits both give their digit value; for example, KEYCODE_NUMPAD_7 minus
     * KEYCODE_NUMPAD_0 gives 7, which is KEY_7. Both delete keys give KEY_11, period and numpad
     * dot give KEY_12, and anything else gives -1.
     */
    private int keyCodeToIndex(int keyCode) {
        int index = -1;//不合法原始index
        if (isDigitKeyCode(keyCode)) {//数字键
            int offset = 0;
            if (isTopRowDigitKeyCode(keyCode)) {//0-9
                index = keyCode - KeyEvent.KEYCODE_0;
            } else {//小键盘 用数字键输出时的0-9
                index = keyCode - KeyEvent.KEYCODE_NUMPAD_0;
            }
            index += offset;
        } else if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            index = KEY_11;
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT || keyCode == KeyEvent.KEYCODE_PERIOD) {
            index = KEY_12;
        }
        return index;
    }

    /**
     * KEY_12 passes only in MODE_DECIMAL and KEY_10 only in MODE_CLEAR, while digits 0-9 and
     * KEY_11 always pass and -1 fails. keyCodeToIndex never produces KEY_10, so clear is reachable
     * only by touch.
     */
    boolean isValidIndex(int index) {
        boolean valid = true;
        if (index == KEY_12) {//自定义（小数点）
            valid = keyboardMode == MODE_DECIMAL;
        } else if (index == KEY_10) {//自定义（清空）
            valid = keyboardMode == MODE_CLEAR;
        } else if (!(index >= 0 && index <= 9 || index == KEY_11)) {//不在[0,9]范围 && 不是删除KeyCode
            valid = false;
        }
        return valid;
    }

    private boolean isDigitKeyCode(int keyCode) {
        return isTopRowDigitKeyCode(keyCode) || isNumpadKeyCode(keyCode);
    }

    private boolean isTopRowDigitKeyCode(int keyCode) {
        return keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
    }

    private boolean isNumpadKeyCode(int keyCode) {
        return keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9;
    }

    private boolean isHidDeviceEvent(KeyEvent event) {
        return shieldHid && KeyEventSdk.isHIDSupportHardwareInput(HIDContextHelper.convertKeyEvent(event));
    }

    public void setShieldHid(boolean shieldHid) {
        this.shieldHid = shieldHid;
    }

    public interface OnKeyClickListener {
        void onKeyClick(int index);
    }

    /**
     * Only the four corner cells get generated shapes: 0 top-left, 2 top-right, 11 bottom-right
     * and 9 bottom-left. All other cells use the selector drawable.
     */
    private Drawable createCellBackground(int childIndex) {
        Drawable drawable;
        switch (childIndex) {
            case 9:
                drawable = createStateBackground(CLEAR_CELL_TYPE);
                break;
            case 11:
                drawable = createStateBackground(FUNCTION_CELL_TYPE);
                break;
            case 2:
                drawable = createStateBackground(DIGIT_CELL_TYPE);
                break;
            case 0:
                drawable = createStateBackground(DEFAULT_CELL_TYPE);
                break;
            default:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.widget_num_keyboard_selector);
                break;
        }
        return drawable;
    }

    private StateListDrawable createStateBackground(int cellType) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        ShapeDrawable normalDrawable = createCellShape(cellType, false);
        ShapeDrawable pressedDrawable = createCellShape(cellType, true);
        // The pressed entry is added first because a StateListDrawable uses the first entry whose
        // states match.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(StateSet.NOTHING, normalDrawable);
        return stateListDrawable;
    }

    private ShapeDrawable createCellShape(int cellType, boolean isSelected) {
        ShapeDrawable cellDrawable = new ShapeDrawable();
        // isSelected actually picks the pressed-state colour.
        cellDrawable.getPaint().setColor(isSelected
                ? ResourceUtils.getColor(R.color.widgetSubBackgroundColor)
                : ResourceUtils.getColor(R.color.widgetBaseWhite));

        float radius = getContext().getResources().getDimension(R.dimen.yn6);

        // 只给对应的一个角设置圆角
        float[] outerR = new float[8];
        // Only the x and y radii of one corner are set, at pair cellType. For example, cellType 2
        // fills entries 4 and 5, the bottom-right corner, and every other corner stays square.
        outerR[cellType * 2 + 1] = radius;
        outerR[cellType * 2] = radius;
        cellDrawable.setShape(new RoundRectShape(outerR, null, null));
        return cellDrawable;
    }
}
