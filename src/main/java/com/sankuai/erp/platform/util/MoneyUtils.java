/*
 * Static helpers used across the app. The main job is converting yuan (text, float or double) to
 * integer fen (hundredths) and back for display. Yuan is scaled by 100 in BigDecimal and rounded
 * half up to an int, and formatAmount and formatCurrency divide by 100 again for display. The
 * class also holds null-defaulting and lenient parsing helpers, plus view, keyboard, intent and
 * asset helpers that reach the application through BaseApplication.getContext(). No mutable state
 * is kept.
 */
package com.sankuai.erp.platform.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.rms.waiter.pad.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 金额计算使用int，单位为分
 */
public class MoneyUtils {

    /**
     * 人民币
     */
    public static final String CURRENCY_SYMBOL = "￥";
    private static final String DECIMAL_POINT = ".";
    private static final String MINUS_SIGN = "-";;

    public static final ButterKnife.Setter<View, Boolean> ENABLED_SETTER = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(@NonNull View view, Boolean value, int index) {
            view.setEnabled(value);
        }
    };

    /**
     * Maps false to GONE rather than INVISIBLE, so hidden views give up their layout space.
     */
    public static final ButterKnife.Setter<View, Boolean> VISIBILITY_SETTER = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(@NonNull View view, Boolean value, int index) {
            view.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    };

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * The message goes through String.valueOf, so a null message gives the exception the text
     * "null".
     */
    public static <T> T requireNonNull(T obj, @Nullable Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * 元 --> 分
     */
    public static int toFen(double price) {
        // Goes through the decimal string form instead of multiplying the double, so 0.1 becomes
        // "0.1" and then exactly 10 fen without binary error.
        return parseYuanToFen(Double.toString(price));
    }

    public static int toFen(float price) {
        return parseYuanToFen(Float.toString(price));
    }

    public static int parseYuanToFen(String price) {
        try {
            // Scales by 100 exactly, then rounds half up to a whole fen: "12.345" gives 1234.5 and
            // then 1235, and "-0.005" gives -0.5 and then -1. intValue keeps only the low 32 bits
            // when the result exceeds int range.
            BigDecimal result = new BigDecimal(price).multiply(new BigDecimal("100"));
            return result.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 金额格式化，返回的是不带符号和单位的数字
     */
    public static String formatAmount(int amountFen) {
        // Uses the default locale's format, so the decimal separator follows the device locale.
        // Zero fraction digits are dropped: 12345 fen gives "123.45", 12310 gives "123.1", 12300
        // gives "123".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        // 不分割，123,456.79
        nf.setGroupingUsed(false);
        // 分 -> 元
        return nf.format((amountFen) / 100.0);
    }

    /**
     * 价格转换，把String转换成300
     */
    public static int parseYuanWithSymbol(String price) {
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        // Removes every ￥, so "￥12.5" parses as 1250 fen; anything else left malformed makes
        // parseYuanToFen return 0.
        if (price.contains(CURRENCY_SYMBOL)) {
            price = price.replace(CURRENCY_SYMBOL, "");
        }
        return parseYuanToFen(price);
    }

    /**
     * 格式化金额，null按0处理
     */
    @Deprecated
    public static String formatCurrencyOrZero(Integer amountFen) {
        return formatCurrency(orDefault(amountFen, 0));
    }


    /**
     * 价格转换，把300转换一般性的价格String
     */
    public static String formatCurrency(int amountFen) {
        // Zero short-circuits to "￥0" with no decimals.
        if (amountFen == 0) {
            return CURRENCY_SYMBOL + "0";
        }
        // 处理负数
        boolean isNegative = false;
        // The sign is stripped here and written back before the symbol, so -1205 prints as
        // "-￥12.05".
        if (amountFen < 0) {
            isNegative = true;
            amountFen = Math.abs(amountFen);
        }
        // 数字精度保留两位
        int yuan = amountFen / 100;
        int dime = amountFen % 100 / 10;
        int cent = amountFen % 10;

        StringBuilder strAmount = new StringBuilder(10);
        if (isNegative) {
            strAmount.append(MINUS_SIGN);
        }
        // Trailing zero digits are dropped: 1200 prints "￥12", 1250 prints "￥12.5", and 1205 keeps
        // both digits as "￥12.05" because its cent digit is nonzero.
        if ((dime == 0) && (cent == 0)) {
            strAmount.append(CURRENCY_SYMBOL).append(yuan);
        } else if (cent == 0) {
            strAmount.append(CURRENCY_SYMBOL).append(yuan).append(DECIMAL_POINT).append(dime);
        } else {
            strAmount.append(CURRENCY_SYMBOL).append(yuan).append(DECIMAL_POINT).append(dime).append(cent);
        }
        return strAmount.toString();
    }

    /**
     * 格式化带符号的金额，正数加"-"，负数加"+"
     */
    public static String formatSignedAmount(int amountFen) {
        // The sign is inverted relative to the value: 300 fen gives "-￥3", -300 gives "+￥3", and
        // zero gets no sign and prints "￥0".
        String sign = amountFen == 0 ? "" : amountFen > 0 ? "-" : "+";
        return sign + formatCurrencyOrZero(Math.abs(amountFen));
    }

    /**
     * Same inverted sign as formatSignedAmount but without the symbol: 250 gives "-2.5" and -250
     * gives "+2.5".
     */
    public static String formatSignedCurrency(int amountFen) {
        String sign = amountFen == 0 ? "" : amountFen > 0 ? "-" : "+";
        return sign + formatAmount(Math.abs(amountFen));
    }

    /**
     * 重启app
     */
    public static void restartApp() {
        // Finishes the activity held by BaseActivity's weak reference, if it is still alive,
        // before starting the package's launch intent again.
        if (BaseActivity.ACTIVITY_WEAK_REFERENCE != null) {
            FragmentActivity activity = BaseActivity.ACTIVITY_WEAK_REFERENCE.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        BaseApplication app = BaseApplication.getContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With CLEAR_TOP, if the launch activity already exists in the task, the activities above
        // it are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        app.startActivity(intent);
    }


    /**
     * 加载动画
     */
    public static Animation createLoadingAnimation() {
        // A linear interpolator makes the loading animation turn at constant speed, with no easing
        // at either end.
        Animation anim = AnimationUtils.loadAnimation(BaseApplication.getContext(), R.anim.loading_anim);
        LinearInterpolator lir = new LinearInterpolator();
        anim.setInterpolator(lir);
        return anim;
    }

    /**
     * 将子字符串在父字符串中首次出现的位置标为指定颜色
     */
    public static CharSequence highlightMatch(String source, Object substrObj, @ColorRes int colorRes) {
        // An empty source or a null substring yields an empty string, not the source.
        if (TextUtils.isEmpty(source) || substrObj == null) {
            return "";
        }
        @ColorInt int color = BaseApplication.getContext().getResources().getColor(colorRes);
        String substring = String.valueOf(substrObj);

        SpannableStringBuilder builder = new SpannableStringBuilder(source);

        // Only the first occurrence is colored; no match or an empty substring returns the plain
        // source with no span.
        int matchedIndex = source.indexOf(substring);
        if (matchedIndex < 0 || TextUtils.isEmpty(substring)) {
            return source;
        }

        int end = matchedIndex + substring.length();
        // With EXCLUSIVE_INCLUSIVE, text inserted right after the match takes the color but text
        // inserted before it does not; for "latte" and "tt" the span covers indexes 2 to 4.
        builder.setSpan(new ForegroundColorSpan(color), matchedIndex, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /**
     * head forces at least one argument; returns false at the first zero, so allNonZero(3) is true
     * and allNonZero(3, 0, 5) is false.
     */
    public static boolean allNonZero(long head, long... rest) {
        if (head == 0) {
            return false;
        }
        for (long value : rest) {
            if (value == 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean orDefault(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static int orDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static long orDefault(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static float orDefault(Float value, float defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static double orDefault(Double value, double defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static double orDefault(Integer value, double defaultValue) {
        return value == null ? defaultValue : value.intValue();
    }

    /**
     * 如果整数部分和原值相同，则把小数点也去掉，常用于价格的展示。
     */
    public static String formatFloat(float value) {
        // The cast truncates toward zero, so the integer form is used only when there is no
        // fraction: 12.0f prints "12" and 12.5f prints "12.50". Locale.CHINESE keeps the separator
        // a dot.
        int intValue = (int) value;
        return Float.compare(value, intValue) == 0 ?
                String.valueOf(intValue) : String.format(Locale.CHINESE, "%.2f", value);
    }

    public static Double roundToTwoDecimals(Double number) {
        try {
            // "#.00" keeps exactly two fraction digits, rounds half even and drops a leading zero,
            // so 3.14159 gives "3.14" and 0.5 gives ".50", which parseDouble reads back as 0.5.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String decimalResults = number == null ? "0" : decimalFormat.format(number);
            number = Double.parseDouble(decimalResults);
            return number;
        } catch (NumberFormatException e) {
            Logger.error("format错误", e);
        }
        return Double.valueOf(0);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(final EditText editText) {
        // Focus is requested below right away, while the soft input is shown from the view's queue
        // 666 ms later, after the focus change.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 666);
        editText.requestFocus();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(final EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only with an active input method and a focused view holding a window token, because
        // that token is what hideSoftInputFromWindow needs.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 为null或在(-0.01, 0.01)范围内时视为0
     */
    public static boolean isNearZeroOrNull(Double doubleValue) {
        // Open interval: -0.01 and 0.01 themselves are not near zero, while 0.009 is.
        return doubleValue == null || doubleValue > -0.01 && doubleValue < 0.01;
    }

    public static boolean isZeroOrNull(Integer value) {
        return value == null || value == 0;
    }

    public static float parseFloatOrDefault(String value, float defaultValue) {
        try {
            // Any exception, from null or malformed text, returns the default.
            return Float.parseFloat(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 设置键盘的回车键监听
     */
    public static void setupEnterKeyListener(final View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returns true only for the Enter key-down event, consuming it so the view's
                    // own Enter handling does not run; key-up events and other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
                }
            });
        }
    }

    /**
     * 将普通Intent转换成显示Intent
     */
    public static Intent resolveServiceIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // Converts only when exactly one service matches; no match or several matches give null.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // Copies the implicit intent so its action, data and extras are kept, then adds only the
        // resolved component.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * 读取Asset里的txt文件
     */
    public static String readAssetText(String fileName) {
        InputStream assertInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            assertInputStream = BaseApplication.getContext().getResources().getAssets().open(fileName);
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(assertInputStream));
                // Lines are appended without separators, so a file with the lines "a" and "b"
                // reads as "ab"; the reader uses the platform default charset.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                // A read error is only logged, and the text read so far is still returned; failure
                // to open the asset returns null.
                Logger.error(MessageFormat.format("读取assert文件{0}出现异常,{1}", fileName, e.getMessage()));
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        // 出现异常 不影响程序正常运行 只输出日志
                        Logger.error(MessageFormat.format("关闭assert文件{0}出现异常,{1}", fileName, e.getMessage()));
                    }
                }
            }
            return sb.toString();
        } catch (IOException e) {
            // 出现异常 不影响程序正常运行 只输出日志
            Logger.error(MessageFormat.format("打开assert文件{0}出现异常,{1}", fileName, e.getMessage()));
        }
        return null;
    }

    public static int parseYuanToFenUnrounded(String price) {
        // Empty or null text gives 0, while malformed text throws NumberFormatException here
        // because nothing catches it.
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        // intValue drops the fraction instead of rounding: "1.239" gives 123.9 and then 123, and
        // "-1.239" gives -123.
        return new BigDecimal(price).multiply(new BigDecimal("100")).intValue();
    }

    /**
     * bigDecimal和int相乘，并四舍五入取整
     */
    public static int multiplyToFen(BigDecimal bigDecimal, int interger) {
        if (null == bigDecimal || 0 == interger) {
            return 0;
        }
        // The exact product is rounded half up: 0.35 × 3 = 1.05 gives 1, 1.5 × 1 gives 2, and -1.5
        // × 1 gives -2; a null factor or zero count gives 0.
        return multiply2(bigDecimal, interger).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static BigDecimal multiply2(BigDecimal bigDecimal, int interger) {
        // Null or zero yields a fresh zero BigDecimal with scale 0 instead of a product carrying
        // the input's scale.
        if (null == bigDecimal || 0 == interger) {
            return new BigDecimal(0);
        }
        return bigDecimal.multiply(new BigDecimal(interger));
    }
}
