/*
 * Deep-copies an object by a round trip: Thrift types through ThriftUtil serialize and
 * deserialize, all others through Gson JSON.
 */
package com.sankuai.sjst.local.server.utils;

import org.apache.thrift.TBase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloneUtil {

    private static final Logger log = LoggerFactory.getLogger(CloneUtil.class);

    /**
     * 深拷贝
     */
    public static <T> T deepClone(T t) {
        // A null argument throws NullPointerException here; the runtime class, not T, sets the
        // copy's type.
        Class clazz = t.getClass();

        // 如果是thrift生成的类，用thrift的序列化和反序列化去实现深拷贝，而不是用gson
        if (TBase.class.isAssignableFrom(t.getClass())) {
            byte[] bytes = ThriftUtil.serialize((TBase<?, ?>) t);
            return (T) ThriftUtil.deserialize(bytes, clazz);
        }
        String json = GsonUtil.getGson().toJson(t);
        return (T) GsonUtil.getGson().fromJson(json, clazz);
    }
}
