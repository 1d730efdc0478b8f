/*
 * 桌台页的回调接口：交回一个对象，或交回两个对象（如备注弹窗与输入的备注）
 */
package com.sankuai.ng.mobile.table;

public final class Callbacks {

    /**
     * The private constructor means the class only groups the two callback interfaces and is never
     * instantiated.
     */
    private Callbacks() {
    }

    public interface Callback<T> {
        void call(T t);
    }

    public interface TableCommentCallback<T, R> {
        void call(T t, R r);
    }
}
