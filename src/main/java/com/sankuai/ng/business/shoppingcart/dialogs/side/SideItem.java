/*
 * 加料弹窗中的一个加料单品：所属分组、商品 spu 与规格、名称与已选份数，以及互斥时的提示文字。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.side;

public class SideItem {
    private long spuId;
    private long skuId;
    private long groupId;
    private String name;
    private int count;
    /** 与已选做法、加料互斥时的提示文字，不互斥时为空串 */
    private String text;
    private boolean mutexFree = true;

    public long getSpuId() {
        return spuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMutexFree(boolean mutexFree) {
        this.mutexFree = mutexFree;
    }
}
