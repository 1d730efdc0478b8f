/*
 * Builds the SDK ingredients pop-up setting from two transfer-object fields with different
 * mappings.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.IngredientsPopUpsDisplaySetting;
import com.sankuai.ng.config.sdk.business.IngredientsPopUpsDisplayType;
import com.sankuai.rmsconfig.config.thrift.model.business.IngredientsPopUpsDisplayTO;

final class IngredientsPopUpsDisplayConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((IngredientsPopUpsDisplayTO) o);
    }

    /**
     * The display code goes through IngredientsPopUpsDisplayType.getType, while the submenu switch
     * is true only when it equals 1; for example, codes 2 and 1 give the type for 2 and true.
     */
    public IngredientsPopUpsDisplaySetting toSdk(IngredientsPopUpsDisplayTO to) {
        return new IngredientsPopUpsDisplaySetting.Builder()
                .displayType(IngredientsPopUpsDisplayType.getType(to.getIngredientsPopUpsDisplay()))
                .submenuShowIngredientsSwitch(to.getSubmenuShowIngredientsSwitch() == 1)
                .build();
    }
}
