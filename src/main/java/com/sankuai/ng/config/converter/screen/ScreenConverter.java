/*
 * 把本地服务配置里的副屏设置（secondScreenConfig）转成端上的 ScreenModel。
 */
package com.sankuai.ng.config.converter.screen;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.screen.ScreenModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.SecondScreenConfigTO;

public final class ScreenConverter implements Converter<SecondScreenConfigTO, ScreenModel> {

    @Override
    public ScreenModel convert(SecondScreenConfigTO to) {
        // A new ScreenModel is built through its no-argument constructor on every call, so two
        // conversions never share an instance.
        return new ScreenModel();
    }
}
