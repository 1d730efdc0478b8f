/*
 * 菜品查询参数的公共部分：菜品来源（堂食/外卖）与分类样式，由各参数的 Builder 填入。
 */
package com.sankuai.ng.business.goods.common.param;

import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;

/**
 * Abstract, so each concrete param comes with its own builder; the two common fields are final and
 * fixed at construction.
 */
public abstract class GoodsParam {

    public final GoodsSourceType goodsSourceType;

    public final CategoryStyle categoryStyle;

    /**
     * Reads the builder's private fields directly, which the language allows because BaseBuilder
     * is nested in this class.
     */
    protected GoodsParam(BaseBuilder builder) {
        this.goodsSourceType = builder.goodsSourceType;
        this.categoryStyle = builder.categoryStyle;
    }

    public abstract static class BaseBuilder {

        private final GoodsSourceType goodsSourceType;

        private final CategoryStyle categoryStyle;

        protected BaseBuilder(GoodsSourceType goodsSourceType, CategoryStyle categoryStyle) {
            this.goodsSourceType = goodsSourceType;
            this.categoryStyle = categoryStyle;
        }

        /**
         * Subclass builders return themselves here; a covariant override keeps the subclass type
         * for chained calls.
         */
        protected abstract BaseBuilder baseSelf();

        /**
         * Each subclass builds its concrete param, whose constructor has to call
         * GoodsParam(BaseBuilder), the only constructor here.
         */
        public abstract GoodsParam buildParam();
    }
}
