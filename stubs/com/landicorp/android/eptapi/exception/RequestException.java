/*
 * 【替身】联迪（Landi）SDK 的请求异常：设备请求失败时抛出。
 */
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {
}
