/*
 * Supplies the Android implementations that the core Environment asks for, and holds the
 * process-wide state they share: the application Context, the printer and log configuration, the
 * report channel and an optional typeface cache. A caller runs one of the init overloads on the
 * single instance before the core calls onInit, which rejects a missing context or printer
 * configuration. The factory overrides then return either shared singletons or fresh objects per
 * call. onDestroy clears the paint cache.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import com.sankuai.erp.core.CashBox;
import com.sankuai.erp.core.DriverFactory.DriverCreator;
import com.sankuai.erp.core.DriverManager.DriverManagerCallback;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.NsdPrinterManager.NsdSearchManager;
import com.sankuai.erp.core.SearchCenter;
import com.sankuai.erp.core.PrinterService.IPrinterService;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.font.TypefaceCache;
import com.sankuai.erp.core.net.Icmp;
import com.sankuai.erp.core.net.NetworkUtils.NetworkInfoProvider;
import com.sankuai.erp.core.parser.ImageTools.ImageProvider;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry.MeasurerFactory;
import com.sankuai.erp.core.parser.generator.RotatableGenerator;
import com.sankuai.erp.core.utils.DbTool;
import com.sankuai.erp.core.utils.ImageToolHolder.ImageTool;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.erp.peripheral.monitor.MonitorChannel;
import com.sankuai.erp.print.image.AndroidBitmapFactory;
import com.sankuai.erp.print.image.ImageReceiptGenerator;
import com.sankuai.erp.print.image.PaintCache;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;
import com.sankuai.print.log.impl.LogConfig;

/**
 * Android环境接口
 */
public class AndroidEnvironment extends Environment {
    /**
     * Package-private and static, so the image tool, network tool and NSD manager read it through
     * getAppContext; it stays null until an init overload runs.
     */
    static Context appContext;

    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidEnvironment");
    /**
     * Within this class only the five-argument init and setTypefaceCache assign it, so it stays
     * null otherwise and readers of getTypefaceCache must handle null.
     */
    private static TypefaceCache<Typeface> typefaceCache;
    /**
     * Starts as a default-built LogConfig so getLogConfig has a value before any init; every init
     * overload replaces it.
     */
    private static LogConfig logConfig = new LogConfig.LogConfigBuilder().build();

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * One instance is created when the class loads; the protected constructor still leaves
     * subclassing possible.
     */
    public static volatile AndroidEnvironment instance = new AndroidEnvironment();

    protected AndroidEnvironment() {
    }

    /**
     * Convenience entry that builds default printer and log configurations and chains to the
     * fuller overloads.
     */
    public void init(final Context context) {
        init(context, new PrinterConfig.Builder().build(), new LogConfig.LogConfigBuilder().build());
    }

    public void init(@NonNull final Context context, @NonNull final PrinterConfig config, @NonNull final LogConfig logConfig) {
        init(context, config, logConfig, null);
    }

    public void init(@NonNull final Context context, @NonNull final PrinterConfig config, @NonNull final LogConfig logConfig, @NonNull final MonitorChannel reportChannel) {
        // Keeps the application context rather than the passed one, so an Activity passed here is
        // not retained by this static field.
        appContext = context.getApplicationContext();
        CONFIG = config;
        // logConfig is static, so assigning it through this replaces the value every caller of
        // getLogConfig sees.
        this.logConfig = logConfig;
        REPORTER_CHANNEL = reportChannel;
        SDK_VERSION = "1.18.3";

        logger.info("init() -> PrinterConfig:{}", config.toString());
    }

    /**
     * Same steps as the four-argument overload plus installing the typeface cache; the
     * four-argument overload leaves any earlier cache untouched.
     */
    public void init(@NonNull final Context context, @NonNull final PrinterConfig config, @NonNull final LogConfig logConfig, @NonNull final MonitorChannel reportChannel, @NonNull final TypefaceCache<Typeface> typefaceCache) {
        appContext = context.getApplicationContext();
        CONFIG = config;
        this.logConfig = logConfig;
        REPORTER_CHANNEL = reportChannel;
        SDK_VERSION = "1.18.3";
        AndroidEnvironment.typefaceCache = typefaceCache;

        logger.info("init() -> PrinterConfig:{}", config.toString());
    }

    public static LogConfig getLogConfig() {
        return logConfig;
    }

    @Override
    protected void onInit() {
        // Within this class only the init overloads set appContext, so reaching here without init
        // fails fast with IllegalArgumentException.
        if (appContext == null) {
            throw new IllegalArgumentException("Context is null ! You must onInit a Context");
        }
        if (CONFIG == null) {
            throw new IllegalArgumentException("PrinterConfig is null ! You must onInit a PrinterConfig");
        }
    }

    @Override
    protected void onDestroy() {
        PaintCache.clearCache();
    }

    /**
     * These accessors return shared singletons, so every caller gets the same printer service,
     * driver manager, driver factory, search center and cash box.
     */
    @Override
    protected IPrinterService getPrinterService() {
        return AndroidPrinterService.INSTANCE;
    }

    @Override
    protected DriverManagerCallback getDriverManager() {
        return AndroidDriverManager.INSTANCE;
    }

    @Override
    protected DriverCreator getDriverFactory() {
        return AndroidDriverFactory.getInstance();
    }

    @Override
    protected SearchCenter.SearchService getSearchCenter() {
        return AndroidSearchCenter.instance;
    }

    @Override
    protected CashBox.PrinterService getCashBox() {
        return AndroidCashBox.INSTANCE;
    }

    @Override
    protected ImageTool getImageTool() {
        return AndroidImageTool.instance;
    }

    @Override
    protected PrinterConfigRegistry.PrinterConfigProvider getPrinterInfoTool() {
        // A new provider is made on each call, and its getConfig answers null for every puid.
        return new PrinterConfigRegistry.PrinterConfigProvider() {
            @Override
            public PrinterConfigRegistry.PrinterConfig2 getConfig(String puid) {
                return null;
            }
        };
    }

    @Override
    protected DbTool.DbToolProvider getDBTool() {
        return EmptyJobCallback.INSTANCE;
    }

    @Override
    protected RotatableGenerator getBitmapDataConverter(ReceiptTransform receiptTransform) {
        // A new generator is built for each receipt transform; the measurer factory, bitmap
        // factory and ICMP helper below are likewise created fresh on each call.
        return new ImageReceiptGenerator(receiptTransform);
    }

    @Override
    protected MeasurerFactory getMeasureFactory() {
        return new AndroidMeasureFactory();
    }

    @Override
    protected ImageProvider getBitmapFactory() {
        return new AndroidBitmapFactory();
    }

    @Override
    protected NsdSearchManager getNsdManager() {
        return AndroidNsdManager.getInstance();
    }

    @Override
    protected NetworkInfoProvider getNetworkTool() {
        return AndroidNetworkTool.instance;
    }

    @Override
    protected Icmp getICMP() {
        return new AndroidIcmp();
    }

    /**
     * Replaces whatever cache the five-argument init installed; passing null clears it.
     */
    public static void setTypefaceCache(TypefaceCache<Typeface> typefaceCache) {
        AndroidEnvironment.typefaceCache = typefaceCache;
    }

    public static TypefaceCache<Typeface> getTypefaceCache() {
        return typefaceCache;
    }
}
