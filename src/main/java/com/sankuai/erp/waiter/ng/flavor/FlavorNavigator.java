/*
 * Base navigator: navigate opens NavigateMainActivity as a fresh task, and getPageName names a
 * page by activity class; subclasses override both.
 */
package com.sankuai.erp.waiter.ng.flavor;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.sankuai.erp.waiter.ng.navigate.NavigateMainActivity;

/**
 * @description 分风格界面跳转
 */
public abstract class FlavorNavigator {

    /**
     * The base implementation ignores options, so options.flag has no effect here.
     */
    public void navigate(@NonNull Activity activity, @NonNull NavigateOptions options) {
        Intent intent = new Intent(activity, NavigateMainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the existing task, so Back cannot
        // return to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityCompat.startActivity(activity, intent, null);
    }

    public String getPageName(@NonNull Activity activity) {
        if (activity instanceof NavigateMainActivity) {
            return "table";
        }
        return "unknown";
    }

    /**
     * 跳转参数
     */
    public static class NavigateOptions {

        public boolean flag;

        /***
         * 创建NavigateOptions
         */
        public static NavigateOptions create(boolean flag) {
            NavigateOptions res = new NavigateOptions();
            res.flag = flag;
            return res;
        }
    }
}
