package com.sankuai.sjst.rms.ls.kds.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.kds.domain.KdsSetting;

import lombok.extern.slf4j.Slf4j;

/**
 * kds设置
 */
@Slf4j
@Dao
public class KdsSettingDao extends CommonDao<KdsSetting,Integer> {
}
