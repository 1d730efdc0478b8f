/*
 * Concrete BaseCallback whose two required hooks, onSuccess and onFailure, do nothing;
 * PluginManager installs one when no base callback has been registered.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.modules.login.model.User;

public class DefaultCallback extends BaseCallback {
    @Override
    public void onFailure(FragmentActivity activity, EpassportException response) {

    }

    @Override
    public void onSuccess(FragmentActivity activity, User user) {

    }
}
