/*
 * 【替身】React Native 运行时的 Promise：原生异步方法把结果交回 JS。
 */
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);
}
