package org.apache.logging.log4j.scribe.util;

/**
 * 一个 Host 应该属于什么 环境
 */
public enum HostEnv {
    PROD, STAGING, PPE, TEST, DEV, UNKNOWN
}
