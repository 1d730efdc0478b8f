package com.sankuai.erp.waiter.service.core.utils.calculate;

import java.math.BigDecimal;

/**
 * 数值表达式专有需求，结合表达式的拼接来看。
 */
public interface OperandBuilder<R> {


    /**
     * 作为操作数入参构造来看
     */
    R fromValue(double val);

    /**
     * 作为操作数入参构造来看
     */
    R fromValue(float val);

    /**
     * 作为操作数入参构造来看
     */
    R fromValue(int val);

    /**
     * 作为操作数入参构造来看
     */
    R fromValue(long val);

    /**
     * 作为操作数入参构造来看
     */
    R fromValue(Number val);

    /**
     * 作为操作数入参构造来看
     */
    R fromValue(BigDecimal val);

    /**
     * 作为操作数入参构造来看
     */
    R fromValue(short val);

    /**
     * 已经完成的表达式符串，作为操作数入参构造来看
     *
     * @param val 应当是已经完成的表达式符串。
     */
    R fromText(String val);

}
