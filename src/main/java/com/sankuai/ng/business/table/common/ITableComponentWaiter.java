package com.sankuai.ng.business.table.common;

import com.sankuai.ng.business.table.common.bean.ModifyResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 座位token和座位状态管理接口
 */
public interface ITableComponentWaiter extends TableOperationBase {
    /**
     * 锁定桌位并返回桌位订单token
     * @param tableId
     * @param tableName
     * @return
     */
    TableOpenResult lockTable(long tableId, String tableName, OpenTableCallback openTableCallback);

    /**
     *
     * @param tableId 桌位Id
     * @param tableName 桌位名称
     * @param tableSelectEnum 桌位选单方式 {@link TableSelectEnum}
     * @return {@link TableTO}
     */
    Observable<TableTO> queryTable(long tableId, String tableName, TableSelectEnum tableSelectEnum);


    /**
     * 校验订单tokend
     *
     * @param tableId    桌位Id
     * @param tableName  桌位名称
     * @param orderToken 桌位token
     * @return
     */
    Observable<Boolean> validateTableToken(long tableId, String tableName, String orderToken);

    /**
     * 清除或释放桌子
     *
     * @param tableTO               桌位信息
     *
     * @param forceClearTableStatus 是否强制清桌
     * @param tradeId               订单id
     * @param tradeCode             订单code
     * @param status                桌子状态 {@link TableStatusConstant/ #BUSINESS_TABLE_BUSY 加锁或占用桌位,
     *                              #BUSINESS_TABLE_PAID 清除或释放桌位}
     */
    Observable<TableTO> updateTableState(TableTO tableTO, boolean forceClearTableStatus, long tradeId, String tradeCode, int status, String fromScene);

    /**
     * 操作单
     *
     * @return
     */
    Observable<ModifyResult> applyOrderChange(Order orderInfo);

    /**
     * 获取所有联台
     *
     * @return
     */
    ArrayList<TableComboTO> listComboTables();

    /**
     * 查询指定ID的联台
     * @param tableId
     * @param tableName
     * @return
     */
    TableTO findTable(long tableId, String tableName);

    /**
     * 结账后清台
     *
     * @param tableId 桌台id
     * @param orderId 订单id
     */
    Observable<Boolean> clearTable(long tableId, String orderId);

}
