package com.meituan.android.common.statistics.entity;

/**
 * 替身（stand-in for the maker's statistics SDK）：统计事件的种类（MGE 为业务埋点事件）。
 */
public enum EventName {
    MGE
}
