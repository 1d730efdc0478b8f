/*
 * Contract for print configs kept in the cloud: listing, kitchen and tag filtering, single lookup,
 * create, update, delete, and a refresh of the local copy.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;

import java.util.List;

/**
 * 打印方案（云端打印配置）：按类型查询、增删改（经云端），登录后从云端刷新
 */
public interface ConfigService {

    List<ConfigTO> queryList();

    List<ConfigTO> queryKitchenAndTagList();

    ConfigTO queryOne(long id);

    long create(ConfigTO config);

    void update(ConfigTO config);

    void delete(long id);

    void refresh();
}
