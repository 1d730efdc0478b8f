/*
 * Static helpers for Android UI work: showing toasts, reading screen and status-bar sizes,
 * converting between dp, sp and px, measuring text, limiting EditText input with appended
 * InputFilters, raising window brightness, and drawing a View into a Bitmap. Most methods read
 * from AppContext or Resources.getSystem(). The two screen-size lookups fill static caches on
 * their first call and return that same DisplaySize object afterwards, so all callers share it and
 * must not modify it. The input-filter helpers report rejected or truncated edits through
 * showShortToast, which ignores empty text, so an empty warnMessage stays silent.
 */
package com.sankuai.erp.base.service.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.ng.commonutils.NumberUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 界面相关工具类
 */
public final class UiUtils {
    /**
     * Private constructor so the class is used only through its static methods.
     */
    private UiUtils() {
    }

    /**
     * 显示一个短Toast
     *
     * @param messageResId 要显示的文字
     * @param params       formatter的参数
     */
    public static void showShortToast(final int messageResId, final Object... params) {
        // Formats the resource string with params through AppContext.getString and passes it to
        // the CharSequence overload, so an empty result shows nothing.
        showShortToast(AppContext.getString(messageResId, params));
    }

    /**
     * 显示一个短Toast
     *
     * @param text 要显示的Toast消息
     */
    public static void showShortToast(final CharSequence text) {
        // Null or empty text is ignored, so callers can pass an optional message without checking
        // it first.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The Toast is built inside a Runnable handed to AppContext.runOnUiThread rather than
        // directly on the calling thread.
        AppContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示一个长Toast
     *
     * @param messageResId 要显示的文字
     * @param params       formatter的参数
     */
    public static void showLongToast(final int messageResId, final Object... params) {
        // Unlike the short variant, this formats through the Context's getString; the result still
        // goes through the empty-text check.
        showLongToast(AppContext.getContext().getString(messageResId, params));
    }

    /**
     * 显示一个长Toast
     *
     * @param text 要显示的Toast消息
     */
    public static void showLongToast(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        AppContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 获取系统状态栏高度
     *
     * @return 状态栏高度px
     */
    public static int getStatusBarHeight() {
        // Stays 0 when the platform has no dimen named status_bar_height, because getIdentifier
        // returns 0 for a missing name.
        int result = 0;
        int resId = AppContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = AppContext.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * 屏幕宽高大小, 不一定是{@link DisplayMetrics#widthPixels}和{@link DisplayMetrics#heightPixels}的值
     *
     * @return 屏幕大小, width为短边, height为长边
     * @see #realScreenSizeCache
     */
    public static DisplaySize getScreenSize() {
        // Only the first call measures; later calls return the same instance, so the value is
        // never refreshed.
        if (screenSizeCache != null) {
            return screenSizeCache;
        }

        screenSizeCache = new DisplaySize();

        // Before API 17 getRealSize is unavailable, so display metrics are used; these can leave
        // out system bars and be smaller than the physical screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics displayMetrics = AppContext.getResources().getDisplayMetrics();
            // Sorting into short and long side makes the result independent of orientation: a
            // 1920x1080 landscape reading gives width 1080 and height 1920.
            screenSizeCache.width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            screenSizeCache.height = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } else {
            Point point = new Point();
            WindowManager windowManager = (WindowManager) AppContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealSize(point);
            screenSizeCache.width = Math.min(point.x, point.y);
            screenSizeCache.height = Math.max(point.x, point.y);
        }

        return screenSizeCache;
    }

    /**
     * @see #getScreenSize()
     * @return 按当前方向的屏幕大小
     */
    public static DisplaySize getRealScreenSize() {
        // Cached like getScreenSize, so width and height follow the orientation at the first call
        // and are not swapped after a later rotation.
        if (realScreenSizeCache != null) {
            return realScreenSizeCache;
        }

        realScreenSizeCache = new DisplaySize();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics displayMetrics = AppContext.getResources().getDisplayMetrics();
            realScreenSizeCache.width = displayMetrics.widthPixels;
            realScreenSizeCache.height = displayMetrics.heightPixels;
        } else {
            Point point = new Point();
            WindowManager windowManager = (WindowManager) AppContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealSize(point);
            realScreenSizeCache.width = point.x;
            realScreenSizeCache.height = point.y;
        }

        return realScreenSizeCache;
    }

    /**
     * Mutable width and height pair in pixels returned by both screen-size lookups.
     */
    public static class DisplaySize {
        public int width;
        public int height;
    }

    /**
     * Filled lazily by getScreenSize and null until its first call.
     */
    private static DisplaySize screenSizeCache;

    /**
     * Filled lazily by getRealScreenSize, independently of screenSizeCache.
     */
    private static DisplaySize realScreenSizeCache;

    /**
     * 获取文本包围块大小
     *
     * @param text 文字内容
     * @return 文本包围块大小
     */
    public static Rect getTextBounds2(String text, TextView view) {
        // A null text gives an empty Rect instead of throwing; otherwise a new Rect receives the
        // bounds measured with the view's Paint, which carries its current text size and typeface.
        if (text == null) {
            //should never happen
            return new Rect();
        }
        Rect bounds = new Rect();
        //result is in bounds variable
        view.getPaint().getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * 获取文本包围块大小
     *
     * @param text   文字内容
     * @param paint  绘制文字所需的Paint
     * @param result 存放结果
     * @return 文本包围块大小
     */
    public static Rect getTextBounds3(String text, Paint paint, Rect result) {
        // Lets callers reuse one Rect across calls; on null text, result is returned untouched and
        // keeps whatever it held before.
        if (text == null) {
            //should never happen
            return result;
        }
        //result is in bounds variable
        paint.getTextBounds(text, 0, text.length(), result);
        return result;
    }

    /**
     * 添加文字删除线
     */
    public static void addStrikeThrough(TextView view) {
        // ORs the flag into the view's current paint flags, so flags such as underline or
        // anti-alias are kept.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | view.getPaintFlags());
    }

    /**
     * 移除文字删除线
     */
    public static void removeStrikeThrough(TextView view) {
        // ANDing with the complement clears only the strike-through bit and leaves every other
        // flag as it was.
        view.getPaint().setFlags((~Paint.STRIKE_THRU_TEXT_FLAG) & view.getPaintFlags());
    }


    /**
     * 将dp转换为与之相等的px
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 3dp gives 4.5
        // + 0.5 = 5px. Uses Resources.getSystem() metrics rather than AppContext resources.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将px转换为与之相等的dp
     */
    public static int pxToDp(float px) {
        // Same rounding in reverse: 5px at density 1.5 is 3.33 + 0.5, which truncates to 3dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将sp转换为与之相等的px
     */
    public static int spToPx(float sp) {
        // scaledDensity includes the user's font-size setting, so the same sp value can map to
        // different px on one device.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 将px转换为与之相等的sp
     */
    public static int pxToSp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 通过resourceId获取尺寸
     *
     * @param resourceId 要使用的resource id
     * @return 单位是px
     */
    public static int getDimenPixelOffset(@DimenRes final int resourceId) {
        // The offset variant truncates the converted dimension to an int instead of rounding it.
        return AppContext.getContext().getResources()
            .getDimensionPixelOffset(resourceId);
    }

    @ColorInt
    public static int getColor2(@ColorRes final int colorResId) {
        return AppContext.getContext().getResources()
            .getColor(colorResId);
    }

    /**
     * 设置文本输入框最大长度, 低于等于0表示无效
     */
    public static void setMaxLength(EditText editText, int maxLength, final String warnMessage) {
        // Zero or a negative value means no limit, and the EditText's filters are left unchanged.
        if (maxLength <= 0) {
            return;
        }

        InputFilter[] originFilters = editText.getFilters();
        InputFilter[] newFilters;
        if (originFilters == null) {
            newFilters = new InputFilter[1];
        } else {
            // Existing filters are kept and the new one goes last, so it sees input already
            // changed by earlier filters; calling this twice stacks two length filters.
            newFilters = Arrays.copyOf(originFilters, originFilters.length + 1);
        }
        newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                int dend) {
                // LengthFilter returns null when the edit fits and a shortened or empty sequence
                // when it does not, so non-null means input was cut: with max 5 and "abcd", typing
                // "ef" returns "e" and the toast fires.
                CharSequence sequence = super.filter(source, start, end, dest, dstart, dend);
                //输入长度超过最大长度时给出提示
                if (sequence != null && !TextUtils.isEmpty(warnMessage)) {
                    showShortToast(warnMessage);
                }
                return sequence;
            }
        };
        editText.setFilters(newFilters);
    }

    /**
     * 设置小数点输入范围
     */
    public static void setMaxDecimalInput(final EditText editText, final int decimalLength, final double maxValue,
        final String warnMessage) {
        // Like setMaxLength, this appends one more filter after the existing ones, and repeated
        // calls stack.
        InputFilter[] originFilters = editText.getFilters();
        InputFilter[] newFilters;
        if (originFilters == null) {
            newFilters = new InputFilter[1];
        } else {
            newFilters = Arrays.copyOf(originFilters, originFilters.length + 1);
        }
        newFilters[newFilters.length - 1] = new InputFilter() {
            // Matches any run of digits and dots, including several dots, and also an empty
            // insertion.
            Pattern decimalPattern = Pattern.compile("([0-9]|\\.)*");

            @Override
            public CharSequence filter(CharSequence sub, int start, int end, Spanned dest, int dStart, int dEnd) {
                // Only the inserted slice is tested against the pattern; a deletion gives an empty
                // source and skips that test.
                CharSequence source = sub.subSequence(start, end);
                String destStr = dest.toString();
                if (!TextUtils.isEmpty(source) && !decimalPattern.matcher(source).matches()) {
                    showShortToast(warnMessage);
                    // Returning the replaced part of dest undoes the edit and leaves the field
                    // unchanged; the later null return accepts the edit as typed.
                    return destStr.substring(dStart, dEnd);
                }
                // result表示最终的字符串
                String result = destStr.substring(0, dStart) + source + destStr.substring(dEnd, destStr.length());

                // 设置小数点的位数
                int dotIndex = result.indexOf(".");
                // Counts characters after the first dot in the text the edit would produce: with
                // decimalLength 2, typing "5" after "12.34" gives three decimals and is rejected.
                if (dotIndex != -1) {
                    if ((result.length() - dotIndex - 1) > decimalLength
                        || result.indexOf(".", dotIndex + 1) != -1) {
                        showShortToast(warnMessage);
                        return destStr.substring(dStart, dEnd);
                    }
                }
                // The whole resulting text is parsed by NumberUtils.parseDouble with 0d passed as
                // the default and compared to maxValue: with maxValue 100, typing "9" after "99"
                // gives 999 and is rejected.
                double value = NumberUtils.parseDouble(result, 0d);
                if (value > maxValue) {
                    showShortToast(warnMessage);
                    return destStr.substring(dStart, dEnd);
                } else {
                    return null;
                }
            }
        };
        editText.setFilters(newFilters);
    }

    /**
     * 获得EditText内的文本，没有返回空值
     */
    public static String getText(EditText editText) {
        // Returns "" for a null Editable or empty text, so callers never get null.
        Editable editable = editText.getText();
        if (editable != null) {
            String input = editable.toString();
            if (!TextUtils.isEmpty(input)) {
                return input;
            }
        }
        return "";
    }

    /**
     * 设置是否在触摸焦点时显示输入法，兼容老版本
     */
    public static boolean setShowSoftInputOnFocus(EditText editText, boolean showSoftInputOnFocus) {
        // API 21 exposes the method publicly; on older versions it is looked up by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(showSoftInputOnFocus);
            return true;
        }

        //for lower API versions
        Method method;
        try {
            // First tries the same method name on older platforms; any failure falls through to
            // the second attempt.
            method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, showSoftInputOnFocus);
            return true;
        } catch (Exception ignored) {
        }
        try {
            // Last attempt, with the older name; false is returned only when both reflective calls
            // fail.
            method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, showSoftInputOnFocus);
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    /**
     * Reads the system brightness setting and divides by 255, so 128 gives about 0.5; if the
     * setting cannot be read, the stack trace is printed and 0 is returned.
     */
    public static float getScreenBrightness() {
        ContentResolver contentResolver = AppContext.getContext().getContentResolver();
        float brightness = 0;
        try {
            int brightnessInt = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            );
            // 转成0-1之间
            brightness = Float.valueOf(brightnessInt) / 255;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightness;
    }

    public static int cachedBrightness;
    public static int cachedValue;

    /**
     * Changes brightness for this window only through its layout params and leaves the system
     * setting alone; a missing window is skipped.
     */
    private static void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    /**
     * Starts from the system brightness and raises the window brightness by 0.02 per step until it
     * reaches 1.0: starting from 0.5, that is 25 steps about 20 ms apart, roughly half a second.
     */
    public static void increaseBrightnessGradually(final Activity activity) {
        final float startBrightness = UiUtils.getScreenBrightness();

        AppContext.post(new Runnable() {
            // Kept as a field of the Runnable so each rescheduled run continues from the last
            // value.
            float currentBrightness = startBrightness;

            @Override
            public void run() {
                // Ends the loop once the activity is finishing or destroyed, so no further posts
                // happen for it.
                if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && activity.isDestroyed())) {
                    return;
                }
                currentBrightness += 0.02f;
                // Clamped to 1.0, the value at which the loop stops rescheduling itself.
                currentBrightness = Math.min(1.0f, currentBrightness);
                UiUtils.setWindowBrightness(activity, currentBrightness);
                if (currentBrightness < 1.0f) {
                    AppContext.postDelayed(this, 20);
                }
            }
        });
    }

    /**
     * 截屏
     *
     * @param view   要截屏的View
     * @param config 初始化bitmap的Config
     * @return 生成的截屏Bitmap或null
     */
    public static Bitmap captureView(View view, Bitmap.Config config) {
        if (view == null) {
            return null;
        }

        Bitmap bitmap = null;

        // A view that has not been laid out is measured with UNSPECIFIED specs and laid out at its
        // natural size, so it can be drawn off screen.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            //没有大小
            // 设置VIEW大小
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);

            // 设置VIEW范围
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        try {
            int width = view.getWidth();
            int height = 0;

            // For list and scroll containers the height is the sum of the children's heights, not
            // the view's own height; for a list only the currently attached children count.
            if (view instanceof AbsListView) {
                // ListView/GridView
                AbsListView listView = (AbsListView) view;
                int heightSum = 0;

                for (int i = 0; i < listView.getChildCount(); i++) {
                    heightSum += listView.getChildAt(i).getHeight();
                }

                height = heightSum;
            } else if (view instanceof ScrollView) {
                //ScrollView
                ScrollView scrollView = (ScrollView) view;
                int heightSum = 0;

                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    heightSum += scrollView.getChildAt(i).getHeight();
                }

                height = heightSum;
            } else {
                height = view.getHeight();
            }

            // createBitmap throws for a zero width or height, which lands in the catch and gives
            // null.
            bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);

            // 将 view 画到画布上
            canvas.translate(-view.getScrollX(), -view.getScrollY());
            view.draw(canvas);
        } catch (OutOfMemoryError | Exception e) {
            //may throws invalid bitmap or OOM...
            LogUtils.logException(e);
            // Both exceptions and OutOfMemoryError are logged and turned into a null result
            // instead of being propagated.
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * 判断某颜色是否为浅色
     * @param color 颜色
     * @return 浅色为true, 否则为false
     */
    public static boolean isLightColor(@ColorInt int color) {
        // The grey value uses the 0.299/0.587/0.114 luma weights: white gives 255 and counts as
        // light, while pure red gives 76 and does not.
        int grey = (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
        return grey >= 192;
    }
}
