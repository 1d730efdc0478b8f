/*
 * Exposes print configuration operations to the HTTP layer as thin delegations to ConfigService
 * and ConfigExtraService. The create, update and delete methods discard the service results and
 * return a fresh EmptyTO. The two list queries wrap the service lists in a ConfigQueryListResp,
 * while queryOne and extraQueryList return the service objects directly.
 */
package com.sankuai.sjst.rms.ls.print.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.service.ConfigExtraService;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印方案接口：方案查询与增删改（经云端）
 */
@RestController
@Singleton
public class ConfigController {

    @Inject
    ConfigService configService;

    @Inject
    TableService.Iface tableService;

    @Inject
    ConfigExtraService configExtraService;

    @Inject
    public ConfigController() {
    }

    /**
     * A fresh EmptyTO is returned only after the service call completes; any exception from the
     * service propagates to the caller.
     */
    public EmptyTO create(ConfigTO config) {
        configService.create(config);
        return new EmptyTO();
    }

    public EmptyTO update(ConfigTO config) {
        configService.update(config);
        return new EmptyTO();
    }

    public EmptyTO delete(Long configId) {
        configService.delete(configId);
        return new EmptyTO();
    }

    public ConfigQueryListResp queryList() {
        return new ConfigQueryListResp(configService.queryList());
    }

    /**
     * This method uses the same response type as queryList but fills it from
     * queryKitchenAndTagList, so callers tell the two apart by endpoint rather than by shape.
     */
    public ConfigQueryListResp queryKitchenList() {
        return new ConfigQueryListResp(configService.queryKitchenAndTagList());
    }

    public ConfigTO queryOne(Long configId) {
        return configService.queryOne(configId);
    }

    /**
     * The configs-with-printers listing comes from ConfigExtraService, not ConfigService.
     */
    public ConfigWithPrinterQueryListResp extraQueryList() {
        return configExtraService.queryList();
    }
}
