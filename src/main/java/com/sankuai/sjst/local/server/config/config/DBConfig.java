package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 数据库配置
 *
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class DBConfig {
    /**
     * 数据库路径
     */
    private String path;

    /**
     * 其他数据库
     */
    private List<String> dbs;

    /**
     * 锁等待时间
     */
    private int busyTime;

    /**
     * 一页容量
     */
    private int pageSize;

    /**
     * 打开模式
     */
    private String openMode;

    /**
     * 事务模式
     */
    private String transactionMode;

    /**
     * 锁定模式
     */
    private String lockingMode;

    /**
     * 日志模式
     */
    private String journalMode;

    /**
     * 事务隔离配置
     */
    private boolean readUnCommited;

    /**
     * 同步方式
     */
    private String synchronousMode;

    /**
     * 数据库版本升级
     */
    private List<DBMigration> migrations;
}
