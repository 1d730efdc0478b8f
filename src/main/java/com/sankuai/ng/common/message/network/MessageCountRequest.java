/*
 * Body of the message-count request, serialized by Gson as status and typeList. MessageApi builds
 * it with the no-arg constructor, then sets status and, when filtering by type, typeList through
 * the setters.
 */
package com.sankuai.ng.common.message.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 获取消息数量请求
 */
public class MessageCountRequest {

    @SerializedName("status")
    private int status;
    @SerializedName("typeList")
    private List<Integer> typeList;

    /**
     * status starts at 0 and typeList as an empty list, so an unfiltered request sends typeList as
     * an empty array rather than omitting it.
     */
    public MessageCountRequest() {
        this.status = 0;
        this.typeList = new ArrayList<Integer>();
    }

    public MessageCountRequest(int status) {
        this.status = status;
        this.typeList = new ArrayList<Integer>();
    }

    /**
     * The given list is stored without copying; unlike the other two constructors, this one can
     * leave typeList null.
     */
    public MessageCountRequest(int status, List<Integer> typeList) {
        this.status = status;
        this.typeList = typeList;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MessageCountRequest{");
        sb.append("status=").append(status);
        sb.append(", typeList=").append(typeList);
        sb.append('}');
        return sb.toString();
    }
}
