/*
 * 聚合菜品：把同一道菜的几行（如套餐里同一分组的多份）并成一个节点，它的各行是 getUnions()，
 * 对外以代表行（deputy，第一行）示人。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import java.util.ArrayList;
import java.util.List;

public class UnionGoods extends Goods {

    /** 聚合行依次要用的 UUID */
    private final List<String> unionUuids = new ArrayList<>();

    private final List<IGoods> unions = new ArrayList<>();

    /**
     * Copies the elements, so later changes to the caller's list don't reach this node; null gives
     * an empty UUID list.
     */
    public UnionGoods(List<String> unionUuids) {
        if (unionUuids != null) {
            this.unionUuids.addAll(unionUuids);
        }
    }

    /** 加入聚合行 */
    public void addUnions(List<IGoods> goods) {
        // Null is ignored; rows are appended after any earlier ones, and duplicates are kept.
        if (goods != null) {
            unions.addAll(goods);
        }
    }

    /**
     * 聚合行挂到本节点所在的套餐下：第 i 行取第 i 个 UUID（UUID 不够的行保持原样）
     */
    public void makeTree() {
        for (int i = 0; i < unions.size(); i++) {
            IGoods union = unions.get(i);
            if (i < unionUuids.size()) {
                union.setUUID(unionUuids.get(i));
            }
            // Set on every row, including rows past the end of the UUID list. The value is copied
            // from this node as it is now, so the node's enclosing goods has to be set before
            // makeTree runs.
            union.setEnclosingGoods(getEnclosingGoods());
        }
    }

    /**
     * 聚合的各行；还没有聚合行时是它自己
     */
    @Override
    public List<IGoods> getUnions() {
        // Rows added through addUnions take over once there is at least one; until then the
        // inherited result is returned.
        return unions.isEmpty() ? super.getUnions() : unions;
    }

    /**
     * 代表行：聚合的第一行；没有聚合行时是它自己
     */
    public IGoods getDeputy() {
        List<IGoods> unions = getUnions();
        // The null check covers the inherited getUnions result used when no rows were added.
        return unions == null || unions.isEmpty() ? this : unions.get(0);
    }

    /**
     * 属于给定子单的聚合行；没有时为 null
     */
    public IGoods getUnionBySubOrderId(String subOrderId) {
        List<IGoods> unions = getUnions();
        if (unions != null) {
            for (IGoods union : unions) {
                // TextUtils.equals treats two nulls as equal, so a null subOrderId returns the
                // first row that has no sub-order id; otherwise the first matching row wins.
                if (union != null && android.text.TextUtils.equals(union.getSubOrderId(), subOrderId)) {
                    return union;
                }
            }
        }
        return null;
    }
}
