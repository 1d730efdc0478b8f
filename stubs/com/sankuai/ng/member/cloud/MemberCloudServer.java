/*
 * 替身（stand-in）：代替拿不到的会员云（rmsAPI 下的 /api/v1/adapters/crm/* 接口，应用按 DefaultEnvProvider
 * 指向 127.0.0.1）。由测试在 127.0.0.1 上启动，只回答会员卡搜索（卡与其可用券张数）、会员与会员卡的完整信息、标签库（空）、
 * 会员认证券与可用券汇总的查询、短信验证码的发送和校验，以及储值（按卡类型的充值方案、预下单、充值），答案全部来自
 * 测试放进来的会员卡（卡 id、会员 id、卡号、手机号、会员名、卡状态，积分与积分抵现规则）与每张卡下的券（也按券名汇总成可用券）；发出的验证码（这里发不了短信）
 * 按手机号留着，测试像会员看手机一样读取。充值把本金与赠送金额记到卡的储值余额上，超过开卡门店剩余授信额度的充值被拒；
 * 线上充值凭顾客的付款码收款：测试给出的付款码先回“支付中”，查询充值单时记为已付并入账，不认识的付款码支付失败。
 */
package com.sankuai.ng.member.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MemberCloudServer {

    /** 会员与卡对不上时的错误码 */
    public static final int CODE_CARD_NOT_FOUND = 3;

    /** 开卡门店充值授信额度已满时状态里的错误码 */
    public static final int CODE_CREDIT_FULL = 1003049;

    /** 短信验证码不对时状态里的错误码 */
    private static final int CODE_SMS_CODE_WRONG = 4;

    private final Gson gson = new Gson();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Card> cards = new ConcurrentHashMap<>();
    private final Map<Long, List<Coupon>> coupons = new ConcurrentHashMap<>();
    private final Map<Long, Long> balances = new ConcurrentHashMap<>();
    private final Map<Long, Long> prepaidOrders = new ConcurrentHashMap<>();
    private final AtomicLong orderNos = new AtomicLong(5000);
    private volatile long rechargeCredit = Long.MAX_VALUE;
    private final Set<String> payerCodes = ConcurrentHashMap.newKeySet();
    private final Map<Long, Long> payingOrders = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> rechargeRules = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> pointRules = new ConcurrentHashMap<>();
    private final Map<Long, Long> points = new ConcurrentHashMap<>();
    private Server server;

    /** 会员卡，字段名即接口里 cardInfo 的字段名 */
    public static class Card {
        public long id;
        public long memberId;
        public String cardNo;
        public String mobile;
        public String memberName;
        public int status;
        /** 卡类型，充值方案按它取 */
        public long cardTypeId;
    }

    /** 认证券，字段名即接口里券的字段名 */
    public static class Coupon {
        public long couponId;
        public String couponCode;
        public String title;
        public int type;
        public int status;
        public long amountCondition;
        /** 代金券面额（分） */
        public long price;
        public long endTime;
        /** 每单最多可叠加使用的张数 */
        public int overlayNum;
        public boolean usable;
    }

    public MemberCloudServer addCard(Card card) {
        cards.put(card.id, card);
        return this;
    }

    public MemberCloudServer addCoupon(long cardId, Coupon coupon) {
        List<Coupon> list = coupons.get(cardId);
        if (list == null) {
            list = new ArrayList<>();
            coupons.put(cardId, list);
        }
        list.add(coupon);
        return this;
    }

    /** 卡上的积分与积分抵现规则：每 pointsAmount 积分抵 asMoney 分 */
    public MemberCloudServer setPoints(long cardId, long pointsNum, long asMoney, int pointsAmount) {
        points.put(cardId, pointsNum);
        JsonObject payRule = new JsonObject();
        payRule.addProperty("asMoney", asMoney);
        payRule.addProperty("pointsAmount", pointsAmount);
        JsonObject pointRule = new JsonObject();
        pointRule.add("pointsPayRule", payRule);
        pointRules.put(cardId, pointRule);
        return this;
    }

    /** 开卡门店剩余的充值授信额度（分），每笔充值的本金从中扣 */
    public MemberCloudServer setRechargeCredit(long credit) {
        rechargeCredit = credit;
        return this;
    }

    /**
     * 卡类型的充值方案：giftType 1 为固定档位（每档 {充值金额, 赠送金额, 赠送积分}，分），2 为按比例赠送；
     * limitedHere 为 true 时这类卡在本门店不能充值
     */
    public MemberCloudServer setRechargeRule(long cardTypeId, int giftType, boolean limitedHere, long[]... tiers) {
        JsonObject rule = new JsonObject();
        rule.addProperty("id", cardTypeId);
        rule.addProperty("giftType", giftType);
        com.google.gson.JsonArray details = new com.google.gson.JsonArray();
        for (int i = 0; i < tiers.length; i++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", i + 1);
            detail.addProperty("lowValue", tiers[i][0]);
            detail.addProperty("giftValue", tiers[i][1]);
            detail.addProperty("giftPoints", tiers[i][2]);
            details.add(detail);
        }
        rule.add("rechargeRuleDetails", details);
        rule.addProperty("limitType", 0);
        JsonObject data = status(0, "成功");
        data.add("rechargeRule", rule);
        data.addProperty("limitPoi", limitedHere ? 1 : 0);
        rechargeRules.put(cardTypeId, data);
        return this;
    }

    /** 顾客手机上能付款的付款码 */
    public MemberCloudServer addPayerCode(String authCode) {
        payerCodes.add(authCode);
        return this;
    }

    /** 卡上的储值余额（分） */
    public long balance(long cardId) {
        return balances.getOrDefault(cardId, 0L);
    }

    /** 最近一次发到这个手机号的验证码，没有发过时为 null */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** 在 127.0.0.1 的空闲端口上启动，返回该端口 */
    public int start() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new CrmServlet()), "/*");
        server.setHandler(context);
        server.start();
        return connector.getLocalPort();
    }

    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    /** 按手机号或卡号搜；searchType 为 2（SEARCH_TYPE_MID）时也按会员 id 搜该会员的所有卡 */
    private List<JsonObject> searchCards(String condition, String searchType) {
        List<JsonObject> list = new ArrayList<>();
        for (Card card : cards.values()) {
            // Parsed as a number, so "2" and "2.0" both add the member-id match; a non-numeric
            // searchType throws as soon as there is a card to check.
            boolean byMemberId = searchType != null && Double.parseDouble(searchType) == 2;
            if (condition != null && (condition.equals(card.mobile) || condition.equals(card.cardNo)
                    || byMemberId && condition.equals(String.valueOf(card.memberId)))) {
                list.add(cardItem(card));
            }
        }
        return list;
    }

    /** 卡与卡上的资产：可用券的张数与积分（储值这里没有），放了积分抵现规则的卡带上规则 */
    private JsonObject cardItem(Card card) {
        JsonObject item = new JsonObject();
        item.add("cardInfo", gson.toJsonTree(card));
        int usable = 0;
        for (Coupon coupon : coupons.getOrDefault(card.id, new ArrayList<Coupon>())) {
            usable += coupon.usable ? 1 : 0;
        }
        JsonObject assets = new JsonObject();
        assets.addProperty("coupons", usable);
        assets.addProperty("pointsNum", points.getOrDefault(card.id, 0L));
        item.add("assets", assets);
        if (pointRules.containsKey(card.id)) {
            JsonObject rule = new JsonObject();
            rule.add("pointRule", pointRules.get(card.id));
            item.add("rule", rule);
        }
        return item;
    }

    /** 会员的完整信息：会员 id 与名字、没有标签的画像、空的其他信息，和他的所有卡（卡 id 到卡号，这里的卡没有卡名） */
    private JsonObject memberInfo(long memberId) {
        JsonObject data = new JsonObject();
        JsonObject memberCards = new JsonObject();
        for (Card card : cards.values()) {
            if (card.memberId == memberId) {
                JsonObject member = new JsonObject();
                member.addProperty("id", memberId);
                member.addProperty("name", card.memberName);
                // For a member with several cards this is overwritten per card, so the name comes
                // from whichever card the map yields last.
                data.add("memberInfo", member);
                memberCards.addProperty(String.valueOf(card.id), card.cardNo);
            }
        }
        if (memberCards.size() == 0) {
            return null;
        }
        JsonObject portrait = new JsonObject();
        portrait.add("memberLabels", new com.google.gson.JsonArray());
        data.add("portraitInfo", portrait);
        data.add("otherInfo", new JsonObject());
        data.add("cards", memberCards);
        data.addProperty("cardCount", memberCards.size());
        return data;
    }

    /** 卡下可用券按券名汇总：每种券的规则（门槛、面额、可叠加张数、有效期，适用全部菜品）与其各张券 */
    private com.google.gson.JsonArray couponSummaries(long cardId) {
        Map<String, JsonObject> summaries = new java.util.LinkedHashMap<>();
        for (Coupon coupon : coupons.getOrDefault(cardId, new ArrayList<Coupon>())) {
            if (!coupon.usable) {
                continue;
            }
            // Grouping is by title alone: a later coupon with the same title but another price or
            // end time adds its id under the first one's rule.
            JsonObject summary = summaries.get(coupon.title);
            if (summary == null) {
                summary = new JsonObject();
                summary.addProperty("couponSummaryKey", coupon.title);
                summary.addProperty("title", coupon.title);
                summary.addProperty("type", coupon.type);
                summary.addProperty("endTime", coupon.endTime);
                summary.addProperty("overlayNum", coupon.overlayNum);
                summary.addProperty("amountCondition", coupon.amountCondition);
                summary.addProperty("price", coupon.price);
                // 券的适用菜品：全部菜品
                JsonObject goodsLimit = new JsonObject();
                goodsLimit.addProperty("itemScope", 1);
                summary.add("goodsLimit", goodsLimit);
                summary.add("couponItems", new com.google.gson.JsonArray());
                summaries.put(coupon.title, summary);
            }
            JsonObject item = new JsonObject();
            item.addProperty("couponId", coupon.couponId);
            summary.getAsJsonArray("couponItems").add(item);
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject summary : summaries.values()) {
            list.add(summary);
        }
        return list;
    }

    /** 短信接口的应答：只带状态 */
    private static JsonObject status(int code, String msg) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("msg", msg);
        JsonObject data = new JsonObject();
        data.add("status", status);
        return data;
    }

    private static long longParam(HttpServletRequest req, String name) {
        String value = req.getParameter(name);
        // A missing parameter gives -1, and "12.0" or "12.7" both read as 12.
        return value == null ? -1L : (long) Double.parseDouble(value);
    }

    private class CrmServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            JsonObject json = new JsonObject();
            int code = 0;
            if (path.endsWith("/api/v1/adapters/crm/cards/simplesearch")) {
                JsonObject data = new JsonObject();
                data.add("list", gson.toJsonTree(searchCards(req.getParameter("condition"), req.getParameter("searchType"))));
                json.add("data", data);
            } else if (path.endsWith("/api/v1/adapters/crm/members/completeinfo/query")) {
                JsonObject data = memberInfo(longParam(req, "memberId"));
                if (data == null) {
                    code = CODE_CARD_NOT_FOUND;
                    json.addProperty("message", "会员不存在");
                } else {
                    json.add("data", data);
                }
            } else if (path.endsWith("/api/v1/adapters/crm/cards/completeinfo/query")) {
                Card card = cards.get(longParam(req, "cardId"));
                if (card == null) {
                    code = CODE_CARD_NOT_FOUND;
                    json.addProperty("message", "会员卡不存在");
                } else {
                    JsonObject data = new JsonObject();
                    data.add("card", cardItem(card));
                    json.add("data", data);
                }
            } else if (path.endsWith("/api/v1/adapters/crm/tags/querylist")) {
                JsonObject data = new JsonObject();
                data.add("labels", new com.google.gson.JsonArray());
                json.add("data", data);
            } else if (path.endsWith("/api/v1/adapters/crm/certifycoupons/query")) {
                Card card = cards.get(longParam(req, "cardId"));
                if (card == null || card.memberId != longParam(req, "memberId")) {
                    code = CODE_CARD_NOT_FOUND;
                    json.addProperty("message", "会员卡不存在");
                } else {
                    JsonObject data = new JsonObject();
                    List<Coupon> list = coupons.get(card.id);
                    data.add("coupons", gson.toJsonTree(list == null ? new ArrayList<Coupon>() : list));
                    json.add("data", data);
                }
            } else if (path.endsWith("/api/v1/adapters/crm/coupon/available/query")) {
                JsonObject body = gson.fromJson(req.getReader(), JsonObject.class);
                Card card = cards.get(body.get("cardId").getAsLong());
                if (card == null || card.memberId != body.get("memberId").getAsLong()) {
                    code = CODE_CARD_NOT_FOUND;
                    json.addProperty("message", "会员卡不存在");
                } else {
                    JsonObject data = new JsonObject();
                    data.add("couponSummaries", couponSummaries(card.id));
                    json.add("data", data);
                }
            } else if (path.endsWith("/api/v1/adapters/crm/member/sms/verify/send")) {
                JsonObject body = gson.fromJson(req.getReader(), JsonObject.class);
                // Six digits, zero-padded, so 42 becomes "000042"; sending again to the same
                // mobile replaces the earlier code.
                String smsCode = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(body.get("mobile").getAsString(), smsCode);
                json.add("data", status(0, "发送成功"));
            } else if (path.endsWith("/api/v1/adapters/crm/member/sms/verify/check")) {
                JsonObject body = gson.fromJson(req.getReader(), JsonObject.class);
                String mobile = body.get("mobile").getAsString();
                // 验证码只能用一次
                if (body.has("smsCode") && smsCodes.remove(mobile, body.get("smsCode").getAsString())) {
                    json.add("data", status(0, "校验成功"));
                } else {
                    json.add("data", status(CODE_SMS_CODE_WRONG, "验证码错误"));
                }
            } else if (path.endsWith("/api/v1/adapters/crm/cards/recharge/rules/query")) {
                JsonObject data = rechargeRules.get(longParam(req, "cardTypeId"));
                // A card type with no rule set still succeeds, with limitPoi 0 and no
                // rechargeRule.
                if (data == null) {
                    data = status(0, "成功");
                    data.addProperty("limitPoi", 0);
                }
                json.add("data", data);
            } else if (path.endsWith("/api/v1/adapters/crm/cards/recharge/prepay")) {
                JsonObject body = gson.fromJson(req.getReader(), JsonObject.class);
                long cardId = body.get("cardId").getAsLong();
                JsonObject data;
                if (cards.containsKey(cardId)) {
                    long orderNo = orderNos.incrementAndGet();
                    prepaidOrders.put(orderNo, cardId);
                    data = status(0, "成功");
                    data.addProperty("orderNo", orderNo);
                } else {
                    data = status(CODE_CARD_NOT_FOUND, "会员卡不存在");
                }
                json.add("data", data);
            } else if (path.endsWith("/api/v1/adapters/crm/cards/recharge/charge")) {
                JsonObject body = gson.fromJson(req.getReader(), JsonObject.class);
                long cardId = body.get("cardId").getAsLong();
                long money = body.get("rechargeMoney").getAsLong();
                Long prepaidCard = prepaidOrders.get(body.get("orderNo").getAsLong());
                JsonObject data;
                // The checks run in order: the order must exist for this card, then the principal
                // must fit the credit, then the pay code; a bad pay code leaves the order and the
                // credit untouched, so the charge can be retried.
                if (prepaidCard == null || prepaidCard != cardId) {
                    data = status(CODE_CARD_NOT_FOUND, "充值单不存在");
                } else if (money > rechargeCredit) {
                    data = status(CODE_CREDIT_FULL, "授信额度已满");
                } else if (body.has("authCode") && !payerCodes.contains(body.get("authCode").getAsString())) {
                    data = status(0, "成功");
                    data.addProperty("payStatus", 3);
                    data.addProperty("payStateMsg", "付款码无效");
                } else {
                    rechargeCredit -= money;
                    long orderNo = body.get("orderNo").getAsLong();
                    // The prepay order is consumed here, so a second charge with the same orderNo
                    // is rejected; the credit is spent even while payment is still pending.
                    prepaidOrders.remove(orderNo);
                    // Principal plus gift: for example, 10000 + 2000 puts 12000 on the balance.
                    long amount = money + body.get("giftMoney").getAsLong();
                    data = status(0, "成功");
                    if (body.has("authCode")) {
                        // 顾客在手机上确认付款前是支付中，查询时入账
                        payingOrders.put(orderNo, amount);
                        data.addProperty("payStatus", 1);
                    } else {
                        balances.merge(cardId, amount, Long::sum);
                        data.addProperty("payStatus", 2);
                    }
                }
                json.add("data", data);
            } else if (path.endsWith("/api/v1/adapters/crm/cards/recharge/query")) {
                long cardId = longParam(req, "cardId");
                // remove means the amount is credited once: a repeat query, or an unknown
                // chargeId, reports payStatus 3, and the balance goes to the cardId given in the
                // query.
                Long amount = payingOrders.remove(longParam(req, "chargeId"));
                JsonObject data = status(0, "成功");
                if (amount != null) {
                    balances.merge(cardId, amount, Long::sum);
                }
                data.addProperty("payStatus", amount != null ? 2 : 3);
                json.add("data", data);
            } else {
                resp.sendError(404);
                return;
            }
            // The top-level code carries only lookup failures; SMS and recharge outcomes sit in
            // data.status while this stays 0.
            json.addProperty("code", code);
            resp.setContentType("application/json;charset=utf-8");
            resp.getWriter().write(json.toString());
        }
    }
}
