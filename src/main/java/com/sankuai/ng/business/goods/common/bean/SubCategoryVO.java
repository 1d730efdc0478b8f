/*
 * A sub-category entry in ordering, with a parent id, a picked count, a rank and a flag named
 * hasPost. The display name is derived from the name whenever the name is set. createTotalCategory
 * builds a synthetic "全部" entry marked by the id -100, and isTotalCategory recognises entries by
 * that same id.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Objects;

/**
 * @Description : 点菜-子分类信息
 **/
public class SubCategoryVO {
    /**
     * The length limit passed to StringUtils2.truncate when building displayName.
     */
    public static final int CATEGORY_NAME_MAX_LENGTH = 14;
    private long categoryId;
    private long parentId;
    private String name;
    private String displayName;
    private int pickingCount;
    private int rank;
    private boolean hasPost;

    /**
     * Only the name, the -100 id and the parent are set. Rank, pickingCount and hasPost keep their
     * defaults of 0 and false.
     */
    public static SubCategoryVO createTotalCategory(long parentId) {
        SubCategoryVO subCategoryVO = new SubCategoryVO();
        subCategoryVO.setName("全部");
        subCategoryVO.setCategoryId(-100);
        subCategoryVO.setParentId(parentId);
        return subCategoryVO;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * displayName has no setter of its own; it is refreshed only here, so it always follows the
     * latest name.
     */
    public void setName(String name) {
        this.name = name;
        this.displayName = StringUtils2.truncate(this.name, CATEGORY_NAME_MAX_LENGTH, true, false);
    }

    public int getPickingCount() {
        return pickingCount;
    }

    public void setPickingCount(int pickingCount) {
        this.pickingCount = pickingCount;
    }

    public boolean isTotalCategory() {
        // Must match the id used in createTotalCategory, or the synthetic entry will no longer be
        // recognised.
        return this.categoryId == -100;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isHasPost() {
        return hasPost;
    }

    public void setHasPost(boolean hasPost) {
        this.hasPost = hasPost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SubCategoryVO that = (SubCategoryVO) o;
        // displayName and hasPost are left out, so two entries that differ only in hasPost compare
        // as equal.
        return categoryId == that.categoryId &&
                parentId == that.parentId &&
                pickingCount == that.pickingCount &&
                rank == that.rank &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryId, parentId, name, pickingCount, rank);
    }
}
