/*
 * Starts periodic cleanup of already uploaded bills when the servlet context starts: a task on the
 * shared scheduled pool calls clearOldSynchronizedData. Nothing is stopped or cancelled in
 * contextDestroyed. Every injected service is wrapped in Lazy, so constructing the listener builds
 * none of them; only the clear service is fetched, and only inside the task.
 */
package com.sankuai.sjst.rms.ls.book.sync;

import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterface;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 收支模块的启动：与订单相同，定时（每 30 分钟）清理已上报的历史收支账单
 */
@Slf4j
@Singleton
public class BookDataContextListener extends AbstractLSContextListener {

    @Inject
    Lazy<BookDataClearService> bookDataClearService;

    @Inject
    Lazy<BookDataSyncService> bookDataSyncService;

    @Inject
    Lazy<RemoteRotaService> remoteRotaService;

    @Inject
    Lazy<BookDataDao> bookDataDao;

    @Inject
    Lazy<BookOrderPaySeqDao> bookOrderPaySeqDao;

    @Inject
    Lazy<OrderRotaInterface> orderRotaInterface;

    @Inject
    Lazy<BookDataConvertService> bookDataConvertService;

    @Inject
    Lazy<RotaRemoteService> rotaRemoteService;

    @Inject
    Lazy<RemoteConfigService> remoteConfigService;

    @Inject
    public BookDataContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // Fixed rate: the first run comes 90 s after start, then one every 30 * 60 = 1800 s; a run
        // that overruns delays the next instead of overlapping it.
        ThreadUtil.getScheduledThreadPool().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // get() builds the clear service on the first run, not at startup.
                bookDataClearService.get().clearOldSynchronizedData();
            }
        }, 90L, 30 * 60L, TimeUnit.SECONDS);
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
