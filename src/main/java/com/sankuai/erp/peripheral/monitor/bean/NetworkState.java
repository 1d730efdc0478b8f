/*
 * 一次网络状态采样，随环境监控记录（EnvironmentMonitorInfo）一起上报。
 */
package com.sankuai.erp.peripheral.monitor.bean;

/**
 * Declares no fields or methods, so an instance carries no data beyond its identity.
 */
public class NetworkState {
}
