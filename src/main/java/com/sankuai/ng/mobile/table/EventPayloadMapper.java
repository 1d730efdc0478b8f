/*
 * Maps each incoming object, cast to FlagEvent, to its flag; any other object type fails the cast
 * with a ClassCastException.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.common.service.event.FlagEvent;

import io.reactivex.functions.Function;

class EventPayloadMapper implements Function {
    public static final EventPayloadMapper INSTANCE = new EventPayloadMapper();

    public EventPayloadMapper() {
    }

    @Override
    public Object apply(Object event) {
        return ((FlagEvent) event).getFlag();
    }
}
