/*
 * Velocity line directive #and that prints its arguments joined together only when every one of
 * them is present and truthy; otherwise it prints nothing.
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

public class AndDirective extends Directive {

    @Override
    public String getName() {
        return "and";
    }

    @Override
    public int getType() {
        return LINE;
    }

    @Override
    public boolean render(InternalContextAdapter contextAdapter, Writer writer, Node node)
            throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        // Each argument's value is read and the argument is also evaluated, and the first one that
        // is false or null ends rendering with no output, e.g. #and("Table " $no) prints nothing
        // when $no is null. If all pass, the concatenation goes through Formater.escape before it
        // is written; with no arguments, an escaped empty string is written.
        int childNum = node.jjtGetNumChildren();

        StringBuilder builder = new StringBuilder();
        Object result;
        for (int index = 0; index < childNum; index++) {
            Node child = node.jjtGetChild(index);
            result = child.value(contextAdapter);
            if (child.evaluate(contextAdapter) && result != null) {
                builder.append(result);
                continue;
            }
            return true;
        }
        writer.write(Formater.escape(builder.toString()));
        return true;
    }
}
