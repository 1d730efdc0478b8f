/*
 * Builds a horizontal title bar from a fixed inflated layout that holds a left icon, a left title,
 * a placeholder space and a privacy eye icon. Callers can then append a middle section and a right
 * section as extra children. Every append goes through addView at the end of the bar, so the order
 * of calls sets the left-to-right order. Builder collects settings, and build() creates the bar
 * and runs apply(). apply() checks for conflicting options, calls the public setters in a fixed
 * order, and finally chooses placeholder visibility from which sections were given.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ScreenUtils;

/**
 * 标题栏
 */
public final class NgTitlebar extends LinearLayout {
    /**
     * Holds the last value passed to setPrivacyEyeStatus and is only reported back by the getter.
     * The bar never flips it itself, so a caller must toggle it, for example from the listener set
     * through setOnClickListnerToPrivacyEye.
     */
    private boolean privacyEyeStatus;

    /**
     * 左边图标
     */
    private final ImageView leftIconView;
    /**
     * 左边标题
     */
    private final TextView leftTitleView;
    /**
     * 空白占位view
     */
    private final Space middleSpace;

    /**
     * Holds the result of inflate with this bar as root, which LayoutInflater returns as the root
     * itself. Lookups through it therefore search the bar's own children.
     */
    private final View contentView;

    private final ImageView privacyEyeView;

    public NgTitlebar(Context context) {
        this(context, null);
    }


    public NgTitlebar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // A null attribute set means the bar was created in code, as Builder.build does. Such a
        // bar gets screen-width layout params and a height from the yn60 dimension, while bars
        // declared in XML keep their XML size.
        if (attrs == null) {
            int w = ScreenUtils.getScreenWidth(getContext());
            int h = (int) getResources().getDimension(R.dimen.yn60);
            setLayoutParams(new LayoutParams(w, h));
        }
        // This is only a default, so a background already supplied by XML or a style is kept.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.widgetPageTitleBgColor));
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_title_layout, this);
        leftIconView = contentView.findViewById(R.id.widget_title_ivIcon);
        leftTitleView = contentView.findViewById(R.id.widget_title_tvleft);
        // privacyEyeView and middleSpace are later used without null checks, so the inflated
        // layout must contain these ids.
        middleSpace = contentView.findViewById(R.id.widget_titlebar_hold_middlespace);
        privacyEyeView = contentView.findViewById(R.id.widget_privacy_eye);
    }

    public void setOnClickListnerToPrivacyEye(OnClickListener listener) {
        privacyEyeView.setOnClickListener(listener);
    }

    /**
     * 用于设置标题
     */
    public void setTitle(String title) {
        // Null or empty titles are ignored, so this method cannot clear the text; hide the view
        // with setTitleViewVisibility instead.
        if (leftTitleView != null && !TextUtils.isEmpty(title)) {
            leftTitleView.setText(title);
        }
    }

    public boolean getPrivacyEyeStatus() {
        return privacyEyeStatus;
    }

    public void setPrivacyEyeStatus(boolean on) {
        this.privacyEyeStatus = on;
        // Every call makes the eye visible again, even after setPrivacyEyeGone, and then picks the
        // open or closed drawable from the flag.
        contentView.findViewById(R.id.widget_privacy_eye).setVisibility(View.VISIBLE);
        if (on) {
            contentView.findViewById(R.id.widget_privacy_eye).setBackground(getResources().getDrawable(R.drawable.widget_ic_privacy_open));
        } else {
            contentView.findViewById(R.id.widget_privacy_eye).setBackground(getResources().getDrawable(R.drawable.widget_ic_privacy_close));
        }
    }

    public void setPrivacyEyeGone() {
        contentView.findViewById(R.id.widget_privacy_eye).setVisibility(GONE);
    }

    /**
     * 用于给标题设置paddings
     *
     * @param paddingStartRes 用传人dp值的资源ID(R.ID.xxx)
     * @param paddingEndRes   用传人dp值的资源ID(R.ID.xxx)
     */
    public void setTitleLayoutPadding(@DimenRes int paddingStartRes, @DimenRes int paddingEndRes) {
        // Zero for both ids is the Builder default for "not set" and leaves the padding
        // untouched. When only one id is non-zero, both are still resolved, so both must then be
        // real dimension resources. The new padding replaces the whole bar's padding and sets top
        // and bottom to 0.
        if (paddingStartRes == 0 && paddingEndRes == 0) {
            //do nothing
        } else {
            setPadding((int) getResources().getDimension(paddingStartRes),
                    0,
                    (int) getResources().getDimension(paddingEndRes),
                    0);
        }
    }


    /**
     * 用于设置标题栏左边的返回图标
     *
     * @param iconRes 图标资源
     */
    public void setIcon(@DrawableRes int iconRes) {
        // Resource id 0 is the Builder default for "no icon" and is skipped.
        if (leftIconView != null && iconRes != 0) {
            if (leftIconView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) leftIconView.getLayoutParams();
                // The menu selector gets the wider xn100 slot and any other icon gets xn75. The
                // width only changes when the icon's params are LinearLayout params.
                linearParams.width = iconRes == R.drawable.widget_ic_topbar_menu_selector ?
                        getContext().getResources().getDimensionPixelSize(R.dimen.xn100) :
                        getContext().getResources().getDimensionPixelSize(R.dimen.xn75);
                leftIconView.setLayoutParams(linearParams);
            }
            leftIconView.setImageResource(iconRes);
        }
    }


    /**
     * 用于设置返回Icon的Click事件
     *
     * @param listener Click Listner
     */
    public void setLeftIconClickListener(OnClickListener listener) {
        if (leftIconView != null && listener != null) {
            // The work is posted so the hit rect is read after layout, since an unlaid view
            // reports an all-zero rectangle. The rect is grown by xn60 to the right and yn25 up
            // and down, then installed as a TouchDelegate on the icon's parent, replacing any
            // delegate that parent had. A null listener is ignored, so this cannot remove a
            // listener.
            leftIconView.post(new Runnable() {
                @Override
                public void run() {
                    //扩大左侧图标的点击区域
                    Rect bounds = new Rect();
                    leftIconView.getHitRect(bounds);
                    bounds.right += getResources().getDimensionPixelSize(R.dimen.xn60);
                    bounds.top -= getResources().getDimensionPixelSize(R.dimen.yn25);
                    bounds.bottom += getResources().getDimensionPixelSize(R.dimen.yn25);
                    TouchDelegate touchDelegate = new TouchDelegate(bounds, leftIconView);
                    if (leftIconView.getParent() instanceof View) {
                        ((View) leftIconView.getParent()).setTouchDelegate(touchDelegate);
                    }
                }
            });
            leftIconView.setOnClickListener(listener);
        }
    }

    /**
     * 用于设置中间自定义区域的布局资源文件,若不设置的话，默认为空白占空白占位
     *
     * @param middleLayoutResId 布局资源Id
     */
    public void setMiddleLayout(@LayoutRes int middleLayoutResId) {
        // -1 is the "not set" marker. Inflating with a null parent drops the layout's own root
        // params, which setMiddleView replaces, and a null view passed to setMiddleView is
        // ignored.
        View view = (getContext() == null || middleLayoutResId == -1) ?
                null : LayoutInflater.from(getContext())
                .inflate(middleLayoutResId, null);
        setMiddleView(view);
    }

    public void setMiddleView(View view) {
        if (getContext() != null && view != null) {
            // Width 0 with weight 1 makes the middle view take whatever width the other children
            // leave. Each call appends one more view, and nothing removes an earlier one.
            LayoutParams childParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            //三段式，标题，占位，操作区域（设置了占位布局的话，后者不会显示)
            childParams.width = 0;
            childParams.weight = 1;
            childParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            addView(view, childParams);
        }
    }


    /**
     * 用于设置右侧自定义区域的布局资源文件，<br/>
     * 若不设置的话，默认不显示自定义区域
     *
     * @param view 此通知区域
     */
    public void setRightView(View view) {
        if (getContext() != null && view != null) {
            // The view is wrap-content and vertically centred, and is appended after everything
            // added so far, so call this after setMiddleView to keep the right section at the end.
            LayoutParams childParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            //三段式，标题，占位，操作区域（设置了占位布局的话，后者不会显示)
            childParams.gravity = Gravity.CENTER_VERTICAL;
            addView(view, childParams);
        }
    }


    /**
     * 用于设置右侧自定义区域的布局资源文件，<br/>
     * 若不设置的话，默认不显示自定义区域
     *
     * @param layoutResId 此通知区域
     */
    public void setRightLayout(@LayoutRes int layoutResId) {
        // Uses the same -1 marker and null-parent inflation as setMiddleLayout.
        setRightView(getContext() == null || layoutResId == -1 ? null :
                LayoutInflater.from(getContext())
                        .inflate(layoutResId, null));
    }

    /**
     * 用于设置整个标题栏布局的布局参数
     *
     * @param layoutParams 布局参数
     */
    public void setTitleLayoutParams(LayoutParams layoutParams) {
        // Null is ignored, which keeps the params set by the constructor or by XML.
        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }
    }

    /**
     * 用于设置标题栏中间区域不占位，完全由用户控制操作，且不会显示占位布局
     * *{@link NgTitlebar#setSpaceViewVisible(boolean)}是否显示占位中间区域
     *
     * @param layoutResId 布局资源Id
     */
    public void setMiddleLayoutWithoutSpace(@LayoutRes int layoutResId) {
        // Uses the same -1 marker and null-parent inflation as setMiddleLayout.
        setMiddleLayoutWithoutSpace(getContext() == null || layoutResId == -1 ? null :
                LayoutInflater.from(getContext())
                        .inflate(layoutResId, null));
    }

    /**
     * 用于设置标题栏中间区域不占位，完全由用户控制操作，且不会显示占位布局
     * *{@link NgTitlebar#setSpaceViewVisible(boolean)}是否显示占位中间区域
     *
     * @param view 布局资源
     */
    public void setMiddleLayoutWithoutSpace(View view) {
        if (getContext() != null && view != null) {
            LayoutParams childParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            childParams.gravity = Gravity.CENTER_VERTICAL;
            // The placeholder is hidden so the added match-parent view is laid out without the
            // space beside it.
            middleSpace.setVisibility(GONE);
            addView(view, childParams);
        }
    }

    /**
     * 用于设置标题文字的可显示性
     * hasTitle true必须设置标题{@link NgTitlebar#setTitle(String)}
     */
    public void setTitleViewVisibility(boolean hasTitle) {
        if (leftTitleView != null)
            leftTitleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
    }

    public void setLeftIconVisibility(boolean showIcon) {
        if (leftIconView != null)
            leftIconView.setVisibility(showIcon ? VISIBLE : GONE);
    }


    /**
     * 返回左侧的 标题View，通过点击、滑动事件可交给前端开放
     *
     * @return 标题View
     */
    public View getLeftTitleView() {
        return leftTitleView;
    }


    /**
     * 返回左侧的 图标View，通过点击、滑动事件可交给前端开放
     *
     * @return 图标View
     */
    public View getLeftIconView() {
        return leftIconView;
    }


    private void apply(Builder builder) {
        // Each slot may come from a resource id or a view, not both. For example, middleLayout(id)
        // together with middleView(v) throws here before anything on the bar changes.
        if (builder.middleLayoutRes != -1 && builder.middleView != null
                ||
                builder.rightLayoutRes != -1 && builder.rightView != null) {
            throw new IllegalArgumentException
                    ("you cannot use both layoutResId and view at the same time based only one view postion");
        }

        /**设置背景*/
        if (builder.background != null) {
            setBackground(builder.background);
        }
        // Params and padding are applied before content. Middle views are appended before right
        // views, so the right section ends up last in the row.
        setTitleLayoutParams(builder.titleLayoutParams);
        setTitleLayoutPadding(builder.paddingStartRes, builder.paddingEndRes);
        setTitle(builder.title);
        setIcon(builder.iconRes);

        setMiddleLayout(builder.middleLayoutRes);
        setMiddleView(builder.middleView);

        setLeftIconClickListener(builder.leftIconClickListener);

        setRightLayout(builder.rightLayoutRes);
        setRightView(builder.rightView);

        // The placeholder is shown only when a right section exists and no middle section does.
        // With rightView alone this gives true, while adding middleLayout gives false because the
        // weighted middle view then fills the gap.
        setSpaceViewVisible(
                (builder.rightLayoutRes != -1 || builder.rightView != null)
                        && builder.middleView == null && builder.middleLayoutRes == -1);
    }

    /**
     * 隐藏占位空间
     */
    public void setSpaceViewVisible(boolean show) {
        middleSpace.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Options start with unset markers: -1 for the layout ids, 0 for the icon and padding ids, and
     * null for views, params, background and listener. apply() passes each value to a setter that
     * skips its unset marker.
     */
    public static class Builder {
        @DrawableRes
        private int iconRes;
        @DimenRes
        private int paddingStartRes;
        @DimenRes
        private int paddingEndRes;
        @DimenRes
        private int iconWidthRes;

        private String title;

        @LayoutRes
        private int rightLayoutRes = -1;
        private View rightView;
        @LayoutRes
        private int middleLayoutRes = -1;
        private View middleView;
        private LayoutParams titleLayoutParams;
        private Drawable background;
        private OnClickListener leftIconClickListener;


        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder icon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }


        public Builder middleLayout(@LayoutRes int layoutRes) {
            this.middleLayoutRes = layoutRes;
            return this;
        }

        public Builder middleView(View view) {
            this.middleView = view;
            return this;
        }

        public Builder rightLayout(@LayoutRes int layoutRes) {
            this.rightLayoutRes = layoutRes;
            return this;
        }

        public Builder rightView(View view) {
            this.rightView = view;
            return this;
        }


        public Builder leftIconClickListener(OnClickListener clickListener) {
            this.leftIconClickListener = clickListener;
            return this;
        }

        public Builder titlePadding(@DimenRes int paddingStartRes, @DimenRes int paddingEndRes) {
            this.paddingStartRes = paddingStartRes;
            this.paddingEndRes = paddingEndRes;
            return this;
        }

        /**
         * 设置整个标题栏布局的布局参数
         */
        public Builder titleLayoutParams(LayoutParams titlelayoutparams) {
            this.titleLayoutParams = titlelayoutparams;
            return this;
        }

        /**
         * 设置背景
         */
        public Builder background(Drawable background) {
            this.background = background;
            return this;
        }

        /**
         * 设置背景颜色
         */
        public Builder backgroundColor(@ColorInt int color) {
            // Replaces any Drawable given to background(), so whichever of the two calls comes
            // last wins.
            this.background = new ColorDrawable(color);
            return this;
        }


        /**
         * Uses the one-argument constructor, so the bar first gets screen-width params, which
         * titleLayoutParams replaces if it was set.
         */
        public NgTitlebar build(Context context) {
            NgTitlebar titleBar = new NgTitlebar(context);
            titleBar.apply(this);
            return titleBar;
        }
    }

}
