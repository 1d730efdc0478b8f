/*
 * 修改会员标签的请求：会员 id、会员名和修改后的全部标签。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;

import java.util.List;

@Keep
public class ChangeMemberTagReq {
    public long memberId;
    public String memberName;
    public List<MemberLabelDTO> labels;
}
