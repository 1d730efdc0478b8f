/*
 * Carries a numeric code and a message for SQL validation failures, and provides two shared
 * instances: one for an unsafe update column and one for an unsafe condition expression.
 */
package com.sankuai.sjst.erp.skeleton.dao.plugin;

import java.sql.SQLException;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class SqlValidateException extends SQLException {

    public static SqlValidateException UNSAFE_UPDATE_COLUMN = new SqlValidateException(100001, "不安全的更新字段");
    public static SqlValidateException UNSAFE_EXPRESSION_COLUMN = new SqlValidateException(100002, "不安全的条件表达式");

    @Setter
    @Getter
    private int code;

    @Setter
    @Getter
    private String msg;

    public SqlValidateException() {
        super();
    }

    public SqlValidateException(int code, String description) {
        // The description fills both the SQLException reason and its SQLState, and the code
        // becomes its vendor code.
        super(description, description, code);
        this.code = code;
        msg = description;
    }
}
