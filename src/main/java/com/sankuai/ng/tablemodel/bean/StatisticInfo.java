/*
 * Pairs a table-tab statistic type with its display value, and gives each of three known types a
 * fixed label prefix for display.
 */
package com.sankuai.ng.tablemodel.bean;

import com.sankuai.ng.config.sdk.business.TableTabInfoType;

public class StatisticInfo {
    public TableTabInfoType infoType;
    public String info;

    public String getTitle() {
        String statisticTitle = "";
        // infoType must be set before this call or toString; types not listed fall to default and
        // give an empty title.
        switch (infoType) {
            case TOTAL_PRICE:
                statisticTitle = "· 总额";
                break;
            case TOTAL_CUSTOM:
                statisticTitle = "· 总人数";
                break;
            case SETTLEMENT_PRICE:
                statisticTitle = "· 已结金额";
                break;
            default:
                break;
        }
        return statisticTitle;
    }

    @Override
    public String toString() {
        return "StatisticInfo{" +
                "infoType=" + infoType.toString() +
                ", info='" + info + '\'' +
                '}';
    }
}
