/*
 * Caches mandatory-dish entries as a keyed list under the MANDATORY_DISH event and looks them up
 * by dish id through the shared ConfigListCache machinery.
 */
package com.sankuai.ng.config.impl.mandatoryDish;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigListCache;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDish;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishConfig2;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRule;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;

import java.util.ArrayList;
import java.util.Collection;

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
}
