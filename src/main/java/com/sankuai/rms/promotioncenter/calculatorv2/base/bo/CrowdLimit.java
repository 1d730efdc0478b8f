/*
 * Holds a user-group rule: a scope that defaults to 1 and an optional crowd type. DEFAULT is a
 * shared instance with scope 1 and no crowd type.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 用户分群规则信息
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CrowdLimit implements Cloneable {

    /**
     * 默认分群规则
     */
    public static CrowdLimit DEFAULT = new CrowdLimit(1, null);

    /**
     * 模版参加用户分群范围，默认为1
     */
    private Integer scope = 1;

    /**
     * 指定人群类型
     */
    private Integer crowdType;

    public void setCrowdType(Integer crowdType) {
        this.crowdType = crowdType;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    /**
     * Object.clone makes a shallow copy. Both fields are Integer references, so the copy holds the
     * same values as the original. Because the class implements Cloneable, the declared exception
     * is not thrown here.
     */
    public CrowdLimit clone() throws CloneNotSupportedException {
        return ((CrowdLimit) super.clone());
    }

}
