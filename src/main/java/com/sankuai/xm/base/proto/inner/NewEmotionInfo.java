/*
 * Describes an emoticon by seven strings: category, package id, package name, emoticon id,
 * emoticon name, type and params. marshall pushes them in that order and returns the base class's
 * bytes. unmarshall passes the bytes to the base class and pops the same seven strings in the same
 * order.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class NewEmotionInfo extends ProtoPacket {
    public String category;
    public String packageId;
    public String packageName;
    public String id;
    public String name;
    public String type;
    public String params;

    @Override
    public byte[] marshall() {
        // These are seven strings in a row, so swapping two on one side would not change the value
        // types. Each value would instead land in the wrong field on decode, without any visible
        // failure.
        pushString(category);
        pushString(packageId);
        pushString(packageName);
        pushString(id);
        pushString(name);
        pushString(type);
        pushString(params);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        category = popString();
        packageId = popString();
        packageName = popString();
        id = popString();
        name = popString();
        type = popString();
        params = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PIMNewEmotionInfo{");
        sb.append("category='").append(category).append('\'');
        sb.append(", packageId='").append(packageId).append('\'');
        sb.append(", packageName='").append(packageName).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", params='").append(params).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
