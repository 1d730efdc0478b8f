/*
 * 设置页的统计点：每个点带点击事件的 bid 和页面的 cid，页面经 writeMC(bid) 与 getCid() 上报。
 * 没有文件给出这些点在统计平台上的编号，这里以事件本身命名。
 */
package com.sankuai.ng.business.setting.base.statistic;

/**
 * Cannot be instantiated; each nested enum groups the points of one page.
 */
public final class Statistics {

    private Statistics() {
    }

    /**
     * 打印机设置页：切换（选中）收银、打印测试单
     */
    public enum PrinterSetting {
        /**
         * Both points share the page cid printer_setting and differ only in their bid.
         */
        MC_SWITCH("printer_setting_switch", "printer_setting"),
        MC_TEST("printer_setting_test", "printer_setting");

        private final String bid;

        private final String cid;

        PrinterSetting(String bid, String cid) {
            this.bid = bid;
            this.cid = cid;
        }

        public String getBid() {
            return bid;
        }

        public String getCid() {
            return cid;
        }
    }
}
