/*
 * Turns one interface method into request-building and response-decoding rules. The constructor
 * reads the method annotations into an HTTP verb, a relative URL template and a body flag, then
 * gets a call adapter and a response converter from the Retrofit instance; a missing, duplicate or
 * unadaptable declaration throws there, so a bad method fails once, when this object is built.
 * invoke wraps the argument array in an HttpCall and passes it through the adapter. toRequest
 * turns the same arguments into a Request in two passes over the parameters, and toResponse turns
 * a ResponseBody into the declared type.
 */
package com.sankuai.ng.retrofit2;

import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.DELETE;
import com.sankuai.ng.retrofit2.http.Field;
import com.sankuai.ng.retrofit2.http.FieldMap;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.HEAD;
import com.sankuai.ng.retrofit2.http.HTTP;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.OPTIONS;
import com.sankuai.ng.retrofit2.http.PATCH;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Path;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.QueryMap;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 接口方法的解析结果：HTTP 方法、相对地址、固定头、各参数的作用，以及响应转换器与返回类型适配器
 */
final class ServiceMethod {

    private final Retrofit retrofit;
    private final Method method;
    /**
     * The verb, URL template and body flag are set only through setHttpMethod while the
     * constructor runs; after that loop, a null verb is rejected.
     */
    private String httpMethod;
    private String relativeUrl;
    private boolean hasBody;
    private final Annotation[] methodAnnotations;
    private final Annotation[][] parameterAnnotations;
    private final Type[] parameterTypes;
    private final CallAdapter<Object, ?> callAdapter;
    /**
     * Null when the adapter's response type is exactly ResponseBody; toResponse then hands back
     * the raw body.
     */
    private final Converter<ResponseBody, ?> responseConverter;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        this.methodAnnotations = method.getAnnotations();
        this.parameterAnnotations = method.getParameterAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();
        // Annotations other than the verb annotations are ignored here, and @Headers is read later
        // in toRequest.
        for (Annotation annotation : methodAnnotations) {
            parseMethodAnnotation(annotation);
        }
        if (httpMethod == null) {
            throw error("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        Type returnType = method.getGenericReturnType();
        // Registered factories get the first try. A null result falls back to a built-in
        // pass-through, which is accepted only for a parameterized Call.
        CallAdapter<?, ?> adapter = retrofit.callAdapter(returnType, methodAnnotations);
        if (adapter == null) {
            // For example, Call<User> passes this check, while a raw Call or a String return type
            // throws.
            if (CallAdapter.Factory.getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                throw error("Unable to create call adapter for " + returnType);
            }
            // Takes the upper bound of the first type argument, so Call<? extends User> yields
            // User as the response type.
            final Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
            // The identity adapter returns the HttpCall unchanged, so the method returns the Call
            // itself.
            adapter = new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return call;
                }
            };
        }
        this.callAdapter = (CallAdapter<Object, ?>) adapter;
        Type responseType = callAdapter.responseType();
        // This is an identity comparison, so only the exact ResponseBody type skips converter
        // lookup.
        if (responseType == ResponseBody.class) {
            this.responseConverter = null;
        } else {
            this.responseConverter = retrofit.responseBodyConverter(responseType, methodAnnotations);
        }
    }

    private void parseMethodAnnotation(Annotation annotation) {
        if (annotation instanceof GET) {
            setHttpMethod("GET", ((GET) annotation).value(), false);
        } else if (annotation instanceof POST) {
            setHttpMethod("POST", ((POST) annotation).value(), true);
        } else if (annotation instanceof PUT) {
            setHttpMethod("PUT", ((PUT) annotation).value(), true);
        } else if (annotation instanceof DELETE) {
            setHttpMethod("DELETE", ((DELETE) annotation).value(), false);
        } else if (annotation instanceof HEAD) {
            setHttpMethod("HEAD", ((HEAD) annotation).value(), false);
        } else if (annotation instanceof PATCH) {
            setHttpMethod("PATCH", ((PATCH) annotation).value(), true);
        } else if (annotation instanceof OPTIONS) {
            setHttpMethod("OPTIONS", ((OPTIONS) annotation).value(), false);
        } else if (annotation instanceof HTTP) {
            HTTP http = (HTTP) annotation;
            // The verb string from @HTTP is used as written, so custom verbs reach the Request
            // unchanged.
            setHttpMethod(http.method(), http.path(), http.hasBody());
        }
    }

    private void setHttpMethod(String httpMethod, String value, boolean hasBody) {
        // A second verb annotation on the same method fails here, because the first one has
        // already set the field.
        if (this.httpMethod != null) {
            throw error("Only one HTTP method is allowed. Found: " + this.httpMethod + " and " + httpMethod + ".");
        }
        this.httpMethod = httpMethod;
        this.relativeUrl = value;
        this.hasBody = hasBody;
    }

    /**
     * Each invocation makes a new HttpCall over the given arguments, and the adapter decides what
     * the caller receives.
     */
    Object invoke(Object[] args) {
        return callAdapter.adapt(new HttpCall<>(retrofit, this, args));
    }

    /**
     * 由调用参数组装请求
     */
    @SuppressWarnings("unchecked")
    Request toRequest(Object[] args) throws IOException {
        String path = relativeUrl == null ? "" : relativeUrl;
        Request.Builder builder = new Request.Builder();
        RequestBody body = null;
        StringBuilder form = null;
        // Each @Headers entry is split at its first colon and trimmed. "Accept: text/plain" gives
        // the name "Accept" and the value "text/plain", while "X: a:b" keeps "a:b" as the value.
        // Entries with no colon, or starting with one, are dropped.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Headers) {
                for (String header : ((Headers) annotation).value()) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        builder.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                    }
                }
            }
        }
        // A null argument array is treated as a method with no parameters.
        int count = args == null ? 0 : args.length;
        // 先替换路径参数，再解析地址，最后追加查询参数
        for (int i = 0; i < count; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Path) {
                    Path p = (Path) annotation;
                    if (args[i] == null) {
                        throw error("Path parameter \"" + p.value() + "\" value must not be null.");
                    }
                    // URLEncoder form-encodes a space as '+' and a literal '+' as %2B, so
                    // replacing '+' afterwards only touches spaces: "a b+c" becomes "a+b%2Bc" and
                    // then "a%20b%2Bc".
                    String value = String.valueOf(args[i]);
                    String replacement = p.encoded() ? value : encode(value).replace("+", "%20");
                    // URLEncoder leaves '.' unchanged, so a value of "." or ".." would come
                    // through encoding intact and form a dot segment in the path.
                    if (!p.encoded() && (".".equals(replacement) || "..".equals(replacement))) {
                        throw error("Path parameter \"" + p.value() + "\" value must not be '.' or '..'.");
                    }
                    // String.replace swaps every occurrence of the {name} placeholder, not just
                    // the first.
                    path = path.replace("{" + p.value() + "}", replacement);
                }
            }
        }
        // The relative path is resolved only after all placeholders are filled, so placeholders
        // never reach the resolver; a null result is reported as a malformed URL.
        HttpUrl resolved = retrofit.baseUrl().resolve(path);
        if (resolved == null) {
            throw error("Malformed URL. Base: " + retrofit.baseUrl() + ", Relative: " + path);
        }
        HttpUrl.Builder url = resolved.newBuilder();
        // The second pass reads the same arguments, so query parameters, headers and form fields
        // keep the order in which the parameters are declared.
        for (int i = 0; i < count; i++) {
            Object value = args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Query) {
                    Query q = (Query) annotation;
                    addQuery(url, q.value(), value, q.encoded());
                } else if (annotation instanceof QueryMap) {
                    if (value != null) {
                        // Map entries are added in the map's iteration order, and addQuery drops
                        // entries whose value is null.
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            addQuery(url, String.valueOf(entry.getKey()), entry.getValue(), ((QueryMap) annotation).encoded());
                        }
                    }
                } else if (annotation instanceof com.sankuai.ng.retrofit2.http.HeaderMap) {
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            builder.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                        }
                    }
                } else if (annotation instanceof com.sankuai.ng.retrofit2.http.Header) {
                    if (value != null) {
                        builder.addHeader(((com.sankuai.ng.retrofit2.http.Header) annotation).value(), String.valueOf(value));
                    }
                } else if (annotation instanceof Field) {
                    if (value != null) {
                        // The form builder is created by the first non-null field, which lets a
                        // null form later mean that no field was sent.
                        form = appendField(form, ((Field) annotation).name(), value, ((Field) annotation).encoded());
                    }
                } else if (annotation instanceof FieldMap) {
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getValue() != null) {
                                form = appendField(form, String.valueOf(entry.getKey()), entry.getValue(), ((FieldMap) annotation).encoded());
                            }
                        }
                    }
                } else if (annotation instanceof Body) {
                    if (value == null) {
                        throw error("Body parameter value must not be null.");
                    }
                    // A RequestBody argument is used directly; any other value goes through the
                    // converter chosen for the parameter's generic type and annotations.
                    if (value instanceof RequestBody) {
                        body = (RequestBody) value;
                    } else {
                        Converter<Object, RequestBody> converter =
                                retrofit.requestBodyConverter(parameterTypes[i], parameterAnnotations[i], methodAnnotations);
                        body = converter.convert(value);
                    }
                }
            }
        }
        // A form built from @Field or @FieldMap arguments replaces any body set from @Body in the
        // loop above.
        if (form != null) {
            body = RequestBodyBuilder.build(form.toString().getBytes(StandardCharsets.UTF_8),
                    "application/x-www-form-urlencoded");
        }
        // Verbs flagged as having a body (POST, PUT, PATCH, or @HTTP with hasBody) get an empty
        // body with no content type when no argument supplied one.
        if (body == null && hasBody) {
            body = RequestBodyBuilder.build(new byte[0], null);
        }
        return builder.url(url.build().toString()).method(httpMethod, body).build();
    }

    /**
     * A null value adds nothing. An Iterable is flattened recursively into repeated names, so name
     * "id" with [1, 2] adds id=1 and id=2. The encoded flag only selects which builder method
     * receives the text from String.valueOf.
     */
    private static void addQuery(HttpUrl.Builder url, String name, Object value, boolean encoded) {
        if (value == null) {
            return;
        }
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                addQuery(url, name, item, encoded);
            }
            return;
        }
        if (encoded) {
            url.addEncodedQueryParameter(name, String.valueOf(value));
        } else {
            url.addQueryParameter(name, String.valueOf(value));
        }
    }

    /**
     * A '&' goes before every field except the first. Unless encoded, the name and value are
     * form-encoded: "a b" and "x&y" give "a+b=x%26y". The same builder is returned so that callers
     * can chain further fields.
     */
    private static StringBuilder appendField(StringBuilder form, String name, Object value, boolean encoded) {
        StringBuilder sb = form == null ? new StringBuilder() : form.append('&');
        String text = String.valueOf(value);
        return sb.append(encoded ? name : encode(name)).append('=').append(encoded ? text : encode(text));
    }

    private static String encode(String value) {
        try {
            // Every Java platform must support UTF-8, so the catch block marks a case that cannot
            // happen rather than a failure to handle.
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * With no converter, the body is returned as is and ownership passes to the caller; otherwise
     * the converter consumes it.
     */
    Object toResponse(ResponseBody body) throws IOException {
        if (responseConverter == null) {
            return body;
        }
        return responseConverter.convert(body);
    }

    /**
     * The exception is returned rather than thrown, so each call site writes throw error(...). The
     * message gets the declaring class's simple name and the method name added.
     */
    private RuntimeException error(String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
