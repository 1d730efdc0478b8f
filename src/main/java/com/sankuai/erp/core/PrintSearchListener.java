package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

/**
 * 打印机搜索事件监听接口
 */
public interface PrintSearchListener {

    /**
     * 打印机搜索开始事件
     */
    void onSearchStart();

    /**
     * 搜索结果回调
     *
     * @param result 搜索结果
     */
    void onSearchResult(SearchPrintTO result);
}
