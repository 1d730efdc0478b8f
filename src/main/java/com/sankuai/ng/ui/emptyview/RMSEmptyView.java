/*
 * Builds an empty-state panel of an image, a title and a content line inside a ConstraintLayout.
 * The three-argument constructor first reads styled attributes into fields. It then inflates
 * either the layout named by rmsLayout or the default one, binds the three views and pushes every
 * stored field onto them through the public setters. Each setter both stores its value and, once
 * the views exist, applies it, so the same path serves both the first styling and later changes
 * from callers. Clicks on the content view pass through this class to whatever listener
 * setContentClickListener last received.
 */
package com.sankuai.ng.ui.emptyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 空页布局
 */
public class RMSEmptyView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Never read from attributes, so it stays 0 unless setTitleBackground is called, and 0 means
     * no background is applied.
     */
    @DrawableRes
    private int titleBackgroundRes;
    private int titleColor;
    /**
     * Pixel size; -1 (the attribute default) or any value not above zero leaves the layout's own
     * text size in place.
     */
    private int titleTextSize;
    /**
     * Null when the attribute is missing or cannot be resolved; null leaves the view's layout
     * padding untouched.
     */
    private Rect titlePadding;
    private CharSequence title;

    private int contentColor;
    private int contentTextSize;
    @DrawableRes
    private int contentBackgroundRes;
    private CharSequence content;
    private Rect contentPadding;

    private Drawable emptyImage;
    private Point emptyImageSize;

    @LayoutRes
    private int layoutRes;

    private int pendingState;

    /**
     * Assigned in bindViews and null before the constructor reaches that step, which is why every
     * setter checks before touching a view.
     */
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;

    /**
     * Read on each click by onClick, so it may be null or replaced at any time after construction.
     */
    private OnClickListener contentClickListener;

    public RMSEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public RMSEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int parseIntOrZero(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Turns a comma-separated list of four dimension resource names into pixel padding, looking
     * each name up in the app package; names that resolve to 8px, 4px, 8px and 4px give Rect(8, 4,
     * 8, 4). Items after the fourth are ignored. Spaces around commas stay part of the name. A
     * null or empty string, fewer than four items, or any name getIdentifier cannot find (it
     * returns 0) yields null, never a partial Rect.
     */
    private Rect parseRect(String x) {
        if (x != null && x.length() > 0) {
            String vs[] = x.split(",");
            if (vs.length >= 4) {
                Rect dimen = new Rect();
                int l = getContext().getResources().getIdentifier(vs[0], "dimen", getContext().getPackageName());
                int t = getContext().getResources().getIdentifier(vs[1], "dimen", getContext().getPackageName());
                int r = getContext().getResources().getIdentifier(vs[2], "dimen", getContext().getPackageName());
                int b = getContext().getResources().getIdentifier(vs[3], "dimen", getContext().getPackageName());
                if (l != 0 && t != 0 && r != 0 && b != 0) {
                    dimen.left = getContext().getResources().getDimensionPixelSize(l);
                    dimen.top = getContext().getResources().getDimensionPixelSize(t);
                    dimen.right = getContext().getResources().getDimensionPixelSize(r);
                    dimen.bottom = getContext().getResources().getDimensionPixelSize(b);
                    return dimen;
                }
            }
        }
        return null;
    }

    /**
     * Same scheme as parseRect with two names, width then height, giving a pixel Point or null.
     */
    private Point parsePoint(String x) {
        if (x != null && x.length() > 0) {
            String vs[] = x.split(",");
            if (vs.length >= 2) {
                int w = getContext().getResources().getIdentifier(vs[0], "dimen", getContext().getPackageName());
                int h = getContext().getResources().getIdentifier(vs[1], "dimen", getContext().getPackageName());
                if (w != 0 && h != 0) {
                    return new Point(getContext().getResources().getDimensionPixelSize(w), getContext().getResources().getDimensionPixelSize(h));
                }
            }
        }
        return null;
    }

    /**
     * Attributes are read only when attrs is given; with the code-only constructors the fields
     * keep their Java defaults (0 colors, 0 sizes, null text), which the setters treat as leaving
     * the layout as it is. Inflation must follow the read of rmsLayout, and bindViews must follow
     * inflation, because it looks up views that only exist afterwards.
     */
    public RMSEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RMSEmptyView, defStyleAttr, 0);
            layoutRes = typedArray.getResourceId(R.styleable.RMSEmptyView_rmsLayout, 0);
            // Falls back to a fixed gray resource when the attribute is absent; content color
            // below does the same with another gray.
            titleColor = typedArray.getColor(R.styleable.RMSEmptyView_rmsTitleColor, getResources().getColor(R.color.Gray70));
            titleTextSize = typedArray.getDimensionPixelSize(R.styleable.RMSEmptyView_rmsTitleTextSize, -1);
            titlePadding = parseRect(typedArray.getString(R.styleable.RMSEmptyView_rmsTitlePadding));
            title = typedArray.getString(R.styleable.RMSEmptyView_rmsTitle);

            contentColor = typedArray.getColor(R.styleable.RMSEmptyView_rmsContentTextColor, getResources().getColor(R.color.Gray41));
            contentTextSize = typedArray.getDimensionPixelSize(R.styleable.RMSEmptyView_rmsContentTextSize, -1);
            contentBackgroundRes = typedArray.getResourceId(R.styleable.RMSEmptyView_rmsContentBackground, 0);
            content = typedArray.getString(R.styleable.RMSEmptyView_rmsContentText);
            contentPadding = parseRect(typedArray.getString(R.styleable.RMSEmptyView_rmsContentTextPadding));

            emptyImage = typedArray.getDrawable(R.styleable.RMSEmptyView_rmsEmptyImage);
            emptyImageSize = parsePoint(typedArray.getString(R.styleable.RMSEmptyView_rmsEmptyImageSize));

            typedArray.recycle();
        }

        inflateLayout(context);
        bindViews();
    }

    /**
     * Registered on the content view in bindViews, so v is that view; does nothing while no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (contentClickListener != null) {
            contentClickListener.onClick(v);
        }
    }

    /**
     * Attaches the chosen layout's views directly under this view; a custom layout must contain
     * views with the three ids bindViews looks up, since the content view is used without a null
     * check.
     */
    private void inflateLayout(@NonNull Context context) {
        if (layoutRes != 0) {
            inflate(context, layoutRes, this);
        } else {
            inflate(context, R.layout.rms_empty_view, this);
        }
    }

    private void bindViews() {
        imageView = findViewById(R.id.empty_view_iv);
        titleView = findViewById(R.id.empty_view_title);
        contentView = findViewById(R.id.empty_view_content);

        applyEmptyImage();
        applyTitleStyle();
        applyContentStyle();

        // Installed once here, so a listener given later through setContentClickListener still
        // receives clicks.
        contentView.setOnClickListener(this);
    }

    /**
     * A size is applied only when the size attribute resolved; otherwise the image view keeps the
     * size from its layout.
     */
    private void applyEmptyImage() {
        setEmptyImage(emptyImage);
        if (emptyImageSize != null) {
            setEmptyImageSize(emptyImageSize.x, emptyImageSize.y);
        }
    }

    /**
     * Title text is set last; setTitle also forces the title visible.
     */
    private void applyTitleStyle() {
        setTitleColor(titleColor);
        setTitleTextSize(titleTextSize);
        setTitleTextPadding(titlePadding);
        setTitleBackground(titleBackgroundRes);
        setTitle(title);
    }

    private void applyContentStyle() {
        setContentColor(contentColor);
        setContentTextSize(contentTextSize);
        setContentTextPadding(contentPadding);
        setContentBackground(contentBackgroundRes);
        setContent(content);
    }

    public void setTitleTextPadding(Rect titlePadding) {
        this.titlePadding = titlePadding;
        if (titleView != null && titlePadding != null) {
            titleView.setPadding(titlePadding.left, titlePadding.top, titlePadding.right, titlePadding.bottom);
        }
    }

    public void setTitleBackground(int titleBackground) {
        this.titleBackgroundRes = titleBackground;
        if (titleView != null && titleBackground != 0) {
            titleView.setBackgroundResource(titleBackground);
        }
    }

    /**
     * A color of 0 is stored but not applied, so fully transparent black cannot be set through
     * this method.
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
        if (titleView != null && color != 0) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Size is in pixels, not sp; values of zero or below are stored but not applied.
     */
    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
        if (titleView != null && size > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Always makes the title visible, and null shows as an empty string rather than hiding the
     * view.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title == null ? "" : title);
        }
    }

    public void setContentTextPadding(Rect contentPadding) {
        this.contentPadding = contentPadding;
        if (contentView != null && contentPadding != null) {
            contentView.setPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
        }
    }

    public void setContentBackground(int contentBackground) {
        this.contentBackgroundRes = contentBackground;
        // Same rule as the title setters: 0 means keep the current background.
        if (contentView != null && contentBackground != 0) {
            contentView.setBackgroundResource(contentBackground);
        }
    }

    public void setContentColor(int color) {
        this.contentColor = color;
        if (contentView != null && color != 0) {
            contentView.setTextColor(color);
        }
    }

    public void setContentTextSize(int size) {
        this.contentTextSize = size;
        if (contentView != null && size > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Mirrors setTitle: the content view becomes visible and null shows as empty text.
     */
    public void setContent(CharSequence content) {
        this.content = content;
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
            contentView.setText(content == null ? "" : content);
        }
    }

    public void setEmptyImage(Drawable emptyImage) {
        this.emptyImage = emptyImage;
        if (imageView != null && emptyImage != null) {
            imageView.setImageDrawable(emptyImage);
        }
    }

    /**
     * Stores the size even before binding, then writes into the image view's existing layout
     * params, which inflation from a layout gives it.
     */
    public void setEmptyImageSize(int width, int height) {
        this.emptyImageSize = new Point(width, height);
        if (imageView != null) {
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
        }
    }

    public void setContentClickListener(OnClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }
}
