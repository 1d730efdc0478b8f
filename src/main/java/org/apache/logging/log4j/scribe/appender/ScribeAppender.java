/*
 * Log4j 2 appender that formats log events and sends them in batches to a remote collector over a
 * Thrift binary protocol. append connects lazily, formats the event, picks a category and calls
 * addEntry. addEntry buffers LogEntry objects and sends them through MTLog.Client when the batch
 * fills, when the size tally reaches sendBufferSize, or on a forced flush. One daemon scheduler
 * thread runs three periodic tasks that also go through addEntry: a forced flush, a metrics report
 * and a heartbeat. Connecting and addEntry share the appender's monitor, which guards the pending
 * list, the size tally and the client. A transport failure disconnects, and lastFailureTime
 * throttles reconnection.
 */
package org.apache.logging.log4j.scribe.appender;

import com.meituan.inf.xmdlog.XMDLogFormat;
import com.meituan.inf.xmdlog.XmdLogEnv;
import com.meituan.scribe.thrift.LogEntry;
import com.meituan.scribe.thrift.MTLog;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.core.layout.SerializedLayout;
import org.apache.logging.log4j.scribe.layout.XmdPatternLayout;
import org.apache.logging.log4j.scribe.util.AppEnvironment;
import org.apache.logging.log4j.scribe.util.ContextMapUtil;
import org.apache.logging.log4j.scribe.util.ProcessInfoUtil;
import org.apache.logging.log4j.util.Strings;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.transport.TFramedTransport;

@Plugin(category = "Core", elementType = "appender", name = "Scribe", printObject = true)
public class ScribeAppender extends AbstractAppender {

    public static final String VERSION = "1.3.9.2-SNAPSHOT";
    public static final String SDK_TYPE = "SDK";
    public static final String APPENDER_NAME = "ScribeAppender";


    private static final String CLIENT_CELL_KEY = "_mt_client_cell_";
    private static final String CLIENT_ENV_KEY = "_mt_client_env_";

    /**
     * Running sum of category plus message character counts for the entries in pendingEntries. It
     * drops back to zero whenever that list is sent.
     */
    private int pendingBytes;
    /**
     * connect sets client and transport, and disconnect clears them; addEntry sends nothing while
     * client is null.
     */
    private MTLog.Client client;
    private TFramedTransport transport;

    private org.apache.logging.log4j.scribe.appender.MetricsRecorder metrics;
    private List<LogEntry> pendingEntries;
    private ScheduledExecutorService scheduler;

    /**
     * Epoch milliseconds of the last disconnect. It starts at 0, so the first append always tries
     * to connect.
     */
    private long lastFailureTime;
    private boolean connected = false;

    private String cell;
    private String env;

    /**
     * Holds the cell and env values under fixed keys. They are added as tags to messages formatted
     * by XmdPatternLayout when both values are non-null.
     */
    private final Map<String, String> tags = new HashMap<String, String>(2);

    private String scribeHost;
    private int scribePort;
    private String scribeCategory;
    private boolean printExceptionStack;
    private long timeToWaitBeforeRetry;
    private int batchSize;
    private int sendBufferSize;
    private long reportMetricsInterval;
    private long heartbeatReportInterval;
    private long flushTimeout;
    private int socketTimeout;
    private boolean online;
    private boolean printDebugInfo;
    private ScribeAppender(String name, Filter filter, Layout<? extends Serializable> layout, boolean ignoreExceptions,
                            String scribeHost, int scribePort, String scribeCategory, boolean printExceptionStack,
                           long timeToWaitBeforeRetry, int batchSize, int sendBufferSize, long reportMetricsInterval, long heartbeatReportInterval, long flushTimeout, int socketTimeout, boolean isOnline, boolean printDebugInfo) {

        super(name, filter, layout, ignoreExceptions);
        //Start the super
        super.start();

        this.scribeHost = scribeHost;
        this.scribePort = scribePort;
        this.scribeCategory = scribeCategory;
        this.printExceptionStack = printExceptionStack;
        this.timeToWaitBeforeRetry = timeToWaitBeforeRetry;
        this.batchSize = batchSize;
        this.sendBufferSize = sendBufferSize;
        this.metrics = new org.apache.logging.log4j.scribe.appender.MetricsRecorder(50);
        // The capacity is only an initial size. The list can reach batchSize entries before the
        // next addEntry sends it.
        this.pendingEntries = new ArrayList<LogEntry>(this.batchSize);
        // A single daemon thread runs all three periodic tasks. The tasks never overlap each other
        // but do run alongside logging threads, and the thread does not keep the JVM alive.
        this.scheduler = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = Executors.defaultThreadFactory().newThread(r);
                t.setDaemon(true);
                return t;
            }
        });
        this.reportMetricsInterval = reportMetricsInterval;
        this.heartbeatReportInterval = heartbeatReportInterval;
        this.flushTimeout = flushTimeout;
        this.socketTimeout = socketTimeout;
        // Tasks start with no delay, but anything they produce before append has connected is
        // discarded, because addEntry needs a live client. A period of zero or less makes
        // scheduleAtFixedRate throw IllegalArgumentException. Metrics and heartbeat periods are in
        // seconds; the flush period is in milliseconds.
        scheduler.scheduleAtFixedRate(new MetricsTask(), 0, this.reportMetricsInterval, TimeUnit.SECONDS);
        scheduler.scheduleAtFixedRate(new FlushTask(), 0, this.flushTimeout, TimeUnit.MILLISECONDS);
        // Heartbeats always report printException and debug as false, whatever the configured
        // flags are.
        scheduler.scheduleAtFixedRate(new HeartbeatTask(VERSION, SDK_TYPE, this.scribeCategory,APPENDER_NAME, false,false), 0, heartbeatReportInterval, TimeUnit.SECONDS);
        this.online = isOnline;
        this.printDebugInfo = printDebugInfo;
        cell = AppEnvironment.getCell();
        env = AppEnvironment.getEnv().name().toLowerCase();
        tags.put(CLIENT_CELL_KEY,cell);
        tags.put(CLIENT_ENV_KEY,env);
        LOGGER.warn("scribeHost = {}, scribePort = {}, scribeCatgory = {}, appkey = {}, batchSize = {}, sendBufferSize = {}, timeToWaitBeforeRetry = {} printExceptionStack = {}, reportMetricsInterval = {}, flushTimeout = {}, socketTimeout = {} isOnline = {}, printDebugInfo = {}",
                scribeHost, scribePort, scribeCategory, XmdLogEnv.getAppName(),
                batchSize, sendBufferSize, timeToWaitBeforeRetry, printExceptionStack,reportMetricsInterval,flushTimeout,socketTimeout, isOnline, printDebugInfo);

    }


    @Override
    public void append(final LogEvent event) {
        //Connect, if we have to
        if (!connected) {
            // Double check: the unsynchronized test skips locking once connected. Under the lock,
            // a retry happens only when more than timeToWaitBeforeRetry ms have passed since the
            // last failure. Example: with the 5000 ms default and a failure at time T, appends
            // before T+5000 do not reconnect, and their events are dropped because nothing below
            // runs while disconnected.
            synchronized (this) {
                if (System.currentTimeMillis() - lastFailureTime > timeToWaitBeforeRetry) {
                    connect();
                }
            }
        }

        if (connected) {
            String category = scribeCategory;
            // Turns the layout bytes into a String using the platform default charset.
            String message = new String(getLayout().toByteArray(event));
            // Tags are added only for a Log4jLogEvent formatted by XmdPatternLayout. Other event
            // classes keep the configured category and the plain layout output.
            if ((event instanceof Log4jLogEvent) && getLayout() instanceof XmdPatternLayout ) {
                if (event.getThrown() != null) {
                    message = XMDLogFormat.putTagToSerializedString("exceptionName", event.getThrown().getClass().getName(),
                            message);
                }
                if (env != null && cell != null) { //避免由于这两个值为null，导致的序列化出现异常
                    message = XMDLogFormat.putTagsToSerializedString(tags,message);
                }
                Log4jLogEvent log4jLogEvent = (Log4jLogEvent) event;
                Map tmpTags = log4jLogEvent.getContextMap();
                if (tmpTags != null) {
                    // The context map may override the category, with scribeCategory passed as the
                    // fallback.
                    category = ContextMapUtil.resolveTag(tmpTags, scribeCategory);
                }
            } else if (event instanceof Log4jLogEvent) { //不使用xmd pattern layout
                Log4jLogEvent log4jLogEvent = (Log4jLogEvent) event;
                Map tmpTags = log4jLogEvent.getContextMap();
                if (tmpTags != null) {
                    category = ContextMapUtil.resolveTag(tmpTags, scribeCategory);
                }
            }
            // A null or empty category drops the event instead of sending it.
            if (!Strings.isEmpty(category)) {
                addEntry(new LogEntry(category,message), false);
            }
        }
    }

    /**
     * Factory that Log4j calls with the configured name, properties, layout and filter. A missing
     * name returns null, and a missing layout falls back to SerializedLayout. The appender is
     * always created with ignoreExceptions set to true.
     */
    @PluginFactory
    public static ScribeAppender createAppender( @PluginAttribute("name") String name, @PluginElement("properties") Property[] properties,
                                       @PluginElement("layout") Layout<? extends Serializable> layout, @PluginElement("filters") Filter filter) {
        if (name == null) {
            LOGGER.error("No name provided for ScribeAppender");
            return null;
        }
        if (layout == null) {
            layout = SerializedLayout.createLayout();
        }

        String scribeHost;
        int scribePort = 4252;
        String scribeCategory;
        boolean printExceptionStack = false;
        boolean printDebugInfo = false;
        long timeToWaitBeforeRetry = 5000;
        long reportMetricsInterval = 30;
        long hearBeatReportInterval = 60;
        long flushTimeout = 50;
        int batchSize = 10;
        int sendBufferSize = 1000000;
        int socketTimeout = 3000;
        // A later property with the same name overwrites an earlier one.
        Map<String, String> config = new ConcurrentHashMap<>();

        for (Property p : properties) {
            config.put(p.getName(), p.getValue());
        }

        if (config.containsKey("batchSize")) {
            // Integer.valueOf and Long.valueOf throw NumberFormatException on a non-numeric value,
            // which fails creation. scribePort and timeToWaitBeforeRetry instead fall back to 0
            // through NumberUtils.
            batchSize = Integer.valueOf(config.get("batchSize"));
        }
        if (config.containsKey("sendBufferSize")) {
            sendBufferSize = Integer.valueOf(config.get("sendBufferSize"));
        }

        Boolean isOnline = ProcessInfoUtil.isOnline();
        String defaultScribeHost;
        // On macOS the default host differs and the default socket timeout becomes 30000 ms. A
        // socketTimeout property still wins because it is read afterwards.
        if(AppEnvironment.isMacOs()) {
            defaultScribeHost = "log_agent.test.example";
            socketTimeout = 30000;
        } else {
            defaultScribeHost = "127.0.0.1";
        }

        scribeHost = config.containsKey("scribeHost") ? config.get("scribeHost") : defaultScribeHost;
        // An unparsable port becomes 0, which isConfigValid rejects. The appender then never
        // connects and drops every event.
        scribePort = config.containsKey("scribePort") ? NumberUtils.toInt(config.get("scribePort"), 0) : scribePort;
        scribeCategory = config.containsKey("scribeCategory") ? config.get("scribeCategory") : XmdLogEnv.getAppName();
        // The category comes from the property, then from XmdLogEnv.getAppName(), then falls back
        // to "default".
        if (scribeCategory == null) {
            scribeCategory = "default";
        }
        reportMetricsInterval = config.containsKey("reportMetricsInterval") ? Long.valueOf(config.get("reportMetricsInterval")) : reportMetricsInterval;
        hearBeatReportInterval= config.containsKey("heartbeatReportInterval") ? Long.valueOf(config.get("heartbeatReportInterval")) : hearBeatReportInterval;
        flushTimeout = config.containsKey("flushTimeout") ? Long.valueOf(config.get("flushTimeout")) : flushTimeout;
        socketTimeout = config.containsKey("socketTimeout") ? Integer.valueOf(config.get("socketTimeout")) : socketTimeout;
        // Only the exact lowercase string "true" turns on either flag.
        printExceptionStack = config.containsKey("printExceptionStack") && "true".equals(config.get("printExceptionStack"));
        printDebugInfo = config.containsKey("printDebugInfo") && "true".equals(config.get("printDebugInfo"));
        timeToWaitBeforeRetry = config.containsKey("timeToWaitBeforeRetry") ? NumberUtils.toLong(config.get("timeToWaitBeforeRetry"), 0L) : timeToWaitBeforeRetry;
        String[] xmdInfo  = getHostAndIp();
        // app.host and app.ip are filled from the local host only when they are unset, so values
        // already set on the command line are kept.
        if (System.getProperty("app.host") == null) {
            System.setProperty("app.host", xmdInfo[0]);
        }
        if (System.getProperty("app.ip") == null) {
            System.setProperty("app.ip", xmdInfo[1]);
        }

        return new ScribeAppender(name, filter, layout, true, scribeHost, scribePort, scribeCategory,
                printExceptionStack, timeToWaitBeforeRetry, batchSize, sendBufferSize, reportMetricsInterval,hearBeatReportInterval, flushTimeout,socketTimeout,isOnline, printDebugInfo);
    }

    /**
     * Returns the host name at index 0 and the address at index 1, with fixed fallbacks when the
     * local host cannot be resolved.
     */
    public static String[] getHostAndIp() {
        String[] xmd = new String[2];
        try {
            InetAddress address = InetAddress.getLocalHost();
            xmd[0] = address.getHostName();
            xmd[1] = address.getHostAddress();
        } catch (Exception ex) {
            xmd[0] = "UnKnow";
            xmd[1] = "127.0.0.1";
        }
        return xmd;
    }


    /**
     * Order matters. The appender is marked stopped, the scheduler is shut down so no new periodic
     * runs start, a forced flush sends whatever is still pending, and only then is the transport
     * closed. Closing the transport first would lose that last batch.
     */
    public void stopAppender() {
        if (printDebugInfo) {
            LOGGER.info("Begin Stop ScribeAppender: {} ", this.getName());
        }
        super.stop(0, TimeUnit.MILLISECONDS);
        if (scheduler != null) {
            scheduler.shutdown();
        }

        addEntry(null, true);
        if (transport != null) {
            transport.close();
        }
        if (printDebugInfo) {
            LOGGER.info("End Stop ScribeAppender: {} ", this.getName());
        }
    }

    @Override
    public boolean stop(final long timeout, final TimeUnit timeUnit) {
        stopAppender();
        return true;
    }

    /**
     * Returns whether this attempt succeeded and sets the connected field on success; the local
     * variable shadows the field. With an invalid configuration no attempt is made and
     * lastFailureTime is not updated.
     */
    private boolean connect() {
        boolean connected = false;
        if (!isConfigValid()) {
            if (printDebugInfo) {
                LOGGER.error("Wrong configuration for name.caiiiycuk.scribe.ScribeAppender");
                LOGGER.error(StringUtils.join(new Object[]{"; scribeHost: ", this.scribeHost, "; scribePort: ", this.scribePort,
                        "; scribeCategory: ", this.scribeCategory, "; printExceptionStack: ", this.printExceptionStack}, ""));
            }
        } else {
            Socket socket = null;
            try {
                socket = new Socket();
                // socketTimeout milliseconds bounds both the connect attempt and each blocking
                // read.
                socket.setSoTimeout(socketTimeout);
                socket.connect(new InetSocketAddress(scribeHost, scribePort), socketTimeout);
                TSocket tsocket = new TSocket(socket);
                transport = new TFramedTransport(tsocket);
                // strictRead and strictWrite are both off, and the same protocol object serves as
                // both input and output for the client.
                TBinaryProtocol binaryProtocol = new TBinaryProtocol(transport, false, false);
                client = new MTLog.Client(binaryProtocol, binaryProtocol);
                connected = true;
                this.connected = true;
            } catch (Exception e) {
                // On any failure the socket is closed, and disconnect records lastFailureTime,
                // which throttles the next retry in append.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e1) {
                        if (printDebugInfo) {
                            if (printExceptionStack) {
                                LOGGER.error(e.toString());
                            }
                        }
                    }
                }
                disconnect();
                if (printDebugInfo) {
                    if (printExceptionStack) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Synchronized on the appender, the same lock append holds while connecting, so only one
     * thread at a time changes pendingEntries, pendingBytes and client. A null entry with safe set
     * to true is a pure flush. Entries that arrive while disconnected are lost.
     */
    private synchronized void addEntry(LogEntry entry, boolean safe) {
        try {
            if (client != null && connected) {
                int currentSize = 0;
                if (entry != null) {
                    currentSize =  entry.category.length() + entry.message.length();
                }
                // An entry whose category and message together reach 1024*1024*100 = 104857600
                // characters is dropped and counted in batchCounts under its own category.
                if (entry != null && currentSize >= 1024 * 1024 * 100) {
                    metrics.countBatch(entry.category);
                    error("Message was discarded because it was too large");
                } else {
                    // esacpe list has size limit.
                    if ((pendingEntries.size() >= batchSize || pendingBytes >= sendBufferSize || safe) && pendingEntries.size() > 0) {
                        // The held list is sent before the new entry is added when it has reached
                        // batchSize, when the tally has reached sendBufferSize, or when a flush is
                        // forced, and only if something is pending. Example with batchSize 10: the
                        // 11th call sends the 10 held entries and then queues itself. The list is
                        // cleared only after log returns, so a transport failure leaves those
                        // entries pending.
                        client.log(pendingEntries);
                        // Successful sends are counted under scribeCategory, whatever categories
                        // the entries carried.
                        metrics.addCount(scribeCategory, pendingEntries.size());
                        pendingEntries.clear();
                        pendingBytes = 0;
                    }

                    if (entry != null) {
                        pendingBytes += currentSize;
                        // If adding this entry pushes the tally to the limit, the entry is dropped
                        // and any held entries are sent, which resets the tally.
                        if (pendingBytes >= 1024 * 1024 * 100) {
                            metrics.countBatch(entry.category);
                            error("Message was discarded because it was too large");
                            if (pendingEntries.size() > 0) {
                                client.log(pendingEntries);
                                metrics.addCount(scribeCategory, pendingEntries.size());
                                pendingEntries.clear();
                                pendingBytes = 0;
                            }
                        } else {
                            pendingEntries.add(entry);
                        }
                    }
                }
            }
        } catch (TTransportException tte) {
            // Disconnect... we'll reconnect on the next call to append
            disconnect();
            if (printExceptionStack) {
                LOGGER.error(tte.toString());
            }
        } catch (Throwable t) {
            // Any other failure drops the held entries, is at most logged, and the connection
            // is kept.
            pendingEntries.clear();
            pendingBytes = 0;
            if (printExceptionStack) {
                LOGGER.error(t.toString());
            }
        }
    }

    /**
     * Valid only when StringUtils.isNotBlank accepts both host and category and the port is nonzero.
     */
    protected boolean isConfigValid() {
        return StringUtils.isNotBlank(scribeHost) && StringUtils.isNotBlank(scribeCategory)
                && scribePort != 0;
    }


    /**
     * Closes and clears the transport and client, and stamps lastFailureTime so append waits
     * timeToWaitBeforeRetry before reconnecting. It runs after a transport error during a send as
     * well as after a failed connect.
     */
    private void disconnect() {
        if (transport != null) {
            transport.close();
        }
        this.client = null;
        this.transport = null;
        this.connected = false;
        this.lastFailureTime = System.currentTimeMillis();
        if (printDebugInfo) {
            LOGGER.error("Failed to connect {}:{} ", scribeHost, scribePort);
        }
    }


    /**
     * Every reportMetricsInterval seconds, sends the recorder's JSON under a fixed category, but
     * only when counts is non-empty; batchCounts alone never triggers a report. The recorder is
     * not reset here, so each report carries totals since start.
     */
    private class MetricsTask implements Runnable {
        @Override
        public synchronized void run() {
            if (!metrics.isEmpty()) {
                metrics.updateTimestamp();
                LogEntry entry = new LogEntry("data_log_sdk_metrics", metrics.toJson());
                addEntry(entry, false);
            }
        }
    }

    /**
     * Every flushTimeout milliseconds, forces out whatever is pending, which limits how long a
     * partial batch waits.
     */
    private class FlushTask implements Runnable {
        @Override
        public void run() {
            addEntry(null, true);
        }
    }



    /**
     * Builds and queues one heartbeat every heartbeatReportInterval seconds under a fixed
     * category.
     */
    private class HeartbeatTask implements  Runnable {

        private String version;
        private String sdkType;
        private String category;
        private String appenderName;
        private boolean printException;
        private boolean debug;

        public HeartbeatTask(String version, String sdkType, String category, String appenderName, boolean printException,boolean debug) {
            this.version = version;
            this.sdkType = sdkType;
            this.category = category;
            this.appenderName = appenderName;
            this.printException = printException;
            this.debug = debug;
        }
        @Override
        public void run() {
            try {
                String heartbeatMessage = HeartbeatBuilder.buildHeartbeat(category, sdkType, version, printException, appenderName,debug);
                LogEntry entry = new LogEntry("log_sdk_hb_info", heartbeatMessage);
                addEntry(entry, false);
            } catch (Exception e) {
                // Catching here keeps one failed heartbeat from cancelling later runs, which
                // scheduleAtFixedRate does after an uncaught exception. The error is logged only
                // when both printExceptionStack and printDebugInfo are set.
                if (printExceptionStack && printDebugInfo) {
                    LOGGER.error(e.toString());
                }
            }
        }
    }

}
