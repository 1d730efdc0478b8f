/*
 * An IOException that wraps a connection failure so ConnectLostHandler reports it as a network
 * error.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import java.io.IOException;

public class ConnectLostIgnoreException extends IOException {

    public ConnectLostIgnoreException(Throwable cause) {
        super(cause);
    }
}
