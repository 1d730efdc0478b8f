/*
 * Carries the two integers sent to record a user's "no reminder" choice for one scenario; a status
 * of 1 stops reminders and 0 defers the decision.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;

import java.beans.ConstructorProperties;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@Keep
@ToString
@EqualsAndHashCode
public class UpdateNoReminderStatusParam {
    @FieldDoc(description = "不再提醒的场景")
    public int noReminderType;
    @FieldDoc(description = "1-不再提醒，0-稍后决策")
    public int noReminderStatus;

    /**
     * The annotation maps each argument to its property name, so tools that read java.beans
     * metadata can call this constructor.
     */
    @ConstructorProperties({"noReminderType", "noReminderStatus"})
    public UpdateNoReminderStatusParam(int noReminderType, int noReminderStatus) {
        this.noReminderType = noReminderType;
        this.noReminderStatus = noReminderStatus;
    }
}
