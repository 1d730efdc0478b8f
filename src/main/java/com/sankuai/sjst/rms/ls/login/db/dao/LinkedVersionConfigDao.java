package com.sankuai.sjst.rms.ls.login.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.login.domain.LinkedVersionConfigDO;

/**
 * 联动升级规则的读写（整表读入 LinkedVersionConfigsCache）。
 */
@Dao
public class LinkedVersionConfigDao extends CommonDao<LinkedVersionConfigDO, Long> {
}
