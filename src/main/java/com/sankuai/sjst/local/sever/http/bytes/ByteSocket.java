/*
 * Acts as an in-memory socket for one key: add queues request streams, and one is taken at a time
 * as the current input, with a fresh output buffer for each. flush passes the finished output to
 * the registered consumer and clears the input, so the next get_in blocks until another request is
 * queued. Lombok generates the remaining accessors.
 */
package com.sankuai.sjst.local.sever.http.bytes;

import com.sankuai.sjst.local.server.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import lombok.Data;
import lombok.ToString;

import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/**
 * 多个inputstream 缓存到内部队列
 */
@Data
@ToString
public class ByteSocket {
    private static final Logger LOG = Log.getLogger(ByteSocket.class);

    private ByteArrayInputStream _in;
    private ByteArrayOutputStream _out;
    /**
     * Unbounded, so offer in add always queues and requests are served in arrival order.
     */
    protected BlockingQueue<ByteArrayInputStream> inQueue = new LinkedBlockingQueue<>();
    private IOutConsumer consumer;
    final Object openLock = new Object();
    private Object obj;
    private boolean _open = true;

    public ByteSocket(Object obj) {
        this.obj = obj;
    }

    public boolean isOpen() {
        synchronized (openLock) {
            return _open;
        }
    }

    public boolean isClosed() {
        return !isOpen();
    }

    public void close() {
        synchronized (openLock) {
            _open = false;
        }
    }

    /**
     * Blocks until a stream is queued; an interruption is logged and leaves the current streams
     * unchanged.
     */
    public void accept() {
        try {
            _in = inQueue.take();
            _out = new ByteArrayOutputStream();
            LOG.c("accept ");
        } catch (InterruptedException e) {
            LOG.a("get first inputstream error", e);
        }
    }

    /**
     * Returns the same request until flush clears it; only then does the next call block on the
     * queue.
     */
    public ByteArrayInputStream get_in() {
        LOG.c("get input {}", this._in);

        if (_in == null) {
            try {
                LOG.c("get next stream");
                ByteArrayInputStream in = inQueue.take();
                if (in != null) {
                    this._in = in;
                    this._out = new ByteArrayOutputStream();
                }
            } catch (InterruptedException e) {
                LOG.a("get next inputstream error", e);
                Thread.currentThread().interrupt();
            }
        }
        LOG.c("get input stream result {}", this._in);
        return _in;
    }


    public ByteArrayOutputStream get_out() {
        return _out;
    }

    public void add(ByteArrayInputStream in) {
        inQueue.offer(in);
    }

    /**
     * After a non-blank flush, _out is null until the next request is taken.
     */
    public void flush() throws IOException {
        // Blank output is treated as a stuck request: the key is disconnected and _in is kept, so
        // no consumer sees the response.
        if (StringUtils.isBlank(this._out.toString())) {
            LOG.a("请求失败导致connector假死, key={}", obj);
            ByteConnector.disconnect(obj);
        }
        else {
            this._in = null;
            if (consumer != null) {
                consumer.consume(this._out);
            }
            this._out = null;
        }
    }

    public void registerConsumer(IOutConsumer consumer) {
        this.consumer = consumer;
    }
}
