/*
 * 修改会员标签的请求（旧版会员详情页）：会员 id、会员名和修改后的全部标签。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.req;

import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberLabelDTO;

import java.util.List;

public class ChangeMemberTagReq {
    public long memberId;
    public String memberName;
    /**
     * Stores whatever list the caller assigns; a null or empty list goes out unchecked.
     */
    public List<MemberLabelDTO> labels;
}
