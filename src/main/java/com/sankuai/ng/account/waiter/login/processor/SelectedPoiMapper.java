/*
 * Forwards each merchant number chosen by the user to PoiListSelector.selectManually, which ends
 * the selection and passes the number on unchanged.
 */
package com.sankuai.ng.account.waiter.login.processor;

import io.reactivex.functions.Function;

class SelectedPoiMapper implements Function<String, String> {
    private final PoiListSelector handler;

    public SelectedPoiMapper(PoiListSelector handler) {
        this.handler = handler;
    }

    @Override
    public String apply(String poi) throws Exception {
        return handler.selectManually(poi);
    }
}
