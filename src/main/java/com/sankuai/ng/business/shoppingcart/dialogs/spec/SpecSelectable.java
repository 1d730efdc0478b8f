/*
 * 规格选择面板里可排序的一项（购物车分组 CartGroup、条目 CartItem）：按 getSortKey 排列。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

public interface SpecSelectable {

    /** 排序键 */
    long getSortKey();
}
