/*
 * 【替身】React Native 运行时的布局影子节点（只作类型用）。
 */
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode> {
}
