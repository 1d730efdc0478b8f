/*
 * 检查更新的回调：开始、无新版本、有新版本（是否提示）、出错。
 */
package com.sankuai.ng.business.common.update;

public interface ICheckUpdateCallback {

    void onStart();

    void onNone();

    /**
     * result can carry several apps, since UpdateResult holds a list of items.
     */
    void onUpdate(UpdateResult result, boolean showToast);

    void onError(Exception e);
}
