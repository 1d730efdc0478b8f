/*
 * Declares the configuration service contract used by the controller, the listeners and the
 * message handler; ConfigServiceFacadeImpl implements it.
 */
package com.sankuai.sjst.rms.ls.config.service;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeResp;

import java.util.List;

import org.apache.thrift.TException;

/**
 * 门店配置服务（进程内 thrift 风格接口）：按模块取配置、取多个模块（逗号分隔）、全部模块或某配置版本之后变更的模块；从云端同步指定模块；
 * 当前配置版本；按区域取服务费。
 */
public interface ConfigServiceFacade {

    interface Iface {

        ConfigRespThrift fetchByModule(String module) throws TException;

        ConfigRespThrift fetchByModules(String modules) throws TException;

        ConfigRespThrift fetchAll() throws TException;

        ConfigRespThrift fetchByCv(long cv) throws TException;

        /**
         * Pulls the listed modules from the cloud, stores them and returns what is stored; a null
         * cv is sent as version "0".
         */
        ConfigRespThrift syncByModules(String modules, Long cv) throws TException;

        long getCv() throws TException;

        TableServiceFeeResp queryTableServiceFeeTOs(List<Integer> areaIds) throws TException;
    }
}
