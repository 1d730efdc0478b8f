/*
 * Implements the configuration service over the CASHIER_CONFIG table, one JSON row per module.
 * Reads load rows by module, all rows, or rows newer than a version. toResp merges their JSON into
 * one object keyed by each module's response name, lets Gson turn it into ConfigsTO and uses the
 * highest row version as cv. syncByModules asks the cloud for the listed modules and hands the
 * returned JSON to save. save writes all rows under one new version, updates ConfigConstants.cv,
 * posts a ConfigChangedEvent per module and pushes a change message to the devices.
 */
package com.sankuai.sjst.rms.ls.config.thrift;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.ConfigResp;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.config.constants.ConfigConstants;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeResp;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeTO;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 门店配置服务：各模块配置按 json 存在 CASHIER_CONFIG 表，取出时按模块的存储名拼成 ConfigsTO；
 * 从云端同步的模块（云端返回以存储名为键的 json）写库、配置版本加一、发出配置变更事件并通知各设备。
 */
@Slf4j
@Singleton
public class ConfigServiceFacadeImpl implements ConfigServiceFacade.Iface {

    @Inject
    CashierConfigDao cashierConfigDao;

    /**
     * The push, cloud and event services are Lazy and are resolved on the first get() inside save
     * or syncByModules.
     */
    @Inject
    Lazy<PushSender> pushSender;

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public ConfigServiceFacadeImpl() {
    }

    @Override
    public ConfigRespThrift fetchByModule(String module) {
        ConfigModuleEnum configModule = ConfigModuleEnum.getByModule(module);
        // An unknown module name is rejected before the table is read; a known module with no row
        // raises a different code.
        if (configModule == null) {
            throw new RmsException(ExceptionCode.CONFIG_GET_PARAM_IS_WRONG);
        }
        CashierConfigDO row = query(configModule.getModule());
        if (row == null) {
            throw new RmsException(ExceptionCode.CONFIG_GET_NOTHING_BY_MODULE);
        }
        List<CashierConfigDO> rows = new ArrayList<>();
        rows.add(row);
        // If the row's content is null, toResp skips it and the result has cv 0 and no module.
        return toResp(rows);
    }

    /**
     * 全部已存的模块
     */
    @Override
    public ConfigRespThrift fetchAll() {
        // An empty table yields an empty ConfigsTO with cv 0 rather than an exception, unlike
        // fetchByModule.
        return toResp(cashierConfigDao.queryAll());
    }

    /**
     * 配置版本 cv 之后变更的模块（cv 为 0 时全部已存的模块），版本为库中最新的
     */
    @Override
    public ConfigRespThrift fetchByCv(long cv) {
        List<CashierConfigDO> rows = new ArrayList<>();
        long latest = cv;
        for (CashierConfigDO row : cashierConfigDao.queryAll()) {
            long rowCv = row.getCv() == null ? 0 : row.getCv();
            latest = Math.max(latest, rowCv);
            // Example: with rows at versions 3, 5 and 7, a cv of 5 returns only the version 7 row
            // with cv 7, and a cv of 0 returns all three. A cv of 9 returns none and cv stays 9,
            // because latest starts at the requested cv. A negative cv behaves like 0.
            if (cv <= 0 || rowCv > cv) {
                rows.add(row);
            }
        }
        ConfigRespThrift resp = toResp(rows);
        // Replaces toResp's cv, which counts only the included rows and is 0 for an empty list,
        // with the newest version seen in the whole table.
        resp.setCv(latest);
        return resp;
    }

    /**
     * 指定的模块（逗号分隔），未存的模块不在结果中
     */
    @Override
    public ConfigRespThrift fetchByModules(String modules) {
        List<CashierConfigDO> rows = new ArrayList<>();
        // parse throws on a blank list or on any unknown name, so one bad name fails the whole
        // request.
        for (ConfigModuleEnum configModule : parse(modules)) {
            CashierConfigDO row = query(configModule.getModule());
            if (row != null) {
                rows.add(row);
            }
        }
        return toResp(rows);
    }

    @Override
    public ConfigRespThrift syncByModules(String modules, Long cv) {
        List<ConfigModuleEnum> configModules = parse(modules);
        ConfigReq req = new ConfigReq();
        for (ConfigModuleEnum configModule : configModules) {
            // Every module is requested at the same version; a null cv is sent as "0".
            req.getModules().put(configModule.getModule(), cv == null ? "0" : String.valueOf(cv));
        }
        ConfigResp resp;
        try {
            // Waits for the cloud call; any exception from it is logged and rethrown as
            // CONFIG_SYNC_CODE_IS_NOT_SUC.
            resp = cloudApi.get().getConfig(req).get();
        } catch (Exception e) {
            log.error("拉取云端配置失败, modules:{}", modules, e);
            throw new RmsException(ExceptionCode.CONFIG_SYNC_CODE_IS_NOT_SUC);
        }
        if (resp == null || StringUtils.isBlank(resp.getItems())) {
            throw new RmsException(ExceptionCode.CONFIG_SYNC_CONFIG_IS_NULL);
        }
        // The items are read as a JSON object keyed by response names; a value that is not an
        // object makes getAsJsonObject throw, and that is not caught here.
        JsonObject items = new JsonParser().parse(resp.getItems()).getAsJsonObject();
        Map<String, String> contents = new LinkedHashMap<>();
        for (ConfigModuleEnum configModule : configModules) {
            // Modules missing from the reply or set to JSON null are left out and keep their
            // stored rows. The rest are stored under the module name, not the response name.
            JsonElement content = items.get(configModule.getModuleRes());
            if (content != null && !content.isJsonNull()) {
                contents.put(configModule.getModule(), content.toString());
            }
        }
        save(contents);
        // Returns the stored state, so modules the cloud skipped still appear if they were stored
        // earlier.
        return fetchByModules(modules);
    }

    /**
     * 写入各模块的配置 json（模块 -> json），配置版本加一，发出配置变更事件并通知各设备
     */
    public synchronized void save(Map<String, String> contents) {
        // An empty map returns early, with no version bump, event or push.
        if (contents.isEmpty()) {
            return;
        }
        // Example: with cv 7, saving two modules writes both rows at version 8, so a later
        // fetchByCv(7) returns both together.
        long cv = ConfigConstants.cv + 1;
        try {
            for (Map.Entry<String, String> entry : contents.entrySet()) {
                CashierConfigDO row = cashierConfigDao.queryByModule(entry.getKey());
                if (row == null) {
                    row = new CashierConfigDO();
                    row.setModule(entry.getKey());
                }
                row.setContent(entry.getValue());
                row.setCv(cv);
                row.setUpdateTime(System.currentTimeMillis());
                cashierConfigDao.saveOrUpdate(row);
            }
        } catch (SQLException e) {
            // After a database error ConfigConstants.cv is not advanced, and no event or push is
            // sent.
            log.error("保存配置失败", e);
            throw new RmsException(ExceptionCode.CONFIG_SAVE_FAILED);
        }
        ConfigConstants.cv = cv;
        for (String module : contents.keySet()) {
            // One event per module lets a listener such as the billing listener react only to its
            // own module.
            eventService.get().post(ConfigChangedEvent.builder().module(module).build());
        }
        // The push carries the changed module names as a JSON array and targets master POS, slave
        // POS, waiter app and pad devices by OR-ing their type values.
        pushSender.get().send(Message.builder()
                .msgType(MessageEnum.MASTER_CONFIG_CHANGE.getType())
                .data(GsonUtil.t2Json(contents.keySet()))
                .targetDeviceType(DeviceType.MASTER_POS.getType() | DeviceType.SLAVE_POS.getType()
                        | DeviceType.WAITER_APP.getType() | DeviceType.PAD.getType())
                .build());
    }

    /**
     * 区域的服务费：服务费模块的配置中，全部区域适用时给出全部服务费，否则给出所列区域的
     */
    @Override
    public TableServiceFeeResp queryTableServiceFeeTOs(List<Integer> areaIds) {
        // Throws if the service fee module was never stored.
        ConfigRespThrift resp = fetchByModule(ConfigModuleEnum.SERVICE_FEE.getModule());
        TableServiceFeeResp config = resp.getConfigsTO().getServiceFeeConfig();
        TableServiceFeeResp result = new TableServiceFeeResp();
        if (config == null || config.getTableServiceFees() == null) {
            return result;
        }
        for (TableServiceFeeTO fee : config.getTableServiceFees()) {
            // When isAllArea is set, every fee is returned whatever areaIds holds; otherwise a
            // null areaIds returns none. Example: fees for areas 1, 2 and 3 with areaIds [2]
            // return only the fee for area 2.
            if (config.isIsAllArea() || (areaIds != null && areaIds.contains(fee.getAreaId()))) {
                result.addToTableServiceFees(fee);
            }
        }
        return result;
    }

    @Override
    public long getCv() {
        // Reads the in-memory version, set at startup by ResetCVService and advanced by save,
        // without reading the table.
        return ConfigConstants.cv;
    }

    private CashierConfigDO query(String module) {
        try {
            return cashierConfigDao.queryByModule(module);
        } catch (SQLException e) {
            log.error("查询配置失败, module:{}", module, e);
            throw new RmsException(ExceptionCode.CONFIG_DB_ERROR);
        }
    }

    private List<ConfigModuleEnum> parse(String modules) {
        List<ConfigModuleEnum> result = new ArrayList<>();
        if (StringUtils.isBlank(modules)) {
            throw new RmsException(ExceptionCode.CONFIG_SYNC_PARAM_ILLEGAL);
        }
        // Each piece is trimmed before lookup. Duplicates are kept in order, so a module listed
        // twice is fetched twice and, in toResp, its key is simply overwritten.
        for (String module : modules.split(",")) {
            ConfigModuleEnum configModule = ConfigModuleEnum.getByModule(module.trim());
            if (configModule == null) {
                throw new RmsException(ExceptionCode.CONFIG_SYNC_PARAM_ILLEGAL);
            }
            result.add(configModule);
        }
        return result;
    }

    private ConfigRespThrift toResp(List<CashierConfigDO> rows) {
        JsonObject configs = new JsonObject();
        long cv = 0;
        for (CashierConfigDO row : rows) {
            ConfigModuleEnum configModule = ConfigModuleEnum.getByModule(row.getModule());
            if (configModule == null || row.getContent() == null) {
                continue;
            }
            // Stored content is parsed as JSON and placed under the module's response name, the
            // same key the cloud reply uses, so Gson maps it onto the matching ConfigsTO field.
            // Content that cannot be parsed makes the whole call throw.
            configs.add(configModule.getModuleRes(), new JsonParser().parse(row.getContent()));
            // cv is the highest version among the rows actually included; skipped rows do not
            // count.
            cv = Math.max(cv, row.getCv() == null ? 0 : row.getCv());
        }
        ConfigRespThrift resp = new ConfigRespThrift();
        resp.setCv(cv);
        resp.setConfigsTO(GsonUtil.getGson().fromJson(configs, ConfigsTO.class));
        return resp;
    }
}
