/*
 * 券活动：券以券模板 id 作为共享关系中的实体标识。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.activities.AbstractActivity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Setting callSuper to true makes equals and hashCode cover the AbstractActivity fields as well as
 * templateId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CouponActivity extends AbstractActivity {

    /**
     * 券模板 id
     */
    private Long templateId;
}
