/*
 * Single-constant enum, used as the type of Message's retryType field.
 */
package com.sankuai.sjst.local.server.push.message;

/**
 * 推送消息发送失败后的重试方式：DATABASE 为消息存库、由后台重发直到超时
 */
public enum RetryType {

    DATABASE
}
