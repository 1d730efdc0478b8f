/*
 * 分类查询参数（取主分类、子分类时的条件）：菜品来源、分类样式、是否按桌台区域限定分类、是否含餐盒/加料分类、
 * 是否一并算出分类的已点份数，由 Builder 按来源与样式建起。
 */
package com.sankuai.ng.business.goods.common.param;

import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;

/**
 * Only the Builder can create it; sourceType, categoryStyle and the include flags are final and
 * fixed at build, while byTableArea, includeBox, includeSide and showHidden are public, mutable,
 * untouched by the Builder, and start false until assigned on the built object.
 */
public class CategoryParam {

    /**
     * Copied from the builder without a null check.
     */
    public final GoodsSourceType sourceType;

    public final CategoryStyle categoryStyle;

    /**
     * 按当前订单的桌台区域限定可用分类（GoodsHelper.getValidCategoryInfo）
     */
    public boolean byTableArea;

    /**
     * Not set by the Builder, so it is false unless assigned after build.
     */
    public boolean includeBox;

    /**
     * Not set by the Builder, so it is false unless assigned after build.
     */
    public boolean includeSide;

    /**
     * 转成分类 VO 时是否一并算出已点份数（MainCategoryConverter / SubCategoryConverter 的 isUpdateCount）
     */
    public boolean showHidden;

    /**
     * 菜单（GoodsItemRepository）按经营配置带上的条件：含已删除分类、特价菜、套餐、子分类
     */
    public final boolean includeDeleted;
    public final boolean includeSpecialMarket;
    public final boolean includeCombo;
    public final boolean includeSubCategory;

    /**
     * 库存页（AbstractStockRepository）带上的条件：含折扣品类、沽清、合并品规、套餐品类；品类服务不读，只随参数带着
     */
    public final boolean includeDiscount;
    public final boolean includeStopSale;
    public final boolean includeSpuSet;
    public final boolean includeMeal;

    /**
     * Copies each builder value once, so changing or reusing the builder afterwards leaves this
     * param unchanged.
     */
    private CategoryParam(Builder builder) {
        this.sourceType = builder.sourceType;
        this.categoryStyle = builder.categoryStyle;
        this.includeDeleted = builder.includeDeleted;
        this.includeSpecialMarket = builder.includeSpecialMarket;
        this.includeCombo = builder.includeCombo;
        this.includeSubCategory = builder.includeSubCategory;
        this.includeDiscount = builder.includeDiscount;
        this.includeStopSale = builder.includeStopSale;
        this.includeSpuSet = builder.includeSpuSet;
        this.includeMeal = builder.includeMeal;
    }

    public static final class Builder {
        private final GoodsSourceType sourceType;
        private final CategoryStyle categoryStyle;

        /**
         * The two required values come through the constructor and the optional flags through
         * setters.
         */
        public Builder(GoodsSourceType sourceType, CategoryStyle categoryStyle) {
            this.sourceType = sourceType;
            this.categoryStyle = categoryStyle;
        }

        /**
         * Every flag defaults to false, so a builder with no setter calls gives a param that
         * leaves out every optional category kind.
         */
        private boolean includeDeleted;
        private boolean includeSpecialMarket;
        private boolean includeCombo;
        private boolean includeSubCategory;
        private boolean includeDiscount;
        private boolean includeStopSale;
        private boolean includeSpuSet;
        private boolean includeMeal;

        /**
         * Each setter returns the builder for chaining, e.g. new Builder(source,
         * CategoryStyle.DISPLAY).setIncludeCombo(true).build() gives includeCombo true and the
         * other seven include flags false.
         */
        public Builder setIncludeDeleted(boolean includeDeleted) {
            this.includeDeleted = includeDeleted;
            return this;
        }

        public Builder setIncludeSpecialMarket(boolean includeSpecialMarket) {
            this.includeSpecialMarket = includeSpecialMarket;
            return this;
        }

        public Builder setIncludeCombo(boolean includeCombo) {
            this.includeCombo = includeCombo;
            return this;
        }

        public Builder setIncludeSubCategory(boolean includeSubCategory) {
            this.includeSubCategory = includeSubCategory;
            return this;
        }

        public Builder setIncludeDiscount(boolean includeDiscount) {
            this.includeDiscount = includeDiscount;
            return this;
        }

        public Builder setIncludeStopSale(boolean includeStopSale) {
            this.includeStopSale = includeStopSale;
            return this;
        }

        public Builder setIncludeSpuSet(boolean includeSpuSet) {
            this.includeSpuSet = includeSpuSet;
            return this;
        }

        public Builder setIncludeMeal(boolean includeMeal) {
            this.includeMeal = includeMeal;
            return this;
        }

        /**
         * Each call makes a new param from the builder's current values; setter calls made
         * afterwards do not reach params already built.
         */
        public CategoryParam build() {
            return new CategoryParam(this);
        }
    }
}
