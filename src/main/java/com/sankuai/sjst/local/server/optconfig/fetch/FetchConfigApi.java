/*
 * The option-config service as OptConfigManager calls it: the values of the keys asked for.
 */
package com.sankuai.sjst.local.server.optconfig.fetch;

import com.sankuai.sjst.local.server.optconfig.fetch.to.OptConfigsResp;
import com.sankuai.sjst.local.server.optconfig.fetch.to.QueryOptConfigsReq;

import io.reactivex.Observable;

public interface FetchConfigApi {

    Observable<OptConfigsResp> queryOptConfigs(QueryOptConfigsReq req);
}
