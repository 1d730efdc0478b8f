/*
 * 把本地服务配置里的一条区域服务费（serviceFeeConfig.tableServiceFees 的一项）转成端上的 ServiceFeeModel：所属区域。
 */
package com.sankuai.ng.config.converter.serviceFee;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.serviceFee.ServiceFeeModel;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeTO;

public final class ServiceFeeConverter implements Converter<TableServiceFeeTO, ServiceFeeModel> {

    @Override
    public ServiceFeeModel convert(TableServiceFeeTO to) {
        // Takes one list entry per call. Only the area id is read, and a null argument throws
        // NullPointerException because getAreaId is invoked on it directly.
        return new ServiceFeeModel(to.getAreaId());
    }
}
