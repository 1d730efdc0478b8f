package com.sankuai.data.request;

/**
 * Single flag that stays false unless setPrintCode(true) is called.
 */
public class RequestPrintCodeTO {

    /**是否打印防漏码*/
    private boolean isPrintCode;


    public boolean isPrintCode() {
        return isPrintCode;
    }

    public void setPrintCode(boolean printCode) {
        isPrintCode = printCode;
    }
}
