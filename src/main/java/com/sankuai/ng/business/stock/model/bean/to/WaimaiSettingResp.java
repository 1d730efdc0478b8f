/*
 * 外卖渠道库存设置的应答：result 为设置是否成功。
 */
package com.sankuai.ng.business.stock.model.bean.to;

public class WaimaiSettingResp {

    /**
     * No setter or constructor assigns this field, so it stays false unless set from outside the
     * class through reflection.
     */
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
