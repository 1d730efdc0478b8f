/*
 * Manages print configs whose source of truth is the cloud: reads come from the local ConfigDao
 * copy, while create, update and delete call CloudApi and block on get() before touching local
 * state. Create and update then reload every config through refresh, delete removes the local row
 * and printer relations itself, and all three broadcast the printer list through MessageSender.
 * toTO and toReq map between cloud objects and ConfigTO, whose receipts are an OptionTO-to-copies
 * map keyed by the receipt code as a string.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.PrintConfigReceipt;
import com.sankuai.sjst.rms.ls.common.cloud.request.PrintConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigCreateResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigInfoTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigReceiptInfoTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigsResp;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 打印方案：方案存在云端，增删改经云端接口完成后刷新本地副本；删除方案时一并去掉打印机与它的关联
 */
@Slf4j
@Singleton
public class ConfigServiceImpl implements ConfigService {

    @Inject
    ConfigDao configDao;

    @Inject
    PrinterConfigDao printerConfigDao;

    @Inject
    MessageSender messageSender;

    @Inject
    CloudApi cloudApi;

    @Inject
    public ConfigServiceImpl() {
    }

    @Override
    public List<ConfigTO> queryList() {
        return configDao.queryAll();
    }

    @Override
    public List<ConfigTO> queryKitchenAndTagList() {
        List<ConfigTO> configs = new ArrayList<>();
        for (ConfigTO config : configDao.queryAll()) {
            // Only the kitchen-order and order-tag types pass; every other type, including 0 from
            // a null cloud type, is dropped.
            if (config.getType() == ReceiptEnum.ORDER_KITCHEN.getCode() || config.getType() == ReceiptEnum.ORDER_TAG.getCode()) {
                configs.add(config);
            }
        }
        return configs;
    }

    @Override
    public ConfigTO queryOne(long id) {
        ConfigTO config = configDao.queryById(id);
        // An unknown id raises a parameter error, so callers never receive null.
        if (config == null) {
            throw new RmsException(ExceptionCode.PRINT_CONFIG_PARAM_ERROR);
        }
        return config;
    }

    @Override
    public long create(ConfigTO config) {
        // The name is the only field checked; everything else is sent to the cloud as given.
        if (config == null || config.getName() == null) {
            throw new RmsException(ExceptionCode.PRINT_CONFIG_PARAM_ERROR);
        }
        // get() waits for the cloud call; the new id comes from the cloud response, and the local
        // store learns of the config only through the refresh that follows.
        PrintConfigCreateResp resp = cloudApi.createPrintConfig(toReq(config)).get();
        refresh();
        messageSender.sendPrinterList();
        return resp.getId();
    }

    @Override
    public void update(ConfigTO config) {
        // The id must already exist in the local copy, so a cloud config not yet refreshed cannot
        // be updated here.
        if (config == null || configDao.queryById(config.getId()) == null) {
            throw new RmsException(ExceptionCode.PRINT_CONFIG_PARAM_ERROR);
        }
        cloudApi.modifyPrintConfig(toReq(config)).get();
        refresh();
        messageSender.sendPrinterList();
    }

    @Override
    public void delete(long id) {
        if (configDao.queryById(id) == null) {
            throw new RmsException(ExceptionCode.PRINT_CONFIG_PARAM_ERROR);
        }
        // The cloud delete runs first; if it throws, the local row and relations stay untouched.
        cloudApi.deletePrintConfig(id).get();
        configDao.delete(id);
        // A database error while clearing relations is only logged; the local delete above stays
        // in effect and the printer list is still broadcast.
        try {
            List<PrinterConfigDO> relations = printerConfigDao.queryByConfig(id);
            if (!relations.isEmpty()) {
                printerConfigDao.batchDelete(relations);
            }
        } catch (SQLException e) {
            log.error("clear printer config relations fail, configId={}", id, e);
        }
        messageSender.sendPrinterList();
    }

    /**
     * 从云端取全部方案，替换本地副本
     */
    @Override
    public void refresh() {
        PrintConfigsResp resp = cloudApi.queryPrintConfigs(null, null).get();
        List<ConfigTO> configs = new ArrayList<>();
        // A null response or null list yields an empty list, and saveAll is still called with it.
        if (resp != null && resp.getPrintConfigs() != null) {
            for (PrintConfigInfoTO info : resp.getPrintConfigs()) {
                configs.add(toTO(info));
            }
        }
        configDao.saveAll(configs);
    }

    /**
     * Maps one cloud config to ConfigTO, turning null numeric fields into 0. Each receipt entry
     * becomes an OptionTO named after the matching ReceiptEnum ticket name (null when none
     * matches) with the code as its value, mapped to the copy count, e.g. type 5 with num 2
     * becomes option value "5" mapped to 2. Reference config ids are kept per receipt type only
     * when present.
     */
    static ConfigTO toTO(PrintConfigInfoTO info) {
        ConfigTO config = new ConfigTO();
        config.setId(info.getId());
        config.setName(info.getName());
        config.setType(intValue(info.getType()));
        config.setReceiptMerge(intValue(info.getReceiptMerge()));
        config.setReceiptSplit(intValue(info.getReceiptSplit()));
        config.setItemMerge(intValue(info.getItemMerge()));
        config.setSortOrder(intValue(info.getSortOrder()));
        config.setFilterArea(intValue(info.getFilterArea()));
        config.setDefaulted(intValue(info.getDefaulted()));
        config.setSource(intValue(info.getSource()));
        config.setItemIds(info.getItemIds());
        Map<OptionTO, Integer> receiptMap = new HashMap<>();
        Map<Integer, List<Long>> refConfigIdMap = new HashMap<>();
        if (info.getConfigReceipts() != null) {
            for (PrintConfigReceiptInfoTO receipt : info.getConfigReceipts()) {
                receiptMap.put(new OptionTO(receiptName(receipt.getReceiptType()), String.valueOf(receipt.getReceiptType())),
                        receipt.getNum());
                if (receipt.getRefConfigIds() != null) {
                    refConfigIdMap.put(receipt.getReceiptType(), receipt.getRefConfigIds());
                }
            }
        }
        config.setReceiptMap(receiptMap);
        config.setRefConfigIdMap(refConfigIdMap);
        // Without cloud area ids the area list stays unset rather than empty; each area option
        // carries only the id as value, with no name.
        if (info.getAreaIds() != null) {
            List<OptionTO> areas = new ArrayList<>();
            for (Integer areaId : info.getAreaIds()) {
                areas.add(new OptionTO(null, String.valueOf(areaId)));
            }
            config.setAreaList(areas);
        }
        return config;
    }

    /**
     * id 0 is sent as null, so a fresh ConfigTO passed to create carries no id. Receipt and area
     * option values must parse as integers, otherwise Integer.valueOf throws
     * NumberFormatException.
     */
    private static PrintConfigReq toReq(ConfigTO config) {
        PrintConfigReq req = new PrintConfigReq();
        req.setId(config.getId() == 0 ? null : config.getId());
        req.setName(config.getName());
        req.setType(config.getType());
        req.setReceiptMerge(config.getReceiptMerge());
        req.setReceiptSplit(config.getReceiptSplit());
        req.setItemMerge(config.getItemMerge());
        req.setSortOrder(config.getSortOrder());
        req.setFilterArea(config.getFilterArea());
        req.setDefaulted(config.getDefaulted());
        req.setItemIds(config.getItemIds());
        List<PrintConfigReceipt> receipts = new ArrayList<>();
        if (config.getReceiptMap() != null) {
            for (Map.Entry<OptionTO, Integer> entry : config.getReceiptMap().entrySet()) {
                PrintConfigReceipt receipt = new PrintConfigReceipt();
                receipt.setReceiptType(Integer.valueOf(entry.getKey().getValue()));
                receipt.setNum(entry.getValue());
                if (config.getRefConfigIdMap() != null) {
                    // Looked up by the parsed receipt type, the same key toTO used; a missing
                    // entry leaves refConfigIds null.
                    receipt.setRefConfigIds(config.getRefConfigIdMap().get(receipt.getReceiptType()));
                }
                receipts.add(receipt);
            }
        }
        req.setConfigReceipts(receipts);
        if (config.getAreaList() != null) {
            List<Integer> areaIds = new ArrayList<>();
            for (OptionTO area : config.getAreaList()) {
                areaIds.add(Integer.valueOf(area.getValue()));
            }
            req.setAreaIds(areaIds);
        }
        return req;
    }

    /**
     * Linear scan over ReceiptEnum; an unknown code yields a null option name.
     */
    private static String receiptName(int receiptType) {
        for (ReceiptEnum receipt : ReceiptEnum.values()) {
            if (receipt.getCode() == receiptType) {
                return receipt.getTicketName();
            }
        }
        return null;
    }

    /**
     * Null becomes 0, so a missing cloud field cannot be told apart from an explicit zero.
     */
    private static int intValue(Integer value) {
        return value == null ? 0 : value;
    }
}
