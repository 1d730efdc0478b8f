/*
 * One-method callback; proceed may throw any Throwable, so callers must handle or declare
 * Throwable.
 */
package com.sankuai.sjst.local.server.utils;

/**
 * 被性能采样包裹的一段执行
 */
public interface JoinPoint<T> {

    T proceed() throws Throwable;
}
