/*
 * Request holding one int that picks which no-reminder type to query; Lombok builds it via builder
 * or all-args constructor and adds accessors and equality.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@Keep
@AllArgsConstructor
@TypeDoc(description = "平台外卖不再提醒状态查询参数")
public class NoReminderStatusParam {
    /**
     * 查询的不再提醒类型
     */
    @FieldDoc(description = "查询的不再提醒类型")
    public int noReminderType;
}
