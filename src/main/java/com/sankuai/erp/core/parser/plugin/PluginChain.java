/*
 * Holds three ordered plugin lists: one for the print-data stage, plus calculate and
 * post-calculate lists for the calculate-data stage. The lists are filled through chainable add
 * methods and read back through getters. Plugins keep their insertion order; null plugins are
 * ignored and duplicates are kept. Each getter returns the live internal list when it has entries
 * and an immutable empty list otherwise.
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

/**
 * 打印插件链
 *
 *
 */
public class PluginChain<P extends PrintElement, C extends CalculateElement> {

    /**
     * 打印前插件
     */
    private final List<ReceiptPlugin<PrintReceiptData<P>>> printPlugins = new ArrayList<>();

    /**
     * 计算插件
     */
    private final List<ReceiptPlugin<CalculateReceiptData<C>>> calculatePlugins = new ArrayList<>();

    /**
     * 打印插件
     */
    private final List<ReceiptPlugin<CalculateReceiptData<C>>> postCalculatePlugins = new ArrayList<>();


    /**
     * Returns this so that adds can be chained, as in
     * chain.addPrintPlugin(a).addCalculatePlugin(b).
     */
    public PluginChain<P, C> addPrintPlugin(ReceiptPlugin<PrintReceiptData<P>> plugin) {
        if (plugin == null) {
            return this;
        }
        printPlugins.add(plugin);
        return this;
    }

    public PluginChain<P, C> addCalculatePlugin(ReceiptPlugin<CalculateReceiptData<C>> plugin) {
        if (plugin == null) {
            return this;
        }
        calculatePlugins.add(plugin);
        return this;
    }

    public PluginChain<P, C> addPostCalculatePlugin(ReceiptPlugin<CalculateReceiptData<C>> plugin) {
        if (plugin == null) {
            return this;
        }
        postCalculatePlugins.add(plugin);
        return this;
    }

    /**
     * A non-empty result is the internal list itself, so a caller adding to it changes the chain.
     * The empty result is Collections.emptyList(), which rejects writes.
     */
    public List<ReceiptPlugin<PrintReceiptData<P>>> getPrintPlugins() {
        if (CollectionUtil.isEmpty(printPlugins)) {
            return Collections.emptyList();
        }
        return printPlugins;
    }


    public List<ReceiptPlugin<CalculateReceiptData<C>>> getCalculatePlugins() {
        if (CollectionUtil.isEmpty(calculatePlugins)) {
            return Collections.emptyList();
        }
        return calculatePlugins;
    }

    /**
     * Same contract as the other getters, for plugins kept apart from the calculate list.
     */
    public List<ReceiptPlugin<CalculateReceiptData<C>>> getPostCalculatePlugins() {
        if (CollectionUtil.isEmpty(postCalculatePlugins)) {
            return Collections.emptyList();
        }
        return postCalculatePlugins;
    }
}
