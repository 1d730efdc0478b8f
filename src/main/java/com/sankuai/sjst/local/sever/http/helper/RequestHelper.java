/*
 * Static helpers for servlets to read a request. getRequestBody reads the whole body into memory.
 * It decodes the body as compact-protocol Thrift only when both the Content-Type and the target
 * class allow it, and as JSON otherwise. Query parameters and headers are trimmed and passed
 * through one shared convert() method. getMappingUri yields the path used as the key in the
 * dispatcher's route tables.
 */
package com.sankuai.sjst.local.sever.http.helper;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * 请求解析：请求体按 Content-Type 解析为 json 或 thrift（compact 协议），查询参数和请求头转为所需类型
 */
public class RequestHelper {

    public static final String THRIFT_CONTENT_TYPE = "application/x-thrift";

    private RequestHelper() {
    }

    /**
     * 解析请求体；空请求体返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getRequestBody(HttpServletRequest request, Class<T> clazz) throws Exception {
        // The stream is drained completely before the format is chosen, so the size of the body is
        // bounded only by memory.
        byte[] body = readBody(request.getInputStream());
        if (body.length == 0) {
            return null;
        }
        String contentType = request.getContentType();
        // Both conditions must hold. A Thrift Content-Type with a non-Thrift class falls through
        // to JSON, and so does a TBase class sent without that header.
        if (contentType != null && contentType.toLowerCase().startsWith(THRIFT_CONTENT_TYPE)
                && TBase.class.isAssignableFrom(clazz)) {
            // Thrift targets need an accessible no-arg constructor; newInstance throws otherwise.
            T value = clazz.newInstance();
            // The client must have used the compact protocol; a body written with any other
            // protocol will not decode correctly.
            new TDeserializer(new TCompactProtocol.Factory()).deserialize((TBase) value, body);
            return value;
        }
        // The body is always decoded as UTF-8, whatever charset the Content-Type declares.
        return GsonUtil.getGson().fromJson(new String(body, StandardCharsets.UTF_8), clazz);
    }

    /**
     * 查询参数转为指定类型；为空且必填时抛 IllegalArgumentException，非必填返回 null
     */
    public static <T> T getParameter(String value, Class<T> clazz, boolean required) {
        // Whitespace-only values count as missing, so "   " is handled the same as null.
        if (StringUtils.isBlank(value)) {
            if (required) {
                throw new IllegalArgumentException("missing required parameter of type " + clazz.getSimpleName());
            }
            return null;
        }
        // Values are trimmed first, so " 42 " converts to the Integer 42.
        return convert(value.trim(), clazz);
    }

    /**
     * 必填的查询参数转为指定类型
     */
    public static <T> T getParameter(String value, Class<T> clazz) {
        return getParameter(value, clazz, true);
    }

    /**
     * 逗号分隔的查询参数转为列表；为空时非必填返回空列表
     */
    public static <T> List<T> getParameterList(String value, Class<T> clazz, boolean required) {
        List<T> result = new ArrayList<>();
        if (StringUtils.isBlank(value)) {
            if (required) {
                throw new IllegalArgumentException("missing required parameter of type " + clazz.getSimpleName());
            }
            return result;
        }
        // Blank items are dropped, so "1,,2, " becomes [1, 2]. Each remaining item is trimmed
        // before conversion.
        for (String item : value.split(",")) {
            if (StringUtils.isNotBlank(item)) {
                result.add(convert(item.trim(), clazz));
            }
        }
        return result;
    }

    /**
     * 请求头转为指定类型，缺失时返回 null
     */
    public static Object getHeader(HttpServletRequest request, String name, Class<?> clazz) {
        String value = request.getHeader(name);
        if (StringUtils.isBlank(value)) {
            return null;
        }
        return convert(value.trim(), clazz);
    }

    public static boolean isGzipSupport(HttpServletRequest request) {
        String acceptEncoding = request.getHeader("Accept-Encoding");
        // The match is a substring test, so "gzip, deflate, br" counts as gzip support.
        return acceptEncoding != null && acceptEncoding.toLowerCase().contains("gzip");
    }

    /**
     * 去掉 context path 后的请求路径，即路由表中的 path
     */
    public static String getMappingUri(HttpServletRequest request) {
        String uri = request.getRequestURI();
        String contextPath = request.getContextPath();
        // With context path "/ls" and URI "/ls/api/x", the result is "/api/x". If the URI does not
        // start with the context path, it is returned unchanged.
        if (StringUtils.isNotEmpty(contextPath) && uri.startsWith(contextPath)) {
            uri = uri.substring(contextPath.length());
        }
        return uri;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(String value, Class<T> clazz) {
        Object result;
        if (clazz == String.class) {
            result = value;
        } else if (clazz == Integer.class || clazz == int.class) {
            // The numeric branches, including BigDecimal, throw NumberFormatException on text such
            // as "abc"; the exception goes straight to the caller.
            result = Integer.valueOf(value);
        } else if (clazz == Long.class || clazz == long.class) {
            result = Long.valueOf(value);
        } else if (clazz == Boolean.class || clazz == boolean.class) {
            // Boolean.valueOf never fails: any text other than "true", in any case, gives false.
            result = Boolean.valueOf(value);
        } else if (clazz == Double.class || clazz == double.class) {
            result = Double.valueOf(value);
        } else if (clazz == Short.class || clazz == short.class) {
            result = Short.valueOf(value);
        } else if (clazz == BigDecimal.class) {
            result = new BigDecimal(value);
        } else if (clazz.isEnum()) {
            // The text must equal the constant's name exactly, or Enum.valueOf throws
            // IllegalArgumentException.
            result = Enum.valueOf((Class<Enum>) clazz, value);
        } else {
            // Any type not listed above is read as JSON, so such a parameter must carry a JSON
            // literal.
            result = GsonUtil.getGson().fromJson(value, clazz);
        }
        return (T) result;
    }

    private static byte[] readBody(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
