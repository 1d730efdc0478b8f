package com.sankuai.sjst.local.server.db.entity;

import java.io.Serializable;

/**
 * 数据库实体基类
 */
public class BaseEntity implements Serializable {
}
