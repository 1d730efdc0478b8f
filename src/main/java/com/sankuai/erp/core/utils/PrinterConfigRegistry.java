/*
 * Holds one static PrinterConfigProvider that answers per-type printer settings; setProvider must
 * run before getPrinterConfig, which throws IllegalStateException while no provider is set.
 */
package com.sankuai.erp.core.utils;

public class PrinterConfigRegistry {

    private static PrinterConfigProvider provider;

    /**
     * A later call replaces the provider, and passing null puts the registry back in the throwing
     * state.
     */
    public static void setProvider(PrinterConfigProvider p) {
        provider = p;
    }

    public static void reset() {
    }

    public static PrinterConfig2 getPrinterConfig(String type) {
        if (provider == null) {
            throw new IllegalStateException("No PrinterInfoTool ！ You must onInit an PrinterInfoTool");
        }
        return provider.getConfig(type);
    }

    public interface PrinterConfigProvider {
        PrinterConfig2 getConfig(String type);
    }

    public static class PrinterConfig2 {
        public int paperWidth;
        public int density;
        public int charsPerLine;
        public int beepCount;
        public int cutterType;
        public int codePage;
    }
}
