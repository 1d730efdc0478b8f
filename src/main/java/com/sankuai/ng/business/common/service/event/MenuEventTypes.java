/*
 * Lists the message types counted as sale-time changes; BaseEventPresenter lets external messages
 * of these types through without any order check.
 */
package com.sankuai.ng.business.common.service.event;

import java.util.ArrayList;
import java.util.List;

public final class MenuEventTypes {
    private MenuEventTypes() {
    }

    //售卖时间收到的MsgType
    public static final List<String> saleTimeChangeTypes = new ArrayList<String>() {
        {
            add("MENU_SALETIME_CHANGE");
        }
    };
}
