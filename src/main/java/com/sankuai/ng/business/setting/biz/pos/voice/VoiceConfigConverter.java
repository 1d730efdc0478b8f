/*
 * Turns a stored VoiceConfig into a VoiceConfigModel for the settings view: doFrom casts its
 * argument and calls toModel, which wraps the config with view type 2 and marks voice-package
 * entries as action type, while doTo casts to VoiceConfigModel and hands off to toConfig.
 */
package com.sankuai.ng.business.setting.biz.pos.voice;

import com.sankuai.ng.business.setting.base.converter.AbstractConverter;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;

import org.jetbrains.annotations.NotNull;

public class VoiceConfigConverter extends AbstractConverter {

    @Override
    protected Object doFrom(@NotNull Object value) {
        return toModel((VoiceConfig) value);
    }

    @Override
    protected Object doTo(@NotNull Object model) {
        return toConfig((VoiceConfigModel) model);
    }

    protected VoiceConfigModel toModel(@NotNull VoiceConfig config) {
        VoiceConfigModel model = new VoiceConfigModel();
        // The model keeps a reference to the same config object rather than a copy, so edits made
        // through model.config change the caller's instance.
        model.config = config;
        model.viewType = 2;

        if(VoiceConfig.Type.VOICE_PACKAGE == config.type) {
            //如果是语音包，则设置为操作类型
            model.setPoiType(PoiTypeEnum.ACTION_TYPE);
        }
        return model;
    }

    protected VoiceConfig toConfig(@NotNull VoiceConfigModel model) {
        return null;
    }
}
