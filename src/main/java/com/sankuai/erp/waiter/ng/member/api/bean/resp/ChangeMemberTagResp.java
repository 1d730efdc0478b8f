/*
 * 修改会员标签的返回。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import java.io.Serializable;

/**
 * Declares no fields, so no response body content is kept here.
 */
public class ChangeMemberTagResp implements Serializable {
}
