package org.apache.logging.log4j.scribe.example;

import com.meituan.inf.xmdlog.remote.RemoteLogChangeServer;
import com.meituan.scribe.collector.ScribeCollector;

import org.apache.logging.log4j.ThreadContext;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * The README's example: the log plug-ins as log4j2 loads them from log4j2-scribe-test.xml ship a few
 * lines, sync and async, to the collector stand-in on 127.0.0.1, which prints what it receives.
 */
public class LogPluginsExample {

    public static void main(String[] args) throws Exception {
        ScribeCollector collector = new ScribeCollector(true);
        System.setProperty("scribe.port", String.valueOf(collector.start(0)));
        LoggerContext context = Configurator.initialize("scribe-example", "log4j2-scribe-test.xml");
        RemoteLogChangeServer.getInstance().start();

        context.getLogger("sync").info("order 1001 placed at table 12");
        ThreadContext.put("__traceId__", "example-trace-1");
        ThreadContext.put("__ptTest__", "true");
        context.getLogger("async").warn("table 12 has waited 15 minutes");
        ThreadContext.clearMap();
        context.getLogger("async").debug("dropped: below the logger's level");

        Thread.sleep(1000);
        Configurator.shutdown(context);
        collector.stop();
    }
}
