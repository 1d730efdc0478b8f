package com.sankuai.erp.waiter.ng.member.api.bean.to;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

/**
 * 会员卡信息
 */
@NoProGuard
public class CardInfoDTO implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize. Field changes alone do not alter it.
     */
    private static final long serialVersionUID = -8445136981226204826L;
    // 会员卡ID
    public long id;
    // 主卡息ID; 储值卡有两个卡号,非主卡为-1
    public long memberId;
    // 卡类型
    public long cardTypeId;

    // 等级ID 0为没有
    public long gradeId;

    public long deposit;
    /**
     * code
     * 业务级别
     */
    public byte kindCode;

    /**
     * 卡类型名称
     */
    public String cardTypeName;

    /**
     * 等级名称
     */
    public String gradeName;
    /**
     * 卡号
     */
    public String cardNo;
    /**
     * 商户所在的poiName
     */
    public String poiName;

    // 会员卡生效时间
    public long startDate;
    /**
     * 可用时间
     */
    public long availableTime;
    /**
     * 会员卡状态，注意此字段还有值为0的情况！！！
     */
    public byte status;
    /**
     * 状态，1:正常 2:锁定 3:作废 4:过期
     */
    public byte state;
    // 备注
    public String remark;
    // 持卡人
    public String memberName;
    /**
     * 持卡人手机
     */
    public String mobile;

    /**
     * 是否有支付密码
     */
    public boolean hasPassword;
    /**
     * 是否微信会员卡
     */
    public boolean wechatCard;

    /**
     * 会员卡写卡状态 4 可用，其他不可用
     */
    public int writeCardStatus;
}
