/*
 * Runs an order through a fixed pipeline of calculators to produce a calculation result. The
 * calculator list is built once when the class loads. Each call to calculate creates a fresh
 * result and context, then hands the same param, result and context to each calculator in list
 * order, so later stages can read what earlier ones wrote.
 */
package com.sankuai.sjst.rms.order.calculator;

import com.sankuai.sjst.rms.order.calculator.calculate.AmountCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.ICalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.InitCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.OddmentCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderDiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.PayRelateGoodsCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.PayedCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.PostDiscountServiceFeeCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.PreDiscountServiceFeeCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.ReductionCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.apportion.ApportionCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 计算管理器
 * 计算器按添加顺序依次执行
 */
public class CalculateManager {


    /**
     * Shared by every call, so the same calculator instances serve all orders.
     */
    static List<ICalculator> calculators;

    static {
        calculators = new ArrayList<>();

        // Order matters because stages run as added: the pre-discount service fee is computed
        // before order discounts, and the post-discount fee after them.
        calculators.add(new PayRelateGoodsCalculator());
        calculators.add(new InitCalculator());
        calculators.add(new AmountCalculator());
        calculators.add(new PreDiscountServiceFeeCalculator());
        calculators.add(new OrderDiscountCalculator());
        calculators.add(new PostDiscountServiceFeeCalculator());
        calculators.add(new ReductionCalculator());
        calculators.add(new OddmentCalculator());
        calculators.add(new ApportionCalculator());
        calculators.add(new PayedCalculator());
    }

    public static OrderCalculateResult calculate(OrderCalculateParam calculatorParam){
        OrderCalculateResult calculateResult = new OrderCalculateResult();
        // The result starts out holding the order taken from the param.
        calculateResult.setOrder(calculatorParam.getOrder());
        // A new context per call keeps intermediate state from one order out of the next.
        OrderCalculateContext context = new OrderCalculateContext();
        for(ICalculator calculator : calculators){
            calculator.calculate(calculatorParam, calculateResult, context);
        }
        return calculateResult;
    }


}
