/*
 * 替身（stand-in）：旧版登录中心 SDK 的转换器工厂，给登录接口的 Retrofit 一个 Gson 转换器；
 * 这里的 Retrofit 替身不发请求，转换器不会被用到。
 */
package com.meituan.epassport.libcore.network;

import com.sankuai.meituan.retrofit2.Converter;

public final class ConvertFactory {

    public static final ConvertFactory INSTANCE = new ConvertFactory();

    private final Converter.Factory gsonConvertFactory = new Converter.Factory() {
    };

    private ConvertFactory() {
    }

    public Converter.Factory getGsonConvertFactory() {
        return gsonConvertFactory;
    }
}
