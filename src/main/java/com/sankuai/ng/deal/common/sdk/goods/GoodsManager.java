/*
 * 点菜时的菜品管理（单例）：购物车与订单里的菜品都按 UUID 存在当前订单中（DealDataContext），
 * 这里按 UUID 取一个或一组菜品、取全部菜品。
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.config.sdk.goods.BoxRelation;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.ArrayList;
import java.util.List;

public class GoodsManager {

    private static final GoodsManager INSTANCE = new GoodsManager();

    private GoodsManager() {
    }

    public static GoodsManager getInstance() {
        return INSTANCE;
    }

    /** 按 UUID 取菜品，不在当前订单中时为 null */
    public IGoods getGoods(String uuid) {
        return uuid == null ? null : DealDataContext.getInstance().getAllGoods().get(uuid);
    }

    /** 按 UUID 依次取菜品，跳过当前订单中没有的 */
    public List<IGoods> getGoodsList(List<String> uuids) {
        List<IGoods> result = new ArrayList<>();
        if (uuids == null) {
            return result;
        }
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
        return sku == null || sku.getBoxes() == null ? new ArrayList<BoxRelation>() : sku.getBoxes();
    }

    /** 点菜浮层里的菜品打包 */
    public void pack(IGoods goods) {
        goods.setPack(true);
    }

    /** 取消打包，去掉所挂的餐盒 */
    public void unpack(IGoods goods) {
        goods.setPack(false);
        goods.setBoxes(new ArrayList<IGoods>());
    }

    /** 把菜品换成同一菜品的另一规格（规格名、价格随之改变）；目标规格不存在或不属于该菜品时不变 */
    public void switchSku(IGoods goods, long skuId) {
        SkuInfo sku = DataServiceFacade.getInstance().getSku(skuId);
        if (goods == null || sku == null || sku.getSpuId() != goods.getSpuId()) {
            return;
        }
        goods.setSkuId(skuId);
        goods.setSpecs(sku.getSpecName());
        goods.setPrice(sku.getPrice());
    }
}
