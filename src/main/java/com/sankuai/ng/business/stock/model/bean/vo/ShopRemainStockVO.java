/*
 * Mutable view model for one row of shop remaining stock, pairing display strings with the raw
 * quantities, sku, meal and flags behind them. Callers fill it through setters. equals and
 * hashCode compare every field except isEditable, so rows can be compared or hashed by value.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import java.util.Objects;

public class ShopRemainStockVO {

    private String displayName;

    private String displayPlan;

    private String displayQuantityLabel;

    /**
     * Boxed, so null can stand for a quantity not yet entered. It is kept separate from
     * remainQuantity, and both count in equality.
     */
    private Double editQuantity;

    private String quantityHint;

    private Double remainQuantity;

    /**
     * Primitive, so an unset row reads 0 rather than null.
     */
    private long skuId;

    /**
     * Boxed like mealTime, so null is a legal value, and Objects.equals treats two nulls as equal.
     */
    private Long mealId;

    private boolean isWeight;

    private boolean isShowDelButton;

    /**
     * Left out of equals, hashCode and toString, so two rows that differ only in this flag compare
     * equal.
     */
    private boolean isEditable;

    private Long mealTime;

    public Double getRemainQuantity() {
        return remainQuantity;
    }

    public void setRemainQuantity(Double remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public Long getMealTime() {
        return mealTime;
    }

    public void setMealTime(Long mealTime) {
        this.mealTime = mealTime;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public Long getMealId() {
        return mealId;
    }

    public void setMealId(Long mealId) {
        this.mealId = mealId;
    }

    public boolean isWeight() {
        return isWeight;
    }

    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayQuantityLabel() {
        return displayQuantityLabel;
    }

    public void setDisplayQuantityLabel(String displayQuantityLabel) {
        this.displayQuantityLabel = displayQuantityLabel;
    }

    public String getDisplayPlan() {
        return displayPlan;
    }

    public void setDisplayPlan(String displayPlan) {
        this.displayPlan = displayPlan;
    }

    public Double getEditQuantity() {
        return editQuantity;
    }

    public void setEditQuantity(Double editQuantity) {
        this.editQuantity = editQuantity;
    }

    public String getQuantityHint() {
        return quantityHint;
    }

    public void setQuantityHint(String quantityHint) {
        this.quantityHint = quantityHint;
    }

    public boolean isShowDelButton() {
        return isShowDelButton;
    }

    public void setShowDelButton(boolean showDelButton) {
        isShowDelButton = showDelButton;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Using getClass rather than instanceof means a subclass instance never equals a
     * ShopRemainStockVO. The quantities compare through Double.equals, which matches bit patterns:
     * 0.0 and -0.0 differ, while two NaN values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopRemainStockVO that = (ShopRemainStockVO) o;
        return skuId == that.skuId &&
                isWeight == that.isWeight &&
                isShowDelButton == that.isShowDelButton &&
                Objects.equals(mealId, that.mealId) &&
                Objects.equals(displayName, that.displayName) &&
                Objects.equals(displayQuantityLabel, that.displayQuantityLabel) &&
                Objects.equals(displayPlan, that.displayPlan) &&
                Objects.equals(editQuantity, that.editQuantity) &&
                Objects.equals(quantityHint, that.quantityHint) &&
                Objects.equals(remainQuantity, that.remainQuantity) &&
                Objects.equals(mealTime, that.mealTime);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal rows hash alike. Any setter on
     * those fields changes the hash, so a row must not be changed while it is a key in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(skuId, mealId, isWeight, displayName, displayQuantityLabel, displayPlan, editQuantity, quantityHint, remainQuantity, isShowDelButton, mealTime);
    }

    @Override
    public String toString() {
        return "ShopRemainStockVO{"
                + "skuId=" + skuId
                + ", mealId=" + mealId
                + ", isWeight=" + isWeight
                + ", displayName='" + displayName + '\''
                + ", displayQuantityLabel='" + displayQuantityLabel + '\''
                + ", displayPlan='" + displayPlan + '\''
                + ", editQuantity=" + editQuantity
                + ", quantityHint='" + quantityHint + '\''
                + ", remainQuantity=" + remainQuantity
                + ", isShowDelButton=" + isShowDelButton
                + ", mealTime=" + mealTime
                + '}';
    }
}
