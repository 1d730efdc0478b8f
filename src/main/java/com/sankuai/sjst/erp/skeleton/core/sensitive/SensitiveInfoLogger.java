/*
 * Masks and reports sensitive data around intercepted method calls. The constructor wires a log4j2
 * appender chain under the logger name sensitive.scribe. replaceSensitiveMethodArg reads the
 * TagInputParam annotation of the intercepted method and swaps the listed arguments for masked
 * strings. log writes one tagged record only when the result's type, or a type reachable through
 * its fields and generic arguments, implements one of two named interfaces; matchInterface does
 * that walk and caches positive answers. mask tries a per-class encryptor, then
 * CryptoMachine.randomEncrypt, then asterisks.
 */
package com.sankuai.sjst.erp.skeleton.core.sensitive;

import com.dianping.lion.Environment;
import com.meituan.inf.xmdlog.XMDLogFormat;
import com.meituan.service.mobile.mtthrift.util.ClientInfoUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AsyncAppender;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.scribe.layout.b;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 敏感数据日志 logger
 */
public class SensitiveInfoLogger {

    /**
     * Set by the constructor: true in production or staging, where the logger is built
     * non-additive.
     */
    private boolean isOnline = false;

    /**
     * Interfaces are matched by name rather than by Class reference, so these classes are never
     * loaded here; isImplements does a substring test against each interface's toString.
     */
    private static final String INTERFACE_QUALIFIED_1 = "com.sankuai.sjst.rawa.Convertible";
    private static final String INTERFACE_QUALIFIED_2 = "com.sankuai.sjst.rawa.ToStringFieldHide";
    private static final String LOG_PARAM_ANNO = "com.sankuai.sjst.rawa.anno.TagInputParam";
    private static final String LOGGER_NAME = "sensitive.scribe";

    /**
     * Static slf4j logger on the same name the constructor configures; once a constructor has
     * updated the log4j2 configuration, its records go through the chain built there.
     */
    private static final Logger SCRIBE_LOGGER = LoggerFactory.getLogger(LOGGER_NAME);
    private static final Logger log = LoggerFactory.getLogger(SensitiveInfoLogger.class);

    // 结果缓存
    private static final ConcurrentHashMap<Class, Class> matchedCache = new ConcurrentHashMap<Class, Class>();
    /**
     * Holds, per target class, the encryptor map read from that class's _$$CUSTOM_CS field, so the
     * reflective read happens once per class.
     */
    private static final ConcurrentHashMap<Class, ConcurrentHashMap> clzMap = new ConcurrentHashMap<Class, ConcurrentHashMap>();
    private static Method randomEncrypt = null;

    static {
        try {
            // Looked up once when the class loads. If the class or method is absent, randomEncrypt
            // stays null and mask skips that fallback.
            randomEncrypt = Class.forName("com.sankuai.sjst.rawa.CryptoMachine").getMethod("randomEncrypt", String.class, Object.class);
        } catch (Exception e) {
            log.info("找不到脱敏sdk的工具类CryptoMachine");
        }
    }

    /**
     * @param scribeCategory 上报scribe category
     */
    public SensitiveInfoLogger(String scribeCategory) {

        // 线上及预览环境不向父logger传递
        isOnline = Environment.isProductEnv() || Environment.isStagingEnv();
        // Online, additivity false keeps sensitive records out of parent loggers and their
        // appenders; elsewhere they also flow to them.
        String additivity = isOnline ? "false" : "true";
        log.info("SensitiveInfoLogger 是否线上环境 {}", isOnline);

        // With no category the logging chain is not configured, but isOnline has already been set.
        if (scribeCategory == null || "".equals(scribeCategory)) {
            return;
        }
        try {
            // 创建log4j2 scribeAppender
            LoggerContext lc = (LoggerContext) LogManager.getContext(false);
            Configuration config = lc.getConfiguration();

            Appender appender = org.apache.logging.log4j.scribe.appender.d.a("ScribeSensitiveAppender",
                    new Property[]{Property.createProperty("scribeCategory", scribeCategory)},
                    b.f(), null);
            // Each appender is started and registered before anything refers to it by name: the
            // async appender refers to this one, and the logger refers to the async appender.
            appender.start();
            config.addAppender(appender);

            // 创建指定的scribeAppender asyncAppender
            AsyncAppender asyncAppender = AsyncAppender.newBuilder().setAppenderRefs(new AppenderRef[]{AppenderRef.createAppenderRef("ScribeSensitiveAppender", null, null)}).setBlocking(false).setBufferSize(128).setName("ScribeSensitiveAsyncAppender").setIncludeLocation(true).setConfiguration(config).setIgnoreExceptions(true).build();
            // 启动asyncAppender
            asyncAppender.start();
            // The async wrapper is non-blocking, with a 128-entry buffer, and ignores exceptions,
            // so a full buffer or a failing sink does not make calling threads wait or fail.
            config.addAppender(asyncAppender);

            // 创建指定的scribeLogger
            LoggerConfig loggerConfig = LoggerConfig.createLogger(additivity, Level.INFO, LOGGER_NAME,
                    "true", new AppenderRef[]{AppenderRef.createAppenderRef("ScribeSensitiveAsyncAppender", null, null)},
                    null, config, null);
            // 添加指定的asyncAppender
            loggerConfig.addAppender(asyncAppender, null, null);
            loggerConfig.start();
            config.addLogger(LOGGER_NAME, loggerConfig);
            // updateLoggers pushes the new configuration to existing loggers, including
            // SCRIBE_LOGGER.
            lc.updateLoggers(config);
            log.info("log4j2 设置上报敏感数据操作日志成功 scribeCategory:{}", scribeCategory);

        } catch (Exception e) {
            // Errors inside the try are logged, not rethrown, so the object is still built and log
            // still works, only without the scribe chain.
            log.error("log4j2 设置上报敏感数据操作日志失败", e);
        }
    }

    /**
     * 对方法入参中的敏感信息进行脱敏
     *
     * @param pjp Aop入参
     * @return 脱敏后的参数数组
     */
    static Object[] replaceSensitiveMethodArg(ProceedingJoinPoint pjp) {
        // The method is resolved as a public method of the runtime target class by name and
        // parameter types, so findSensitiveArgs sees the annotations found on that resolved
        // method.
        Class<?> handleClazz = pjp.getTarget().getClass();
        Object[] methodArgs = pjp.getArgs();
        try {
            MethodSignature ms = (MethodSignature) pjp.getSignature();
            Method method = handleClazz.getMethod(ms.getName(), ms.getParameterTypes());
            Map<Integer, String> sensitiveArgs = findSensitiveArgs(method);
            for (int i = 0; i < methodArgs.length; i++) {
                // Only indices listed in the annotation are replaced. For example, an entry
                // "1@phone" turns args[1] into its masked string and leaves the others as they
                // were.
                if (sensitiveArgs.keySet().contains(i)) {
                    methodArgs[i] = mask(sensitiveArgs.get(i), methodArgs[i], handleClazz);
                }
            }
        } catch (Exception e) {
            // On any exception, every argument is masked, and the array is still returned.
            log.error("filterSensitiveMethodArg error.", e);
            for (int i = 0; i < methodArgs.length; i++) {
                methodArgs[i] = mask(null, methodArgs[i], handleClazz);
            }
        }
        return methodArgs;
    }

    /**
     * 敏感信息上报scribe
     *
     * @param clzName  类名称
     * @param methName 方法名称
     * @param visit    请求时间
     * @param inParams 入参列表
     * @param outParam 出参
     */
    public void log(String clzName, String methName, long visit, Object[] inParams, Object outParam) {
        try {
            // response 不为空且为有效类型,上报数据
            if (outParam == null || !matchInterface(outParam.getClass(), INTERFACE_QUALIFIED_1, INTERFACE_QUALIFIED_2)){
                return;
            }

            // Method: uri
            // Input: inParams[]
            // Output: Object
            String method = clzName + "." + methName;
            String inParamsStr = Arrays.toString(inParams);
            // The result's own toString becomes the response tag. Below, visit is read as epoch
            // milliseconds and formatted with a SimpleDateFormat built per call, since that class
            // is not thread-safe to share.
            String outParamStr = outParam.toString();

            // 敏感api请求的操作日志上报scribe
            SCRIBE_LOGGER.info(XMDLogFormat.build()
                    .putTag("mt_appkey", Environment.getAppName())
                    .putTag("logType", "A003")
                    .putTag("visit_time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(visit)))
                    .putTag("timeStamp", "" + System.currentTimeMillis())
                    .putTag("clientip", ClientInfoUtil.getClientIp())
                    .putTag("method", method)
                    .putTag("request", inParamsStr)
                    .putTag("response", outParamStr)
                    .putTag("serverName", getHostName())
                    .message(null)
            );
        } catch (Exception e) {
            // Reporting errors are logged and swallowed, so they do not propagate into the
            // intercepted call.
            log.error("sensitive info logging error.", e);
        }
    }

    /**
     * 判断类型或其属性类型是否实现了目标接口(结果会被缓存，请慎重使用动态生成类的场景)
     *
     * @param cls   检查的类
     * @param clses 目标接口名称
     * @return 是否匹配
     */
    public static boolean matchInterface(Class cls, String... clses) {
        boolean result;
        // Positive results are cached with the class as both key and value. Negatives are not
        // cached, so a type that never matches is walked again on every call.
        if (matchedCache.values().contains(cls)) {
            result = true;
        } else {
            //初始化标记
            final Set<Class> clsVisited = new HashSet<Class>();
            final Set<Class> clsUnderfound = new HashSet<Class>();
            // Fresh sets for each top-level call keep visited and in-progress marks from leaking
            // between checks.
            result = matchInterface(cls, clsVisited, clsUnderfound, clses);
            if (result) {
                matchedCache.put(cls, cls);
            }
        }
        return result;
    }

    /**
     * 将传过来的类型进行递归处理
     *
     * @param cls           传过来的类型
     * @param clsVisited   已经访问过并且不包含目标接口类型的类型
     * @param clsUnderfound 待访问的类型
     * @param clses         目标接口类型
     * @return 是否成功
     */
    public static boolean matchInterface(final Class cls, final Set<Class> clsVisited,
                                         final Set<Class> clsUnderfound, String... clses) {
        // 默认是 false
        boolean result;
        // 过滤异常类型
        if (cls == null) {
            result = false;
        } else if (cls.getName().startsWith("java.lang")) {
            // java.lang types such as String or Integer are never searched, which also stops
            // descent into their fields.
            result = false;
        }
        // 判断是否待处理或者已经处理过（递归的边界）
        else if (clsVisited.contains(cls) || clsUnderfound.contains(cls)) {
            // A type that is already finished, or still on the current path, returns false. This
            // breaks cycles such as a class with a field of its own type.
            result = false;
        } else {
            //数组检查其元素类型
            Class classUnderCheck = cls;
            if (cls.isArray()) {
                // For an array the element type is examined, e.g. Foo[] is tested as Foo.
                classUnderCheck = cls.getComponentType();
            }

            //标记待查找类型
            clsUnderfound.add(cls);
            clsUnderfound.add(classUnderCheck);
            try {
                //检查类型及其父类的接口是否包含了目标接口，如果包含了，直接返回
                if (isImplements(classUnderCheck, clses)) {
                    // An early true leaves marks in clsUnderfound. That has no effect, since the
                    // sets belong to this one top-level call.
                    return true;
                }

                //遍历属性
                for (final Field field : classUnderCheck.getDeclaredFields()) {
                    // 检查属性类型
                    if (matchInterface(field.getType(), clsVisited, clsUnderfound, clses)) {
                        // Each field's type is searched depth-first, then its generic arguments.
                        // For a field List<Item>, List is walked first and Item next, and if Item
                        // implements a marker, the outer type matches.
                        return true;
                    }

                    //如果是泛型类型，需要分析其泛型参数
                    final Type type = field.getGenericType();
                    if (type instanceof ParameterizedType && checkParameterizedType((ParameterizedType) type, clsVisited, clsUnderfound, clses)) {
                        return true;
                    }
                }
            } catch (Exception e) {

            }


            //标记已经访问类型
            clsVisited.add(cls);
            // Reaching here means no match, which is also where a reflection error in the field
            // scan ends up. The type moves from in-progress to visited so that later fields skip
            // it.
            clsVisited.add(classUnderCheck);
            //移除待查找类型
            clsUnderfound.remove(cls);
            clsUnderfound.remove(classUnderCheck);
            result = false;
        }
        return result;
    }

    /**
     * Checks each actual type argument. A plain class is searched directly; a nested parameterized
     * type is searched by its raw type and then its own arguments, so Map<String, List<Item>>
     * reaches Item. Wildcards and type variables are skipped.
     */
    private static boolean checkParameterizedType(ParameterizedType pt, Set<Class> declaringVisited, Set<Class> declaringUnderfound, String... clses) {
        final Type[] actualTypes = pt.getActualTypeArguments();
        for (Type actual : actualTypes) {
            if (actual instanceof Class) {
                if (matchInterface((Class) actual, declaringVisited, declaringUnderfound, clses)) {
                    return true;
                }
            } else if (actual instanceof ParameterizedType) {
                // 取出泛型参数的原始类型
                Type temp = ((ParameterizedType) actual).getRawType();
                if (temp instanceof Class && matchInterface((Class) temp, declaringVisited, declaringUnderfound, clses)) {
                    return true;
                }
                // 处理 - 参数中带有泛型的情况
                if (checkParameterizedType((ParameterizedType) actual, declaringVisited, declaringUnderfound, clses)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isImplements(Class cls, String... clses) {
        boolean result = false;
        if (cls != null) {
            // Only interfaces declared directly by the class or its superclasses are tested, not
            // interfaces those interfaces extend. An interface's toString is "interface " plus its
            // name, and contains does a substring test.
            for (final Class clazz : cls.getInterfaces()) {
                for (String cl : clses) {
                    if (clazz.toString().contains(cl)) {
                        return true;
                    }
                }
            }
            // The recursion ends when getSuperclass returns null, which happens past Object and
            // for an interface.
            result = isImplements(cls.getSuperclass(), clses);
        }
        return result;
    }

    private static String getHostName() {
        // Stays empty when the local host cannot be resolved.
        String hostName = "";
        try {
            InetAddress inet;
            inet = InetAddress.getLocalHost();
            hostName = inet.getHostName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostName;
    }

    /**
     * 读取方法注解上配置的敏感参数
     *
     * @param method 方法
     * @return 敏感参数列表
     */
    public static Map<Integer, String> findSensitiveArgs(Method method) {
        // Defaults to no entries, so a method without the annotation, or a failed read, masks
        // nothing.
        String[] sensitiveStr = new String[0];
        try {
            Annotation targetAnnotation = null;
            Annotation[] annotations = method.getAnnotations();
            for (Annotation annotation : annotations) {
                if (LOG_PARAM_ANNO.equals(annotation.annotationType().getName())) {
                    targetAnnotation = annotation;
                    break;
                }
            }
            if (targetAnnotation != null) {
                // The annotation is read reflectively through its value() member, whose result is
                // cast to a String array.
                Method value = targetAnnotation.annotationType().getMethod("value");
                sensitiveStr = (String[]) value.invoke(targetAnnotation);
            }
        } catch (Exception e) {
            log.info("finding sensitive method arg error.", e);
        }
        Map<Integer, String> sensitiveArg = new HashMap<Integer, String>();
        for (String str : sensitiveStr) {
            // Each entry has the form index@name, e.g. "0@mobile" maps argument 0 to mobile. The
            // index must parse as an integer and the @ part must be present, or this step throws.
            // If an index repeats, the later entry wins.
            String[] t = str.split("@");
            sensitiveArg.put(Integer.valueOf(t[0]), t[1]);
        }
        return sensitiveArg;
    }

    /**
     * 脱敏工具
     *
     * @param argName 属性名称
     * @param value   属性值
     * @param cls     配置了自定义加密方式的类
     * @return 脱敏后的值
     */
    public static String mask(String argName, Object value, Class cls) {
        if (value == null) {
            // A null argument becomes the text "null" without any encryptor being consulted.
            return "null";
        }
        String encrypted = null;
        try {
            // 优先使用细颗粒度的加密方式
            ConcurrentHashMap clsCustomCS = clzMap.get(cls);
            if (clsCustomCS == null) {
                // The class must declare a static _$$CUSTOM_CS map from argument name to
                // encryptor. If it does not, the exception is swallowed and the fallbacks apply.
                Field cm = cls.getDeclaredField("_$$CUSTOM_CS");
                cm.setAccessible(true);
                clsCustomCS = (ConcurrentHashMap) cm.get(cls);
                clzMap.put(cls, clsCustomCS);
            }
            Object cs = clsCustomCS.get(argName);
            if (cs != null) {
                // The encryptor is called reflectively through encrypt(String, String), with the
                // argument name and the value.
                Method m = cs.getClass().getMethod("encrypt", String.class, String.class);
                encrypted = (String) m.invoke(cs, argName, value);
            }
        } catch (Exception e) {
        }

        // 降级,使用random方式
        if (encrypted == null && randomEncrypt != null) {
            try {
                // Second fallback, used only when no custom encryptor produced a value and the
                // CryptoMachine method was found.
                encrypted = (String) randomEncrypt.invoke(null, argName, value);
            } catch (Exception e) {

            }
        }

        // Last fallback: one asterisk per character of value.toString(), so the value "abc"
        // becomes "***".
        if (encrypted == null) {

            // 降级,直接使用*脱敏
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < value.toString().toCharArray().length; i++) {
                stringBuilder.append("*");
            }
            encrypted = stringBuilder.toString();
        }

        return encrypted;
    }
}
