/*
 * A predicate that lets only SCAN config update events reach the presenter's refresh. It delegates
 * the test, and its logging, to OdcContainerPresenter.isConfigScanUpdate.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.config.events.ConfigUpdateEvent;

import io.reactivex.functions.Predicate;

class ConfigUpdateScanFilter implements Predicate<ConfigUpdateEvent> {

    public static final ConfigUpdateScanFilter INSTANCE = new ConfigUpdateScanFilter();

    @Override
    public boolean test(ConfigUpdateEvent configUpdateEvent) throws Exception {
        return OdcContainerPresenter.isConfigScanUpdate(configUpdateEvent);
    }
}
