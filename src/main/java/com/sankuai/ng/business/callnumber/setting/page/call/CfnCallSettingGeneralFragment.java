/*
 * Shows the general call-number settings as a vertical list and sends each user edit to the
 * settings presenter. The presenter answers through showSettingItems or refreshItem on this view.
 * initView must run before those callbacks do anything, because both quietly skip while the
 * adapter is still null. Row taps branch on the item's label string: some open a note image
 * dialog, the timeout row opens a numeric input dialog, and the order-content row opens a
 * voice-content dialog. Switches, options, rule values and unit text go straight to the presenter.
 * The save and reset buttons hand the form to the presenter, and settings are loaded again when
 * the page becomes visible with restore set.
 */
package com.sankuai.ng.business.callnumber.setting.page.call;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.bls.util.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.dialog.CfnSettingImageNoteDialog;
import com.sankuai.ng.business.callnumber.dialog.CfnVoicePlayContentDialog;
import com.sankuai.ng.business.callnumber.setting.CallSettingContract;
import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.ng.business.callnumber.setting.CallSettingPresenter;
import com.sankuai.ng.business.callnumber.setting.page.BaseSettingAdapter;
import com.sankuai.ng.common.mvp.BaseMvpStateFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.posui.widgets.dialog.InputDialog;
import com.sankuai.ng.common.utils.ResUtils;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.List;

/**
 * 叫号通用设置页
 */
public class CfnCallSettingGeneralFragment extends BaseMvpStateFragment implements CallSettingContract.View,
        BaseSettingAdapter.OnItemActionListener, CfnCallSettingGeneralAdapter.OnValueChangedListener {

    /**
     * 设置页的列表适配器
     */
    private CfnCallSettingGeneralAdapter adapter;

    /**
     * 最后点击的"播报内容设置"item对应的dialog
     */
    private CfnVoicePlayContentDialog voicePlayContentDialog;

    @Override
    public MvpPresenter createPresenter() {
        // Every handler below casts the presenter to CallSettingContract.Presenter, so whatever
        // createSettingPresenter returns must implement that contract.
        return createSettingPresenter();
    }

    @Override
    public void showSettingItems(List<SettingItem> settingItems) {
        // A null or empty list is ignored, so the rows shown before stay on screen. Data that
        // arrives before initView has built the adapter is dropped.
        if (!CollectionUtils.isEmpty(settingItems) && adapter != null) {
            adapter.setData(settingItems);
        }
    }

    @Override
    public void refreshItem(SettingItem settingItem, int position) {
        if (adapter != null) {
            // Only the row at position is rebound and settingItem is not passed on, so the
            // presenter must already have changed the object the adapter holds at that index.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A public, non-final method, so a subclass can return another presenter for the same view.
     */
    public CallSettingContract.Presenter createSettingPresenter() {
        return new CallSettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfn_layout_call_setting_general;
    }

    @Override
    public void initView() {
        RecyclerView rvMain = (RecyclerView) findView(R.id.rv_call_setting_main);
        adapter = new CfnCallSettingGeneralAdapter(getContext());
        // The fragment registers for both the base row actions and the adapter's value changes
        // from the rule and unit rows.
        adapter.setOnItemActionListener((BaseSettingAdapter.OnItemActionListener) this);
        adapter.setOnValueChangedListener((CfnCallSettingGeneralAdapter.OnValueChangedListener) this);
        rvMain.setAdapter(adapter);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Save and reset carry no data; the presenter works from the items it already holds.
        findView(R.id.btn_call_setting_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CallSettingContract.Presenter) getPresenter()).save();
            }
        });

        findView(R.id.btn_call_setting_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CallSettingContract.Presenter) getPresenter()).reset();
            }
        });
    }

    @Override
    protected void onVisibleChanged(boolean restore) {
        super.onVisibleChanged(restore);
        // Settings are reloaded only when restore is true; a call with false leaves the current
        // list as it is.
        if (restore) {
            ((CallSettingContract.Presenter) getPresenter()).loadSettings();
        }
    }

    /**
     * The switch sends the negated current state, so the presenter receives the value the switch
     * should take. The item itself is not changed here.
     */
    @Override
    public void onSwitchClick(SettingItem settingItem, int position) {
        ((CallSettingContract.Presenter) getPresenter()).updateSwitch(settingItem, position, !settingItem.isChecked());
    }

    @Override
    public void onNoteClick(SettingItem settingItem, int position) {
        //"提醒客户明细","提醒骑手明细"
        CfnSettingImageNoteDialog noteDialog = null;
        // Note dialogs exist only for these two labels. Any other label leaves noteDialog null,
        // and nothing is shown.
        if (StringUtils.equals(settingItem.getLabel(), "autoNotifyCustomer")) {
            noteDialog = CfnSettingImageNoteDialog.newInstance(R.drawable.cfn_bg_show_customer_note, R.string.cfn_call_setting_notify_customer_dialog_title);
        } else if (StringUtils.equals(settingItem.getLabel(), "callAutoNotifyRider")) {
            noteDialog = CfnSettingImageNoteDialog.newInstance(R.drawable.cfn_bg_show_waimai_note, R.string.cfn_call_setting_notify_rider_dialog_title);
        }
        if (noteDialog != null) {
            noteDialog.show(getChildFragmentManager(), "CFNSettingImageNoteDialog");
        }
    }

    @Override
    public void onItemClick(SettingItem item, int position) {
        // Only the timeout and order-content labels open dialogs; taps on other rows are ignored
        // here.
        if (StringUtils.equals(item.getLabel(), "timeoutLimitValue")) {
            showTimeoutDialog(item, position);
        } else if (StringUtils.equals(item.getLabel(), "callOrderContent")) {
            showVoicePlayContentDialog(item, position);
        }
    }

    @Override
    public void onOptionSelected(SettingItem item, int position, SettingOption option) {
        ((CallSettingContract.Presenter) getPresenter()).selectOption(item, position, option);
    }

    @Override
    public void onOptionsSelected(SettingItem item, int position, List<SettingOption> options) {
        // An empty selection for supportOrderType is rejected with a toast and never reaches the
        // presenter. Other labels may be cleared to an empty list.
        if (StringUtils.equals(item.getLabel(), "supportOrderType") && com.sankuai.ng.commonutils.CollectionHelper.isEmpty(options)) {
            showToast(ResUtils.getString(R.string.cfn_call_setting_support_order_type_empty_tips));
        } else {
            ((CallSettingContract.Presenter) getPresenter()).selectOptions(item, position, options);
        }
    }

    /**
     * Option changes are not forwarded; only onOptionSelected and onOptionsSelected reach the
     * presenter.
     */
    @Override
    public void onOptionChanged(SettingItem item, int position, SettingOption option, List<SettingOption> options) {
    }

    /**
     * 初始化"超时处理"点击后弹出的dialog
     *
     * @param item     "超时处理"对应的设置项数据
     * @param position 点击的"超时处理"item的位置下标
     */
    private void showTimeoutDialog(final SettingItem item, final int position) {
        final int minValue = 1;
        // The value is captured when the dialog opens, so confirm compares against this snapshot
        // even if the item changes later.
        final int rawCurrentValue = item.getIntValue();

        // The dialog is built anew on each tap, marked not cancelable, and prefilled with the
        // stored minutes.
        new InputDialog.Builder()
                .context(getContext())
                .cancelable(false)
                .title("超时时间（单位：分钟）")
                .confirmText("确认")
                .clearText("清空")
                .defaultText(String.valueOf(item.getIntValue()))
                .setInputChangedListener(new InputDialog.OnInputChangedListener() {
                    //输入超过360时 弹出提示
                    @Override
                    public void onInputChanged(InputDialog dialog, CharSequence s, long number) {
                        // Typing past 360 only shows a toast and the text is left as typed, so the
                        // range is checked again on confirm. Non-numeric text parses to 0 and
                        // shows no toast.
                        if (s != null && parseInput(s.toString()) > 360) {
                            showToast("最大输入数字360");
                        }
                    }
                })
                .setButtonClickListener(new InputDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel(Dialog dialog, String selected) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String inputStr) {
                        int inputValue = parseInput(inputStr);
                        // Example: empty text or letters parse to 0 and show the enter-time toast.
                        // If the item held 30 and 30 is confirmed, this handler does nothing and
                        // does not dismiss. 400 or a negative number shows the range toast. 45
                        // dismisses the dialog and sends Integer 45 to the presenter.
                        if (inputValue == 0) {
                            showToast("请输入时间");
                        } else if (rawCurrentValue == inputValue) {
                            //值未改变，就不回调
                        } else {
                            if (inputValue < minValue || inputValue > 360) {
                                showToast("时间范围只能为1-360分钟");
                            } else {
                                // The dialog is dismissed only for a valid, changed value, and
                                // before the presenter is told.
                                dialog.dismiss();
                                ((CallSettingContract.Presenter) getPresenter()).updateValue(item, position, Integer.valueOf(inputValue));
                            }
                        }
                    }

                    @Override
                    public void onClear(Dialog dialog, String selected) {
                    }
                })
                .build()
                .show();
    }

    private void showVoicePlayContentDialog(final SettingItem item, final int position) {
        // Works as a toggle: if the last dialog created here is still showing, this tap closes it
        // and clears the reference instead of opening another.
        if (voicePlayContentDialog != null && voicePlayContentDialog.isShowing()) {
            voicePlayContentDialog.dismiss();
            voicePlayContentDialog = null;
        } else {
            // The dialog starts from the item's current text and the presenter's play-content
            // config. On confirm, only the playContent string is sent to the presenter for this
            // row.
            voicePlayContentDialog = CfnVoicePlayContentDialog.newInstance(item.getTextValue(), new CfnVoicePlayContentDialog.OnContentConfirmListener() {
                @Override
                public void onConfirm(int playContentModel, String playContent) {
                    ((CallSettingContract.Presenter) getPresenter()).updateValue(item, position, playContent);
                }
            }, ((CallSettingContract.Presenter) getPresenter()).getPlayContentConfig());
            voicePlayContentDialog.show(getFragmentManager(), "CfnVoicePlayContentDialog");
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric text, and also for text beyond int range, which
     * throws NumberFormatException. A typed 0 therefore looks the same to callers as no valid
     * input.
     */
    private int parseInput(String inputValue) {
        int defaultValue = 0;
        if (!StringUtils.isEmpty(inputValue)) {
            try {
                defaultValue = Integer.parseInt(inputValue);
            } catch (NumberFormatException e) {
                // 非数字输入按0处理
            }
        }
        return defaultValue;
    }

    /**
     * Rule-row numbers arrive here already parsed to int and go to updateIntValue.
     */
    @Override
    public void onRuleValueChanged(SettingItem item, int position, int value) {
        ((CallSettingContract.Presenter) getPresenter()).updateIntValue(item, position, value);
    }

    /**
     * Unit text goes to updateTextValue on every change, whether it is a preset unit string or
     * free text typed for the third option.
     */
    @Override
    public void onShowUnitChanged(SettingItem item, int position, String value) {
        ((CallSettingContract.Presenter) getPresenter()).updateTextValue(item, position, value);
    }
}
