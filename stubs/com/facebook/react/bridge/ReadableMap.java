/*
 * 【替身】React Native 运行时的 ReadableMap：JS 传来的只读键值表。
 */
package com.facebook.react.bridge;

public interface ReadableMap {

    boolean hasKey(String name);

    String getString(String name);

    double getDouble(String name);

    ReadableMap getMap(String name);
}
