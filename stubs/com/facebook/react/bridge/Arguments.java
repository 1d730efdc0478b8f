/*
 * 【替身】React Native 运行时的 Arguments：造一个交回 JS 的空表。
 */
package com.facebook.react.bridge;

public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
