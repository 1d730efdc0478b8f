/*
 * A row with a text label and an arrow that opens a popup list when tapped, built by
 * SpinnerPopupWindow over the supplied SpinnerAdapter. Styling comes from XML attributes read once
 * in the constructor. Popup anchor, offsets, width and height come from fields that the setters
 * change, and each showPopup call reads them to build a new window. setSpinnerAdapter must be
 * called before showPopup or setCurrentSelected, since both throw without an adapter. Picking an
 * item sets currentSelected and the label, notifies the external listener and dismisses the popup,
 * whose dismiss listener turns the arrow back.
 */
package com.sankuai.ng.common.posui.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeAdapter;

/**
 *   通用spinner
 *
 */

public class CommonSpinnerView<T> extends LinearLayout {
    /** 弹窗 */
    private SpinnerPopupWindow popupWindow;
    private TextView selectedText;
    private ImageView arrowView;

    /** 适配器 */
    @Nullable
    private SpinnerAdapter<T> spinnerAdapter;
    /**
     * Optional callback, fired after the view has already taken the picked item as its selection.
     */
    private OnSpinnerItemClickListener<T> onItemClickListener;
    /** 外部传入anchorView */
    @Nullable
    private View targetView;
    /** 当前选中 */
    @Nullable
    private T currentSelected;

    /** 起始角度 */
    private int arrowFromDegrees;
    /** 结束角度 */
    private int arrowToDegrees;

    /** 是否启用动画 */
    private boolean animationEnabled;
    /** 弹窗显示位置偏移 */
    private int offsetX = 0;
    private int offsetY = 0;
    /** 弹窗宽度 */
    private int popupWidth;
    /** 最大高度 */
    private int maxHeight;

    public CommonSpinnerView(Context context) {
        this(context, null);
    }

    public CommonSpinnerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSpinnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must provide both ids looked up below; rotateArrow uses arrowView without a
        // null check.
        LayoutInflater.from(getContext()).inflate(R.layout.pos_ui_spinner_view, this);
        setGravity(Gravity.CENTER_VERTICAL);

        selectedText = findViewById(R.id.widget_spinner_selected_text);
        arrowView = findViewById(R.id.widget_spinner_arrow);
        //读取attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.posui_arrow_anim_degree,
                R.attr.posui_arrow_anim_enable,
                R.attr.posui_arrow_anim_from_degrees,
                R.attr.posui_arrow_anim_to_degrees,
                R.attr.posui_arrow_src,
                R.attr.posui_arrow_visible,
                R.attr.posui_layout,
                R.attr.posui_popup_window_max_height,
                R.attr.posui_popup_window_width,
                R.attr.posui_select_hint_text,
                R.attr.posui_select_text,
                R.attr.posui_select_text_color,
                R.attr.posui_select_text_gravity,
                R.attr.posui_select_text_size
        });

        // Each index is a position in the attribute array above: 5 is posui_arrow_visible, 4
        // posui_arrow_src, 11 posui_select_text_color. Reordering that array silently changes what
        // every index reads.
        boolean arrowVisible = typedArray.getBoolean(5, true);
        Drawable arrow = typedArray.getDrawable(4);
        int selectedColor = typedArray.getColor(11, getResources().getColor(R.color.widgetTitleColor));
        String hintText = typedArray.getString(9);
        selectedText.setGravity(typedArray.getInt(12, Gravity.START));
        // -1 marks "no width attribute", and showPopup then leaves the popup width unfixed.
        popupWidth = typedArray.getDimensionPixelOffset(8, -1);
        arrowFromDegrees = typedArray.getInt(2, 0);
        arrowToDegrees = typedArray.getInt(3, 90);

        if (TextUtils.isEmpty(hintText)) {
            hintText = getResources().getString(R.string.posui_common_select);
        }
        // getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
        float textSize = typedArray.getDimension(13, getResources().getDimension(R.dimen.yn16));
        maxHeight = (int) typedArray.getDimension(7, getResources().getDimension(R.dimen.yn280));
        // A negative height from XML falls back to the default dimension; setMaxHeight does no
        // such check.
        if (maxHeight < 0) {
            maxHeight = (int) getResources().getDimension(R.dimen.yn280);
        }
        animationEnabled = typedArray.getBoolean(1, true);
        typedArray.recycle();

        //初始化
        selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        selectedText.setTextColor(selectedColor);
        selectedText.setText("");
        selectedText.setHint(hintText);
        arrowView.setVisibility(arrowVisible ? VISIBLE : GONE);
        if (arrow != null) {
            arrowView.setImageDrawable(arrow);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * 显示popupwindow 列表
     */
    public void showPopup() {
        // Throws when no adapter is set, before any open popup is touched.
        if (spinnerAdapter == null) {
            throw new NullPointerException("spinnerAdapter is null");
        }
        //如果已经在显示了，就先关闭
        if (popupWindow != null && popupWindow.isShowing()) {
            // PopupWindow.dismiss fires the old dismiss listener, so the arrow turns back before
            // it is turned open again below.
            popupWindow.dismiss();
        }
        //构建并显示弹窗
        SpinnerPopupWindow.SpinnerPopupBuilder<T> popupBuilder = new SpinnerPopupWindow.SpinnerPopupBuilder<T>()
                .setAnchorView(targetView == null ? this : targetView)
                .setSelectedItem(currentSelected)
                .setMaxHeight(maxHeight)
                .setAdapter(spinnerAdapter)
                .setOffset(offsetX, offsetY)
                .setItemListener(new MultiTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        //普通的item点击，更换选中的item，播放收起动画
                        T item = spinnerAdapter.getData().get(position);
                        setCurrentSelected(item);
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(holder, position, item);
                        }
                        // Dismissing fires the dismiss listener set below, which plays the closing
                        // arrow rotation.
                        popupWindow.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                })
                .setDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rotateArrow(false);
                    }
                });

        // Only a width given in XML is forwarded; the -1 sentinel skips setFixedWidth.
        if (popupWidth != -1) {
            popupBuilder.setFixedWidth(popupWidth);
        }
        // The new window replaces the field, so later item clicks and dismisses act on it; then
        // the arrow turns from its from-angle to its to-angle.
        popupWindow = popupBuilder.build();
        rotateArrow(true);
    }


    /**
     *
     * @param spinnerAdapter SpinnerAdapter
     * */
    public void setSpinnerAdapter(SpinnerAdapter<T> spinnerAdapter) {
        this.spinnerAdapter = spinnerAdapter;
    }

    public SpinnerAdapter<T> getSpinnerAdapter() {
        return this.spinnerAdapter;
    }

    public void setTargetView(View view) {
        this.targetView = view;
    }


    /**
     * The field is assigned before the adapter check, so the item is stored even when the
     * exception is thrown. A null item leaves the previous label in place; clearSelection is what
     * blanks it.
     */
    public void setCurrentSelected(T item) {
        this.currentSelected = item;
        if (spinnerAdapter == null) {
            throw new NullPointerException("spinnerAdapter is null");
        }
        if (selectedText != null && currentSelected != null) {
            selectedText.setText(spinnerAdapter.getItemText(item));
        }
    }

    public T getCurrentSelected() {
        return currentSelected;
    }

    /**
     * 设置箭头显示或隐藏
     */
    public void setArrowVisible(boolean visible) {
        if (arrowView != null) {
            arrowView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 是否启用箭头动画
     */
    public void setAnimationEnable(boolean animationEnable) {
        animationEnabled = animationEnable;
    }

    /**
     * Read only when showPopup builds a window.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * 清除选中
     * */
    public void clearSelection() {
        // Resets only the stored item and the label; the adapter and any open popup are not
        // touched.
        currentSelected = null;
        if (selectedText != null) {
            selectedText.setText("");
        }
    }

    /**
     * 旋转ArrowView的图标
     */
    private void rotateArrow(boolean open) {
        // Skipped when animation is off or the arrow is GONE; an INVISIBLE arrow still animates.
        if (!animationEnabled || arrowView.getVisibility() == View.GONE) {
            return;
        }
        // Pivot is the arrow's centre in its own pixels; before layout the width and height are 0,
        // so the pivot falls on its top-left corner.
        float pivotX = arrowView.getWidth() / 2f;
        float pivotY = arrowView.getHeight() / 2f;
        //得到旋转的动画
        RotateAnimation animation;
        if (open) {
            // Opening runs from→to and closing runs to→from, so with the defaults 0 and 90 the
            // arrow turns to 90 degrees and then back to 0.
            animation = new RotateAnimation(arrowFromDegrees, arrowToDegrees, pivotX, pivotY);
        } else {
            animation = new RotateAnimation(arrowToDegrees, arrowFromDegrees, pivotX, pivotY);
        }
        // With fill-after, the arrow keeps its end angle after the 100 ms turn and stays rotated
        // while the popup is open.
        animation.setDuration(100);
        //停止后的状态
        animation.setFillAfter(true);
        //开始动画
        arrowView.startAnimation(animation);
    }

    /**
     * 设置点击事件
     * */
    public void setOnItemClickListener(OnSpinnerItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }


    /**
     * Popup列表点击事件
     */
    public interface OnSpinnerItemClickListener<T> {
        /**
         * Called with the picked item after the label is updated and before the popup is
         * dismissed.
         */
        void onItemClick(RecyclerView.ViewHolder holder, int position, T item);
    }
}
