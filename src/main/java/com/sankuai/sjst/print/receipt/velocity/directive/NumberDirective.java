/*
 * Velocity line directive #number that formats its first argument through Formater.outputNumber,
 * taking optional pattern, decimal count and rounding mode arguments. MoneyDirective extends it
 * and shares format, differing only in the money flag.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.io.IOException;
import java.io.Writer;
import java.math.RoundingMode;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class NumberDirective extends Directive {

    @Override
    public String getName() {
        return "number";
    }

    @Override
    public int getType() {
        return LINE;
    }

    @Override
    public boolean render(InternalContextAdapter contextAdapter, Writer writer, Node node)
            throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        return format(false, contextAdapter, writer, node);
    }

    /**
     * Writes nothing when there are no arguments, when the number argument evaluates false, or
     * when its value is null.
     */
    protected boolean format(boolean money, InternalContextAdapter contextAdapter, Writer writer, Node node)
            throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        int numChildren = node.jjtGetNumChildren();
        if (numChildren == 0) {
            return true;
        }
        Object number = node.jjtGetChild(0).value(contextAdapter);
        if (!node.jjtGetChild(0).evaluate(contextAdapter)) {
            return true;
        }
        if (number == null) {
            return true;
        }

        Object pattern = numChildren > 1 ? node.jjtGetChild(1).value(contextAdapter) : null;
        Object size = numChildren > 2 ? node.jjtGetChild(2).value(contextAdapter) : null;
        Object mode = numChildren > 3 ? node.jjtGetChild(3).value(contextAdapter) : null;

        String patternString = null;
        if (pattern != null) {
            patternString = pattern.toString();
            // Turns the escaped sequence \#\# in the pattern back into ##, because in Velocity
            // templates ## starts a line comment.
            patternString = patternString.replace("\\#\\#", "##");
        }
        int sizeInt;
        if (size == null) {
            // money defaults to 2 decimals, plain numbers to 3
            sizeInt = money ? 2 : 3;
        } else {
            // Size must be an integer string; "2.5" or "abc" throw NumberFormatException.
            sizeInt = Integer.parseInt(size.toString());
        }

        RoundingMode rMode;
        try {
            // Mode is a legacy BigDecimal rounding constant, e.g. 4 maps to HALF_UP and 6 to
            // HALF_EVEN; an out-of-range or non-numeric mode falls back to Formater.ROUNDING_MODE
            // instead of failing.
            rMode = mode == null ? Formater.ROUNDING_MODE : RoundingMode.valueOf(Integer.parseInt(mode.toString()));
        } catch (Exception e) {
            rMode = Formater.ROUNDING_MODE;
        }

        writer.write(Formater.outputNumber(money, number, patternString, sizeInt, rMode));
        return true;
    }
}
