/*
 * Logs the table name of the watched dao at debug level each time ORMLite reports a change, and
 * keeps nothing else. The dao must already have its connection source, because onChange reads its
 * table name.
 */
package com.sankuai.sjst.local.server.db.dao.impl;

import com.j256.ormlite.dao.Dao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO 数据变更监听：表数据改动后记下变更的表
 */
public class SyncDaoObserver implements Dao.DaoObserver {

    private static final Logger log = LoggerFactory.getLogger(SyncDaoObserver.class);

    private final GenericDao<?, ?> dao;

    public SyncDaoObserver(GenericDao<?, ?> dao) {
        this.dao = dao;
    }

    @Override
    public void onChange() {
        log.debug("table {} changed", dao.getTableName());
    }
}
