/*
 * A stepper widget: a decrease button, a numeric text field and an increase button, holding one
 * integer kept within minNum..maxNum. Every change is routed through the text field: button clicks
 * and setNum write new text, and the TextWatcher re-parses that text into num, clamps it,
 * refreshes the enabled state of the buttons and notifies the OnCountChangeListener. The watcher
 * therefore owns the final value of num, and the listener is called after every accepted change,
 * including programmatic ones.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.DecimalInputFilter;
import com.sankuai.ng.commonutils.NumberUtils;

/**
 * 加号布局
 */
public class NumberLayout extends LinearLayout {


    View btnIncrease;
    View btnDecrease;
    EditText numView;
    /**
     * Written by clicks and setNum, then overwritten by the watcher with the parsed and clamped
     * text, so it matches the displayed text once a change settles.
     */
    public int num;//当前数字
    /**
     * With the defaults Integer.MAX_VALUE and Integer.MIN_VALUE the clamping in the watcher and in
     * onClick never triggers.
     */
    public int maxNum = Integer.MAX_VALUE;//允许的最大值
    public int minNum = Integer.MIN_VALUE;//允许的最小值
    private int step = 1;//步长
    /**
     * Notified only from afterTextChanged, with isIncrease true when the settled value is larger
     * than the previously settled one.
     */
    private OnCountChangeListener countListener;
    private int lastNum;//上次回调后的数字

    public NumberLayout(Context context) {
        super(context);
        initView(context);
    }

    public NumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.widget_mobile_number_layout, this);

        btnIncrease = findViewById(R.id.btn_increase);
        btnDecrease = findViewById(R.id.btn_decrease);

        btnIncrease.setOnClickListener(new IncreaseClickListener(this));//加号点击事件
        btnDecrease.setOnClickListener(new NumberLayoutClickListener(this));//减号点击事件

        numView = (EditText) findViewById(R.id.num);
        numView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = s.toString();
                    // Text that cannot be parsed, including an empty field, is taken as 0 and then
                    // clamped like any other value.
                    num = NumberUtils.parseInt(str, 0);
                    boolean isOver=false;
                    if (num > maxNum) {
                        isOver=true;
                        num = maxNum;


                    }
                    if (num < minNum) {
                        isOver=true;
                        num = minNum;
                    }
                    // On an out-of-range value the field is rewritten with the clamped number and
                    // the method returns early. The rewrite fires this watcher again with an
                    // in-range value, so the caret, the button state and the listener are handled
                    // once, on that second pass. Example: maxNum 10, typed "15" → num 10, text
                    // "10", re-entry, listener gets 10.
                    if(isOver){
                        // 重新设置文字后会再次回调本方法
                        numView.setText(String.valueOf(num));
                        return;
                    }
                } catch (Exception e) {
                    // A failed parse or clamp is only logged; execution falls through, so the
                    // listener still receives whatever num holds at that point.
                    e.printStackTrace();
                }
                // Keeps the caret after the last digit, because setText would otherwise leave it
                // at the start.
                numView.setSelection(numView.length());
                setBtnState();
                if (countListener != null) {
                    countListener.onCountChanged(num, num > lastNum);
                }
                lastNum = num;
            }
        });//输入框输入事件
    }


    /**
     * 加
     */
    final void onIncreaseClick(View view) {
        onClick(true);
    }

    /**
     * 减
     */
    final void onDecreaseClick(View view) {
        onClick(false);
    }

    public void setMaxNum(int num) {
        this.maxNum = num;
        // The DecimalInputFilter is built from the current minNum, so setMinNum has to be called
        // before setMaxNum for the filter to use the new minimum. setMinNum alone does not rebuild
        // the filter.
        numView.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        numView.setFilters(new InputFilter[]{
                new DecimalInputFilter(minNum, num, 0)
        });
        numView.setSelection(numView.length());
    }

    public void setMinNum(int num) {
        this.minNum = num;
    }

    public View getBtnIncrease() {
        return btnIncrease;
    }

    public View getBtnDecrease() {
        return btnDecrease;
    }

    public EditText getNumView() {
        return numView;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getNum() {
        return num;
    }

    /**
     * 设置显示控件与num值
     */
    public void setNum(int num) {
        this.num = num;
        // setText fires the watcher, which re-parses and clamps this value and calls the listener.
        // An out-of-range argument therefore ends up clamped.
        numView.setText(num + "");
        setBtnState();
    }

    public void setVisibility(boolean can) {
        btnDecrease.setVisibility(can ? VISIBLE : GONE);
        btnIncrease.setVisibility(can ? VISIBLE : GONE);
        numView.setEnabled(can);
    }


    /**
     * Adds or subtracts step and clamps to the bounds. Example: num 5, step 2, maxNum 6 gives 7 →
     * 6. It only writes the text; the watcher then updates the button state and notifies the
     * listener.
     */
    private void onClick(boolean isIncrease) {
        if (isIncrease) {
            num += step;
        } else {
            num -= step;
        }
        if (num > maxNum) {
            num = maxNum;
        }
        if (num < minNum) {
            num = minNum;
        }
        numView.setText(String.valueOf(num));
    }


    public void setBtnState() {
        //控件初始状态设置
        btnDecrease.setEnabled(true);
        btnIncrease.setEnabled(true);
        //num值变为最小值 禁用减号
        if (num == minNum) {
            btnDecrease.setEnabled(false);
        }
        //num值变为最大值，禁用加号
        if (num == maxNum) {
            btnIncrease.setEnabled(false);
        }
    }


    /**
     * Only the text field is affected; the buttons keep working. Compare setVisibility(boolean),
     * which also hides both buttons.
     */
    public void setCanInput(boolean can) {
        numView.setEnabled(can);
    }

    /**
     * 数量改变监听
     */
    public interface OnCountChangeListener {
        /***
         *
         * @param count         数量
         * @param isIncrease    是否递增操作
         */
        void onCountChanged(int count, boolean isIncrease);
    }

    public void setCountListener(OnCountChangeListener countListener) {
        this.countListener = countListener;
    }

}
