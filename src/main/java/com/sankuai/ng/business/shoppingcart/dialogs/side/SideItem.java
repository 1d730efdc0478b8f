/*
 * 加料弹窗中的一个加料单品：所属分组、商品 spu、名称与已选份数。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.side;

public class SideItem {
    private long spuId;
    private long groupId;
    private String name;
    private int count;

    public long getSpuId() {
        return spuId;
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
}
