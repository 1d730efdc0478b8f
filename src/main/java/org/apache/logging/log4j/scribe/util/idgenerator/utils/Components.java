/*
 * Components that stamp log entries with sequence ids: each has the id of the source written into
 * its ids and the header key under which an entry carries its id.
 */
package org.apache.logging.log4j.scribe.util.idgenerator.utils;

public enum Components {
    DATALOG_LOGGER_SOURCE("datalog", "_datalog_seq_id_");

    private final String componentId;
    private final String idKey;

    Components(String componentId, String idKey) {
        this.componentId = componentId;
        this.idKey = idKey;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getIdKey() {
        return idKey;
    }
}
