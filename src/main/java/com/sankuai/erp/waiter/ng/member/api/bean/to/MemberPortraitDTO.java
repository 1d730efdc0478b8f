/*
 * 会员画像：会员的标签和最近一次消费时间。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;
import java.util.List;

public class MemberPortraitDTO implements Serializable {

    public List<MemberLabelDTO> memberLabels;

    /**
     * A primitive long, so it reads 0 when the response gives no time.
     */
    public long lastConsumedTime;
}
