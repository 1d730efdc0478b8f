/*
 * Provides an image-based on/off switch whose background drawable follows its checked state, which
 * is also mirrored into the selected state. Clicks toggle the state. An optional SwitchListener
 * can veto the toggle and is told the new state. setChecked changes the state without notifying
 * the listener.
 */
package com.sankuai.ng.business.setting.ui.mobile.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 开关按钮，提供触摸事件监听
 */
public class Switch extends AppCompatImageView {

    /**
     * shouldToggle is called before the change. onCheckedChanged is called after it, only when
     * shouldToggle returned true.
     */
    public interface SwitchListener {
        /**
         * 当前View是否需要执行toggle操作，如不需要，此处返回false；否则，返回true
         *
         * @return 是否需要触发Switch状态
         */
        boolean shouldToggle(View v);

        /**
         * 当前的Switch状态发生变化
         *
         * @param isChecked 当前最新的状态
         */
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Starts false, so a new switch shows the off drawable.
     */
    private boolean checked;
    private SwitchListener listener;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupClickListener();
    }

    private void setupClickListener() {
        // Applies the initial false state so the off background is drawn before any click.
        setChecked(checked);
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a listener, clicks always toggle, silently. With one, a false from
                // shouldToggle leaves the state unchanged and sends no callback.
                if (listener == null) {
                    toggle();
                } else if (listener.shouldToggle(v)) {
                    toggle();
                    listener.onCheckedChanged(checked);
                }
            }
        });
    }

    private void toggle() {
        checked = !checked;
        setChecked(checked);
    }

    /**
     * Programmatic changes never reach onCheckedChanged. Only clicks through the listener do.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(this.checked);
        updateBackground();
    }

    private void updateBackground() {
        setBackgroundResource(checked ? R.drawable.widget_ic_switch_on : R.drawable.widget_ic_switch_off);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnSwitchChangeListener(SwitchListener listener) {
        this.listener = listener;
    }
}
