/*
 * Serializable generic envelope that pairs a header and an integer type with a payload of type T;
 * the fields are public and also reachable through plain getters and setters.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

@NoProGuard
public class XMData<T> implements Serializable {

    public XMHeader header;
    public int type;
    public T data;

    /**
     * Leaves every field at its default, so header and data start null and type starts at 0.
     */
    public XMData() {
    }

    public XMHeader getHeader() {
        return header;
    }

    public void setHeader(XMHeader header) {
        this.header = header;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
