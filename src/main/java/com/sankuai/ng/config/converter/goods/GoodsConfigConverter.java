/*
 * 把本地服务配置的商品部分（PosAllGoodsV1TO）转成 GoodsCache.update 所用的 GoodsConfigData：其中的商品逐个经
 * GoodsSpuConverter 转换，套餐逐个经 ComboConverter 转换，分类列表经 DisplayCategoryConverter 转成菜单的展示分类，
 * 各桌台区域的分类设置经 TableAreaConverter 转换。
 */
package com.sankuai.ng.config.converter.goods;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfigData;
import com.sankuai.ng.config.sdk.goods.TableAreaConfig;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;

/**
 * Runs each sub-converter on its part of one non-null goods TO and gathers the results in a new
 * GoodsConfigData.
 */
public final class GoodsConfigConverter implements Converter<PosAllGoodsV1TO, GoodsConfigData> {

    @Override
    public GoodsConfigData convert(PosAllGoodsV1TO to) {
        GoodsConfigData data = new GoodsConfigData();
        // ConfigConverter returns an empty list for a null source, so spus and products are always
        // set. The ComboConverter gets the category list so it can find each combo's category.
        data.setSpus(ConfigConverter.<GoodsConfig>convert(to.getPosGoodsSpuList(), new GoodsSpuConverter()));
        data.setProducts(ConfigConverter.<ComboSkuConfig>convert(to.getPosComboList(), new ComboConverter(to.getPosCategoryList())));
        // Display categories and table areas are set only when their source exists, and otherwise
        // keep the GoodsConfigData defaults. The null check also matters because
        // DisplayCategoryConverter iterates its list directly.
        if (to.getPosCategoryList() != null) {
            data.setDisplayCategories(DisplayCategoryConverter.convert(to.getPosCategoryList()));
        }
        if (to.getPosTableAreaGoodsConfig() != null) {
            data.setTableAreas(ConfigConverter.<TableAreaConfig>convert(
                    to.getPosTableAreaGoodsConfig().getPosTableAreaCategoryConfigList(), new TableAreaConverter()));
        }
        return data;
    }
}
