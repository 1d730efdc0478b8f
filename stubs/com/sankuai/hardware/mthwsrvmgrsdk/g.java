/*
 * 【替身】美团硬件服务 SDK 的入口（混淆名 g，单例 a()）：a(context, 监听) 初始化、a(数据, 回调) 打印、d() 打印机在线、
 * f() 纸张类型码、e() 打印机类型码、i() 固件版本、m() 状态码、b() 关闭。本机没有美团硬件服务：初始化回调 false，
 * 查询给出"未知/不在线"（false、-1、0、空串），打印回调失败。
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.content.Context;

public final class g {

    private static final g INSTANCE = new g();

    /** 初始化结果回调。 */
    public interface a {
        void a(boolean result);
    }

    private g() {
    }

    public static g a() {
        return INSTANCE;
    }

    public void a(Context context, a listener) {
        listener.a(false);
    }

    public void a(byte[] data, e.b callback) {
        callback.a(-1, "no hardware service");
    }

    public boolean d() {
        return false;
    }

    public int f() {
        return -1;
    }

    public int e() {
        return 0;
    }

    public String i() {
        return "";
    }

    public int m() {
        return -1;
    }

    public void b() {
    }
}
