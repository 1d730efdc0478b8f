/*
 * Contract for queuing messages and routing received ones to a receiver and outgoing ones to a
 * sender while started.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.MessageConsumer;
import com.sankuai.erp.wx.listener.MessageReceiver;

public interface Dispatcher {

    void dispatch(Message message);

    void setReceiver(MessageReceiver receiver);

    void setSender(MessageConsumer sender);

    void start();

    void stop();

    void clear();

    boolean isStopped();

}
