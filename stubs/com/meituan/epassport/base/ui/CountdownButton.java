/*
 * 替身（stand-in）：登录中心 SDK 的发送验证码按钮。startCountdown 后不可点并按秒倒数，倒数完恢复文字并回调
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CountdownButton extends AppCompatTextView {
    private static final long SECONDS = 60;
    private CharSequence idleText;
    private CountDownTimer timer;
    private CompletionListener completionListener;

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    /** 不在倒数时才可点 */
    public void setButtonEnabled() {
        setEnabled(timer == null);
    }

    public void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(idleText);
                if (completionListener != null) {
                    completionListener.onCountdownComplete();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CompletionListener {
        void onCountdownComplete();
    }
}
