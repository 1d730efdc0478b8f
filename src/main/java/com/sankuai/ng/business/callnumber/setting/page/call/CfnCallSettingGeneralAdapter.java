/*
 * Extends the shared settings adapter with two extra row types. The rule row pairs an option
 * spinner with a number field of up to four characters. The unit row has three mutually exclusive
 * check boxes, the third tied to a free-text field. Edits in those rows go out through
 * OnValueChangedListener, which the fragment implements and forwards to the presenter. Number
 * entry uses a custom number keyboard popup in place of the system keyboard. A single textWatcher
 * field is shared by every row; each step that attaches a watcher first removes it from the field
 * that holds it, so only one field holds the newest watcher. bindItemContent fills the
 * value text for the timeout and order-content rows the base adapter draws.
 */
package com.sankuai.ng.business.callnumber.setting.page.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.ng.business.callnumber.setting.page.BaseSettingAdapter;
import com.sankuai.ng.business.callnumber.util.PopupUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.keyboard.KeyboardUtils;
import com.sankuai.ng.common.posui.widgets.keyboard.NumberKeyboardPopup;
import com.sankuai.ng.common.posui.widgets.view.CommonSpinnerAdapter;
import com.sankuai.ng.common.posui.widgets.view.CommonSpinnerView;
import com.sankuai.ng.common.utils.ResUtils;
import com.sankuai.ng.common.widget.NgEditText;
import com.sankuai.ng.common.widget.multitypeadapter.CommonViewHolder;
import com.sankuai.ng.common.widget.multitypeadapter.ItemViewDelegate;
import com.sankuai.ng.commonutils.StringUtils;

/**
 * 叫号通用设置页的列表适配器
 */
public class CfnCallSettingGeneralAdapter extends BaseSettingAdapter {

    private static final String TAG = "CfnCallSettingGeneralAdapter";

    /**
     * position is the adapter index of the edited row. It is passed through unchanged so the
     * receiver can update that row.
     */
    public interface OnValueChangedListener {

        void onShowUnitChanged(SettingItem settingItem, int position, String showUnit);

        void onRuleValueChanged(SettingItem settingItem, int position, int value);
    }

    /**
     * 提示层
     */
    private NumberKeyboardPopup numberPopupWindow;

    /**
     * 输入框的文本变化监听
     */
    private TextWatcher textWatcher;

    /**
     * 当前持有textWatcher的输入框
     */
    private EditText watchedEditText;

    /**
     * Stays null until setOnValueChangedListener is called. Every callback site checks for null,
     * so edits made before then are not reported.
     */
    private OnValueChangedListener listener;

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public CfnCallSettingGeneralAdapter(Context context) {
        // The delegates claim items by the view type stored on each SettingItem: 100 selects the
        // rule layout and 101 the unit layout. The presenter must set these values for rows to use
        // these layouts.
        super(context);

        //等待规则
        addItemViewDelegate(100, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_cal_rule_item;
            }

            @Override
            public boolean isForViewType(SettingItem item, int position) {
                // Null items are never claimed. convert also skips a holder without an itemView.
                return item != null && item.getViewType() == 100;
            }

            @Override
            public void convert(CommonViewHolder holder, final SettingItem item, final int position) {
                if (holder.itemView != null && item != null) {
                    bindCalRuleItem(holder, item, position);
                }
            }
        });

        //显示单位的设置：分 / 倍 / 其他（输入框）
        addItemViewDelegate(101, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_show_unit_item;
            }

            @Override
            public boolean isForViewType(SettingItem item, int position) {
                return item != null && item.getViewType() == 101;
            }

            @Override
            public void convert(CommonViewHolder holder, final SettingItem item, final int position) {
                if (holder.itemView != null && item != null) {
                    bindShowUnitItem(holder, item, position);
                }
            }
        });
    }

    /**
     * 显示单位item对应的页面展示数据：分 / 倍 / 其他（输入框）
     *
     * @param holder   页面布局元素load的PlaceHolder对象
     * @param item     对应页面布局中渲染元素的持久化数据模型
     * @param position 当前item位于列表的位置
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindShowUnitItem(CommonViewHolder holder, final SettingItem item, final int position) {
        //标签名称
        TextView tvItemName = holder.itemView.findViewById(R.id.tv_item_name);
        tvItemName.setText(item.getName());

        //选择器组件
        final CheckBox cbFenUnit = holder.itemView.findViewById(R.id.cb_fen_unit_item);
        final CheckBox cbBeiUnit = holder.itemView.findViewById(R.id.cb_bei_unit_item);
        final CheckBox cbOtherUnit = holder.itemView.findViewById(R.id.cb_other_unit_item);
        final NgEditText etOtherUnit = holder.itemView.findViewById(R.id.et_show_unit_item);
        cbFenUnit.setButtonDrawable(R.drawable.cfn_checkbox_circle_selector);
        cbBeiUnit.setButtonDrawable(R.drawable.cfn_checkbox_circle_selector);
        cbOtherUnit.setButtonDrawable(R.drawable.cfn_checkbox_circle_selector);

        //页面回显
        String currentValue = item.getTextValue();
        // The stored text is compared with the two preset unit strings. Anything else, including
        // null or empty text, checks the third box and puts the text in the field. Example: a
        // stored value equal to the fen string checks the first box; a stored "min" checks the
        // third box and shows "min".
        if (StringUtils.equals(currentValue, ResUtils.getString(R.string.cfn_call_setting_show_unit_fen))) {//分
            cbFenUnit.setChecked(true);
            cbBeiUnit.setChecked(false);
            cbOtherUnit.setChecked(false);

        } else if (StringUtils.equals(currentValue, ResUtils.getString(R.string.cfn_call_setting_show_unit_bei))) {//倍
            cbFenUnit.setChecked(false);
            cbBeiUnit.setChecked(true);
            cbOtherUnit.setChecked(false);

        } else {//其他单位，这个时候在输入框加载数据
            cbFenUnit.setChecked(false);
            cbBeiUnit.setChecked(false);
            cbOtherUnit.setChecked(true);
            // When the current watcher is on this field, removing it first keeps this setText from
            // being reported back to the listener as an edit.
            removeTextWatcher(etOtherUnit);
            etOtherUnit.setText(currentValue == null ? "" : currentValue);
        }


        //选择倍
        cbBeiUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择器勾选状态变化
                cbFenUnit.setChecked(false);
                // Plain CheckBoxes are not grouped, so each handler sets all three states itself.
                // Without the setChecked(true), a click on an already checked box would toggle it
                // off.
                cbBeiUnit.setChecked(true);
                cbOtherUnit.setChecked(false);
                // Clearing focus moves editing away from the custom field once a preset unit is
                // picked.
                etOtherUnit.clearFocus();

                //回调选中结果的数据变化
                if (listener != null) {
                    // The value sent is the resource string, the same one row binding compares
                    // against, so the preset box is checked again on rebind.
                    listener.onShowUnitChanged(item, position, ResUtils.getString(R.string.cfn_call_setting_show_unit_bei));
                }
            }
        });

        //选择分
        cbFenUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择器勾选状态变化
                cbFenUnit.setChecked(true);
                cbBeiUnit.setChecked(false);
                cbOtherUnit.setChecked(false);
                etOtherUnit.clearFocus();

                //回调选中结果的数据变化
                if (listener != null) {
                    listener.onShowUnitChanged(item, position, ResUtils.getString(R.string.cfn_call_setting_show_unit_fen));
                }
            }
        });

        //选择其他
        cbOtherUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择器勾选状态变化，并聚焦输入框，让用户输入
                onOtherCbChosen(etOtherUnit, cbFenUnit, cbBeiUnit, cbOtherUnit, item, position);
            }
        });

        etOtherUnit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击输入框，视为选择单位，聚焦输入框，让用户输入
                onOtherCbChosen(etOtherUnit, cbFenUnit, cbBeiUnit, cbOtherUnit, item, position);
                // Returning false lets the EditText still handle the touch for focus and cursor.
                // The handler runs on every touch event, not only ACTION_DOWN.
                return false;
            }
        });

    }

    /**
     * 选中第三个“其他”的选择器
     *
     * @param etOtherUnit 其他那一行的输入框，输入自定义的显示单位
     * @param cbFenUnit   第一个：选择分
     * @param cbBeiUnit   第二个：选择倍
     * @param cbOtherUnit 第三个：选择其他
     * @param item        输入框所对应的持久化对象
     * @param position    输入框所在的item下标
     */
    private void onOtherCbChosen(final EditText etOtherUnit, final CheckBox cbFenUnit, final CheckBox cbBeiUnit, final CheckBox cbOtherUnit,
                                 final SettingItem item, final int position) {
        // Returns without changes if any of the views is missing.
        if (etOtherUnit == null || cbFenUnit == null || cbBeiUnit == null || cbOtherUnit == null) {
            return;
        }

        boolean presetWasChosen = cbFenUnit.isChecked() || cbBeiUnit.isChecked();

        //第二个：选择倍
        cbBeiUnit.setChecked(false);

        //第一个：选择分
        cbFenUnit.setChecked(false);

        //第三个：选择其他
        cbOtherUnit.setChecked(true);

        if (presetWasChosen && listener != null) {
            listener.onShowUnitChanged(item, position, etOtherUnit.getText().toString().trim());
        }

        //聚焦输入框，用户输入
        etOtherUnit.requestFocus();
        // The held watcher is removed from its field before a new one is made, so repeated taps
        // on the same field leave one watcher attached to it.
        removeTextWatcher(watchedEditText);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reports the trimmed text. Clearing the field sends an empty unit
                // string rather than keeping the old value.
                String inputValue = s.toString().trim();
                Logger2.info(TAG, "[method onOtherCbChosen] -> item.label: " + item.getLabel() + " onTextChanged: " + inputValue);
                //回调给Presenter更新这一条的数据
                if (CfnCallSettingGeneralAdapter.this.listener != null) {
                    CfnCallSettingGeneralAdapter.this.listener.onShowUnitChanged(item, position, inputValue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etOtherUnit.addTextChangedListener(textWatcher);
        watchedEditText = etOtherUnit;
    }

    /**
     * 等待规则item对应的页面展示数据：下拉框选择策略，输入框填写参数
     *
     * @param holder   页面布局元素load的PlaceHolder对象
     * @param item     对应页面布局中渲染元素的持久化数据模型
     * @param position 当前item位于列表的位置
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindCalRuleItem(CommonViewHolder holder, final SettingItem item, final int position) {
        TextView tvRuleContent = holder.itemView.findViewById(R.id.tv_item_name);
        tvRuleContent.setText(item.getName());

        CommonSpinnerView spinnerView = holder.itemView.findViewById(R.id.csv_item_choose);
        //代码中设置选择器的数据源
        spinnerView.setSpinnerAdapter(new CommonSpinnerAdapter<SettingOption>(holder.itemView.getContext(), item.getOptions()) {
            @Override
            public boolean isSame(SettingOption old, SettingOption next) {
                // Options are matched by id, so the selected option need not be the same object as
                // the one in the options list.
                return next != null && old != null && old.getId() == next.getId();
            }

            @Override
            public String getText(SettingOption data) {
                // A null option shows as an empty label.
                return data != null ? data.getName() : "";
            }
        });

        SettingOption currentValue = item.getSelectedOption();
        // The number field is set up only when the item has a selected option; otherwise it is not
        // touched at all.
        if (currentValue != null) {
            spinnerView.setCurrentSelected(currentValue);
            final NgEditText etCalRule = holder.itemView.findViewById(R.id.et_cal_rule_time);
            etCalRule.setInputType(InputType.TYPE_CLASS_NUMBER);
            // At most four characters are allowed, so any text parsed later fits in an int.
            etCalRule.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制文字输入长度为四位

            etCalRule.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击输入框时,隐藏本地键盘
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // On ACTION_DOWN the system keyboard is hidden and the number keyboard
                        // popup opens instead. Returning false keeps the EditText's own focus and
                        // cursor handling.
                        KeyboardUtils.hideSoftInput(mContext, etCalRule);
                        //展示弹窗显示数字
                        showNumberPopupWindow(etCalRule, item, position);
                    }
                    return false;
                }
            });

            // The watcher is removed first so the setText below is not reported back as an edit. A
            // new watcher is attached only once the popup opens.
            removeTextWatcher(etCalRule);
            etCalRule.setText(String.valueOf(item.getIntValue()));
        }
    }

    /**
     * 点击显示"超时设置"的数字窗口
     *
     * @param mEditText 带弹出popupWindow的输入框
     */
    private void showNumberPopupWindow(final NgEditText mEditText, final SettingItem item, final int position) {
        // Logs and returns if the context, field or item is missing.
        if (mContext == null || mEditText == null || item == null) {
            Logger2.info(TAG, "[method showNumberPopupWindow] -> mContext or editText is null");
            return;
        }

        // Only one number popup is kept: a showing one is dismissed and dropped before a new one
        // is created.
        if (numberPopupWindow != null && numberPopupWindow.isShowing()) {
            numberPopupWindow.dismiss();
            numberPopupWindow = null;
        }

        // The popup width is the field's measured width minus the xn360 dimension.
        int maxWidth = mEditText.getMeasuredWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.xn360);
        numberPopupWindow = PopupUtils.showNumberKeyboard(mContext, mEditText, maxWidth, 0);
        removeTextWatcher(watchedEditText);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputValue = s.toString().trim();
                Logger2.info(TAG, "showNumberPopupWindow() -> item.label: " + item.getLabel() + " onTextChanged: " + inputValue);
                // Example: typing 1 then 2 reports 1 and then 12. Clearing the field gives an
                // empty string, which fails to parse, so nothing is reported and the presenter
                // keeps the last value.
                try {
                    int value = Integer.parseInt(inputValue);
                    //回调给Presenter更新这一条的数据
                    if (CfnCallSettingGeneralAdapter.this.listener != null) {
                        CfnCallSettingGeneralAdapter.this.listener.onRuleValueChanged(item, position, value);
                    }
                } catch (NumberFormatException e) {
                    // 非数字输入不回调
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEditText.addTextChangedListener(textWatcher);
        watchedEditText = mEditText;
        // When the popup closes, the field loses focus and its watcher is removed, so later text
        // changes such as rebinding no longer reach the listener.
        numberPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mEditText != null) {
                    mEditText.clearFocus();
                }
                removeTextWatcher(mEditText);
            }
        });
    }

    /**
     * 移除输入框的文本变化监听
     */
    private void removeTextWatcher(EditText mEditText) {
        // Does nothing if no watcher is held, the field is null or the watcher is on another
        // field. Otherwise it removes the watcher from the given field, and afterwards no watcher
        // is held.
        if (textWatcher == null || mEditText == null || mEditText != watchedEditText) {
            return;
        }
        mEditText.removeTextChangedListener(textWatcher);
        textWatcher = null;
        watchedEditText = null;
    }

    @Override
    protected void bindItemContent(CommonViewHolder holder, SettingItem item, int position) {
        TextView tvContent = holder.itemView.findViewById(R.id.tv_item_content);
        // Only the timeout and order-content rows get text here; for other labels tvContent keeps
        // its old text. Example: a timeout of 15 shows as "15分钟".
        if (StringUtils.equals(item.getLabel(), "timeoutLimitValue")) {//超时处理的具体时间
            tvContent.setText(String.format("%d分钟", item.getIntValue()));
        } else if (StringUtils.equals(item.getLabel(), "callOrderContent")) {//播报订单内容
            tvContent.setText(item.getTextValue());
        }
    }
}
