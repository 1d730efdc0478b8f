/*
 * Collects receipt plugins into three ordered lists: one for plugins that run on print data, and
 * two for plugins that run on calculated data, with the final-calculate group kept apart from the
 * ordinary calculate group. The add methods ignore null and return the chain itself, so
 * registrations can be chained. Plugins stay in the order they were added.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReceiptPluginChain<P extends PrintElement, C extends CalculateElement> {

    /**
     * These lists are never null and only grow; nothing here removes a plugin.
     */
    private final List<ReceiptPlugin<PrintReceiptData<P>>> printPlugins = new ArrayList<>();
    private final List<ReceiptPlugin<CalculateReceiptData<C>>> calculatePlugins = new ArrayList<>();
    private final List<ReceiptPlugin<CalculateReceiptData<C>>> finalCalculatePlugins = new ArrayList<>();

    public ReceiptPluginChain<P, C> addPrintPlugin(ReceiptPlugin<PrintReceiptData<P>> receiptPlugin) {
        if (receiptPlugin != null) {
            printPlugins.add(receiptPlugin);
        }
        return this;
    }

    public ReceiptPluginChain<P, C> addCalculatePlugin(ReceiptPlugin<CalculateReceiptData<C>> pluginChain) {
        if (pluginChain != null) {
            calculatePlugins.add(pluginChain);
        }
        return this;
    }

    public ReceiptPluginChain<P, C> addFinalCalculatePlugin(ReceiptPlugin<CalculateReceiptData<C>> pluginChain) {
        if (pluginChain != null) {
            finalCalculatePlugins.add(pluginChain);
        }
        return this;
    }

    public List<ReceiptPlugin<PrintReceiptData<P>>> getPrintPlugins() {
        // Returns the same list instance that addPrintPlugin appends to, so a caller's changes
        // affect the chain; when CollectionUtil reports it empty, an immutable
        // Collections.emptyList() is returned instead.
        return CollectionUtil.isAnyEmpty(printPlugins) ? Collections.emptyList() : printPlugins;
    }

    public List<ReceiptPlugin<CalculateReceiptData<C>>> getCalculatePlugins() {
        return CollectionUtil.isAnyEmpty(calculatePlugins) ? Collections.emptyList() : calculatePlugins;
    }

    public List<ReceiptPlugin<CalculateReceiptData<C>>> getFinalCalculatePlugins() {
        return CollectionUtil.isAnyEmpty(finalCalculatePlugins) ? Collections.emptyList() : finalCalculatePlugins;
    }
}
