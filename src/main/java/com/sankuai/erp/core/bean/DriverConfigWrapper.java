/*
 * Keeps one long-lived DriverConfig together with font-width parameters and a current DPI that may
 * differ from the DPI given at construction. set copies an incoming config into the held instance
 * instead of replacing it, so a reference obtained from get() stays current. clear restores the
 * builder defaults and the constructor DPI.
 */
package com.sankuai.erp.core.bean;

public class DriverConfigWrapper {
    private final DriverConfig mDriverConfig;
    private final FontWidthParameter mFontWidthParameter;
    private DPI mDpi;

    private final DPI defaultDpi;

    public DriverConfigWrapper(FontWidthParameter mFontWidthParameter, DPI dpi) {
        this.mDriverConfig = DriverConfig.newBuilder().build();
        this.mFontWidthParameter = mFontWidthParameter;
        this.mDpi = dpi;
        this.defaultDpi = dpi;
    }

    public FontWidthParameter getFontWidthParameter() {
        return mFontWidthParameter;
    }

    public DriverConfigItemStatus getPrintCodeStatus() {
        return mDriverConfig == null ? DriverConfigItemStatus.UN_KNOW : mDriverConfig.getPrintCodeStatus();
    }

    public String getStartPrintCodeFormat() {
        return mDriverConfig == null ? null : mDriverConfig.getStartPrintCodeFormat();
    }

    public String getEndPrintCodeFormat() {
        return mDriverConfig == null ? null : mDriverConfig.getEndPrintCodeFormat();
    }

    public boolean isOpenWinDriverDrawMode() {
        return mDriverConfig != null && mDriverConfig.isOpenWinDriverDrawMode();
    }

    public boolean isEnableScreenPlugin() {
        return mDriverConfig != null && mDriverConfig.isEnableScreenPlugin();
    }

    /**
     * Uses || so that prevent-throw reads as enabled by default, matching the Builder default of
     * true.
     */
    public boolean isEnablePreventThrow() {
        return mDriverConfig == null || mDriverConfig.isEnablePreventThrow();
    }

    public DPI getDpi() {
        return mDpi;
    }

    public void setDpi(DPI dpi) {
        mDpi = dpi;
    }

    public DriverConfig get() {
        return mDriverConfig;
    }

    public void set(DriverConfig driverConfig) {
        if (driverConfig == null) {
            clear();
        } else {
            this.mDriverConfig.copy(driverConfig);
            // A positive config dpi, for example 203, replaces mDpi through DPI.fromDpi; 0 or
            // below keeps whatever DPI is current, which need not be defaultDpi.
            this.mDpi = driverConfig.getDpi() > 0 ? DPI.fromDpi(driverConfig.getDpi()) : this.mDpi;
        }
    }

    /**
     * Resets the held config in place to a freshly built default and restores the DPI passed to
     * the constructor.
     */
    public void clear() {
        this.mDriverConfig.copy(DriverConfig.newBuilder().build());
        this.mDpi = defaultDpi;
    }

    @Override
    public String toString() {
        return "DriverConfigWrapper{" +
                "mDriverConfig=" + mDriverConfig +
                '}';
    }
}
