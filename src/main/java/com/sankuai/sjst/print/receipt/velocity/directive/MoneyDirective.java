/*
 * Velocity line directive #money that formats a number like #number but in money mode:
 * NumberDirective.format then defaults to 2 decimal places instead of 3 and passes money=true to
 * Formater.outputNumber.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

public class MoneyDirective extends NumberDirective {

    @Override
    public String getName() {
        return "money";
    }

    @Override
    public int getType() {
        return LINE;
    }

    @Override
    public boolean render(InternalContextAdapter contextAdapter, Writer writer, Node node)
            throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
        return format(true, contextAdapter, writer, node);
    }
}
