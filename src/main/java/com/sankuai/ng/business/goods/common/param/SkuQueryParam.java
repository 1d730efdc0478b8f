/*
 * Carries the goods query settings from GoodsParam plus a clock, a count and a discount flag, as
 * an object built only through Builder. The builder takes the source type, category style and
 * clock up front, collects the optional count and flag through chained setters, and copies all of
 * them into the final fields when build runs. The availability switches read by the menu
 * repositories are plain fields that keep their defaults unless a caller sets them.
 */
package com.sankuai.ng.business.goods.common.param;

import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;

import io.reactivex.annotations.NonNull;

import java.util.Set;

public final class SkuQueryParam extends GoodsParam {

    public final CurrentClock clock;

    /**
     * Stays 0, and includeDiscount stays false, unless the matching builder setter is called.
     */
    public final int count;
    public final boolean includeDiscount;

    /**
     * 标签筛选（GoodsCategoryRepository）按这些条件判断菜品与套餐是否可点（GoodsHelper.isGoodsVisible / isComboVisible），
     * 未设置时不含餐盒、加料与隐藏菜品，按售卖渠道过滤，不按桌台区域限定分类，不排除任何售卖时间状态
     */
    public boolean byTableArea;
    public boolean includeBox;
    public boolean includeSide;
    public boolean includeHidden;
    public boolean ignoreSaleChannel;
    public Set<SpuTimeStatus> excludedTimeStatuses;
    /**
     * 必点分组（MandatoryGoodsRepository）的查询条件：按分类连带子分类过滤、隐藏不在售卖时间的菜品
     */
    public boolean includeChildren;
    public boolean hideNotSaleTime;

    /**
     * 菜单按此查出的菜品都置为不可点（GoodsVO.setDisable）
     */
    public boolean disabled;

    private SkuQueryParam(Builder builder) {
        super(builder);
        this.clock = builder.clock;
        this.count = builder.count;
        this.includeDiscount = builder.includeDiscount;
        this.excludedTimeStatuses = builder.stopSaleStatuses;
        this.includeSide = builder.includeSideDish;
    }

    public static final class Builder extends BaseBuilder {
        private CurrentClock clock;
        private int count;
        public boolean includeDiscount;
        private Set<SpuTimeStatus> stopSaleStatuses;
        private boolean includeDeleted;
        private boolean includeSpecialMarket;
        private boolean includeCombo;
        private boolean includeSubCategory;
        private boolean includeMandatory;
        private int appMode;
        private boolean returnOthers;
        private boolean allGoods;
        private boolean fastFood;
        private boolean newApi;
        private boolean searchMode;
        private boolean searchConfigEnabled;
        private boolean filterConfigEnabled;
        private boolean showAll;
        private boolean includeSideDish;
        private boolean includeMeal;
        private boolean includeStopSale;
        private boolean includeSpuSet;
        public Builder(@NonNull GoodsSourceType goodsSourceType, @NonNull CategoryStyle categoryStyle, @NonNull CurrentClock clock) {
            super(goodsSourceType, categoryStyle);
            this.clock = clock;
        }
        public Builder setCount(int count){
            this.count = count;
            return self();
        }
        public Builder setIncludeDiscount(boolean includeDiscount) {
            this.includeDiscount = includeDiscount;
            return self();
        }

        public Builder setStopSaleStatuses(Set<SpuTimeStatus> stopSaleStatuses) {
            this.stopSaleStatuses = stopSaleStatuses;
            return self();
        }

        public Builder setIncludeDeleted(boolean includeDeleted) {
            this.includeDeleted = includeDeleted;
            return self();
        }

        public Builder setIncludeSpecialMarket(boolean includeSpecialMarket) {
            this.includeSpecialMarket = includeSpecialMarket;
            return self();
        }

        public Builder setIncludeCombo(boolean includeCombo) {
            this.includeCombo = includeCombo;
            return self();
        }

        public Builder setIncludeSubCategory(boolean includeSubCategory) {
            this.includeSubCategory = includeSubCategory;
            return self();
        }

        public Builder setIncludeMandatory(boolean includeMandatory) {
            this.includeMandatory = includeMandatory;
            return self();
        }

        public Builder appMode(int appMode) {
            this.appMode = appMode;
            return self();
        }

        public Builder returnOthers(boolean returnOthers) {
            this.returnOthers = returnOthers;
            return self();
        }

        public Builder allGoods(boolean allGoods) {
            this.allGoods = allGoods;
            return self();
        }

        public Builder fastFood(boolean fastFood) {
            this.fastFood = fastFood;
            return self();
        }

        public Builder newApi(boolean newApi) {
            this.newApi = newApi;
            return self();
        }

        public Builder setSearchMode(boolean searchMode) {
            this.searchMode = searchMode;
            return self();
        }

        public Builder setSearchConfigEnabled(boolean searchConfigEnabled) {
            this.searchConfigEnabled = searchConfigEnabled;
            return self();
        }

        public Builder setFilterConfigEnabled(boolean filterConfigEnabled) {
            this.filterConfigEnabled = filterConfigEnabled;
            return self();
        }

        public Builder setShowAll(boolean showAll) {
            this.showAll = showAll;
            return self();
        }

        /**
         * 含加料菜，建出的参数即 includeSide
         */
        public Builder setIncludeSideDish(boolean includeSideDish) {
            this.includeSideDish = includeSideDish;
            return self();
        }

        /**
         * 以下三项（套餐品类、沽清、合并品规）菜单仓库不读，只存在 Builder 上
         */
        public Builder setIncludeMeal(boolean includeMeal) {
            this.includeMeal = includeMeal;
            return self();
        }

        public Builder setIncludeStopSale(boolean includeStopSale) {
            this.includeStopSale = includeStopSale;
            return self();
        }

        public Builder setIncludeSpuSet(boolean includeSpuSet) {
            this.includeSpuSet = includeSpuSet;
            return self();
        }

        protected Builder self() {
            return this;
        }

        @Override
        protected BaseBuilder baseSelf() {
            return self();
        }

        /**
         * Lets code holding only the base builder type produce this subclass, since it simply
         * delegates to build.
         */
        @Override
        public GoodsParam buildParam() {
            return build();
        }

        public SkuQueryParam build() {
            return new SkuQueryParam(this);
        }
    }
}
