/*
 * Draws an Android KeyboardView entirely by hand and shows an enlarged floating preview of the
 * pressed key. setKeyboard caches the key list, builds a code-to-index map and creates the preview
 * PopupWindow once. onDraw can first repack keys from the first key coded -1 onward, then paints
 * each key's background, icon and label. showPreview and onKeyReleased, called from outside, set
 * the shared currentCode and keyPressed state that drawKey uses to choose the pressed background.
 * setContext must be called before setKeyboard, because creating the preview inflates its layout
 * through that context.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义键盘
 */
public class CustomKeyboardView extends KeyboardView {

    private static final int NONE_CODE = -1;
    /** 完成键 */
    private static final int DONE_CODE = -4;
    /** 删除键 */
    private static final int DELETE_CODE = -5;
    /** 空格键 */
    private static final int SPACE_CODE = 32;
    /** 占位键 */
    private static final int SPACER_CODE = -999;
    /**
     * NONE_CODE and UNUSED_CODE are both -1; layoutKeys and chooseKeyDrawable compare against
     * UNUSED_CODE, so a key with that code both starts the repacking and gets the special-key
     * background.
     */
    private static final int UNUSED_CODE = -1;


    /**
     * Created once by createPreview and reused for every key; showPreview resets its size and
     * position each time.
     */
    private PopupWindow popupWindow;
    private TextView previewText;
    /**
     * Code of the last key passed to showPreview; together with keyPressed it decides which key
     * drawKey paints with the pressed background.
     */
    private int currentCode;
    /**
     * Set by showPreview and cleared by onKeyReleased only for keys that are not repeatable, so a
     * repeatable key stays highlighted after release.
     */
    private boolean keyPressed;
    private Context mContext;
    /**
     * When set, the preview is shown in parentView at screen coordinates and gets immersive flags.
     * When null, it is shown on this view at window coordinates. It must be set before the first
     * setKeyboard for the flags to apply.
     */
    private View parentView;

    /**
     * Loaded on first use and cached by chooseKeyDrawable for ordinary keys; the done and special
     * keys load a fresh drawable on every draw.
     */
    private Drawable pressedBackground;
    private Drawable normalBackground;
    /**
     * Preview size relative to the key: 1.4 times as wide and 1.45 times as tall.
     */
    private final float widthScale = 1.4f;
    private final float heightScale = 1.45f;
    /**
     * Reused output buffer for getLocationInWindow and getLocationOnScreen, holding x at index 0
     * and y at index 1.
     */
    private final int[] location = new int[2];
    /**
     * Stays at the constructor's yn18 size and only offsets the label baseline, even though
     * updateKeyTextStyle changes the paint's size per key.
     */
    private float textSize;
    private int textColor;
    private TextPaint textPaint;
    private KeyboardVisibilityListener visibilityListener;
    /**
     * 是否需要隐藏下划线
     */
    public boolean hideUnderscore = false;
    /**
     * 按键code到按键索引的映射
     */
    private HashMap<Integer, Integer> keyIndexMap = new HashMap<>();
    /**
     * The same list the Keyboard returns from getKeys, so layoutKeys edits the keyboard's own Key
     * objects.
     */
    private List<Keyboard.Key> keys = new ArrayList<>();

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = context.getResources().getDimension(R.dimen.yn18);
        textColor = context.getResources().getColor(R.color.widgetTitleColor);
        // One shared paint. updateKeyTextStyle overwrites its size and color before each key is
        // drawn, and CENTER alignment lets drawKey pass the key's horizontal middle as x.
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setContext(Context context){
        this.mContext = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so only what drawKey paints appears. While DeviceUtils
        // asks for a relayout, key positions are rewritten on every frame before painting.
        if(DeviceUtils.needRelayoutKeyboard()) {
            layoutKeys();
        }
        for (Keyboard.Key key : keys) {
            drawKey(key, canvas);
        }
    }

    /**
     * Places every key from the first -1 key onward end to end, starting at that key's own x,
     * using the first key's width and gap as the unit. A space spans two units plus a gap, the
     * -999 spacer collapses to zero width, and any other key takes one unit. With unit width 100
     * and gap 10: a -1 key at x 0 ends the run at 110, a following space gets x 110 and width 210,
     * and the next key starts at 330.
     */
    private void layoutKeys(){
        if(EmptyChecks.isAnyEmpty(keys)){
            return;
        }
        // The first key is the size unit for all repacked keys.
        Keyboard.Key normalKey = keys.get(0);
        int width3Start = 0;
        boolean layout = false;
        for (Keyboard.Key key : keys) {
            // x is assigned before the code check, so even a key without codes is moved to the
            // running position, though it does not advance that position.
            if(layout){
                key.x = width3Start;
            }
            if(key.codes.length <= 0){
                continue;
            }
            // The -1 key keeps its own x, since layout becomes true only after the x assignment
            // above.
            if(UNUSED_CODE == key.codes[0]){
                layout = true;
            }
            if (layout){
                key.gap = normalKey.gap;
                if(key.codes[0] == SPACE_CODE){
                    key.width = normalKey.width*2 + key.gap;
                }else if(key.codes[0] == SPACER_CODE){
                    key.width = 0;
                }else {
                    key.width = normalKey.width;
                }
                // The next key starts after this key's width plus one gap, so a zero-width spacer
                // still advances the run by one gap.
                width3Start = key.x + key.width + key.gap;
            }
        }
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        // A different keyboard drops the old codes. Setting the same keyboard again keeps them,
        // because its letter keys change codes with the shift state between the calls.
        if (keyboard != getKeyboard()) {
            keyIndexMap.clear();
        }
        super.setKeyboard(keyboard);
        //获取键盘key实例
        keys = keyboard.getKeys();

        // An empty keyboard leaves the preview uncreated and adds nothing to the index map.
        if(keys.size() > 0) {
            // The initial preview size comes from the first key; showPreview resizes the popup for
            // each key anyway.
            createPreview((int) (keys.get(0).width * widthScale), (int) (keys.get(0).height * heightScale));

            for (int i = 0; i < keys.size(); i++) {
                // Maps each key's primary code to its index; when two keys share a primary code,
                // the later index wins. Every key needs at least one code here, unlike in
                // layoutKeys.
                keyIndexMap.put(keys.get(i).codes[0], i);
            }
        }
    }

    @Override
    public void closing() {
        // Also hides the preview so it is not left showing after the keyboard closes.
        super.closing();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Paints one key: a background chosen by code and pressed state, then the centered icon, then
     * the label, so the label sits on top.
     */
    private void drawKey(Keyboard.Key key, android.graphics.Canvas canvas) {

        // Without a context no drawables can be loaded, so nothing is drawn until setContext has
        // been called.
        if(key == null || canvas == null || mContext == null){
            return;
        }

        // Code 95 is the underscore character; when hideUnderscore is set, that key is skipped
        // entirely and its area stays blank.
        if(hideUnderscore && key.codes[0] == 95) {
            return;
        }

        // 是否被按下
        boolean pressed = key.codes[0] == currentCode && keyPressed;
        // 根据按键的code修改文字的尺寸和颜色
        updateKeyTextStyle(key.codes);
        // 根据是否被按下、键值，选择相应的Drawable
        Drawable drawable = chooseKeyDrawable(mContext, pressed, key.codes);
        // 设置drawable作为背景
        drawable.setBounds(key.x, key.y+1, key.x + key.width, key.y + key.height + 1);
        // 画出背景
        drawable.draw(canvas);
        // 画icon
        if (key.icon != null) {
            // Centers the icon at its intrinsic size. For a 60-wide key at x 100 and a 24-wide
            // icon, left is 100 + 18 = 118 and right is 100 + 42 = 142.
            int left = key.x + (key.width - key.icon.getIntrinsicWidth()) / 2;
            int top = key.y + (key.height - key.icon.getIntrinsicHeight()) / 2;
            int right = key.x + (key.width + key.icon.getIntrinsicWidth()) / 2;
            int bottom = key.y + (key.height + key.icon.getIntrinsicHeight()) / 2;
            key.icon.setBounds(left, top, right, bottom);
            key.icon.draw(canvas);
        }
        // 画上key的内容
        if (key.label != null) {
            // 计算出文字的x、y坐标
            int x = key.x + key.width / 2;
            // Vertical placement shifts the key's middle down by half of textSize, the fixed yn18
            // size, not the size just set on textPaint.
            int y = (int) (key.y + key.height / 2 + textSize / 2);
             canvas.drawText(key.label.toString(), x, y, textPaint);
        }
    }

    /**
     * 显示预览
     */
    public void showPreview(int code) {
        // Marks the key with this code as pressed and, unless it is a modifier, shows or moves the
        // preview popup above it. Unknown codes return without changing any state. The pressed
        // state is set before the modifier check, so modifier keys are still drawn pressed even
        // though they get no preview. This method does not invalidate the view itself.
        if(keyIndexMap == null || keys == null || keyIndexMap.get(code) == null) return;
        keyPressed = true;
        int keyIndex = keyIndexMap.get(code);
        currentCode = code;
        if (keys.get(keyIndex).modifier)
            return;

        // If the popup was never created, because the keyboard had no keys, nothing more happens.
        if (popupWindow != null) {
            if(keyIndex < 0 || keyIndex >= keys.size()) return;

            if (previewText != null) {
                // A key without a label leaves the previous preview text in place.
                if (keys.get(keyIndex).label != null)
                    previewText.setText(keys.get(keyIndex).label);
            }

            // 获取按键在屏幕上的坐标
            if(parentView == null) {
                // Window coordinates match showAtLocation on this view; screen coordinates are
                // used when the popup is anchored to parentView instead.
                this.getLocationInWindow(location);
            }else{
                this.getLocationOnScreen(location);
            }
            // 计算出预览的宽度和高度
            int pWidth = (int) (keys.get(keyIndex).width * widthScale);
            int pHeight = (int) (keys.get(keyIndex).height * heightScale);
            // 计算出背景的坐标，使其居中
            int pX = (int) (keys.get(keyIndex).x + location[0] - keys.get(keyIndex).width * ((widthScale - 1) / 2));
            // pX shifts left by (1.4 - 1) / 2 = 0.2 key widths to center the wider popup. A
            // 60-wide key at x 100, with the view at x 0, gives pX 88 and pWidth 84, so the popup
            // spans 88 to 172 around the key's 100 to 160. pY puts the popup's bottom edge at the
            // key's top.
            int pY = keys.get(keyIndex).y - pHeight + location[1];
            popupWindow.setWidth(pWidth);
            popupWindow.setHeight(pHeight);

            // A popup that is already visible is moved and resized in place rather than shown
            // again.
            if (popupWindow.isShowing())
                popupWindow.update(pX, pY, pWidth, pHeight);
            else {
                if (parentView == null) {
                    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, pX, pY);
                } else {
                    popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, pX, pY);
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private void createPreview(int width, int height) {
        // Runs only once; later keyboards reuse the same popup and TextView.
        if (popupWindow == null) {
            // Needs mContext from setContext, since the constructor's context is not stored.
            LayoutInflater mLayoutInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = mLayoutInflater.inflate(
                    R.layout.posui_view_key_preview, null);
            previewText = (TextView) popView.findViewById(R.id.preview_text);

            // 创建一个PopupWindow，值为预览的坐标和图片
            popupWindow = new PopupWindow(popView, width, height);
            // Not touchable, so the preview never takes touches away from the keys beneath it.
            popupWindow.setTouchable(false);
            // Immersive flags are applied only if parentView was already set when the popup was
            // first created.
            if (parentView != null) {
                applyImmersiveFlags(popupWindow.getContentView());
            }
        }

    }

    private void applyImmersiveFlags(View view) {
        // These system UI flags are applied only from KITKAT on; older versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 关闭预览
     */
    public void onKeyReleased(int code) {
        // 若预览正在显示中，隐藏预览窗口
        if (popupWindow != null && popupWindow.isShowing()) {
            // Any release hides the preview, whichever code is passed.
            popupWindow.dismiss();
        }
        // 若按键是可重复的，依然显示选中颜色
        if (keyIndexMap.containsKey(code)) {
            // A code not in the map leaves keyPressed as it was; repeatable keys keep it true so
            // they stay highlighted.
            int keyIndex = keyIndexMap.get(code);
            if (!keys.get(keyIndex).repeatable) {
                keyPressed = false;
            }
        }
    }

    public void releaseCurrentKey(){
        // Releases whichever key showPreview last recorded.
        onKeyReleased(getCurrentCode());
    }

    /**
     * Done (-4) gets its own pair of drawables, delete (-5) and -1 share the special-key pair, and
     * every other key uses the cached ordinary pair.
     */
    private Drawable chooseKeyDrawable(Context context, boolean pressed, int[] mCodes) {
        Drawable drawable;

        if(mCodes[0] == DONE_CODE){
            // 完成
            drawable = pressed ? context.getResources().getDrawable(R.drawable.posui_keyboard_done_pressed)
                    : context.getResources().getDrawable(R.drawable.posui_keyboard_done_normal);
        } else if (mCodes[0] == DELETE_CODE || mCodes[0] == UNUSED_CODE) {
            // 删除键等特殊键
            drawable = pressed ? context.getResources().getDrawable(R.drawable.posui_key_pressed) :
                    context.getResources().getDrawable(R.drawable.posui_special_key_normal);
        } else {
            // 普通按键
            if(pressed) {
                // Cached after the first load, so all ordinary keys share one Drawable instance
                // whose bounds drawKey resets before each draw.
                if (pressedBackground == null) {
                    pressedBackground = context.getResources().getDrawable(R.drawable.posui_key_pressed);
                }
                drawable = pressedBackground;
            }else{
                if(normalBackground == null){
                    normalBackground = context.getResources().getDrawable(R.drawable.posui_key_normal);
                }
                drawable = normalBackground;
            }
        }
        return drawable;
    }

    /**
     * 设置key的文字的颜色、尺寸等
     */
    private void updateKeyTextStyle(int[] mCodes) {
        // Done-key labels use the smaller yn18 size and all other keys use yn22; both use the same
        // color.
        if (mCodes[0] == DONE_CODE) {
            textPaint.setTextSize(mContext.getResources().getDimension(R.dimen.yn18));
            textPaint.setColor(mContext.getResources().getColor(R.color.widgetTitleColor));
        } else {
            textPaint.setTextSize(mContext.getResources().getDimension(R.dimen.yn22));
            textPaint.setColor(mContext.getResources().getColor(R.color.widgetTitleColor));
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or one of its ancestors, so the listener also hears
        // ancestor visibility changes and receives whether that view became VISIBLE.
        if(visibilityListener != null){
            visibilityListener.onKeyboardVisible(visibility == VISIBLE);
        }
    }

    /**
     * 获取当前的code
     */
    public int getCurrentCode() {
        return currentCode;
    }

    void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void sendKey(int primaryCode, int[] keyCodes){
        // Hands the codes straight to the OnKeyboardActionListener registered on this
        // KeyboardView, with no preview or pressed-state change.
        getOnKeyboardActionListener().onKey(primaryCode, keyCodes);
    }

    public void setKeyboardVisibilityListener(KeyboardVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * 键盘可见性监听接口
     */
    public interface KeyboardVisibilityListener{
        /**
         * 暴露出键盘是否可见
         * @param isVisible 是否可见
         */
        void onKeyboardVisible(boolean isVisible);
    }
}
