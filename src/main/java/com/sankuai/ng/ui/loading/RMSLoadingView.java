/*
 * Shows a card holding a progress indicator with an optional text line. The constructors inflate
 * nothing: callers pick a layout with setLayoutId or setLoadingLayoutMode, then call setupViews.
 * It inflates into this card and, only for the built-in layouts, binds the container, bar and text
 * and applies the default card look. The content, icon and background setters use those bound
 * views, so they require setupViews to have run with layoutId still 0.
 */
package com.sankuai.ng.ui.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

public class RMSLoadingView extends CardView {

    /**
     * Passed to setCardElevation and setRadius as raw pixel values, not dp.
     */
    private static final int defaultElevation = 10;

    private static final int defaultRadius = 10;

    private View loadingView;

    private LinearLayout loadingContainer;

    private ProgressBar progressBar;

    private TextView contentText;

    @LayoutRes
    private int layoutId;

    /**
     * Only the vertical mode picks the vertical built-in layout; any other value, including null,
     * gives the horizontal one.
     */
    private RMSLoadingLayoutMode loadingLayoutMode;

    public RMSLoadingView(Context context) {
        this(context, null);
    }

    public RMSLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RMSLoadingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * With a custom layoutId the card keeps its own look and the view fields stay null.
     */
    public void setupViews() {
        loadingView = inflateLoadingLayout();
        if (layoutId == 0) {
            loadingContainer = (LinearLayout) loadingView.findViewById(R.id.rms_loading_ll);
            progressBar = (ProgressBar) loadingView.findViewById(R.id.rms_loading_bar);
            contentText = (TextView) loadingView.findViewById(R.id.rms_loading_des);

            setRadius(defaultRadius);
            setCardElevation(defaultElevation);
            setUseCompatPadding(true);
            setCardBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 根据设置的样式、布局ID加载布局
     *
     * @return 加载的布局
     */
    private View inflateLoadingLayout() {
        if (layoutId != 0) {
            // With this card as root and attaching, inflate returns the card itself, so the
            // lookups in setupViews search the whole card.
            return LayoutInflater.from(getContext()).inflate(layoutId, this);
        } else {
            return loadingLayoutMode == RMSLoadingLayoutMode.LOADING_LAYOUT_MODE_VERTICAL
                    ? LayoutInflater.from(getContext()).inflate(R.layout.rms_loading_vertical, this)
                    : LayoutInflater.from(getContext()).inflate(R.layout.rms_loading_horizontal, this);
        }
    }

    /**
     * Reports the card's own visibility, not whether setupViews has run.
     */
    public boolean isLoadingVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    //--------------------------------------------展示信息----------------------------------------

    public void setContent(CharSequence charSequence) {
        contentText.setText(charSequence);
    }

    public void setContent(@StringRes int resId) {
        contentText.setText(resId);
    }

    public CharSequence getContent() {
        // The only content accessor that tolerates setupViews not having run, returning null then.
        return contentText == null ? null : contentText.getText();
    }

    public void setContentFontSize(int fontSize) {
        // TextView.setTextSize(float) reads the number as sp, unlike the pixel sizes used for the
        // card.
        contentText.setTextSize(fontSize);
    }

    public void setContentColor(@ColorInt int contentColor) {
        contentText.setTextColor(contentColor);
    }

    /**
     * Hiding the text also switches the mode to NONE, so a later setupViews inflates the
     * horizontal layout; showing it leaves the mode unchanged.
     */
    public void setContentVisible(boolean visible) {
        if (!visible) {
            loadingLayoutMode = RMSLoadingLayoutMode.NONE;
        }
        contentText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIconImage(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    public void setIconSize(ViewGroup.LayoutParams layoutParams) {
        progressBar.setLayoutParams(layoutParams);
    }

    @Override
    public void setBackground(Drawable background) {
        // Sends the background to the inner container instead of the card, so it needs the
        // built-in layout to be bound.
        loadingContainer.setBackground(background);
    }

    public void setLoadingLayoutMode(RMSLoadingLayoutMode layoutMode) {
        // Only records the mode; it takes effect at the next setupViews, not on views already
        // inflated.
        if (layoutMode != loadingLayoutMode) {
            loadingLayoutMode = layoutMode;
        }
    }

    public RMSLoadingLayoutMode getLoadingLayoutMode() {
        return loadingLayoutMode;
    }

    public static float getDefaultRadius() {
        return defaultRadius;
    }

    public static float getDefaultElevation() {
        return defaultElevation;
    }
}
