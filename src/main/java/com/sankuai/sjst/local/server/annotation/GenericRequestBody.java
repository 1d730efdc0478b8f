/*
 * Maps a type string to a request-body class; DefaultType resolves nothing, always returning null.
 */
package com.sankuai.sjst.local.server.annotation;

/**
 * 通用请求抽象类
 **/
public interface GenericRequestBody {

    Class<?> getByType(String type);

    class DefaultType implements GenericRequestBody {
        @Override
        public Class<?> getByType(String type) {
            return null;
        }
    }

}
