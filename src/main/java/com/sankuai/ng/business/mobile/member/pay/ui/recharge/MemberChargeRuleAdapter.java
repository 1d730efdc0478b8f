/*
 * Backs a list of recharge tiers in which one tier is tracked as selected. Selection lives in each
 * MemberChargeRuleVO's selected flag. getView re-reads that flag while binding and remembers the
 * bound selected rule in selectedRule, and a tap moves the flag from that rule to the tapped one.
 * Selection is reported through notifySelected, which refreshes the list and calls the listener. A
 * custom tier also opens one shared edit dialog, and the amount confirmed there is written back
 * into the rule.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.commonutils.MoneyUtils;

import java.util.List;

public class MemberChargeRuleAdapter extends BaseAdapter {

    private List<MemberChargeRuleVO> rules;
    private OnItemSelectListener<MemberChargeRuleVO> listener;
    private MemberChargeRuleVO selectedRule;
    /**
     * Created once per adapter and reused for every tap on a custom tier. Only its callback is
     * replaced on each tap.
     */
    private MemberRechargeCustomEditDialog customEditDialog;
    /**
     * Passed to showDialog when a custom tier is tapped.
     */
    private Context context;

    public MemberChargeRuleAdapter(Context context, List<MemberChargeRuleVO> rules, OnItemSelectListener<MemberChargeRuleVO> listener) {
        this.rules = rules;
        this.listener = listener;
        this.customEditDialog = MemberRechargeCustomEditDialog.newInstance();
        this.context = context;
    }

    @Override
    public int getCount() {
        return CollectionUtils2.isEmpty(rules) ? 0 : rules.size();
    }

    @Override
    public Object getItem(int position) {
        return getRule(position);
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list. getCount keeps the list
     * view within valid positions.
     */
    public MemberChargeRuleVO getRule(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when rules are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BonusViewHolder viewHolder;
        // The first inflation stores the holder in the view tag, and recycled views reuse it
        // instead of looking up child views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_member_bouns_item, parent, false);
            viewHolder = new BonusViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BonusViewHolder) convertView.getTag();
        }
        final MemberChargeRuleVO rule = getRule(position);
        if (rule.isCustom()) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            // 点击设置自定义充值金额
            viewHolder.iconView.setImageResource(R.drawable.mobile_member_recharge_bonus_edit);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }
        if (rule.isSelected()) {
            // 记录当前选择的档位
            selectedRule = rule;
            // The full label is bolded. For example, a 10-character label gets a bold span from 0
            // to 10.
            SpannableString spannableString = new SpannableString(rule.getText());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, rule.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.nameView.setText(spannableString);
            convertView.setSelected(true);
        } else {
            viewHolder.nameView.setText(rule.getText());
            convertView.setSelected(false);
        }

        // 点击选中充值规则
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消上一次选中
                if (selectedRule != null) {
                    selectedRule.setSelected(false);
                }
                selectedRule = rule;
                selectedRule.setSelected(true);

                // 如果选中的是自定义
                if (selectedRule.isCustom()) {
                    // A custom tier is reported twice: once on tap with its current amount, and
                    // again after the dialog confirms a new amount.
                    notifySelected(rule);
                    if (customEditDialog != null) {
                        customEditDialog.setRechargeCallback(new RechargeCallback() {
                            @Override
                            public void onAmountConfirmed(String rechargeMoney) {
                                // The typed string is parsed by MoneyUtils.parseAmount. buildText
                                // then refreshes the text that getView displays.
                                rule.setRechargeAmount(MoneyUtils.parseAmount(rechargeMoney));
                                rule.buildText();
                                notifySelected(rule);
                            }
                        }).showDialog(context);
                    }
                } else {
                    notifySelected(rule);
                }
            }
        });
        return convertView;
    }

    /**
     * The refresh and the listener call both happen only when a listener is set. Without one, flag
     * changes are not redrawn until something else refreshes the list.
     */
    private void notifySelected(MemberChargeRuleVO vo) {
        if (listener != null) {
            notifyDataSetChanged();
            listener.onItemSelected(vo);
        }
    }

    private class BonusViewHolder {
        private ImageView iconView;
        private TextView nameView;

        public BonusViewHolder(View convertView) {
            iconView = (ImageView) convertView.findViewById(R.id.mobile_member_recharge_iv_bouns_icon);
            nameView = (TextView) convertView.findViewById(R.id.mobile_member_recharge_tv_bouns_name);
        }
    }

}
