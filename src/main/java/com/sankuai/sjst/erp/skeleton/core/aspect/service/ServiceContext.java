package com.sankuai.sjst.erp.skeleton.core.aspect.service;

import lombok.Data;

/**
 * @className ServiceContext
 * @description 对外服务上下文
 **/
@Data
public class ServiceContext {
}
