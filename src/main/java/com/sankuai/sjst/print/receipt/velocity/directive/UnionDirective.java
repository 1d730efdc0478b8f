/*
 * Velocity line directive #union that concatenates every argument that is present and truthy,
 * skipping the rest, then escapes the result with Formater.escape.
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

public class UnionDirective extends Directive {

    @Override
    public String getName() {
        return "union";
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

        StringBuilder builder = new StringBuilder();
        Node child;
        Object result;
        // Unlike #and, a false or null argument is only skipped and does not stop output:
        // #union("A" $missing "B") writes "AB" when $missing is null. If every argument is
        // skipped, an escaped empty string is written.
        for (int index = 0; index < childNum; index++) {
            child = node.jjtGetChild(index);
            result = child.value(contextAdapter);
            if (child.evaluate(contextAdapter) && result != null) {
                builder.append(result);
            }
        }
        writer.write(Formater.escape(builder.toString()));
        return true;
    }
}
