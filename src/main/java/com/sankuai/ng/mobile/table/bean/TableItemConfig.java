/*
 * Turns one TableTO into the display values for a table card: name, guest and seat count, time,
 * status text, tags, colours, shadow and weight status. All of this work runs once in the
 * constructor. A table with sub-tables becomes a merged card with fixed white styling and one
 * colour per sub-table. A single table gets colours, tags and shadow chosen by its
 * TableShowStatus. The fields are public and mutable, and equals and hashCode compare every
 * display field except firstTagIsBanquetName.
 */
package com.sankuai.ng.mobile.table.bean;

import android.support.annotation.ColorRes;
import android.text.TextUtils;

import com.meituan.android.time.TimeProvider;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.ITableDisplayConfig;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.mobile.table.TableConfigUtils;
import com.sankuai.ng.mobile.table.TableUtil;
import com.sankuai.ng.mobile.table.filter.TableFilter;
import com.sankuai.ng.mobile.table.TableConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TableItemConfig implements ITableDisplayConfig {

    public static final String MODIFY_WEIGHT_DONE = "已改重";
    public static final String MODIFY_WEIGHT_UNDO = "未改重";
    /**
     * The first argument is the count of sub-tables with weighing state 2 and the second is the
     * count with state 1, filled in by inflateWeightStatus.
     */
    public static final String MODIFY_WEIGHT_MIX = "%1$s桌未改重,%2$s桌已改重";

    public String tableName = "";
    public String seatsTimeText = "";
    public String tableTimeText = "";
    public String statusText = "";
    public String weightStatusText = "";
    /**
     * Colour resource per sub-table in sub-table order, at most five entries; it is empty for a
     * single table.
     */
    public final List<Integer> sharedColors = new ArrayList<>();
    public String sharedText = "";
    public final List<String> tags = new ArrayList<>();
    @ColorRes
    public int themeColor = 0;
    public final TagConfig tag = new TagConfig();
    /**
     * True for free and merged cards and for statuses inflateStatus does not list; false for PAY,
     * OPEN, ORDER and PREPAY.
     */
    public boolean darkText = false;
    public boolean showTableTimeIcon = true;
    public int attr = 0x0;
    /**
     * Unlike themeColor and tag, which hold resource ids, the shadow holds resolved colour ints
     * and pixel sizes.
     */
    public final ShadowConfig shadow = new ShadowConfig();
    /**
     * 第一个标签是否为宴会名称
     */
    public boolean firstTagIsBanquetName = false;

    /**
     * A null table leaves every field at its initial value.
     */
    public TableItemConfig(TableTO table) {
        inflate(table);
    }

    private void inflate(TableTO table) {
        if (table != null) {
            // filter status
            attr = TableFilter.statusMask(table);

            if (!CollectionUtils2.isEmpty(table.getSubTables())) {
                // 简码
                tableName = TableUtil.abbreviateTableName(table.getSubTables().get(0).getName());
                sharedText = String.format("拼%s桌", table.getSubTables().size());

                this.sharedColors.clear();
                List<TableTO> subTables = table.getSubTables();
                int customCount = 0;
                // Only the first five sub-tables add colours; guests and sharedText count all of
                // them. A merge of seven tables shows 7 in sharedText and sums all seven guests.
                for (int i = 0; i < subTables.size(); i++) {
                    TableTO subTable = subTables.get(i);
                    if (i < 5) {
                        this.sharedColors.add(statusColor(subTable.getStatus()));
                    }
                    customCount += subTable.getCustomCount();
                }
                // Weight status counts every sub-table, not just the first five.
                inflateWeightStatus(table);
                seatsTimeText = seats(customCount, table.getSubTables().get(0).getSeats());
                tableTimeText = "";
                showTableTimeIcon = false;
                // 拼桌
                themeColor = R.color.NcWhite;
                tag.textColorRes = R.color.NcWhite;
                tag.backgroundColorRes = R.color.NcWhite;
                statusText = "";
                darkText = true;

                // Shadow values are resolved here through ResourceUtils, so resources must be
                // available when the config is built.
                this.shadow.bgColor = ResourceUtils.getColor(R.color.NcWhite);
                this.shadow.shadowColor = ResourceUtils.getColor(R.color.NcTableWhiteLight);
                this.shadow.shadowDx = ResourceUtils.getResources().getDimension(R.dimen.dp_1);
                this.shadow.shadowDy = ResourceUtils.getResources().getDimension(R.dimen.dp_half_5);
                this.shadow.shadowRadius = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_7);
                this.shadow.cornerRadius = (int) ResourceUtils
                        .getResources()
                        .getDimension(R.dimen.nw_table_main_list_card_radius);
            } else {
                // 简码
                tableName = TableUtil.abbreviateTableName(table.getName());
                seatsTimeText = seats(table.getCustomCount(), table.getSeats());
                if (table.getStatus() == TableShowStatus.FREE) {
                    showTableTimeIcon = false;
                } else {
                    showTableTimeIcon = true;
                }
                tableTimeText = tableTimeText(table);
                // themeColor must be set before inflateStatus runs, because each status case
                // resolves it into shadow.bgColor.
                themeColor = statusColor(table.getStatus());
                sharedText = "";
                sharedColors.clear();
                inflateTagColor(table.getStatus());
                inflateTagContent(table);
                inflateWeightStatus(table);
                inflateStatus(table);
            }
        }
    }

    /**
     * When the feature is disabled, the text is cleared. For a merged table, sub-tables with
     * weighing state 2 count as undone and state 1 as done, and other values are ignored. For
     * example, two undone and three done fill the mixed format with 2 and 3, while only one kind
     * gives the matching single constant. For a single table, states other than 1 and 2 leave the
     * text at its initial value.
     */
    private void inflateWeightStatus(TableTO table) {
        if (!TableConfigUtils.isTableFeatureEnabled()) {
            weightStatusText = "";
        } else {
            if (!CollectionUtils2.isEmpty(table.getSubTables())) {
                int mixWeight = 0;
                int cancelWeight = 0;
                for (TableTO subTable : table.getSubTables()) {
                    if (subTable.getWeighingDish() == 2) {
                        cancelWeight++;
                    } else if (subTable.getWeighingDish() == 1) {
                        mixWeight++;
                    }
                }

                if (cancelWeight == 0 && mixWeight == 0) {
                    weightStatusText = "";
                } else if (cancelWeight > 0 && mixWeight == 0) {
                    weightStatusText = MODIFY_WEIGHT_UNDO;
                } else if (cancelWeight == 0 && mixWeight > 0) {
                    weightStatusText = MODIFY_WEIGHT_DONE;
                } else {
                    weightStatusText = String.format(MODIFY_WEIGHT_MIX, cancelWeight, mixWeight);
                }
            } else {
                if (table.getWeighingDish() == 2) {
                    weightStatusText = MODIFY_WEIGHT_UNDO;
                } else if (table.getWeighingDish() == 1) {
                    weightStatusText = MODIFY_WEIGHT_DONE;
                }
            }
        }
    }

    /**
     * Tags are added in a fixed order, so the banquet entry, when present, is always first, and
     * firstTagIsBanquetName relies on that.
     */
    private void inflateTagContent(TableTO table) {
        tags.clear();
        if (table.getType() == TableConstants.TYPE_YH_UNION) {
            // The fallback label is used when the banquet name is empty, and in that case
            // firstTagIsBanquetName is not set.
            tags.add(TextUtils.isEmpty(table.getBanquetName()) ? "预订" : table.getBanquetName());
            if (!TextUtils.isEmpty(table.getBanquetName())) {
                firstTagIsBanquetName = true;
            }
        }

        if (table.isStrike()) {
            tags.add("反结");
        }

        if (table.isCancelledOrder()) {
            tags.add("反撤单");
        }

        if (table.getType() == TableConstants.TYPE_DINNER_UNION) {
            // The virtual number is formatted with %s, so any value type is printed by its string
            // form.
            tags.add(String.format("联%s", table.getVirtualNum()));
        }

        if (!CollectionUtils2.isEmpty(table.getBookOrderIds())) {
            tags.add("预订");
        }

        if (table.getSource() == TableConstants.SOURCE_DC) {
            tags.add("扫码");
        }

        if (table.isMember()) {
            tags.add("会员");
        }
        if (table.isTakenAway()) {
            tags.add("非堂食");
        }
    }

    /**
     * Every listed status sets statusText, darkText and all six shadow values. An unlisted status
     * only clears the text and sets dark text, so the shadow keeps its zero defaults.
     */
    private void inflateStatus(TableTO table) {
        switch (table.getStatus()) {
            case PAY:
                statusText = "待清台";
                darkText = false;

                this.shadow.bgColor = ResourceUtils.getColor(themeColor);
                this.shadow.shadowColor = ResourceUtils.getColor(R.color.NcTableBlueLight);
                this.shadow.shadowDx = ResourceUtils.getResources().getDimension(R.dimen.dp_2);
                this.shadow.shadowDy = ResourceUtils.getResources().getDimension(R.dimen.dp_2);
                this.shadow.shadowRadius = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_7);
                this.shadow.cornerRadius = (int) ResourceUtils
                        .getResources()
                        .getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case OPEN:
                statusText = "待下单";
                darkText = false;

                this.shadow.bgColor = ResourceUtils.getColor(themeColor);
                this.shadow.shadowColor = ResourceUtils.getColor(R.color.NcTableGreenLight);
                this.shadow.shadowDx = 0;
                this.shadow.shadowDy = ResourceUtils.getResources().getDimension(R.dimen.dp_2);
                this.shadow.shadowRadius = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_7);
                this.shadow.cornerRadius = (int) ResourceUtils
                        .getResources()
                        .getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case ORDER:
                // ORDER and PREPAY show the table's debt formatted by MoneyUtils instead of a
                // fixed label.
                statusText = MoneyUtils.formatMoney(table.getDebt());
                darkText = false;

                this.shadow.bgColor = ResourceUtils.getColor(themeColor);
                this.shadow.shadowColor = ResourceUtils.getColor(R.color.NcTableRedLight);
                this.shadow.shadowDx = 0;
                this.shadow.shadowDy = ResourceUtils.getResources().getDimension(R.dimen.dp_2);
                this.shadow.shadowRadius = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_7);
                this.shadow.cornerRadius = (int) ResourceUtils
                        .getResources()
                        .getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case FREE:
                statusText = "";
                darkText = true;

                // A free card is flat: no offset and no blur radius, but the same corner radius as
                // the others.
                this.shadow.bgColor = ResourceUtils.getColor(themeColor);
                this.shadow.shadowColor = ResourceUtils.getColor(R.color.NcTableWhiteLight);
                this.shadow.shadowDx = 0;
                this.shadow.shadowDy = 0;
                this.shadow.shadowRadius = 0;
                this.shadow.cornerRadius = (int) ResourceUtils
                        .getResources()
                        .getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            case PREPAY:
                statusText = MoneyUtils.formatMoney(table.getDebt());
                darkText = false;

                this.shadow.bgColor = ResourceUtils.getColor(themeColor);
                this.shadow.shadowColor = ResourceUtils.getColor(R.color.NcTableOrangeLight);
                this.shadow.shadowDx = 0;
                this.shadow.shadowDy = ResourceUtils.getResources().getDimension(R.dimen.dp_2);
                this.shadow.shadowRadius = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_7);
                this.shadow.cornerRadius = (int) ResourceUtils
                        .getResources()
                        .getDimension(R.dimen.nw_table_main_list_card_radius);
                break;
            default:
                statusText = "";
                darkText = true;
                break;
        }
    }

    /**
     * Free tables show no time. In duration mode, elapsed minutes are truncated by integer
     * division, so a table created 125 seconds ago shows 2 minutes. Otherwise the creation clock
     * time is shown as HH:mm.
     */
    private String tableTimeText(TableTO table) {
        if (table.getStatus() == TableShowStatus.FREE) {
            return "";
        }
        if (TableConfigUtils.isDurationDisplayTime()) {
            return (TimeProvider.currentTimeMillis() - table.getCreatedTime()) / 60000L + "分钟";
        } else {
            return DateUtils.format(table.getCreatedTime(), "HH:mm");
        }
    }

    /**
     * Formats guests over seats, for example 3/6, using the default locale's digits.
     */
    private String seats(int customCount, int seatsNumber) {
        return String.format(Locale.getDefault(), "%d/%d", customCount, seatsNumber);
    }

    /**
     * Free tables use dedicated tag colours; other statuses put the status colour as text on the
     * main background colour.
     */
    private void inflateTagColor(TableShowStatus status) {
        if (status == TableShowStatus.FREE) {
            tag.textColorRes = R.color.NcTableTagTextColor;
            tag.backgroundColorRes = R.color.NcTableTagBackgroundColor;
        } else {
            tag.textColorRes = statusColor(status);
            tag.backgroundColorRes = R.color.NcMainBackgroundColor;
        }
    }

    /**
     * Statuses with no case fall back to the same colour as FREE, and a null status throws a
     * NullPointerException when the switch reads it.
     */
    @ColorRes
    private int statusColor(TableShowStatus status) {
        @ColorRes
        int resId = R.color.NcTableWhiteDark;
        switch (status) {
            case FREE:
                resId = R.color.NcTableWhiteDark;
                break;
            case PAY:
                resId = R.color.NcTableBlueDark;
                break;
            case OPEN:
                resId = R.color.NcTableGreenDark;
                break;
            case ORDER:
                resId = R.color.NcTableRedDark;
                break;
            case PREPAY:
                resId = R.color.NcTableOrangeDark;
                break;
            default:
                break;
        }
        return resId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableItemConfig)) {
            return false;
        }
        TableItemConfig that = (TableItemConfig) o;
        // firstTagIsBanquetName is left out of equals and hashCode, so two configs that differ
        // only in that flag compare equal.
        return themeColor == that.themeColor
                && darkText == that.darkText
                && showTableTimeIcon == that.showTableTimeIcon
                && attr == that.attr
                && Objects.equals(tableName, that.tableName)
                && Objects.equals(seatsTimeText, that.seatsTimeText)
                && Objects.equals(tableTimeText, that.tableTimeText)
                && Objects.equals(statusText, that.statusText)
                && Objects.equals(this.sharedColors, that.sharedColors)
                && Objects.equals(sharedText, that.sharedText)
                && Objects.equals(tags, that.tags)
                && Objects.equals(tag, that.tag)
                && Objects.equals(this.shadow, that.shadow)
                && Objects.equals(weightStatusText, that.weightStatusText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                tableName,
                seatsTimeText,
                tableTimeText,
                statusText,
                this.sharedColors,
                sharedText,
                tags,
                themeColor,
                tag,
                darkText,
                showTableTimeIcon,
                attr,
                this.shadow,
                weightStatusText);
    }

    /**
     * Holds colour resource ids, compared by id rather than by resolved colour.
     */
    public static class TagConfig {

        /**
         * 标签颜色
         */
        @ColorRes
        public int textColorRes = 0;

        /**
         * 标签背景色
         */
        @ColorRes
        public int backgroundColorRes = 0;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TagConfig)) {
                return false;
            }
            TagConfig tagConfig = (TagConfig) o;
            return textColorRes == tagConfig.textColorRes
                    && backgroundColorRes == tagConfig.backgroundColorRes;
        }

        @Override
        public int hashCode() {
            return Objects.hash(textColorRes, backgroundColorRes);
        }
    }

    /**
     * Colours are resolved ints and sizes are pixels; the radius fields keep only the integer part
     * of the dimension.
     */
    public static class ShadowConfig {

        public int shadowColor = 0;
        public int shadowRadius = 0;
        public float shadowDx = 0;
        public float shadowDy = 0;
        public int bgColor = 0;
        public int cornerRadius = 0;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShadowConfig)) {
                return false;
            }
            ShadowConfig that = (ShadowConfig) o;
            // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps
            // equals consistent with the boxed Float hashing in hashCode.
            return shadowColor == that.shadowColor
                    && shadowRadius == that.shadowRadius
                    && Float.compare(that.shadowDx, shadowDx) == 0
                    && Float.compare(that.shadowDy, shadowDy) == 0
                    && bgColor == that.bgColor
                    && cornerRadius == that.cornerRadius;
        }

        @Override
        public int hashCode() {
            return Objects.hash(shadowColor, shadowRadius, shadowDx, shadowDy, bgColor, cornerRadius);
        }
    }
}
