package com.sankuai.waimai.router.fragment;

/**
 * Fragment 路由目标：记下 Fragment 类名，跳转时放进请求所指的容器
 */
public class d {

    /**
     * 请求字段：放 Fragment 的容器 id（int）
     */
    public static final String FIELD_CONTAINER_ID = "com.sankuai.waimai.router.fragment.container_id";

    private final String fragmentClassName;

    public d(String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    public String getFragmentClassName() {
        return fragmentClassName;
    }
}
