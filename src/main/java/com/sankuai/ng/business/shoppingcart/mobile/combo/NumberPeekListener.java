/*
 * Bridges a NumberPeekLayout's plus, minus and typed-number events to a ComboModifyContract.View2,
 * using the step from ComboSkuConfig. Plus and minus only report a target count to changeCount.
 * Typed input is accepted only when changeCount returns the same whole number.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.mobile.combo.mvp.ComboModifyContract;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;

public class NumberPeekListener implements NumberPeekLayout.NumberPeekCallback {

    /**
     * Supplies the step that plus and minus add to or subtract from the current value.
     */
    private ComboSkuConfig goodsConfig;
    private NumberPeekLayout numberPeekLayout;

    private ComboModifyContract.View2 presenter;

    public NumberPeekListener(ComboSkuConfig goodsConfig, NumberPeekLayout numberPeekLayout, ComboModifyContract.View2 presenter) {
        this.goodsConfig = goodsConfig;
        this.numberPeekLayout = numberPeekLayout;
        this.presenter = presenter;
    }


    /**
     * 是否拦截“加号”事件
     *
     * @param numberPeekLayout 实例
     * @param nowValue         当前值
     * @return 返回true则拦截，否则不拦截
     */
    @Override
    public boolean onPlusIntercept(View numberPeekLayout, int nowValue) {
        // The current value plus the step is truncated to int. The result of changeCount is
        // ignored, and returning true always blocks the layout's own increment.
        presenter.changeCount((int) (nowValue + goodsConfig.getStep()));
        return true;
    }

    /**
     * 是否拦截“减号”事件
     *
     * @param numberPeekLayout 实例
     * @param nowValue         当前值
     * @return 返回true则拦截，否则不拦截
     */
    @Override
    public boolean onReduceIntercept(View numberPeekLayout, int nowValue) {
        // Mirror of plus: a value of 5 with a step of 2 asks for 3. No lower bound is checked
        // here.
        presenter.changeCount((int) (nowValue - goodsConfig.getStep()));
        return true;
    }

    /**
     * 当计数变更后回调
     *
     * @param numberPeekLayout 实例
     * @param changedValue     变更值
     */
    @Override
    public void onCountUpdated(View numberPeekLayout, int changedValue) {

    }

    /**
     * 数字输入后回调，值被修正时回写到输入框并返回false
     *
     * @param numberPeekLayout 输入框
     * @param nowValue         当前值
     * @return 返回true则拦截，否则不拦截
     */
    @Override
    public boolean onNumberInput(NumberInputDialog numberPeekLayout, View view, double nowValue) {
        // Fractional input is truncated first, so 2.5 is checked as 2.
        Integer resultValue = presenter.changeCount((int) nowValue);
        // A null from changeCount rejects the input without writing anything back.
        if (resultValue != null) {
            // Example: typing 7 when changeCount returns 6 writes 6 into the dialog and returns
            // false.
            if ((int) nowValue != resultValue.intValue()) {
                numberPeekLayout.setValue(resultValue.intValue());
                return false;
            }
            return true;
        }
        return false;
    }

}
