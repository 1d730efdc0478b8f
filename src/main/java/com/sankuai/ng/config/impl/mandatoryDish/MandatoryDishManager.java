/*
 * Caches mandatory-dish entries as a keyed list under the MANDATORY_DISH event and looks them up
 * by dish id through the shared ConfigListCache machinery.
 */
package com.sankuai.ng.config.impl.mandatoryDish;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigListCache;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDish;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishConfig2;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRule;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSetting;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatorySkuItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MandatoryDishManager extends ConfigListCache<Long, MandatoryDish> implements MandatoryDishConfig2 {

    private static final MandatoryDishManager INSTANCE = new MandatoryDishManager();

    private MandatoryDishManager() {
        super(ConfigUpdateEvent.MANDATORY_DISH);
    }

    public static MandatoryDishManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each dish is indexed by the id returned here, so getMandatoryDish finds an entry only when
     * the id passed in equals that value.
     */
    @Override
    protected Long getKey(MandatoryDish mandatoryDish) {
        return mandatoryDish.getId();
    }

    @Override
    public MandatoryDish getMandatoryDish(Long id) {
        return super.getByKey(id);
    }

    @Override
    public Collection<MandatoryDishesConfig> getSchemes() {
        return new ArrayList<MandatoryDishesConfig>(values());
    }

    /**
     * 多选一规则：本地服务的必点设置（MDSettingTO）不带，为空
     */
    @Override
    public Collection<MandatoryDishRule> getRules() {
        return new ArrayList<MandatoryDishRule>();
    }

    /**
     * 开台必点设置：本地服务的必点设置（MDSettingTO）转成的各项；设置不带名称，以其菜品在商品配置里的菜名（以、相连）为名
     */
    @Override
    public Collection<MandatoryDishSetting> getConfigs() {
        List<MandatoryDishSetting> configs = new ArrayList<>();
        for (MandatoryDish dish : values()) {
            if (dish instanceof MandatoryDishSetting) {
                MandatoryDishSetting setting = (MandatoryDishSetting) dish;
                setting.setName(goodsNames(setting.getSkus()));
                configs.add(setting);
            }
        }
        return configs;
    }

    private static String goodsNames(List<MandatorySkuItem> skus) {
        StringBuilder names = new StringBuilder();
        for (MandatorySkuItem item : skus) {
            SkuInfo sku = GoodsCache.getInstance().getSku(item.getSkuId());
            GoodsConfig spu = sku == null ? null : GoodsCache.getInstance().getSpu(sku.getSpuId());
            if (spu != null) {
                names.append(names.length() > 0 ? "、" : "").append(spu.getName());
            }
        }
        return names.toString();
    }
}
