/*
 * Options for a bulk edit dialog, built with the nested Builder and still changeable afterwards
 * through setters. build passes the builder to the private constructor, which copies each field by
 * reference. The goodsNames map and checkResults list are therefore the very objects the caller
 * supplied, and later changes to them show through. Unset values stay null or false, except the
 * tag, which has a default.
 */
package com.sankuai.ng.business.stock.common.interfaces;

import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.List;
import java.util.Map;

public final class DialogParams {
    private String tag;
    private String title;
    private boolean blocking;
    /**
     * Maps a goods id to its display name, the same shape that BulkEditDialog.updateResults takes
     * as goodsNameMap.
     */
    private Map<Long, String> goodsNames;
    private List<GoodsCountCheckResult> checkResults;
    /**
     * 提示信息
     */
    private String message;
    /**
     * hint信息
     */
    private String hint;
    /**
     * 回调
     */
    private BulkEditDialog.Listener listener;

    private String footer;

    /**
     * Every new field must be copied here as well as added to Builder; otherwise it silently keeps
     * its default after build.
     */
    private DialogParams(Builder builder) {
        tag = builder.tag;
        title = builder.title;
        blocking = builder.blocking;
        goodsNames = builder.goodsNames;
        checkResults = builder.checkResults;
        message = builder.message;
        hint = builder.hint;
        listener = builder.listener;
        footer = builder.footer;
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

    public boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public Map<Long, String> getGoodsNames() {
        return goodsNames;
    }

    public void setGoodsNames(Map<Long, String> goodsNames) {
        this.goodsNames = goodsNames;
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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


    public BulkEditDialog.Listener getListener() {
        return listener;
    }

    public void setListener(BulkEditDialog.Listener listener) {
        this.listener = listener;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }


    /**
     * Each setter returns this for chaining. A Builder can be reused, and each build call makes a
     * separate DialogParams that shares the same map, list and listener references.
     */
    public static final class Builder {
        /**
         * Defaults to the same string as BulkEditDialog.tag, so a dialog built without tag(...)
         * carries that shared value.
         */
        private String tag = "ShopStockBulkEditDialog";
        private String title;
        private boolean blocking;
        private Map<Long, String> goodsNames;
        private List<GoodsCountCheckResult> checkResults;
        private String message;
        private String hint;
        private BulkEditDialog.Listener listener;
        private String footer;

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

        public Builder blocking(boolean blocking) {
            this.blocking = blocking;
            return this;
        }

        public Builder goodsNames(Map<Long, String> goodsNames) {
            this.goodsNames = goodsNames;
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

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder listener(BulkEditDialog.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder footer(String footer) {
            this.footer = footer;
            return this;
        }

        /**
         * Takes a snapshot of the builder's current values. Later builder calls don't change an
         * object that is already built, although changes to the shared collections still do.
         */
        public DialogParams build() {
            return new DialogParams(this);
        }
    }
}
