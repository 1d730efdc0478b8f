/*
 * 把本地服务配置里的收银支付功能设置（payConfig）转成端上的 PayStateModel：状态 1 为开启。
 */
package com.sankuai.ng.config.converter.payState;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.payState.PayStateModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.SwitchStatusConfigTO;

/**
 * Maps a non-null switch to a PayStateModel by its status; only exactly 1 enables it, so 0 or 2
 * both give a disabled model.
 */
public final class PayStateConverter implements Converter<SwitchStatusConfigTO, PayStateModel> {

    @Override
    public PayStateModel convert(SwitchStatusConfigTO to) {
        return new PayStateModel(to.getStatus() == 1);
    }
}
