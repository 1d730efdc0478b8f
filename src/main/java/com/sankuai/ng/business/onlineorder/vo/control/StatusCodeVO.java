/*
 * Maps a numeric result code to a purchase status and keeps the order source it was issued for, so
 * it can join a source group such as OrderSourceControlVO.
 */
package com.sankuai.ng.business.onlineorder.vo.control;

import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;

/**
 * 状态码转对象
 *
 */
public class StatusCodeVO implements ControlItem {

    public static final int INVALID_CODE = -1;
    public static final int DEFAULT_CODE = 0; // 默认码/正常码

    private final int code;
    private final int source;

    public StatusCodeVO(int code, int source) {
        this.code = code;
        this.source = source;
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public int getStatus() {

        // DEFAULT_CODE (0) is the only code that gives available.
        if (code == DEFAULT_CODE) {
            return OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType();
        }

        // 过期码
        if (code == 74401) {
            return OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType();
        }

        // 不可用码
        if (code == 74400 || code == 74402) {
            return OnlineOrderPurchaseEnum.NOT_AVAILABLE_STATUS.getType();
        }

        // Any unlisted code, including INVALID_CODE (-1), gives OTHER_STATUS, which
        // CombineControlVO treats like not available.
        return OnlineOrderPurchaseEnum.OTHER_STATUS.getType();
    }
}
