/*
 * 优惠提示弹窗上的一个按钮：文案，以及点击时的处理（本端没有显示这一弹窗的实现，处理不被调用，不保存）。
 */
package com.sankuai.ng.business.discount.common.bean;

public class Button {

    private final String btnText;

    private Button(String btnText) {
        this.btnText = btnText;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBtnText() {
        return btnText;
    }

    public interface OnClickListener {
        void onClick(Button button);
    }

    public static class Builder {
        private String text;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder onClick(OnClickListener onClickListener) {
            return this;
        }

        public Button build() {
            return new Button(text);
        }
    }
}
