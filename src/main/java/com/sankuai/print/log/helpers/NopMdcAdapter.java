/*
 * Diagnostic-context adapter with no storage: writes are ignored, and reads, including the
 * context-map copy, return null.
 */
package com.sankuai.print.log.helpers;

import com.sankuai.print.log.spi.MdcAdapter;

import java.util.Map;

public class NopMdcAdapter implements MdcAdapter {

    @Override
    public void clear() {
    }

    @Override
    public String get(String k) {
        return null;
    }

    @Override
    public void put(String k, String v) {
    }

    @Override
    public void remove(String k) {
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        return null;
    }

    @Override
    public void setContextMap(Map<String, String> contextMap) {
    }
}
