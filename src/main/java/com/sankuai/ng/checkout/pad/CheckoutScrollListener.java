/*
 * Forwards every scroll change of the watched view to the held fragment's onScrollChanged. The
 * new and old scroll positions are passed on unchanged.
 * 结账页渲染完一遍后关闭的全局开关（setActive(false)）：只记下开关，转发不看它。
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

class CheckoutScrollListener implements View.OnScrollChangeListener {
    private static volatile boolean active = true;

    private final CheckoutFragment fragment;

    public CheckoutScrollListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    static void setActive(boolean active) {
        CheckoutScrollListener.active = active;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
