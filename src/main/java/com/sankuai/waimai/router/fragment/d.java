/*
 * Route target for a Fragment: it holds only a class name, and the request fields declared here
 * tell the handler where to add the Fragment and whether to use the back stack.
 */
package com.sankuai.waimai.router.fragment;

/**
 * Fragment 路由目标：记下 Fragment 类名，跳转时放进请求所指的容器
 */
public class d {

    /**
     * 请求字段：放 Fragment 的容器 id（int）
     */
    public static final String FIELD_CONTAINER_ID = "com.sankuai.waimai.router.fragment.container_id";

    /**
     * 请求字段：打开时记入回退栈的名字（String）；没有时不入回退栈
     */
    public static final String FIELD_BACK_STACK_NAME = "com.sankuai.waimai.router.fragment.back_stack_name";

    /**
     * 请求字段：为 false 时不入回退栈（Boolean，默认入栈）
     */
    public static final String FIELD_ENABLE_BACK_STACK = "com.sankuai.waimai.router.activity.request_enable_back_stack";

    private final String fragmentClassName;

    /**
     * The name is not checked here; an unknown class shows up as 404 when routed.
     */
    public d(String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    public String getFragmentClassName() {
        return fragmentClassName;
    }
}
