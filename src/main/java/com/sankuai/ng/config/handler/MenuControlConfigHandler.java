/*
 * Moves the menu-control section of a ConfigsTO into MenuControlManager. hasConfig checks for the
 * section. applyConfig converts it with ItemTemplateConverter into a MenuControlModel and hands it
 * to the manager's update. mergeConfig carries the section from a source response into a target
 * one.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.itemtemplate.ItemTemplateConverter;
import com.sankuai.ng.config.impl.menucontrol.MenuControlManager;
import com.sankuai.ng.config.sdk.menucontrol.MenuControlModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 菜单管控配置处理器
 */
public final class MenuControlConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.MENU_CONTROL_CONFIG;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getMenuControlConfig() != null;
    }

    /**
     * The guard repeats the hasConfig test, so a call with no section leaves the manager untouched
     * instead of failing.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        if (configs.getMenuControlConfig() != null) {
            ItemTemplateConverter itemTemplateConverter = new ItemTemplateConverter();
            MenuControlModel menuControlModel = ConfigConverter.convert(configs.getMenuControlConfig(),
                    itemTemplateConverter);
            MenuControlManager.getInstance().update(menuControlModel);
        }
    }

    @Override
    public void reset() {

    }

    /**
     * Source wins when it has a section; otherwise target keeps whatever it already held.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getMenuControlConfig() != null) {
            target.getConfigsTO().setMenuControlConfig(source.getConfigsTO().getMenuControlConfig());
        }
    }

}
