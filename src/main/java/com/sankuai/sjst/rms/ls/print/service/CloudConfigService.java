package com.sankuai.sjst.rms.ls.print.service;

/**
 * 门店云端打印的配置（由配置中心下发），供出票时读取
 */
public interface CloudConfigService {
}
