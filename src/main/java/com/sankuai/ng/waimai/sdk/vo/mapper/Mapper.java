package com.sankuai.ng.waimai.sdk.vo.mapper;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 转换mapper接口
 *
 * @param <I> 输入对象
 * @param <O> 输出对象
 */
public interface Mapper<I, O> {
    /**
     * 转换方法
     *
     * @param t param
     * @return 转换结果
     */
    @Nullable O map(@NonNull I t);
}
