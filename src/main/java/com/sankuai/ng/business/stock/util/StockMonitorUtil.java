/*
 * Builds smart-stock monitoring records and reports them through MonitorManager. recordMonitor
 * turns a StockMonitorInfo into a CommonBusinessInfo. That record has a random business id, an
 * optional elapsed time, optional error details, and a context map of source, operation and goods
 * fields. monitorTransformer attaches this reporting to an Observable, so every emitted item and
 * any error produce a report.
 */
package com.sankuai.ng.business.stock.util;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 库存监控埋点工具
 */
public final class StockMonitorUtil {

    private StockMonitorUtil() {
    }

    public static void recordMonitor(StockMonitorInfo monitorInfo) {

        CommonBusinessInfo.CommonBusinessInfoBuilder baseInfoBuilder =
                CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                        .withAction(String.valueOf(monitorInfo.getOperation().getAction()))//操作
                        .withBusinessId(UUID.randomUUID().toString())//业务id 随机生成
                        .withDesc(monitorInfo.getOperation().getDesc())
                        .withModuleType(ManageModuleEnum.SMART_STOCK.getType());//报表类型 打标签

        //耗时
        if (monitorInfo.isNeedStartTime() && monitorInfo.getStartTime() != 0L) {
            long costTime = System.currentTimeMillis() - monitorInfo.getStartTime();
            baseInfoBuilder.withCostTime(costTime);
        }

        Throwable t = monitorInfo.getThrowable();
        //异常信息
        if (t != null) {
            String err = ExceptionUtils.h(t);
            // An ApiException reports its error code as the result, and any other throwable
            // reports -1. Without a throwable, neither a result nor an error message is set.
            if (t instanceof ApiException) {
                ApiException ae = (ApiException) t;
                int errCode = ae.getErrorCode();
                baseInfoBuilder.withErrMsg(err);
                baseInfoBuilder.withResult(errCode);
            } else {
                baseInfoBuilder.withErrMsg(err);
                baseInfoBuilder.withResult(-1);
            }
        }

        //额外数据
        Map<String, Object> ext = new HashMap<>();
        // The source is coded as SHOP 1, WAIMAI_MEITUAN 2, WAIMAI_ELEME 3, and 0 for any other
        // constant.
        ext.put("source", sourceTypeCode(monitorInfo.getGoodsSourceType()));
        ext.put("operation", monitorInfo.getOperation().getType());
        // A goods id of 0 is treated as absent and left out of the map.
        if (monitorInfo.getGoodsId() != 0L) {
            ext.put("goodsId", monitorInfo.getGoodsId());
        }
        if (!StringUtils.a(monitorInfo.getGoodsName())) {
            ext.put("goodsName", monitorInfo.getGoodsName());
        }
        baseInfoBuilder.withContext(ext);
        MonitorManager.getInstance().report(baseInfoBuilder.build());
    }

    public static int sourceTypeCode(GoodsSourceType sourceType) {
        int type = 0;
        // A null sourceType makes the switch throw NullPointerException. Constants not listed fall
        // through with type 0.
        switch (sourceType) {
            case SHOP:
                type = 1;
                break;
            case WAIMAI_MEITUAN:
                type = 2;
                break;
            case WAIMAI_ELEME:
                type = 3;
                break;
        }
        return type;
    }

    public static <T> ObservableTransformer<T, T> monitorTransformer(final StockMonitorInfo info) {
        return new ObservableTransformer<T, T>() {
            @NonNull
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                // doAfterNext reports once per item, after the item has been passed downstream.
                // doOnError first hands the throwable to info and then reports. The same info
                // instance is used for every item and every subscription.
                return upstream.doAfterNext(
                        new Consumer<T>() {
                            @Override
                            public void accept(T t) throws Exception {
                                recordMonitor(info);
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                info.updateThrowable(throwable);
                                recordMonitor(info);
                            }
                        });
            }
        };
    }

}
