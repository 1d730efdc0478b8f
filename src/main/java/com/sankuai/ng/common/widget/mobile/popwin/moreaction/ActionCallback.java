/*
 * 更多操作弹窗的选中回调：弹窗收起后把选中项的标题交给调用方。
 */
package com.sankuai.ng.common.widget.mobile.popwin.moreaction;

public interface ActionCallback {
    /**
     * Has a single abstract method, so callers may pass a lambda.
     */
    void onAction(String title);
}
