/*
 * Sort condition for a list request, made of a field to sort by and a direction. Lombok @Data
 * generates accessors, equals, hashCode and toString. Both enums are marked @Keep so their
 * constants survive code shrinking.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import lombok.Data;

@Keep
@Data
@TypeDoc(
        description = "排序条件请求体"
)
public class WmSortingCriteriaParam {
    @FieldDoc(
            description = "排序字段"
    )
    public SortField field;

    /**
     * Defaults to DESC, so an instance whose direction is never set sorts descending. field has no
     * default and stays null until assigned.
     */
    @FieldDoc(
            description = "排序方向（升序，降序）"
    )
    public Direction direction = Direction.DESC;

    /**
     * 排序字段
     */
    @Keep
    public enum SortField{
        /**
         * 催单
         */
        REMIND_ORDER(1, "已催订单"),

        /**
         * 下单时间
         */
        CREATE_TIME(2, "下单时间")
        ;
        /**
         * Numeric code paired with each constant, separate from ordinal(): CREATE_TIME has ordinal
         * 1 but code 2, so code must not be swapped for ordinal().
         */
        private final int code;
        private final String description;

        SortField(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 排序规则
     */
    @Keep
    public enum Direction{
        ASC,
        DESC
    }
}
