/*
 * 优惠变化确认框的内容：标题、副标题、失效优惠明细，左右按钮的文字与点击回调；没有右按钮文字时只显示左按钮。
 */
package com.sankuai.ng.business.discount.common.bean;

/**
 * Every field is final and filled once from a Builder, so a param never changes after build; any
 * text or callback the builder never set is null.
 */
public class DiscountChangeConfirmParam {

    private final String title;
    private final String subTitle;
    private final String detail;
    private final String leftBtnText;
    private final String rightBtnText;
    /**
     * Either callback may be null when the builder never set it, so code that calls onClick has to
     * check for null first.
     */
    private final DiscountConfirmDialogCallback leftClickCallback;
    private final DiscountConfirmDialogCallback rightClickCallback;

    private DiscountChangeConfirmParam(Builder builder) {
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.detail = builder.detail;
        this.leftBtnText = builder.leftBtnText;
        this.rightBtnText = builder.rightBtnText;
        this.leftClickCallback = builder.leftClickCallback;
        this.rightClickCallback = builder.rightClickCallback;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    public DiscountConfirmDialogCallback getLeftClickCallback() {
        return leftClickCallback;
    }

    public DiscountConfirmDialogCallback getRightClickCallback() {
        return rightClickCallback;
    }

    /**
     * Setters return the builder for chaining and may be called in any order; setting the same
     * value twice keeps the last one.
     */
    public static class Builder {
        private String title;
        private String subTitle;
        private String detail;
        private String leftBtnText;
        private String rightBtnText;
        private DiscountConfirmDialogCallback leftClickCallback;
        private DiscountConfirmDialogCallback rightClickCallback;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setLeftClickCallback(DiscountConfirmDialogCallback leftClickCallback) {
            this.leftClickCallback = leftClickCallback;
            return this;
        }

        public Builder setRightClickCallback(DiscountConfirmDialogCallback rightClickCallback) {
            this.rightClickCallback = rightClickCallback;
            return this;
        }

        /**
         * Each call makes a new param from the builder's current values, so one builder can yield
         * several dialogs that differ only in what was set between calls.
         */
        public DiscountChangeConfirmParam build() {
            return new DiscountChangeConfirmParam(this);
        }
    }
}
