/*
 * Describes one top-level menu category and builds the built-in ones, each marked by a fixed id
 * and name. The built-in ids are -100 for all goods, -101 for boss recommend, -102 for temporary
 * goods, -103 for special price, -1000 for the settings divider, and 101 for the must-order
 * category. The is* checks read those markers back, and setName keeps displayName in step with
 * name. Because the factories go through setName, their displayName is filled in as well. equals
 * and hashCode use only id, name, pickingCount and rank.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 菜品大类信息
 *
 */
public class MainCategoryVO
{

    /**
     * 大类列表需要显示的额外“定值”
     */
    public boolean isBossRecommend()
    {
        // All three must hold: the name is exactly "老板推荐", the id is -101, and there are no sub
        // categories. A renamed category, or one given sub categories, is no longer recognised
        // even with id -101; isSpecialPrice and isTemp follow the same pattern.
        return StringUtils2.isEqual((CharSequence) "老板推荐", (CharSequence) this.name) &&
                this.categoryId== -101 &&
                CollectionUtils3.isEmpty(this.subCategories);
    }

    public boolean isSpecialPrice()
    {
        return StringUtils2.isEqual((CharSequence) "特价菜", (CharSequence) this.name) &&
                this.categoryId== -103 &&
                CollectionUtils3.isEmpty(this.subCategories);
    }

    public boolean isTemp()
    {

        return StringUtils2.isEqual((CharSequence) "临时菜", (CharSequence) this.name) &&
                this.categoryId == -102 &&
                CollectionUtils3.isEmpty(subCategories);
    }

    /**
     * 创建特价菜大类
     */
    public static MainCategoryVO createSpecialGoodsCategory()
    {
        MainCategoryVO discountCategory = new MainCategoryVO();
        discountCategory.setName("特价菜");
        discountCategory.setCategoryId(-103L);
        // The special-price and boss-recommend categories are flagged custom; the total, temporary
        // and divider categories are not.
        discountCategory.setCustomCategory(true);
        return discountCategory;
    }



    /**
     * 创建老板推荐大类
     */
    public static MainCategoryVO createBossRecommendCategory()
    {
        MainCategoryVO recommendCategory = new MainCategoryVO();
        recommendCategory.setName("老板推荐");
        recommendCategory.setCategoryId(-101L);
        recommendCategory.setCustomCategory(true);
        return recommendCategory;
    }

    /**
     * 创建后加入的大类, 进店必点
     */
    public static MainCategoryVO createPostCategory()
    {
        MainCategoryVO subCategory = new MainCategoryVO();
        subCategory.setName("进店必点");
        // Unlike the other built-ins, this id is positive (101), and no is* check in this class
        // recognises it.
        subCategory.setCategoryId(101L);
        subCategory.setCustomCategory(true);
        return subCategory;
    }

    /**
     * 创建一个包含所有商品列表的大类
     */
    public static MainCategoryVO createTotalCategory()
    {
        MainCategoryVO type = new MainCategoryVO();
        type.setName("全部");
        // -100 is the value isTotalCategory tests; that check looks at the id only, not at the
        // name.
        type.setCategoryId(-100L);
        return type;
    }
    /**
     * 创建加入“临时菜”大类
     */
    public static MainCategoryVO createAddTempCategory()
    {
        MainCategoryVO subCategory = new MainCategoryVO();
        subCategory.setName("临时菜");
        subCategory.setCategoryId(-102L);
        return subCategory;
    }

    /**
     * 创建设置分割线的大类
     */
    public static MainCategoryVO createSetCategoryLine()
    {
        MainCategoryVO subCategory = new MainCategoryVO();
        subCategory.setCategoryId(-1000L);
        subCategory.setName("设置展示规则");
        return subCategory;
    }

    public boolean isSetCategoryLine()
    {
        // Tests the id alone, unlike the name-and-id checks of the special categories.
        return categoryId == -1000L;
    }


    /**
     * 菜品大类ID
     */
    private long categoryId;

    /**
     * 自定义大类标志
     */
    private boolean isCustomCategory;

    /**
     * 菜品大类名称
     */
    private String name;

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 点菜数量
     */
    private int pickingCount;

    /**
     * 大类顺序
     */
    private int rank;

    /**
     * 次级大类列表
     */
    private List<SubCategoryVO> subCategories;

    public long getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(long categoryId)
    {
        this.categoryId = categoryId;
    }

    public boolean isCustomCategory()
    {
        return isCustomCategory;
    }

    public void setCustomCategory(boolean customCategory)
    {
        isCustomCategory = customCategory;
    }

    public String getName()
    {
        return name;
    }
    public String getDisplayName(){return displayName;}

    public void setName(String name)
    {
        this.name = name;
        // displayName has no setter of its own and is recomputed on every call. It always reflects
        // the last name passed here, cut by StringUtils2.cutString with a limit of 14.
        displayName = StringUtils2.cutString(this.name, 14, true, false);
    }

    public int getPickingCount()
    {
        return pickingCount;
    }

    public void setPickingCount(int pickingCount)
    {
        this.pickingCount = pickingCount;
    }

    public boolean isTotalCategory()
    {
        return categoryId == -100;
    }

    public int getRank()
    {
        return rank;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public List<SubCategoryVO> getSubCategories()
    {
        return subCategories;
    }

    public void setSubCategories(List<SubCategoryVO> subCategories)
    {
        this.subCategories = subCategories;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        MainCategoryVO that = (MainCategoryVO) o;
        // isCustomCategory, displayName and subCategories are left out, so a built-in and a plain
        // category with the same id, name, count and rank compare equal.
        return categoryId == that.categoryId &&
            pickingCount == that.pickingCount &&
            rank == that.rank &&
            Objects.equals(name, that.name)
            ;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Objects.hash(categoryId,
            name,
            pickingCount,
            rank);
    }

}
