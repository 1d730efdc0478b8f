/*
 * A final class with a private constructor, so no instance can be created elsewhere.
 */
package com.sankuai.erp.waiter.ng.base;

/**
 * 组件构建器的标记类型：只用来区分构造方法，调用处传入 null
 */
final class BuilderMarker {
    private BuilderMarker() {
    }
}
