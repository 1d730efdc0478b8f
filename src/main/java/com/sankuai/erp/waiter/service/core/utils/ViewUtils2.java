/*
 * Static view helpers: a recursive focus search and descendant collection over a view tree,
 * dp-to-pixel conversion, reading trimmed text, measuring text, temporarily switching off clicks
 * or the enabled state, and blending ARGB colors. Every method first asks PatchProxy whether
 * redirectProxy supplies a replacement; if it does, the dispatched result is returned and the body
 * is skipped. measureText and blendColors reuse static scratch objects built in the static
 * initializer, so those objects only hold meaningful values during a single call. Both disable
 * methods hand the undo step to restoreAfterDelay, which posts it to the view's message queue.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * view工具类
 */
public class ViewUtils2 {
	/**
	 * Patch hook that the first step of every method here, the static initializer and the
	 * constructor included, passes to PatchProxy.
	 */
	public static ChangeQuickRedirect redirectProxy;
	/**
	 * Scratch rectangle reused by measureText instead of allocating one per call; it is emptied
	 * after each use.
	 */
	private static Rect textBounds;
	/**
	 * Scratch buffers holding the start and end colors split into alpha, red, green and blue, in
	 * that index order; blendColors overwrites them on each call.
	 */
	private static int[] argbStart;
	private static int[] argbEnd;

	static {
		// Unless a patch takes over, the three scratch buffers are allocated here once, when the
		// class is loaded.
		if (PatchProxy.isSupport(new Object[0], null, redirectProxy, true, "3aa367c01d2b9aeff61c4941bf29b426", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], null, redirectProxy, true, "3aa367c01d2b9aeff61c4941bf29b426", new Class[0], Void.TYPE);
		} else {
			textBounds = new Rect();
			argbStart = new int[4];
			argbEnd = new int[4];
		}
	}

	/**
	 * Holds no state; every helper is static, so an instance is never needed to call them.
	 */
	public ViewUtils2() {
		if (PatchProxy.isSupport(new Object[0], this, redirectProxy, false, "9213e01683d6d3e0b573ec41bf5206de", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, redirectProxy, false, "9213e01683d6d3e0b573ec41bf5206de", new Class[0], Void.TYPE);
			return;
		}
	}

	/**
	 * 判断当前所有视图中是否有视图获得焦点,递归到最底层。
	 */
	public static boolean hasFocusInTree(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, null, redirectProxy, true, "e912b9ab26e4c796edacfbc96dc700dd", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, null, redirectProxy, true, "e912b9ab26e4c796edacfbc96dc700dd", new Class[]{View.class}, Boolean.TYPE);
		}
		// A null view, which can come from a caller or a missing child, counts as not focused
		// rather than throwing.
		if (v == null) {
			return false;
		}
		if (v.hasFocus()) {
			return true;
		}
		// Depth-first search over the children; it returns at the first focused view found, so the
		// rest of the tree is not visited.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasFocusInTree(((ViewGroup) v).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	public static int dp2px(Context context, float dpVal) {
		if (PatchProxy.isSupport(new Object[]{context, new Float(dpVal)}, null, redirectProxy, true, "12fe8f9fa17d07f5e668dd5c6ed6dd8e", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpVal)}, null, redirectProxy, true, "12fe8f9fa17d07f5e668dd5c6ed6dd8e", new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		}
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values, e.g. 3dp
		// at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px instead of the truncated 4.
		return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static CharSequence getTrimmedText(TextView textView) {
		if (PatchProxy.isSupport(new Object[]{textView}, null, redirectProxy, true, "06bdf755ad117f43250283025ffbf3f6", 4611686018427387904L, new Class[]{TextView.class}, CharSequence.class)) {
			return (CharSequence) PatchProxy.accessDispatch(new Object[]{textView}, null, redirectProxy, true, "06bdf755ad117f43250283025ffbf3f6", new Class[]{TextView.class}, CharSequence.class);
		}
		// Returns an empty string for a null view or null text; otherwise it converts to String
		// and strips leading and trailing whitespace, so styling spans are lost.
		return textView == null || textView.getText() == null ? "" : textView.getText().toString().trim();
	}

	public static int[] measureText(TextView textView, CharSequence text) {
		if (PatchProxy.isSupport(new Object[]{textView, text}, null, redirectProxy, true, "eefe94742a5ffcbf4ba0a6f5d699d3ba", 4611686018427387904L, new Class[]{TextView.class, CharSequence.class}, int[].class)) {
			return (int[]) PatchProxy.accessDispatch(new Object[]{textView, text}, null, redirectProxy, true, "eefe94742a5ffcbf4ba0a6f5d699d3ba", new Class[]{TextView.class, CharSequence.class}, int[].class);
		}
		// Result is {width, height} in pixels, and stays {0, 0} when the view is null or the text
		// is empty.
		int[] wh = new int[]{0, 0};
		try {
			if (textView != null && !TextUtils.isEmpty(text)) {
				// Measuring with the TextView's own Paint means its current text size and typeface
				// decide the bounds, which are the tight ink bounds of the glyphs.
				Paint paint = textView.getPaint();
				paint.getTextBounds(text.toString(), 0, text.length(), textBounds);
				wh[1] = textBounds.height();
				wh[0] = textBounds.width();
			}
		} finally {
			// 注意： 一定要clear掉共享的Rect
			textBounds.setEmpty();
		}
		return wh;
	}

	public static void disableClickTemporarily(View view, int delay) {
		if (PatchProxy.isSupport(new Object[]{view, new Integer(delay)}, null, redirectProxy, true, "1e093ff5c12ada1bfcb2bda1a9c9c9d4", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(delay)}, null, redirectProxy, true, "1e093ff5c12ada1bfcb2bda1a9c9c9d4", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
			return;
		}
		// Clickability is switched off right away and restored after the delay; the view's enabled
		// state is also set to true when the delay ends.
		view.setClickable(false);
		restoreAfterDelay(view, true, delay);
	}

	public static void disableEnabledTemporarily(View view, int delay) {
		if (PatchProxy.isSupport(new Object[]{view, new Integer(delay)}, null, redirectProxy, true, "bdac389321d6557b0ce650de1b0d62c9", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(delay)}, null, redirectProxy, true, "bdac389321d6557b0ce650de1b0d62c9", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
			return;
		}
		// The view is disabled right away; after the delay restoreAfterDelay re-enables it and
		// also sets it clickable.
		view.setEnabled(false);
		restoreAfterDelay(view, true, delay);
	}

	private static void restoreAfterDelay(final View view, final boolean clickable, int delay) {
		if (PatchProxy.isSupport(new Object[]{view, new Byte(clickable ? (byte) 1 : (byte) 0), new Integer(delay)}, null, redirectProxy, true, "8f62bba3dcee923a071cb78812c50ec9", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view, new Byte(clickable ? (byte) 1 : (byte) 0), new Integer(delay)}, null, redirectProxy, true, "8f62bba3dcee923a071cb78812c50ec9", new Class[]{View.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		// The Runnable runs on the thread of the view's message queue after delay milliseconds; it
		// keeps a reference to the view until then.
		view.postDelayed(new Runnable() {
			public ChangeQuickRedirect redirectProxy;

			@Override
			public void run() {
				if (PatchProxy.isSupport(new Object[0], this, redirectProxy, false, "776ef6c0284edc1e0d64cb8fb35517d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[0], this, redirectProxy, false, "776ef6c0284edc1e0d64cb8fb35517d7", new Class[0], Void.TYPE);
					return;
				}
				view.setClickable(clickable);
				view.setEnabled(true);
			}
		}, delay);
	}

	/**
	 * 获取指定view下所有的子view（包括直接子view和间接子view）
	 *
	 * @param view 指定view
	 * @return 子view列表，如果指定view没有子view或者本身不是容器，则返回空列表。
	 */
	@NonNull
	public static List<View> getAllDescendants(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, null, redirectProxy, true, "e917f779540dd86692efac25d9a21806", 4611686018427387904L, new Class[]{View.class}, List.class)) {
			return (List) PatchProxy.accessDispatch(new Object[]{view}, null, redirectProxy, true, "e917f779540dd86692efac25d9a21806", new Class[]{View.class}, List.class);
		}
		// A fresh list is built at each level and merged upward; null or a non-ViewGroup view
		// yields an empty list.
		List<View> views = new ArrayList<>();
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				// Pre-order: each child is added before its own descendants, so for A containing
				// B, which contains C, the list is B, C.
				views.add(child);
				views.addAll(getAllDescendants(child));
			}
		}
		return views;
	}

	/**
	 * 颜色渐变
	 *
	 * @param startValue 开始颜色值
	 * @param endValue   结束颜色值
	 * @param fraction   渐变比例，this value of {@code 0.0} will return {@code startValue}
	 * @return 返回渐变颜色值
	 */
	public static int blendColors(@ColorInt int startValue, @ColorInt int endValue, @FloatRange(from = 0.0, to = 1.0) float fraction) {
		if (PatchProxy.isSupport(new Object[]{new Integer(startValue), new Integer(endValue), new Float(fraction)}, null, redirectProxy, true, "3603bff438d9438cd2237ca3866fb9b9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(startValue), new Integer(endValue), new Float(fraction)}, null, redirectProxy, true, "3603bff438d9438cd2237ca3866fb9b9", new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE);
		}
		// Each channel is interpolated linearly and truncated by the int cast, e.g. opaque black
		// to opaque white at 0.5 gives red 0 + 255 × 0.5 = 127.5, so 127, and the result is
		// 0xFF7F7F7F.
		argbStart[0] = Color.alpha(startValue);
		argbStart[1] = Color.red(startValue);
		argbStart[2] = Color.green(startValue);
		argbStart[3] = Color.blue(startValue);

		argbEnd[0] = Color.alpha(endValue);
		argbEnd[1] = Color.red(endValue);
		argbEnd[2] = Color.green(endValue);
		argbEnd[3] = Color.blue(endValue);

		return toArgb(
				(int) (argbStart[0] + (argbEnd[0] - argbStart[0]) * fraction),
				(int) (argbStart[1] + (argbEnd[1] - argbStart[1]) * fraction),
				(int) (argbStart[2] + (argbEnd[2] - argbStart[2]) * fraction),
				(int) (argbStart[3] + (argbEnd[3] - argbStart[3]) * fraction));
	}

	/**
	 * RGB 转换 ARGB
	 *
	 * @param alpha 透明度
	 * @param red   R
	 * @param green G
	 * @param blue  B
	 * @return 返回A-RGB颜色值，其中，A为透明度，R为红，G为绿，B为蓝
	 */
	private static int toArgb(@IntRange(from = 0, to = 255) int alpha, @IntRange(from = 0, to = 255) int red, @IntRange(from = 0, to = 255) int green, @IntRange(from = 0, to = 255) int blue) {
		if (PatchProxy.isSupport(new Object[]{new Integer(alpha), new Integer(red), new Integer(green), new Integer(blue)}, null, redirectProxy, true, "a5f12006c4ffda9209c00e43ecbb35ec", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(alpha), new Integer(red), new Integer(green), new Integer(blue)}, null, redirectProxy, true, "a5f12006c4ffda9209c00e43ecbb35ec", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
		}
		// Packs the channels into one int with alpha in the top byte; an alpha of 255 sets the
		// sign bit, so opaque colors are negative ints, as Android color ints are. The inputs are
		// not masked, so each is expected to lie between 0 and 255.
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}
}
