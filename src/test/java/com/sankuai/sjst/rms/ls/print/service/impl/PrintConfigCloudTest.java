/*
 * Tests ConfigServiceImpl against a fake CloudApi built as a dynamic proxy. Each cloud call is
 * recorded in requests and answered from the cloud map by method name, wrapped in an ApiCall over
 * a Reply that completes with HTTP 200. Each test first primes answers with reply, then calls
 * refresh, create, delete or update. It then checks what reached the cloud and what the local copy
 * returns through queryOne and queryList. The local tables live in a fresh temporary folder
 * through PrintTestDb, which also sets the MasterPosContext user that tearDown resets.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.ApiResponse;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.PrintConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigCreateResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigInfoTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigReceiptInfoTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigsResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 打印方案的增删改查：方案在云端，本地副本由云端的方案整体刷新（票据与份数、关联方案、区域），增删改经云端完成
 */
public class PrintConfigCloudTest {

    /**
     * Gives every test its own empty directory, so the database built in setUp starts with no
     * configs, printers or relations.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PrintTestDb db;
    private ConfigServiceImpl configService;
    /** 云端：方法名 -> 应答（code、data） */
    private final Map<String, ApiResponse<?>> cloud = new HashMap<>();
    /**
     * Holds the first argument of each cloud call, or the method name when the call has no
     * arguments. Tests cast entries to what they expect, such as PrintConfigReq for create or a
     * Long id for delete.
     */
    private final List<Object> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Builds the database before the services, because PrintServices takes its DAOs from it.
        db = new PrintTestDb(tmp.getRoot());
        // Only the config service is kept from the wiring. The sender turns sendPrinterList into a
        // no-op so config changes push nothing.
        configService = new PrintServices(db, new MessageSender() {
            @Override
            public void sendPrinterList() {
            }
        }).configService;
        // Replaces the injected cloudApi after construction, so it has to be in place before any
        // service call. A method with no primed reply gets null from the map, so its Reply carries
        // a null body.
        configService.cloudApi = (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(),
                new Class[] {CloudApi.class}, (proxy, method, args) -> {
                    // For example, delete(11L) records the Long 11, while a call with no arguments
                    // records its method name instead.
                    requests.add(args == null ? method.getName() : args[0]);
                    return new ApiCall<>(new Reply<>(cloud.get(method.getName())));
                });
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Test
    public void cloudConfigsBecomeTheLocalCopyWithReceiptCopiesRefsAndAreas() {
        // The hot-dish config has id 11 and one ORDER_KITCHEN receipt with 2 copies that refers to
        // config 12. It also has item 100 and area 3.
        reply("queryPrintConfigs", 0, configs(hotDish()));

        configService.refresh();

        ConfigTO config = configService.queryOne(11L);
        assertEquals("热菜", config.getName());
        // The receipt map is keyed by an OptionTO holding the receipt code as a string, and its
        // value is the copy count, here 2.
        assertEquals(Integer.valueOf(2), config.getReceiptMap().get(new OptionTO("制作单", String.valueOf(ReceiptEnum.ORDER_KITCHEN.getCode()))));
        assertEquals(Collections.singletonList(12L), config.getRefConfigIdMap().get(ReceiptEnum.ORDER_KITCHEN.getCode()));
        // Area id 3 arrives as an Integer from the cloud but is read back locally as the option
        // value "3".
        assertEquals("3", config.getAreaList().get(0).getValue());
        assertEquals(Collections.singletonList(100L), config.getItemIds());
        assertEquals(1, configService.queryKitchenAndTagList().size());

        // 再次刷新以云端为准：云端删掉的方案本地也没有了
        reply("queryPrintConfigs", 0, configs());
        // The same method name is primed again with an empty list, and that answer overwrites the
        // earlier one in the map.
        configService.refresh();
        assertTrue(configService.queryList().isEmpty());
    }

    @Test
    public void createSendsReceiptsBackToTheCloudAndRefreshes() {
        // The query reply is primed because create is expected to refresh afterwards. The local
        // name checked below comes from that refresh, while createPrintConfig only returns id 11.
        reply("queryPrintConfigs", 0, configs(hotDish()));
        PrintConfigCreateResp created = PrintConfigCreateResp.builder().id(11L).build();
        reply("createPrintConfig", 0, created);
        ConfigTO config = new ConfigTO();
        config.setName("热菜");
        config.setType(ReceiptEnum.ORDER_KITCHEN.getCode());
        // The option value "1" is the receipt type and 2 is the copy count. The assertions below
        // expect them as receiptType 1 and num 2 in the sent request.
        config.setReceiptMap(Collections.singletonMap(new OptionTO("制作单", "1"), 2));

        assertEquals(11L, configService.create(config));

        // Index 0 must be the create request, so the create call reaches the cloud before the
        // follow-up query is recorded.
        PrintConfigReq sent = (PrintConfigReq) requests.get(0);
        // A new config is sent without an id; the id comes back in the create response.
        assertNull(sent.getId());
        assertEquals(Integer.valueOf(1), sent.getConfigReceipts().get(0).getReceiptType());
        assertEquals(Integer.valueOf(2), sent.getConfigReceipts().get(0).getNum());
        assertEquals("热菜", configService.queryOne(11L).getName());
    }

    @Test
    public void deleteGoesToTheCloudAndDropsPrinterRelationsUnknownConfigIsRefused() {
        reply("queryPrintConfigs", 0, configs(hotDish()));
        configService.refresh();
        PrinterConfigDO relation = new PrinterConfigDO();
        // The printer is written straight through the DAO, and the relation ties it to config 11
        // so that delete has a row to drop.
        relation.setPrinterId(db.savePrinter("热菜档口", 6).getId());
        relation.setConfigId(11L);
        db.printerConfigDao.save(relation);
        // Clears the setUp refresh call so the checks below see only what delete sends.
        requests.clear();

        try {
            // Id 99 is not in the local copy, so delete must refuse it before any cloud call.
            configService.delete(99L);
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.PRINT_CONFIG_PARAM_ERROR.getCode(), e.getCode());
        }
        assertTrue(requests.isEmpty());

        // Success is code 0; null data is enough for delete.
        reply("deletePrintConfig", 0, null);
        configService.delete(11L);
        // The delete request argument is the config id itself, boxed as a Long.
        assertEquals(11L, requests.get(0));
        assertTrue(configService.queryList().isEmpty());
        // Deleting the config must also remove the printer relations that point at it.
        assertTrue(db.printerConfigDao.queryAll().isEmpty());
    }

    @Test
    public void cloudRefusalLeavesTheLocalCopyAsItWas() {
        reply("queryPrintConfigs", 0, configs(hotDish()));
        configService.refresh();
        // A non-zero code makes the cloud refuse the modify call.
        reply("modifyPrintConfig", 3907, null);
        // The rename is made on a deep copy, so the asserted local name depends only on what
        // update stored.
        ConfigTO renamed = configService.queryOne(11L).deepCopy();
        renamed.setName("凉菜");

        try {
            configService.update(renamed);
            fail();
        } catch (CloudException e) {
            // ApiCall 把云端的业务错误也报成 CloudException（见 server-print-s3.md）
        }
        assertEquals("热菜", configService.queryOne(11L).getName());
    }

    /**
     * Stores one response per method name; a later call for the same name replaces the earlier
     * one.
     */
    private void reply(String method, int code, Object data) {
        ApiResponse<Object> response = new ApiResponse<>();
        response.setCode(code);
        response.setData(data);
        cloud.put(method, response);
    }

    /**
     * With no arguments this builds an empty config list, which refresh treats as the cloud having
     * no configs.
     */
    private static PrintConfigsResp configs(PrintConfigInfoTO... configs) {
        PrintConfigsResp resp = new PrintConfigsResp();
        resp.setPrintConfigs(Arrays.asList(configs));
        return resp;
    }

    /**
     * All values here are what the first test reads back after refresh: receipt copies and refs,
     * area, items and name.
     */
    private static PrintConfigInfoTO hotDish() {
        PrintConfigReceiptInfoTO receipt = new PrintConfigReceiptInfoTO();
        receipt.setNum(2);
        receipt.setReceiptType(ReceiptEnum.ORDER_KITCHEN.getCode());
        receipt.setRefConfigIds(Collections.singletonList(12L));
        PrintConfigInfoTO info = new PrintConfigInfoTO();
        info.setId(11L);
        info.setName("热菜");
        info.setType(ReceiptEnum.ORDER_KITCHEN.getCode());
        info.setConfigReceipts(Collections.singletonList(receipt));
        info.setItemIds(Collections.singletonList(100L));
        info.setAreaIds(Collections.singletonList(3));
        return info;
    }

    /**
     * 云端应答：HTTP 200，包体为给定的 ApiResponse
     */
    private static class Reply<T> implements Call<ApiResponse<T>> {
        private final ApiResponse<T> body;

        /**
         * The map holds ApiResponse<?>, so this cast is unchecked. The primed data must match the
         * type the service reads from it, or a ClassCastException surfaces at the caller.
         */
        @SuppressWarnings("unchecked")
        Reply(ApiResponse<?> body) {
            this.body = (ApiResponse<T>) body;
        }

        @Override
        public Response<ApiResponse<T>> execute() throws IOException {
            // Response.success pairs the parsed body with a synthetic raw response. The HTTP layer
            // always succeeds, and only the body code tells success from refusal.
            return Response.success(body, new com.sankuai.ng.retrofit2.raw.Response() {
                @Override
                public String url() {
                    return "http://127.0.0.1/";
                }

                @Override
                public int code() {
                    return 200;
                }

                @Override
                public String reason() {
                    return "OK";
                }

                @Override
                public List<Header> headers() {
                    return Collections.emptyList();
                }

                @Override
                public ResponseBody body() {
                    return null;
                }
            });
        }

        @Override
        public void enqueue(Callback<ApiResponse<T>> callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            // Reports executed even before execute, and a call can be executed any number of
            // times.
            return true;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<ApiResponse<T>> clone() {
            return this;
        }

        @Override
        public Request request() {
            return null;
        }
    }
}
