/*
 * Base for the order-confirm screen's blocks: bindViews wires a block to the fragment, then each
 * setData call asks the subclass whether the data warrants showing, toggles visibility and lets
 * the subclass bind the data. bindViews must run before setData, getHost, findView or the loading
 * helpers, since they all go through the stored fragment.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.OrderConfirmContract;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.common.log.Logger2;

public abstract class BaseConfirmBlock<T> implements ConfirmBlock<T> {
    protected final String mTag = "ConfirmUIBlock";
    protected OrderConfirmFragment mFragment;

    public BaseConfirmBlock() {
    }

    @Override
    public void bindViews(@NonNull OrderConfirmFragment fragment) {
        // Kept for getHost, findView and the loading helpers; subclasses call super first so it is
        // set before their own view lookups.
        mFragment = fragment;
    }

    @Override
    public final void setData(T data) {
        // A true result from shouldHide makes the block visible and passes the data to onHidden
        // for binding; false only hides the block, so onHidden never receives data the subclass
        // rejected.
        boolean shouldShow = shouldHide(data);
        if (shouldShow) {
            Logger2.info(mTag, "隐藏 block " + this.getClass().getName());
            setVisible(true);
            onHidden(data);
        } else {
            Logger2.info(mTag, "显示 block " + this.getClass().getName());
            setVisible(false);
        }
    }

    protected OrderConfirmContract.OrderConfirmPresenter getHost() {
        if (mFragment == null) {
            Logger2.error(mTag, "mFragment 为null");
            throw new IllegalArgumentException("mFragment为null，请先调用initView()");
        }
        return mFragment.getPresenter();
    }

    public <T extends View> T findView(@IdRes int id) {
        return (T) mFragment.findViewById(id);
    }

    public void showLoading(String text) {
        mFragment.showLoading(text);
    }

    public void showLoading() {
        mFragment.showLoading("");
    }

    public void hideLoading() {
        mFragment.dismissLoading();
    }

    protected abstract boolean shouldHide(T data);

    protected abstract void setVisible(boolean visible);

    protected void onHidden(T data) {
    }

}
