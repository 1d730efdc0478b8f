package com.sankuai.sjst.local.server.db.entity;

/**
 * 需要与云端同步的数据库实体基类
 */
public class SyncBaseEntity extends BaseEntity {
}
