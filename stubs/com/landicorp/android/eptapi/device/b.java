/*
 * 【替身】联迪（Landi）SDK 的钱箱（混淆名 b）：a(监听) 设监听、a() 开钱箱。本机没有钱箱，开箱什么也不做、不回调。
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

public class b {

    /** 开钱箱结果：b() 成功、a(int) 失败码、v_() 崩溃。 */
    public interface a {
        void b();

        void a(int code);

        void v_();
    }

    public b(String deviceName, String extra) {
    }

    public void a(a listener) {
    }

    public void a() throws RequestException {
    }
}
