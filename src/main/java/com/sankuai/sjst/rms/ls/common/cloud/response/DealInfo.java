package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 经营流水中的金额
 */
@Data
public class DealInfo {
    // 交易总笔数
    public int dealNum;
    //储值消费总额，单位：厘
    public long depositOperateMoney;
    //赠送消费金额，单位：厘
    public long grantOperateMoney;
    //积分抵用笔数
    public int usePointsNum;
    //积分抵用总金额，单位：厘
    public long pointsActMoney;
    //赠送积分笔数
    public int giftPointsNum;
}
