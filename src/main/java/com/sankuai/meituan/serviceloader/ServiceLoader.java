/*
 * Resolves implementation classes for an interface by name and creates them reflectively on
 * demand. loadServices fills a static registry that maps each interface's fully qualified name to
 * key-to-class-name pairs. It first uses a map built in code and reads a text asset only if that
 * map comes out empty; once it succeeds, later calls return early. getServices, getServiceMap and
 * getServicesAsync trigger the load lazily, so any of them may be the first call, and initAsync
 * starts it on a background thread instead. Instances are created fresh on each lookup, except for
 * classes flagged in singletonMap, whose first instance is cached and reused. Failures never throw
 * to callers: they reach the registered ErrorListener and yield empty or shorter lists.
 */
package com.sankuai.meituan.serviceloader;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader {

    /**
     * Asset read by the fallback path of loadServices; each line is expected as
     * "interface:[key,implClass][key,implClass,singleton]...".
     */
    private static final String SERVICES_PATH = "serviceloader/services";
    /**
     * Extra field in an asset entry that marks its implementation class as singleton; it is
     * compared after trim, so " singleton" also counts.
     */
    private static final String SINGLETON_TAG = "singleton";
    /**
     * Used twice: a whole asset line must split into exactly this many parts around ':', and each
     * bracketed entry needs at least this many comma parts (key and class); any further parts are
     * tags.
     */
    private static final int MIN_FIELD_COUNT = 2;
    /**
     * Initial capacity only; the singleton map grows as entries are added.
     */
    private static final int SINGLE_COUNT = 1;
    /**
     * Interface name to (key to implementation class name). Replaced wholesale by initServiceMap,
     * filled line by line by the asset path, read by getServices and copied out by getServiceMap.
     */
    private static Map<String, Map<String, String>> serviceMap;
    /**
     * Implementation class name to either Void.class, meaning singleton with no cached instance
     * yet, or the cached instance itself. A class absent from this map is created anew on every
     * lookup.
     */
    private static Map<String, Object> singletonMap;
    private static Context appContext;
    /**
     * Set only after a load produced a registry; read without the class lock by getServices and
     * isInitialized as a fast check, which is why it is volatile.
     */
    private static volatile boolean initialized;
    private static volatile boolean assetsLoaded;
    private static ErrorListener errorListener;
    /**
     * Counts load attempts that got past the initialized check; it only changes inside the
     * synchronized loadServices and is quoted in error messages to tell retries apart.
     */
    private static int initCount;

    private static Object lock = new Object();

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Keeps the application context rather than the given one, so that a shorter-lived context
     * passed in is not held by this static field; a null context, or one whose application context
     * is null, leaves the previous value.
     */
    public static void setContext(Context applicationContext) {
        if (applicationContext != null && applicationContext.getApplicationContext() != null) {
            appContext = applicationContext.getApplicationContext();
        }
    }

    /**
     * Triggers a load only when a context is known; without one the copy reflects whatever the
     * registry holds, possibly nothing. Both map levels are copied, so callers may change the
     * result without touching the registry.
     */
    public static Map<String, Map<String, String>> getServiceMap() {
        if (!isInitialized() && appContext != null) {
            loadServices(appContext, errorListener);
        }
        Map<String, Map<String, String>> result = new HashMap<>();
        if(serviceMap != null && !serviceMap.isEmpty()) {
            for (Map.Entry<String, Map<String, String>> entry : serviceMap.entrySet()) {
                Map<String, String> val = new HashMap<>();
                if (entry.getValue() != null) {
                    val.putAll(entry.getValue());
                }
                result.put(entry.getKey(), val);
            }
        }

        return result;
    }

    /**
     * The context is stored before the thread starts, so getServices calls made during the
     * background load reach loadServices with a context. Because loadServices is synchronized on
     * the class, those calls wait for the background load instead of loading twice.
     */
    public static void initAsync(final Context context, final ErrorListener error) {
        appContext = context.getApplicationContext();
        new Thread (
                new Runnable() {
                    @Override
                    public void run() {
                        loadServices(context, error);
                    }
                }
        ).start();
    }

    /**
     * Synchronized on ServiceLoader.class, so concurrent first callers load only once and later
     * callers see initialized and return. The listener is replaced on every call, even after init,
     * so the latest caller's listener receives later errors from getServices and createInstance.
     */
    public static synchronized void loadServices(Context context, ErrorListener listener) {
        errorListener = listener;
        if(initialized) {
            return;
        }
        appContext = context.getApplicationContext();
        long start = System.currentTimeMillis();
        initCount++;
        // Clears the old registry before rebuilding; initServiceMap replaces it anyway, but if
        // that throws before assigning, the asset path below starts from an empty map.
        if (serviceMap != null && !serviceMap.isEmpty()) {
            serviceMap.clear();
        }
        try {
            initServiceMap();
            initSingletonMap();
        } catch (Throwable throwable) {
            // The catch only reports; whatever serviceMap holds afterwards decides whether the
            // asset fallback runs.
            if (errorListener != null) errorListener.onError(new RuntimeException("ServiceLoader init error from inserted map, init time : " + initCount, throwable));
            throwable.printStackTrace();
        }
        // The built-in registry wins: when it holds any entry the asset file is never opened, so
        // the asset path runs only when the built-in step threw before filling anything.
        if(serviceMap != null && !serviceMap.isEmpty()) {
            initialized = true;
            Log.i("ServiceLoader","init succeeded from inserted map, cost time: " + (System.currentTimeMillis() - start) + " ms");
            return;
        } else {
            // The asset path may start with no maps at all if the built-in step threw before
            // assigning them; both are created so that parsing can add entries.
            if (serviceMap == null) {
                serviceMap = new HashMap<>();
            }
            if (singletonMap == null) {
                singletonMap = new HashMap<>();
            }

            BufferedReader reader = null;
            try {
                // Any failure opening or reading the asset, including a missing file, lands in the
                // catch below, which reports through the listener and leaves initialized false, so
                // the next lookup tries the whole load again.
                InputStreamReader is = new InputStreamReader(appContext.getAssets().open(
                        SERVICES_PATH));
                reader = new BufferedReader(is);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Example line "a.IFoo:[k1,a.FooImpl,singleton][k2,a.Bar]" splits into
                    // "a.IFoo" and the bracket part; a line containing a second ':' yields three
                    // parts and is skipped.
                    String[] service = line.split(":");
                    if (service.length != MIN_FIELD_COUNT || TextUtils.isEmpty(service[0]) || TextUtils.isEmpty(service[1])) {
                        continue;
                    }
                    Map<String, String> map = null;
                    // Splits on "[", "][" and "]", so the example bracket part gives "",
                    // "k1,a.FooImpl,singleton" and "k2,a.Bar"; the leading empty piece is skipped
                    // below, and String.split drops a trailing one.
                    String[] implements_ = service[1].split("\\[|\\]\\[|\\]");
                    map = new HashMap<>(implements_.length);
                    for (String e : implements_) {
                        if (TextUtils.isEmpty(e)) {
                            continue;
                        }
                        // "k1,a.FooImpl,singleton" gives key k1, class a.FooImpl and one tag;
                        // entries without a class part are dropped.
                        String[] item = e.split(",");
                        if (item.length < MIN_FIELD_COUNT || TextUtils.isEmpty(item[0]) || TextUtils.isEmpty(item[1])) {
                            continue;
                        }
                        String key = item[0];
                        String value = item[1];
                        // A repeated key within one line keeps the last class given.
                        map.put(key, value);
                        for (int i = 2; i < item.length; i++) {
                            String tag = item[i];
                            if (!TextUtils.isEmpty(tag) && SINGLETON_TAG.equals(tag.trim())) {
                                // Void.class marks the class as singleton with no instance yet;
                                // getServices replaces the marker with the first instance it
                                // creates.
                                singletonMap.put(value, Void.class);
                            }
                        }
                    }
                    // Interfaces with no valid entry are left out, so getServices treats them as
                    // unknown; a later line for the same interface replaces the earlier map rather
                    // than merging into it.
                    if (!map.isEmpty()) {
                        serviceMap.put(service[0], map);
                    }
                }
                // Set even when every line was skipped and the registry stays empty; getServices
                // then reports an empty serviceMap on each call.
                initialized = true;
                Log.i("ServiceLoader","init succeeded from assets, cost time: " + (System.currentTimeMillis() - start) + " ms");
            } catch (Throwable throwable) {
                if (errorListener != null) errorListener.onError(new RuntimeException("ServiceLoader init error from assets, init time : " + initCount, throwable));
                initialized = false;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Passes a null array, not an array holding one null, so createInstance sees zero arguments
     * and uses the no-argument constructor.
     */
    public static <T> List<T> getServices(final Class<T> type, final String key) {
        return getServices(type, key, (Object[]) null);
    }
    @Deprecated
    public static <T> List<T> getServices(final Class<T> type, final String key, Object... args) {
        List<T> result;
        if (type == null) {
            return Collections.emptyList();
        }
        if (!initialized && appContext != null) {
            // If a background load from initAsync is still running, this call blocks on the class
            // lock until it ends.
            loadServices(appContext, errorListener);
        }
        // Reached when every load attempt failed or the asset had no valid line; the error is then
        // reported on every lookup.
        if(serviceMap == null || serviceMap.isEmpty()) {
            if (errorListener != null) errorListener.onError(new RuntimeException("load (" + type.getName() + ", " + key + ") service error, serviceMap is empty"));
            return Collections.emptyList();
        }
        Map<String, String> type2ClassName = serviceMap.get(type.getName());
        if (type2ClassName == null || type2ClassName.isEmpty()) {
            result = Collections.emptyList();
        } else {
            Collection<String> classNames;
            if (TextUtils.isEmpty(key)) {
                classNames = type2ClassName.values();
            } else {
                // A missing key yields a singleton collection holding null, which the empty check
                // in the loop skips, giving an empty list.
                classNames = Collections.singleton(type2ClassName.get(key));
            }
            result = new ArrayList<>(classNames.size());

            // Classes are loaded through the application context's class loader, so appContext
            // must be set by this point.
            ClassLoader loader = appContext.getClassLoader();
            // Locks on the shared lock object so two threads cannot both see the Void marker and
            // create two singleton instances, nor touch singletonMap at once; disableSingleton
            // takes the same lock.
            synchronized (lock) {
                for (String className : classNames) {
                    if (TextUtils.isEmpty(className)) {
                        continue;
                    }
                    // Void.class marks a singleton whose instance has not been created yet
                    boolean isSingleton = singletonMap.get(className) != null;
                    // Three cases: a class not in the map gets a new instance every time;
                    // Void.class means create one and store it; any other value is reused. For a
                    // class flagged by the asset, the first call finds the marker, creates an
                    // instance and stores it, and the second call finds that instance and skips
                    // creation.
                    boolean disableSingleton = singletonMap.get(className) == Void.class;
                    Object instance = null;
                    if (isSingleton && !disableSingleton) {
                        instance = singletonMap.get(className);
                    }
                    if (instance == null) {
                        instance = createInstance(loader, className, args);
                    }
                    if (isSingleton && disableSingleton) {
                        // A failed creation stores null, so singletonMap.get then returns null and
                        // the class is treated as not singleton, being created afresh on each
                        // later call.
                        singletonMap.put(className, instance);
                    }
                    if (instance == null) {
                        Log.w("ServiceLoader", "load class failed, className:" + className);
                    } else {
                        // Unchecked cast: a registered class that does not implement type only
                        // fails when the caller uses the element.
                        result.add((T) instance);
                    }
                }
            }
        }
        return result;
    }
    @Deprecated
    public static synchronized <T> void getServicesAsync(final Class<T> type, final String key, final LoadCallback<T> callback, final Object... args) {
        // new Handler() below needs the calling thread's Looper to deliver the result back, so
        // threads without one are refused up front.
        if (Looper.myLooper() == null) {
            throw new RuntimeException("Thread lacks looper!");
        }
        if (serviceThread == null) {
            serviceThread = new HandlerThread("service_loader");
            serviceThread.start();
        }
        if (serviceHandler == null) {
            serviceHandler = new Handler(serviceThread.getLooper());
        }
        if (serviceHandler != null) {
            final Handler callbackHandler = new Handler();
            serviceHandler.post(new Runnable() {
                @Override
                public void run() {
                    final List<T> result = getServices(type, key, args);
                    callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(result);
                        }
                    });
                }
            });
        }
    }

    /**
     * Puts the Void marker back for the class registered under key, so the next getServices call
     * creates a fresh instance and caches it in place of the old one. Keys missing from the
     * registry are ignored.
     */
    public static void disableSingleton(Class<?> type, String key) {
        if (type == null) {
            return;
        }
        synchronized (lock) {
            Map<String, String> type2ClassName = serviceMap.get(type.getName());
            if (type2ClassName == null || type2ClassName.size() == 0) {
                return;
            }
            String className = type2ClassName.get(key);
            if (TextUtils.isEmpty(className)) {
                return;
            }
            singletonMap.put(className, Void.class);
        }
    }

    /**
     * Returns null instead of throwing on any failure. With no arguments the no-argument
     * constructor is used; otherwise public constructors are matched against the runtime classes
     * of the arguments, first as given and then with wrapper classes swapped for their primitive
     * types.
     */
    private static <T> T createInstance(ClassLoader loader, String className, Object... args ) {
        T instance = null;

        int argCount = (args == null ? 0 : args.length);
        if (argCount == 0) {
            try {
                instance = (T) loader.loadClass(className).newInstance();
            } catch (Throwable t) {
                if (errorListener != null) errorListener.onError(new RuntimeException("appContext.getClassLoader().createInstance(" + className + ").createInstance() error", t));
            }
        } else {
            Throwable t = null;

            Class<?>[] argTypes = new Class<?>[argCount];

            for (int i = 0; i < argCount; ++i) {
                // The runtime class of each argument drives the match; because isAssignableFrom
                // accepts subclasses and implementers, a constructor taking an interface still
                // matches an implementing argument.
                argTypes[i] = args[i] == null ? null : args[i].getClass();
            }
            try {
                Constructor<?>[] constructors = loader.loadClass(className).getConstructors();
                // A constructor matches when its parameter count equals the argument count and
                // every parameter type accepts the corresponding argument class. The loop does not
                // stop after a match, so when several constructors fit, the one visited last
                // supplies the instance.
                for (Constructor<?> constructor : constructors) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (argTypes.length == types.length) {
                        for(int i = 0; i < argTypes.length; i++) {
                            if (types[i].isAssignableFrom(argTypes[i])) {
                                if (i == argTypes.length - 1) {
                                    // getConstructor(types) looks up the same public constructor
                                    // again by its exact parameter types before invoking it with
                                    // the original arguments.
                                    instance = (T) loader.loadClass(className).getConstructor(types).newInstance(args);
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {

                t = throwable;
            }
            // Second try for wrapper-typed arguments: int.class.isAssignableFrom(Integer.class) is
            // false, so the first pass misses a constructor taking int. Here Integer is rewritten
            // to int and the search is repeated.
            if (instance == null) {
                boolean primitiveClass = false;
                for (int i = 0; i < argCount; ++i) {
                    Class<?> clazz = argTypes[i];
                    try {
                        // Wrapper classes expose their primitive Class in a public static TYPE
                        // field; for other classes getField throws and the type stays unchanged.
                        Class<?> primitiveTYPE = (Class<?>) clazz.getField("TYPE").get(null);
                        if (primitiveTYPE != null && primitiveTYPE.isPrimitive()) {
                            primitiveClass = true;
                            argTypes[i] = primitiveTYPE;
                            continue;
                        }
                    } catch (Throwable e) {
                    }
                }
                // Repeats the search only when at least one argument was rewritten; invoking
                // through reflection unboxes the wrapper arguments.
                if (primitiveClass) {
                    try {
                        Constructor<?>[] constructors = loader.loadClass(className).getConstructors();
                        for (Constructor<?> constructor : constructors) {
                            Class<?>[] types = constructor.getParameterTypes();
                            if (argTypes.length == types.length) {
                                for(int i = 0; i < argTypes.length; i++) {
                                    if (types[i].isAssignableFrom(argTypes[i])) {
                                        if (i == argTypes.length - 1) {
                                            instance = (T) loader.loadClass(className).getConstructor(types).newInstance(args);
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        // only the error of the first attempt is reported
                    }
                }
            }
            // Only a failure from the first pass is reported; when no constructor matched and
            // nothing threw, null is returned silently and getServices logs a warning.
            if (instance == null && errorListener != null && t != null) {
                errorListener.onError(new RuntimeException("appContext.getClassLoader().createInstance(" + className + ").createInstance() error", t));
            }
        }
        return instance;
    }

    /**
     * Builds the registry from entries written in code, replacing any previous map. Inner keys are
     * the lookup names for getServices, and the values are class names loaded later by reflection,
     * so a name that does not resolve only shows up when it is requested. The capacities only
     * pre-size the tables, and no singleton flags are set here.
     */
    private static void initServiceMap() {
        serviceMap = new HashMap<>(13);
        {
            final Map<String, String> map = new HashMap<>(18);
            map.put("MRN.callNativeModules", "com.meituan.android.mrn.knb.CallNativeModuleJsHandler");
            map.put("MRN.closePage", "com.meituan.android.mrn.module.jshandler.pageRouter.PageCloseJsHandler");
            map.put("MRN.currentSNTPTimeInterval", "com.meituan.android.mrn.module.jshandler.SNTPTimeJsHandler");
            map.put("MRN.getABStrategy", "com.meituan.android.mrn.module.jshandler.ABTestStrategyJsHandler");
            map.put("MRN.getBundleInfo", "com.meituan.android.mrn.module.jshandler.MRNInfoJsHandler");
            map.put("MRN.listContainers", "com.meituan.android.mrn.module.jshandler.pageRouter.ListContainersHandler");
            map.put("MRN.lxTrack", "com.meituan.android.mrn.module.jshandler.StatisticsJsHandler");
            map.put("MRN.mapi", "com.meituan.android.mrn.module.jshandler.MapiRequestJsHandler");
            map.put("MRN.openPage", "com.meituan.android.mrn.module.jshandler.pageRouter.OpenUrlWithResultCustomHandler");
            map.put("MRN.preLoadByPageURL", "com.meituan.android.mrn.module.jshandler.MRNDeepPreLoadJsHandler");
            map.put("MRN.registerHorn", "com.meituan.android.mrn.module.jshandler.RegisterHornJsHandler");
            map.put("MRN.request", "com.meituan.android.mrn.module.jshandler.RequestJSHandler");
            map.put("MRN.switchPage", "com.meituan.android.mrn.module.jshandler.pageRouter.SwitchPageJsHandler");
            serviceMap.put("com.dianping.titans.js.jshandler.BaseJsHandler", map);
        }
        {
            final Map<String, String> map = new HashMap<>(2);
            map.put("MEPNativePackage", "com.sankuai.ng.business.common.mrnbridge.nativemodule.MEPNativePackageBuilder");
            serviceMap.put("com.meituan.android.mrn.IMRNPackageBuilder", map);
        }
        {
            final Map<String, String> map = new HashMap<>(2);
            map.put("rnstastics", "com.meituan.android.common.mrn.analytics.library.RNStasticsConfigProvider");
            serviceMap.put("com.meituan.android.mrn.config.IMRNConfigProvider", map);
        }
        {
            final Map<String, String> map = new HashMap<>(54);
            map.put("Record", "com.meituan.msi.api.record.RecordApi");
            map.put("accelerometer", "com.meituan.msi.api.accelerometer.AccelerometerApi");
            map.put("actionsheet", "com.meituan.msi.api.dialog.ActionSheetApi");
            map.put("address", "com.meituan.msi.api.address.ChooseAddress");
            map.put("alita", "com.meituan.msi.api.Alita.AlitaApi");
            map.put("audio", "com.meituan.msi.api.audio.AudioApi");
            map.put("authorize", "com.meituan.msi.api.authorize.AuthorizeApi");
            map.put("batteryinfo", "com.meituan.msi.api.batteryinfo.GetBatteryInfoApi");
            map.put("calendar", "com.meituan.msi.api.calendar.CalendarApi");
            map.put("canIUse", "com.meituan.msi.api.caniuse.CanIUseApi");
            map.put("captureScreen", "com.meituan.msi.api.capturescreen.CaptureScreenApi");
            map.put("clipboard", "com.meituan.msi.api.clipboard.ClipboardApi");
            map.put("compass", "com.meituan.msi.api.compass.CompassApi");
            map.put("devicemotion", "com.meituan.msi.api.devicemotion.DeviceMotionApi");
            map.put("download", "com.meituan.msi.api.download.DownloadApi");
            map.put("gyroscope", "com.meituan.msi.api.gyroscope.GyroscopeApi");
            map.put("image", "com.meituan.msi.api.image.ImageApi");
            map.put("location", "com.meituan.msi.api.location.LocationApi");
            map.put("logan", "com.meituan.msi.api.Logan.LoganAPI");
            map.put("media", "com.meituan.msi.api.video.MediaAPI");
            map.put("modal", "com.meituan.msi.api.dialog.ModalApi");
            map.put("msiGetCityInfo", "com.meituan.msi.api.cityinfo.GetCityInfo");
            map.put("network", "com.meituan.msi.api.network.NetworkTypeApi");
            map.put("phoneCall", "com.meituan.msi.api.phonecall.MakePhoneCallApi");
            map.put("report", "com.meituan.msi.api.report.ReportApi");
            map.put("request", "com.meituan.msi.api.request.RequestApi");
            map.put("scancode", "com.meituan.msi.api.scancode.ScanCodeApi");
            map.put("schema", "com.meituan.msi.api.schema.OpenLinkApi");
            map.put("screen", "com.meituan.msi.api.screen.ScreenApi");
            map.put("setting", "com.meituan.msi.api.setting.SettingApi");
            map.put("sharedStorage", "com.meituan.msi.api.sharedstorage.SharedStorageApi");
            map.put("storage", "com.meituan.msi.api.storage.StorageApi");
            map.put("systemInfo", "com.meituan.msi.api.systeminfo.SystemInfoApi");
            map.put("time", "com.meituan.msi.api.time.TimeApi");
            map.put("toast", "com.meituan.msi.api.toast.ToastApi");
            map.put("upload", "com.meituan.msi.api.upload.UploadApi");
            map.put("vibrate", "com.meituan.msi.api.vibrate.VibrateApi");
            map.put("video", "com.meituan.msi.api.video.VideoApi");
            map.put("webSocket", "com.meituan.msi.api.websocket.WebSocketApi");
            map.put("wifi", "com.meituan.msi.api.wifi.WifiApi");
            serviceMap.put("com.meituan.msi.api.IMsiApi", map);
        }
        {
            final Map<String, String> map = new HashMap<>(2);
            map.put("mrn", "com.meituan.android.mrn.update.MRNPreDownload");
            serviceMap.put("com.sankuai.meituan.ipredownload.IPreDownload", map);
        }
        {
            final Map<String, String> map = new HashMap<>(41);
            map.put("addTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.AddTitleBarElementJsHandler");
            map.put("basic.webview.setHtmlTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetHtmlTitleJsHandler");
            map.put("checkVersion", "com.sankuai.titans.jsbridges.base.knb.CheckVersionJsHandler");
            map.put("closeWindow", "com.sankuai.titans.jsbridges.base.Interactions.CloseWindowJsHandler");
            map.put("dismissLoadingView", "com.sankuai.titans.jsbridges.base.uiextensions.DismissLoadingViewJsHandler");
            map.put("getAppInfo", "com.sankuai.titans.jsbridges.base.device.GetAppInfoJsHandler");
            map.put("getPageState", "com.sankuai.titans.jsbridges.base.uiextensions.GetPageStateJsHandler");
            map.put("getSafeArea", "com.sankuai.titans.jsbridges.base.device.GetSafeAreaJsHandler");
            map.put("getWifiInfo", "com.sankuai.titans.jsbridges.base.device.GetWifiInfoJsHandler");
            map.put("publish", "com.sankuai.titans.jsbridges.base.Interactions.PublishJsHandler");
            map.put("ready", "com.sankuai.titans.jsbridges.base.Interactions.ReadyJsHandler");
            map.put("removeTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.RemoveTitleBarElementJsHandler");
            map.put("replaceTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.ReplaceTitleBarElementJsHandler");
            map.put("resetTitleBar", "com.sankuai.titans.jsbridges.base.uiextensions.ResetTitleBarJsHandler");
            map.put("setBackgroundColor", "com.sankuai.titans.jsbridges.base.uiextensions.SetBackgroundColorJsHandler");
            map.put("setImageTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetImageTitleJsHandler");
            map.put("setLLButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetLLButtonJsHandler");
            map.put("setLRButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetLRButtonJsHandler");
            map.put("setNavigationBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetNavigationBarJsHandler");
            map.put("setNavigationBarHidden", "com.sankuai.titans.jsbridges.base.uiextensions.SetNavigationBarHiddenJsHandler");
            map.put("setRLButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetRLButtonJsHandler");
            map.put("setRRButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetRRButtonJsHandler");
            map.put("setSearchBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetSearchBarJsHandler");
            map.put("setStatusBarStyle", "com.sankuai.titans.jsbridges.base.uiextensions.SetStatusBarStyleJsHandler");
            map.put("setTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleJsHandler");
            map.put("setTitleBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleBarJsHandler");
            map.put("setTitleBarAction", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleBarActionJsHandler");
            map.put("subscribe", "com.sankuai.titans.jsbridges.base.Interactions.SubscribeJsHandler");
            map.put("unsubscribe", "com.sankuai.titans.jsbridges.base.Interactions.UnsubscribeJsHandler");
            map.put("vibrate", "com.sankuai.titans.jsbridges.base.device.VibrateJsHandler");
            serviceMap.put("com.sankuai.titans.protocol.jsbridge.AbsJsHandler", map);
        }
        {
            final Map<String, String> map = new HashMap<>(2);
            map.put("knb-web-bridge-delegate", "com.dianping.titans.js.jshandler.DelegateHandlerFactory");
            serviceMap.put("com.sankuai.titans.protocol.jsbridge.IKnbWebBridgeDelegate", map);
        }
        {
            final Map<String, String> map = new HashMap<>(2);
            map.put("TitansThreadPoolManager", "com.sankuai.titans.adapter.base.ThreadPoolService");
            serviceMap.put("com.sankuai.titans.protocol.services.IThreadPoolService", map);
        }
        {
            final Map<String, String> map = new HashMap<>(2);
            map.put("TitansToastService", "com.sankuai.titans.adapter.base.ToastService");
            serviceMap.put("com.sankuai.titans.protocol.services.IToastService", map);
        }
    }

    /**
     * Starts with no singletons, so every class from the built-in registry is created anew on each
     * lookup until disableSingleton flags it. It also drops any cached instances, but it only runs
     * during a load, which succeeds once.
     */
    private static void initSingletonMap() {
        singletonMap = new HashMap<>(SINGLE_COUNT);
    }

    /**
     * Created lazily by getServicesAsync and kept for the life of the process; every asynchronous
     * lookup runs on this one thread.
     */
    private static HandlerThread serviceThread;
    private static Handler serviceHandler;
    private static HandlerThread asyncThread;
    private static Handler asyncHandler;


    /**
     * Receives load and instantiation failures wrapped in a RuntimeException, on whichever thread
     * hit them: the initAsync thread, the service_loader thread or the caller of getServices.
     */
    public interface ErrorListener {
        void onError(Throwable throwable);
    }

    /**
     * Called on the thread that called getServicesAsync, with the same list getServices would
     * return, possibly empty.
     */
    public interface LoadCallback<T> {
        void onLoaded(List<T> services);
    }
}
