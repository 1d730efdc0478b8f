/*
 * Service registered under the "goods-pad-service" key. It creates a new post guide dialog on
 * every request and reports whether that guide has already been acknowledged on this device, by
 * reading the flag the dialog writes to preferences.
 */
package com.sankuai.ng.business.goods.pad.welcome;

import com.sankuai.ng.business.goods.common.interfaces.IGoodsPadService;
import com.sankuai.ng.business.goods.common.interfaces.GoodsPostGuideView;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(key = "goods-pad-service", interfaceClass = IGoodsPadService.class)
public class GoodsPadServiceImpl implements IGoodsPadService {

    @Override
    public GoodsPostGuideView getGoodsPostGuideDialog() {
        return new GoodsPostGuideDialog();
    }

    @Override
    public boolean hasShowOnDevice() {
        Preference2 preference = PreferenceFactory.getInstance().getPreference("PAD_POST_GUIDE_PREFERENCE");
        // A missing preference store or a missing key both count as not yet shown.
        return preference != null ? preference.getBoolean("PAD_POST_GUIDE_SHOW_STATUS", false) : false;
    }

}
