/*
 * Forwards servlet context start and stop events to the listeners listed in the web section of
 * AppProperties, looking each one up as a bean by its configured name. Listeners whose type is
 * SYNC run inline on the container thread, in list order. Any other type runs on its own newly
 * started thread, so its work can overlap with later listeners and with the rest of startup. The
 * num counter is shared by both phases only to number those threads, and it is reset after each
 * pass.
 */
package com.sankuai.sjst.local.sever.http.listener;

import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.SyncType;
import com.sankuai.sjst.local.server.config.config.WebListener;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本地服务上下文监听器，管理多个监听器，保证其顺序性，同时支持一些配置
 *
 */
public class LSContextListener implements ServletContextListener {
    private static final Logger log = LoggerFactory.getLogger(LSContextListener.class);

    /**
     * Numbers the async worker threads. It is incremented once per thread and set back to zero at
     * the end of each pass, so startup threads and destroy threads are each numbered from 1.
     */
    AtomicInteger num = new AtomicInteger(0);

    @Override
    public void contextInitialized(final ServletContextEvent servletContextEvent) {
        log.info("LS启动初始化Listener");
        // A missing config, a missing web section or an empty listener list means nothing is
        // delegated, and the method returns without error.
        if (AppProperties.getInstance() == null || AppProperties.getInstance().getWeb() == null
                || CollectionUtils.isEmpty(AppProperties.getInstance().getWeb().getListeners())) {
            return;
        }
        List<WebListener> listenerList = AppProperties.getInstance().getWeb().getListeners();
        for (final WebListener webListener : listenerList) {
            // The bean found under this name must implement ServletContextListener, or the cast
            // throws and the remaining listeners in the list are skipped.
            final ServletContextListener listener = (ServletContextListener) BeanUtils.getBean(webListener.getName());
            // A sync listener blocks this loop, so the next listener in the list only starts after
            // it finishes, and any exception it throws propagates out to the container.
            if (webListener.getType().equals(SyncType.SYNC)) {
                final long startTime = System.currentTimeMillis();
                log.info("{} initialize begin", listener.getClass().getSimpleName());
                listener.contextInitialized(servletContextEvent);
                long cost = System.currentTimeMillis() - startTime;
                log.info("{} initialize end, cost={}", listener.getClass().getSimpleName(), cost);
            } else {
                // Each async listener gets a fresh, unpooled thread. Failures are logged and
                // swallowed so they never reach the container, and nothing waits for these threads
                // before the method returns.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long startTime = System.currentTimeMillis();
                            log.info("{} initialize begin", listener.getClass().getSimpleName());
                            listener.contextInitialized(servletContextEvent);
                            long cost = System.currentTimeMillis() - startTime;
                            log.info("{} initialize end, cost={}", listener.getClass().getSimpleName(), cost);
                        } catch (Exception e) {
                            log.error("{} initialize fail", listener.getClass().getSimpleName(), e);
                        }
                    }
                });
                thread.setName("LS-listener-init-" + num.incrementAndGet());
                thread.start();
            }
        }
        log.info("LS启动初始化Listener结束");
        num.set(0);
    }

    @Override
    public void contextDestroyed(final ServletContextEvent servletContextEvent) {
        log.info("LS关闭销毁Listener");
        if (AppProperties.getInstance() == null || AppProperties.getInstance().getWeb() == null
                || CollectionUtils.isEmpty(AppProperties.getInstance().getWeb().getListeners())) {
            return;
        }
        List<WebListener> listenerList = AppProperties.getInstance().getWeb().getListeners();
        for (final WebListener webListener : listenerList) {
            final ServletContextListener listener = (ServletContextListener) BeanUtils.getBean(webListener.getName());
            // Shutdown walks the list in the same order as startup, not in reverse. Sync listeners
            // are stopped one by one, while async ones are handed to their own threads and never
            // joined.
            if (webListener.getType().equals(SyncType.SYNC)) {
                listener.contextDestroyed(servletContextEvent);
            } else {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.contextDestroyed(servletContextEvent);
                        } catch (Exception e) {
                            log.error("{} destroyed fail", listener.getClass().getSimpleName(), e);
                        }
                    }
                });
                thread.setName("LS-listener-destroy-" + num.incrementAndGet());
                thread.start();
            }
        }
        num.set(0);
    }
}
