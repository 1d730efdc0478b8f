/*
 * 把本地服务配置里的挂账设置（onAccountPosConfig）转成端上的 CreditModel：状态 1 为开启。
 */
package com.sankuai.ng.config.converter.credit;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.credit.CreditModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.SwitchStatusConfigTO;

/**
 * Maps a non-null switch to a CreditModel by its status; only exactly 1 enables it, so 0 or 2 both
 * give a disabled model.
 */
public final class CreditConverter implements Converter<SwitchStatusConfigTO, CreditModel> {

    @Override
    public CreditModel convert(SwitchStatusConfigTO to) {
        return new CreditModel(to.getStatus() == 1);
    }
}
