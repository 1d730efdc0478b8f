/*
 * 把本地服务配置里的菜单控菜设置（menuControlConfig）转成端上的 MenuControlModel。
 */
package com.sankuai.ng.config.converter.itemtemplate;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.menucontrol.MenuControlModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.MenuControlConfigTO;

/**
 * Every call returns a new, default MenuControlModel without reading the argument, so the result
 * is the same for any input.
 */
public final class ItemTemplateConverter implements Converter<MenuControlConfigTO, MenuControlModel> {

    @Override
    public MenuControlModel convert(MenuControlConfigTO to) {
        return new MenuControlModel();
    }
}
