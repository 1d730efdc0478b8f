/*
 * Declares onShow and onHide hooks; nothing shown here implements or calls them.
 */
package com.sankuai.erp.waiter.service.core.views;

/**
 * actionSheet 回调接口
 */
public interface ActionSheetCallback {
    void onShow();

    void onHide();
}
