/*
 * Hooks into LayoutInflater view creation and replaces plain Button, TextView and ImageButton tags
 * with monitored counterparts built from the same context and attributes. A view is monitored when
 * its ns_david_widget_monitor attribute is positive, or when the interceptor accepts its tag name,
 * which forces the lowest bit on. Each monitored view gets a ClickScaleHelper holding the view,
 * the current interval, the attribute value and the current filter. In every other case it returns
 * null, so the inflater creates the view in its usual way.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.core.widget.ClickScaleHelper;
import com.sankuai.erp.waiter.service.core.widget.ClickScaleTarget;
import com.sankuai.erp.waiter.service.core.widget.DavidButton;
import com.sankuai.erp.waiter.service.core.widget.DavidImageButton;
import com.sankuai.erp.waiter.service.core.widget.DavidTextView;

/**
 * Description:widget监听器 <p>
 * <p>
 * 监听器实现了Button、TextView和ImageButton
 * <p>
 * 开启方式有两种, 一在布局中增加ns_david_widget_monitor 属性;
 * 二:通过实现{@link ViewCreateInterceptor}按名称匹配view
 */
public final class WidgetMonitorFactory implements LayoutInflater.Factory2 {

    /**
     * Passed unchanged to each new ClickScaleHelper, and stays null until setFilter is called.
     */
    public interface ViewFilter {
        boolean accept(View view);

    }

    @Deprecated
    public interface ViewCreateInterceptor {
        /**
         * Description:return true to enable monitoring for the view
         */
        boolean intercept(String name, Context context, AttributeSet attrs);
    }


    /**
     * Copied into each helper when its view is created, and setInterval keeps it at zero or above.
     */
    private long interval = 400;
    private ViewCreateInterceptor interceptor = null;
    private ViewFilter filter = null;

    public WidgetMonitorFactory() {

    }

    /**
     * @param listener decides by view name whether monitoring is enabled
     */
    public WidgetMonitorFactory(ViewCreateInterceptor listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Error: the param listener can't be null!");
        } else {
            interceptor = listener;
        }
    }

    public WidgetMonitorFactory(ViewCreateInterceptor listener, long interval) {
        setInterval(interval);
        if (listener == null) {
            throw new IllegalArgumentException("Error: the param listener can't be null!");
        } else {
            interceptor = listener;
        }
    }

    public final void setInterval(long interval) {
        // A negative value is clamped to zero, so -200 becomes 0.
        this.interval = interval < 0 ? 0 : interval;
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        // With no interceptor, only the layout attribute decides.
        boolean nIntercept = interceptor == null ? false : interceptor.intercept(name, context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ns_david_widget_monitor});
        // Gives -1 when the layout does not set the attribute.
        int value = typedArray.getInt(0, -1);

        typedArray.recycle();
        // For example, an attribute of 4 plus interception gives 5, and an attribute of 5 stays 5.
        if (nIntercept) {
            // an unset attribute (-1) would swallow the feature bit
            value = value < 0 ? 1 : value | 1;
        }

        // A value of zero or -1 leaves the view to the default inflater.
        if (value > 0) {
            ClickScaleTarget buttonTarget = null;

            // Tag names must match exactly, so any other name falls through to null even when
            // monitoring is on.
            if ("Button".equals(name)) {
                buttonTarget = new DavidButton(context, attrs);
            }

            if ("TextView".equals(name)) {
                buttonTarget = new DavidTextView(context, attrs);
            }

            if ("ImageButton".equals(name)) {
                buttonTarget = new DavidImageButton(context, attrs);
            }

            if (buttonTarget != null) {
                ClickScaleHelper clickScaleHelper = new ClickScaleHelper((View) buttonTarget, interval, value);
                buttonTarget.setFeatureParams(clickScaleHelper);
                clickScaleHelper.setClickListener(filter);
                return (View) buttonTarget;
            }
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The overload without a parent takes the same path with a null parent, which the code
        // above never reads.
        return onCreateView(null, name, context, attrs);
    }


    /**
     * Filter handed to every monitored view created afterwards.
     */
    public void setFilter(ViewFilter filter) {
        this.filter = filter;
    }
}
