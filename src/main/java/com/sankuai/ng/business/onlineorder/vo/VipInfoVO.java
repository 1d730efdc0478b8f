/*
 * Lombok-generated data holder for member details: name, mobile number, card number and member
 * type code.
 */
package com.sankuai.ng.business.onlineorder.vo;

import lombok.Data;

@Data
public class VipInfoVO {
    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 会员类型
     */
    private int memberType;
}
