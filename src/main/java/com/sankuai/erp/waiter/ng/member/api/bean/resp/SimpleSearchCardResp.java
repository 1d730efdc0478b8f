/*
 * 按卡号、手机号等搜索会员卡的返回：一页的卡。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

import java.io.Serializable;
import java.util.List;

public class SimpleSearchCardResp implements Serializable {

    /**
     * Holds only this page's cards; no paging totals are kept in this class.
     */
    public List<SimpleCardDTO> list;
}
