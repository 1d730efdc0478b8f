/*
 * 配置模块 staff 里的一名员工：账号 id、员工 id、姓名、账号。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class StaffTO implements Serializable {

    /**
     * Account id as an int; staffId is a separate long and is not interchangeable with it.
     */
    private int id;

    private long staffId;

    private String name;

    private String account;
}
