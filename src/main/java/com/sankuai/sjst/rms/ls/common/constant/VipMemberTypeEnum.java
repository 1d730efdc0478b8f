package com.sankuai.sjst.rms.ls.common.constant;

import lombok.Getter;

/**
 * @description: 会员类型 1正常会员 2全渠道会员 3顾客
 */

@Getter
public enum VipMemberTypeEnum {

    /** 会员类型 1正常会员 */
    NORMAL(1, "正常会员"),
    /** 2全渠道会员 */
    ALL_CHANNEL(2, "全渠道"),
    /** 顾客 */
    CUSTOMER(3, "顾客");
    /**
     * Holds the numeric member type 1, 2 or 3 listed in the class comment.
     */
    int type;
    String desc;
    VipMemberTypeEnum(int type, String desc){
        this.type = type;
        this.desc = desc;
    }

}
