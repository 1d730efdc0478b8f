/*
 * NSD 搜索重启时清空已发现打印机的回调。
 */
package com.sankuai.erp.core;

public interface ClearCallback {
    /**
     * Takes no arguments and returns nothing; the implementer empties its own list of discovered
     * printers.
     */
    void clear();
}
