/*
 * Carries the text fields of one dish sent in a download, each tagged with a DataLen maximum. This
 * class never reads the annotation itself, so every setter accepts any length or null, and
 * whatever reads DataLen must run before the values are used. The plain getters and setters hold
 * no logic; subclasses such as the combo and inner download beans build on these fields.
 */
package com.sankuai.erp.wx.bean;

import com.sankuai.erp.wx.util.annocheck.DataLen;

/**
 * 下载菜品ASK是数据结构
 *
 */
public class DLDishesBean {

    @DataLen(max = 10)
    private String mnemonicCode; //菜品助记码

    @DataLen(max = 20)
    private String dishesName;

    @DataLen(max = 5)
    private String dishesNo;

    /**
     * Price is held as a String, so its format and decimal places are whatever the caller
     * supplies, within the tagged maximum of 9.
     */
    @DataLen(max = 9)
    private String price;
    @DataLen(max = 4)
    private String unit;

    @DataLen(max = 5)
    private String numMnemonicCode; // 5位数字助记码

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public String getDishesName() {
        return dishesName;
    }

    public void setDishesName(String dishesName) {
        this.dishesName = dishesName;
    }

    public String getDishesNo() {
        return dishesNo;
    }

    public void setDishesNo(String dishesNo) {
        this.dishesNo = dishesNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public String getNumMnemonicCode() {
        return numMnemonicCode;
    }

    public void setNumMnemonicCode(String numMnemonicCode) {
        this.numMnemonicCode = numMnemonicCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // numMnemonicCode is left out of this output, so two beans differing only in that field
        // print the same.
        return "DLDishesBean{" +
                "mnemonicCode='" + mnemonicCode + '\'' +
                ", dishesName='" + dishesName + '\'' +
                ", dishesNo='" + dishesNo + '\'' +
                ", price='" + price + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
