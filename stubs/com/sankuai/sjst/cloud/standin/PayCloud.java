/*
 * 替身（stand-in）：代替拿不到的云端收银网关与会员云（本地服务经 CloudApi 调用的收银流水号、团购券核销与撤销、
 * 会员卡资产的预支付、支付与撤销接口）。测试把 api() 交给要调云端的服务；答案全部来自测试放进来的团购券码、会员卡与
 * 请求本身：流水号按序发放；核销时按请求的张数从同一笔团购里取未用的券码（先取请求里的那张），撤销把已核销的券码放回；
 * 会员卡详情给出卡号、正常状态与等级权益（是否享会员价）；会员预支付为每个支付项记一笔待支付，支付时从卡上扣余额或
 * 积分（不够则该笔支付失败），撤销把已支付的退回卡上，按支付流水号查得各笔的当前状态；
 * 订金按请求里的订金号从顾客交的订金里扣（剩余不够则支付失败），退款按支付流水号退回；挂账按挂账人的额度预占一张
 * 挂账单，确认后记入挂账人的欠款，撤销时把该订单已确认的挂账单作废、欠款退回；交易打标记下每个流水号的标记；
 * 发票云记下各订单上报的发票标记，并为每次开票申请发一个二维码链接（带申请序号与订单号）；
 * 收款码（PAY_QR）按请求里的订单、金额等发一个动态收款码链接（带序号），记下每张订单发出的链接。
 * 应用经支付网关（PaySdkService，cashier()）取收银流水号、拿顾客的付款码收款、按流水号查支付结果：测试放进来的付款码
 * 付得出请求的金额（一码一次，答复付款码所属钱包的支付方式），记下每笔流水的结果。
 * 未放进来的券码、会员卡、订金与挂账人，额度不够，已用的券，未核销就撤销，收款码缺订单或金额不为正，
 * 未放进来或已用过的付款码，查不到的支付流水，按网关的业务错误作答。setReachable(false) 时网关不可达（请求发不出去，
 * ApiCall 报超时）；这里没有的接口也按不可达作答。
 */
package com.sankuai.sjst.cloud.standin;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.ApiResponse;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfirmOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CouponConsumeReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CreateOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CouponRevokeReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayQueryByIdsReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPrePayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositPayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositRefundReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.QueryQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.TagTradeReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.CommonBoolResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponConsumeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponRevokeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayment;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositPayResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositRefundResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositTradeNoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.QrCodeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.TradeNoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.ApplyInvoiceQrCodeReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.InvoiceQrCodeTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.UploadInvoiceQrCodeReq;

import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.PayBean;
import com.sankuai.erp.ng.paysdk.param.PayResultBean;
import com.sankuai.erp.ng.paysdk.param.TradeNoBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class PayCloud implements InvocationHandler {

    /** 券码不存在 */
    public static final int CODE_COUPON_NOT_FOUND = 1001;

    /** 券已使用或同一笔团购里可用的券不够 */
    public static final int CODE_COUPON_USED = 1002;

    /** 券未核销，不能撤销 */
    public static final int CODE_COUPON_NOT_CONSUMED = 1003;

    /** 会员卡不存在 */
    public static final int CODE_CARD_NOT_FOUND = 2001;

    /** 会员支付项的类型：券、余额、积分；支付状态：待支付、已支付、失败、已退款、退款失败 */
    private static final int COUPON = 2, BALANCE = 4, POINT = 10;
    private static final int HOLD = 1, PAYED = 2, FAILED = 3, REFUND = 4, REFUND_FAILED = 5;

    private final AtomicLong tradeNos = new AtomicLong(100000001L);

    private final AtomicLong paymentIds = new AtomicLong(700000001L);

    /** 订金不存在；该笔订金支付不存在或未成功，不能退 */
    public static final int CODE_DEPOSIT_NOT_FOUND = 3001, CODE_DEPOSIT_NOT_PAID = 3002;

    /** 订金号 -> 剩余可用金额（分） */
    private final Map<String, Long> deposits = new LinkedHashMap<>();

    /** 订金支付流水号 -> {订金号, 金额} */
    private final Map<Long, Object[]> depositPays = new LinkedHashMap<>();

    /** 挂账人不存在；挂账额度不足；订单没有可撤销的挂账单 */
    public static final int CODE_DEBTOR_NOT_FOUND = 4001, CODE_CREDIT_EXCEEDED = 4002, CODE_BILL_NOT_FOUND = 4003;

    /** 挂账人 id -> {额度, 已欠} */
    private final Map<Long, long[]> debtors = new LinkedHashMap<>();

    /** 挂账单 id -> 挂账单 */
    private final Map<Long, Bill> bills = new LinkedHashMap<>();

    private static class Bill {
        long debtorId;
        String orderId;
        long money;
        boolean confirmed;
        boolean cancelled;
    }

    /** 流水号 -> 交易标记 */
    private final Map<Long, Integer> tradeTags = new LinkedHashMap<>();

    /** 收款码参数不对（缺订单、金额不为正） */
    public static final int CODE_QR_PARAM_ERROR = 5001;

    /** 订单 id -> 为它发出的最近一个收款码链接 */
    private final Map<String, String> qrCodes = new LinkedHashMap<>();

    /** 付款码不存在或已用过；支付流水不存在 */
    public static final int CODE_PAY_CODE_INVALID = 6001, CODE_TRADE_NOT_FOUND = 6002;

    /** 网关的支付状态：已支付、支付失败 */
    private static final int PAY_PAID = 1, PAY_FAILED = 2;

    /** 顾客的付款码 -> 所属钱包的支付方式 */
    private final Map<String, Integer> payerCodes = new LinkedHashMap<>();

    /** 已付过款的付款码 */
    private final Set<String> usedPayerCodes = new HashSet<>();

    /** 收银流水号 -> 这笔支付的结果 */
    private final Map<Long, PayResultBean> trades = new LinkedHashMap<>();

    /** 订单 id -> 上报的发票标记 */
    private final Map<String, Integer> invoiceTags = new LinkedHashMap<>();

    /** 会员卡 id -> 卡 */
    private final Map<Long, Card> cards = new LinkedHashMap<>();

    /** 会员支付记录 id -> 支付 */
    private final Map<Long, CrmPayment> payments = new LinkedHashMap<>();

    /** 会员支付记录 id -> 卡 id */
    private final Map<Long, Long> paymentCards = new LinkedHashMap<>();

    /** 券码 -> 券；同一笔团购的券共用一个 deal */
    private final Map<String, Coupon> coupons = new LinkedHashMap<>();

    private volatile boolean reachable = true;

    private static class Coupon {
        final String code;
        final String dealTitle;
        String tradeNo;

        Coupon(String code, String dealTitle) {
            this.code = code;
            this.dealTitle = dealTitle;
        }
    }

    private static class Card {
        long balance;
        long points;
        boolean memberPrice;
        final Set<Long> coupons = new HashSet<>();
    }

    /** 一张会员卡：储值余额（分）与积分 */
    public synchronized PayCloud addCard(long cardId, long balance, long points) {
        Card card = new Card();
        card.balance = balance;
        card.points = points;
        cards.put(cardId, card);
        return this;
    }

    /** 会员卡的等级权益含会员价 */
    public synchronized PayCloud addMemberPriceRight(long cardId) {
        cards.get(cardId).memberPrice = true;
        return this;
    }

    /** 会员卡里的一张券 */
    public synchronized PayCloud addCardCoupon(long cardId, long couponId) {
        cards.get(cardId).coupons.add(couponId);
        return this;
    }

    /** 一个挂账人（单位或个人）与其挂账额度（分） */
    public synchronized PayCloud addDebtor(long debtorId, long creditLimit) {
        debtors.put(debtorId, new long[]{creditLimit, 0L});
        return this;
    }

    /** 挂账人已欠的金额（分） */
    public synchronized long debtOf(long debtorId) {
        return debtors.get(debtorId)[1];
    }

    /** 顾客交的一笔订金（分） */
    public synchronized PayCloud addDeposit(String depositId, long amount) {
        deposits.put(depositId, amount);
        return this;
    }

    /** 订金剩余可用金额（分） */
    public synchronized long depositLeft(String depositId) {
        return deposits.get(depositId);
    }

    /** 会员卡当前的储值余额（分） */
    public synchronized long balanceOf(long cardId) {
        return cards.get(cardId).balance;
    }

    /** 流水号的交易标记，未打标为 null */
    public synchronized Integer tagOf(long tradeNo) {
        return tradeTags.get(tradeNo);
    }

    /** 订单上报到发票云的发票标记，未上报为 null */
    public synchronized Integer invoiceTagOf(String orderId) {
        return invoiceTags.get(orderId);
    }

    /** 为这张订单发出的最近一个收款码链接，未发为 null */
    public synchronized String qrCodeOf(String orderId) {
        return qrCodes.get(orderId);
    }

    /** 顾客手机上的一个付款码，payType 为它所属钱包的支付方式（如微信 14） */
    public synchronized PayCloud addPayerCode(String code, int payType) {
        payerCodes.put(code, payType);
        return this;
    }

    /** 顾客买下的一笔团购：项目标题与其下各张券码 */
    public synchronized PayCloud addDeal(String dealTitle, String... codes) {
        for (String code : codes) {
            coupons.put(code, new Coupon(code, dealTitle));
        }
        return this;
    }

    /** 券码是否已核销 */
    public synchronized boolean isConsumed(String code) {
        Coupon coupon = coupons.get(code);
        return coupon != null && coupon.tradeNo != null;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public CloudApi api() {
        return (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(), new Class<?>[]{CloudApi.class}, this);
    }

    /** 应用调的支付网关 */
    public PaySdkService cashier() {
        return (PaySdkService) Proxy.newProxyInstance(PaySdkService.class.getClassLoader(), new Class<?>[]{PaySdkService.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return "toString".equals(method.getName()) ? "PayCloud" : "hashCode".equals(method.getName())
                    ? System.identityHashCode(proxy) : proxy == args[0];
        }
        if (method.getDeclaringClass() == PaySdkService.class) {
            final String name = method.getName();
            return io.reactivex.Observable.fromCallable(() -> {
                if (!reachable) {
                    throw new IOException("cloud unreachable");
                }
                ApiResponse<?> answer = cashierAnswer(name, args);
                com.sankuai.ng.common.network.ApiResponse<Object> resp = new com.sankuai.ng.common.network.ApiResponse<>();
                resp.setErrorCode(answer.getCode());
                resp.setErrorMessage(answer.getMessage());
                resp.setData(answer.getData());
                return resp;
            });
        }
        return new ApiCall<>(new Exchange(method.getName(), args));
    }

    /** 支付网关：发流水号，用付款码收款，查支付结果 */
    private synchronized ApiResponse<?> cashierAnswer(String name, Object[] args) throws IOException {
        switch (name) {
            case "getTradeNo":
                TradeNoBean tradeNo = new TradeNoBean();
                tradeNo.setTradeno(tradeNos.getAndIncrement());
                return ok(tradeNo);
            case "pay":
                PayBean pay = (PayBean) args[0];
                PayResultBean result = new PayResultBean();
                result.setTradeNo(pay.getTradeNo());
                result.setTotalFee(pay.getTotalFee());
                Integer payType = payerCodes.get(pay.getAuthCode());
                if (payType == null || usedPayerCodes.contains(pay.getAuthCode())) {
                    result.setPayStatus(PAY_FAILED);
                    result.setStateMessage("付款码无效或已使用");
                    trades.put(pay.getTradeNo(), result);
                    return error(CODE_PAY_CODE_INVALID, result.getStateMessage());
                }
                usedPayerCodes.add(pay.getAuthCode());
                result.setPayType(payType);
                result.setPayStatus(PAY_PAID);
                trades.put(pay.getTradeNo(), result);
                return ok(result);
            case "getPayStatus":
                PayResultBean trade = trades.get((Long) args[0]);
                return trade == null ? error(CODE_TRADE_NOT_FOUND, "支付流水不存在") : ok(trade);
            default:
                throw new IOException("no cashier service " + name + " here");
        }
    }

    private synchronized ApiResponse<?> answer(String name, Object[] args) throws IOException {
        switch (name) {
            case "getTradeNo":
                TradeNoResp tradeNoResp = new TradeNoResp();
                tradeNoResp.setTradeno(String.valueOf(tradeNos.getAndIncrement()));
                return ok(tradeNoResp);
            case "couponConsume":
                return consume((CouponConsumeReq) args[0]);
            case "couponRevoke":
                return revoke((CouponRevokeReq) args[0]);
            case "getDepositTradeNo":
                DepositTradeNoResp depositTradeNo = new DepositTradeNoResp();
                depositTradeNo.setTradeNo(tradeNos.getAndIncrement());
                return ok(depositTradeNo);
            case "depositPay":
                return depositPay((DepositPayReq) args[0]);
            case "depositRefund":
                return depositRefund((DepositRefundReq) args[0]);
            case "occupyBill":
                return occupyBill((CreateOnAccountBillReq) args[0]);
            case "confirmOnAccountBill":
                return confirmBill((ConfirmOnAccountBillReq) args[0]);
            case "cancelBill":
                return cancelBill((CancelOnAccountBillReq) args[0]);
            case "crmPrePay":
                return prePay((CrmPrePayReq) args[0]);
            case "crmPay":
                return pay((CrmPayReq) args[0]);
            case "crmPayCancel":
                return payCancel((Long) args[0], (String) args[2]);
            case "crmPayQueryByIds":
                CrmResp queried = new CrmResp();
                queried.setPayments(new ArrayList<CrmPayment>());
                for (Long id : ((CrmPayQueryByIdsReq) args[0]).getPaymentIds()) {
                    if (payments.containsKey(id)) {
                        queried.getPayments().add(copy(payments.get(id)));
                    }
                }
                return ok(queried);
            case "crmGetCompleteCardInfo":
                return cardInfo((Long) args[0]);
            case "uploadInvoiceQrCode":
                UploadInvoiceQrCodeReq invoiceReq = (UploadInvoiceQrCodeReq) args[0];
                invoiceTags.put(invoiceReq.getOrderId(), invoiceReq.getInvoiceStatus());
                return ok(null);
            case "applyInvoiceQrCodeUrl":
                ApplyInvoiceQrCodeReq applyReq = (ApplyInvoiceQrCodeReq) args[0];
                InvoiceQrCodeTO qrCode = new InvoiceQrCodeTO();
                qrCode.setQrCodeUrl("invoice://apply/" + tradeNos.getAndIncrement() + "?orderNo=" + applyReq.getOrderNo());
                return ok(qrCode);
            case "queryQrCode":
                return qrCode((QueryQrCodeUrlReq) args[0]);
            case "tagTrade":
                TagTradeReq tagReq = (TagTradeReq) args[0];
                for (Long tradeNo : tagReq.getTradeNoList()) {
                    tradeTags.put(tradeNo, tagReq.getTag());
                }
                CommonBoolResp tagged = new CommonBoolResp();
                tagged.setResult(true);
                return ok(tagged);
            default:
                throw new IOException("no cloud service " + name + " here");
        }
    }

    private ApiResponse<?> consume(CouponConsumeReq req) {
        Coupon first = coupons.get(req.getCouponCode());
        if (first == null) {
            return error(CODE_COUPON_NOT_FOUND, "券码不存在");
        }
        if (first.tradeNo != null) {
            return error(CODE_COUPON_USED, "券码已使用");
        }
        int count = req.getCount() == null ? 1 : req.getCount();
        List<Coupon> taken = new ArrayList<>();
        taken.add(first);
        for (Coupon coupon : coupons.values()) {
            if (taken.size() >= count) {
                break;
            }
            if (coupon != first && coupon.tradeNo == null && coupon.dealTitle.equals(first.dealTitle)) {
                taken.add(coupon);
            }
        }
        if (taken.size() < count) {
            return error(CODE_COUPON_USED, "可用券数量不足");
        }
        CouponConsumeResp resp = new CouponConsumeResp();
        resp.setTradeNo(req.getTradeNo());
        resp.setDealTitle(first.dealTitle);
        resp.setCouponCodes(new ArrayList<String>());
        for (Coupon coupon : taken) {
            coupon.tradeNo = req.getTradeNo();
            resp.getCouponCodes().add(coupon.code);
        }
        return ok(resp);
    }

    private ApiResponse<?> revoke(CouponRevokeReq req) {
        Coupon coupon = coupons.get(req.getCouponCode());
        if (coupon == null) {
            return error(CODE_COUPON_NOT_FOUND, "券码不存在");
        }
        if (coupon.tradeNo == null) {
            return error(CODE_COUPON_NOT_CONSUMED, "券码未核销");
        }
        coupon.tradeNo = null;
        CouponRevokeResp resp = new CouponRevokeResp();
        resp.setRevokeResult(1);
        resp.setRevokeMsg("撤销成功");
        return ok(resp);
    }

    private ApiResponse<?> qrCode(QueryQrCodeUrlReq req) {
        Map<String, String> param = req.getQueryParam();
        String orderId = param == null ? null : param.get("outOrderId");
        long fee;
        try {
            fee = Long.parseLong(param == null ? null : param.get("totalFee"));
        } catch (NumberFormatException e) {
            fee = 0L;
        }
        if (!"PAY_QR".equals(req.getQueryType()) || orderId == null || orderId.isEmpty() || fee <= 0) {
            return error(CODE_QR_PARAM_ERROR, "收款码参数错误");
        }
        QrCodeResp resp = new QrCodeResp();
        resp.setUrl("pay://qr/" + tradeNos.getAndIncrement() + "?outOrderId=" + orderId + "&totalFee=" + fee
                + "&qrType=" + param.get("qrType"));
        qrCodes.put(orderId, resp.getUrl());
        return ok(resp);
    }

    private ApiResponse<?> depositPay(DepositPayReq req) {
        JsonObject sent = new Gson().toJsonTree(req).getAsJsonObject();
        String depositId = sent.getAsJsonObject("payInfo").get("depositId").getAsString();
        Long left = deposits.get(depositId);
        if (left == null) {
            return error(CODE_DEPOSIT_NOT_FOUND, "订金不存在");
        }
        DepositPayResp resp = new DepositPayResp();
        if (req.getAmount() > left) {
            resp.setPayStatus(3);
            return ok(resp);
        }
        deposits.put(depositId, left - req.getAmount());
        depositPays.put(req.getPayTradeNo(), new Object[]{depositId, req.getAmount()});
        resp.setPayStatus(2);
        return ok(resp);
    }

    private ApiResponse<?> depositRefund(DepositRefundReq req) {
        Object[] paid = depositPays.remove(req.getPayTradeNo());
        if (paid == null) {
            return error(CODE_DEPOSIT_NOT_PAID, "该笔订金支付不存在");
        }
        deposits.put((String) paid[0], deposits.get(paid[0]) + (Long) paid[1]);
        DepositRefundResp resp = new DepositRefundResp();
        resp.setRefundStatus(2);
        return ok(resp);
    }

    private ApiResponse<?> occupyBill(CreateOnAccountBillReq req) {
        long[] debtor = req.getSubjectId() == null ? null : debtors.get(req.getSubjectId());
        if (debtor == null) {
            return error(CODE_DEBTOR_NOT_FOUND, "挂账人不存在");
        }
        long occupied = 0L;
        for (Bill bill : bills.values()) {
            if (bill.debtorId == req.getSubjectId() && !bill.cancelled && !bill.confirmed) {
                occupied += bill.money;
            }
        }
        if (debtor[1] + occupied + req.getTransMoney() > debtor[0]) {
            return error(CODE_CREDIT_EXCEEDED, "挂账额度不足");
        }
        Bill bill = new Bill();
        bill.debtorId = req.getSubjectId();
        bill.orderId = req.getOrderId();
        bill.money = req.getTransMoney();
        long billId = tradeNos.getAndIncrement();
        bills.put(billId, bill);
        return ok(billId);
    }

    private ApiResponse<?> confirmBill(ConfirmOnAccountBillReq req) {
        Bill bill = bills.get(req.getBillId());
        if (bill == null || bill.cancelled) {
            return error(CODE_BILL_NOT_FOUND, "挂账单不存在");
        }
        if (!bill.confirmed) {
            bill.confirmed = true;
            debtors.get(bill.debtorId)[1] += bill.money;
        }
        return ok(Boolean.TRUE);
    }

    private ApiResponse<?> cancelBill(CancelOnAccountBillReq req) {
        Long refundNo = null;
        for (Bill bill : bills.values()) {
            if (req.getOrderId().equals(bill.orderId) && bill.confirmed && !bill.cancelled) {
                bill.cancelled = true;
                debtors.get(bill.debtorId)[1] -= bill.money;
                refundNo = tradeNos.getAndIncrement();
            }
        }
        if (refundNo == null) {
            return error(CODE_BILL_NOT_FOUND, "该订单没有可撤销的挂账单");
        }
        return ok(refundNo);
    }

    private ApiResponse<?> prePay(CrmPrePayReq req) {
        if (!cards.containsKey(req.getCardId())) {
            return error(CODE_CARD_NOT_FOUND, "会员卡不存在");
        }
        CrmResp resp = new CrmResp();
        resp.setPayments(new ArrayList<CrmPayment>());
        for (CrmPrePayReq.PayItem item : req.getPayItems()) {
            CrmPayment payment = new CrmPayment();
            payment.setId(paymentIds.getAndIncrement());
            payment.setType(item.getPayType());
            payment.setTotal(item.getTotal());
            payment.setPointActMoney(item.getPointActMoney());
            if (item.getCouponReq() != null && item.getCouponReq().getCouponId() != null) {
                payment.setCouponId(Long.valueOf(item.getCouponReq().getCouponId()));
            }
            payment.setPayStatus(HOLD);
            payments.put(payment.getId(), payment);
            paymentCards.put(payment.getId(), req.getCardId());
            resp.getPayments().add(copy(payment));
        }
        return ok(resp);
    }

    private ApiResponse<?> pay(CrmPayReq req) {
        Card card = cards.get(req.getCardId());
        if (card == null) {
            return error(CODE_CARD_NOT_FOUND, "会员卡不存在");
        }
        CrmResp resp = new CrmResp();
        resp.setPayments(new ArrayList<CrmPayment>());
        for (Long id : req.getPaymentIds()) {
            CrmPayment payment = payments.get(id);
            if (payment == null || !req.getCardId().equals(paymentCards.get(id))) {
                continue;
            }
            if (payment.getPayStatus() == HOLD) {
                long amount = payment.getTotal() == null ? 0L : payment.getTotal();
                if (payment.getType() == BALANCE && card.balance >= amount) {
                    card.balance -= amount;
                    payment.setDepositMoney(amount);
                    payment.setGiftMoney(0L);
                    payment.setPayStatus(PAYED);
                } else if (payment.getType() == POINT && card.points >= amount) {
                    card.points -= amount;
                    payment.setPayStatus(PAYED);
                } else if (payment.getType() == COUPON && card.coupons.remove(payment.getCouponId())) {
                    payment.setPayStatus(PAYED);
                } else {
                    payment.setPayStatus(FAILED);
                    payment.setErrorMessage(payment.getType() == POINT ? "积分不足"
                            : payment.getType() == COUPON ? "券不可用" : "余额不足");
                }
            }
            resp.getPayments().add(copy(payment));
        }
        return ok(resp);
    }

    private ApiResponse<?> payCancel(Long cardId, String paymentIdsJson) {
        Card card = cards.get(cardId);
        if (card == null) {
            return error(CODE_CARD_NOT_FOUND, "会员卡不存在");
        }
        CrmResp resp = new CrmResp();
        resp.setPayments(new ArrayList<CrmPayment>());
        for (long id : new Gson().fromJson(paymentIdsJson, long[].class)) {
            CrmPayment payment = payments.get(id);
            if (payment == null || !cardId.equals(paymentCards.get(id))) {
                continue;
            }
            if (payment.getPayStatus() == PAYED) {
                long amount = payment.getTotal() == null ? 0L : payment.getTotal();
                if (payment.getType() == BALANCE) {
                    card.balance += amount;
                } else if (payment.getType() == POINT) {
                    card.points += amount;
                } else if (payment.getType() == COUPON && payment.getCouponId() != null) {
                    card.coupons.add(payment.getCouponId());
                }
                payment.setPayStatus(REFUND);
                payment.setErrorMessage(null);
            } else {
                CrmPayment refused = copy(payment);
                refused.setPayStatus(REFUND_FAILED);
                refused.setErrorMessage("该笔支付未成功，不能撤销");
                resp.getPayments().add(refused);
                continue;
            }
            resp.getPayments().add(copy(payment));
        }
        return ok(resp);
    }

    private ApiResponse<?> cardInfo(Long cardId) {
        Card card = cards.get(cardId);
        if (card == null) {
            return error(CODE_CARD_NOT_FOUND, "会员卡不存在");
        }
        CrmCompleteCardInfoResp.CardDTO cardDTO = new CrmCompleteCardInfoResp.CardDTO();
        cardDTO.setCardInfo(new CrmCompleteCardInfoResp.CardInfoDTO());
        cardDTO.getCardInfo().setCardNo(String.valueOf(cardId));
        cardDTO.getCardInfo().setState((byte) 1);
        cardDTO.setRight(new CrmCompleteCardInfoResp.GradeRightDTO());
        cardDTO.getRight().setVipPrice(card.memberPrice ? 1 : 0);
        CrmCompleteCardInfoResp resp = new CrmCompleteCardInfoResp();
        resp.setCard(cardDTO);
        return ok(resp);
    }

    private static CrmPayment copy(CrmPayment payment) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(payment), CrmPayment.class);
    }

    private static <T> ApiResponse<T> ok(T data) {
        ApiResponse<T> resp = new ApiResponse<>();
        resp.setCode(0);
        resp.setData(data);
        return resp;
    }

    private static ApiResponse<?> error(int code, String message) {
        ApiResponse<Object> resp = new ApiResponse<>();
        resp.setCode(code);
        resp.setMessage(message);
        return resp;
    }

    /** 一次请求：执行时才到网关 */
    private class Exchange implements Call<ApiResponse<Object>> {
        private final String name;
        private final Object[] args;
        private boolean executed;

        Exchange(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<ApiResponse<Object>> execute() throws IOException {
            executed = true;
            if (!reachable) {
                throw new IOException("cloud unreachable");
            }
            return Response.success((ApiResponse<Object>) answer(name, args), new com.sankuai.ng.retrofit2.raw.Response() {
                public String url() {
                    return "http://127.0.0.1/" + name;
                }

                public int code() {
                    return 200;
                }

                public String reason() {
                    return "OK";
                }

                public List<Header> headers() {
                    return Collections.emptyList();
                }

                public ResponseBody body() {
                    return null;
                }
            });
        }

        @Override
        public void enqueue(Callback<ApiResponse<Object>> callback) {
            try {
                callback.onResponse(this, execute());
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<ApiResponse<Object>> clone() {
            return new Exchange(name, args);
        }

        @Override
        public Request request() {
            return null;
        }
    }
}
