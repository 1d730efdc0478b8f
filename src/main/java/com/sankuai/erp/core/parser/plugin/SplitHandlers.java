/*
 * 位图分页的切分处理器：按指令集的最大页高切分；支持红/黑双色的打印机另按颜色变化处切分。
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.parser.instruction.EscInstructionSet;

import java.util.ArrayList;
import java.util.List;

public final class SplitHandlers {

    private SplitHandlers() {
    }

    public static List<ReceiptSplitHandler> createHandlers(EscInstructionSet instructionSet) {
        List<ReceiptSplitHandler> handlers = new ArrayList<>();
        // Builds a new list on each call; the max-height handler is always present and always
        // first.
        handlers.add(new MaxHeightSplitHandler(instructionSet.getMaxPageHeight()));
        // The color handler is added second, and only when the instruction set reports color
        // switching.
        if (instructionSet.supportsColorSwitch()) {
            handlers.add(new ColorSplitHandler());
        }
        return handlers;
    }
}
