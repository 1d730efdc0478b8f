/*
 * Holds the config handlers in static fields, along with the subset that listens for config
 * changes, and lets subclass instances fan a received config out to them. setHandlers must run
 * before dispatch, notifyListeners or releaseHandlers, because those loop over fields that start
 * null. dispatch picks the handlers that accept the data and has each one parse it. It turns their
 * completions into progress values from 50 to 100, which ConfigSyncManager2.parseAndApply
 * forwards.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

/**
 * 配置数据分发
 */
public abstract class ConfigDispatcher {
    protected static final String LOG_TAG = "ConfigDispatcher";
    /**
     * 可以处理同步数据的处理类数量
     */
    protected static int handlerCount = 0;
    /**
     * 可以处理同步数据的处理类Name集合
     */
    protected static List<String> typeNames;
    private static List<ConfigMergeable> handlers;
    /**
     * 配置变化监听器
     */
    private static List<ConfigModuleHandler> listeners;

    private static String currentSource;

    protected static String getCurrentSource() {
        return currentSource;
    }

    protected static void setCurrentSource(String currentSource) {
        ConfigDispatcher.currentSource = currentSource;
    }

    public static List<ConfigMergeable> getHandlers() {
        return handlers;
    }

    /**
     * 设置实现类列表
     *
     * @param handlers 配置合并类列表
     */
    public static void setHandlers(List<ConfigMergeable> handlers) {
        // The listeners are derived from the same list, so replacing the handlers also replaces
        // the listener set; the listener list is unmodifiable, while the handler list is kept as
        // passed in.
        ConfigDispatcher.handlers = handlers;
        List<ConfigModuleHandler> discoveredListeners = new ArrayList<>();
        for (ConfigMergeable handler : handlers) {
            if (handler instanceof ConfigModuleHandler) {
                discoveredListeners.add((ConfigModuleHandler) handler);
            }
        }
        listeners = Collections.unmodifiableList(discoveredListeners);
    }

    protected static List<String> getTypeNames() {
        return typeNames;
    }

    /**
     * 分发数据处理方法
     *
     * @return 进度通知
     */
    protected Flowable<Integer> dispatch(ConfigsTO configs, ConfigExtParam param) {
        final StringBuilder includedHandlerNames = new StringBuilder("开始解析数据:");
        long s = System.currentTimeMillis();
        // handlerCount serves only as the initial capacity here, so a stale value affects sizing
        // but not which handlers run.
        List<ConfigMergeable> includedHandlers = new ArrayList<>(handlerCount);
        // Each handler decides whether it takes part by checking the incoming configs; the names
        // of those that accept are joined for the log and the report.
        for (ConfigMergeable handler : handlers) {
            // 判断是否需要处理数据
            if (handler.hasConfig(configs)) {
                includedHandlers.add(handler);
                includedHandlerNames.append(handler.getClass().getName()).append(",");
            }
        }
        includedHandlerNames.append("\n");
        final int total = includedHandlers.size();
        Logger2.info(LOG_TAG, includedHandlerNames.toString());
        // With no accepting handler the result is a single 100, which also keeps the division by
        // total below from seeing zero.
        if (CollectionUtils2.isEmpty(includedHandlers)) {
            return Flowable.just(100);
        } else {
            // 数据上报
            ReportHelper.reportActionWithDesc("POS配置类型分析完成", includedHandlerNames.toString(), param);
            Logger2.debug("配置拉取测速切片", "dispatcher 首次登录初始化解析-POS配置类型分析完成,耗时：" + (System.currentTimeMillis() - s));
            // Counts handler completions for the progress formula; it is atomic because the
            // callbacks of every handler share it.
            final AtomicInteger progress = new AtomicInteger();
            return Flowable.fromIterable(includedHandlers)
                    .parallel()
                    .runOn(Schedulers.computation())
                    .flatMap(new Function<ConfigMergeable, Publisher<? extends Boolean>>() {
                        @Override
                        public Publisher<? extends Boolean> apply(ConfigMergeable handler) throws Exception {
                            try {
                                long handlerStartTime = System.currentTimeMillis();
                                // 调用对应的Handler开始解析数据
                                handler.applyConfig(configs);
                                Logger2.info(LOG_TAG, handler.getClass().getName() + "已解析完毕,并发送通知");
                                long time = System.currentTimeMillis() - handlerStartTime;
                                Logger2.debug("配置拉取测速切片", handler.getClass().getName() + "已解析完毕,并发送通知,耗时：" + time + "ms");
                                return Flowable.just(true);
                            } catch (Throwable e) {
                                Logger2.error(LOG_TAG, handler.getClass().getName() + "解析失败");
                                // A handler that throws yields an error publisher in place of its
                                // true value, after its name is logged.
                                return Flowable.error(e);
                            }
                        }
                    })
                    .sequential()
                    .map(new Function<Boolean, Integer>() {
                        @Override
                        public Integer apply(Boolean i) throws Exception {
                            // With integer arithmetic and total 3, the values are 66, 83 and 100;
                            // the last completion always yields exactly 100, because
                            // total*50/total is 50.
                            return 50 + progress.incrementAndGet() * 50 / total;
                        }
                    });
        }
    }

    /**
     * 通知数据变化
     *
     * @param configRespThriftOld 老数据
     * @param configRespThrift    新数据
     */
    protected void notifyListeners(ConfigRespThrift configRespThriftOld, ConfigRespThrift configRespThrift) {
        // Each listener gets both the old and the new config, in list order; an exception from one
        // listener ends the loop before the rest are called.
        for (ConfigModuleHandler configModuleHandler : listeners) {
            configModuleHandler.mergeConfig(configRespThriftOld, configRespThrift);
        }
    }

    /**
     * 释放handler中缓存的数据
     */
    protected void releaseHandlers() {
        // reset is called on every handler, whether or not it is also a listener.
        for (ConfigMergeable handler : handlers) {
            handler.reset();
        }
    }
}
