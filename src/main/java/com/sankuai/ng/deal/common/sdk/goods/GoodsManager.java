/*
 * 点菜时的菜品管理（单例）：购物车与订单里的菜品都按 UUID 存在当前订单中（DealDataContext），
 * 这里按 UUID 取一个或一组菜品、取全部菜品。
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.config.sdk.goods.BoxRelation;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsManager {

    /**
     * Created eagerly. The manager keeps no state of its own; every read and write goes through
     * DealDataContext.
     */
    private static final GoodsManager INSTANCE = new GoodsManager();

    private GoodsManager() {
    }

    public static GoodsManager getInstance() {
        return INSTANCE;
    }

    /** 按 UUID 取菜品，不在当前订单中时为 null */
    public IGoods getGoods(String uuid) {
        // A null uuid returns null without touching the map. The map is fetched from
        // DealDataContext on each call, so the result reflects the order at call time.
        return uuid == null ? null : DealDataContext.getInstance().getAllGoods().get(uuid);
    }

    /** 按 UUID 依次取菜品，跳过当前订单中没有的 */
    public List<IGoods> getGoodsList(List<String> uuids) {
        List<IGoods> result = new ArrayList<>();
        if (uuids == null) {
            return result;
        }
        // Keeps the order of uuids. A repeated uuid adds the same goods twice, and null entries
        // are dropped because getGoods returns null for them.
        for (String uuid : uuids) {
            IGoods goods = getGoods(uuid);
            if (goods != null) {
                result.add(goods);
            }
        }
        return result;
    }

    /** 当前订单的全部菜品 */
    public List<IGoods> getAllGoods() {
        return DealDataContext.getInstance().getGoodsList();
    }

    /** 菜单上一道菜（SPU 或套餐 id）在购物车里已点未下单的份数 */
    public int getPickingCount(long goodsId) {
        return DealOperations.getGoodsOperation().getGoodsCountById(goodsId);
    }

    /** 规格关联的餐盒，没有时为空列表 */
    public static List<BoxRelation> getBoxes(SkuInfo sku) {
        // When the sku has its own list, that same list object is returned, so caller changes
        // reach the sku. Only the missing case builds a new list.
        return sku == null || sku.getBoxes() == null ? new ArrayList<BoxRelation>() : sku.getBoxes();
    }

    /** 点菜浮层里的菜品打包 */
    public void pack(IGoods goods) {
        // Goods must not be null. Only the pack flag changes here; boxes are left as they are.
        goods.setPack(true);
    }

    /** 套餐打包时，套餐内的菜一并打包 */
    public void packChildren(IGoods goods) {
        // Null goods, or goods without combo children, is a no-op. Only direct children are
        // packed, and the parent's own flag is not set here.
        if (goods != null && goods.getComboGoodsList() != null) {
            for (IGoods child : goods.getComboGoodsList()) {
                pack(child);
            }
        }
    }

    /** 当前订单里有同一 UUID 的菜品时换成给定的菜品；不在订单中时不变 */
    public void updateGoods(IGoods goods) {
        Map<String, IGoods> goodsMap = DealDataContext.getInstance().getAllGoods();
        // The map is keyed by UUID, so put replaces the stored object. The containsKey check keeps
        // goods that are not already in the order from being added.
        if (goods != null && goodsMap != null && goodsMap.containsKey(goods.getUUID())) {
            goodsMap.put(goods.getUUID(), goods);
        }
    }

    /** 取消打包，去掉所挂的餐盒 */
    public void unpack(IGoods goods) {
        // Goods must not be null. Unlike pack, this also drops boxes, leaving an empty list rather
        // than null.
        goods.setPack(false);
        goods.setBoxes(new ArrayList<IGoods>());
    }

    /** 把菜品换成同一菜品的另一规格（规格名、价格随之改变）；目标规格不存在或不属于该菜品时不变 */
    public void switchSku(IGoods goods, long skuId) {
        SkuInfo sku = DataServiceFacade.getInstance().getSku(skuId);
        // Rejects a sku belonging to a different SPU, so goods cannot become another dish. The
        // price written is the sku's list price as stored.
        if (goods == null || sku == null || sku.getSpuId() != goods.getSpuId()) {
            return;
        }
        goods.setSkuId(skuId);
        goods.setSpecs(sku.getSpecName());
        goods.setPrice(sku.getPrice());
    }

    /** 换上所选做法：菜品上原有的做法换成 cookAttrs（每个做法分组一项），其它属性不变 */
    public void updateAttrs(IGoods goods, List<IGoodsAttr> cookAttrs) {
        // Builds a new list: attributes whose type is not COOK keep their order, then the new cook
        // attributes follow. A null cookAttrs just removes every cook attribute.
        List<IGoodsAttr> attrs = new ArrayList<>();
        if (goods.getAttrs() != null) {
            for (IGoodsAttr attr : goods.getAttrs()) {
                if (attr.getType() != GoodsAttrTypeEnum.COOK) {
                    attrs.add(attr);
                }
            }
        }
        if (cookAttrs != null) {
            attrs.addAll(cookAttrs);
        }
        goods.setAttrs(attrs);
    }

    /**
     * 按所选加料（规格 -> 整道菜的份数）生成菜品的加料：每个规格一道加料菜，挂在菜品下（父 UUID 为菜品的 UUID），
     * 状态、分组同菜品；free 时加料不收费
     */
    public List<IGoods> buildSideGoods(IGoods goods, Map<GoodsSpecs, Integer> sideCounts, boolean free) {
        List<IGoods> sideGoods = new ArrayList<>();
        if (sideCounts == null) {
            return sideGoods;
        }
        // Each map entry makes one side item whose count is the entry's value, in the map's
        // iteration order. A null sideCounts returns an empty list above.
        for (Map.Entry<GoodsSpecs, Integer> entry : sideCounts.entrySet()) {
            IGoods side = DealOperations.getGoodsOperation().createGoods(entry.getKey().getSpuId(),
                    entry.getKey().getSkuId(), entry.getValue());
            // The side items are linked to the dish only through the parent UUID. They are
            // returned to the caller, not added to the order here.
            side.setType(GoodsTypeEnum.FEEDING);
            side.setParentUUID(goods.getUUID());
            side.setStatus(goods.getStatus());
            side.setGroupId(entry.getKey().getgroupId());
            // Unit, actual and total price are all zeroed, so a free side adds nothing to any
            // price total.
            if (free) {
                side.setPrice(0);
                side.setActualPrice(0);
                side.setTotalPrice(0);
            }
            sideGoods.add(side);
        }
        return sideGoods;
    }
}
