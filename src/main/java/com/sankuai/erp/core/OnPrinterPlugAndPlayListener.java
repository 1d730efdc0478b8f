/*
 * 即插即用的回调：插入（或网络上出现）一台打印机时收到它的描述。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

public interface OnPrinterPlugAndPlayListener {

    /**
     * Receives the SearchPrintTO describing the printer that appeared.
     */
    void onPlugAndPlay(SearchPrintTO printer);
}
