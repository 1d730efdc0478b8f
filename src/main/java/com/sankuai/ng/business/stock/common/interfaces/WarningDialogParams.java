/*
 * Options for the stock warning dialog, built with the nested Builder and changeable later through
 * setters. ShopStockWarningDialogFragment keeps one instance for its whole life. It shows itself
 * under getTag() and stores a listener set on the dialog in the listener field. It reads that
 * field at click time and when its view is destroyed. A nested DialogParams can travel with the
 * warning. The constructor copies references only, so checkResults is the caller's own list.
 */
package com.sankuai.ng.business.stock.common.interfaces;

import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.List;

public final class WarningDialogParams {
    /**
     * The fragment is shown under this tag, which StockModuleImpl.findExistsShopStockWarningDialog
     * later searches for.
     */
    private String tag;
    private String title;
    private List<GoodsCountCheckResult> checkResults;
    private String message;
    private String subtitle;
    /**
     * showLeftButton and blockOrder default to false. The fragment shown here takes its left
     * button and confirm routing from the ShopStockWarningVO, not from these fields directly.
     */
    private boolean showLeftButton;
    private boolean blockOrder;
    private String leftButtonText;
    private String linkText;
    private String tips;
    private String footer;
    private String remark;
    private String extra;
    /**
     * Can change after build: the fragment's setListener writes here, and the click handlers read
     * the field on every click. A listener set after showing therefore still receives clicks, and
     * while it is null clicks do nothing.
     */
    private WarningDialog.Listener listener;
    /**
     * Bulk edit options carried alongside the warning; nothing in this class reads them.
     */
    private DialogParams params;

    /**
     * Copies all fifteen fields from the builder. A field left out here silently keeps its
     * default, so every new field must be added both to Builder and to this constructor.
     */
    private WarningDialogParams(Builder builder) {
        tag = builder.tag;
        title = builder.title;
        checkResults = builder.checkResults;
        message = builder.message;
        subtitle = builder.subtitle;
        showLeftButton = builder.showLeftButton;
        blockOrder = builder.blockOrder;
        leftButtonText = builder.leftButtonText;
        linkText = builder.linkText;
        tips = builder.tips;
        footer = builder.footer;
        remark = builder.remark;
        listener = builder.listener;
        params = builder.params;
        extra = builder.extra;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodsCountCheckResult> getCheckResults() {
        return checkResults;
    }

    public void setCheckResults(List<GoodsCountCheckResult> checkResults) {
        this.checkResults = checkResults;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public WarningDialog.Listener getListener() {
        return listener;
    }

    public void setListener(WarningDialog.Listener listener) {
        this.listener = listener;
    }

    public DialogParams getParams() {
        return params;
    }

    public void setParams(DialogParams params) {
        this.params = params;
    }

    public boolean isShowLeftButton() {
        return showLeftButton;
    }

    public void setShowLeftButton(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
    }

    public boolean isBlockOrder() {
        return blockOrder;
    }

    public void setBlockOrder(boolean blockOrder) {
        this.blockOrder = blockOrder;
    }



    /**
     * 接单以外的动作可由调用方定制的标题、说明、按钮文字与是否隐藏取消（AcceptOrderStockMessages 读取）；
     * 调用方都不设置，为空时用其默认文案
     */
    private boolean hideCancelWhenBlocked;
    private boolean hideCancelWhenContinuable;
    private String blockedTitle;
    private String continueTitle;
    private String blockedMessage;
    private String continueMessage;
    private String cancelText;
    private String removeText;
    private String continueText;

    public boolean isHideCancelWhenBlocked() {
        return hideCancelWhenBlocked;
    }

    public boolean isHideCancelWhenContinuable() {
        return hideCancelWhenContinuable;
    }

    public String getBlockedTitle() {
        return blockedTitle;
    }

    public String getContinueTitle() {
        return continueTitle;
    }

    public String getBlockedMessage() {
        return blockedMessage;
    }

    public String getContinueMessage() {
        return continueMessage;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getRemoveText() {
        return removeText;
    }

    public String getContinueText() {
        return continueText;
    }

    /**
     * Each setter returns this for chaining. build may be called repeatedly, and each call
     * produces a separate WarningDialogParams that shares the same list, listener and nested
     * params references.
     */
    public static final class Builder {
        /**
         * Equals WarningDialog.tag, so any dialog built without tag(...) is shown under that tag
         * and found by looking it up.
         */
        private String tag = "ShopStockWarningDialog";
        private String title;
        private List<GoodsCountCheckResult> checkResults;
        private String message;
        private String subtitle;
        private boolean showLeftButton;
        private boolean blockOrder;
        private String leftButtonText;
        public String linkText;
        public String tips;
        private String footer;
        private String remark;
        private String extra;
        private WarningDialog.Listener listener;
        private DialogParams params;


        public Builder() {
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder checkResults(List<GoodsCountCheckResult> checkResults) {
            this.checkResults = checkResults;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder showLeftButton(boolean showLeftButton) {
            this.showLeftButton = showLeftButton;
            return this;
        }

        public Builder blockOrder(boolean blockOrder) {
            this.blockOrder = blockOrder;
            return this;
        }

        public Builder leftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder linkText(String linkText) {
            this.linkText = linkText;
            return this;
        }

        public Builder tips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder footer(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder listener(WarningDialog.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder params(DialogParams params) {
            this.params = params;
            return this;
        }

        /**
         * Snapshots the current builder values; setter calls made afterwards affect only later
         * builds.
         */
        public WarningDialogParams build() {
            return new WarningDialogParams(this);
        }
    }
}
