/*
 * Data a notification needs: its texts, one intent extra, and a long id used for posting and
 * cancelling.
 */
package com.sankuai.erp.waiter.ng.scanorder.message;

import java.io.Serializable;

public interface NotificationMessage {
    String getContent();

    String getExtraKey();

    Serializable getExtraValue();

    long getNotificationId();

    String getTicker();

    String getTitle();

    long getTimestamp();
}
