/*
 * Carries a keyword search over several fields of one enum type: while includedAll keeps its
 * default of true, every supported field is searched, otherwise the fields set names them. Lombok
 * @Data adds accessors, equals and hashCode. The nested Operation enum gives each match mode a
 * fixed code and description, though no field here holds which operation applies.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import java.util.Set;

import lombok.Data;

/**
 * @Description 模糊查询条件
 */
@Data
@Keep
@TypeDoc(description = "基于关键字的多字段的混合查询条件")
public class FuzzyCriteriaParam<E extends Enum> {

    /**
     * 是否匹配全部字段
     */
    @FieldDoc(description = "是否包含所有支持查询的字段")
    private Boolean includedAll = true;

    /**
     * 字段检索
     */
    @FieldDoc(description = "指定需要查询的字段列表")
    private Set<E> fields;


    /**
     * 关键字匹配符
     */
    @FieldDoc(description = "模糊搜索关键字")
    private String keyword;


    /**
     * 关键字运算符
     */
    @Keep
    public enum Operation {
        /**
         * 等于关键字
         */
        EQUALS(1, "和关键字相等"),
        /**
         * 包含关键字
         */
        CONTAINS(2, "包含关键字"),
        /**
         * 以关键字开头
         */
        START_WITH(3, "以关键字开头"),
        /**
         * 以关键字结尾
         */
        END_WITH(4, "以关键字结尾");

        /**
         * Codes run 1 to 4 in declaration order, one above ordinal(), so CONTAINS has code 2 but
         * ordinal 1.
         */
        private final int code;
        private final String description;

        Operation(int code, String description) {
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

}
