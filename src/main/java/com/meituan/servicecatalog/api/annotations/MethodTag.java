package com.meituan.servicecatalog.api.annotations;

/**
 * 方法标签
 */
public enum MethodTag {
    /**
     * 公开访问的意思
     */
    PUBLIC_ACCESS,
    /**
     * 私有访问
     */
    PRIVATE_ACCESS,
    /**
     * 供前端使用
     */
    FE_USE,
    /**
     * 执行作业
     */
    EXEC_JOB,
    /**
     * 如果是Pigeon返回值疑是 void 或 可疑 void 时可以设置此 tag
     * 目前是Pigeon无返回值 且不是oneway的
     */
    CALLBACK,
    /**
     * 可以修改用户账号、授权等敏感内容
     */
    SECURITY_PRIVILEGE,
    /**
     * 存在继承文档
     */
    INHERITED_DOC
}
