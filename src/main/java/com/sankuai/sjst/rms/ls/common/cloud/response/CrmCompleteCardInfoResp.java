/*
 * Nested response tree in which card holds cardInfo, right and memberType, all with Lombok
 * accessors; the only logic is checkCardValid on the card info.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 会员卡详情（会员云 crmGetCompleteCardInfo）：卡信息（会员名、手机、卡号、卡状态）、会员等级权益（是否享会员价）与会员类型
 */
@Data
public class CrmCompleteCardInfoResp {

    CardDTO card;

    @Data
    public static class CardDTO {
        CardInfoDTO cardInfo;
        GradeRightDTO right;
        /**
         * 会员类型
         */
        Integer memberType;
    }

    @Data
    public static class CardInfoDTO {
        String memberName;
        String mobile;
        String cardNo;
        /**
         * 卡状态：0 虚拟卡，1 正常，2 未激活，3 已退卡，4 已挂失，5 已过期，6 已作废
         */
        Byte state;

        /**
         * 正常卡与虚拟卡可用
         */
        public boolean checkCardValid() {
            // The null check must come first because state is a Byte that is unboxed for the
            // comparisons. Example: null gives false, 0 or 1 gives true, and 4 gives false.
            return state != null && (state == 0 || state == 1);
        }
    }

    @Data
    public static class GradeRightDTO {
        /**
         * 是否享会员价：1 是
         */
        Integer vipPrice;
    }
}
