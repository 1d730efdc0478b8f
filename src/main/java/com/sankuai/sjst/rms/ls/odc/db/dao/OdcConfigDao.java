package com.sankuai.sjst.rms.ls.odc.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcConfigDO;

/**
 * 接单配置项（按配置名存取）
 */
@Dao
public class OdcConfigDao extends CommonDao<OdcConfigDO, String> {
}
