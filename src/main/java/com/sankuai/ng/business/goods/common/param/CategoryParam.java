/*
 * 分类查询参数（取主分类、子分类时的条件）：菜品来源、分类样式、是否按桌台区域限定分类、是否含餐盒/加料分类、
 * 是否一并算出分类的已点份数，由 Builder 按来源与样式建起。
 */
package com.sankuai.ng.business.goods.common.param;

import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;

public class CategoryParam {

    public final GoodsSourceType sourceType;

    public final CategoryStyle categoryStyle;

    /**
     * 按当前订单的桌台区域限定可用分类（GoodsHelper.getValidCategoryInfo）
     */
    public boolean byTableArea;

    public boolean includeBox;

    public boolean includeSide;

    /**
     * 转成分类 VO 时是否一并算出已点份数（MainCategoryConverter / SubCategoryConverter 的 isUpdateCount）
     */
    public boolean showHidden;

    private CategoryParam(Builder builder) {
        this.sourceType = builder.sourceType;
        this.categoryStyle = builder.categoryStyle;
    }

    public static final class Builder {
        private final GoodsSourceType sourceType;
        private final CategoryStyle categoryStyle;

        public Builder(GoodsSourceType sourceType, CategoryStyle categoryStyle) {
            this.sourceType = sourceType;
            this.categoryStyle = categoryStyle;
        }

        public CategoryParam build() {
            return new CategoryParam(this);
        }
    }
}
