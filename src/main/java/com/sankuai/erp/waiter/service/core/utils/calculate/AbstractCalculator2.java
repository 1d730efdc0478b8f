package com.sankuai.erp.waiter.service.core.utils.calculate;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.Stack;

/**
 * 中序表达式数值计算工具的抽象模型。
 */
public abstract class AbstractCalculator2 {

    /**
     * 加法表达式符号标志。
     */
    protected final static String addOperator = "+";
    /**
     * 减法表达式符号标志。
     */
    protected final static String subtractOperator = "-";
    /**
     * 乘法表达式符号标志。
     */
    protected final static String multiplyOperator = "*";
    /**
     * 除法表达式符号标志。
     */
    protected final static String divideOperator = "/";

    /**
     * 存放最终计算结果的容器。
     */
    protected BigDecimal value = BigDecimal.ZERO;

    /**
     * 存放运算符的栈。
     */
    protected Stack<String> operatorStack = new Stack<>();

    /**
     * 存放运算数的栈。
     */
    protected Stack<BigDecimal> numberStack = new Stack<>();
    /**
     * 中序表达式单词分割序列。
     */
    protected LinkedList<Object> tokens = new LinkedList<>();

    /**
     * 获取计算结果。
     *
     * @return 最终的计算结果。
     */
    public BigDecimal getValue() {
        return value;
    }

    /**
     * 根据运算符计算两个数值变量间运算的结果。
     *
     * @param left     left operand. 运算符左值。
     * @param right    right operand. 运算符右值。
     * @param operator 运算符，必须为二目操作符，目前仅支持“+”，“-”，“*”，“/”四个运算符。
     * @return BigDecimal 返回计算结果的数值；不支持的运算符返回1。
     */
    public BigDecimal calculate(BigDecimal left, BigDecimal right, String operator) {
        // A null operator throws NullPointerException here. The case labels only compile because
        // the operator fields are static final constants.
        switch (operator) {
            case addOperator:
                return left.add(right);
            case subtractOperator:
                return left.subtract(right);
            case multiplyOperator:
                return left.multiply(right);
            case divideOperator:
                // The quotient is rounded half up to 34 significant digits, so 1 / 3 gives
                // 0.3333... and 10.00 / 4 gives 2.50. A zero divisor throws ArithmeticException.
                return left.divide(right, new MathContext(34, RoundingMode.HALF_UP));
            default:
                break;
        }
        // 默认运算 1 * 1；
        return BigDecimal.ONE;
    }

    /**
     * 按照要求返回 字符串 对应 整型运算符 的 运算优先级。
     *
     * @param operator 运算符，必须为二目操作符，目前仅支持“-”，“/”，“+”，“*”四个运算符。
     * @return int 运算优先级。
     */
    public abstract int priorityOf(String operator);

    /**
     * 创建新的计算器实例。
     */
    public abstract AbstractCalculator2 newCalculator();

}
