/*
 * Describes one message button: its slot, its label and two flags, one marking the main action.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Keep
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class UserActionVO {
    private UserActionEnum action;
    private String actionName;
    /**
     * 是否是主要操作
     */
    private boolean mainAction;
    private boolean addTodo;

    /**
     * Slots line up with the body, first and second buttons of a message, plus close and
     * auto-close.
     */
    public enum UserActionEnum{
        CLOSE,AUTO_CLOSE,BODY,FIRST,SECOND
    }
}
