/*
 * Raw Consumer that forwards each item of the filtered config-update stream to onConfigUpdated on
 * the component it was built with.
 */
package com.sankuai.ng.account.waiter.init;

import com.sankuai.ng.config.events.ConfigUpdateEvent;

import io.reactivex.functions.Consumer;

/**
 * Passes each received {@link ConfigUpdateEvent} to
 * {@link AccountComponent#onConfigUpdated(ConfigUpdateEvent)}.
 */
class ConfigUpdateConsumer implements Consumer {
    private final AccountComponent component;

    public ConfigUpdateConsumer(AccountComponent component) {
        this.component = component;
    }

    @Override
    public void accept(Object event) throws Exception {
        // The cast assumes a ConfigUpdateEvent stream, as set up by subscribeConfigUpdates;
        // onConfigUpdated catches its own exceptions.
        component.onConfigUpdated((ConfigUpdateEvent) event);
    }
}
