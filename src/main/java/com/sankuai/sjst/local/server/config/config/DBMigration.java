/*
 * Holds one database migration entry: a name, a module and an integer version, with Lombok
 * accessors and value equality.
 */
package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class DBMigration {
    /**
     * migration名称
     */
    private String name;

    private String module;

    /**
     * 版本
     */
    private int version;
}
