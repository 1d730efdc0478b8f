/*
 * 通用确认弹窗：右边按钮回 true，左边按钮回 false；没有左边按钮文字时只有一个按钮。
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

import io.reactivex.Single;

public interface ICommonConfirmDialogLoader extends IDialogLoader {

    /**
     * This variant has no title; the Single emits which of the two buttons was chosen.
     */
    Single<Boolean> showConfirmDialog(String message, String rightButtonText, String leftButtonText);

    /**
     * The buttons mean the same as in the untitled variant; only a title is added.
     */
    Single<Boolean> showConfirmDialog(String title, String message, String rightButtonText, String leftButtonText);
}
