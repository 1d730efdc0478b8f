/*
 * 【替身】React Native 运行时的视图管理器（只作类型用）。
 */
package com.facebook.react.uimanager;

import android.view.View;

/**
 * Empty here, while React Native's ViewManager declares getName and createViewInstance.
 */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
}
