package com.meituan.epassport.plugins.callbacks;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.modules.login.model.User;

/**
 * Only onSuccess and onFailure must be implemented. Every other hook is an empty default, and
 * shouldIntercept() returns false, so subclasses override just what they use.
 */
public abstract class BaseCallback {

    /**
     * callback for binding an element to outside params.
     *
     * @param outsideActivity an activity which you may want to transfer data to epassportActivity.
     * @param editText        an edittext which you may want to bind to epassport
     */
    public void onTextBound(FragmentActivity outsideActivity, EditText editText) {
    }

    public void onTextsBound(FragmentActivity activity, EditText... editTexts) {
    }

    public void onResume(FragmentActivity activity) {
    }

    public void onStart(FragmentActivity activity) {
    }

    /**
     * onPause, onStop and onDestroy accept a null activity, so overrides must check it before use.
     */
    public void onPause(@Nullable FragmentActivity activity) {
    }

    public void onStop(@Nullable FragmentActivity activity) {
    }

    public void onDestroy(@Nullable FragmentActivity activity) {
    }

    /**
     * binding a button for epassport
     */
    public void onButtonBound(Button button) {

    }

    public boolean shouldIntercept() {
        return false;
    }

    /**
     * all abstract methods should implement by outside user.
     */
    public abstract void onSuccess(FragmentActivity activity, User user);

    public abstract void onFailure(FragmentActivity activity, EpassportException response);
}
