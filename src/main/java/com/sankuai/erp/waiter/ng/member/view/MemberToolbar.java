/*
 * A toolbar FrameLayout inflated through data binding, holding a title, a right title, a back icon
 * and a background view. The two constructors that take attributes read the toolbar's XML
 * attributes. The single-argument constructor skips that step, so the layout's own defaults stay.
 * The setters change the texts and the right title's visibility at runtime, and they attach click
 * listeners to the content area and the right title.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.MemberToolbarBinding;

/**
 * 会员模块标题工具栏
 */
public class MemberToolbar extends FrameLayout {

    /**
     * 布局
     */
    public MemberToolbarBinding binding;

    public MemberToolbar(Context context) {
        super(context);
        initBinding(context);
    }

    public MemberToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
        applyAttributes(context, attrs);
    }

    public MemberToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
        applyAttributes(context, attrs);
    }

    private void initBinding(Context context) {
        binding = (MemberToolbarBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.nw_member_toolbar, this, true);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        // The index used in each getter below follows this array's order: 0 background color, 1
        // left icon, 2 main title, 3 right title, 4 show right. Reordering the array means
        // updating every index.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.nw_bg_color, R.attr.nw_left_res, R.attr.nw_main_title,
                R.attr.nw_right_title, R.attr.nw_show_right});

        String mainTitle = attributes.getString(2);
        String rightTitle = attributes.getString(3);
        // The right title is shown unless the attribute is false. The background falls back to
        // NcSelectedBackgroundColor.
        boolean showRight = attributes.getBoolean(4, true);
        Drawable iconDrawable = attributes.getDrawable(1);
        int backGroundColor = attributes.getColor(0, context.getResources().getColor(R.color.NcSelectedBackgroundColor));

        // A missing or empty title attribute keeps the text from the layout, and the same holds
        // for the right title and icon.
        if (!TextUtils.isEmpty(mainTitle)) {
            binding.tvToolbarTitle.setText(mainTitle);
        }

        if (!TextUtils.isEmpty(rightTitle)) {
            binding.tvToolbarRightTitle.setText(rightTitle);
        }

        if (iconDrawable != null) {
            binding.imgBack.setImageDrawable(iconDrawable);
        }

        binding.tvToolbarRightTitle.setVisibility(showRight ? VISIBLE : GONE);
        binding.viewBack.setBackgroundColor(backGroundColor);

        // The TypedArray is recycled only after every value has been read.
        attributes.recycle();
    }

    public void setOnBackClickListener(OnClickListener listener) {
        // The back listener is set on contentLayout rather than on imgBack.
        binding.contentLayout.setOnClickListener(listener);
    }

    public void setOnRightTitleClickListener(OnClickListener listener) {
        binding.tvToolbarRightTitle.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        binding.tvToolbarTitle.setText(title);
    }

    public void setRightTitle(String rightTitle) {
        binding.tvToolbarRightTitle.setText(rightTitle);
    }

    public void setRightTitleVisible(boolean visible) {
        binding.tvToolbarRightTitle.setVisibility(visible ? VISIBLE : GONE);
    }

}
