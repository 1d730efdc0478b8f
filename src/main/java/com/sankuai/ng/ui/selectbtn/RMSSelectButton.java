/*
 * A constraint-layout compound button that shows a title, an optional subtitle, detail text, a
 * secondary custom button and a tag label, and flips its selected state on click. The constructor
 * reads styled attributes into fields, inflates either a caller-given layout or the default one,
 * and then initViews finds the child views and pushes every field through its public setter. Each
 * setter stores its value and applies it only when the child view exists; most also report the
 * change to an attached SelectButtonModel. Enabled, selected and activated states are copied onto
 * every descendant view. Clicks pass through a debounce, then an optional interceptor, then the
 * toggle and the listener.
 */
package com.sankuai.ng.ui.selectbtn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * @brief 该类的作用：有选中状态的按钮
 */

public class RMSSelectButton extends ConstraintLayout implements View.OnClickListener {
    /**
     * Alignment codes read from the alignment attributes and passed to the set*Alignment methods;
     * any other value leaves gravity unchanged, and setTitleAlignment ignores anything not above
     * 0.
     */
    public static final int ALIGN_LEFT = 0x01;
    public static final int ALIGN_CENTER = 0x02;
    public static final int ALIGN_RIGHT = 0x03;

    /**
     * Minimum gap in milliseconds between two handled clicks, the starting value of
     * clickTimeInterval.
     */
    private static final long DEFAULT_CLICK_INTERVAL = 100;

    /**
     * From rmsLayout; 0 means none was given, and inflateLayout then uses getDefaultLayoutId.
     */
    @LayoutRes
    private int layoutResId;

    protected int titleColor;
    protected ColorStateList titleColorStateList;
    /**
     * Pixel size, -1 when the attribute is missing; the size setters store any value but apply
     * only values above 0.
     */
    protected int titleTextSize;
    /**
     * -1 means unset, because the padding setters apply only values of 0 or more.
     */
    protected int titleTextPadding = -1;
    protected CharSequence title;
    protected CharSequence titleHint;

    protected int subTitleColor;
    protected ColorStateList subTitleColorStateList;
    protected int subTitleTextSize;
    protected int subTitleTextPadding;
    protected CharSequence subTitle;

    protected int detailTitleColor;
    protected ColorStateList detailTitleColorStateList;
    protected int detailTitleTextSize;
    protected int detailTitleTextPadding;
    protected CharSequence detailTitle;

    protected int customButtonTextSize;
    protected int customButtonTextColor;
    protected ColorStateList customButtonTextColorStateList;
    protected String customButtonText;

    protected Drawable selectedTagImage;
    /**
     * -1 keeps the size the tag view got from its layout, because the tag setters write only
     * values of 0 or more.
     */
    protected int selectedTagWidth = -1;
    protected int selectedTagHeight = -1;

    /**
     * When true, a click on a selected button deselects it; when false, a selected button stays
     * selected.
     */
    protected boolean unselectable = true;
    protected CharSequence label;
    protected long clickTimeInterval = DEFAULT_CLICK_INTERVAL;
    /**
     * Time of the last click that passed the debounce, from System.currentTimeMillis.
     */
    protected long lastClickTime;

    protected SelectButtonInterceptor interceptor;
    protected SelectButtonClickListener clickListener;
    /**
     * Optional state holder; when set, most setters report the new value to it, and setModel
     * copies its values into the views.
     */
    protected SelectButtonModel model;

    protected TextView customButtonView;
    protected TextView titleView;
    protected TextView subTitleView;
    protected TextView detailTitleView;
    protected TextView selectedTagView;

    /**
     * One of the ALIGN_ codes, ALIGN_CENTER when the attribute is missing, 0 when no attributes
     * were given.
     */
    protected int titleAlignment;
    protected int subTitleAlignment;
    protected int detailTitleAlignment;

    public RMSSelectButton(Context context) {
        this(context, null, 0);
    }

    public RMSSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMSSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            // indices below follow the order of this attribute array
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.rmsCustomButtonText,
                    R.attr.rmsCustomButtonTextColor,
                    R.attr.rmsCustomButtonTextSize,
                    R.attr.rmsDetailTitle,
                    R.attr.rmsDetailTitleAlignment,
                    R.attr.rmsDetailTitleColor,
                    R.attr.rmsDetailTitleTextPadding,
                    R.attr.rmsDetailTitleTextSize,
                    R.attr.rmsLayout,
                    R.attr.rmsSelectedTagHeight,
                    R.attr.rmsSelectedTagImage,
                    R.attr.rmsSelectedTagWidth,
                    R.attr.rmsSubTitle,
                    R.attr.rmsSubTitleAlignment,
                    R.attr.rmsSubTitleColor,
                    R.attr.rmsSubTitleTextPadding,
                    R.attr.rmsSubTitleTextSize,
                    R.attr.rmsTitle,
                    R.attr.rmsTitleAlignment,
                    R.attr.rmsTitleColor,
                    R.attr.rmsTitleHint,
                    R.attr.rmsTitleTextPadding,
                    R.attr.rmsTitleTextSize,
                    R.attr.rmsUnselectable}, defStyleAttr, 0);
            // Example of the index mapping: position 8 in the array above is rmsLayout, 0 when the
            // attribute is absent.
            layoutResId = typedArray.getResourceId(8, 0);

            titleColor = typedArray.getColor(19, getResources().getColor(R.color
                    .Gray70));
            // Reads the same index 19 as titleColor; the result is null when the attribute is
            // absent, and the setters then keep the plain int color.
            titleColorStateList = typedArray.getColorStateList(19);
            titleTextSize = typedArray.getDimensionPixelSize(22, -1);
            titleTextPadding = typedArray.getDimensionPixelSize(21, -1);
            title = typedArray.getString(17);
            titleHint = typedArray.getString(20);

            subTitleColor = typedArray.getColor(14, getResources().getColor
                    (R.color.Gray41));
            subTitleColorStateList = typedArray.getColorStateList(14);
            subTitleTextSize = typedArray.getDimensionPixelSize(16, -1);
            subTitleTextPadding = typedArray.getDimensionPixelSize(15, -1);
            subTitle = typedArray.getString(12);

            detailTitleColor = typedArray.getColor(5, getResources()
                    .getColor(R.color.Gray41));
            detailTitleColorStateList = typedArray.getColorStateList(5);
            detailTitleTextSize = typedArray.getDimensionPixelSize(7, -1);
            detailTitleTextPadding = typedArray.getDimensionPixelSize(6, -1);
            detailTitle = typedArray.getString(3);

            customButtonTextSize = typedArray.getDimensionPixelSize(2, -1);
            customButtonTextColor = typedArray.getColor(1,
                    getResources().getColor(R.color.Orange40));
            customButtonTextColorStateList = typedArray.getColorStateList(1);
            customButtonText = typedArray.getString(0);

            selectedTagImage = typedArray.getDrawable(10);
            selectedTagWidth = typedArray.getDimensionPixelSize(11, -1);
            selectedTagHeight = typedArray.getDimensionPixelSize(9, -1);

            // A missing rmsUnselectable counts as true.
            unselectable = typedArray.getBoolean(23, true);

            titleAlignment = typedArray.getInt(18, ALIGN_CENTER);
            subTitleAlignment = typedArray.getInt(13, ALIGN_CENTER);
            detailTitleAlignment = typedArray.getInt(4, ALIGN_CENTER);

            // All values are already copied into fields, so the array is released before
            // inflation.
            typedArray.recycle();
        } else {
            // Without attributes only the colors get defaults. Sizes and alignments stay 0 and are
            // skipped or leave gravity as is, subtitle and detail paddings stay 0 and are applied
            // as 0, and title padding and tag sizes stay -1.
            titleColor = getResources().getColor(R.color.Gray70);
            subTitleColor = getResources().getColor(R.color.Gray41);
            detailTitleColor = getResources().getColor(R.color.Gray41);
            customButtonTextColor = getResources().getColor(R.color.Orange40);
        }
        // Order matters: inflateLayout chooses on layoutResId read above, and initViews looks up
        // children that exist only after inflation.
        inflateLayout(context);
        initViews();
    }

    /**
     * A custom layout is inflated as it is, while the default one also gets the rms_selectbtn_bg
     * background. A custom layout must hold the custom button view, and the title view plus
     * tv_select_btn_title_layout whenever the title alignment is above 0, because those are used
     * without a null check.
     */
    protected void inflateLayout(Context context) {
        if (layoutResId != 0) {
            inflate(context, layoutResId, this);
        } else {
            int layoutId = getDefaultLayoutId();
            inflate(context, layoutId, this);
            setBackgroundResource(R.drawable.rms_selectbtn_bg);
        }
    }

    /**
     * Hook for the default layout; RMSSelectButtonDot returns its own.
     */
    protected int getDefaultLayoutId() {
        return R.layout.rms_select_button;
    }

    protected void initViews() {
        customButtonView = findViewById(R.id.tv_select_btn_custom_btn);
        titleView = findViewById(R.id.tv_select_btn_title);
        subTitleView = findViewById(R.id.tv_select_btn_sub_title);
        detailTitleView = findViewById(R.id.tv_select_btn_detail_title);
        selectedTagView = findViewById(R.id.iv_select_btn_label);
        // Called from the constructor, model is still null here, so the attribute values are
        // shown. Going through the public setters keeps the -1 and 0 skip rules in one place.
        applyTitle();
        applySubTitle();
        applyDetailTitle();
        applyCustomButton();
        applySelectedTag();
        // With no model this turns activated on, which onClick needs before it will change
        // selection.
        applyActivated();
        setOnClickListener(this);
        // The whole button and the custom button share onClick, which tells them apart by view id.
        customButtonView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With the default interval of 100 and a last handled click at 1000, a click at 1050 is
        // dropped and one at 1100 goes on. lastClickTime is updated before the interceptor, so
        // intercepted clicks also restart the window.
        if (System.currentTimeMillis() - lastClickTime < clickTimeInterval) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Read before the interceptor runs; the toggle below decides from this value.
        boolean selected = isSelected();
        if (null != interceptor) {
            // Returning true consumes the click: no toggle and no listener call.
            if (interceptor.intercept(this, model, v)) {
                return;
            }
        }
        // A custom button click only calls onCustomButtonClick and never changes selection.
        if (R.id.tv_select_btn_custom_btn == v.getId()) {
            if (null != clickListener) {
                clickListener.onCustomButtonClick(this, model, v);
            }
        } else {
            try {
                // Only an activated button changes selection: selected goes to unselected only
                // when unselectable is true, and unselected always goes to selected.
                if (isActivated()) {
                    if (selected) {
                        if (unselectable) {
                            setSelected(false);
                        }
                    } else {
                        setSelected(true);
                    }
                }
            } finally {
                // Runs even when setSelected or a model callback throws, and also for buttons that
                // are not activated.
                if (null != clickListener) {
                    clickListener.onClick(this, model);
                }
            }
        }
    }

    private void applySelectedTag() {
        // The image is applied before the sizes; sizes of -1 leave the layout params as they are.
        setSelectedTagImage(selectedTagImage);
        setSelectedTagWidth(selectedTagWidth);
        setSelectedTagHeight(selectedTagHeight);
    }

    private void applyActivated() {
        if (null != model) {
            setActivated(model.isActivated());
        } else {
            // Without a model the button is activated.
            setActivated(true);
        }
    }

    private void applyCustomButton() {
        // The int color goes first, so a non-null state list set after it takes over.
        setCustomButtonTextColor(customButtonTextColor);
        setCustomButtonFontSize(customButtonTextSize);
        setCustomButtonTextColorStateList(customButtonTextColorStateList);
        if (null != model) {
            setCustomButtonText(model.getCustomButtonText());
        } else {
            setCustomButtonText(customButtonText);
        }
    }

    private void applySubTitle() {
        setSubTitleColor(subTitleColor);
        setSubTitleTextSize(subTitleTextSize);
        setSubTitleTextPadding(subTitleTextPadding);
        setSubTitleColorStateList(subTitleColorStateList);
        if (null != model) {
            setSubTitle(model.getSubTitle());
        } else {
            setSubTitle(subTitle);
        }
        // Alignment is applied after the text, as the last step.
        setSubTitleAlignment(subTitleAlignment);
    }

    private void applyDetailTitle() {
        setDetailTitleColor(detailTitleColor);
        setDetailTitleTextSize(detailTitleTextSize);
        setDetailTitleTextPadding(detailTitleTextPadding);
        setDetailTitleColorStateList(detailTitleColorStateList);
        if (null != model) {
            setDetailTitle(model.getDetailTitle());
        } else {
            setDetailTitle(detailTitle);
        }
        setDetailTitleAlignment(detailTitleAlignment);
    }

    private void applyTitle() {
        setTitleColor(titleColor);
        setTitleTextSize(titleTextSize);
        setTitleTextPadding(titleTextPadding);
        // A non-null state list set here takes over from the int color applied above.
        setTitleColorStateList(titleColorStateList);
        if (null != model) {
            setTitle(model.getTitle());
            setTitleHint(model.getTitleHint());
        } else {
            setTitle(title);
            setTitleHint(titleHint);
        }
        // With an alignment of 0 this returns at once, so the title constraints stay as the layout
        // sets them.
        setTitleAlignment(titleAlignment);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Descendants are updated after this view, and the model is told last.
        setEnabledRecursively(this, enabled);
        if (null != model) {
            model.onEnabledChanged(enabled);
        }
    }

    /**
     * Depth-first: leaves first, then each nested group after its children. This view is visited
     * but not set again, because the caller's super call already did that. A null view returns at
     * once.
     */
    private void setEnabledRecursively(View view, boolean enabled) {
        if (null == view) {
            return;
        }
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (null == parent) {
            if (view != this) {
                view.setEnabled(enabled);
            }
            return;
        }
        int count;
        View child;
        count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            setEnabledRecursively(child, enabled);
        }
        if (parent != this) {
            parent.setEnabled(enabled);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Same pattern as setEnabled: every descendant gets the new state, then the model is told.
        setSelectedRecursively(this, selected);
        if (null != model) {
            model.onSelectedChanged(selected);
        }
    }

    @Override
    public void setActivated(boolean activated) {
        // Same pattern as setEnabled, using the activated state that onClick checks before it
        // toggles.
        super.setActivated(activated);
        setActivatedRecursively(this, activated);
        if (null != model) {
            model.onActivatedChanged(activated);
        }
    }

    /**
     * Same walk as setEnabledRecursively, for the activated state.
     */
    private void setActivatedRecursively(View view, boolean activated) {
        if (null == view) {
            return;
        }
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (null == parent) {
            if (view != this) {
                view.setActivated(activated);
            }
            return;
        }
        int count;
        View child;
        count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            setActivatedRecursively(child, activated);
        }
        if (parent != this) {
            parent.setActivated(activated);
        }
    }

    /**
     * Same walk as setEnabledRecursively, for the selected state.
     */
    private void setSelectedRecursively(View view, boolean selected) {
        if (null == view) {
            return;
        }
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (null == parent) {
            if (view != this) {
                view.setSelected(selected);
            }
            return;
        }
        int count;
        View child;
        count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            setSelectedRecursively(child, selected);
        }
        if (parent != this) {
            parent.setSelected(selected);
        }
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        // 0 is taken as no color and skipped, so this method never applies a color of value 0; it
        // still stores it.
        if (null != titleView && titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        if (null != titleView && titleTextSize > 0) {
            // The value is in pixels, as read by getDimensionPixelSize.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
    }

    public void setTitleTextPadding(int titleTextPadding) {
        this.titleTextPadding = titleTextPadding;
        // Sets left and right to the same value and keeps the view's current top and bottom
        // padding.
        if (null != titleView && titleTextPadding >= 0) {
            int paddingTop = titleView.getPaddingTop();
            int paddingBottom = titleView.getPaddingBottom();
            titleView.setPadding(titleTextPadding, paddingTop, titleTextPadding, paddingBottom);
        }
    }

    public void setTitleTextPadding(int left, int top, int right, int bottom) {
        // Only the left value is kept in the field.
        this.titleTextPadding = left;
        if (null != titleView) {
            titleView.setPadding(left, top, right, bottom);
        }
    }

    public void setTitleColorStateList(ColorStateList titleColorStateList) {
        this.titleColorStateList = titleColorStateList;
        if (null != this.titleView && null != titleColorStateList) {
            titleView.setTextColor(titleColorStateList);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (null != titleView) {
            // Unlike the subtitle, the title is never hidden; null shows as empty text. The model
            // is told even when the view is missing.
            titleView.setVisibility(VISIBLE);
            CharSequence text = title == null ? "" : title;
            titleView.setText(text);
        }
        if (null != model) {
            model.onTitleChanged(title);
        }
    }

    public void setTitleHint(CharSequence titleHint) {
        this.titleHint = titleHint;
        if (null != titleView) {
            titleView.setHint(titleHint);
        }
        if (null != model) {
            model.onTitleHintChanged(titleHint);
        }
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
        // 0 is skipped as no color, as in setTitleColor.
        if (null != subTitleView && subTitleColor != 0) {
            subTitleView.setTextColor(subTitleColor);
        }
    }

    public void setSubTitleTextSize(int subTitleTextSize) {
        this.subTitleTextSize = subTitleTextSize;
        if (null != subTitleView && subTitleTextSize > 0) {
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        }
    }

    public void setSubTitleTextPadding(int subTitleTextPadding) {
        this.subTitleTextPadding = subTitleTextPadding;
        // Sets left and right to the value and resets top and bottom to 0, unlike
        // setTitleTextPadding, which keeps them.
        if (null != subTitleView && subTitleTextPadding >= 0) {
            int paddingTop = 0;
            int paddingBottom = 0;
            subTitleView.setPadding(subTitleTextPadding, paddingTop, subTitleTextPadding, paddingBottom);
        }
    }

    public void setSubTitleColorStateList(ColorStateList subTitleColorStateList) {
        this.subTitleColorStateList = subTitleColorStateList;
        if (null != this.subTitleView && null != subTitleColorStateList) {
            subTitleView.setTextColor(subTitleColorStateList);
        }
    }

    public void setDetailTitleColor(int detailTitleColor) {
        this.detailTitleColor = detailTitleColor;
        // 0 is skipped as no color, as in setTitleColor.
        if (null != detailTitleView && detailTitleColor != 0) {
            detailTitleView.setTextColor(detailTitleColor);
        }
    }

    public void setDetailTitleTextSize(int detailTitleTextSize) {
        this.detailTitleTextSize = detailTitleTextSize;
        if (null != detailTitleView && detailTitleTextSize > 0) {
            detailTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailTitleTextSize);
        }
    }

    public void setDetailTitleTextPadding(int detailTitleTextPadding) {
        this.detailTitleTextPadding = detailTitleTextPadding;
        // Sets left and right to the value and resets top and bottom to 0.
        if (null != detailTitleView && detailTitleTextPadding >= 0) {
            int paddingTop = 0;
            int paddingBottom = 0;
            detailTitleView.setPadding(detailTitleTextPadding, paddingTop, detailTitleTextPadding, paddingBottom);
        }
    }

    public void setDetailTitleColorStateList(ColorStateList detailTitleColorStateList) {
        this.detailTitleColorStateList = detailTitleColorStateList;
        if (null != this.detailTitleView && null != detailTitleColorStateList) {
            detailTitleView.setTextColor(detailTitleColorStateList);
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
        if (null != subTitleView) {
            // Null or empty text hides the subtitle with GONE, so it takes no space in the layout.
            if (TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(GONE);
            } else {
                subTitleView.setVisibility(VISIBLE);
                subTitleView.setText(subTitle);
            }
        }
        if (null != model) {
            model.onSubTitleChanged(subTitle);
        }
    }

    public void setDetailTitle(CharSequence detailTitle) {
        this.detailTitle = detailTitle;
        if (null != detailTitleView) {
            // Null or empty text hides the detail view with GONE.
            if (TextUtils.isEmpty(detailTitle)) {
                detailTitleView.setVisibility(GONE);
            } else {
                detailTitleView.setVisibility(VISIBLE);
                detailTitleView.setText(detailTitle);
            }
        }
        if (null != model) {
            model.onDetailTitleChanged(detailTitle);
        }
    }

    public void setCustomButtonFontSize(int customButtonFontSize) {
        this.customButtonTextSize = customButtonFontSize;
        if (null != customButtonView && customButtonFontSize > 0) {
            customButtonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, customButtonFontSize);
        }
    }

    public void setCustomButtonTextColor(int customButtonTextColor) {
        this.customButtonTextColor = customButtonTextColor;
        if (null != customButtonView && customButtonTextColor != 0) {
            customButtonView.setTextColor(customButtonTextColor);
        }
    }

    public void setCustomButtonText(String customButtonText) {
        this.customButtonText = customButtonText;
        if (null != customButtonView) {
            // Empty text hides the custom button, so it can't be clicked either.
            if (TextUtils.isEmpty(customButtonText)) {
                customButtonView.setVisibility(GONE);
            } else {
                customButtonView.setVisibility(VISIBLE);
                customButtonView.setText(customButtonText);
            }
        }
        if (null != model) {
            model.onCustomButtonTextChanged(customButtonText);
        }
    }

    public void setCustomButtonTextColorStateList(ColorStateList customButtonTextColorStateList) {
        this.customButtonTextColorStateList = customButtonTextColorStateList;
        if (null != this.customButtonView && null != customButtonTextColorStateList) {
            customButtonView.setTextColor(customButtonTextColorStateList);
        }
    }

    public void setSelectedTagImage(Drawable selectedTagImage) {
        this.selectedTagImage = selectedTagImage;
        if (null != selectedTagView && null != selectedTagImage) {
            // The image becomes the tag view's background; null keeps the background it already
            // has.
            selectedTagView.setBackground(selectedTagImage);
        }
    }

    public void setSelectedTagWidth(int selectedTagWidth) {
        this.selectedTagWidth = selectedTagWidth;
        if (null != selectedTagView && null != selectedTagView.getLayoutParams() && selectedTagWidth >= 0) {
            // Writes straight into the existing layout params; for example RMSSelectButtonDot
            // passes 0 and so collapses the tag.
            selectedTagView.getLayoutParams().width = selectedTagWidth;
        }
    }

    public void setSelectedTagHeight(int selectedTagHeight) {
        this.selectedTagHeight = selectedTagHeight;
        if (null != selectedTagView && null != selectedTagView.getLayoutParams() && selectedTagHeight >= 0) {
            selectedTagView.getLayoutParams().height = selectedTagHeight;
        }
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
        if (null != selectedTagView) {
            // The label is shown as the tag view's text and hidden when empty; unlike the other
            // texts it is not reported to the model.
            if (TextUtils.isEmpty(label)) {
                selectedTagView.setVisibility(GONE);
            } else {
                selectedTagView.setVisibility(VISIBLE);
                selectedTagView.setText(label);
            }
        }
    }

    public boolean isUnselectable() {
        return unselectable;
    }

    public void setUnselectable(boolean unselectable) {
        this.unselectable = unselectable;
    }

    public void setClickTimeInterval(long clickTimeInterval) {
        // 0 lets every click through, since the elapsed time is then never below the interval.
        this.clickTimeInterval = clickTimeInterval;
    }

    public SelectButtonInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(SelectButtonInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public SelectButtonClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SelectButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CharSequence getDetailTitle() {
        return detailTitle;
    }

    public void setModel(SelectButtonModel model) {
        this.model = model;
        // Binds only when the title, subtitle and custom button views were found. A null model is
        // stored but leaves the shown values unchanged.
        if (null != this.titleView && null != this.subTitleView && null != this.customButtonView) {
            bindModel(model);
        }
    }

    /**
     * Each setter called here also calls the matching model callback, so the model gets its own
     * values back. Enabled goes first: a disabled model leaves activated and selected alone, and
     * an inactive one leaves selected alone. For example, enabled true, activated false and
     * selected true gives setEnabled(true), then setActivated(false), with selection unchanged.
     */
    private void bindModel(SelectButtonModel model) {
        if (null == model) {
            return;
        }
        setTitle(model.getTitle());
        setTitleHint(model.getTitleHint());
        setSubTitle(model.getSubTitle());
        setDetailTitle(model.getDetailTitle());
        setCustomButtonText(model.getCustomButtonText());
        if (!model.isEnabled()) {
            setEnabled(false);
        } else {
            setEnabled(true);
            if (!model.isActivated()) {
                setActivated(false);
            } else {
                setActivated(true);
                setSelected(model.isSelected());
            }
        }
    }

    public void setTitleAlignment(int titleAlignment) {
        // Values of 0 or less are ignored and not stored.
        if (titleAlignment <= 0) {
            return;
        }
        this.titleAlignment = titleAlignment;
        ConstraintLayout layout = (ConstraintLayout) titleView.getParent();
        // Copies the current constraints of the title's parent, changes only the title's sides,
        // and writes them back in applyTo.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        int widthSpec = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (null != titleView) {
            if (titleAlignment == ALIGN_LEFT) {
                // The second setGravity call replaces the first, so START is the gravity that
                // stays.
                titleView.setGravity(Gravity.LEFT);
                titleView.setGravity(Gravity.START);
                constraintSet.connect(R.id.tv_select_btn_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                // Width 0 is match-constraint in ConstraintLayout, so the left-aligned title fills
                // the space its constraints allow instead of wrapping.
                widthSpec = 0;
            } else if (titleAlignment == ALIGN_CENTER) {
                titleView.setGravity(Gravity.CENTER);
                constraintSet.connect(R.id.tv_select_btn_title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                // With both sides tied to the parent and a wrap-content width, the title is
                // centered.
                constraintSet.connect(R.id.tv_select_btn_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            } else if (titleAlignment == ALIGN_RIGHT) {
                titleView.setGravity(Gravity.RIGHT);
                titleView.setGravity(Gravity.END);
                // The start link is cleared so the end link alone holds the title against the
                // parent's end.
                constraintSet.clear(R.id.tv_select_btn_title, ConstraintSet.START);
                constraintSet.connect(R.id.tv_select_btn_title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            }
        }
        View titleLayout = findViewById(R.id.tv_select_btn_title_layout);
        // The wrapper view gets the same width spec as the title, for example 0 for left and
        // wrap-content for center and right.
        titleLayout.getLayoutParams().width = widthSpec;
        findViewById(R.id.tv_select_btn_title).getLayoutParams().width = widthSpec;
        constraintSet.applyTo(layout);
    }

    public void setSubTitleAlignment(int subTitleAlignment) {
        // Unlike the title, only gravity changes here, not the constraints; codes other than 1 to
        // 3 are stored and do nothing.
        this.subTitleAlignment = subTitleAlignment;
        if (null != subTitleView) {
            if (subTitleAlignment == ALIGN_LEFT) {
                subTitleView.setGravity(Gravity.LEFT);
                subTitleView.setGravity(Gravity.START);
            } else if (subTitleAlignment == ALIGN_CENTER) {
                subTitleView.setGravity(Gravity.CENTER);
            } else if (subTitleAlignment == ALIGN_RIGHT) {
                subTitleView.setGravity(Gravity.RIGHT);
                subTitleView.setGravity(Gravity.END);
            }
        }
    }

    public void setDetailTitleAlignment(int detailTitleAlignment) {
        // Same as setSubTitleAlignment: gravity only, and other codes are stored without effect.
        this.detailTitleAlignment = detailTitleAlignment;
        if (null != detailTitleView) {
            if (detailTitleAlignment == ALIGN_LEFT) {
                detailTitleView.setGravity(Gravity.LEFT);
                detailTitleView.setGravity(Gravity.START);
            } else if (detailTitleAlignment == ALIGN_CENTER) {
                detailTitleView.setGravity(Gravity.CENTER);
            } else if (detailTitleAlignment == ALIGN_RIGHT) {
                detailTitleView.setGravity(Gravity.RIGHT);
                detailTitleView.setGravity(Gravity.END);
            }
        }
    }
}
