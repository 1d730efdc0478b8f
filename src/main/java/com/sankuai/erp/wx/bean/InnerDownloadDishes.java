/*
 * A copy of a DLDishesBean with an added address, ordered by dish number. The constructor copies
 * all six parent fields through its getters and keeps no reference to the source; the address
 * starts null.
 */
package com.sankuai.erp.wx.bean;

public class InnerDownloadDishes extends DLDishesBean implements Comparable<InnerDownloadDishes> {


    private String address;

    public InnerDownloadDishes(DLDishesBean one){
        this.setUnit(one.getUnit());
        this.setDishesName(one.getDishesName());
        this.setDishesNo(one.getDishesNo());
        this.setPrice(one.getPrice());
        this.setNumMnemonicCode(one.getNumMnemonicCode());
        this.setMnemonicCode(one.getMnemonicCode());
    }


    public String getAddress() {
        return address;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int compareTo(InnerDownloadDishes o) {
        // Compares dishesNo strings lexicographically, so "10" sorts before "9", and a null number
        // on either side throws NullPointerException.
        return this.getDishesNo().compareTo(o.getDishesNo());
    }
}
