/*
 * 订单侧判断必点是否满足时用的一条必点设置：id、名称、渠道、桌台区域、份数可否修改、规则类型、计量方式与菜品。
 */
package com.sankuai.sjst.rms.ls.order.bo.mandatory;

import java.util.List;

import lombok.Data;

/**
 * Lombok data bean for one mandatory-dish setting. It holds the channels and table areas the
 * setting covers, its rule and counting types, and its dishes.
 */
@Data
public class MandatoryDishConfig {
    private long id;
    private String name;
    private List<Integer> channel;
    private List<Integer> tableAreaIds;
    private boolean canModifyCopies;
    private MandatoryDishRuleType ruleType;
    private MandatoryDishSchemeType type;
    private List<MandatoryDishSku> skues;
}
