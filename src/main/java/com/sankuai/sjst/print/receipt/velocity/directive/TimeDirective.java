/*
 * Velocity line directive #time that writes its first argument as formatted by
 * Formater.outputTime, with an optional second argument as the pattern.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class TimeDirective extends Directive {

    @Override
    public String getName() {
        return "time";
    }

    @Override
    public int getType() {
        return LINE;
    }

    @Override
    public boolean render(InternalContextAdapter contextAdapter, Writer writer, Node node)
            throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        // Writes nothing when called with no arguments, when the time argument evaluates false, or
        // when its value is null.
        int numChildren = node.jjtGetNumChildren();
        if (numChildren == 0) {
            return true;
        }
        Object time = node.jjtGetChild(0).value(contextAdapter);
        if (!node.jjtGetChild(0).evaluate(contextAdapter)) {
            return true;
        }
        if (time == null) {
            return true;
        }

        Object pattern = numChildren > 1 ? node.jjtGetChild(1).value(contextAdapter) : null;

        // A pattern object is passed on as its toString; without one, null is passed on to
        // Formater.outputTime. Its result is written without going through Formater.escape.
        String patternString = pattern != null ? pattern.toString() : null;

        writer.write(Formater.outputTime(time, patternString));
        return true;
    }
}
