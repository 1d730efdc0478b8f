/*
 * Stateless listener shared through the static instance, delegating touches to the static
 * DishMvpActivity.onTitleBarTouch and returning its consumed flag.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.MotionEvent;
import android.view.View;

public final class DishMenuTouchListener implements View.OnTouchListener {
    public static final View.OnTouchListener instance = new DishMenuTouchListener();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return DishMvpActivity.onTitleBarTouch(view, event);
    }
}
