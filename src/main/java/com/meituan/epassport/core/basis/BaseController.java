/*
 * Lifecycle base for controllers: subclasses must supply onCreate, onPause and onDestroy, while
 * onAttach, onStart and onStop do nothing and getLayoutId returns 0 unless overridden.
 */
package com.meituan.epassport.core.basis;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

public abstract class BaseController {

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    public abstract void onCreate();

    public void onAttach(ViewGroup rootView) {
    }

    public void onStart() {
    }

    public abstract void onPause();

    public void onStop() {

    }

    public abstract void onDestroy();

}
