/*
 * Velocity line directive #list that renders a List argument as one joined string, each entry
 * wrapped in a prefix and suffix and separated by a division string. An optional fifth argument
 * filters and maps entries, reading the current element from the context key item. The joined text
 * goes through Formater.escape before it is written.
 */
package com.sankuai.sjst.print.receipt.velocity.directive;

import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class ListDirective extends Directive {

    /**
     * Context key through which the fifth argument sees the current element; the caller's previous
     * value under this key is saved before the loop and restored after it.
     */
    public static final String ITEM = "item";

    @Override
    public String getName() {
        return "list";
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

        Object listObj = node.jjtGetChild(0).value(contextAdapter);
        // Anything that is not a java.util.List, including null, renders nothing.
        if (!(listObj instanceof List)) {
            return true;
        }

        // Arguments two to five are optional and, when given, must yield Strings or the cast
        // throws; missing ones default to empty strings, and a null keyword means no mapping.
        String division = childNum > 1 ? (String) node.jjtGetChild(1).value(contextAdapter) : "";
        String prefix = childNum > 2 ? (String) node.jjtGetChild(2).value(contextAdapter) : "";
        String suffix = childNum > 3 ? (String) node.jjtGetChild(3).value(contextAdapter) : "";
        String keyword = childNum > 4 ? (String) node.jjtGetChild(4).value(contextAdapter) : null;

        StringBuilder builder = new StringBuilder();

        Collection collection = (Collection) listObj;
        // Plain mode writes each element as prefix+element+suffix, with separators only between
        // entries; e.g. [1, 2] with ", ", "[", "]" gives "[1], [2]".
        if (keyword == null) {
            int index = 0;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                if (index != 0) {
                    builder.append(division);
                }
                builder.append(prefix).append(iterator.next()).append(suffix);
                index++;
            }
        } else {
            // Mapping mode writes an element only when the fifth argument evaluates true, and what
            // it writes is that argument's value after item is set to the element.
            Object oldItem = contextAdapter.get(ITEM);
            int index = 0;
            Object o;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                o = iterator.next();
                if (node.jjtGetChild(4).evaluate(contextAdapter)) {
                    contextAdapter.put(ITEM, o);
                    if (index != 0) {
                        builder.append(division);
                    }
                    builder.append(prefix).append(node.jjtGetChild(4).value(contextAdapter)).append(suffix);
                }
                index++;
            }
            // Puts the caller's item back so that the surrounding template sees its own value
            // again.
            contextAdapter.put(ITEM, oldItem);
        }

        writer.write(Formater.escape(builder.toString()));
        return true;
    }
}
