/*
 * 点击会员登录的事件：id 为操作类型，name 为其键
 */
package com.sankuai.ng.mobile.table.open;

public class ClickMemberLoginEvent {

    public int id;

    public String name;

}
