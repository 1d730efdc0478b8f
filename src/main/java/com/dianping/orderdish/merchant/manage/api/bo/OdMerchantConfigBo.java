/*
 * 扫码点餐的商户配置（配置模块 diancan）：配置项按键值存放，如预点单通知后厨的方式与提前分钟数。
 */
package com.dianping.orderdish.merchant.manage.api.bo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates the getter, setter, equals, hashCode and toString for configKV, which stays
 * null until set.
 */
@Data
public class OdMerchantConfigBo implements Serializable {

    private Map<String, String> configKV;
}
