/*
 * Reads and writes order header rows through ORMLite query builders taken from the inherited
 * commonDao, and most queries are scoped by POI_ID. The paged list queries share private builders.
 * These builders pick the time column, the sort, and the offset or cursor, then call
 * fillBaseQueryCondition to append the status, book-status, id, type, source, pickup and
 * search-text filters. The count variants reuse the same builders without sort or paging, so a
 * total describes the same rows a page is cut from. Order id lists are split into chunks of
 * SQL_NUM per IN query. The overridden save, update and batch methods add one to the row's order
 * version before delegating, while the two NotChangeVersion methods delegate unchanged.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.QueryTimeTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.PickupEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.service.param.BookOrderQueryParam;
import com.sankuai.sjst.rms.ls.order.service.param.OrderQueryParam;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

/**
 * Rows are keyed by String ids, and the cursor query passes the last order id to queryById to
 * reload the row it continues from.
 */
@Dao
@Slf4j
public class OrderBaseDao extends CommonDao<OrderBaseDO, String> {

    /** sql中 in 查询支持的最大数量 */
    private static final int SQL_NUM = 500;

    /**
     * 购物车相关方法统计
     * @param poiId
     * @param status
     * @param bizType
     * @param lastOrdrId
     * @param deviceId
     * @return
     */
    public Long countSnackCart(Integer poiId, List<Integer> status, Integer bizType, String lastOrdrId, Integer deviceId)
            throws SQLException {
        // Counts with exactly the filter that querySnackCart fetches with, since both build it in
        // commonSnackCartParam, so for the same arguments the count and the list agree.
        return commonSnackCartParam(poiId, status, bizType, lastOrdrId, deviceId).countOf();
    }

    /**通用参数构造方法
     * @param poiId
     * @param status
     * @param bizType
     * @param lastOrdrId
     * @param deviceId
     * @return
     */
    private Where<OrderBaseDO, String> commonSnackCartParam(Integer poiId, List<Integer> status, Integer bizType,
            String lastOrdrId, Integer deviceId) throws SQLException {
        //查询条件
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        // The base filter is the same store and business type, STRIKE_COUNT 0, and BOOK_STATUS
        // outside the started, done and cancelled booking states; the optional filters below are
        // ANDed onto it.
        Where<OrderBaseDO, String> where = queryBuilder.where();
        where.eq("POI_ID", poiId).and()
                .eq("BUSINESS_TYPE", bizType).and()
                .eq("STRIKE_COUNT", 0);
        where.and().notIn("BOOK_STATUS", Lists.newArrayList(
                OrderBookStatusEnum.BOOK_START.getStatus(),
                OrderBookStatusEnum.BOOK_DONE.getStatus(),
                OrderBookStatusEnum.BOOK_CANCEL.getStatus()));



        //附加条件
        if (CollectionUtils.isNotEmpty(status)) {
            where.and().in("STATUS", status);
        }
        // Leaves the given order out of the result, and a blank id adds no clause.
        if (StringUtils.isNotBlank(lastOrdrId)) {
            where.and().ne("ORDER_ID", lastOrdrId);
        }
        // A null device id adds no clause, so orders from every device of the store match.
        if (deviceId != null) {
            where.and().eq("DEVICE_ID", deviceId);
        }
        // Returns the Where rather than results so each caller chooses countOf or query on it.
        return where;
    }

    /**
     * 消耗购物车，并查询购物车列
     * @param poiId
     * @param status
     * @param bizType
     * @param lastOrdrId
     * @param deviceId
     * @return
     */
    public List<OrderBaseDO> querySnackCart(Integer poiId, List<Integer> status, Integer bizType, String lastOrdrId,
            Integer deviceId) throws SQLException {
        // Runs the same filter as countSnackCart and returns the rows in no set order, since no
        // orderBy is applied.
        return commonSnackCartParam(poiId, status, bizType, lastOrdrId, deviceId).query();
    }

    /**
     * 分页查询对应条件的订单base
     * @param orderQueryParam 分页等参数
     * @param orderNos 查询条件中，从item中查询orderId，直接返回给客户端orderNo
     * @return
     */
    public List<OrderBase> queryOrderBasePage(OrderQueryParam orderQueryParam, Set<String> orderNos)
            throws SQLException {
        // false keeps the sort, offset and limit, so only one page is read.
        Where<OrderBaseDO, String> where = buildOrderQueryPageCondition(orderQueryParam, orderNos, false);
        List<OrderBaseDO> orderBaseDOList = where.query();
        // Row objects are converted to OrderBase business objects before they are returned.
        return OrderBOTransHelper.baseDo2BoList(orderBaseDOList);
    }

    /**
     * 查询对应条件的订单数量
     *
     * @param orderQueryParam 分页等参数
     * @param orderNos 查询条件中，从item中查询orderId，直接返回给客户端orderNo
     * @return
     */
    public long countOrderBase(OrderQueryParam orderQueryParam, Set<String> orderNos)
            throws SQLException {
        // true drops sort and paging, so the count covers every row matching the same filters as
        // queryOrderBasePage; with 57 matches and limit 20 it still returns 57.
        Where<OrderBaseDO, String> where = buildOrderQueryPageCondition(orderQueryParam, orderNos, true);
        return where.countOf();
    }

    /**
     * 通过lastOrderId分页查询对应条件的订单base
     *
     * @param orderQueryParam 查询参数
     * @param orderNos 查询条件中，从item中查询orderId，直接返回给客户端orderNo
     * @return
     */
    public List<OrderBase> queryOrderBaseByLastOrderId(OrderQueryParam orderQueryParam, Set<String> orderNos)
            throws SQLException {
        // Cursor paging: no offset is used, and the page starts after the last order id and sort
        // time carried in the parameter.
        Where<OrderBaseDO, String> where = buildOrderQueryByLastOrderIdCondition(orderQueryParam, orderNos);
        List<OrderBaseDO> orderBaseDOList = where.query();
        return OrderBOTransHelper.baseDo2BoList(orderBaseDOList);
    }

    /**
     * 分页 预定单查询接口使用
     * @param param
     * @return
     */
    public List<OrderBaseDO> queryBookOrderBasePage(BookOrderQueryParam param) throws SQLException {
        // Unlike buildOrderQueryPageCondition, the flag here means paging is on: true adds the
        // sort, offset and limit.
        Where<OrderBaseDO, String> builder = buildBookOrderQueryPageCondition(param, true);
        return builder.query();
    }

    /**
     * 查询count
     * @param param
     * @return
     */
    public long queryBookOrderCount(BookOrderQueryParam param) throws SQLException {
        // false builds the same filters without sort or paging, so the total matches what
        // queryBookOrderBasePage pages through.
        Where<OrderBaseDO, String> builder = buildBookOrderQueryPageCondition(param, false);
        return builder.countOf();
    }


    /**
     * 获取订单列表，根据orderId列表
     * @param orderIds orderId列表
     * @return List<OrderBaseDO> 查询结果
     */
    public List<OrderBaseDO> queryByOrderIds(List<String> orderIds)
            throws SQLException {
        List<OrderBaseDO> result = new ArrayList<>();

        // Null or empty input returns an empty mutable list without touching the database.
        if(CollectionUtils.isEmpty(orderIds)){
            return result;
        }
        //查询结果
        int totalNum = orderIds.size();
        // Number of chunks of up to SQL_NUM ids; for 1200 ids it is 1200/500+1 = 3, covering
        // indexes 0-499, 500-999 and 1000-1199.
        int needExecNum = totalNum/SQL_NUM+1;
        // A reused buffer for one chunk, cleared and refilled from the subList view on each pass.
        List<String> subOrderIds = new ArrayList<>(SQL_NUM);
        for(int i = 0; i < needExecNum; i++){
            subOrderIds.clear();
            // The last chunk ends at totalNum instead of a full SQL_NUM boundary, so the subList
            // end never passes the list size.
            List<String> subItemIds = orderIds.subList(i*SQL_NUM, ((i+1 == needExecNum) ? totalNum : (i+1)*SQL_NUM));
            subOrderIds.addAll(subItemIds);
            // One IN query per chunk keeps each statement within SQL_NUM ids, and the chunk
            // results are appended in chunk order.
            result.addAll(
                    commonDao.queryBuilder()
                            .where()
                            .in("ORDER_ID", subOrderIds).query()
            );
        }
        return result;
    }

    /**
     * 查询子订单
     * @param parentOrderId 父订单号
     * @see OrderUnionTypeEnum
     * @return
     * @throws SQLException
     */
    public List<OrderBaseDO> querySubOrders(String parentOrderId) throws SQLException{
        if(parentOrderId == null || "0".equals(parentOrderId)){
            //代表无子订单
            return Collections.emptyList();
        }
        // Only rows marked CHILDREN in UNION_TYPE that point at this parent are returned.
        return commonDao.queryBuilder()
                .where().eq("UNION_TYPE",OrderUnionTypeEnum.CHILDREN.getCode())
                .and()
                .eq("PARENT_ORDER_ID", parentOrderId)
                .query();
    }

    /**
     * 查询子订单
     * @param parentOrderIds 父订单号
     * @see OrderUnionTypeEnum
     * @return
     * @throws SQLException
     */
    public List<OrderBaseDO> querySubOrders(List<String> parentOrderIds) throws SQLException{
        if(CollectionUtils.isEmpty(parentOrderIds)){
            //代表无子订单
            return Collections.emptyList();
        }
        // Unlike the single-id overload, this matches on PARENT_ORDER_ID alone with no UNION_TYPE
        // clause; null or empty input returns an immutable empty list.
        return commonDao.queryBuilder()
                .where()
                .in("PARENT_ORDER_ID", parentOrderIds)
                .query();
    }

    /**
     * 根据桌号查询订单
     * @param tableId
     * @return
     */
    public List<OrderBaseDO> queryByTableId(Long tableId) throws SQLException{
        // Matches TABLE_ID only, with no store or status filter, so orders of every status on that
        // table are returned.
        return commonDao.queryBuilder()
                .where()
                .eq("TABLE_ID", tableId)
                .query();
    }

    /**
     * 通过订单号查询
     * @param orderNo
     * @return
     * @throws SQLException
     */
    public OrderBaseDO queryByOrderNo(String orderNo) throws SQLException {
        // queryForFirst returns the first matching row, or null when no order has this number.
        return commonDao.queryBuilder()
                .where()
                .eq("ORDER_NO", orderNo)
                .queryForFirst();
    }


    /**
     * 构造分页查询对应的QueryBuilder
     * @param orderQueryParam 查询参数
     * @param orderNos 查询条件中，从item中查询orderId，直接返回给客户端orderNo
     * @param isCount 是否查询个数还是数据
     * @return
     * @throws SQLException
     */
    private Where<OrderBaseDO, String> buildOrderQueryPageCondition(OrderQueryParam orderQueryParam, Set<String> orderNos, boolean isCount)
            throws SQLException {
        // The SUBMIT query type filters and sorts on ORDER_TIME, and any other type uses
        // CHECKOUT_TIME.
        String QueryTimeName;
        if (QueryTimeTypeEnum.SUBMIT.getType() == orderQueryParam.getQueryTimeType()) {
            QueryTimeName = "ORDER_TIME";
        } else {
            QueryTimeName = "CHECKOUT_TIME";
        }

        QueryBuilder<OrderBaseDO, String> queryBuilder;
        // The count query skips orderBy, offset and limit because only the total is needed. The
        // page query sorts newest first and skips offset rows before reading limit rows; offset 40
        // with limit 20 returns rows 41 to 60.
        if (isCount) {
            queryBuilder = commonDao.queryBuilder();
        } else {
            queryBuilder = commonDao.queryBuilder()
                    .orderBy(QueryTimeName, false)
                    .offset(orderQueryParam.getOffset())
                    .limit(orderQueryParam.getLimit());
        }

        // The inclusive time range opens the Where, so fillBaseQueryCondition is called with true
        // to join its first clause with and().
        Where<OrderBaseDO, String> where = queryBuilder.where();

        where.ge(QueryTimeName, orderQueryParam.getBeginTime());
        where.and().le(QueryTimeName, orderQueryParam.getEndTime());

        fillBaseQueryCondition(where, orderQueryParam, orderNos, true);

        return where;
    }

    /**
     * 构造单纯查询id分页查询对应的QueryBuilder
     * @param orderQueryParam
     * @param orderNos
     * @return
     * @throws SQLException
     */
    private Where<OrderBaseDO, String> buildOrderQueryByLastOrderIdCondition(OrderQueryParam orderQueryParam, Set<String> orderNos)
            throws SQLException {
        // The time column is chosen the same way as in buildOrderQueryPageCondition.
        String QueryTimeName;
        if (QueryTimeTypeEnum.SUBMIT.getType() == orderQueryParam.getQueryTimeType()) {
            QueryTimeName = "ORDER_TIME";
        } else {
            QueryTimeName = "CHECKOUT_TIME";
        }

        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        // ORDER_NO descending breaks ties between orders with equal time and gives the fixed order
        // that the cursor below depends on; there is no offset, only a page size.
        queryBuilder.orderBy(QueryTimeName, false)
                .orderBy("ORDER_NO", false)
                .limit(orderQueryParam.getLimit());

        Where<OrderBaseDO, String> where = queryBuilder.where();

        //排除父订单
        where.ne("UNION_TYPE", OrderUnionTypeEnum.PARENT.getCode());
        where.and().ge(QueryTimeName, orderQueryParam.getBeginTime());
        where.and().le(QueryTimeName, orderQueryParam.getEndTime());

        // Passes true because the UNION_TYPE and time clauses already exist, so the status clause
        // must be joined with and().
        fillBaseQueryCondition(where, orderQueryParam, orderNos, true);

        //游标分页: time < ? or (time = ? and orderNo < ?)
        if (StringUtils.isNotEmpty(orderQueryParam.getLastOrderId())
                && orderQueryParam.getLastSortTime() > 0L ) {
            // The cursor applies only when both a last order id and a positive last sort time are
            // given, otherwise the first page is returned; the last order is reloaded to get its
            // order number for the tie-break.
            OrderBaseDO orderBaseDO = queryById(orderQueryParam.getLastOrderId());
            // If the last order cannot be found, paging falls back to rows strictly before the
            // last sort time, so rows sharing that exact time are not returned.
            if (orderBaseDO == null) {
                where.and().lt(QueryTimeName, orderQueryParam.getLastSortTime());
                return where;
            }
            // In ORMLite each lt or eq call pushes a clause, and a no-argument and() merges the
            // next clause with the one before it, so the eq and lt below become one AND clause.
            // The Where arguments of or() and and() only tell how many of the newest clauses to
            // combine.
            Where<OrderBaseDO, String> orWhere = where.lt(QueryTimeName, orderQueryParam.getLastSortTime());
            Where<OrderBaseDO, String> andWhere = where.eq(QueryTimeName, orderQueryParam.getLastSortTime()).and().lt("ORDER_NO", orderBaseDO.getOrderNo());
            // or() merges the two newest clauses, and and(where, or) then ANDs everything built
            // earlier with that OR. With last time 1000 and last order number B202, the result is
            // rows with time 999, or time 1000 with an order number below B202.
            Where<OrderBaseDO, String> or = where.or(orWhere, andWhere);
            where.and(where, or);
        }
        return where;
    }


    /**
     * 构造分页查询对应的QueryBuilder
     * @param orderQueryParam 查询参数
     * @return
     * @throws SQLException
     */
    private Where<OrderBaseDO, String> buildBookOrderQueryPageCondition(BookOrderQueryParam orderQueryParam, boolean isPage)
            throws SQLException {
        // isPage true orders by BOOK_TIME and then ORDER_ID, both ascending, and applies offset
        // and limit; false leaves the builder bare for countOf.
        QueryBuilder<OrderBaseDO, String> queryBuilder;

        if (isPage) {
            queryBuilder = commonDao.queryBuilder()
                    .orderBy("BOOK_TIME", true) //主要排序
                    .orderBy("ORDER_ID", true)  //次要排序
                    .offset(orderQueryParam.getOffset())
                    .limit(orderQueryParam.getLimit());
        } else {
            queryBuilder = commonDao.queryBuilder();
        }
        // The caller names the range column, and both ends are inclusive; a second range on
        // RangTimeField2 is added only when that name is non-empty, and because it is ANDed, rows
        // must fall in both ranges.
        String rangTimeField = orderQueryParam.getRangTimeField();

        // Store and a single BOOK_STATUS are always required, and the filters after the time
        // ranges are optional.
        Where<OrderBaseDO, String> where = queryBuilder.where();
        where.eq("POI_ID", orderQueryParam.getPoiId());
        where.and().eq("BOOK_STATUS", orderQueryParam.getBookStatus());


        //大于等于beginTime
        where.and().ge(rangTimeField, orderQueryParam.getBeginTime());
        //小于等于endTime
        where.and().le(rangTimeField, orderQueryParam.getEndTime());

        //相同字段的第二个区间
        if (StringUtils.isNotEmpty(orderQueryParam.getRangTimeField2())) {
            where.and().ge(orderQueryParam.getRangTimeField2(), orderQueryParam.getBeginTime2());
            where.and().le(orderQueryParam.getRangTimeField2(), orderQueryParam.getEndTime2());
        }

        // A business type or source of 0 or less adds no clause, and a null or empty type list
        // likewise adds none.
        if(orderQueryParam.getBusinessType() > 0){
            where.and().eq("BUSINESS_TYPE", orderQueryParam.getBusinessType());
        }

        if(CollectionUtils.isNotEmpty(orderQueryParam.getType())){
            where.and().in("TYPE", orderQueryParam.getType());
        }

        if(orderQueryParam.getSource() > 0){
            where.and().eq("SOURCE", orderQueryParam.getSource());
        }


        return where;
    }

    /**
     * 填充一些订单基本的查询条件
     * @param where 构造的查询
     * @param orderQueryParam 构造查询的参数
     * @param orderNos 查询条件中，从item中查询orderId，直接返回给客户端orderNo
     * @throws SQLException
     */
    private void fillBaseQueryCondition(Where<OrderBaseDO, String> where, OrderQueryParam orderQueryParam, Set<String> orderNos, boolean isPayPos) throws SQLException {

        // With isPayPos true the Where already holds clauses, so the status clause is joined with
        // and(); false starts a fresh Where with it. Both callers here pass true.
        if (isPayPos) {
            where.and().ne("STATUS", OrderStatusEnum.CREATED.getStatus()); //未结账未结单
        } else {
            where.ne("STATUS", OrderStatusEnum.CREATED.getStatus()); //未结账未结单
        }
        where.and().eq("POI_ID", orderQueryParam.getPoiId());
        //bookStatus not in
        where.and().notIn("BOOK_STATUS", Lists.newArrayList(
                OrderBookStatusEnum.BOOK_START.getStatus(),
                OrderBookStatusEnum.BOOK_CANCEL.getStatus()));

        //in
        if(CollectionUtils.isNotEmpty(orderNos)){
            where.and().in("ORDER_ID", orderNos);
        }

        // A status of 0 or less means any status except CREATED, which is already excluded above.
        if(orderQueryParam.getStatus() > 0){
            where.and().eq("STATUS", orderQueryParam.getStatus());
        }

        // As with status, a non-positive business type or source adds no clause.
        if(orderQueryParam.getBusinessType() > 0){
            where.and().eq("BUSINESS_TYPE", orderQueryParam.getBusinessType());
        }

        if(CollectionUtils.isNotEmpty(orderQueryParam.getType())){
            where.and().in("TYPE", orderQueryParam.getType());
        }

        if(orderQueryParam.getSource() > 0){
            where.and().eq("SOURCE", orderQueryParam.getSource());
        }
        // Pickup is filtered for any value of 0 or above, and only negative values skip it, unlike
        // the greater-than-zero checks above.
        if(orderQueryParam.getPickup()>-1){
            where.and().eq("PICKUP", orderQueryParam.getPickup());
        }

        // The search text matches anywhere inside ORDER_NO or PICKUP_NO, so text 12 matches order
        // number A1203 or pickup number 812. As in the cursor query, the two like calls push
        // clauses, or() merges them, and and(where, or) ANDs that OR with all earlier conditions.
        if(StringUtils.isNotEmpty(orderQueryParam.getSearchText())) {
            // 快餐查询订单支持按照单号或取餐码号进行查询
            Where<OrderBaseDO, String> orWhere =  where.like("ORDER_NO", "%" + orderQueryParam.getSearchText() + "%");
            Where<OrderBaseDO, String> orWhere1 =  where.like("PICKUP_NO", "%" + orderQueryParam.getSearchText() + "%");
            Where<OrderBaseDO, String> or = where.or(orWhere, orWhere1);
            where.and(where, or);
        }
    }

    /**
     * 查询需要删除的老数据
     * @param poiId
     * @param modifyTime
     * @param needDelStatus
     * @param limit
     * @return
     */
    public List<String> queryOldSynchronizedOrderIds(int poiId, long modifyTime, List<Integer> needDelStatus, long limit)
            throws SQLException {
        // Only ORDER_ID is selected, so the fetched rows carry just that field, which is the only
        // one the mapping below reads.
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        // Picks at most limit synchronized orders of the store whose MODIFY_TIME is strictly
        // before the cut-off and whose status is in the given list.
        List<String> result = Lists.transform(
                queryBuilder.selectColumns("ORDER_ID")
                        .limit(limit)
                        .where()
                        .eq("POI_ID", poiId)
                        .and()
                        .eq("SYNC_FLAG", SyncFlagEnum.SYNCHRONIZED.getValue())
                        .and()
                        .lt("MODIFY_TIME", modifyTime)
                        .and()
                        .in("STATUS", needDelStatus)
                        .query(),

                new Function<OrderBaseDO, String>() {
                    @Override
                    public String apply(OrderBaseDO input) {
                        return input.getOrderId();
                    }
                }
        );
        // The result is a Guava transform view over the fetched rows that maps each row to its
        // order id when read; it is not a separate copy.
        return result;
    }

    /**
     * Returns store orders modified strictly after modifyTime whose status and business type are
     * both in the given lists.
     */
    public List<OrderBaseDO> queryByStatusAndTime(int poiId, long modifyTime, List<Integer> needDelStatus, List<Integer> bizTypes)
            throws SQLException{
        return commonDao.queryBuilder()
                .where()
                .eq("POI_ID", poiId)
                .and()
                .gt("MODIFY_TIME", modifyTime)
                .and()
                .in("STATUS", needDelStatus)
                .and()
                .in("BUSINESS_TYPE", bizTypes)
                .query();
    }



    /**
     * Writes through the parent update without the version increment that the overridden update
     * applies.
     */
    public void updateNotChangeVersion(OrderBaseDO orderBaseDO) throws DataAccessException{
        super.update(orderBaseDO);
    }

    /**
     * Saves through the parent batchSave, so the rows keep the order versions they already hold.
     */
    public void batchSaveNotChangeVersion(List<OrderBaseDO> orderBaseDOList) throws DataAccessException{
        super.batchSave(orderBaseDOList);
    }

    /**
     * Sets the version to the current value plus one, reading it through NumberUtils with 0 as the
     * default; for example, 3 becomes 4.
     */
    private void processOrderBaseDO(OrderBaseDO orderBaseDO){
        orderBaseDO.setOrderVersion(NumberUtils.getIntegerValue(orderBaseDO.getOrderVersion(),0) + 1);
    }

    /**
     * Raises the version of each row in place before a batch write.
     */
    private void processOrderBaseDOList(List<OrderBaseDO> orderBaseDOList){
        for (OrderBaseDO orderBaseDO : orderBaseDOList){
            this.processOrderBaseDO(orderBaseDO);
        }
    }

    /**
     * The version is raised on the caller's object before delegating, so the object keeps the
     * raised version even if the write then throws.
     */
    @Override
    public void update(OrderBaseDO orderBaseDO) throws DataAccessException{
        this.processOrderBaseDO(orderBaseDO);
        super.update(orderBaseDO);
    }

    /**
     * The version is raised before delegating, whichever of insert or update the parent then
     * performs.
     */
    @Override
    public void saveOrUpdate(OrderBaseDO orderBaseDO) throws DataAccessException{
        this.processOrderBaseDO(orderBaseDO);
        super.saveOrUpdate(orderBaseDO);
    }

    @Override
    public void save(OrderBaseDO orderBaseDO) throws DataAccessException{
        this.processOrderBaseDO(orderBaseDO);
        super.save(orderBaseDO);
    }

    @Override
    public String saveReturnId(OrderBaseDO orderBaseDO) throws DataAccessException{
        this.processOrderBaseDO(orderBaseDO);
        return super.saveReturnId(orderBaseDO);
    }

    /**
     * Every row in the list is bumped before the batch insert, and batchUpdate below does the same
     * before its batch update.
     */
    @Override
    public void batchSave(List<OrderBaseDO> orderBaseDOList) throws DataAccessException{
        this.processOrderBaseDOList(orderBaseDOList);
        super.batchSave(orderBaseDOList);
    }

    @Override
    public void batchUpdate(List<OrderBaseDO> orderBaseDOList) throws DataAccessException{
        this.processOrderBaseDOList(orderBaseDOList);
        super.batchUpdate(orderBaseDOList);
    }

    @Override
    public String saveOrUpdateReturnId(OrderBaseDO orderBaseDO) throws DataAccessException{
        this.processOrderBaseDO(orderBaseDO);
        return super.saveOrUpdateReturnId(orderBaseDO);
    }

    /**
     * Counts store orders whose status is in the list, leaving out PARENT union rows.
     */
    public Long countOrderByStatus(Integer poiId, List<Integer> status) throws SQLException {
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();

        Where<OrderBaseDO, String> where = queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.PARENT.getCode())
                .and()
                .in("STATUS", status);
        return where.countOf();
    }

    /**
     * Counts this cashier's POS-source orders on one device that have a positive STRIKE_COUNT and
     * a listed status, excluding PARENT union rows.
     */
    public Long countPosStrikeOrder(Integer poiId, Integer deviceId, List<Integer> status, Integer operatorId) throws SQLException {

        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();

        Where<OrderBaseDO, String> where = queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .eq("DEVICE_ID", deviceId)
                .and()
                .eq("SOURCE", OrderSourceEnum.POS.getSource())
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.PARENT.getCode())
                .and()
                .gt("STRIKE_COUNT", 0)
                .and()
                .eq("CASHIER", operatorId)
                .and()
                .in("STATUS", status);
        return where.countOf();
    }

    /**
     * 统计团购券核销订单
     *
     * @param poiId
     * @param sources
     * @param status
     * @return
     */
    public Long countStrikeOrderBySources(Integer poiId, List<Integer> sources, List<Integer> status) throws SQLException {
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();

        // Matches any listed source, a positive STRIKE_COUNT and a listed status, excluding PARENT
        // union rows.
        Where<OrderBaseDO, String> where = queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.PARENT.getCode())
                .and()
                .in("SOURCE", sources)
                .and()
                .gt("STRIKE_COUNT", 0)
                .and()
                .in("STATUS", status);
        return where.countOf();
    }

    /**
     * The CHECKOUT_TIME range is inclusive at both ends, and union type is not filtered here, so
     * parent and child rows can both appear.
     */
    public List<OrderBaseDO> queryOrdersBySourcesAndTime(Integer poiId, List<Integer> statuses, List<Integer> sources, Long startTime, Long endTime) throws SQLException {
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .in("STATUS", statuses)
                .and()
                .in("SOURCE", sources)
                .and()
                .between("CHECKOUT_TIME", startTime, endTime)
                .query();
    }

    /**
     * 某种订单状态在指定时间内的订单列表
     *
     * @param poiId 门店编号
     * @param statuses 订单需满足的状态
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 满足条件的非子订单列表
     * @throws SQLException SQL异常
     */
    public List<OrderBaseDO> queryOrdersByStatusAndTime(Integer poiId, List<Integer> statuses, Long startTime, Long endTime) throws SQLException {
        // CHILDREN rows are left out, and the CHECKOUT_TIME range is inclusive at both ends.
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .in("STATUS", statuses)
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.CHILDREN.getCode())
                .and()
                .between("CHECKOUT_TIME", startTime, endTime)
                .query();
    }

    /**
     * 根据某个状态查询订单
     *
     * @param poiId
     * @param statuses
     * @return
     */
    public List<OrderBaseDO> queryStrikeOrdersByStatus(Integer poiId, List<Integer> statuses) throws SQLException {
        // Excludes PARENT rows, unlike queryNormalAndUnionStrikeOrdersByStatus, which excludes
        // CHILDREN rows instead.
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.PARENT.getCode())
                .and()
                .in("STATUS", statuses)
                .and()
                .gt("STRIKE_COUNT", 0)
                .query();
    }

    public List<OrderBaseDO> queryNormalAndUnionStrikeOrdersByStatus(Integer poiId, List<Integer> statuses) throws SQLException {
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.CHILDREN.getCode())
                .and()
                .in("STATUS", statuses)
                .and()
                .gt("STRIKE_COUNT", 0)
                .query();
    }

    /**
     * Same filter as the method above but without the STRIKE_COUNT condition.
     */
    public List<OrderBaseDO> queryOrdersByStatus(Integer poiId, List<Integer> statuses) throws SQLException {
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .ne("UNION_TYPE", OrderUnionTypeEnum.CHILDREN.getCode())
                .and()
                .in("STATUS", statuses)
                .query();
    }

    /**
     * 根据班次信息查询对应的订单列表
     *
     * @param poiId
     * @param deviceId
     * @param operatorId
     * @param statuses
     * @param startTime
     * @param endTime
     * @return
     */
    public List<OrderBaseDO> queryOrdersByRotaInfo(Integer poiId, Integer deviceId, Integer operatorId, List<Integer> statuses, Long startTime, Long endTime) throws SQLException {
        // Matches one shift by device, cashier and a listed status, with CHECKOUT_TIME inclusive
        // between the bounds; union type is not filtered.
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where()
                .eq("POI_ID", poiId)
                .and()
                .eq("DEVICE_ID", deviceId)
                .and()
                .eq("CASHIER", operatorId)
                .and()
                .in("STATUS", statuses)
                .and()
                .between("CHECKOUT_TIME", startTime, endTime)
                .query();
    }

    /**
     * 查询门店在某一个时间段内,业务类型为快餐,且未被取走的订单
     * @param poiId      门店id
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @return           订单详情列表
     * @throws SQLException 查询数据库异常
     */
    public List<OrderBaseDO> queryNotPickupOrdersByOrderTime(Integer poiId, Long startTime,
                                                             Long endTime) throws SQLException {
        // Returns fast food orders that are not picked up and in SETTLED status, with ORDER_TIME
        // rather than checkout time inclusive in the range.
        QueryBuilder<OrderBaseDO, String> queryBuilder = commonDao.queryBuilder();
        return queryBuilder.where().eq("POI_ID", poiId)
                .and().eq("BUSINESS_TYPE", OrderBusinessTypeEnum.FAST_FOOD.getType())
                .and().eq("PICKUP", PickupEnum.NOT_PICKUP.getCode())
                .and().eq("STATUS", OrderStatusEnum.SETTLED.getStatus())
                .and().between("ORDER_TIME", startTime, endTime).query();
    }

    /**
     * 查询数据库是否存在此订单
     * @param orderBaseDO
     * @return
     */
    public boolean exists(OrderBaseDO orderBaseDO) throws SQLException {
        // Reads the id from the object and checks that key, so only the id field of the argument
        // matters.
        String orderId = commonDao.extractId(orderBaseDO);
        return commonDao.idExists(orderId);
    }

    /**
     * The store comes from MasterPosContext rather than from a parameter; NORMAL and PARENT rows
     * with the not-synchronized flag are returned, and CHILDREN rows are not.
     */
    public List<OrderBaseDO> queryUnSyncOrder() throws SQLException {
        return commonDao.queryBuilder()
                .where()
                .eq("POI_ID", MasterPosContext.getPoiId())
                .and()
                .in("UNION_TYPE", OrderUnionTypeEnum.NORMAL.getCode(), OrderUnionTypeEnum.PARENT.getCode())
                .and()
                .eq("SYNC_FLAG", SyncFlagEnum.NO_SYNCHRONIZED.getValue())
                .query();
    }
}
