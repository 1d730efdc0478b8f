/*
 * Implements the deposit data model as a single enum instance. Most methods build a request
 * object, call DepositApi through ApiClient and pass the stream through
 * ApiTransformers.transformer(); UI-facing calls then move delivery to the main thread.
 * Configuration and account lookups read IConfigService from ServiceLocator inside
 * Observable.create, so they run on the subscribing thread at subscription time. Refund tickets
 * are printed by first filling a missing account name through getAccount, then rendering a
 * DepositTemplate as JSON and sending it to DepositPrintApi.
 */
package com.sankuai.ng.business.deposit.common.net.model;

import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.business.deposit.common.constants.DepositStatus;
import com.sankuai.ng.business.deposit.common.net.IDepositModel;
import com.sankuai.ng.business.deposit.common.net.api.DepositApi;
import com.sankuai.ng.business.deposit.common.net.api.DepositPrintApi;
import com.sankuai.ng.business.deposit.common.net.bean.CarryOverReq;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBaseTO;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBindOperationReq;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBindOperationTO;
import com.sankuai.ng.business.deposit.common.net.bean.DepositDetailReq;
import com.sankuai.ng.business.deposit.common.net.bean.DepositDetailTO;
import com.sankuai.ng.business.deposit.common.net.bean.DepositListReq;
import com.sankuai.ng.business.deposit.common.net.bean.DepositListTO;
import com.sankuai.ng.business.deposit.common.net.bean.PollingQueryRefundTO;
import com.sankuai.ng.business.deposit.common.net.bean.PushRefundTO;
import com.sankuai.ng.business.deposit.common.net.bean.QueryRefundTO;
import com.sankuai.ng.business.deposit.common.net.bean.RefundReq;
import com.sankuai.ng.business.deposit.common.net.bean.RefundTO;
import com.sankuai.ng.business.deposit.common.net.bean.RefundTypesTO;
import com.sankuai.ng.business.deposit.common.net.bean.TradeNoTO;
import com.sankuai.ng.business.deposit.common.utils.DepositUtils;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.deposit.DepositConfig;
import com.sankuai.ng.config.sdk.deposit.DepositConfigModel;
import com.sankuai.ng.config.sdk.role.AccountModel;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTO;
import com.sankuai.sjst.rms.ls.print.template.DepositTemplate;
import com.sankuai.sjst.rms.ls.print.template.bo.Operate;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 押金 model 实现
 */
public enum DepositModelImpl implements IDepositModel {
    /**
     * single instance
     */
    INSTANCE;

    /**
     * Builds a query keyed by the given ids rather than by search term, via provideQueryMapByIds.
     * No observeOn is applied, so results arrive on whatever thread the transformer leaves.
     */
    @Override
    public Observable<DepositListTO> queryDepositListByIds(List<Long> shortIds) {
        DepositListReq depositListReq = DepositListReq.createAloneReq();
        depositListReq.setIds(shortIds);
        depositListReq.setSource(2);

        return ApiClient.create(DepositApi.class).queryDepositList
                (depositListReq.provideQueryMapByIds()).compose(ApiTransformers.transformer());
    }

    /**
     * The request carries queryTerm, and results are delivered on the main thread.
     */
    @Override
    public Observable<DepositListTO> queryBindAbleDepositList(DepositPurpose purpose, String tableId, String
            queryTerm) {
        DepositListReq depositListReq = DepositListReq.createAloneReq();
        depositListReq.setQueryTerm(queryTerm);

        return ApiClient.create(DepositApi.class).queryBindableDepositList(depositListReq.provideQueryMap())
                .compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * Pairs every id with the same tableId, one request per id in list order; a null or empty ids
     * list still sends the call, with an empty request list.
     */
    @Override
    public Observable<List<DepositBindOperationTO>> bindDeposit(DepositPurpose type, String tableId,
            List<Long> ids) {
        List<DepositBindOperationReq> depositBindOperationReqs = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(ids)) {
            for (Long id : ids) {
                DepositBindOperationReq depositBindOperationReq = new DepositBindOperationReq(id, tableId);
                depositBindOperationReqs.add(depositBindOperationReq);
            }
        }

        return ApiClient.create(DepositApi.class).bindDeposit(depositBindOperationReqs).compose(ApiTransformers
                .transformer()).observeOn(Schedulers.mainThread());
    }

    /**
     * Builds requests exactly as bindDeposit does but sends them to unbindDeposit; null or empty
     * ids again produce an empty request list.
     */
    @Override
    public Observable<List<DepositBindOperationTO>> unBindDeposit(DepositPurpose type, String tableId,
            List<Long> ids) {
        List<DepositBindOperationReq> depositBindOperationReqs = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(ids)) {
            for (Long id : ids) {
                DepositBindOperationReq depositBindOperationReq = new DepositBindOperationReq(id, tableId);
                depositBindOperationReqs.add(depositBindOperationReq);
            }
        }

        return ApiClient.create(DepositApi.class).unbindDeposit(depositBindOperationReqs).compose(ApiTransformers
                .transformer()).observeOn(Schedulers.mainThread());
    }

    /**
     * 获取储值配置
     */
    @Override
    public DepositConfig getDepositConfig() {
        // Returns null synchronously when the config service or its deposit model is missing, so
        // callers must handle null rather than expect a default config.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            return null;
        }
        DepositConfigModel depositConfig = configService.getDeposit();
        if (depositConfig == null) {
            return null;
        }
        return depositConfig.getDepositConfig();
    }

    /**
     * 获取账号列表
     */
    @Override
    public Observable<List<AccountModel>> getAccountsList() {
        // Emits one list per subscription: the shop's permission accounts copied into a new list.
        // The list is empty when the service, role config, permission model or accounts are
        // missing. Because of the copy, callers can modify the result without altering the
        // config's own account list.
        return Observable.create(new ObservableOnSubscribe<List<AccountModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccountModel>> emitter) throws Exception {
                List<AccountModel> accountModels = new ArrayList<>();
                IConfigService configService = ServiceLocator.getService(IConfigService.class);
                if (configService == null) {
                    emitter.onNext(accountModels);
                    return;
                }
                RoleConfig roleConfig = configService.getRole();
                if (roleConfig == null) {
                    emitter.onNext(accountModels);
                    return;
                }
                PermissionModel permissionModel = roleConfig.getPermissionModel();
                if (permissionModel == null || CollectionUtils2.isEmpty(permissionModel.getAccounts())) {
                    emitter.onNext(accountModels);
                    return;
                }
                accountModels.addAll(permissionModel.getAccounts());
                emitter.onNext(accountModels);
            }
        });
    }

    /**
     * 根据id获取账号
     */
    @Override
    public Observable<AccountModel> getAccount(final int accId) {
        // Scans the permission accounts in order and emits the first non-null entry whose id
        // equals accId, stopping at that match, so duplicate ids resolve to the earliest one. A
        // missing service, role config or accounts, and no match at all, each complete without
        // emitting.
        return Observable.create(new ObservableOnSubscribe<AccountModel>() {
            @Override
            public void subscribe(ObservableEmitter<AccountModel> emitter) throws Exception {
                IConfigService configService = ServiceLocator.getService(IConfigService.class);
                if (configService == null) {
                    emitter.onComplete();
                    return;
                }
                RoleConfig roleConfig = configService.getRole();
                if (roleConfig == null) {
                    emitter.onComplete();
                    return;
                }
                PermissionModel permissionModel = roleConfig.getPermissionModel();

                if (permissionModel == null || CollectionUtils2.isEmpty(permissionModel.getAccounts())) {
                    emitter.onComplete();
                    return;
                }
                for (AccountModel accountModel : permissionModel.getAccounts()) {
                    if (accountModel != null && accId == accountModel.getId()) {
                        emitter.onNext(accountModel);
                        emitter.onComplete();
                        return;
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits a fixed list of seven statuses in this order, built fresh per subscription so each
     * subscriber gets its own list.
     */
    @Override
    public Observable<List<DepositStatus>> getAllDepositStatus() {
        return Observable.create(new ObservableOnSubscribe<List<DepositStatus>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DepositStatus>> emitter) throws Exception {
                List<DepositStatus> list = new ArrayList<>();
                list.add(DepositStatus.CREATED);
                list.add(DepositStatus.CHARGED);
                list.add(DepositStatus.CHARGE_FAILED);
                list.add(DepositStatus.CONSUMED);
                list.add(DepositStatus.REFUNDING);
                list.add(DepositStatus.REFUND);
                list.add(DepositStatus.CARRY_OVER);
                emitter.onNext(list);
            }
        });
    }

    /**
     * Emits the three selectable purposes; DepositPurpose.UNKNOWN is not among them.
     */
    @Override
    public Observable<List<DepositPurpose>> getAllType() {
        return Observable.create(new ObservableOnSubscribe<List<DepositPurpose>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DepositPurpose>> emitter) throws Exception {
                List<DepositPurpose> list = new ArrayList<>();
                list.add(DepositPurpose.DIY);
                list.add(DepositPurpose.BANQUET_RESERVATION);
                list.add(DepositPurpose.DINNER_RESERVATION);
                emitter.onNext(list);
            }
        });
    }

    /**
     * Maps the list response to its deposit entries, copying them into a new list; a null response
     * or an empty entry list becomes an empty list. No observeOn is applied here.
     */
    @Override
    public Observable<List<DepositBaseTO>> getDepositList(DepositListReq req) {
        return ApiClient.create(DepositApi.class).queryDepositList(req
                .provideQueryMap()).compose(ApiTransformers.transformer())
                .map(new Function<DepositListTO, List<DepositBaseTO>>() {
            @Override
            public List<DepositBaseTO> apply(DepositListTO depositListTO) throws Exception {
                List<DepositBaseTO> result = new ArrayList<>();
                if (depositListTO != null && !CollectionUtils2.isEmpty(depositListTO.getDepositBaseList())) {
                    for (DepositBaseTO depositBaseTO : depositListTO.getDepositBaseList()) {
                        result.add(depositBaseTO);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Only the id is set on DepositDetailReq; delivery stays on the transformer's thread.
     */
    @Override
    public Observable<DepositDetailTO> getDepositDetails(final long depositId) {
        DepositDetailReq req = new DepositDetailReq();
        req.setId(depositId);
        return ApiClient.create(DepositApi.class).queryDepositDetail(req
                .provideQueryMap()).compose(ApiTransformers.transformer());
    }

    @Override
    public Observable<RefundTypesTO> queryRefundTypes(long depositId) {
        return ApiClient.create(DepositApi.class).queryRefundTypes(depositId).compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * The ids are sent as text built by the list's toString, which for the standard collections
     * turns ids 12 and 34 into [12, 34]. A null or empty list sends [] instead.
     */
    @Override
    public Observable<List<RefundTypesTO>> queryRefundTypes(List<Long> depositIds) {
        String json = CollectionUtils2.isEmpty(depositIds) ? "[]" : String.valueOf(depositIds);
        return ApiClient.create(DepositApi.class).batchQueryRefundTypes(json).compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<TradeNoTO> getTradeNo() {
        return ApiClient.create(DepositApi.class).getTradeNo().compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<RefundTO> refund(RefundReq req) {
        return ApiClient.create(DepositApi.class).refund(req).compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * The batch form posts all requests in one batchRefund call and receives one list of results,
     * delivered on the main thread.
     */
    @Override
    public Observable<List<RefundTO>> refund(List<RefundReq> refundReqs) {
        return ApiClient.create(DepositApi.class).batchRefund(refundReqs).compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<QueryRefundTO> queryRefund(long depositId) {
        return ApiClient.create(DepositApi.class).queryRefund(1, 0, depositId).compose(ApiTransformers.transformer())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * Unlike refund and queryRefund, no observeOn is applied, so results arrive on the
     * transformer's thread.
     */
    @Override
    public Observable<PollingQueryRefundTO> queryRefundByTradeNo(long tradeNo) {
        return ApiClient.create(DepositApi.class).queryRefundByTradeNo(tradeNo).compose(ApiTransformers.transformer());
    }

    /**
     * Emits whatever untyped payload the transformer yields, with no switch to the main thread.
     */
    @Override
    public Observable<Object> carryOver(CarryOverReq req) {
        return ApiClient.create(DepositApi.class).carryOver(req).compose(ApiTransformers.transformer());
    }

    /**
     * When accName is empty, the account is first looked up by accId. If it is found, its name is
     * written into pushRefundTO itself before printing, so the caller's object changes. The lookup
     * runs only on subscription; when a name is already present, printing starts directly.
     */
    @Override
    public Observable<EmptyTO> printRefundTicket(final PushRefundTO pushRefundTO) {
        if (StringUtils2.isEmpty(pushRefundTO.getAccName())) {
            return getAccount(pushRefundTO.getAccId()).toList().flatMapObservable(
                    new Function<List<AccountModel>, ObservableSource<EmptyTO>>() {
                @Override
                public ObservableSource<EmptyTO> apply(List<AccountModel> accountModels) throws Exception {
                    if (!accountModels.isEmpty()) {
                        pushRefundTO.setAccName(accountModels.get(0).getName());
                    }
                    return realPrintRefundTicket(pushRefundTO);
                }
            });
        }
        return realPrintRefundTicket(pushRefundTO);
    }

    /**
     * Copies the refund record into a DepositTemplate, serializes it with JsonUtils into
     * PrintTO.template and posts it to the print API, delivering the result on the main thread.
     */
    private Observable<EmptyTO> realPrintRefundTicket(PushRefundTO pushRefundTO) {
        DepositTemplate depositCardTemplate = new DepositTemplate();
        depositCardTemplate.setPoiName(ShopInfoManager.getInstance().getPoiName());//门店名称
        depositCardTemplate.setDepositNo(pushRefundTO.getDepositNo());//储值单号
        // Despite its name, displayName holds the purpose name here, empty for an unrecognized
        // type. It is passed to DepositUtils.replaceDepositName together with the record's own
        // display name.
        String displayName = pushRefundTO.getPurposeName();
        depositCardTemplate.setDepositType(DepositUtils.replaceDepositName(pushRefundTO.getPurpose(), displayName,
                pushRefundTO.getDisplayName()));
        depositCardTemplate.setComment(pushRefundTO.getBaseComment());
        depositCardTemplate.setReceiptNo(pushRefundTO.getPaperNo());
        String name = pushRefundTO.getDisplayName();
        // An empty custom display name falls back to DepositUtils.getDepositName for the purpose;
        // getType supplies UNKNOWN rather than null for unrecognized codes.
        depositCardTemplate.setName(StringUtils2.isEmpty(name) ? DepositUtils.getDepositName(pushRefundTO.getType())
                : name);//押金单名
        depositCardTemplate.setUserName(pushRefundTO.getCustomerName());//顾客名称
        depositCardTemplate.setPhoneNo(pushRefundTO.getCustomerMobile());//手机号

        // The ticket lists one payment line, the refund type name with the full amount, and the
        // detail total equals that same amount; for an amount of 500, both the line and the total
        // show 500.
        List<DepositTemplate.Pay> payList = new ArrayList<>();
        payList.add(new DepositTemplate.Pay(pushRefundTO.getPayTypeName(), pushRefundTO.getAmount()));
        depositCardTemplate.setPayDetail(new DepositTemplate.PayDetail(payList, pushRefundTO.getAmount()));//支付详情

        depositCardTemplate.setReason(pushRefundTO.getRecordComment());//操作原因

        // The operator name is whatever accName holds after printRefundTicket's lookup, and
        // createdTime reads 0 when it was never set.
        depositCardTemplate.setOperate(new Operate(pushRefundTO.getAccName(), pushRefundTO.getCreatedTime()));//操作信息

        PrintTO printTO = new PrintTO();
        printTO.template = JsonUtils.toJson(depositCardTemplate);

        return ApiClient.create(DepositPrintApi.class).print(printTO)
                .compose(ApiTransformers.transformer()).observeOn(Schedulers.mainThread());
    }
}
