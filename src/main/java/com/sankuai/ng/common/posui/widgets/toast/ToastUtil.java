/*
 * Shows a custom-layout short toast with a title and optional subtitle, from any thread. Every
 * overload ends in the three-argument showToast, which drops empty titles and posts the rest of
 * the work to the main looper. There the static currentToast is cancelled, replaced by a newly
 * inflated toast and shown. Because currentToast is only read and written inside those posted
 * runnables, quick successive calls are applied in order and each one cancels the toast before it.
 */
package com.sankuai.ng.common.posui.widgets.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.utils.ContextHolder;

/**
 * Toast
 */

public final class ToastUtil {
    public static final String TAG = "ToastUtil";
    // 记录当前的toast
    private static Toast currentToast;

    /**
     * Bound to the main looper so that building the toast and swapping currentToast run on the UI
     * thread, whatever thread called showToast.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    private ToastUtil() {
    }

    public static void showToast(String title) {
        showToast(title, null, -1);
    }

    /**
     * The string resource is resolved on the caller's thread, through the global context from
     * ContextHolder, before anything is posted.
     */
    public static void showToast(@StringRes int title) {
        showToast(ContextHolder.getContext().getString(title), null, -1);
    }

    public static void showToast(@StringRes int title, @StringRes int subTitle) {
        showToast(ContextHolder.getContext().getString(title), ContextHolder.getContext().getString(subTitle), -1);
    }

    public static void showToast(final CharSequence title, final CharSequence subTitle) {
        showToast(title, subTitle, -1);
    }

    /**
     * 按指定gravity显示，gravity为-1时使用默认位置
     * */
    public static void showToast(final CharSequence title, final CharSequence subTitle, final int gravity) {
        // A null or empty title shows nothing and leaves the previous toast on screen; a subtitle
        // alone is not enough.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != currentToast) {
                        currentToast.cancel();
                    }

                    Context context = ContextHolder.getContext();
                    currentToast = new Toast(context);
                    //获取LayoutInflater对象
                    LayoutInflater inflater = LayoutInflater.from(context);
                    //由layout文件创建一个View对象
                    View layout = inflater.inflate(R.layout.pos_ui_toast, null);

                    TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
                    TextView tvSubTitle = layout.findViewById(R.id.tv_content);

                    tvTitle.setText(title);
                    // With an empty subtitle the content view keeps whatever visibility the layout
                    // gives it, and the title keeps its layout margins.
                    if (!TextUtils.isEmpty(subTitle)) {
                        tvSubTitle.setVisibility(View.VISIBLE);
                        tvSubTitle.setText(subTitle);
                        //设置TvTitle的间距
                        ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
                        // Margins can only be changed when the parent gives the title
                        // margin-capable params; otherwise the spacing step is skipped.
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                            //上边距30，下边距10
                            marginLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.yn30);
                            marginLayoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.yn10);
                        }
                    }

                    currentToast.setView(layout);
                    // -1 means the system default position; any other value is used as the gravity
                    // with zero x and y offsets.
                    if (gravity != -1) {
                        currentToast.setGravity(gravity, 0, 0);
                    }
                    currentToast.setDuration(Toast.LENGTH_SHORT);

                    ToastCompat.apply(currentToast);

                    currentToast.show();
                } catch (Exception e) {
                    // Any failure while building or showing is logged and swallowed, so no
                    // exception from the posted work reaches the caller.
                    AppLog.error(TAG, "showToast失败", e);
                }
            }
        });

    }
}
