/*
 * Holds a lazy handle to the store configuration facade, resolved on first get() and reused
 * afterwards.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班对门店配置的访问（交班配置）
 */
@Singleton
public class RotaConfigRemote {

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    public RotaConfigRemote() {
    }
}
