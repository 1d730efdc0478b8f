/*
 * 开台页的用途：开台、拼桌、联台、修改联台、宴会。
 */
package com.sankuai.ng.presenter.opentablepresenter;

public enum OpenTableStatus {
    OPEN_TABLE,
    SHARE_TABLE,
    OPEN_UNION,
    MODIFY_UNION_TABLE,
    BANQUET
}
