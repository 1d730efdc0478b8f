package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @ClassName QueryPopupStatusParam
 * @Description 查询菜单是否在主页弹窗请求对象
 */
@Keep
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class QueryPopupStatusParam {

    /**
     * 0-不判断不再提醒；  1-判断不再提醒
     */
    @FieldDoc(description = "1-判断不再提醒，0-不判断不再提醒")
    public int noReminderFlag;

    /**
     * 不再提醒类型，noReminderFlag=1时必传
     */
    @FieldDoc(description = "可选，noReminderFlag=1时必传")
    public int noReminderType;
}
