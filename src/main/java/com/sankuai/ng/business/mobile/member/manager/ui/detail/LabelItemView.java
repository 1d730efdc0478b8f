/*
 * A FrameLayout that inflates a one-text label layout into itself and exposes setText to fill it;
 * all three constructors run the same inflation.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

public class LabelItemView extends FrameLayout {
    private TextView labelView;

    public LabelItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LabelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // Inflating with attach set to true makes the layout a child of this view, so findViewById
        // can locate the text view inside it.
        LayoutInflater.from(context).inflate(R.layout.mobile_member_label_item_view, this, true);
        labelView = (TextView) findViewById(R.id.mobile_member_detail_label_item_txt);
    }

    /**
     * Can be called right after construction, because every constructor has already run initView.
     */
    public void setText(String text) {
        labelView.setText(text);
    }
}
