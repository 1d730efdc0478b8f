/*
 * Servlet lifecycle listener, provided through injection as a singleton. When the web context
 * starts, it points the shared PreferenceManager at file-backed storage in an "ls_storage"
 * directory under the host file path.
 */
package com.sankuai.sjst.rms.ls.common.storage;

import com.sankuai.ng.common.preference.PreferenceManager;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.win.storage.IWinPreferenceFactory;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

@Singleton
public class StorageContextListener extends AbstractLSContextListener {
    @Inject
    public StorageContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // The path is built by joining the host file path with "/ls_storage".
        PreferenceManager.getInstance().setStorage(new IWinPreferenceFactory(HostContext.getFilePath() + "/ls_storage"));
    }

    /**
     * Nothing is released on shutdown.
     */
    public void contextDestroyed(ServletContextEvent servletContextEvent) {

    }

}
