/*
 * Builds the CloudApi and CanyinApi clients lazily and hands them to Dagger as singletons. Each
 * client is created once, cached in a static field and returned on every later call, and
 * synchronization on the class keeps concurrent first calls from building it twice.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.provider.BaseProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CloudProvider {

    private static CanyinApi canyinApi;
    private static CloudApi cloudApi;

    private CloudProvider() {}

    @Provides
    @Singleton
    public static synchronized CloudApi provideCloudApiService() {
        if (cloudApi == null) {
            // The factory must be registered under its service name before getService is asked for
            // that interface.
            CloudProvider.initNetwork("CLOUD_API", new CloudApiProvider());
            cloudApi = NetworkManager.getService(CloudApi.class);
        }
        return cloudApi;
    }

    @Provides
    @Singleton
    public static synchronized CanyinApi provideCanyinApiService() {
        if (canyinApi == null) {
            CloudProvider.initNetwork("CAN_YIN_API", new CanyinApiProvider());
            canyinApi = NetworkManager.getService(CanyinApi.class);
        }
        return canyinApi;
    }

    public static synchronized void initNetwork(String serviceName, BaseProvider baseProvider) {
        NetworkManager.registerFactory(serviceName, new LazyRetrofitService(baseProvider));
    }
}
