/*
 * Velocity line directive #or that prints the first of its arguments that is both present and
 * truthy, escaped with Formater.escape.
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

public class OrDirective extends Directive {

    @Override
    public String getName() {
        return "or";
    }

    @Override
    public int getType() {
        return LINE;
    }

    @Override
    public boolean render(InternalContextAdapter contextAdapter, Writer writer, Node node)
            throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        int childNum = node.jjtGetNumChildren();
        if (childNum == 0) {
            return true;
        }

        Node child;
        Object result;
        // Arguments are tried left to right, and the loop stops at the first value that is
        // non-null and evaluates true, e.g. #or($nick $name "Guest") prints $name when $nick is
        // null. If no argument qualifies, nothing is written.
        for (int index = 0; index < childNum; index++) {
            child = node.jjtGetChild(index);
            result = child.value(contextAdapter);
            if (child.evaluate(contextAdapter) && result != null) {
                writer.write(Formater.escape(result.toString()));
                return true;
            }
        }
        return true;
    }
}
