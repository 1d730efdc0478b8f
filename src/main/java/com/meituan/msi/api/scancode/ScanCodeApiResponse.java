/*
 * scanCode 的结果：码内容、码类型和字符集。
 */
package com.meituan.msi.api.scancode;

/**
 * All three fields are plain strings and read null until assigned.
 */
public class ScanCodeApiResponse {

    public String result;
    public String scanType;
    public String charSet;
}
