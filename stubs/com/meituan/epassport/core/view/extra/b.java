/*
 * 替身（stand-in）：旧版登录中心 SDK 的发送验证码倒计时。a()：不在倒数中（可以再发）；b()：停止倒数。
 * c()：开始 60 秒倒数。回调 a(long)：开始后每秒剩余秒数；a()：倒数完；b(long)：恢复时的剩余秒数。
 */
package com.meituan.epassport.core.view.extra;

import android.os.CountDownTimer;

public class b {

    private final a callback;

    private static final long SECONDS = 60;

    private boolean counting;

    private CountDownTimer timer;

    public b(a callback) {
        this.callback = callback;
    }

    public boolean a() {
        return !counting;
    }

    public void b() {
        counting = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void c() {
        b();
        counting = true;
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.a(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                counting = false;
                timer = null;
                callback.a();
            }
        };
        timer.start();
    }

    public interface a {
        void a(long countdown);

        void a();

        void b(long countdown);
    }
}
