/*
 * scanCode 的入参：是否只用相机扫码，允许的码类型（barCode、qrCode ...）。
 */
package com.meituan.msi.api.scancode;

/**
 * When unset, onlyFromCamera reads false and scanType reads null.
 */
public class ScanCodeApiParam {

    public boolean onlyFromCamera;
    public String[] scanType;
}
