/*
 * Turns order discounts and order pays into uniform share items, each holding a number, a name and
 * a type of 1 for a discount or 2 for a pay. This lets both kinds sit in one conflict map.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import com.sankuai.sjst.local.server.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.val;

@Data
public  class ShareRelationItem implements Cloneable {
    /**
     * 编号
     */
    private String no;
    /**
     * 名称
     */
    private String name;
    /**
     * 类型 1-优惠,2-支付
     */
    private int type;

    public ShareRelationItem() {
    }

    public ShareRelationItem(String no, String name, int type) {
        this.no = no;
        this.name = name;
        this.type = type;
    }

    /**
     * Name and type are ignored here, which replaces Lombok's generated equals. A discount and a
     * pay with the same number are therefore equal, and the getClass check keeps subclass
     * instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareRelationItem item = (ShareRelationItem) o;
        return this.no.equals(item.no);
    }

    @Override
    public int hashCode() {
        // Hashes only the number so that hashing agrees with equals when items are used as HashMap
        // keys.
        return Objects.hash(this.no);
    }

    /**
     * A null or empty list yields a new empty list. Otherwise there is one item per discount, in
     * the input order.
     */
    public static List<ShareRelationItem> fromOrderDiscounts(List<OrderDiscount> orderDiscounts) {
        List<ShareRelationItem> shareRelationItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderDiscounts)) {
            for (val discount: orderDiscounts) {
                val item = new ShareRelationItem();
                item.setNo(discount.getDiscountNo());
                item.setName(discount.getDiscountInfo());
                item.setType(1);
                shareRelationItems.add(item);
            }
        }
        return shareRelationItems;
    }

    /**
     * Mirrors fromOrderDiscounts for pays, taking the pay number and the pay type name and setting
     * type 2.
     */
    public static List<ShareRelationItem> fromOrderPays(List<OrderPay> orderPays) {
        List<ShareRelationItem> shareRelationItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderPays)) {
            for (val pay: orderPays) {
                val item = new ShareRelationItem();
                item.setNo(pay.getPayNo());
                item.setName(pay.getPayTypeName());
                item.setType(2);
                shareRelationItems.add(item);
            }
        }
        return shareRelationItems;
    }
}
