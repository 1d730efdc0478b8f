/*
 * 门店的会员标签库。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.erp.waiter.ng.member.api.bean.to.LabelDTO;

import java.io.Serializable;
import java.util.List;

public class TaglibResp implements Serializable {

    /**
     * The store's whole label set; null when the response does not provide it.
     */
    public List<LabelDTO> labels;
}
