package com.sankuai.erp.waiter.service.core.utils.calculate;

import java.math.BigDecimal;

/**
 * 数值表达式专有需求，结合表达式的拼接来看。
 */
public interface OperandAppender<R> {

    /**
     * 作为操作数附加构造来看
     */
    R withValue(double value);

    /**
     * 作为操作数附加构造来看
     */
    R withValue(float value);

    /**
     * 作为操作数附加构造来看
     */
    R withValue(int value);

    /**
     * 作为操作数附加构造来看
     */
    R withValue(long value);

    /**
     * 作为操作数附加构造来看
     */
    R withValue(Number value);

    /**
     * 作为操作数附加构造来看
     */
    R withValue(BigDecimal value);

    /**
     * 作为操作数附加构造来看
     */
    R withValue(short value);

    /**
     * 已经完成的表达式符串，作为操作数附加构造来看
     *
     * @param value 应当是已经完成的表达式符串。
     */
    R withText(String value);


}
