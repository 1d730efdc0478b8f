/*
 * 【替身】MSI 容器 SDK：API 发起 startActivityForResult 后，容器把页面结果交回 API 的回调接口。
 */
package com.meituan.msi.api;

import android.content.Intent;

import com.meituan.msi.bean.MsiContext;

public interface ActivityResultCallback {

    void onActivityResult(int resultCode, Intent data, MsiContext msiContext);
}
