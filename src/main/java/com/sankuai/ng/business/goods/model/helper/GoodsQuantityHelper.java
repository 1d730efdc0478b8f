/*
 * Thin static wrappers over DealOperations that read order counts for SPUs, SKUs, goods and
 * mandatory groups, count the picked dishes of a menu category, report member login, and format a goods quantity as text. Every count comes
 * from the live goods operation, so results reflect the current order at call time.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;

import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.text.NumberFormat;

public final class GoodsQuantityHelper {
    private GoodsQuantityHelper() {
    }

    public static int getSpuCount(long id) {
        return DealOperations.getGoodsOperation().getSpuCount(id);
    }

    public static int getSkuCount(long id) {
        return DealOperations.getGoodsOperation().getSkuCount(id);
    }

    public static int getCount(GoodsVO goodsVO) {
        if (goodsVO == null) {
            return 0;
        }
        // Mandatory goods are counted within their table and mandatory group by SKU; ordinary
        // goods are counted by goods ID.
        return !goodsVO.isMandatory() ? DealOperations.getGoodsOperation().getGoodsCountById(goodsVO.getId()) : DealOperations.getGoodsOperation().getMandatoryGoodsCount(goodsVO.getTableId(), goodsVO.getMandatoryGroupId(), goodsVO.getSkuId());
    }

    public static int getCount(MandatoryGroupVO mandatoryGroupVO) {
        if (mandatoryGroupVO == null) {
            return 0;
        }
        return DealOperations.getGoodsOperation().getMandatoryGroupCount(mandatoryGroupVO.getTableId(), mandatoryGroupVO.getId());
    }

    /**
     * 主分类下已点（暂存、非子菜）的菜品份数：菜品或套餐所在分类是该主分类或其子分类
     */
    public static int getGoodsCount(long mainCategoryId) {
        GoodsConfig2 goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods();
        int count = 0;
        for (IGoods goods : DealDataContext.getInstance().getGoodsList()) {
            if (isPicked(goods)) {
                long categoryId = getCategoryId(goodsConfig, goods);
                SubCategoryConfig subCategory = goodsConfig.getDisplaySubCategory(categoryId);
                if (categoryId == mainCategoryId || (subCategory != null && subCategory.getParentId() == mainCategoryId)) {
                    count += goods.getCount();
                }
            }
        }
        return count;
    }

    /**
     * 子分类下已点（暂存、非子菜）的菜品份数
     */
    public static int getCheckedGoodsCount(long subCategoryId) {
        GoodsConfig2 goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods();
        int count = 0;
        for (IGoods goods : DealDataContext.getInstance().getGoodsList()) {
            if (isPicked(goods) && getCategoryId(goodsConfig, goods) == subCategoryId) {
                count += goods.getCount();
            }
        }
        return count;
    }

    private static boolean isPicked(IGoods goods) {
        return goods != null && goods.getStatus() == GoodsStatusEnum.TEMP && !goods.isInnerDish();
    }

    private static long getCategoryId(GoodsConfig2 goodsConfig, IGoods goods) {
        if (goods.isCombo()) {
            ComboSkuConfig combo = goodsConfig.getProduct(goods.getSpuId());
            return combo == null ? 0L : combo.getCategoryId();
        }
        GoodsConfig spu = goodsConfig.getSpu(goods.getSpuId());
        return spu == null ? 0L : spu.getCategoryId();
    }

    /**
     * 点菜数量可计（购物车的菜品操作已就绪）
     */
    public static boolean isCountEnabled() {
        return DealOperations.getGoodsOperation() != null;
    }

    public static boolean isMemberLogin() {
        return DealOperations.getMemberOperation().isMemberLogin();
    }

    /**
     * Inner dishes put a space after the x. Weighed goods show their weight through the
     * default-locale NumberFormat, and other goods show the integer count. Examples: count 3 gives
     * "x3", and a weighed inner dish of 0.5 gives "x 0.5".
     */
    public static String getCountText(IGoods goods) {
        String format;
        NumberFormat instance = NumberFormat.getInstance();
        Object[] args = new Object[1];
        if (goods.isInnerDish()) {
            format = "x %s";
        } else {
            format = "x%s";
        }
        if (goods.isWeight()) {
            args[0] = instance.format(goods.getWeight());
        } else {
            args[0] = String.valueOf(goods.getCount());
        }
        return String.format(format, args);
    }
}
