/*
 * 把本地服务配置里的自营外卖设置（takeawayConfig）转成端上的 TakeAwayModel。
 */
package com.sankuai.ng.config.converter.takeAway;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.TakeawayConfigTO;

public final class TakeAwayConverter implements Converter<TakeawayConfigTO, TakeAwayModel> {

    @Override
    public TakeAwayModel convert(TakeawayConfigTO to) {
        // Every call returns a new TakeAwayModel built with the no-argument constructor, so no
        // instance is shared between conversions.
        return new TakeAwayModel();
    }
}
