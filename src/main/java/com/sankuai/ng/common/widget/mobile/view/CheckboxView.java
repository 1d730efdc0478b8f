/*
 * 勾选框：点击在选中与未选中之间切换（选中态即 View 的 selected），切换后把新状态告诉监听者；
 * setSelected 由代码设置状态，不回调监听者。图样由背景的 selected 状态决定。
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class CheckboxView extends AppCompatImageView {

    /**
     * A single listener; the setter replaces any earlier one.
     */
    private OnCheckedChangeListener listener;

    public CheckboxView(Context context) {
        this(context, null);
    }

    public CheckboxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The click listener is installed at construction, so a later
     * setOnClickListener call replaces it and stops the toggling.
     */
    public CheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current selected state, so each click toggles it. The listener
                // receives the new value after the view already shows it.
                boolean checked = !isSelected();
                setSelected(checked);
                // With no listener, the click still toggles the state, just silently.
                if (listener != null) {
                    listener.onCheckedChanged(checked);
                }
            }
        });
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnCheckerStatusChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 勾选状态被点击改变
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
