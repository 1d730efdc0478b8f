package com.sankuai.sjst.rms.ls.permission.service;

/**
 * 点菜宝的权限服务（点菜宝模块注入，尚未调用其方法）。
 */
public interface DcbPermissionService {
}
