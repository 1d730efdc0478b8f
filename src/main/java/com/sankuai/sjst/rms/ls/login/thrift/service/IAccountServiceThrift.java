/*
 * Groups the account lookups in a nested Iface, each declared to throw TException, which
 * AccountServiceThrift implements.
 */
package com.sankuai.sjst.rms.ls.login.thrift.service;

import java.util.Map;

import org.apache.thrift.TException;

/**
 * 帐号服务（进程内 thrift 风格接口）：帐号名称、全部帐号名称、帐号对应的员工 id。
 */
public interface IAccountServiceThrift {

    interface Iface {

        String queryNameByAccountId(int accountId) throws TException;

        Map<Integer, String> queryNameAccountIdMap() throws TException;

        long queryStaffIdByAccId(int accountId) throws TException;
    }
}
