package com.sankuai.ng.business.setting.ui.mobile.service;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;

import java.util.List;

import io.reactivex.Observable;

/**
 * 设置模块的打印机接口（本地服务）：查询可用打印机及绑定关系、更新绑定、打印测试单
 */
@UniqueKey("lsApi")
public interface SettingApiService {

    /**
     * 查询打印机列表（含当前绑定）
     */
    @GET("/api/print/printer/query/list")
    Observable<ApiResponse<PrinterQueryListResp>> queryPrinters();

    /**
     * 更新打印机绑定
     */
    @POST("/api/print/printer/update/bind")
    Observable<ApiResponse<EmptyTO>> bindPrinters(@Body List<PrinterBindTO> printerBindTOList);

    /**
     * 向已绑定的打印机打印测试单
     */
    @POST("/api/print/test/bind")
    Observable<ApiResponse<PrintTestResp>> printTest(@Body PrinterBindTO printerBindTO);
}
