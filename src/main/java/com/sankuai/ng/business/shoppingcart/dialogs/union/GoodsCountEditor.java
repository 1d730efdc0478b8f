/*
 * Holds an editable count for one goods line, kept between zero and the count taken from the goods
 * at construction. Increase and decrease check those bounds first. Counted goods then step by one,
 * while weighed goods jump straight to the full amount or to zero. setCurrentCount accepts any
 * value in range, but only while the base reports the editor as editable.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.union;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.text.DecimalFormat;

/**
 * 修改商品内容子项
 */
public class GoodsCountEditor extends GoodsCountEditorBase {
    /**
     * Prints up to three decimals and drops trailing zeros, so 2.0 shows as "2" and 1.25 as
     * "1.25".
     */
    static final DecimalFormat countFormat = new DecimalFormat("#.###");

    private IGoods goods;
    private double originalCount;
    private double currentCount;

    public GoodsCountEditor(IGoods goods, String unit) {
        this.goods = goods;

        this.originalCount = goods.isWeight() ? goods.getWeight() : goods.getCount();
        // 加料数量按所属菜品份数计算，至少为1
        this.originalCount = goods.isInnerDish() && goods.getEnclosingGoods() != null ?
                Math.max(1, originalCount * goods.getEnclosingGoods().getCount()) : originalCount;
        this.currentCount = originalCount;

        setCountText(originalCount + "");

        setUnit(unit);
        setIntegerOnly(!goods.isWeight());
    }

    @Override
    public boolean canDecrease() {
        return Double.compare(currentCount, 0d) > 0;
    }

    @Override
    public boolean canIncrease() {
        return Double.compare(currentCount, originalCount) < 0;
    }

    @Override
    public String getCountText() {
        return countFormat.format(currentCount);
    }

    /**
     * Returns false and leaves the count unchanged once it has reached the starting count.
     */
    boolean increase() {
        if (!canIncrease()) {
            return false;
        }
        stepUp();
        return true;
    }

    boolean decrease() {
        if (!canDecrease()) {
            return false;
        }
        stepDown();
        return true;
    }

    /**
     * 设置当前数量
     *
     * @param count 数量，范围为0到原始数量
     * @return true-设置成功
     */
    boolean setCurrentCount(double count) {
        if (!isEditable()) {
            return false;
        }
        // Rejects values above the starting count, so the count can only shrink. For example, with
        // a start of 6, a value of 7 fails and 0 succeeds.
        if (count < 0 || Double.compare(count, originalCount) > 0) {
            return false;
        }
        currentCount = count;
        return true;
    }

    /**
     * 增加数量
     */
    private void stepUp() {
        // 称重模式直接设为全部
        if (goods.isWeight()) {
            currentCount = originalCount;
        } else {
            currentCount += 1;
        }
    }

    /**
     * 减少数量
     */
    private void stepDown() {
        // 称重模式直接设为0
        if (goods.isWeight()) {
            currentCount = 0;
        } else {
            currentCount -= 1;
        }
    }

    public double getCurrentCount() {
        return currentCount;
    }

    public IGoods getGoods() {
        return goods;
    }

    @Override
    public boolean isWeight() {
        return goods != null && goods.isWeight();
    }

    @Override
    public double getOriginalCount() {
        return originalCount;
    }

    @Override
    public String getUnit() {
        return goods != null ? goods.getUnit() : super.getUnit();
    }
}
