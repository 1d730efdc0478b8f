package com.sankuai.erp.waiter.service.core.utils.calculate;

import java.math.BigDecimal;

/**
 * 数值表达式专有需求，拼接的表达式是要求必须看成是表达式片段。
 */
public interface OperandSetter<R> {

    /**
     * 作为操作数设定来看
     */
    R setValue(double value);

    /**
     * 作为操作数设定来看
     */
    R setValue(float value);

    /**
     * 作为操作数设定来看
     */
    R setValue(int value);

    /**
     * 作为操作数设定来看
     */
    R setValue(long value);

    /**
     * 作为操作数设定来看
     */
    R setValue(Number value);

    /**
     * 作为操作数设定来看
     *
     * @param text  应当是已经完成的表达式符串。
     */
    R setValue(String text);

    /**
     * 作为操作数设定来看
     */
    R setValue(BigDecimal value);

    /**
     * 作为操作数设定来看
     */
    R setValue(short value);

}
