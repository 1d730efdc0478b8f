/*
 * Holds a shop's order-calling settings, its opened businesses and a customer hotline as a
 * serializable transfer object; Lombok supplies accessors, builder and constructors.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 门店配置
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TypeDoc(
        name = "ShopConfigDTO",
        description = "门店配置",
        category = TypeCategory.CLASS
)
public class ShopConfigDTO implements Serializable{

    /**
     * Per its description, 0 turns the N-orders-ahead reminder off and any positive value turns it
     * on; as a primitive the field defaults to 0, so an unset builder or no-args instance means no
     * reminder.
     */
    @FieldDoc(
            name = "callOrderNotifyAhead",
            type = Integer.class,
            description = "提前N单提醒，0不提醒，开关关闭 大于0，提醒"
    )
    private int callOrderNotifyAhead;

    @FieldDoc(
            name = "callOrderTimeLimit",
            type = Integer.class,
            description = "超过N分钟订单，自动取餐"
    )
    private int callOrderTimeLimit;

    /**
     * No default is given, so the list stays null unless a builder, setter or constructor supplies
     * one.
     */
    @FieldDoc(
            name = "bizInfos",
            example = {},
            description = "开通的业务信息"
    )
    private List<String> bizInfos;

    @FieldDoc(
            name = "bizInfos",
            example = {},
            description = "首次打开叫号APP，拉取的N分钟内的订单"
    )
    private int orderTimeSpanOnOpen;

    @FieldDoc(
            name = "consumerHotLine",
            example = {},
            description = "客服电话"
    )
    private String consumerHotLine;
}
