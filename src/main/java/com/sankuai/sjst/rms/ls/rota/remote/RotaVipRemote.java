/*
 * A Dagger singleton that only holds lazy handles to CloudApi and RotaAccountRemote; it declares
 * no methods.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班对会员云的访问（会员储值、退卡统计）
 */
@Singleton
public class RotaVipRemote {

    /**
     * Dagger's Lazy builds CloudApi on the first get().
     */
    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    Lazy<RotaAccountRemote> rotaAccountRemote;

    @Inject
    public RotaVipRemote() {
    }
}
