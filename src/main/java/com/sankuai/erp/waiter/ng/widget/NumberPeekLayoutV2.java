/*
 * Extends NumberPeekLayout in two ways: setCount also chooses the plus button's background from
 * the new count, and setCallback(NumberPeekCallback) wraps the simpler interface in a
 * CountCallback, so the base class keeps its own callback type.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 数量加减控件（第二版）：在 NumberPeekLayout 上加了数量为 0 时高亮加号，回调改为 NumberPeekCallback。
 */
public class NumberPeekLayoutV2 extends NumberPeekLayout {

    /**
     * Off by default, so the plus button keeps its normal background until this is enabled.
     */
    private boolean highPlusWhenZero = false;

    public NumberPeekLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCount(int count) {
        // Call the base first so getCount reads the new value; with the flag on, setCount(0) picks
        // the light drawable and setCount(3) the normal one.
        super.setCount(count);
        // 计数为 0 时按设置高亮加号，其余时候恢复常态背景
        getPlusView().setBackgroundResource(getCount() == 0 && highPlusWhenZero
                ? R.drawable.widget_mobile_numberpeek_btn_plus_light : R.drawable.widget_mobile_numberpeek_btn_plus);
    }

    public void setHightPlusWhenZero(boolean highPlusWhenZero) {
        // The background is not refreshed here; it changes on the next setCount.
        this.highPlusWhenZero = highPlusWhenZero;
    }

    public final void setCallback(final NumberPeekCallback callback) {
        // A null callback passes null to the base setter; otherwise each method forwards as it is,
        // with onCountChanged mapped to onCountUpdated.
        setCallback(callback == null ? null : new CountCallback() {
            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment fragment, View view, double count) {
                return callback.onNumberInput(fragment, view, count);
            }

            @Override
            public boolean onPlusIntercept(View view, int count) {
                return callback.onPlusIntercept(view, count);
            }

            @Override
            public boolean onReduceIntercept(View view, int count) {
                return callback.onReduceIntercept(view, count);
            }

            @Override
            public void onCountChanged(View view, int count) {
                callback.onCountUpdated(view, count);
            }
        });
    }

    /**
     * 提供计数变化的回调；拦截方法返回 true 时不做默认的加减
     */
    public interface NumberPeekCallback {
        boolean onPlusIntercept(View view, int count);

        boolean onReduceIntercept(View view, int count);

        boolean onNumberInput(WaiterNumberInputPopupWindowFragment fragment, View view, double count);

        void onCountUpdated(View numView, int count);
    }
}
