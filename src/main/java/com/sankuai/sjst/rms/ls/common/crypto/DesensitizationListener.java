/*
 * Sets up the field desensitization library when the servlet context starts: a new register is
 * given the fixed field key and then initialised. Shutdown does nothing.
 */
package com.sankuai.sjst.rms.ls.common.crypto;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rawa2.RawaRegister;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 脱敏工具监听器
 */
@Slf4j
@Singleton
public class DesensitizationListener extends AbstractLSContextListener {

    /**
     * key-长度32位
     **/
    protected static final String KEY = "YOUR_32_CHARACTER_FIELD_KEY_HERE";

    @Inject()
    public DesensitizationListener() {
    }

    public void contextInitialized(ServletContextEvent servletContextEvent) {
        RawaRegister desensitizationRegister = new RawaRegister();
        desensitizationRegister.setFieldKeys(KEY);
        // The key is set before init is called. The register is held only in a local variable, so
        // this method keeps no reference to it after returning.
        desensitizationRegister.init();

        log.info("crypto init success, use default policy");
    }

    public void contextDestroyed(ServletContextEvent servletContextEvent) {

    }
}
