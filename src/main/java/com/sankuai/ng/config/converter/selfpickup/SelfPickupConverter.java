/*
 * 把本地服务配置里的自提设置（selfPickupConfig）转成端上的 SelfPickupModel：设置类型 -> 值（复制一份）。
 */
package com.sankuai.ng.config.converter.selfpickup;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.SelfPickupConfigTO;

import java.util.HashMap;

public final class SelfPickupConverter implements Converter<SelfPickupConfigTO, SelfPickupModel> {

    @Override
    public SelfPickupModel convert(SelfPickupConfigTO to) {
        SelfPickupModel model = new SelfPickupModel();
        // A null settings map becomes an empty HashMap, so this path never sets null. The copy is
        // shallow: keys and String values are shared with the source, and only the map itself is
        // new.
        model.setSettings(to.getSettings() == null ? new HashMap<Integer, String>() : new HashMap<>(to.getSettings()));
        return model;
    }
}
