/*
 * Activity-scoped holder of the username text shared across login input fragments.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.ng.base.BaseViewModel;

/**
 * 登录组件内部的共享ViewModel，方便布局内的各类子输入组件可以同时更新。
 * <p>
 * 例如：用户输入了用户名，切换验证码类型后，用户名依然有效。
 */
public class ComponentSharedViewModel extends BaseViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts with no value, so getValue() is null until the first setValue or bound edit; empty
     * checks treat that as missing.
     */
    public final MutableLiveData<String> sharedInput = new MutableLiveData<>();

    public ComponentSharedViewModel(@NonNull Application application) {
        super(application);
    }
}
