/*
 * 会员卡搜索（手机号、卡号等）的结果：匹配到的会员卡列表。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one public list of SimpleCardDTO entries, null until something assigns it.
 */
@Keep
public class SimpleSearchCardResp implements Serializable {

    public List<SimpleCardDTO> list;
}
