/*
 * Holds paging and time-window query fields, and turns pageNo and pageSize into limit and offset
 * values, using page 1 and size 10 when either is zero or negative.
 */
package com.sankuai.sjst.rms.ls.order.service.param;

import lombok.Data;

/**
 * @description: 分页查询基类
 */
@Data
public class PagePram extends BasePram {

    //默认页码
    public static final int DEFAULT_PAGE_NO = 1;

    //默认页大小
    public static final int DEFAULT_PAGE_SIZE = 10;

    //页码
    private int pageNo;

    //页大小
    private int pageSize;

    //开始时间
    private long beginTime;

    //结束时间
    private long endTime;

    //查询时间类型
    private int queryTimeType;

    //上次查询最后一个订单id
    private String lastOrderId;

    //上次查询最后一个订单排序时间
    private long lastSortTime;

    /**
     * 每页数据，非正数时取默认值
     *
     * @return 实际页大小
     */
    private Integer getRealPageSize(int pagesize) {
        return pagesize <= 0 ? DEFAULT_PAGE_SIZE : pagesize;
    }

    /**
     * 真实页码，非正数时取默认值
     *
     * @return 实际页码
     */
    private Integer getRealPageNo(Integer pageNo) {
        return pageNo <= 0 ? DEFAULT_PAGE_NO : pageNo;
    }

    public Long getLimit() {
        return (long) getRealPageSize(pageSize);
    }

    public Long getOffset() {
        // Skips the rows of all earlier pages, so pageNo 3 with pageSize 20 gives offset 40, and
        // pageNo 0 is treated as page 1, giving 0.
        return (long) ((getRealPageNo(pageNo) - 1) * getRealPageSize(pageSize));
    }

    public int getPageCount(int totalCount) {
        // Rounds up so a partial last page still counts: 25 rows at size 10 gives 3 pages, and a
        // negative total gives 0.
        return totalCount < 0 ? 0 : (totalCount % getRealPageSize(pageSize) == 0 ? totalCount / getRealPageSize(pageSize) : totalCount / getRealPageSize(pageSize) + 1);
    }
}
