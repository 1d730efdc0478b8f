/*
 * 订单菜品在本地服务的平铺列表（List<OrderGoods>，子节点以 parentNo 指向父节点）与应用的点菜行树
 * （按 UUID 存主菜的 Map<String, IGoods>）之间转换：
 * 加料挂到父节点的加料列表，餐盒挂到父节点的餐盒列表，套餐子品挂到套餐的子品列表；找不到父节点的按主菜处理。
 * 联台父单用子单 id 构造：只收没有子单 id 或子单属于本联台的菜品。回写时主菜在前，其下依次为套餐子品（各带其加料、餐盒）、加料、餐盒。
 */
package com.sankuai.ng.deal.data.sdk.converter.goods;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class GoodsMapConverter extends BaseConverter<List<OrderGoods>, Map<String, IGoods>> {

    /**
     * 联台子单 id；为 null 时不按子单筛选
     */
    private final Set<String> subOrderIds;

    /**
     * The no-argument form used by the shared registry instance accepts goods from every
     * sub-order.
     */
    public GoodsMapConverter() {
        this.subOrderIds = null;
    }

    /**
     * The ids are copied into a new set, so later changes to the caller's collection have no
     * effect. A null collection gives an empty set, which lets through only goods with no
     * sub-order id.
     */
    public GoodsMapConverter(Collection<String> subOrderIds) {
        this.subOrderIds = subOrderIds == null ? new HashSet<String>() : new HashSet<>(subOrderIds);
    }

    @Override
    protected Map<String, IGoods> fromInternal(@NotNull List<OrderGoods> goodsList) {
        // Keyed by UUID. A later row with the same UUID replaces the earlier one but keeps the
        // earlier one's position.
        Map<String, IGoods> byNo = new LinkedHashMap<>();
        for (OrderGoods orderGoods : goodsList) {
            // Null rows and rows from other sub-orders are dropped before any tree building. Their
            // children then become orphans and are treated as roots below.
            if (orderGoods == null || !belongsToOrder(orderGoods.getSubOrderId())) {
                continue;
            }
            IGoods goods = GoodsConverter.toGoods(orderGoods);
            byNo.put(goods.getUUID(), goods);
        }
        Map<String, List<IGoods>> comboChildren = new LinkedHashMap<>();
        Map<String, List<IGoods>> sides = new LinkedHashMap<>();
        Map<String, List<IGoods>> boxes = new LinkedHashMap<>();
        Map<String, IGoods> result = new LinkedHashMap<>();
        for (IGoods goods : byNo.values()) {
            String parentNo = goods.getParentUUID();
            // A row is a root when its parent is empty, is itself, or was not kept. For example,
            // rows a(parent a), b(parent a), c(parent b, feeding) and d(parent x, missing) give
            // roots {a, d}, with b as a's combo child and c as b's side.
            if (StringUtils2.isEmpty(parentNo) || StringUtils2.equals(parentNo, goods.getUUID()) || !byNo.containsKey(parentNo)) {
                // Roots are normalized to point at themselves, which matches what toOrderGoods
                // writes back.
                goods.setParentUUID(goods.getUUID());
                result.put(goods.getUUID(), goods);
            } else if (goods.getType() == GoodsTypeEnum.FEEDING) {
                childrenOf(sides, parentNo).add(goods);
            } else if (goods.getType() == GoodsTypeEnum.BOX) {
                childrenOf(boxes, parentNo).add(goods);
            } else {
                childrenOf(comboChildren, parentNo).add(goods);
            }
        }
        // 先挂最深一层（子品上的加料、餐盒），再挂套餐子品，使父节点的属性向下传递到每一层
        attach(sides, boxes, byNo);
        for (Map.Entry<String, List<IGoods>> entry : comboChildren.entrySet()) {
            // The get never returns null, because a child list is only recorded for a parentNo
            // found in byNo. The list built here replaces whatever combo list the parent held.
            byNo.get(entry.getKey()).setComboGoodsList(entry.getValue());
        }
        return result;
    }

    @Override
    protected List<OrderGoods> toInternal(@NotNull Map<String, IGoods> goodsMap) {
        // Copies the values so the walk does not iterate the caller's map directly.
        List<IGoods> roots = new ArrayList<>(goodsMap.values());
        List<OrderGoods> result = new ArrayList<>();
        for (IGoods root : roots) {
            if (root == null) {
                continue;
            }
            // Each root is written with its own UUID as parentNo.
            addTree(result, root, root.getUUID());
        }
        return result;
    }

    private boolean belongsToOrder(String subOrderId) {
        // When filtering is on, goods with no sub-order id still pass.
        return subOrderIds == null || StringUtils2.isEmpty(subOrderId) || subOrderIds.contains(subOrderId);
    }

    private static List<IGoods> childrenOf(Map<String, List<IGoods>> children, String parentNo) {
        List<IGoods> list = children.get(parentNo);
        if (list == null) {
            list = new ArrayList<>();
            children.put(parentNo, list);
        }
        return list;
    }

    private static void attach(Map<String, List<IGoods>> sides, Map<String, List<IGoods>> boxes, Map<String, IGoods> byNo) {
        for (Map.Entry<String, List<IGoods>> entry : sides.entrySet()) {
            // The side and box lists built in fromInternal replace any lists the parent already
            // had.
            byNo.get(entry.getKey()).setSideGoodsList(entry.getValue());
        }
        for (Map.Entry<String, List<IGoods>> entry : boxes.entrySet()) {
            byNo.get(entry.getKey()).setBoxes(entry.getValue());
        }
    }

    private static void addTree(List<OrderGoods> result, IGoods goods, String parentNo) {
        OrderGoods orderGoods = GoodsConverter.toOrderGoods(goods);
        // parentNo is taken from the tree position, not from the child's stored parent UUID, so
        // reparenting in the app is reflected on write-back.
        orderGoods.setParentNo(parentNo);
        result.add(orderGoods);
        // Recurses once per nesting level, so each child is written after its parent, with that
        // parent's UUID as parentNo.
        GoodsUtils.everyChildOf(goods).forEach(child -> addTree(result, child, goods.getUUID()));
    }
}
