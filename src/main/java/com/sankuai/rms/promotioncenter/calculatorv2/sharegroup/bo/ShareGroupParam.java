/*
 * 共享校验的入参：所用共享关系版本、旧版本的共享关系列表、新版本共享组，以及各优惠实体的共享标记
 * （券是否共享/可叠加、活动是否与会员价共享、代金券是否共享）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ShareGroupUtils;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Input to a share check. It carries either the versioned relation data (version number,
 * old-version relation list, new-version share group) or the share flags of the entities involved.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ShareGroupParam {

    /**
     * 使用的共享关系版本
     */
    private Integer usedShareRelationVersion;

    /**
     * 旧版本共享关系
     */
    private List<SharedRelation> oldSharedRelationList;

    /**
     * 新版本共享组
     */
    private ShareGroup newShareGroup;

    /**
     * 优惠实体的共享标记
     */
    private List<ShareFlagOfSharedRelationEntity> shareFlagList;

    /**
     * 由订单已有的券与活动明细构造共享标记
     */
    public static ShareGroupParam buildShareGroupParamFromOrderInfo(OrderInfo orderInfo) {
        // A null order gives a null param, not an empty one.
        if (orderInfo == null) {
            return null;
        }
        // Only the share flags are set here; the version, the old relation list and the new share
        // group stay null.
        return ShareGroupParam.builder().shareFlagList(ShareGroupUtils.buildFlagOfEntityListByOrder(orderInfo)).build();
    }
}
