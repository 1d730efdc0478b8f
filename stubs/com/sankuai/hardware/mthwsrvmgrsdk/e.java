/*
 * 【替身】美团硬件服务 SDK 的回调集合（混淆名 e）：b 是打印结果回调，a() 成功、a(错误码, 原因) 失败。
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

public final class e {

    private e() {
    }

    public interface b {
        void a();

        void a(int errorCode, String reason);
    }
}
