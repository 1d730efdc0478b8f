/*
 * Sends messages to one Mafka topic, guarded by a Rhino circuit breaker so repeated failures stop
 * further sends for a while. The object is meant to be managed as a Spring bean: the constructor
 * fixes namespace, appKey and topic, setExtra may add client properties, afterPropertiesSet builds
 * the producer, send uses it, and destroy closes it. The send overloads funnel into the
 * three-argument form.
 */
package com.sankuai.sjst.erp.skeleton.core.support.mq;

import com.alibaba.fastjson.JSON;
import com.dianping.cat.Cat;
import com.dianping.rhino.Rhino;
import com.dianping.rhino.circuit.CircuitBreaker;
import com.google.common.base.Throwables;
import com.meituan.mafka.client.MafkaClient;
import com.meituan.mafka.client.producer.IProducerProcessor;
import com.meituan.mafka.client.producer.ProducerResult;
import com.meituan.mafka.client.producer.ProducerStatus;
import com.sankuai.sjst.erp.skeleton.core.exception.CircuitBreakException;

import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * mafka producer
 */
public class MafkaProducer implements DisposableBean, InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(MafkaProducer.class);
    /**
     * One shared failure result, returned both when the breaker rejects a call and when sending
     * throws, so callers cannot tell these two cases apart from the result alone.
     */
    private static final ProducerResult FAIL = new ProducerResult(ProducerStatus.SEND_FAILURE);

    private String namespace;
    private String appKey;
    private String topic;
    private Map<String, Object> extra;
    private IProducerProcessor producer;

    public MafkaProducer(String appKey, String topic) {
        // The two-argument form always uses the "common" namespace.
        this("common", appKey, topic);
    }

    public MafkaProducer(String namespace, String appKey, String topic) {
        this.namespace = namespace;
        this.appKey = appKey;
        this.topic = topic;
    }

    /**
     * Only read in afterPropertiesSet, so it must be set before that runs to have any effect.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public ProducerResult send(String body) {
        return this.send(null, body);
    }

    public ProducerResult send(String tag, String body) {
        return this.send(tag, body, null);
    }

    /**
     * Tag and key may be null, as the shorter overloads pass them.
     */
    public ProducerResult send(String tag, String body, String key) {
        String name = "MafkaProducer.send." + topic;
        CircuitBreaker circuitBreaker = Rhino.newCircuitBreaker(name);
        if (!circuitBreaker.allowRequest()) {
            Cat.logError(new CircuitBreakException(name + "熔断"));
            return FAIL;
        }
        try {
            log.info("MafkaProducer.send start: {}", body);
            // If afterPropertiesSet has not run, producer is null; the resulting exception is
            // caught below, returns FAIL and counts as a breaker failure.
            ProducerResult result = producer.sendMessage(tag, body, key);
            log.info("MafkaProducer.send end: {}", JSON.toJSONString(result));
            circuitBreaker.setSuccess();
            return result;
        } catch (Exception e) {
            log.error("MafkaProducer.send failed({}), cause: {}", body, Throwables.getStackTraceAsString(e));
            Cat.logError(e);
            circuitBreaker.setFailed(e);
            return FAIL;
        } finally {
            // Runs for both success and failure, but not for a rejected call, which returns before
            // the try.
            circuitBreaker.complete();
        }
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        Properties props = new Properties();
        props.setProperty("mafka.bg.namespace", namespace);
        props.setProperty("mafka.client.appkey", appKey);

        if (extra != null && !extra.isEmpty()) {
            // Copied after namespace and appKey, so an entry with the same key overrides them.
            props.putAll(extra);
        }
        producer = MafkaClient.buildProduceFactory(props, this.topic);
    }

    @Override
    public void destroy() throws Exception {
        // Guards against destroy running when the producer was never built.
        if (producer != null) {
            producer.close();
        }
    }
}
