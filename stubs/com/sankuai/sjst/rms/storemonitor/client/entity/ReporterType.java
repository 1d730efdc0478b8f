/*
 * 替身（stand-in for the maker's store-monitor reporting SDK）：上报类型。
 */
package com.sankuai.sjst.rms.storemonitor.client.entity;

public enum ReporterType {
    CODE_LOG
}
