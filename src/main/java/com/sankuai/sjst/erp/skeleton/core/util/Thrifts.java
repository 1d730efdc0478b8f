/*
 * Checks and builds Thrift-style response objects through reflection, without depending on their
 * classes. checkResp reads resp.getStatus() and then status.getCode(); when the code is not 0, it
 * throws BizException with that code and the text from getMsg, getError or getMessage.
 * checkRespStatus does the same check but starts from the status object. respError works the other
 * way: it creates a response and a status with no-argument constructors and fills them through
 * setCode, setMsg and setStatus. Public method lookups for both directions are cached per class in
 * classMethodMap.
 */
package com.sankuai.sjst.erp.skeleton.core.util;

import com.google.common.base.Objects;
import com.sankuai.sjst.erp.skeleton.core.exception.BizException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 针对Thrift返回值的通用处理逻辑
 */
public class Thrifts {

    /**
     * Thrift返回值及其status对象中的相关方法名
     */
    private static final String METHOD_GET_STATUS = "getStatus";
    private static final String METHOD_SET_STATUS = "setStatus";
    private static final String METHOD_GET_CODE = "getCode";
    private static final String METHOD_SET_CODE = "setCode";
    private static final String METHOD_SET_MSG = "setMsg";
    /**
     * Any code other than 0 counts as a failure, negative codes included.
     */
    private static final int THRIFT_CODE_OK = 0;
    /**
     * Used with THRIFT_ERROR_MSG when a reflectively called getter throws, so callers see a
     * uniform BizException.
     */
    private static final int THRIFT_ERROR_CODE = 500;
    private static final String THRIFT_ERROR_MSG = "内部服务调用异常";
    private static final Set<String> STATUS_GET_MESSAGE_METHODS = new HashSet<>(Arrays.asList("getMsg", "getError",
            "getMessage"));
    /**
     * Maps each class to an inner map from key to public Method. No-argument lookups use the bare
     * method name as the key, and lookups with parameters add the parameters' simple names, so
     * both kinds share one inner map. Entries are never removed.
     */
    private static Map<Class, Map<String, Method>> classMethodMap = new ConcurrentHashMap<>();

    private Thrifts() {
    }

    /**
     * 检查Thrift返回值的业务错误码
     *
     * @param resp - Thrift返回对象
     * @return 原Thrift返回对象
     */
    public static <T> T checkResp(T resp) {
        // Order matters: the status must be read and found non-null before its class can be
        // searched for getCode. A null resp fails here when resp.getClass() is called.
        Method getStatusMethod = retrieveGetStatusMethod(resp);
        Object status = retrieveStatusField(resp, getStatusMethod);

        Method getCodeFunc = retrieveStatusGetCodeMethod(status);
        int code = retrieveStatusCodeValue(status, getCodeFunc);

        // Objects.equal boxes both sides into Integer, so this compares values. Example: code 0
        // returns resp unchanged, while code 1002 throws BizException(1002, msg).
        if (!Objects.equal(THRIFT_CODE_OK, code)) {
            String msg = retrieveStatusMessage(status);
            throw new BizException(code, msg);
        }

        return resp;
    }

    /**
     * 检查Thrift返回对象的status对象
     *
     * @param status Thrift返回对象中的status对象
     */
    public static void checkRespStatus(Object status) {
        // Same check as checkResp without the getStatus step, for callers that already hold the
        // status object.
        Method getCodeFunc = retrieveStatusGetCodeMethod(status);
        int code = retrieveStatusCodeValue(status, getCodeFunc);

        if (!Objects.equal(THRIFT_CODE_OK, code)) {
            String msg = retrieveStatusMessage(status);
            throw new BizException(code, msg);
        }
    }

    /**
     * 获取Thrift返回对象中的Code域的值
     */
    private static int retrieveStatusCodeValue(Object status, Method getCodeFunc) {
        try {
            // invoke boxes a primitive int return into Integer. A getter declared as long or short
            // yields Long or Short, which the check below rejects.
            Object code = getCodeFunc.invoke(status);
            if (code == null) {
                throw new IllegalStateException("status.getCode() returns null");
            } else if (!(code instanceof Integer)) {
                throw new IllegalStateException("status.getCode() should returns int value");
            }
            return (int) code;
        } catch (IllegalAccessException e) {
            // An access error is treated as a setup problem and surfaces as an unchecked
            // exception. An exception thrown inside getCode becomes a BizException with code 500.
            throw new IllegalArgumentException("status.getCode() must be public");
        } catch (InvocationTargetException e) {
            throw new BizException(THRIFT_ERROR_CODE, THRIFT_ERROR_MSG);
        }
    }

    /**
     * 获取Thrift返回对象中错误码对象的getCode()方法
     *
     * @param status Thrift返回对象中的错误码对象
     * @return 错误码的getCode()方法
     */
    private static Method retrieveStatusGetCodeMethod(Object status) {
        Method getCodeFunc;
        try {
            // The lookup uses Class.getMethod, so an inherited public getCode also qualifies.
            getCodeFunc = getCacheNoArgumentsMethod(status.getClass(), METHOD_GET_CODE);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No getCode() method found in resp.status");
        }
        return getCodeFunc;
    }

    /**
     * 获取Thrift返回对象中的status对象
     *
     * @param resp          Thrift返回对象
     * @param getStatusFunc status对象的getStatus()方法
     * @param <T>           Thrift返回值类型
     * @return statu对象值
     */
    private static <T> Object retrieveStatusField(T resp, Method getStatusFunc) {
        Object status;
        try {
            status = getStatusFunc.invoke(resp);
            if (status == null) {
                throw new IllegalStateException("resp.getStatus() returns null");
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("resp.getStatus() must be public");
        } catch (InvocationTargetException e) {
            // getStatus()内部抛出异常时，统一返回内部服务异常
            throw new BizException(THRIFT_ERROR_CODE, THRIFT_ERROR_MSG);
        }
        return status;
    }

    /**
     * 获取Thrift返回对象的getStatus()方法
     *
     * @param resp Thrift返回对象
     * @param <T>  Thrift返回值类型
     * @return Thrift返回对象的getStatus()方法
     */
    private static <T> Method retrieveGetStatusMethod(T resp) {
        Method getStatusFunc;
        try {
            getStatusFunc = getCacheNoArgumentsMethod(resp.getClass(), METHOD_GET_STATUS);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No getStatus() method found in resp");
        }
        return getStatusFunc;
    }

    /**
     * 获取Thrift返回对象中错误码对象的错误信息
     *
     * @param status Thrift返回对象中的错误码对象
     * @return 错误信息
     */
    private static String retrieveStatusMessage(Object status) {
        Method getMessageFunc = retrieveGetMessageMethod(status);

        String methodName = getMessageFunc.getName();
        try {
            // The cast holds because retrieveGetMessageMethod returns only methods declared to
            // return String. A null message is passed on as null.
            return (String) getMessageFunc.invoke(status);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("status." + methodName + "() raised a exception");
        } catch (InvocationTargetException e) {
            // 获取错误信息的方法内部抛出异常时，统一返回内部服务异常
            throw new BizException(THRIFT_ERROR_CODE, THRIFT_ERROR_MSG);
        }
    }

    /**
     * 获取Thrift返回对象中错误码对象的getMsg,getError或getMessage方法对象
     *
     * @param status Thrift返回对象中的错误码对象
     * @return Method对象
     */
    private static Method retrieveGetMessageMethod(Object status) {
        Class<?> statusClass = status.getClass();
        Method getMessageFunc = null;
        // Only methods declared directly on the status class are searched, and the result is not
        // cached. The JDK does not specify the order of getDeclaredMethods, so when several of
        // getMsg, getError and getMessage qualify, which one is chosen is not fixed.
        for (Method method : statusClass.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers())
                    && isAGetMessageMethod(method)
                    && String.class.equals(method.getReturnType())) {
                getMessageFunc = method;
                break;
            }
        }
        if (getMessageFunc == null) {
            throw new IllegalStateException("No getMsg/getError/getMessage found from status object");
        }
        return getMessageFunc;
    }

    /**
     * 判断是否为错误码对象中的错误信息存储域的get方法
     *
     * @param method 错误码对象中存储错误信息的get方法
     * @return 是否是get错误信息数据时的方法
     */
    private static boolean isAGetMessageMethod(Method method) {
        return STATUS_GET_MESSAGE_METHODS.contains(method.getName());
    }

    public static Object respError(Class<?> respClass, String statusTypeName, Integer code, String message) throws
            IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException,
            ClassNotFoundException {
        // The name must be fully qualified, and it is resolved through the class loader of this
        // class.
        Class<?> statusClass = Class.forName(statusTypeName);
        return respError(respClass, statusClass, code, message);
    }

    /**
     * 构建带错误status的thrift返回对象
     */
    public static Object respError(Class<?> respClass, Class<?> statusClass, Integer code, String message) throws
            IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
        // Both respClass and statusClass need accessible no-argument constructors.
        Object resp = respClass.newInstance();
        // getMethod matches parameter types exactly, so setStatus must be declared to take
        // statusClass itself, not a supertype of it.
        Method setStatusMethod = getMethod(respClass, METHOD_SET_STATUS, statusClass);

        Object status = statusClass.newInstance();
        Method setCodeMethod = getMethod(statusClass, METHOD_SET_CODE, int.class);
        // invoke unboxes code for the int parameter, so a null code makes invoke throw
        // IllegalArgumentException.
        setCodeMethod.invoke(status, code);

        Method setMsgMethod = getMethod(statusClass, METHOD_SET_MSG, String.class);
        setMsgMethod.invoke(status, message);
        // The status is fully filled before it is attached to resp.
        setStatusMethod.invoke(resp, status);
        return resp;
    }

    static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) throws
            NoSuchMethodException {
        // This is a containsKey check followed by putIfAbsent. If two threads race, only the first
        // inner map is kept, and both threads read that one back with get.
        if (!classMethodMap.containsKey(clazz)) {
            classMethodMap.putIfAbsent(clazz, new ConcurrentHashMap<>());
        }
        Map<String, Method> methodMap = classMethodMap.get(clazz);
        // Example: setCode with int.class gives the key "setCode_int", and setMsg with
        // String.class gives "setMsg_String".
        String key = buildCacheMethodKey(methodName, parameterTypes);

        Method method = methodMap.get(key);
        // On a miss, concurrent callers may each look the method up. putIfAbsent keeps the first
        // entry, and every copy describes the same method.
        if (method == null) {
            method = clazz.getMethod(methodName, parameterTypes);
            methodMap.putIfAbsent(key, method);
        }
        return method;
    }

    /**
     * Uses the same cache as getMethod, keyed by the bare name. buildCacheMethodKey returns that
     * same bare name when there are no parameter types, so "getStatus" resolves to one entry
     * either way.
     */
    private static Method getCacheNoArgumentsMethod(Class<?> clazz, String methodName) throws NoSuchMethodException {
        if (!classMethodMap.containsKey(clazz)) {
            classMethodMap.putIfAbsent(clazz, new ConcurrentHashMap<>());
        }
        Map<String, Method> methodMap = classMethodMap.get(clazz);

        Method method = methodMap.get(methodName);
        if (method == null) {
            // A missing method propagates NoSuchMethodException, which the calling retrieve method
            // rewords as IllegalArgumentException.
            method = clazz.getMethod(methodName);
            methodMap.putIfAbsent(methodName, method);
        }
        return method;
    }

    private static String buildCacheMethodKey(String methodName, Class<?>[] parameterTypes) {
        StringBuilder builder = new StringBuilder(methodName);
        // With null or empty parameter types, the key is just the method name.
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class cls : parameterTypes) {
                builder.append("_").append(cls.getSimpleName());
            }
        }
        return builder.toString();

    }

}
