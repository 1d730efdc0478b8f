/*
 * Log4j appender plugin that puts each log event on a bounded queue and uses one daemon consumer
 * thread to format it with the layout and send it to a Scribe log collector over the Thrift binary
 * protocol. append takes a snapshot of the event and can stamp it with a per-category sequence id
 * for loss tracking; AsyncThread then takes it from the queue and calls sendEvent. sendEvent
 * connects on demand and turns the event into a LogEntry, and sendEntry buffers entries and writes
 * them in batches. A one-thread scheduler shares the same connection and buffer: it forces a flush
 * every flushTimeoutMs and adds metrics and heartbeat entries. Connection and buffer state are
 * guarded by the appender's own monitor; start must run before append, and stop drains the queue
 * and sends what is left.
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TransferQueue;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.core.AbstractLogEvent;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.async.ArrayBlockingQueueFactory;
import org.apache.logging.log4j.core.async.BlockingQueueFactory;
import org.apache.logging.log4j.core.config.AppenderControl;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAliases;
import org.apache.logging.log4j.core.config.plugins.PluginBuilderAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginBuilderFactory;
import org.apache.logging.log4j.core.config.plugins.PluginConfiguration;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.validation.constraints.Required;
import org.apache.logging.log4j.core.impl.ContextDataFactory;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.core.impl.MutableLogEvent;
import org.apache.logging.log4j.core.layout.SerializedLayout;
import org.apache.logging.log4j.core.util.Constants;
import org.apache.logging.log4j.core.util.Log4jThread;
import org.apache.logging.log4j.scribe.async.EventRouteSelector;
import org.apache.logging.log4j.scribe.async.EventRouteSelectorFactory;
import org.apache.logging.log4j.scribe.async.ThresholdRouteSelector;
import org.apache.logging.log4j.scribe.layout.XmdPatternLayout;
import org.apache.logging.log4j.scribe.util.AppEnvironment;
import org.apache.logging.log4j.scribe.util.ContextMapUtil;
import org.apache.logging.log4j.scribe.util.PropertyConfig;
import org.apache.logging.log4j.scribe.util.ProcessInfoUtil;
import org.apache.logging.log4j.scribe.util.idgenerator.IdGenerator;
import org.apache.logging.log4j.scribe.util.idgenerator.utils.Components;
import org.apache.logging.log4j.util.StringMap;
import org.apache.logging.log4j.util.Strings;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.transport.TFramedTransport;

/**
 * Registered with Log4j's plugin system under the element name AsyncScribe, so configurations
 * refer to it by that name and it is built through newBuilder.
 */
@Plugin(category = "Core", elementType = "appender", name = "AsyncScribe", printObject = true)
public class AsyncScribeAppender extends AbstractAppender {

    public static final String VERSION = "1.3.9.2-SNAPSHOT";
    public static final String CLIENT_TYPE = "SDK";
    public static final String APPENDER_NAME = "AsyncScribeAppender";
    public static final int MIN_CONSUMERS = 1;
    private static final int DEFAULT_BATCH_CAPACITY = 1 * 1024;
    private static final String CELL_HEADER_KEY = "_mt_client_cell_";
    private static final String ENV_HEADER_KEY = "_mt_client_env_";
    private static final String TEST_HOST = "log-agent.test.example";
    private static final int ID_GENERATOR_LIMIT = 6400000;
    private static final int METRICS_WINDOW = 50;
    private static final String ID_SEPARATOR = "#";
    private static final String SEQ_ID_KEY = "seqId";

    /**
     * Sentinel compared by identity in AsyncThread.run: taking it from the queue ends the main
     * loop. It is an empty anonymous event, so nothing else can equal it.
     */
    private static final LogEvent SHUTDOWN_EVENT = new AbstractLogEvent() {
    };
    private static final AtomicLong THREAD_COUNTER = new AtomicLong(1);
    /**
     * Cell and env pair, filled in the constructor, that sendEvent merges into every message
     * serialized by an XmdPatternLayout.
     */
    private final Map<String, String> contextTags = new HashMap<String, String>(2);
    private boolean connected, started;
    /**
     * Running total of category length plus message length, in chars, for the entries in
     * pendingEntries. sendEntry compares it with sendBufferSize and resets it to 0 after each
     * batch write.
     */
    private int pendingBytes;
    private MTLog.Client client;
    private TFramedTransport transport;
    /**
     * Set by disconnect. sendEvent makes no new connection attempt until more than flushInterval
     * ms have passed since this time. Its initial 0 lets the first attempt happen at once.
     */
    private long lastFailureTime;
    private IdGenerator idGenerator;
    private AppenderControl errorAppenderControl;
    private AsyncThread asyncThread;
    /**
     * Created in start. append consults it when a blocking appender cannot queue an event, and
     * stop reads its discarded count.
     */
    private EventRouteSelector discardCounter;
    private int queueCapacity;
    private BlockingQueue<LogEvent> queue;
    private long stopTimeout;
    private String errorRef;
    private boolean includeLocation;
    private String scribeHost;
    private int scribePort;
    private String scribeCategory;
    private boolean blocking;
    private boolean printExceptionStack;
    /**
     * Holds the timeToWaitBeforeRetry setting (default 5000 ms), which is the reconnect back-off,
     * not a flush period; flushTimeoutMs drives periodic flushing.
     */
    private long flushInterval;
    private int batchSize;
    private Configuration configuration;
    private int sendBufferSize;
    private boolean debugInfo;
    private List<LogEntry> pendingEntries; // entries buffered until the next batch send

    private ScheduledExecutorService scheduler;
    private long metricsIntervalSeconds;
    private long heartbeatIntervalSeconds;
    private long flushTimeoutMs;
    private long socketTimeoutMs;
    private boolean checkLoss;
    private boolean lossTracking;
    private MetricsRecorder metrics;
    private String clientCell;
    private String clientEnv;

    private AsyncScribeAppender(final String name, final Filter filter, final String errorRef,
            final int queueCapacity, final boolean blocking, final boolean ignoreExceptions,
            final boolean includeLocation, final long stopTimeout, final Configuration config,
            final BlockingQueueFactory<LogEvent> queueFactory, final Layout<? extends Serializable> layout,
            final String scribeHost, final int scribePort, final String scribeCategory,
            final boolean printExceptionStack, final long flushInterval, final int batchSize,
            final int sendBufferSize, final long metricsIntervalSeconds, final long heartbeatIntervalSeconds,
            final long flushTimeoutMs, final long socketTimeoutMs, final boolean checkLoss, final boolean lossTracking,
            final boolean debugInfo) {
        super(name, filter, layout, ignoreExceptions);
        this.queueCapacity = queueCapacity;
        // The factory decides the queue type. With the default ArrayBlockingQueue, offer fails as
        // soon as queueCapacity events are waiting.
        this.queue = queueFactory.create(queueCapacity);
        this.stopTimeout = stopTimeout;
        this.errorRef = errorRef;
        this.includeLocation = includeLocation;
        this.scribeHost = scribeHost;
        this.scribePort = scribePort;
        this.blocking = blocking;
        this.printExceptionStack = printExceptionStack;
        this.flushInterval = flushInterval;
        this.scribeCategory = scribeCategory;
        this.batchSize = batchSize;
        this.configuration = config;
        this.sendBufferSize = sendBufferSize;
        this.debugInfo = debugInfo;
        this.pendingEntries = new ArrayList<LogEntry>(batchSize);

        // Single-threaded, so the metrics, flush and heartbeat tasks never overlap each other,
        // though they still contend with the consumer thread for the appender monitor inside
        // sendEntry.
        this.scheduler = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = Executors.defaultThreadFactory().newThread(r);
                // set daemon to true;
                thread.setDaemon(true);
                return thread;
            }
        });

        this.metricsIntervalSeconds = metricsIntervalSeconds;
        this.heartbeatIntervalSeconds = heartbeatIntervalSeconds;
        this.flushTimeoutMs = flushTimeoutMs;
        this.socketTimeoutMs = socketTimeoutMs;
        this.checkLoss = checkLoss;
        this.lossTracking = lossTracking;
        // Metrics are kept in a window of METRICS_WINDOW entries and emitted by MetricsReportTask.
        this.metrics = new MetricsRecorder(METRICS_WINDOW);

        // Cell and env are read once at construction; a later change in AppEnvironment does not
        // reach messages already being built.
        this.clientCell = AppEnvironment.getCell();
        this.clientEnv = AppEnvironment.getEnv().name().toLowerCase();
        contextTags.put(CELL_HEADER_KEY, clientCell);
        contextTags.put(ENV_HEADER_KEY, clientEnv);

        // Logged at warn so the effective settings appear even when info is disabled.
        LOGGER.warn(
                "scribeHost = {}, scribePort = {}, scribeCatgory = {}, appkey = {}, batchSize = {}, sendBufferSize = {}, timeToWaitBeforeRetry = {} printExceptionStack = {}, reportMetricsInterval = {}, heartbeatReportInterval = {}, flushTimeout = {}, socketTimeout = {} isOnline = {}, checkLoss = {}, blocking = {}, printDebugInfo = {} --- no heartbeat",
                scribeHost, scribePort, scribeCategory, XmdLogEnv.getAppName(), batchSize, sendBufferSize,
                flushInterval, printExceptionStack, metricsIntervalSeconds, heartbeatIntervalSeconds, flushTimeoutMs,
                socketTimeoutMs, checkLoss, lossTracking, blocking, debugInfo);
    }

    @PluginBuilderFactory
    public static AsyncScribeAppenderBuilder newBuilder() {
        return new AsyncScribeAppenderBuilder();
    }

    @Override
    public void start() {
        // The error appender is resolved by name from the live configuration here rather than in
        // the constructor, since other appenders may not exist until the configuration is being
        // started.
        Map<String, Appender> appenders = configuration.getAppenders();

        if (errorRef != null) {
            Appender appender = appenders.get(errorRef);
            if (appender != null) {
                errorAppenderControl = new AppenderControl(appender, null, null);
            } else {
                LOGGER.error("Unable to set up error Appender. No appender named {} was configured", errorRef);
            }
        }

        // The id generator must exist before the first append, because append calls nextId on it
        // whenever lossTracking is on.
        idGenerator = IdGenerator.Builder.newBuilder().setSource(Components.DATALOG_LOGGER_SOURCE.getComponentId())
                .setHostName(AppEnvironment.getHostName()).setPid(AppEnvironment.getPid()).setLimit(ID_GENERATOR_LIMIT)
                .setSeparator(ID_SEPARATOR).build();
        // All three tasks start with no delay. FlushTask runs every flushTimeoutMs (default 50
        // ms), which caps how long a partial batch can wait while connected.
        scheduler.scheduleAtFixedRate(new MetricsReportTask(), 0, metricsIntervalSeconds, TimeUnit.SECONDS);
        scheduler.scheduleAtFixedRate(new FlushTask(), 0, flushTimeoutMs, TimeUnit.MILLISECONDS);
        scheduler.scheduleAtFixedRate(new HeartbeatTask(VERSION, CLIENT_TYPE, scribeCategory, APPENDER_NAME,
                lossTracking, blocking), 0, heartbeatIntervalSeconds, TimeUnit.SECONDS);

        // The consumer thread gets a readable name here, replacing the counter-based name from its
        // constructor.
        asyncThread = new AsyncThread(queue);
        asyncThread.setName("AsyncScribeAppender-" + getName());

        discardCounter = EventRouteSelectorFactory.create();
        asyncThread.start();

        // super.start comes last, so isStarted stays false and append keeps rejecting events until
        // the queue consumer, scheduler and id generator are all in place.
        super.start();
    }

    @Override
    public boolean stop(final long timeout, final TimeUnit timeUnit) {
        LOGGER.info("Begin Stop AsyncScibeAppender: {} Queue still has {} events", getName(), queue.size());
        setStopping();
        super.stop(timeout, timeUnit, false);
        asyncThread.requestStop();
        try {
            // stopTimeout comes from the builder's delay, which defaults to 0, and Thread.join(0)
            // waits with no time limit until the consumer thread ends.
            asyncThread.join(stopTimeout);
        } catch (final InterruptedException ex) {
            LOGGER.error("Interrupted while stopping AsyncScribeAppender {}", getName());
        }
        if (ThresholdRouteSelector.getDiscardedCount(discardCounter) > 0) {
            LOGGER.trace("AsyncScibeAppender: {} discarded {} events.", discardCounter,
                    ThresholdRouteSelector.getDiscardedCount(discardCounter));
        }
        if (scheduler != null) {
            scheduler.shutdown();
        }
        // Forced send with no new entry writes whatever pendingEntries still holds, provided a
        // connection is open.
        sendEntry(null, true);
        if (transport != null) {
            transport.close();
        }
        setStopped();
        LOGGER.info("End Stop AsyncScibeAppender: {} Queue still has {} events", getName(), queue.size());
        return true;
    }

    @Override
    public void append(LogEvent logEvent) {
        if (!isStarted()) {
            throw new IllegalStateException("AsyncScribeAppender " + getName() + " is not active");
        }
        // When messages are not formatted in the background, formatting now fixes the parameter
        // values before the event moves to another thread.
        if (!Constants.FORMAT_MESSAGES_IN_BACKGROUND) {
            // ask the message to freeze its parameters
            logEvent.getMessage().getFormattedMessage();
        }
        {
            // Precondition: the incoming event must be a MutableLogEvent; any other LogEvent type
            // causes a ClassCastException here.
            MutableLogEvent mutableLogEvent = (MutableLogEvent) logEvent;
            Map<String, String> contextMap = mutableLogEvent.getContextMap();

            // The category is resolved from the event's context map, with the configured category
            // as fallback. If the result is empty, the event is dropped without any error.
            String scribeCategory = ContextMapUtil.resolveTag(contextMap, this.scribeCategory);
            // The builder copies the mutable event into a Log4jLogEvent, because the mutable
            // instance may be reused by Log4j after append returns.
            Log4jLogEvent.Builder logEventBuilder = new Log4jLogEvent.Builder(mutableLogEvent);

            if (!Strings.isEmpty(scribeCategory)) {
                if (lossTracking) {
                    String appkey = scribeCategory;
                    // Sequence ids are generated per category, so each category gets its own
                    // sequence that loss checks can follow.
                    String seqId = idGenerator.nextId(appkey);
                    // The context data is copied into a new map instead of changed in place, so
                    // the seqId is added without touching the caller's context map.
                    StringMap stringMap = ContextDataFactory.createContextData();
                    for (Map.Entry<String, String> entry : contextMap.entrySet()) {
                        stringMap.putValue(entry.getKey(), entry.getValue());
                    }
                    stringMap.putValue(SEQ_ID_KEY, seqId);
                    logEventBuilder.setContextData(stringMap);
                }

                logEventBuilder.setIncludeLocation(this.includeLocation);
                logEvent = logEventBuilder.build();
                // offerEvent never blocks, so a full queue is handled at once here and does not
                // stall the caller.
                if (!offerEvent(logEvent)) {
                    if (blocking) {
                        // In blocking mode the refused event goes to the route selector chosen for
                        // this consumer thread and level, and that route decides what to do with
                        // it.
                        discardCounter.route(asyncThread.getId(), logEvent.getLevel()).logMessage(this, logEvent);
                    } else {
                        if (this.debugInfo) {
                            error("Appender " + getName() + " is unable to write primary appenders. queue is full");
                        }
                        // In non-blocking mode the only fallback is the error appender. If
                        // errorRef did not resolve, the event is lost.
                        callErrorAppender(false, logEvent);
                    }
                }
            }
        }
    }

    private boolean offerEvent(LogEvent event) {
        // tryTransfer succeeds only if the consumer is already waiting in take. With a
        // TransferQueue, an event is therefore refused whenever the consumer is busy, even if the
        // queue has room.
        if (queue instanceof TransferQueue) {
            return ((TransferQueue<LogEvent>) queue).tryTransfer(event);
        }
        return queue.offer(event);
    }

    /**
     * Returns name and address of the local host as a two-element array. Any lookup failure gives
     * the fixed fallback pair instead of throwing.
     */
    public static String[] getHostInfo() {
        String[] s = new String[2];
        try {
            InetAddress netAddress = InetAddress.getLocalHost();
            s[0] = netAddress.getHostName();
            s[1] = netAddress.getHostAddress(); // ip address
        } catch (Exception e) {
            s[0] = "UnKnow";
            s[1] = "127.0.0.1";
        }

        return s;
    }

    /**
     * The event reaches the error appender only when writeFlag is false, meaning the primary write
     * failed, and only if an error appender was resolved in start.
     */
    public void callErrorAppender(boolean writeFlag, final LogEvent logEvent) {
        if (!writeFlag) {
            if (errorAppenderControl != null) {
                errorAppenderControl.callAppender(logEvent);
            }
        }
    }

    /**
     * Unlike append, this waits until the queue has room. An interrupt while waiting drops the
     * event.
     */
    public void putEvent(LogEvent logEvent) {
        try {
            queue.put(logEvent);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Sends the event on the calling thread, bypassing the queue. endOfBatch is true only if no
     * queued events are waiting at that moment.
     */
    public void appendWithBatch(final LogEvent logEvent) {
        logEvent.setEndOfBatch(queue.isEmpty());
        callErrorAppender(asyncThread.appendEvent(logEvent), logEvent);
    }

    protected boolean isConfigValid() {
        // Besides the two string checks, a port of 0 always makes the configuration invalid, so
        // connect gives up without opening a socket.
        return StringUtils.isNotBlank(this.scribeHost) && StringUtils.isNotBlank(this.scribeCategory) && this.scribePort != 0;
    }

    public boolean sendEvent(LogEvent logEvent) {
        // The check of connected before locking lets already-connected callers skip the monitor.
        // Inside the lock, the back-off window stops repeated connect attempts: with the default
        // 5000 ms, a failure at t=0 blocks retries until after t=5000.
        if (!connected) {
            synchronized (this) {
                if (System.currentTimeMillis() - lastFailureTime > flushInterval) {
                    if (!connect()) {
                        return false;
                    }
                }
            }
        }
        if (connected) {
            // The layout's bytes are decoded with the platform default charset.
            String msg = new String(getLayout().toByteArray(logEvent));
            String traceId = null;
            String scribeCategory = "";
            long timestamp = 0;
            // Only a Log4jLogEvent formatted by an XmdPatternLayout gets the extra exceptionName
            // and cell/env tags. Other Log4jLogEvents keep the plain layout output, and any other
            // event type keeps an empty category and is never sent.
            if (logEvent instanceof Log4jLogEvent && getLayout() instanceof XmdPatternLayout) {
                if (logEvent.getThrown() != null) {
                    msg = XMDLogFormat.putTagToSerializedString("exceptionName",
                            logEvent.getThrown().getClass().getName(), msg);
                }

                // Tags are added only when both cell and env are known, so a message never carries
                // just one of them.
                if (clientEnv != null && clientCell != null) {
                    msg = XMDLogFormat.putTagsToSerializedString(contextTags, msg);
                }

                Log4jLogEvent thin = (Log4jLogEvent) logEvent;
                Map<String, String> contextMap = thin.getContextMap();
                if (contextMap != null) {
                    if (lossTracking) {
                        traceId = contextMap.get(SEQ_ID_KEY);
                        timestamp = logEvent.getTimeMillis();
                    }
                    // The category is resolved again from the queued event's own context map, so a
                    // per-event tag chosen in append is applied the same way when sending.
                    scribeCategory = ContextMapUtil.resolveTag(contextMap, this.scribeCategory);
                }
            } else if (logEvent instanceof Log4jLogEvent) {
                Log4jLogEvent thin = (Log4jLogEvent) logEvent;
                Map<String, String> contextMap = thin.getContextMap();
                if (contextMap != null) {
                    if (lossTracking) {
                        timestamp = logEvent.getTimeMillis();
                        traceId = contextMap.get(SEQ_ID_KEY);
                    }
                    scribeCategory = ContextMapUtil.resolveTag(contextMap, this.scribeCategory);
                }
            }

            if (!Strings.isEmpty(scribeCategory)) {
                LogEntry logEntry = new LogEntry(scribeCategory, msg);
                if (lossTracking)// for loss check
                {
                    // Loss-tracking entries carry the event time, the seqId stored in append under
                    // the id generator's header key, and the host name, so the receiver can match
                    // entries against the sequence.
                    logEntry.setLossFlag(1);

                    logEntry.setEventTime(timestamp);
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put(Components.DATALOG_LOGGER_SOURCE.getIdKey(), traceId);
                    logEntry.setHeaders(headers);
                    logEntry.setHost(AppEnvironment.getHostName());
                }
                return sendEntry(logEntry, false);
            }
            return false;
        }
        return false;
    }

    /**
     * Shared by the consumer thread and every scheduled task. Synchronizing on the appender
     * protects client, pendingEntries and pendingBytes, and it is the same monitor sendEvent locks
     * while connecting.
     */
    private synchronized boolean sendEntry(LogEntry logEntry, boolean force) {
        boolean handle = false;
        try {
            // Without a live client the entry is neither buffered nor sent, and the method returns
            // false. Metrics and heartbeat entries produced while disconnected are therefore
            // dropped, since only sendEvent reconnects.
            if (client != null && connected) {
                int entrySize = 0;
                if (logEntry != null) {
                    // Size is counted in chars of category plus message, not encoded bytes.
                    entrySize = logEntry.category.length() + logEntry.message.length();
                }

                // A single entry of 100 MiB or more (104857600 chars) is counted in metrics,
                // reported and dropped, and the method returns false.
                if (logEntry != null && entrySize >= 100 * 1024 * 1024) {
                    metrics.countBatch(logEntry.category);
                    error("Message was discarded because it was too large");
                    return handle;
                }

                // The full-batch check runs before the new entry is added. With batchSize 10, the
                // eleventh call writes the ten buffered entries and then buffers the eleventh.
                // Likewise, with sendBufferSize 1000000, entries of 600000 and 500000 chars bring
                // pendingBytes to 1100000, so the next call flushes.
                if (pendingEntries.size() >= batchSize || pendingBytes >= sendBufferSize || force) {
                    if (pendingEntries.size() > 0) {
                        // If this write fails on the transport, pendingEntries and pendingBytes
                        // are left as they are, so the same batch is written again on the first
                        // flush after reconnecting.
                        client.log(pendingEntries);
                        // metric
                        metrics.addCount(scribeCategory, pendingEntries.size());

                        pendingEntries.clear();
                        pendingBytes = 0;
                    }
                }
                if (logEntry != null) {
                    pendingBytes += entrySize;
                    // The running total reaching 100 MiB rejects the new entry: what is already
                    // buffered is written and the new entry is dropped, with false returned.
                    if (pendingBytes >= 100 * 1024 * 1024) // 100 MB, the object
                                                           // is too large
                    {
                        metrics.countBatch(logEntry.category);
                        error("Message was discarded because it was too large");
                        if (pendingEntries.size() > 0) {
                            client.log(pendingEntries);
                            // metric
                            metrics.addCount(scribeCategory, pendingEntries.size());

                            pendingEntries.clear();
                            pendingBytes = 0;
                        }
                        return handle;
                    }
                    pendingEntries.add(logEntry);
                }
                handle = true;
            }
        } catch (TTransportException te) {
            disconnect();
            if (printExceptionStack) {
                te.printStackTrace();
            }
        } catch (Throwable tx) {
            pendingEntries.clear();
            pendingBytes = 0;
            if (printExceptionStack) {
                tx.printStackTrace();
            }
        }
        return handle;
    }

    /**
     * Opens a new socket on every call and builds the Thrift client on it; success sets connected.
     * Callers hold the appender monitor, so only one attempt runs at a time.
     */
    private boolean connect() {
        boolean handle = false;
        if (!isConfigValid()) {
            if (debugInfo) {
                LOGGER.error("Wrong configuration for name.caiiiycuk.scribe.AsyncScribeAppender");

                LOGGER.error(StringUtils.join(new Object[] { "; scribeHost: ", scribeHost, "; scribePort: ", this.scribePort,
                        "; scribeCategory: ", this.scribeCategory, "; printExceptionStack: ",
                        this.printExceptionStack }, ""));
            }

            return handle;
        }
        Socket socket = null;
        try {
            socket = new Socket();
            // The same timeout (default 3000 ms, 30000 ms on macOS) bounds both the connect and
            // each blocking read, so a stalled collector cannot hold the monitor indefinitely.
            socket.setSoTimeout((int) socketTimeoutMs);
            socket.connect(new InetSocketAddress(scribeHost, this.scribePort), (int) socketTimeoutMs);
            TSocket inputTransport = new TSocket(socket);
            transport = new TFramedTransport(inputTransport);
            // Non-strict read and write mode for the binary protocol; the same protocol instance
            // is passed as both input and output of the client.
            TBinaryProtocol protocol = new TBinaryProtocol(transport, false, false);
            client = new MTLog.Client(protocol, protocol);
            connected = true;
            handle = true;
        } catch (Exception ex) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    if (debugInfo) {
                        if (printExceptionStack) {
                            LOGGER.error(ex.toString());
                        }
                    }
                }
            }
            // Even a partial failure goes through disconnect, which clears half-built state and
            // starts the retry back-off.
            disconnect();
            if (debugInfo) {
                if (printExceptionStack) {
                    LOGGER.error(ex.toString());
                }
            }
        }

        return handle;
    }

    /**
     * Resets the connection state and records the failure time that sendEvent compares against
     * flushInterval before reconnecting.
     */
    private void disconnect() {
        if (transport != null) {
            transport.close();
        }

        client = null;
        transport = null;
        connected = false;
        lastFailureTime = System.currentTimeMillis();
        if (debugInfo) {
            LOGGER.error("Failed to connect {}:{} ", scribeHost, this.scribePort);
        }
    }

    public int getBufferSize() {
        return queueCapacity;
    }

    public boolean isBlocking() {
        return blocking;
    }

    /**
     * How many more events the queue can accept before offerEvent starts failing.
     */
    public int getRemainingCapacity() {
        return queue.remainingCapacity();
    }

    public String getErrorRef() {
        return errorRef;
    }

    public boolean isIncludeLocation() {
        return includeLocation;
    }

    /**
     * Emits collected metrics as a JSON entry on a fixed category through the normal batching
     * path, so it waits for the next flush like any other entry. Nothing is sent when no metrics
     * were recorded.
     */
    private class MetricsReportTask implements Runnable {

        /**
         * This lock is on the task object; the shared appender state is protected by the appender
         * monitor that sendEntry takes.
         */
        @Override
        public synchronized void run() {
            if (!metrics.isEmpty()) {
                metrics.updateTimestamp();
                LogEntry logEntry = new LogEntry("data_log_sdk_metrics", metrics.toJson());
                sendEntry(logEntry, false);
            }
        }
    }

    /**
     * Forced flush with no new entry; it bounds how long buffered entries wait to about
     * flushTimeoutMs.
     */
    private class FlushTask implements Runnable {

        @Override
        public void run() {
            sendEntry(null, true);
        }
    }

    /**
     * Periodically sends a descriptive heartbeat entry for this appender on its own fixed
     * category, using values fixed at start.
     */
    private class HeartbeatTask implements Runnable {
        private String version;
        private String sdkType;
        private String scribeCategory;
        private boolean lossTracking;
        private String appenderName;
        private boolean blocking;

        public HeartbeatTask(String version, String sdkType, String scribeCategory, String appenderName,
                boolean lossTracking, boolean blocking) {
            this.version = version;
            this.sdkType = sdkType;
            this.scribeCategory = scribeCategory;
            this.lossTracking = lossTracking;
            this.appenderName = appenderName;
            this.blocking = blocking;
        }

        @Override
        public void run() {
            // Any failure while building or sending is swallowed, so one bad heartbeat does not
            // cancel the schedule; a scheduled task that throws is not run again.
            try {
                String msg = HeartbeatBuilder.buildHeartbeat(scribeCategory, sdkType, version, lossTracking,
                        appenderName, blocking);
                LogEntry logEntry = new LogEntry("log_sdk_hb_info", msg);
                sendEntry(logEntry, false);
            } catch (Exception ex) {
                if (AsyncScribeAppender.this.printExceptionStack) {
                    if (AsyncScribeAppender.this.debugInfo) {
                        LOGGER.error(ex.toString());
                    }
                }
            }
        }
    }

    /**
     * The single consumer of the queue. It sends each event synchronously through sendEvent,
     * passes failures to the error appender, and drains the rest of the queue once stopped.
     */
    private class AsyncThread extends Log4jThread {
        private volatile boolean stopRequested = false;
        private final BlockingQueue<LogEvent> queue;

        public AsyncThread(final BlockingQueue queue) {
            super("AsyncAppender-" + THREAD_COUNTER.getAndIncrement());
            this.queue = queue;
            // As a daemon it does not keep the JVM alive; stop is what ensures queued events are
            // sent.
            setDaemon(true);
        }

        @Override
        public void run() {
            // The loop ends on the shutdown sentinel, on the stop flag set by requestStop, or on
            // an interrupt while waiting in take.
            while (!this.stopRequested) {
                LogEvent logEvent;
                try {
                    logEvent = queue.take();
                    if (logEvent == SHUTDOWN_EVENT) {
                        this.stopRequested = true;
                        continue;
                    }
                } catch (final InterruptedException ie) {
                    break;
                }
                // endOfBatch is true when nothing else is waiting, letting the layout or
                // downstream code know a burst has ended.
                logEvent.setEndOfBatch(queue.isEmpty());
                // A false result means the event was not accepted for sending, for example because
                // there was no connection, the category was empty or the entry was too large, so
                // it goes to the error appender instead.
                boolean switchThreadNextLoop = !appendEvent(logEvent);
                if (switchThreadNextLoop) {
                    if (AsyncScribeAppender.this.errorAppenderControl != null) {
                        try {
                            AsyncScribeAppender.this.errorAppenderControl.callAppender(logEvent);
                        } catch (final Exception ex) {
                            // ignore callAppender errors
                        }
                    }
                }
            }

            // process all events in remaining queue and ignore all failure
            if (debugInfo) {
                LOGGER.trace("AsyncAppender.AsyncThread shutting down. Processing remaining {} queue events.",
                        queue.size());
            }
            int ignored = 0;
            int total = 0;
            // Draining calls appendEvent but ignores its result, so failures here never reach the
            // error appender. Events that are not Log4jLogEvent are only counted, which includes
            // the shutdown sentinel if it is still queued.
            while (!queue.isEmpty()) {
                try {
                    LogEvent event = queue.take();
                    if (event instanceof Log4jLogEvent) {
                        Log4jLogEvent accessEvent = (Log4jLogEvent) event;
                        accessEvent.setEndOfBatch(queue.isEmpty());

                        appendEvent(accessEvent);
                        total++;
                    } else {
                        ignored++;
                        if (debugInfo) {
                            LOGGER.trace("Ignoring event of class {}", event.getClass().getName());
                        }
                    }

                } catch (final InterruptedException e) {
                    // interrupted while draining remaining queue, but should
                    // still process remaining queue events
                }
            }
        }

        /**
         * Delegates to the outer appender's sendEvent; true means the entry was buffered or sent.
         */
        public boolean appendEvent(LogEvent logEvent) {
            return sendEvent(logEvent);
        }

        public void requestStop() {
            this.stopRequested = true;
            // The sentinel is offered only when the queue is empty; otherwise take returns queued
            // events, and the loop sees the stop flag after the next one.
            if (queue.isEmpty()) {
                queue.offer(SHUTDOWN_EVENT); // unblock the thread waiting on take()
            }
            // An interrupt wakes a consumer that is still blocked, for example in take, so it
            // leaves the main loop and moves on to the drain.
            if (this.getState() == State.TIMED_WAITING || this.getState() == State.WAITING) {
                this.interrupt();
            }
        }
    }

    /**
     * Receives the plugin attributes and elements from the configuration. Connection, batching and
     * timing settings are read from the nested properties in build instead of attributes.
     */
    public static class AsyncScribeAppenderBuilder implements org.apache.logging.log4j.core.util.Builder<AsyncScribeAppender> {

        @PluginBuilderAttribute
        @Required(message = "No name provided for AsyncScribeAppender")
        private String name;

        @PluginAliases("error-ref")
        @PluginBuilderAttribute
        private String errorRef;

        @PluginBuilderAttribute
        private boolean blocking = true;

        @PluginBuilderAttribute
        private long delay = 0;

        @PluginBuilderAttribute
        private int bufferSize = DEFAULT_BATCH_CAPACITY;

        @PluginBuilderAttribute
        private boolean includeLocation = false;

        @PluginElement("Filter")
        private Filter filter;

        @PluginBuilderAttribute
        private boolean ignoreExceptions = true;

        @PluginConfiguration
        private Configuration configuration;

        @PluginElement("properties")
        private Property[] properties;

        @PluginElement("layout")
        private Layout<? extends Serializable> layout;

        @PluginElement("BlockingQueueFactory")
        private BlockingQueueFactory<LogEvent> queueFactory = new ArrayBlockingQueueFactory<LogEvent>();

        @Override
        public AsyncScribeAppender build() {
            // Every missing property falls back to the default given beside it. Time values are
            // given as strings with units and converted to milliseconds or seconds.
            PropertyConfig properties = new PropertyConfig(this.properties);
            // On macOS the collector host and port are fixed, and any scribeHost or scribePort
            // property is ignored.
            String host = AppEnvironment.isMacOs() ? TEST_HOST : properties.getString("scribeHost", "127.0.0.1");
            int port = AppEnvironment.isMacOs() ? 4252 : properties.getInt("scribePort", 4252);
            String category = properties.getString("scribeCategory",
                    XmdLogEnv.getAppName() == null ? "default" : XmdLogEnv.getAppName());
            int batch = properties.getInt("batchSize", 10);
            int sendBufferSize = properties.getInt("sendBufferSize", 1000000);
            long socketTimeout = AppEnvironment.isMacOs() ? properties.getTimeMs("socketTimeout", "30s")
                    : properties.getTimeMs("socketTimeout", "3s");
            long flushTimeout = properties.getTimeMs("flushTimeout", "50ms");
            long reportMetricsInterval = properties.getTimeSec("reportMetricsInterval", "60s");
            long heartbeatReportInterval = properties.getTimeSec("heartbeatReportInterval", "60s");
            long timeToWaitBeforeRetry = properties.getTimeMs("timeToWaitBeforeRetry", "5s");
            boolean printExceptionStack = properties.getBoolean("printExceptionStack", false);
            boolean lossTracking = false;
            lossTracking = properties.getBoolean("checkLoss", lossTracking);
            boolean printDebugInfo = properties.getBoolean("printDebugInfo", false);
            boolean checkLoss = ProcessInfoUtil.isOnline();

            String[] hostInfo = AsyncScribeAppender.getHostInfo();
            // The host properties are set only if absent, so values supplied at JVM launch take
            // precedence.
            if (System.getProperty("app.host") == null) {
                System.setProperty("app.host", hostInfo[0]);
            }
            if (System.getProperty("app.ip") == null) {
                System.setProperty("app.ip", hostInfo[1]);
            }

            // Argument order must match the constructor's parameter list, and several neighbouring
            // parameters share types, so a swap would still compile.
            return new AsyncScribeAppender(name, filter, errorRef, bufferSize, blocking, ignoreExceptions,
                    includeLocation, delay, configuration, queueFactory, layout, host, port, category,
                    printExceptionStack, timeToWaitBeforeRetry, batch, sendBufferSize, reportMetricsInterval,
                    heartbeatReportInterval, flushTimeout, socketTimeout, checkLoss, lossTracking, printDebugInfo);
        }

        public AsyncScribeAppenderBuilder setAppenderName(final String name) {
            this.name = name;
            return this;
        }

        public AsyncScribeAppenderBuilder setIgnoreExceptions(final boolean ignoreExceptions) {
            this.ignoreExceptions = ignoreExceptions;
            return this;
        }

        public AsyncScribeAppenderBuilder setErrorRef(final String errorRef) {
            this.errorRef = errorRef;
            return this;
        }

        /**
         * A null layout is replaced by SerializedLayout so the appender always has a layout to
         * call in sendEvent.
         */
        public AsyncScribeAppenderBuilder setLayout(final Layout<? extends Serializable> layout) {
            this.layout = layout;
            if (this.layout == null) {
                this.layout = SerializedLayout.createLayout();
            }
            return this;
        }

        public AsyncScribeAppenderBuilder setDelay(final long delay) {
            this.delay = delay;
            return this;
        }

        public AsyncScribeAppenderBuilder setBufferSize(final int batchCapacity) {
            this.bufferSize = batchCapacity;
            return this;
        }

        public AsyncScribeAppenderBuilder setFlushImmediately(final boolean flushImmediately) {
            return this;
        }

        public AsyncScribeAppenderBuilder setFilter(final Filter filter) {
            this.filter = filter;
            return this;
        }

        public AsyncScribeAppenderBuilder setIncludeLocation(final boolean includeLocation) {
            this.includeLocation = includeLocation;
            return this;
        }

        public AsyncScribeAppenderBuilder setConfiguration(final Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        public AsyncScribeAppenderBuilder setQueueFactory(final BlockingQueueFactory<LogEvent> queueFactory) {
            this.queueFactory = queueFactory;
            return this;
        }

        public AsyncScribeAppenderBuilder setProperties(final Property[] properties) {
            this.properties = properties;
            return this;
        }
    }

}
