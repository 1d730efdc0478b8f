package com.sankuai.ng.business.table.common;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableInfoModifyParams;

import io.reactivex.Observable;

import java.util.List;

/**
 * 座位申请和管理接口
 */
public interface TableManageWaiter extends TableOperationBase {

    /**
     * 预订台位
     *
     * @param orderNum 订单数量
     * @param remarks  订单备注
     */
    TableOpenResult bookTables(int orderNum, List<Long> tableId, String remarks, GroupCodeInputEventConsumer groupCodeChooseListener);

    /**
     * 根据tableName选单
     * @param tableSelectEnum 桌位选单方式 {@link TableSelectEnum}
     * @param tableId 台位Id
     * @param tableName 台位名
     * @return null or TableSelectResult
     */
    TableOpenResult selectTable(TableSelectEnum tableSelectEnum, long tableId, String tableName);

    /**
     *
     * @param tableSelectEnum
     * @param tableId
     * @param tableName
     * @param groupCodeScanEventConsumer
     * @return TableSelectResult
     */
    TableOpenResult selectTableWithCallback(TableSelectEnum tableSelectEnum, long tableId, String tableName, GroupCodeScanEventConsumer groupCodeScanEventConsumer);

    /**
     * 修改台位信息
     *
     * @return
     */
    TableOpenResult modifyTableInfo(TableInfoModifyParams tableInfoModifyParams);

    /**
     *转台
     *
     * @param oldTableName        原台位(必填)
     * @param newTableId          目标台位(必填)
     * @param type                类型：ALL全部转台到目标台位，MORE将选中的订单转台到目标台位(必填)
     * @param groupCodeChooseListener
     * @return OpenTableResult {@link TableOpenResult}
     */
    TableOpenResult transferTable(String oldTableName, int type, String newTableId, long tradeId, GroupCodeScanEventConsumer groupCodeChooseListener);

    /**
     * 查询所有区域
     *
     * @return
     */
    Observable<List<AreaVO>> queryAreas();

    /**
     * 桌位是否被占用
     *
     * @param tableId 台位id
     * @return boolean
     */
    Observable<Boolean> checkTableOccupied(long tableId);

    /**
     * 校验团单编号是否可用
     * @param groupCode
     * @param peopleCount
     * @return
     */
    Observable<Boolean> checkReservationCode(String groupCode,Integer peopleCount);

    String getTableName(String orderId);

}
