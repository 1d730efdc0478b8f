package com.sankuai.erp.waiter.service.core.utils.calculate;

import java.math.BigDecimal;

/**
 * 数值表达式专有需求，结合表达式的拼接来看。
 */
public interface OperandReplacer<R> {

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(double val);

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(float val);

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(int val);

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(long val);

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(Number val);

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(BigDecimal val);

    /**
     * 作为操作数附加构造来看
     */
    R appendValue(short val);

    /**
     * 已经完成的表达式符串，作为操作数附加构造来看
     *
     * @param text 应当是已经完成的表达式符串。
     */
    R appendText(String text);


}
