/*
 * Turns one NgTableVO into the display data of a table card: abbreviated name, guests/seats text,
 * status text, tags, colours and shadow settings. The constructor first sets every field to an
 * empty default, and then inflate fills them in. A null source keeps those defaults. A VO with
 * shared tables takes its own branch, which draws a plain white card from the first shared table
 * and the totals of all of them, and it returns before the tag and status steps. Otherwise the
 * table's status picks the theme colour through statusColor, and the tag colour, tag text, status
 * text and shadow are set after it. equals and hashCode cover all eleven display fields, so two
 * models built from the same data compare equal.
 */
package com.sankuai.erp.waiter.ng.table.bean;

import android.support.annotation.ColorRes;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.base.ViewModel2;
import com.sankuai.erp.waiter.ng.table.TableGuide;
import com.sankuai.erp.waiter.ng.table.filter.TableFilter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NgTableViewModel implements ViewModel2 {

    public String tableName;
    public String seatsTimeText;
    public String statusText;
    public List<Integer> sharedColors;
    public String sharedText;
    public List<String> tags;
    public TagConfig tag;
    /**
     * 卡片背景色
     */
    @ColorRes
    public int themeColor;
    /**
     * true 黑色字体卡片 false 白色字体卡片
     */
    public boolean darkText;
    /**
     * Holds the status flags from TableFilter.getStatusFlags. Because equals compares it, a change
     * in flags alone makes two models differ.
     */
    public int attr;
    public ShadowConfig shadow;

    /**
     * Defaults come before inflate, so no field is left null when the source is null or a branch
     * skips a field. For example, the shared branch never touches tags, which stays an empty list.
     */
    public NgTableViewModel(NgTableVO source) {
        tableName = "";
        seatsTimeText = "";
        statusText = "";
        sharedColors = new ArrayList<>();
        sharedText = "";
        tags = new ArrayList<>();
        themeColor = 0;
        tag = new TagConfig();
        darkText = false;
        attr = 0;
        shadow = new ShadowConfig();

        inflate(source);
    }

    private void inflate(NgTableVO source) {
        if (source == null) {
            return;
        }
        // This is set before the branch, so shared cards and single cards both carry the flags.
        attr = TableFilter.getStatusFlags(source);
        //多桌 显示并台信息，取桌台缩略名
        if (!CollectionUtils2.isEmpty(source.shared)) {
            //取第一桌的桌台缩略名
            tableName = TableGuide.abbreviate(source.shared.get(0).tableName);
            //取拼桌数量
            sharedText = String.format("拼%s桌", source.shared.size());
            // The list is already empty in a new model, so this clear only matters if the model is
            // filled again.
            sharedColors.clear();
            final List<NgTableVO> shared = source.shared;
            // Worked example: shared tables with 3 and 4 guests, where the first table has 6
            // seats, give seatsTimeText "7/6".
            int seats = 0;
            // Only the first five shared tables give colours, but guests and sharedText count all
            // of them. With 7 tables the text says 7 and sharedColors has 5 entries.
            for (int i = 0; i < shared.size(); i++) {
                final NgTableVO t = shared.get(i);
                if (i < 5) {
                    // statusColor returns a colour resource id, not a resolved colour value.
                    sharedColors.add(statusColor(t.showStatus));
                }
                seats += t.customerCount;
            }
            //就餐人数合计/第一桌座位数
            seatsTimeText = seats(seats, source.shared.get(0).seats);
            // Shared cards ignore each table's status: the theme and tag colours are white, there
            // is no status text, and the text is dark.
            themeColor = R.color.NcWhite;
            tag.textColorRes = R.color.NcWhite;
            tag.backgroundColorRes = R.color.NcWhite;
            statusText = "";
            darkText = true;
            // The shadow holds resolved colour values from AppUtils.getColor, while themeColor and
            // tag hold resource ids.
            shadow.bgColor = AppUtils.getColor(R.color.NcWhite);
            shadow.shadowColor = AppUtils.getColor(R.color.NcTableWhiteLight);
            shadow.shadowDx = AppUtils.getResources().getDimension(R.dimen.dp_1);
            shadow.shadowDy = AppUtils.getResources().getDimension(R.dimen.dp_half_5);
            // The cast to int drops any fractional pixel.
            shadow.shadowRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_7);
            shadow.cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.nw_table_main_list_card_radius);
            // The early return skips inflateTagColor, inflateTagContent and inflateStatus. Their
            // fields were already set above or keep their defaults.
            return;
        }

        //取桌台缩略名
        tableName = TableGuide.abbreviate(source.tableName);
        seatsTimeText = seatsTimeText(source);

        // This must run before inflateStatus, because each known status there reads themeColor for
        // shadow.bgColor.
        themeColor = statusColor(source.showStatus);
        sharedText = "";
        sharedColors.clear();
        inflateTagColor(source.showStatus);
        inflateTagContent(source);
        inflateStatus(source);
    }

    /**
     * The list is rebuilt from scratch in a fixed order. For example, a union table with unionNum
     * 2 that was ordered by scan code for a member gives ["联2", "扫码", "会员"].
     */
    private void inflateTagContent(NgTableVO source) {
        tags.clear();
        if (source.strike) {
            tags.add("反结");
        }
        if (source.type == NgTableVO.TABLE_TYPE_UNION) {
            //联
            tags.add(String.format("联%s", source.unionNum));
        }
        if (source.source == NgTableVO.ORDER_SOURCE_BARCODE) {
            //扫码
            tags.add("扫码");
        }
        if (source.member) {
            //会员
            tags.add("会员");
        }
        if (source.isNonDinner()) {
            tags.add("非堂食");
        }
    }

    /**
     * Each of the five known statuses sets the text, darkText and the full shadow. The default
     * case sets only the text and darkText, so the shadow keeps its all-zero defaults. A null
     * showStatus throws NullPointerException when the switch runs.
     */
    private void inflateStatus(NgTableVO source) {
        switch (source.showStatus) {
            case STATUS_TO_BE_CLEAR:
                statusText = "待清台";
                darkText = false;
                shadow.bgColor = AppUtils.getColor(themeColor);
                shadow.shadowColor = AppUtils.getColor(R.color.NcTableBlueLight);
                shadow.shadowDx = AppUtils.getResources().getDimension(R.dimen.dp_2);
                shadow.shadowDy = AppUtils.getResources().getDimension(R.dimen.dp_2);
                shadow.shadowRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_7);
                shadow.cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case STATUS_TO_BE_ORDER:
                statusText = "待下单";
                darkText = false;
                shadow.bgColor = AppUtils.getColor(themeColor);
                shadow.shadowColor = AppUtils.getColor(R.color.NcTableGreenLight);
                shadow.shadowDx = 0;
                shadow.shadowDy = AppUtils.getResources().getDimension(R.dimen.dp_2);
                shadow.shadowRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_7);
                shadow.cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case STATUS_TO_BE_CHECKOUT:
                // Tables waiting for checkout show the amount due with its money symbol instead of
                // a label.
                statusText = MoneyUtils.formatMoneyWithSymbol(source.debt, false);
                darkText = false;
                shadow.bgColor = AppUtils.getColor(themeColor);
                shadow.shadowColor = AppUtils.getColor(R.color.NcTableRedLight);
                shadow.shadowDx = 0;
                shadow.shadowDy = AppUtils.getResources().getDimension(R.dimen.dp_2);
                shadow.shadowRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_7);
                shadow.cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            // A free card has no offset or blur, only the rounded corner.
            case STATUS_FREE:
                statusText = "";
                darkText = true;
                shadow.bgColor = AppUtils.getColor(themeColor);
                shadow.shadowColor = AppUtils.getColor(R.color.NcTableWhiteLight);
                shadow.shadowDx = 0;
                shadow.shadowDy = 0;
                shadow.shadowRadius = 0;
                shadow.cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case STATUS_PRE_CHECKOUT:
                // Pre-checkout shows the amount due, like the checkout case, but with an orange
                // shadow.
                statusText = MoneyUtils.formatMoneyWithSymbol(source.debt, false);
                darkText = false;
                shadow.bgColor = AppUtils.getColor(themeColor);
                shadow.shadowColor = AppUtils.getColor(R.color.NcTableOrangeLight);
                shadow.shadowDx = 0;
                shadow.shadowDy = AppUtils.getResources().getDimension(R.dimen.dp_2);
                shadow.shadowRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_7);
                shadow.cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            default:
                statusText = "";
                darkText = true;
                break;
        }
    }

    /**
     * Any table that is not free gets the time elapsed since createdTime after the seats text, for
     * example "3/4，" followed by DateUtils2's duration text. A free table gets only "3/4".
     */
    private String seatsTimeText(NgTableVO source) {
        final String seatsText = seats(source.customerCount, source.seats);
        if (source.showStatus != NgTableVO.TableStatus.STATUS_FREE) {
            final long diff = DateUtils.currentTimeMillis() - source.createdTime;
            return String.format("%s，%s", seatsText, DateUtils2.formatMinutesDuration(diff));
        }
        return seatsText;
    }

    /**
     * The result is guests before seats, such as "3/4". The digits follow the default locale.
     */
    private String seats(int customer, int seats) {
        return String.format(Locale.getDefault(), "%d/%d", customer, seats);
    }


    /**
     * A free table uses its own tag text and background colours. Every other status uses the
     * status colour for the text on the main background colour.
     */
    private void inflateTagColor(NgTableVO.TableStatus status) {
        if (status == NgTableVO.TableStatus.STATUS_FREE) {
            //空桌 细节文字颜色定制
            tag.textColorRes = R.color.NcTableTagTextColor;
            tag.backgroundColorRes = R.color.NcTableTagBackgroundColor;
            return;
        }
        tag.textColorRes = statusColor(status);
        tag.backgroundColorRes = R.color.NcMainBackgroundColor;
    }


    /**
     * Shadow and card-shape settings for one card. The colours are resolved values and the sizes
     * are in pixels.
     */
    public static class ShadowConfig {
        /**
         * 阴影色
         */
        public int shadowColor;
        /**
         * 阴影半径
         */
        public int shadowRadius;
        public float shadowDx;
        public float shadowDy;
        /**
         * 卡片背景色
         */
        public int bgColor;
        /**
         * 卡片圆角半径
         */
        public int cornerRadius;

        public ShadowConfig() {
            shadowColor = 0;
            shadowRadius = 0;
            shadowDx = 0;
            shadowDy = 0;
            bgColor = 0;
            cornerRadius = 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof lets subclass instances count as equal when their fields match.
            if (!(o instanceof ShadowConfig)) return false;
            ShadowConfig that = (ShadowConfig) o;
            return shadowColor == that.shadowColor &&
                    shadowRadius == that.shadowRadius &&
                    Float.compare(that.shadowDx, shadowDx) == 0 &&
                    Float.compare(that.shadowDy, shadowDy) == 0 &&
                    bgColor == that.bgColor &&
                    cornerRadius == that.cornerRadius;
        }

        @Override
        public int hashCode() {
            return Objects.hash(shadowColor, shadowRadius, shadowDx, shadowDy, bgColor, cornerRadius);
        }
    }

    /**
     * Resource ids for a tag's text colour and background colour. Both are 0 until inflate sets
     * them.
     */
    public static class TagConfig {
        public int textColorRes;
        public int backgroundColorRes;

        public TagConfig() {
            textColorRes = 0;
            backgroundColorRes = 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TagConfig)) return false;
            TagConfig tagConfig = (TagConfig) o;
            return textColorRes == tagConfig.textColorRes &&
                    backgroundColorRes == tagConfig.backgroundColorRes;
        }

        @Override
        public int hashCode() {
            return Objects.hash(textColorRes, backgroundColorRes);
        }
    }

    /**
     * Maps each status to its dark colour resource. Any status not listed falls back to the same
     * white-dark colour as a free table.
     */
    @ColorRes
    private int statusColor(NgTableVO.TableStatus status) {
        switch (status) {
            case STATUS_TO_BE_CLEAR:
                return R.color.NcTableBlueDark;
            case STATUS_TO_BE_ORDER:
                return R.color.NcTableGreenDark;
            case STATUS_TO_BE_CHECKOUT:
                return R.color.NcTableRedDark;
            case STATUS_FREE:
                return R.color.NcTableWhiteDark;
            case STATUS_PRE_CHECKOUT:
                return R.color.NcTableOrangeDark;
            default:
                break;
        }
        return R.color.NcTableWhiteDark;
    }

    /**
     * Compares every display field. The list and config fields are compared by content through
     * their own equals methods.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NgTableViewModel)) return false;
        NgTableViewModel that = (NgTableViewModel) o;
        return themeColor == that.themeColor &&
                darkText == that.darkText &&
                attr == that.attr &&
                Objects.equals(tableName, that.tableName) &&
                Objects.equals(seatsTimeText, that.seatsTimeText) &&
                Objects.equals(statusText, that.statusText) &&
                Objects.equals(sharedColors, that.sharedColors) &&
                Objects.equals(sharedText, that.sharedText) &&
                Objects.equals(tags, that.tags) &&
                Objects.equals(tag, that.tag) &&
                Objects.equals(shadow, that.shadow);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so models that are equal also have the same
        // hash.
        return Objects.hash(tableName, seatsTimeText, statusText, sharedColors, sharedText, tags, themeColor, tag, darkText, attr, shadow);
    }
}
