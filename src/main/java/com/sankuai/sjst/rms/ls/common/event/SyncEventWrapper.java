/*
 * Holds one event object of any type, given at construction and read back through getSyncEvent,
 * with no setter.
 */
package com.sankuai.sjst.rms.ls.common.event;

public class SyncEventWrapper<T> {

    private T syncEvent;

    public SyncEventWrapper(T syncEvent) {
        this.syncEvent = syncEvent;
    }

    public T getSyncEvent() {
        return syncEvent;
    }

}
