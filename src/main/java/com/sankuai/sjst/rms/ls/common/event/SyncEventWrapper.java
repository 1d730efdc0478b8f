package com.sankuai.sjst.rms.ls.common.event;

public class SyncEventWrapper<T> {

    private T t;

    public SyncEventWrapper(T t) {
        this.t = t;
    }

    public T getSyncEvent() {
        return t;
    }

}
