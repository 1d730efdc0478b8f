/*
 * Holds a lazy CloudApi handle, created on first get() and reused afterwards.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班对会员统计的访问
 */
@Singleton
public class RotaMemberRemote {

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    public RotaMemberRemote() {
    }
}
