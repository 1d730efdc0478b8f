/*
 * 一轮网络扫描的会话：把结果转给发起搜索的监听者，并保证 onFinish 只回调一次、结束后不再回调结果。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

class SearchSession implements PrinterSearchListener {

    /**
     * May be null; then results and the finish signal are dropped.
     */
    private final PrinterSearchListener listener;

    /**
     * Read and written only under the instance lock; once true it stays true.
     */
    private boolean finished;

    SearchSession(PrinterSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onSearch(SearchPrintTO printer) {
        // The listener runs while the lock is held, so a result cannot interleave with finishing.
        if (!finished && listener != null) {
            listener.onSearch(printer);
        }
    }

    @Override
    public synchronized void onFinish() {
        if (!finished) {
            finished = true;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }
}
