/*
 * Builds a BigDecimal arithmetic expression one call at a time and then evaluates it with the
 * usual precedence. Each add, subtract, divide or multiply call first seeds a neutral left operand
 * if nothing is queued. It then sends its operator through pushOperator, which moves pending
 * operators of equal or higher priority into the postfix token queue, and appends the converted
 * operand. evaluate moves the remaining operators into the queue, walks it with a number stack,
 * and stores the top of that stack in value. The token queue, operator stack, number stack and
 * value are inherited state that every one of these methods reads or changes, so the order of
 * calls is the order of the expression. Numbers are converted through their decimal string form,
 * and zero divisors are dropped instead of being queued.
 */
package com.sankuai.erp.waiter.service.core.utils.calculate;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

/**
 * Fluent builder for an arithmetic expression over BigDecimal. Each call queues an operator and an
 * operand, converting infix to postfix as it goes: tokens holds the postfix form and
 * operatorStack the pending operators. evaluate then computes it with * and / ahead of + and -.
 * The interface methods map onto these calls: fromValue and fromText add, withValue and withText
 * divide, appendValue and appendText multiply, setValue subtracts, and newCalculator evaluates.
 */
public class ExpressionCalculator extends AbstractCalculator2 implements OperandBuilder, OperandAppender, OperandReplacer, OperandSetter {
    /**
     * Passed to every PatchProxy.isSupport call in this class. When that call returns true, the
     * method's work is done by PatchProxy.accessDispatch instead of by the code that follows.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Creates a calculator with no start value. The first add, subtract, divide or multiply then
     * seeds a neutral first operand, while the of factories place a chosen start value instead.
     */
    public ExpressionCalculator() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a0a2b793533b13993b86eee1c527eb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a0a2b793533b13993b86eee1c527eb2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each fromValue overload queues a + operand. For example,
     * ExpressionCalculator.of(5).fromValue(3) leaves tokens as [5, 3] with + pending, which
     * evaluates to 8.
     */
    @Override
    public Object fromValue(double operand) {
        return this.add(operand);
    }

    @Override
    public Object fromValue(float operand) {
        return this.add(operand);
    }

    @Override
    public Object fromValue(int operand) {
        return this.add(operand);
    }

    @Override
    public Object fromValue(long operand) {
        return this.add(operand);
    }

    @Override
    public Object fromValue(Number operand) {
        return this.add(operand);
    }

    @Override
    public Object fromValue(BigDecimal operand) {
        // Goes to add(BigDecimal), which seeds 0 on an empty calculator like the other overloads.
        return this.add(operand);
    }

    @Override
    public Object fromValue(short operand) {
        return this.add(operand);
    }

    /**
     * Finishes the expression and hands back this same instance after evaluate, with the result
     * stored in value.
     */
    @Override
    public AbstractCalculator2 newCalculator() {
        return this.evaluate();
    }

    /**
     * Each withValue overload is a division. A zero argument is skipped by divide, so
     * of(10).withValue(0) still evaluates to 10.
     */
    @Override
    public Object withValue(double operand) {
        return this.divide(operand);
    }

    @Override
    public Object withValue(float operand) {
        return this.divide(operand);
    }

    @Override
    public Object withValue(int operand) {
        return this.divide(operand);
    }

    @Override
    public Object withValue(long operand) {
        return this.divide(operand);
    }

    @Override
    public Object withValue(Number operand) {
        return this.divide(operand);
    }

    /**
     * fromText adds text. Text that does not parse is added as 0, so of(4).fromText("n/a") stays
     * 4.
     */
    @Override
    public Object fromText(String operand) {
        return this.add(operand);
    }

    @Override
    public Object withValue(BigDecimal operand) {
        return this.divide(operand);
    }

    @Override
    public Object withValue(short operand) {
        return this.divide(operand);
    }

    /**
     * appendValue multiplies. Because * outranks +, of(2).fromValue(3).appendValue(4) evaluates to
     * 2 + 3 * 4 = 14, not 20.
     */
    @Override
    public Object appendValue(double operand) {
        return this.multiply(operand);
    }

    @Override
    public Object appendValue(float operand) {
        return this.multiply(operand);
    }

    @Override
    public Object appendValue(int operand) {
        return this.multiply(operand);
    }

    @Override
    public Object appendValue(long operand) {
        return this.multiply(operand);
    }

    @Override
    public Object appendValue(Number operand) {
        return this.multiply(operand);
    }

    /**
     * withText divides by text. Text that does not parse becomes 0 and the division is skipped, so
     * of(9).withText("abc") stays 9.
     */
    @Override
    public Object withText(String operand) {
        return this.divide(operand);
    }

    @Override
    public Object appendValue(BigDecimal operand) {
        return this.multiply(operand);
    }

    @Override
    public Object appendValue(short operand) {
        return this.multiply(operand);
    }

    /**
     * appendText multiplies by text. Text that does not parse becomes 1, so
     * of(9).appendText("abc") stays 9.
     */
    @Override
    public Object appendText(String operand) {
        return this.multiply(operand);
    }

    /**
     * setValue subtracts rather than replacing the current value: of(10).setValue(4) evaluates to
     * 6.
     */
    @Override
    public Object setValue(double operand) {
        return this.subtract(operand);
    }

    @Override
    public Object setValue(float operand) {
        return this.subtract(operand);
    }

    @Override
    public Object setValue(int operand) {
        return this.subtract(operand);
    }

    @Override
    public Object setValue(long operand) {
        return this.subtract(operand);
    }

    @Override
    public Object setValue(Number operand) {
        return this.subtract(operand);
    }

    /**
     * Text that BigDecimal cannot parse is subtracted as 0, which leaves the result unchanged.
     */
    @Override
    public Object setValue(String operand) {
        return this.subtract(operand);
    }

    @Override
    public Object setValue(BigDecimal operand) {
        // Goes to subtract(BigDecimal), which seeds 0 on an empty calculator.
        return this.subtract(operand);
    }

    @Override
    public Object setValue(short operand) {
        return this.subtract(operand);
    }

    /**
     * Converts through Short.toString so the BigDecimal is exact, then starts the expression with
     * of(BigDecimal).
     */
    public static ExpressionCalculator of(short operand) {
        return PatchProxy.isSupport(new Object[]{new Short(operand)}, null, patchRedirect, true, "0bab91f71803a6544a0bfb103488f02e", 4611686018427387904L, new Class[]{Short.TYPE}, ExpressionCalculator.class) ? (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Short(operand)}, null, patchRedirect, true, "0bab91f71803a6544a0bfb103488f02e", new Class[]{Short.TYPE}, ExpressionCalculator.class) : of(new BigDecimal(Short.toString(operand)));
    }

    public static ExpressionCalculator of(int operand) {
        // Integer.toString gives an exact integral BigDecimal, so of(42) starts at 42 with scale
        // 0.
        return PatchProxy.isSupport(new Object[]{new Integer(operand)}, null, patchRedirect, true, "61767073c0f39f2dec515fe22e041727", 4611686018427387904L, new Class[]{Integer.TYPE}, ExpressionCalculator.class) ? (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Integer(operand)}, null, patchRedirect, true, "61767073c0f39f2dec515fe22e041727", new Class[]{Integer.TYPE}, ExpressionCalculator.class) : of(new BigDecimal(Integer.toString(operand)));
    }

    /**
     * Long values convert exactly, including Long.MAX_VALUE, because BigDecimal has no fixed
     * range.
     */
    public static ExpressionCalculator of(long operand) {
        return PatchProxy.isSupport(new Object[]{new Long(operand)}, null, patchRedirect, true, "5ed7c180ff994719d19f64e935d39118", 4611686018427387904L, new Class[]{Long.TYPE}, ExpressionCalculator.class) ? (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Long(operand)}, null, patchRedirect, true, "5ed7c180ff994719d19f64e935d39118", new Class[]{Long.TYPE}, ExpressionCalculator.class) : of(new BigDecimal(Long.toString(operand)));
    }

    /**
     * Float.toString gives the shortest decimal that identifies the float. So of(0.1f) starts from
     * exactly 0.1 rather than the long binary expansion that new BigDecimal(0.1f) would produce.
     */
    public static ExpressionCalculator of(float operand) {
        return PatchProxy.isSupport(new Object[]{new Float(operand)}, null, patchRedirect, true, "25e102a9983c1f051aa9f04745ebaf6d", 4611686018427387904L, new Class[]{Float.TYPE}, ExpressionCalculator.class) ? (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Float(operand)}, null, patchRedirect, true, "25e102a9983c1f051aa9f04745ebaf6d", new Class[]{Float.TYPE}, ExpressionCalculator.class) : of(new BigDecimal(Float.toString(operand)));
    }

    /**
     * Double.toString is used for the same reason, so of(0.1) starts from 0.1.
     */
    public static ExpressionCalculator of(double operand) {
        return PatchProxy.isSupport(new Object[]{new Double(operand)}, null, patchRedirect, true, "c8eab2fa0872a3ee4e4d0033e07f9c48", 4611686018427387904L, new Class[]{Double.TYPE}, ExpressionCalculator.class) ? (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Double(operand)}, null, patchRedirect, true, "c8eab2fa0872a3ee4e4d0033e07f9c48", new Class[]{Double.TYPE}, ExpressionCalculator.class) : of(new BigDecimal(Double.toString(operand)));
    }

    /**
     * A null Number starts the expression at 0. Any other Number is converted through its toString
     * form, so a custom Number subclass must print a string that BigDecimal accepts.
     */
    public static ExpressionCalculator of(Number operand) {
        return PatchProxy.isSupport(new Object[]{operand}, null, patchRedirect, true, "067ee3dc433599858739f34eb3b8dba4", 4611686018427387904L, new Class[]{Number.class}, ExpressionCalculator.class) ? (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, null, patchRedirect, true, "067ee3dc433599858739f34eb3b8dba4", new Class[]{Number.class}, ExpressionCalculator.class) : of(numberToDecimal(operand, BigDecimal.ZERO));
    }

    /**
     * Every of overload ends here. It is the only entry that places a chosen start value, so later
     * operation calls find tokens non-empty and skip their own seed.
     */
    public static ExpressionCalculator of(BigDecimal operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, null, patchRedirect, true, "d79aa8321aff3d5429cee75b75c18079", 4611686018427387904L, new Class[]{BigDecimal.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, null, patchRedirect, true, "d79aa8321aff3d5429cee75b75c18079", new Class[]{BigDecimal.class}, ExpressionCalculator.class);
        }
        ExpressionCalculator ec = new ExpressionCalculator();
        // A null start value becomes 0. value is set now so it holds the start value even before
        // evaluate runs.
        ec.value = (operand == null) ? BigDecimal.ZERO : operand;
        // The start value becomes the first postfix token. For of(7).multiply(2), the queue
        // becomes [7, 2] with * pending, giving 14.
        ec.tokens.add(ec.value);

        return ec;
    }

    /**
     * Turns text into a BigDecimal, or returns defaultValue when the text is not a number. Callers
     * pass 0 for add and subtract and 1 for multiply, the value that leaves the result unchanged
     * for each. They pass 0 for divide, where the zero check then drops the operand.
     */
    private static BigDecimal parseOperand(String operand, BigDecimal defaultValue) {
        if (PatchProxy.isSupport(new Object[]{operand, defaultValue}, null, patchRedirect, true, "4468bcdebd7e070aa27870798ebe34ff", 4611686018427387904L, new Class[]{String.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{operand, defaultValue}, null, patchRedirect, true, "4468bcdebd7e070aa27870798ebe34ff", new Class[]{String.class, BigDecimal.class}, BigDecimal.class);
        }
        try {
            // defaultValue is only overwritten when parsing succeeds. "12.50" returns 12.50, while
            // "abc" throws NumberFormatException, which is caught, so the default is returned.
            defaultValue = new BigDecimal(operand);
        } catch (NumberFormatException ex) {
            //将defaultValue作为返回值
        }
        return defaultValue;
    }

    /**
     * Converts a Number through its decimal string, so an Integer 3 becomes 3 and a Double 2.5
     * becomes 2.5. A null Number yields defaultValue.
     */
    private static BigDecimal numberToDecimal(Number operand, BigDecimal defaultValue) {
        return PatchProxy.isSupport(new Object[]{operand, defaultValue}, null, patchRedirect, true, "e2f81a41495d6bcb834ac8b06ae4f862", 4611686018427387904L, new Class[]{Number.class, BigDecimal.class}, BigDecimal.class) ? (BigDecimal) PatchProxy.accessDispatch(new Object[]{operand, defaultValue}, null, patchRedirect, true, "e2f81a41495d6bcb834ac8b06ae4f862", new Class[]{Number.class, BigDecimal.class}, BigDecimal.class) : operand != null ? new BigDecimal(operand.toString()) : defaultValue;
    }

    /**
     * 根据运算优先级，将运算符压入栈
     */
    private void pushOperator(String op) {
        // This is the shunting-yard step: before op waits on the stack, pending operators that
        // bind at least as tightly are written to the postfix queue.
        if (PatchProxy.isSupport(new Object[]{op}, this, patchRedirect, false, "dd28958f70eeee889b18221335acb038", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{op}, this, patchRedirect, false, "dd28958f70eeee889b18221335acb038", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Using <= also pops operators of the same priority, which makes each level
        // left-associative. of(8).subtract(2).subtract(1) moves the first - into the queue before
        // pushing the second, giving [8, 2, -, 1] and finally 5, rather than 8 - (2 - 1) = 7.
        while (!operatorStack.isEmpty() && priorityOf(op) <= priorityOf(operatorStack.peek())) {
            tokens.add(operatorStack.pop());
        }
        // op stays pending until an operator of lower or equal priority, or evaluate, moves it
        // out. For 2 + 3 * 4, the * sits above the +, and both reach the queue only in evaluate,
        // as [2, 3, 4, *, +].
        operatorStack.push(op);
    }

    /**
     * Computes the queued expression and stores it in value. Operations queued before this call
     * are included; later ones count only after another evaluate.
     */
    public ExpressionCalculator evaluate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0ecc71a1c216eab8abef58e690297a9", 4611686018427387904L, new Class[0], ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0ecc71a1c216eab8abef58e690297a9", new Class[0], ExpressionCalculator.class);
        }
        // Pops what remains in LIFO order, so the higher-priority operators on top are written
        // first, which completes the postfix form.
        while (!operatorStack.isEmpty()) {
            tokens.add(operatorStack.pop());
        }

        Log.d("stack", "postfix: " + tokens.toString());

        // Standard postfix evaluation: numbers are pushed, and each operator replaces the top two
        // numbers with their combination.
        for (Object item : tokens) {
            // tokens receives only BigDecimal operands from the operation methods and operator
            // strings from the operator stack, so anything that is not a BigDecimal is cast to
            // String as an operator.
            if (item instanceof BigDecimal) {

                numberStack.push((BigDecimal) item);
            } else {

                // The right operand is on top, so it is popped first. Swapping these two pops
                // would turn 8 - 2 into 2 - 8 and 8 / 2 into 2 / 8.
                BigDecimal val2 = numberStack.pop();
                BigDecimal val1 = numberStack.pop();
                // calculate, from the superclass, combines the two operands with the operator. For
                // [2, 3, 4, *, +], the stack goes 2, then 2 3, then 2 3 4, then 2 12, then 14.
                numberStack.push(this.calculate(val1, val2, (String) item));
            }
        }

        Log.d("stack", "number: " + numberStack.toString());

        // The last value left on the stack is the result; peek leaves it there. Neither
        // tokens nor numberStack is emptied here, so calling evaluate again walks the same
        // queue once more on top of what this call left.
        value = numberStack.peek();

        return this;
    }

    /**
     * Ranks operators for pushOperator: * and / at 2, above + and - at 1, so a multiplication
     * queued after an addition binds tighter.
     */
    @Override
    public int priorityOf(String op) {
        if (PatchProxy.isSupport(new Object[]{op}, this, patchRedirect, false, "851ccafe01cfbbd5d5cdfa0d083db6c8", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{op}, this, patchRedirect, false, "851ccafe01cfbbd5d5cdfa0d083db6c8", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // A switch on a String compares with equals, so only these exact one-character strings
        // match a case.
        switch (op) {
            case "*":
            case "/":
                return 2;
            case "+":
            case "-":
                return 1;
        }
        // Any other string ranks 0. pushOperator is only ever given the four operators above by
        // this class.
        return 0;
    }

    /**
     * Adds text as a + operand. Text that does not parse counts as 0, so the result is unchanged.
     */
    public ExpressionCalculator add(String operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "c57718ca2509ac46fbbb6c5e2af3d4eb", 4611686018427387904L, new Class[]{String.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "c57718ca2509ac46fbbb6c5e2af3d4eb", new Class[]{String.class}, ExpressionCalculator.class);
        }
        // With nothing queued, a 0 is placed first so the expression is 0 + operand and the binary
        // operator always has a left operand. A calculator built without of, given add("5"),
        // evaluates to 5.
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        // The operator is pushed before the operand is appended, which keeps the infix order.
        // pushOperator may move earlier operators into tokens first.
        pushOperator("+");
        tokens.add(parseOperand(operand, BigDecimal.ZERO));

        return this;
    }

    /**
     * The primitive add overloads differ only in the toString used to build an exact BigDecimal,
     * so add((short) 5) queues 5.
     */
    public ExpressionCalculator add(short operand) {
        if (PatchProxy.isSupport(new Object[]{new Short(operand)}, this, patchRedirect, false, "4e4ffd0bf1be89aadd25b5dae8105b6d", 4611686018427387904L, new Class[]{Short.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Short(operand)}, this, patchRedirect, false, "4e4ffd0bf1be89aadd25b5dae8105b6d", new Class[]{Short.TYPE}, ExpressionCalculator.class);
        }
        // This is the same seed as add(String): on an empty calculator, add((short) 2) evaluates
        // to 0 + 2.
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        tokens.add(new BigDecimal(Short.toString(operand)));

        return this;
    }

    /**
     * For of(1).add(2).add(3), the second add moves the first + into the queue because the two
     * have equal priority, giving [1, 2, +, 3] and then 6.
     */
    public ExpressionCalculator add(int operand) {
        if (PatchProxy.isSupport(new Object[]{new Integer(operand)}, this, patchRedirect, false, "61ef3f409750f0cdd25f79b3c9644ae8", 4611686018427387904L, new Class[]{Integer.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Integer(operand)}, this, patchRedirect, false, "61ef3f409750f0cdd25f79b3c9644ae8", new Class[]{Integer.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        tokens.add(new BigDecimal(Integer.toString(operand)));

        return this;
    }

    /**
     * Long.toString keeps every digit, so large longs are queued without rounding.
     */
    public ExpressionCalculator add(long operand) {
        if (PatchProxy.isSupport(new Object[]{new Long(operand)}, this, patchRedirect, false, "1a82cfa13fcea1a6386ab1ae4385ae7b", 4611686018427387904L, new Class[]{Long.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Long(operand)}, this, patchRedirect, false, "1a82cfa13fcea1a6386ab1ae4385ae7b", new Class[]{Long.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        tokens.add(new BigDecimal(Long.toString(operand)));

        return this;
    }

    /**
     * Through Float.toString, add(0.1f) queues exactly 0.1.
     */
    public ExpressionCalculator add(float operand) {
        if (PatchProxy.isSupport(new Object[]{new Float(operand)}, this, patchRedirect, false, "56c0486eec47f2adc0b7c8d293736e62", 4611686018427387904L, new Class[]{Float.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Float(operand)}, this, patchRedirect, false, "56c0486eec47f2adc0b7c8d293736e62", new Class[]{Float.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        tokens.add(new BigDecimal(Float.toString(operand)));

        return this;
    }

    /**
     * Through Double.toString, add(0.1) queues exactly 0.1 instead of the binary expansion of the
     * double.
     */
    public ExpressionCalculator add(double operand) {
        if (PatchProxy.isSupport(new Object[]{new Double(operand)}, this, patchRedirect, false, "b3a5a1302518076800093aca9af71096", 4611686018427387904L, new Class[]{Double.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Double(operand)}, this, patchRedirect, false, "b3a5a1302518076800093aca9af71096", new Class[]{Double.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        tokens.add(new BigDecimal(Double.toString(operand)));

        return this;
    }

    /**
     * A null Number is queued as 0.
     */
    public ExpressionCalculator add(Number operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "05164d59040285fb57e6c68f149f1235", 4611686018427387904L, new Class[]{Number.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "05164d59040285fb57e6c68f149f1235", new Class[]{Number.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        tokens.add(numberToDecimal(operand, BigDecimal.ZERO));

        return this;
    }

    public ExpressionCalculator add(BigDecimal operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "0bb00d55dd4eebab12461dd34dbbe58f", 4611686018427387904L, new Class[]{BigDecimal.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "0bb00d55dd4eebab12461dd34dbbe58f", new Class[]{BigDecimal.class}, ExpressionCalculator.class);
        }
        // Seeds 0 like the other overloads, so a first add is 0 + operand.
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("+");
        // A null BigDecimal is added as 0.
        tokens.add((operand == null) ? BigDecimal.ZERO : operand);

        return this;
    }

    /**
     * Subtracts text. On an empty calculator, the 0 seed makes subtract("3") evaluate to -3, and
     * text that does not parse subtracts 0.
     */
    public ExpressionCalculator subtract(String operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "76bc464cbf5c6c7b209f313e4810edb7", 4611686018427387904L, new Class[]{String.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "76bc464cbf5c6c7b209f313e4810edb7", new Class[]{String.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(parseOperand(operand, BigDecimal.ZERO));

        return this;
    }

    /**
     * subtract((short) 1) on of(5).multiply(2) first moves the pending * into the queue, because -
     * ranks lower, giving [5, 2, *, 1, -] and 9.
     */
    public ExpressionCalculator subtract(short operand) {
        if (PatchProxy.isSupport(new Object[]{new Short(operand)}, this, patchRedirect, false, "e1190e7bf4d253247bf91aa53b593992", 4611686018427387904L, new Class[]{Short.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Short(operand)}, this, patchRedirect, false, "e1190e7bf4d253247bf91aa53b593992", new Class[]{Short.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(new BigDecimal(Short.toString(operand)));

        return this;
    }

    public ExpressionCalculator subtract(int operand) {
        if (PatchProxy.isSupport(new Object[]{new Integer(operand)}, this, patchRedirect, false, "98b960953a90a68ae716eba9babbd3cf", 4611686018427387904L, new Class[]{Integer.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Integer(operand)}, this, patchRedirect, false, "98b960953a90a68ae716eba9babbd3cf", new Class[]{Integer.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(new BigDecimal(Integer.toString(operand)));

        return this;
    }

    /**
     * Long.toString keeps all digits, so the operand is queued exactly even for Long.MIN_VALUE.
     */
    public ExpressionCalculator subtract(long operand) {
        if (PatchProxy.isSupport(new Object[]{new Long(operand)}, this, patchRedirect, false, "d0577e50981e02212ba09112c22d8f5f", 4611686018427387904L, new Class[]{Long.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Long(operand)}, this, patchRedirect, false, "d0577e50981e02212ba09112c22d8f5f", new Class[]{Long.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(new BigDecimal(Long.toString(operand)));

        return this;
    }

    /**
     * Float.toString gives subtract(0.25f) the operand 0.25.
     */
    public ExpressionCalculator subtract(float operand) {
        if (PatchProxy.isSupport(new Object[]{new Float(operand)}, this, patchRedirect, false, "35d61a304727327724d26d1c24de7801", 4611686018427387904L, new Class[]{Float.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Float(operand)}, this, patchRedirect, false, "35d61a304727327724d26d1c24de7801", new Class[]{Float.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(new BigDecimal(Float.toString(operand)));

        return this;
    }

    /**
     * Double.toString gives the shortest decimal for the double, so subtract(0.1) queues 0.1.
     */
    public ExpressionCalculator subtract(double operand) {
        if (PatchProxy.isSupport(new Object[]{new Double(operand)}, this, patchRedirect, false, "5239815c767e4f8145ac19105a3f2c0a", 4611686018427387904L, new Class[]{Double.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Double(operand)}, this, patchRedirect, false, "5239815c767e4f8145ac19105a3f2c0a", new Class[]{Double.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(new BigDecimal(Double.toString(operand)));

        return this;
    }

    /**
     * A null Number is subtracted as 0.
     */
    public ExpressionCalculator subtract(Number operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "ad9280b278bba679bd228db36ef3cbb8", 4611686018427387904L, new Class[]{Number.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "ad9280b278bba679bd228db36ef3cbb8", new Class[]{Number.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        tokens.add(numberToDecimal(operand, BigDecimal.ZERO));

        return this;
    }

    public ExpressionCalculator subtract(BigDecimal operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "9a4650bfc13ed50d0b8328d9397feaa3", 4611686018427387904L, new Class[]{BigDecimal.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "9a4650bfc13ed50d0b8328d9397feaa3", new Class[]{BigDecimal.class}, ExpressionCalculator.class);
        }
        // Seeds 0 like add(BigDecimal), so a first subtract gives the negated operand.
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        pushOperator("-");
        // A null BigDecimal is subtracted as 0.
        tokens.add((operand == null) ? BigDecimal.ZERO : operand);

        return this;
    }

    /**
     * Divides by parsed text. Text that does not parse becomes 0 and, through the check below, is
     * skipped instead of queued.
     */
    public ExpressionCalculator divide(String operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "2e97a841dfc90c9a6b1ae973997af9e9", 4611686018427387904L, new Class[]{String.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "2e97a841dfc90c9a6b1ae973997af9e9", new Class[]{String.class}, ExpressionCalculator.class);
        }
        // The seed here is 0, so a division on an empty calculator evaluates 0 / operand, which is
        // 0.
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = parseOperand(operand, BigDecimal.ZERO);
        // A zero divisor is dropped without queuing an operator or an operand, so the result is as
        // if this call had not been made. compareTo is used so that 0.00 also counts as zero,
        // where equals would compare the scale too.
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * The zero check matches divide(String): divide((short) 0) queues nothing, though an empty
     * calculator still gets its 0 seed first.
     */
    public ExpressionCalculator divide(short operand) {
        if (PatchProxy.isSupport(new Object[]{new Short(operand)}, this, patchRedirect, false, "605457474410c7a90bd593a4bb556bd6", 4611686018427387904L, new Class[]{Short.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Short(operand)}, this, patchRedirect, false, "605457474410c7a90bd593a4bb556bd6", new Class[]{Short.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = new BigDecimal(Short.toString(operand));
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * of(12).divide(4) queues [12, 4] with / pending and evaluates through calculate.
     */
    public ExpressionCalculator divide(int operand) {
        if (PatchProxy.isSupport(new Object[]{new Integer(operand)}, this, patchRedirect, false, "dddca9e91057c005496bb5898ec449a0", 4611686018427387904L, new Class[]{Integer.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Integer(operand)}, this, patchRedirect, false, "dddca9e91057c005496bb5898ec449a0", new Class[]{Integer.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = new BigDecimal(Integer.toString(operand));
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * divide(0L) is skipped; any other long is queued exactly.
     */
    public ExpressionCalculator divide(long operand) {
        if (PatchProxy.isSupport(new Object[]{new Long(operand)}, this, patchRedirect, false, "3553be601edde2b0da0a0c3d414b8e3e", 4611686018427387904L, new Class[]{Long.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Long(operand)}, this, patchRedirect, false, "3553be601edde2b0da0a0c3d414b8e3e", new Class[]{Long.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = new BigDecimal(Long.toString(operand));
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * Both 0.0f and -0.0f convert to a zero-valued decimal, so the check below skips them.
     */
    public ExpressionCalculator divide(float operand) {
        if (PatchProxy.isSupport(new Object[]{new Float(operand)}, this, patchRedirect, false, "1ace5a5966077ae0a0c46ee0cbd1039c", 4611686018427387904L, new Class[]{Float.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Float(operand)}, this, patchRedirect, false, "1ace5a5966077ae0a0c46ee0cbd1039c", new Class[]{Float.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = new BigDecimal(Float.toString(operand));
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * of(10).divide(2.5) queues [10, 2.5] with / pending, because Double.toString yields 2.5.
     */
    public ExpressionCalculator divide(double operand) {
        if (PatchProxy.isSupport(new Object[]{new Double(operand)}, this, patchRedirect, false, "dfef5ca5179557ffd132b8fcfe9cf90b", 4611686018427387904L, new Class[]{Double.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Double(operand)}, this, patchRedirect, false, "dfef5ca5179557ffd132b8fcfe9cf90b", new Class[]{Double.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = new BigDecimal(Double.toString(operand));
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * A null Number becomes 0 and is therefore skipped like any zero divisor.
     */
    public ExpressionCalculator divide(Number operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "21337a3ca30b96980ce7893b24a18a63", 4611686018427387904L, new Class[]{Number.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "21337a3ca30b96980ce7893b24a18a63", new Class[]{Number.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ZERO);
        }
        BigDecimal val = numberToDecimal(operand, BigDecimal.ZERO);
        if (BigDecimal.ZERO.compareTo(val) == 0) {
            return this;
        }
        pushOperator("/");
        tokens.add(val);

        return this;
    }

    /**
     * Divides by a BigDecimal, queuing the operand itself with no conversion.
     */
    public ExpressionCalculator divide(BigDecimal operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "6b3157ce51a3b6dcfa7b3573adb1041b", 4611686018427387904L, new Class[]{BigDecimal.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "6b3157ce51a3b6dcfa7b3573adb1041b", new Class[]{BigDecimal.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            // With nothing queued, this overload seeds 1 rather than the 0 used by the other
            // divide overloads, so divide(new BigDecimal("4")) on an empty calculator evaluates 1
            // / 4.
            tokens.add(BigDecimal.ONE);
        }
        // A null divisor is mapped to 0 so that the zero check below drops it.
        if (operand == null) {
            operand = BigDecimal.ZERO;
        }
        if (BigDecimal.ZERO.compareTo(operand) == 0) {
            return this;
        }
        pushOperator("/");
        // Only a non-zero divisor reaches the queue. For of(6).multiply(2).divide(new
        // BigDecimal("3")), the * is moved out first because / has equal priority, giving [6, 2,
        // *, 3, /].
        tokens.add(operand);

        return this;
    }

    /**
     * Multiplies by text. Both the seed and the value used for text that does not parse are 1, so
     * multiply("x") on an empty calculator evaluates 1 * 1, and on of(6) it leaves 6.
     */
    public ExpressionCalculator multiply(String operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "69107a2c7bc9b2410cdcb64aeae3f96a", 4611686018427387904L, new Class[]{String.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "69107a2c7bc9b2410cdcb64aeae3f96a", new Class[]{String.class}, ExpressionCalculator.class);
        }
        // 1 is the neutral seed for multiplication; with a 0 seed, every product started from an
        // empty calculator would be 0.
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(parseOperand(operand, BigDecimal.ONE));

        return this;
    }

    /**
     * multiply((short) 3) on of(2).add(1) queues [2, 1, 3] with * above +, which evaluates to 2 +
     * 1 * 3 = 5.
     */
    public ExpressionCalculator multiply(short operand) {
        if (PatchProxy.isSupport(new Object[]{new Short(operand)}, this, patchRedirect, false, "725b3880bd239ca17c35e75955b5ec94", 4611686018427387904L, new Class[]{Short.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Short(operand)}, this, patchRedirect, false, "725b3880bd239ca17c35e75955b5ec94", new Class[]{Short.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(new BigDecimal(Short.toString(operand)));

        return this;
    }

    /**
     * multiply(0) is queued like any other value and makes its term 0; unlike divide, there is no
     * skip for zero.
     */
    public ExpressionCalculator multiply(int operand) {
        if (PatchProxy.isSupport(new Object[]{new Integer(operand)}, this, patchRedirect, false, "0e871bd3da1f040af0a13a993ec41403", 4611686018427387904L, new Class[]{Integer.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Integer(operand)}, this, patchRedirect, false, "0e871bd3da1f040af0a13a993ec41403", new Class[]{Integer.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(new BigDecimal(Integer.toString(operand)));

        return this;
    }

    /**
     * Long.toString keeps every digit of the factor.
     */
    public ExpressionCalculator multiply(long operand) {
        if (PatchProxy.isSupport(new Object[]{new Long(operand)}, this, patchRedirect, false, "6200612da7fd91c4f1d52d2b8841823b", 4611686018427387904L, new Class[]{Long.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Long(operand)}, this, patchRedirect, false, "6200612da7fd91c4f1d52d2b8841823b", new Class[]{Long.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(new BigDecimal(Long.toString(operand)));

        return this;
    }

    /**
     * Float.toString gives multiply(1.5f) the exact factor 1.5.
     */
    public ExpressionCalculator multiply(float operand) {
        if (PatchProxy.isSupport(new Object[]{new Float(operand)}, this, patchRedirect, false, "4f307981e442fcf511d6f22fe7eb5cb0", 4611686018427387904L, new Class[]{Float.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Float(operand)}, this, patchRedirect, false, "4f307981e442fcf511d6f22fe7eb5cb0", new Class[]{Float.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(new BigDecimal(Float.toString(operand)));

        return this;
    }

    /**
     * Double.toString gives multiply(0.1) the factor 0.1.
     */
    public ExpressionCalculator multiply(double operand) {
        if (PatchProxy.isSupport(new Object[]{new Double(operand)}, this, patchRedirect, false, "965e0e821aefdd126fc43bf7afad249c", 4611686018427387904L, new Class[]{Double.TYPE}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{new Double(operand)}, this, patchRedirect, false, "965e0e821aefdd126fc43bf7afad249c", new Class[]{Double.TYPE}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(new BigDecimal(Double.toString(operand)));

        return this;
    }

    /**
     * A null Number multiplies by 1 and so leaves the result unchanged, where add and subtract use
     * 0 for the same purpose.
     */
    public ExpressionCalculator multiply(Number operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "32f340c4fe058c2a8dcdb2375d3d8b50", 4611686018427387904L, new Class[]{Number.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "32f340c4fe058c2a8dcdb2375d3d8b50", new Class[]{Number.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add(numberToDecimal(operand, BigDecimal.ONE));

        return this;
    }

    /**
     * A null BigDecimal multiplies by 1, while a zero operand is queued normally, since only
     * division drops zeros.
     */
    public ExpressionCalculator multiply(BigDecimal operand) {
        if (PatchProxy.isSupport(new Object[]{operand}, this, patchRedirect, false, "ad3701878723ca6982b173b428ba83bd", 4611686018427387904L, new Class[]{BigDecimal.class}, ExpressionCalculator.class)) {
            return (ExpressionCalculator) PatchProxy.accessDispatch(new Object[]{operand}, this, patchRedirect, false, "ad3701878723ca6982b173b428ba83bd", new Class[]{BigDecimal.class}, ExpressionCalculator.class);
        }
        if (tokens.isEmpty()) {
            tokens.add(BigDecimal.ONE);
        }
        pushOperator("*");
        tokens.add((operand == null) ? BigDecimal.ONE : operand);

        return this;
    }

}
