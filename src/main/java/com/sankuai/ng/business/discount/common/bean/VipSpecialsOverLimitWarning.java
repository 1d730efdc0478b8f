/*
 * Bundles the content of the member-exclusive purchase limit warning: a title, two buttons and the
 * list of failed limit checks. The Builder fills one shared instance. formatCheckResult turns the
 * check list into the dialog text, and reportShow and reportClick send monitor events whose
 * message includes the title.
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.sjst.rms.ls.discount.service.model.CampaignLimitCheckFail;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 会员专享限购Dialog构造器
 */
public class VipSpecialsOverLimitWarning {

    private String mTitle;
    private Button mLeftButton;
    private Button mRightButton;
    private List<CampaignLimitCheckFail> mCheckList;

    public String getTitle() {
        return mTitle;
    }

    public Button getLeftButton() {
        return mLeftButton;
    }

    public Button getRightButton() {
        return mRightButton;
    }

    public List<CampaignLimitCheckFail> getCheckList() {
        return mCheckList;
    }

    //点击按钮的时候汇报埋点
    public void reportClick(Button clickedButton) {
        // Buttons are compared by identity, so only the exact Button objects given to the builder
        // are accepted; an equal but different object throws IllegalArgumentException.
        if (clickedButton != mLeftButton && clickedButton != mRightButton) {
            throw new IllegalArgumentException("reportClick: unrecognized button");
        }
        // The event name embeds the button text, so each button text is reported under its own
        // event.
        MonitorHelper.builder()
                .event(String.format("CLICK_SPECIALS_LIMITATION_BUTTON_%s", clickedButton.getBtnText()))
                .message(String.format("点击了【%s】的[%s]按钮", mTitle, clickedButton.getBtnText()))
                .report();
    }

    //弹窗显示时的埋点
    public void reportShow() {
        MonitorHelper.builder()
                .event("CLICK_SPECIALS_LIMITATION_DIALOG_SHOW")
                .message("展示弹框：" + mTitle)
                .report();
    }

    /**
     * 将会员限购信息格式化成字符串
     * 格式形如
     * 【会员专享】
     * 双人晚餐IP、火腿鸡翅 超出1份
     * 龙虾刺身 超出3份
     * @return 会员限购检查的格式化信息
     */
    public String formatCheckResult() {
        // An empty check list gives an empty string, with no title either.
        if (CollectionUtils2.isEmpty((Collection) mCheckList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mTitle).append("\n");
        for (CampaignLimitCheckFail limitCheckFail : mCheckList) {
            Map<Long, String> skuName = limitCheckFail.skuName;
            // A failure without sku names adds no line.
            if (CollectionUtils2.isEmpty(skuName)) {
                continue;
            }
            // Each failure becomes one line: its names joined by 、, then its exceed count. For
            // example, names {1: a, 2: b} with exceedCount 1 give a、b 超出1份.
            sb.append(StringUtils2.join("、", skuName.values()))
                    .append(" 超出")
                    .append(limitCheckFail.exceedCount)
                    .append("份")
                    .append("\n");
        }

        // Drops the final newline, so title T with that one failure returns T, a newline, then a、b
        // 超出1份.
        return sb.length() > 0 ? sb.deleteCharAt(sb.length() - 1).toString() : "";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build returns this same object, so setters called after build change the warning that
         * was already returned.
         */
        private VipSpecialsOverLimitWarning mWarning = new VipSpecialsOverLimitWarning();

        /**
         * 设置标题
         * 形如“【会员专享】单品限购提醒”
         */
        public Builder title(final String title) {
            mWarning.mTitle = title;
            return this;
        }

        /**
         * 设置左侧选项
         */
        public Builder leftButton(final Button button) {
            mWarning.mLeftButton = button;
            return this;
        }

        /**
         * 设置右侧选项
         */
        public Builder rightButton(final Button button) {
            mWarning.mRightButton = button;
            return this;
        }

        /**
         * 设置超限检查结果
         */
        public Builder limitCheck(final List<CampaignLimitCheckFail> checkList) {
            mWarning.mCheckList = checkList;
            return this;
        }

        public VipSpecialsOverLimitWarning build() {
            return mWarning;
        }
    }
}
