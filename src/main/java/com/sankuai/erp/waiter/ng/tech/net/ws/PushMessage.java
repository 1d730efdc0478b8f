/*
 * Carries one pushed message as a ScanMessage. The constructor stores id, topic, type, source and
 * payload, and the getters return them, except that the timestamp is read from the server clock
 * and the payload type is fixed.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.meituan.android.time.ServerClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.scanorder.message.ScanMessage;

import java.io.Serializable;

public class PushMessage implements ScanMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String topic;

    public String type;

    public String source;

    /**
     * Kept as a raw String; getPayload returns it typed as Serializable, which String implements.
     */
    public String payload;

    public long id;

    /**
     * The fields are public and can be changed after construction; the getters read them on every
     * call.
     */
    public PushMessage(long id,String topic, String type, String source, String payload) {
        if (PatchProxy.isSupport(new Object[]{new Long(id),topic, type, source, payload}, this, changeQuickRedirect, false, "b48faa2faa4d1d0c43480ea0c3580f11", 4611686018427387904L, new Class[]{long.class,String.class, String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id),topic, type, source, payload}, this, changeQuickRedirect, false, "b48faa2faa4d1d0c43480ea0c3580f11", new Class[]{long.class,String.class, String.class, String.class, String.class}, void.class);
            return;
        }
        this.id = id;
        this.topic = topic;
        this.type = type;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getTopic() {
        return this.topic;
    }

    @Override
    public String getType() {
        return this.type;
    }



    /**
     * Not stored: each call returns the current ServerClock time. Two calls on the same message
     * can therefore differ, and neither marks when the message arrived.
     */
    @Override
    public long getTimestamp() {
       if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false,"da81bbe0852815d50809b689951250d1",4611686018427387904L,new Class[0], long.class)){
           return (long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false,"da81bbe0852815d50809b689951250d1",new Class[0], long.class);
        }else{
           return ServerClock.currentTimeMillis();
        }
    }

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public Serializable getPayload() {
        return this.payload;
    }

    /**
     * Always "data", whatever the payload holds.
     */
    @Override
    public String getPayloadType() {
        return "data";
    }
}
