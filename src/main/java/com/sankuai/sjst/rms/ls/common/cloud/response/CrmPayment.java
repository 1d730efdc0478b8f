package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 消费详情响应结果
 */
@Data
public class CrmPayment {
  // 会员支付记录id
  Long id;

  /**
   * 支付方式
   */
  Integer type;

  // 支付厘单位的钱
  Long total;

  // 积分抵用总金额，单位：厘
  Long pointActMoney;

  // 储值消费总额，单位：厘
  Long depositMoney;
  // 赠送消费金额，单位：厘
  Long giftMoney;

  // 优惠券id
  Long couponId;

  // 支付状态
  Integer payStatus;

  // 错误信息
  String errorMessage;
}
