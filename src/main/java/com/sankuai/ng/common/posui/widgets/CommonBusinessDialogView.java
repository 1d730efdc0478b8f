/*
 * Builds a reusable dialog body: the constructor inflates one layout into this vertical container
 * and caches the title header, title, message, content, top, bottom-remind and button views, which
 * callers then fill through setters. Most setters check whether their cached view was found and,
 * if it was not, only log a warning naming the view. Button setters also drive the shared bottom
 * row: positive, negative, text and remind setters make it visible, while the single full-width
 * button hides it, so the last such call decides the row's visibility. Touches outside any
 * EditText in the content area are reported to an optional listener.
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ViewUtils2;

import java.util.List;

/**
 * 功能描述： 弹窗基类, 抽离了一些弹窗共用部分的方法
 */
public class CommonBusinessDialogView extends MaxLinearLayout {


    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 正文
     */
    private ViewGroup contentContainer;

    /**
     * 正向按钮
     */
    private TextView positiveButton;

    /**
     * 反向按钮
     */
    private TextView negativeButton;

    /**
     * 不再提醒按钮
     */
    private TextView noTipButton;

    /**
     * 唯一全屏按钮
     */
    private TextView singleButton;
    private ImageView closeButton;
    private TextView messageView;
    private ViewGroup bottomRemindContainer;
    private ImageView leftTopCornerView;
    private ViewGroup topContainer;
    private View bottomContainer;
    private View titleHeader;
    private OutsideTouchListener touchListener;
    private final String tag = "CommonBusinessDialogView";
    /**
     * Reused buffer for getLocationOnScreen on every intercepted touch, so no array is allocated
     * per event; it is overwritten for each EditText checked.
     */
    private int[] location = new int[2];
    /**
     * Reused rectangle holding the screen bounds of the EditText currently being tested in
     * isTouchInsideEditText.
     */
    private Rect touchRect = new Rect();
    /**
     * Left margin shared by the title, content and bottom row. It is also restored on the title
     * when the left-top corner icon is hidden. initViews sets it from a dimension, and setMargins
     * replaces it.
     */
    private int leftMargin = 0;
    /**
     * Right margin shared by the content and bottom row. The close button uses it minus its own
     * right padding. It starts equal to leftMargin.
     */
    private int rightMargin = 0;
    /**
     * Context captured in initViews. The string-resource overloads and the layout inflation in
     * content, remind and top setters use it.
     */
    private Context context;
    /**
     * Left margin given to the title while the left-top corner icon is visible. It is 0 by
     * default, so the title sits right after the icon.
     */
    private int titleBackMargin = 0;

    /**
     * All three constructors call initViews right after super, so every cached view is looked up
     * before any setter can run.
     */
    public CommonBusinessDialogView(Context context) {
        super(context);
        this.initViews(context);
    }

    public CommonBusinessDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public CommonBusinessDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * 子类覆写这个方法来决定是否显示键盘
     */
    protected boolean isKeyboardSupported() {
        return false;
    }

    /**
     * 是否自动隐藏底部按钮
     *
     * @return 是否自动隐藏底部按钮
     */
    protected boolean isBottomAutoHidden() {
        return false;
    }

    /**
     * 供子类覆写的开关，默认关闭
     */
    protected boolean isCustomBehaviorEnabled() {
        return false;
    }

    /**
     * Unlike the other setters, this one does nothing at all when the button is missing: no
     * warning is logged.
     */
    public void setBtnNoTipVisible(boolean visible) {
        if (noTipButton != null) {
            noTipButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 获取标题view
     *
     * @return 标题view
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * setTitle
     *
     * @param title 标题
     */
    public void setTitle(CharSequence title) {
        // A missing title view is only logged, so calling this before the layout exists silently
        // drops the title.
        if (titleView == null) {
            warnUninitialized("tvTitle");
        } else {
            titleView.setText(title);
        }
    }

    /**
     * 设置标题最大行数
     */
    public void setTitleMaxLine(int maxLine) {
        if (titleView == null) {
            warnUninitialized("tvTitle");
        } else {
            titleView.setMaxLines(maxLine);
        }
    }

    /**
     * setTitle
     *
     * @param title 标题
     */
    @Deprecated
    public void setTitle(String title) {
        // For a String argument Java picks this overload over the CharSequence one, because String
        // is the more specific type; both set the same text.
        if (titleView == null) {
            warnUninitialized("tvTitle");
        } else {
            titleView.setText(title);
        }
    }

    /**
     * setTitle
     *
     * @param resId 标题
     */
    public void setTitle(@StringRes int resId) {
        // context.getString returns a String, so this resource overload ends up in the deprecated
        // String overload above.
        setTitle(context.getString(resId));
    }

    /**
     * setMessage
     *
     * @param message 提示文案
     */
    public void setMessage(String message) {
        if (messageView == null) {
            warnUninitialized("tvMessage");
        } else {
            // Empty or null text hides the message entirely so no blank line takes space. In that
            // case the previous text is left in the view but not shown.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(GONE);
            } else {
                messageView.setVisibility(VISIBLE);
                messageView.setText(message);
            }
        }
    }

    /**
     * setMessage
     *
     * @param resId 提示文案
     */
    public void setMessage(@StringRes int resId) {
        setMessage(context.getString(resId));
    }

    private void warnUninitialized(String whichView) {
        // Logs an error through Logger2 instead of throwing, so every guarded setter turns into a
        // no-op when its view was not found in the inflated layout.
        Logger2.e(tag, whichView + " 未初始化，必须在 onCreateView() 的 super.onCreateView() 执行完以及之后的声明周期调用");
    }

    /**
     * setBottomVisible
     *
     * @param visible
     */
    public void setBottomVisible(boolean visible) {
        // Many setters call this to show the bottom button row. It has no guard, so it relies on
        // initViews having found the bottom container.
        bottomContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 是否显示标题
     */
    public void setTitleHeaderVisible(boolean visible) {
        // Relies on initViews having found the title header; there is no warning path here.
        titleHeader.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * setContentViewPadding
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setContentViewPadding(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        if (contentContainer == null) {
            warnUninitialized("content");
        } else {
            contentContainer.setPadding(left, top, right, bottom);
        }
    }

    /**
     * setCloseButtonVisible
     *
     * @param visible
     */
    public void setCloseButtonVisible(boolean visible) {
        if (closeButton == null) {
            warnUninitialized("ivClose");
        } else {
            closeButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * setOnCloseClickListener
     *
     * @param listener
     */
    public void setOnCloseClickListener(OnClickListener listener) {
        if (closeButton == null) {
            warnUninitialized("ivClose");
        } else {
            closeButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置唯一全屏按钮
     *
     * @param text     text
     * @param listener listener
     */
    public void setSingleButton(String text, OnClickListener listener) {
        // Fills in the default positive text colour and a bottom-round-cornered background,
        // matching a button that spans the whole bottom edge.
        setSingleButton(text, listener, ContextCompat.getColorStateList(getContext(), R.color.posui_dailog_positive_btn_color), ContextCompat.getDrawable(getContext(), R.drawable.widget_positive_normal_btn_shape_bg_bottom_round_corner));
    }

    /***
     * @param enable
     * 设置唯一按钮是否可用
     */
    public void setSingleBtnEnable(boolean enable) {
        if (singleButton == null) {
            warnUninitialized("btnSingleFull");
        } else {
            singleButton.setEnabled(enable);
        }
    }

    /***
     * @param visible
     * 设置唯一按钮是否可见
     */
    public void setSingleBtnVisible(boolean visible) {
        if (singleButton == null) {
            warnUninitialized("btnSingleFull");
        } else {
            singleButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置唯一全屏按钮
     *
     * @param text            text
     * @param listener        listener
     * @param textColorList   文字色
     * @param backgroundColor 按钮背景色
     */
    public void setSingleButton(String text, OnClickListener listener, ColorStateList textColorList, Drawable backgroundColor) {

        if (singleButton == null) {
            warnUninitialized("btnSingleFull");
        } else {
            // The colour and background are applied before the text and visibility. A null
            // ColorStateList or Drawable passed here goes straight to the view calls.
            singleButton.setTextColor(textColorList);

            ViewCompat.setBackground(singleButton, backgroundColor);

            singleButton.setText(text);
            singleButton.setVisibility(VISIBLE);

            ViewUtils2.setOnClickListener(singleButton, listener);
            // Hides the normal bottom button row so only the single full button shows. A later
            // positive, negative or remind setter shows the row again.
            bottomContainer.setVisibility(GONE);
        }
    }

    /**
     * 设置唯一全屏按钮
     *
     * @param resId    resId
     * @param listener listener
     */
    public void setSingleButton(@StringRes int resId, OnClickListener listener) {
        setSingleButton(context.getString(resId), listener);
    }

    /**
     * 设置唯一按钮的文字
     *
     * @param title title
     */
    public void setSingleButtonText(@StringRes int title) {
        setSingleButtonText(context.getString(title));
    }

    public void setSingleButtonText(String title) {
        if (singleButton == null) {
            warnUninitialized("btnSingleFull");
        } else {
            singleButton.setText(title);
        }
    }

    /**
     * 设置唯一按钮的点击事件
     *
     * @param listener listener
     */
    public void setSingleButtonListener(OnClickListener listener) {
        if (singleButton == null) {
            warnUninitialized("btnSingleFull");
        } else {
            ViewUtils2.setOnClickListener(singleButton, listener);
        }
    }

    /**
     * setPositiveButton
     */
    public void setPositiveButton(String title, OnClickListener listener) {
        // Uses the default positive colour and selector background, resolved through the
        // resource-id overload below.
        setPositiveButton(title, listener, R.color.posui_dailog_positive_btn_color, R.drawable.widget_positive_btn_selector_bg);
    }

    /**
     * setPositiveButton
     */
    public void setPositiveButton(String title, OnClickListener listener, @ColorRes int textColorId, @DrawableRes int backgroundColorId) {
        // Resolves the colour and drawable ids against getContext() and delegates to the overload
        // that does the actual work.
        setPositiveButton(title, listener, ContextCompat.getColorStateList(getContext(), textColorId), ContextCompat.getDrawable(getContext(), backgroundColorId));
    }

    /**
     * setPositiveButton
     */
    public void setPositiveButton(@StringRes int title, OnClickListener listener, @ColorRes int textColorId, @DrawableRes int backgroundColorId) {
        // Resolves the string with the stored context and then goes through the colour-id
        // overload. Both contexts are the one passed to the constructor.
        setPositiveButton(context.getString(title), listener, textColorId, backgroundColorId);
    }

    /**
     * setPositiveButton
     *
     * @param text            text
     * @param listener        listener
     * @param textColorList   文字色
     * @param backgroundColor 按钮背景色
     */
    public void setPositiveButton(String text, OnClickListener listener, ColorStateList textColorList, Drawable backgroundColor) {
        if (positiveButton == null) {
            warnUninitialized("btnPositive");
        } else {
            positiveButton.setText(text);
            positiveButton.setVisibility(VISIBLE);

            ViewUtils2.setOnClickListener(positiveButton, listener);

            positiveButton.setTextColor(textColorList);

            ViewCompat.setBackground(positiveButton, backgroundColor);

            // Setting the positive button always makes the bottom row visible, even if
            // setSingleButton had hidden it earlier.
            bottomContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * setPositiveButton
     */
    public void setPositiveButton(@StringRes int title, OnClickListener listener) {
        setPositiveButton(context.getString(title), listener);
    }

    /**
     * 设置按钮文本
     *
     * @param resId
     */
    public void setPositiveText(@StringRes int resId) {
        // Reads the string through getResources() rather than the stored context; the text itself
        // is the same.
        setPositiveText(getResources().getString(resId));
    }

    /**
     * getPositiveButton
     *
     * @return
     */
    public TextView getPositiveButton() {
        return positiveButton;
    }

    /**
     * setPositiveText
     *
     * @param text
     */
    public void setPositiveText(String text) {
        if (positiveButton == null) {
            warnUninitialized("btnPositive");
        } else {
            positiveButton.setText(text);
            // Changing only the text still forces the bottom row visible.
            setBottomVisible(true);
        }
    }

    /**
     * setPositiveListener
     *
     * @param listener
     */
    public void setPositiveListener(OnClickListener listener) {
        if (positiveButton == null) {
            warnUninitialized("btnPositive");
        } else {
            ViewUtils2.setOnClickListener(positiveButton, listener);
        }
    }

    /**
     * 设置positive 按钮是否visible
     */
    public void setPositiveButtonVisible(boolean visible) {
        if (positiveButton == null) {
            warnUninitialized("btnPositive");
        } else {
            // The row is only ever shown here, never hidden. Hiding the last visible button leaves
            // an empty row until setBottomVisible(false) is called.
            if (visible) {
                setBottomVisible(visible);
            }
            positiveButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置positive 按钮是否可用
     */
    public void setPositiveButtonEnable(boolean enable) {
        if (positiveButton == null) {
            warnUninitialized("btnPositive");
        } else {
            positiveButton.setEnabled(enable);
        }
    }

    /**
     * setNegativeButton
     *
     * @param resId    resId
     * @param listener listener
     */
    public void setNegativeButton(@StringRes int resId, OnClickListener listener) {
        setNegativeButton(context.getString(resId), listener);
    }

    /**
     * setNegativeButton
     *
     * @param text     text
     * @param listener listener
     */
    public void setNegativeButton(String text, OnClickListener listener) {
        // Uses the default negative colour and background, resolved through the resource-id
        // overload.
        setNegativeButton(text, listener, R.color.posui_dailog_negative_btn_color, R.drawable.widget_negative_normal_btn_shape_bg);
    }

    /**
     * setNegativeButton
     *
     * @param text            text
     * @param listener        listener
     * @param textColorId     文字色
     * @param backgroundColor 按钮背景色
     */
    public void setNegativeButton(String text, OnClickListener listener, @ColorRes int textColorId, @DrawableRes int backgroundColor) {
        setNegativeButton(text, listener, ContextCompat.getColorStateList(getContext(), textColorId), ContextCompat.getDrawable(getContext(), backgroundColor));
    }

    /**
     * setNegativeButton
     *
     * @param resId            resId
     * @param listener        listener
     * @param textColorId     文字色
     * @param backgroundColorId 按钮背景色
     */
    public void setNegativeButton(@StringRes int resId, OnClickListener listener, @ColorRes int textColorId, @DrawableRes int backgroundColorId) {
        setNegativeButton(context.getString(resId), listener, textColorId, backgroundColorId);
    }


    /**
     * setNegativeButton
     *
     * @param text            text
     * @param listener        listener
     * @param textColorList   文字色
     * @param backgroundColor 按钮背景色
     */
    public void setNegativeButton(String text, OnClickListener listener, ColorStateList textColorList, Drawable backgroundColor) {
        if (negativeButton == null) {
            warnUninitialized("btnNegative");
        } else {
            negativeButton.setText(text);
            negativeButton.setVisibility(VISIBLE);
            ViewUtils2.setOnClickListener(negativeButton, listener);

            negativeButton.setTextColor(textColorList);

            ViewCompat.setBackground(negativeButton, backgroundColor);
            // As with the positive button, configuring the negative button forces the bottom row
            // visible.
            setBottomVisible(true);
        }
    }

    /**
     * 设置negative 按钮是否visible
     */
    public void setNegativeButtonVisible(boolean visible) {
        if (negativeButton == null) {
            warnUninitialized("btnNegative");
        } else {
            if (visible) {
                setBottomVisible(visible);
            }
            negativeButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置negative 按钮是否可用
     */
    public void setNegativeButtonEnable(boolean enable) {
        // Relies on initViews having found the negative button; there is no warning path here.
        negativeButton.setEnabled(enable);
    }

    /**
     * 设置按钮文本
     *
     * @param resId
     */
    public void setNegativeText(@StringRes int resId) {
        setNegativeText(getResources().getString(resId));
    }

    /**
     * 设置按钮文本
     *
     * @param text
     */
    public void setNegativeText(String text) {
        if (negativeButton == null) {
            warnUninitialized("btnNegative");
        } else {
            negativeButton.setText(text);
            // Changing only the text still forces the bottom row visible.
            setBottomVisible(true);
        }
    }

    /**
     * 设置按钮点击事件
     *
     * @param listener
     */
    public void setNegativeListener(OnClickListener listener) {
        if (negativeButton == null) {
            warnUninitialized("btnNegative");
        } else {
            ViewUtils2.setOnClickListener(negativeButton, listener);
        }
    }

    /**
     * 设置不提示按钮点击事件
     *
     * @param listener
     */
    public void setNoTipListener(OnClickListener listener) {
        if (noTipButton == null) {
            warnUninitialized("btnNoTip");
        } else {
            ViewUtils2.setOnClickListener(noTipButton, listener);
        }
    }

    /**
     * 获取negative button
     *
     * @return
     */
    public TextView getNegativeButton() {
        return negativeButton;
    }

    /**
     * setLeftTopCornerButton
     *
     * @param resId
     * @param listener
     */
    public void setLeftTopCornerButton(@DrawableRes int resId, OnClickListener listener) {
        if (leftTopCornerView == null) {
            warnUninitialized("ivLeftTopCorner");
        } else if (resId != 0) {
            leftTopCornerView.setImageResource(resId);
            ViewUtils2.setOnClickListener(leftTopCornerView, listener);
            // Showing the icon also switches the title's left margin to titleBackMargin, as done
            // in setLeftTopCornerButtonVisible.
            setLeftTopCornerButtonVisible(true);
        }
    }

    /**
     * setIvLeftTopCornerButtonListener
     *
     * @param listener
     */
    public void setIvLeftTopCornerButtonListener(OnClickListener listener) {
        if (leftTopCornerView == null) {
            warnUninitialized("ivLeftTopCorner");
        } else {
            ViewUtils2.setOnClickListener(leftTopCornerView, listener);
        }
    }

    /**
     * setLeftTopCornerButtonVisible
     *
     * @param visible
     */
    public void setLeftTopCornerButtonVisible(boolean visible) {
        if (leftTopCornerView == null) {
            warnUninitialized("ivLeftTopCorner");
        } else {
            leftTopCornerView.setVisibility(visible ? VISIBLE : GONE);
            // The cast requires the title's parent in the inflated layout to be a LinearLayout.
            // Example: with leftMargin 30 and titleBackMargin 0, showing the icon moves the title
            // from 30px to 0px, and hiding it moves the title back to 30px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            if (visible) {
                layoutParams.leftMargin = titleBackMargin;
                titleView.setLayoutParams(layoutParams);
            } else {
                layoutParams.leftMargin = leftMargin;
                titleView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * setBottomRemindView
     *
     * @param view
     */
    public void setBottomRemindView(@NonNull View view) {
        if (bottomRemindContainer == null) {
            warnUninitialized("vgRemind");
        } else {
            setBottomVisible(true);
            bottomRemindContainer.setVisibility(VISIBLE);
            // Only one remind view is kept: each call clears the container, so calling again
            // replaces the earlier view instead of stacking it.
            bottomRemindContainer.removeAllViews();
            bottomRemindContainer.addView(view);
        }
    }

    /**
     * setBottomRemindView
     *
     * @param resId
     */
    public void setBottomRemindView(@LayoutRes int resId) {
        if (bottomRemindContainer == null) {
            warnUninitialized("vgRemind");
        } else {
            setBottomVisible(true);
            bottomRemindContainer.setVisibility(VISIBLE);
            bottomRemindContainer.removeAllViews();
            // With attachToRoot true the inflated views are added directly to the remind
            // container; the return value is not needed.
            LayoutInflater.from(context).inflate(resId, bottomRemindContainer, true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 当点击的位置不在EditText区域时
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // Raw coordinates are screen-based, which matches the getLocationOnScreen bounds built in
        // isTouchInsideEditText.
        if (!isTouchInsideEditText(rawX, rawY)) {
            //点击当前窗口
            if (touchListener != null) {
                // This can fire for several events of one gesture, such as down, move and up, not
                // just the first one.
                touchListener.onOutsideTouch(ev);
            }
        }
        // Interception is always left to the superclass, so the listener only observes touches and
        // never steals them from children.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 检查用户触摸事件是否位于EditText上
     *
     * @param xOnScreen
     * @param yOnScreen
     * @return
     */
    private boolean isTouchInsideEditText(int xOnScreen, int yOnScreen) {
        if (contentContainer == null) {
            return false;
        }
        // Only EditText instances among the content's touchable descendants are tested. Touches on
        // any other view count as outside.
        List<View> outsideFocuses = contentContainer.getTouchables();
        for (View v : outsideFocuses) {
            if (v instanceof EditText) {
                v.getLocationOnScreen(location);
                touchRect.left = location[0];
                touchRect.top = location[1];
                touchRect.right = location[0] + v.getWidth();
                touchRect.bottom = location[1] + v.getHeight();
                // Rect.contains excludes the right and bottom edges. Example: an EditText at
                // (100,200) sized 300x80 gives the rectangle 100,200 to 400,280, so a touch at
                // (400,250) counts as outside.
                if (touchRect.contains(xOnScreen, yOnScreen)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置触摸editText事件外部控制接口
     */
    public interface OutsideTouchListener {
        /**
         * onOutsideTouch
         *
         * @param ev
         */
        void onOutsideTouch(MotionEvent ev);
    }

    /**
     * Replaces any earlier listener; passing null stops the outside-touch notifications.
     */
    public void setTocuEditTextViewEvent(OutsideTouchListener listener) {
        touchListener = listener;
    }

    /**
     * setShowKeyboardWhenOpenDialog
     *
     * @param notShow
     */
    public void setShowKeyboardWhenOpenDialog(boolean notShow) {
        //默认dialog打开时，第一个亮色的控件会获取焦点，如果想要所有空间都不获取焦点，则需要设置控件焦点为不可以获取
        contentContainer.setFocusable(!notShow);
        // The parameter is inverted: passing true makes the content container unfocusable, in both
        // normal and touch mode.
        contentContainer.setFocusableInTouchMode(!notShow);
    }

    /**
     * setSuggestWidthAndHeight
     *
     * @param width
     * @param height
     */
    public void setSuggestWidthAndHeight(int width, int height) {
        // getLayoutParams is non-null here because initViews already set this view's own params.
        // Example: (600, WRAP_CONTENT) sets the width to 600 and leaves the height as it was,
        // while a width of MATCH_PARENT is applied as given.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (height != LayoutParams.WRAP_CONTENT && height != LayoutParams.MATCH_PARENT) layoutParams.height = height;
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    /**
     * setContentView
     *
     * @param contentView
     */
    public void setContentView(View contentView) {
        // Replaces any earlier content. Unlike the resource overload below, it has no warning path
        // when the container is missing.
        contentContainer.removeAllViews();
        contentContainer.addView(contentView);
    }

    /**
     * setContentView
     *
     * @param resId
     */
    public void setContentView(int resId) {
        if (contentContainer == null) {
            warnUninitialized("content");
        } else {
            contentContainer.removeAllViews();
            // Inflating with attachToRoot true adds the layout's views straight into the content
            // container after it has been cleared.
            LayoutInflater.from(context).inflate(resId, contentContainer, true);
        }
    }

    /**
     * Returns the container itself, so callers can add or find views in it directly.
     */
    public ViewGroup getContentView() {
        return contentContainer;
    }

    /**
     * Returns the bottom remind container that setBottomRemindView fills.
     */
    public ViewGroup getSelfBottomContainer() {
        return bottomRemindContainer;
    }

    /**
     * 设置左上角按钮的尺寸和内边距
     *
     * @param width
     * @param height
     * @param leftPx
     * @param topPx
     * @param rightPx
     * @param bottomPx
     */
    public void setLeftTopCornerSize(int width, int height, int leftPx, int topPx, int rightPx, int bottomPx) {
        // The cast requires the corner icon's parent to be a LinearLayout. Width and height are
        // set as given, so WRAP_CONTENT or MATCH_PARENT are also accepted.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftTopCornerView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        leftTopCornerView.setLayoutParams(layoutParams);
        leftTopCornerView.setPadding(leftPx, topPx, rightPx, bottomPx);
    }

    public void setMargins(@Px int leftMargin, @Px int rightMargin) {
        // Both values are stored first, so a later call to setLeftTopCornerButtonVisible(false)
        // restores the title to the new leftMargin.
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        titleView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
        // The close icon's own right padding is subtracted so its visible edge lines up with the
        // content. Example: rightMargin 30 and paddingRight 10 give a layout margin of 20; the
        // result can be negative if the padding is larger.
        layoutParams2.rightMargin = rightMargin - closeButton.getPaddingRight();
        closeButton.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutParams3.leftMargin = leftMargin;
        layoutParams3.rightMargin = rightMargin;
        contentContainer.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) bottomContainer.getLayoutParams();
        layoutParams4.leftMargin = leftMargin;
        layoutParams4.rightMargin = rightMargin;
        bottomContainer.setLayoutParams(layoutParams4);
    }

    public void setTitleBackMargin(int titleBackMargin) {
        // The new margin is applied to the title at once, whether or not the corner icon is
        // visible. Hiding the icon later switches the title back to leftMargin.
        this.titleBackMargin = titleBackMargin;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.leftMargin = this.titleBackMargin;
        titleView.setLayoutParams(layoutParams);
    }

    public void setTitleColorAndSize(int titleColor, int textSize) {
        titleView.setTextColor(titleColor);
        // The size is in raw pixels, not sp, so a value of 24 means 24px regardless of the user's
        // font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        // Because attachToRoot is true, inflate returns this view itself. The next line therefore
        // sets this container's own layout params to wrap both dimensions.
        View rootView = LayoutInflater.from(context).inflate(R.layout.posui_dialog_base_fragment, this, true);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The context is stored only after inflation, so every setter that needs it works once
        // construction has finished.
        this.context = context;
        // Any id missing from the layout leaves its field null, which later turns the matching
        // setters into logged no-ops.
        titleHeader = rootView.findViewById(R.id.cl_title_header);
        titleView = rootView.findViewById(R.id.tv_title);
        contentContainer = rootView.findViewById(R.id.content);
        positiveButton = rootView.findViewById(R.id.btn_positive);
        negativeButton = rootView.findViewById(R.id.btn_negative);
        closeButton = rootView.findViewById(R.id.iv_close);
        messageView = rootView.findViewById(R.id.tv_message);
        bottomRemindContainer = rootView.findViewById(R.id.fl_bottom_remind);
        leftTopCornerView = rootView.findViewById(R.id.iv_left_top_corner);
        bottomContainer = rootView.findViewById(R.id.ll_bottom_container);
        singleButton = rootView.findViewById(R.id.btn_single_full);
        noTipButton = rootView.findViewById(R.id.btn_no_tip);
        topContainer = rootView.findViewById(R.id.top_container);

        // 设置背景
        ViewCompat.setBackground(this,
                ContextCompat.getDrawable(context, R.drawable.posui_circle_corner_white_bg));
        //默认边距，titleView左边距，关闭按钮右边的边距和container左右边距一致
        leftMargin = (int) this.getResources().getDimension(R.dimen.xn30);
        rightMargin = (leftMargin);
        titleBackMargin = 0;

    }

    /**
     * Clicks the single full button if it can be clicked, and otherwise falls back to the positive
     * button. Example: when the single button is GONE, isShown is false, so an enabled, visible
     * positive button is clicked instead.
     */
    public void performDefaultClick() {
        if (!performClickIfEnabled(singleButton)) {
            performClickIfEnabled(positiveButton);
        }
    }

    private boolean performClickIfEnabled(View view) {
        boolean hasClicked = false;
        // All four checks must pass. isShown also requires every ancestor to be visible and the
        // view to be attached to a window.
        if (view != null && view.isShown() && view.isClickable() && view.isEnabled()) {
            view.performClick();
            hasClicked = true;
        }
        return hasClicked;
    }

    public void addTopView(@NonNull View view) {
        if (topContainer == null) {
            warnUninitialized("vgTopContainer");
        } else {
            // Views are appended, so repeated calls stack inside the top container.
            topContainer.addView(view);
        }
    }

    public void addTopLayout(@LayoutRes int resId) {
        if (topContainer == null) {
            warnUninitialized("vgTopContainer");
        } else {
            // Each call inflates a fresh copy and appends it to the top container.
            LayoutInflater.from(context).inflate(resId, topContainer, true);
        }
    }

    public void removeTopView(@NonNull View view) {
        if (topContainer == null) {
            warnUninitialized("vgTopContainer");
        } else {
            // If the view is not a child of the top container, nothing changes.
            topContainer.removeView(view);
        }
    }

}
