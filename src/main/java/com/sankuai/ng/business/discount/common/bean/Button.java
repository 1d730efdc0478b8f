/*
 * 优惠提示弹窗上的一个按钮：文案与点击时的处理。
 */
package com.sankuai.ng.business.discount.common.bean;

/**
 * Immutable once built, and the builder is the only way to create one.
 */
public class Button {

    private final String btnText;
    /**
     * Null when the builder never received onClick, so callers check it before invoking.
     */
    private final OnButtonClickListener onClickListener;

    private Button(String btnText, OnButtonClickListener onClickListener) {
        this.btnText = btnText;
        this.onClickListener = onClickListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBtnText() {
        return btnText;
    }

    public OnButtonClickListener getOnClickListener() {
        return onClickListener;
    }

    public interface OnButtonClickListener {
        /**
         * Receives the clicked Button itself, so one listener can serve several buttons.
         */
        void onButtonClicked(Button button);
    }

    public static class Builder {
        private String text;
        private OnButtonClickListener onClickListener;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder onClick(OnButtonClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * Unset text or listener stay null; the builder can be reused, and each build makes a new
         * Button.
         */
        public Button build() {
            return new Button(text, onClickListener);
        }
    }
}
