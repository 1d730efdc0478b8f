/*
 * 结账流程中各步骤请宿主弹出的选择框：标题、内容与左右两个按钮，点中的按钮文字经 PayDetailCallback 交回；
 * ChangeChoiceCallback 只关心点中的文字（onChoice），交回后随即关闭弹框。
 */
package com.sankuai.ng.checkout.common;

public interface ChangeDialogCallback {

    void showDialog(String title, String content, String leftText, String rightText, PayDetailCallback callback);

    interface PayDetailCallback {
        void onSelect(String selectOption, DismissCallback dismissCallback);
    }

    interface DismissCallback {
        void onDismiss();
    }

    /**
     * Declares no abstract method; a subclass overrides onChoice, and onSelect runs it before
     * dismissing.
     */
    abstract class ChangeChoiceCallback implements PayDetailCallback {

        public void onChoice(String selectOption) {
        }

        @Override
        public void onSelect(String selectOption, DismissCallback dismissCallback) {
            // The choice is handled before the dialog closes, so onChoice still runs while the
            // dialog is on screen.
            onChoice(selectOption);
            // Without a DismissCallback, nothing closes the dialog from here.
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        }
    }
}
