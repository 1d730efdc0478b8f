/*
 * 限购查询的用户标识：标识值与标识类型（1 为会员卡 id）。
 */
package com.sankuai.sjst.rms.ls.discount.to;

/**
 * Plain public fields without accessors; callers read and write them directly.
 */
public class UserIdentifyTO {

    public String userIdentify;
    public int userIdentifyType;
}
