/*
 * Stand-in for the option-config service's client: the tree holds neither the service nor the
 * path it answers on, so the API it gives fails every query as an unreachable service does, and
 * OptConfigManager keeps the values already in its cache.
 */
package com.sankuai.sjst.local.server.optconfig.fetch;

import com.sankuai.sjst.local.server.optconfig.properties.PropertiesBuilder;

import java.io.IOException;

import io.reactivex.Observable;

public class FetchConfigApiProvider {

    private final PropertiesBuilder properties;

    public FetchConfigApiProvider(PropertiesBuilder properties) {
        this.properties = properties;
    }

    public FetchConfigApi getApi() {
        return req -> Observable.error(new IOException("no option-config service at " + properties.getHost()));
    }
}
