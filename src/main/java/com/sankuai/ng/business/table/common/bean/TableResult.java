/*
 * Carries the outcome of a table operation: a success flag, the selected table, and the goods and
 * discounts to remove or replace in the order flow. Instances are built through one of the two
 * constructors. They are read-only apart from the removed-discount list, which alone has a setter.
 * Equality and hashing cover all six fields, with the lists compared by their own equals.
 */
package com.sankuai.ng.business.table.common.bean;

import com.sankuai.sjst.rms.ls.table.model.ChangeDiscountInArea;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import java.util.List;
import java.util.Objects;

public class TableResult {

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 需要移除的商品
     */
    private List<String> removeGoodList;

    /**
     * 改价、改活动后的新商品
     */
    private List<ChangeGoods> changeGoodsList;

    /**
     * 选中的桌台信息
     */
    private TableTO tableTO;

    /**
     * 表示下单流程中需要删除掉的活动
     */
    private List<String> removeDiscountList;

    /**
     * 表示下单流程中商品改价后的新活动信息
     */
    private List<ChangeDiscountInArea> changeDiscountInAreas;

    /**
     * Copies field by field through the getters. The lists and tableTO are shared with the source,
     * not duplicated, so a change made to a list through either object shows in both. A null
     * argument throws NullPointerException at the first getter call.
     */
    public TableResult(TableResult result) {
        this.success = result.isSuccess();
        this.removeGoodList = result.getRemoveGoodList();
        this.changeGoodsList = result.getChangeGoodsList();
        this.tableTO = result.getTableTO();
        this.removeDiscountList = result.getRemoveDiscountList();
        this.changeDiscountInAreas = result.getChangeDiscountInAreas();
    }

    /**
     * Stores every argument as given, with no null checks and no defensive copies, so callers keep
     * references to the same lists.
     */
    public TableResult(boolean success, List<String> removeGoodList, List<ChangeGoods> changeGoodsList, TableTO tableTO, List<String> removeDiscountList, List<ChangeDiscountInArea> changeDiscountInAreas) {
        this.success = success;
        this.removeGoodList = removeGoodList;
        this.changeGoodsList = changeGoodsList;
        this.tableTO = tableTO;
        this.removeDiscountList = removeDiscountList;
        this.changeDiscountInAreas = changeDiscountInAreas;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getRemoveGoodList() {
        return removeGoodList;
    }

    public List<ChangeGoods> getChangeGoodsList() {
        return changeGoodsList;
    }

    public TableTO getTableTO() {
        return tableTO;
    }


    public List<ChangeDiscountInArea> getChangeDiscountInAreas() {
        return changeDiscountInAreas;
    }

    /**
     * Uses instanceof and Objects.equals, so fields that are null on both sides count as equal,
     * and lists match when they hold equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableResult)) return false;
        TableResult that = (TableResult) o;
        return success == that.success && Objects.equals(removeGoodList, that.removeGoodList)
                && Objects.equals(changeGoodsList, that.changeGoodsList) && Objects.equals(tableTO, that.tableTO)
                && Objects.equals(removeDiscountList, that.removeDiscountList)
                && Objects.equals(changeDiscountInAreas, that.changeDiscountInAreas);
    }

    @Override
    public int hashCode() {
        return Objects.hash(success, removeGoodList, changeGoodsList, tableTO, removeDiscountList, changeDiscountInAreas);
    }

    @Override
    public String toString() {
        return "TableTO [" + "id:"  + success + ";removeGoodList:" + removeGoodList + ";changeGoodsList:" + changeGoodsList + ";tableTO:" + tableTO + ";removeDiscountList:" + removeDiscountList + "changeDiscountInAreas:" + changeDiscountInAreas + "]";
    }

    public List<String> getRemoveDiscountList() {
        return removeDiscountList;
    }

    /**
     * The only mutator. hashCode includes this list, so replacing it changes the hash of an
     * instance already stored in a hash-based collection.
     */
    public void setRemoveDiscountList(List<String> removeDiscountList) {
        this.removeDiscountList = removeDiscountList;
    }
}
