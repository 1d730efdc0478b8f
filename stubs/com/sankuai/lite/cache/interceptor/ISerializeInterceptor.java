package com.sankuai.lite.cache.interceptor;

/**
 * 替身（stand-in for the maker's light cache SDK）：缓存对象与字节之间的转换，由使用方提供。
 */
public abstract class ISerializeInterceptor {
    public abstract byte[] doSerialize(Object data);

    public abstract <T> T doDeserialize(byte[] data, Class<T> clazz);
}
