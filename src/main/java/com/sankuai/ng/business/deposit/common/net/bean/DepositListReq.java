/*
 * Builds query parameters for the deposit list. One shared instance, created lazily with defaults,
 * holds the current filter; copy takes a snapshot of it, and createAloneReq gives an independent
 * request. provideQueryMap turns the filter fields into a key/value map, and provideQueryMapByIds
 * sends only the joined id list.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.business.deposit.common.utils.DepositUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.DateUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositListReq implements Serializable {

    public final static int SOURCE_TYPE_PAGE = 1;
    public final static int SOURCE_TYPE_ALL = 2;


    public final static String REQ_KEY_TYPE = "type";
    public final static String REQ_KEY_BIZ_ORDER_NO = "";
    public final static String REQ_KEY_SOURCE = "source";
    public final static String REQ_KEY_QUERY_TERM = "queryTerm";
    public final static String REQ_KEY_STATUS = "status";
    public final static String REQ_KEY_CREATOR = "creator";
    public final static String REQ_KEY_BEGIN_TIME = "beginTime";
    public final static String REQ_KEY_END_TIME = "endTime";
    public final static String REQ_KEY_PAGE_NO = "pageNo";
    public final static String REQ_KEY_PAGE_SIZE = "pageSize";
    public final static String REQ_KEY_IDS = "ids";

    /**
     * The shared filter. It is created by getInstance or init, and clear drops it, so the next
     * getInstance call recreates the defaults.
     */
    private static DepositListReq sINSTANCE;
    private Integer type;
    /**
     * * 1 支持分页
     * 2 一次性拉取全部数据
     */
    private Integer source;
    /**
     * 搜索词
     */
    private String queryTerm;

    /** * 押金状态 */
    private Integer status;

    /**
     * Primitive, so provideQueryMap always sends it, with 0 when it was never set.
     */
    private long creator;

    /** * 时间区间开始 */
    private Long beginTime;

    /** * 时间区间结束 */
    private Long endTime;

    /** * 分页页码 */
    private long pageNo;

    /** * 每页数量 */
    private long pageSize;

    /** * 业务订单号 */
    private String bizOrderNos;

    private List<Long> ids;

    public void setBizOrderNos(String bizOrderNos) {
        this.bizOrderNos = bizOrderNos;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public long getPageNo() {
        return pageNo;
    }

    public long getPageSize() {
        return pageSize;
    }

    public static DepositListReq getInstance() {
        if (sINSTANCE == null) {
            init();
        }
        return sINSTANCE;
    }

    /**
     * Defaults: type 0, paged source, page size 20, page 1. The time range runs from
     * DateUtils.getDayStartOffset(-6) to the current time. Calling init replaces any existing
     * shared filter.
     */
    public static void init() {
        sINSTANCE = new DepositListReq();
        sINSTANCE.setType(0);
        sINSTANCE.source = SOURCE_TYPE_PAGE;
        sINSTANCE.pageSize = 20;
        sINSTANCE.pageNo = 1;

        long beginTime = DateUtils.getDayStartOffset(-6);
        long curTime = DateUtils.getCurrentTime();
        sINSTANCE.setTimeRange(beginTime, curTime);
    }

    public static void clear() {
        sINSTANCE = null;
    }

    /**
     * Copies the filter fields from the shared instance, creating it first if needed. bizOrderNos
     * and ids are not copied and stay null in the copy.
     */
    public static DepositListReq copy() {
        DepositListReq from = getInstance();

        DepositListReq instance = new DepositListReq();

        instance.type = from.type;
        instance.source = from.source;
        instance.pageSize = from.pageSize;
        instance.pageNo = from.pageNo;
        instance.queryTerm = from.queryTerm;
        instance.status = from.status;
        instance.creator = from.creator;
        instance.beginTime = from.beginTime;
        instance.endTime = from.endTime;

        return instance;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null or empty term is stored as an empty string, so the query map never sends null for it.
     */
    public void setQueryTerm(String queryTerm) {
        if (StringUtils2.isEmpty(queryTerm)) {
            this.queryTerm = "";
        } else {
            this.queryTerm = queryTerm;
        }
    }

    /**
     * Both paths assign the same values, so after the call the range always equals the arguments.
     */
    public void setTimeRange(long beginTime, long endTime) {
        if (this.beginTime == null || this.endTime == null || this.beginTime != beginTime || this.endTime != endTime) {
            this.beginTime = beginTime;
            this.endTime = endTime;
        }
        this.beginTime = beginTime;
        this.endTime = endTime;

    }

    /**
     * A new request separate from the shared instance; all fields keep their Java defaults (null
     * or 0) until they are set.
     */
    public static DepositListReq createAloneReq() {
        return new DepositListReq();
    }

    /**
     * Every filter key is put into the map, including keys whose values are null; HashMap accepts
     * null values. ids are not included here.
     */
    public Map<String, Object> provideQueryMap() {
        Map<String, Object> map = new HashMap<>();

        map.put(REQ_KEY_TYPE, type);
        map.put(REQ_KEY_BIZ_ORDER_NO, bizOrderNos);
        map.put(REQ_KEY_SOURCE, source);
        map.put(REQ_KEY_QUERY_TERM, queryTerm);

        map.put(REQ_KEY_STATUS, status);
        map.put(REQ_KEY_CREATOR, creator);
        map.put(REQ_KEY_BEGIN_TIME, beginTime);
        map.put(REQ_KEY_END_TIME, endTime);

        map.put(REQ_KEY_PAGE_NO, pageNo);
        map.put(REQ_KEY_PAGE_SIZE, pageSize);

        return map;
    }

    public Map<String, Object> provideQueryMapByIds() {
        Map<String, Object> map = new HashMap<>();

        // Only the ids go into this map, joined into one value by DepositUtils.joinIds.
        map.put(REQ_KEY_IDS, DepositUtils.joinIds(ids));

        return map;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    /**
     * @see #SOURCE_TYPE_PAGE
     * @see #SOURCE_TYPE_ALL
     */
    public void setSource(Integer source) {
        this.source = source;
    }
}
