/*
 * 打印机搜索的回调：每找到一台打印机回调一次 onSearch，本轮搜索结束时回调 onFinish。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

public interface PrinterSearchListener {

    void onSearch(SearchPrintTO printer);

    /**
     * Through SearchSession this fires at most once, and no results follow it.
     */
    void onFinish();
}
