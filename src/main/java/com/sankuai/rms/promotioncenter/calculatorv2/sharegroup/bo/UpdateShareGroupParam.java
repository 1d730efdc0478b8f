/*
 * 共享关系更新后的结果（也作为订单当前的共享关系入参）：旧版本共享关系列表、新版本共享组和版本号。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Carries the old-version shared relation list, the new-version share group and the version number
 * together. All three are plain fields with Lombok accessors and may be left null.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpdateShareGroupParam {

    /**
     * 旧版本共享关系
     */
    private List<SharedRelation> oldSharedRelationList;

    /**
     * 新版本共享组
     */
    private ShareGroup newShareGroup;

    /**
     * 共享关系版本
     */
    private Integer shareRelationVersion;
}
