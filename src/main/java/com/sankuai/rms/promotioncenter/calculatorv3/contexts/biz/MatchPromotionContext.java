/*
 * Carries the order, the promotion, the share-relation matrix and the time-check settings through
 * promotion matching, along with the goods left after condition filtering and after share-relation
 * filtering.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.contexts.biz;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ShareRelationMatrix;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * 用以在匹配优惠的过程中传递辅助参数
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class MatchPromotionContext {
    private OrderInfo orderInfo;
    private Promotion promotion;
    private ShareRelationMatrix shareRelationMatrix;
    /**
     * 是否校验日期时间
     */
    private boolean needCheckTime;
    private Date defaultCheckTime;
    @Builder.Default
    private List<GoodsInfo> availableGoodsListAfterConditionFilter = Lists.newArrayList();
    @Builder.Default
    private List<GoodsInfo> availableGoodsListAfterShareRelationFilter = Lists.newArrayList();

    /**
     * Valid only when both the order and the promotion are present; no other field is checked.
     */
    public boolean isValid() {
        if (orderInfo == null) {
            return false;
        }
        return promotion != null;
    }

}
