package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvContext;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.PlatformType;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 描述: 网络请求环境配置
 */
@Singleton
@Slf4j
public class NetworkListener extends AbstractLSContextListener {

    @Inject
    public NetworkListener() {
    }

    /**
     * The network environment is set up once, when the servlet context starts. Destroying the
     * context releases nothing.
     */
    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        initNetEnv();
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {

    }

    /**
     * 初始化网络请求环境
     */
    private void initNetEnv() {
        // The host's environment code is mapped onto AppEnv, so HostContext must be filled in
        // before this runs. With forceRefresh false, EnvManager ignores any cached config and
        // builds the environment from this code.
        EnvContext envContext = new EnvContext.Builder().setForceRefresh(false)
                .setAppEnv(AppEnv.getByCode(HostContext.getAppEnv().getEnv().getCode()))
                .setEnvFile("logs/")
                .setPlatformType(PlatformType.POS).build();
        EnvManager.getInstance().init(envContext);
    }

}
