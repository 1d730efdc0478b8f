/*
 * 替身（stand-in）：代替拿不到的云端帐号服务（rmsAPI，应用按 DefaultEnvProvider 指向 127.0.0.1:8600）
 * 与登录中心（帐号密码 / 短信验证码登录）。由测试在 127.0.0.1 上启动，只回答应用发出的这几类请求，
 * 答案全部来自测试放进来的数据：帐号（登录名、密码、手机号与验证码、帐号 id、名称、可登录的商户号）、
 * 短帐号与门店（商户号、门店 id、名称、租户 id）。登录成功时发放 token，之后的请求凭 token 认人。
 * 也回答检查更新（云端发布的最新版本，由测试放进来；没有或不比请求的版本新时答无更新）。
 * 找回密码：给绑定了手机号的帐号发验证码，验证码对时答出该手机号绑定的帐号（登录名、业务来源、一次性 ticket），
 * 凭 ticket 重置该帐号的密码。
 */
package com.sankuai.ng.account.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RmsCloudServer {

    /** 登录失败（帐号或密码、验证码不对）时的错误码；提示文字由应用自己给出 */
    public static final int CODE_LOGIN_FAILED = 1;
    public static final int CODE_NOT_LOGGED_IN = 2;
    public static final int CODE_NOT_FOUND = 3;

    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Shop> shops = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** 找回密码的 ticket：验证码校验通过时发放，重置一次后作废 */
    private final Map<String, Account> tickets = new ConcurrentHashMap<>();
    private Server server;
    /** 正在运行的替身的地址；登录中心替身据此找到它 */
    private static volatile String runningUrl;

    public static class Account {
        public String login;
        public String password;
        public String phone;
        public String smsCode;
        public int accountId;
        public String name;
        /** 短帐号登录时所填的商户号；普通帐号为空 */
        public String shortMerchantNo;
        public List<String> merchantNos = new ArrayList<>();
        /** 帐号可登录的业务来源（找回密码时据此挑出本应用的帐号） */
        public List<String> bgSources = new ArrayList<>();
    }

    public static class Shop {
        public String merchantNo;
        public int poiId;
        public String poiName;
        public int tenantId;
    }

    /** 云端发布的最新版本 */
    public static class Release {
        public int versionCode;
        public String versionName;
        public String appUrl;
        public String changeLog;
        public boolean forceUpdate;
    }

    private volatile Release release;

    public RmsCloudServer setRelease(Release release) {
        this.release = release;
        return this;
    }

    public RmsCloudServer addAccount(Account account) {
        accounts.put(account.accountId + "", account);
        return this;
    }

    public RmsCloudServer addShop(Shop shop) {
        shops.put(shop.merchantNo, shop);
        return this;
    }

    /**
     * 在 127.0.0.1 上启动；port 为 0 时由系统挑一个空闲端口。返回地址，形如 http://127.0.0.1:端口
     */
    public String start(int port) throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new CloudServlet()), "/*");
        server.setHandler(context);
        server.start();
        runningUrl = "http://127.0.0.1:" + connector.getLocalPort();
        return runningUrl;
    }

    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
        runningUrl = null;
    }

    /**
     * 正在运行的替身地址，没有时为 null
     */
    public static String runningUrl() {
        return runningUrl;
    }

    private Account findByLogin(String login) {
        for (Account account : accounts.values()) {
            if (login != null && login.equals(account.login) && account.shortMerchantNo == null) {
                return account;
            }
        }
        return null;
    }

    private Account findByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone != null && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    private Account findShort(String merchantNo, String userName) {
        for (Account account : accounts.values()) {
            if (merchantNo != null && merchantNo.equals(account.shortMerchantNo) && userName != null && userName.equals(account.login)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject issueToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("token", token);
        data.addProperty("bizAcctId", account.accountId);
        return data;
    }

    private class CloudServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            JsonObject body = "POST".equals(req.getMethod()) ? gson.fromJson(req.getReader(), JsonObject.class) : null;
            Object data = null;
            int code = 0;
            if (path.endsWith("/api/v1/cashier/health-check")) {
                data = null;
            } else if (path.endsWith("/epassport/login")) {
                Account account = findByLogin(str(body, "login"));
                if (account != null && account.password != null && account.password.equals(str(body, "password"))) {
                    data = issueToken(account);
                } else {
                    code = CODE_LOGIN_FAILED;
                }
            } else if (path.endsWith("/epassport/sms/send")) {
                code = findByPhone(str(body, "mobile")) == null ? CODE_NOT_FOUND : 0;
            } else if (path.endsWith("/epassport/sms/login")) {
                Account account = findByPhone(str(body, "mobile"));
                if (account != null && account.smsCode != null && account.smsCode.equals(str(body, "smsCode"))) {
                    data = issueToken(account);
                } else {
                    code = CODE_LOGIN_FAILED;
                }
            } else if (path.endsWith("/epassport/forgot/sms/send")) {
                code = findByPhone(str(body, "mobile")) == null ? CODE_NOT_FOUND : 0;
            } else if (path.endsWith("/epassport/forgot/sms/verify")) {
                List<JsonObject> list = new ArrayList<>();
                for (Account account : accounts.values()) {
                    String mobile = str(body, "mobile");
                    if (mobile != null && mobile.equals(account.phone) && account.smsCode != null
                            && account.smsCode.equals(str(body, "smsCode"))) {
                        String ticket = UUID.randomUUID().toString();
                        tickets.put(ticket, account);
                        JsonObject item = new JsonObject();
                        item.addProperty("login", account.login);
                        item.addProperty("ticket", ticket);
                        item.add("bgSources", gson.toJsonTree(account.bgSources));
                        list.add(item);
                    }
                }
                if (list.isEmpty()) {
                    code = CODE_LOGIN_FAILED;
                } else {
                    JsonObject info = new JsonObject();
                    info.add("list", gson.toJsonTree(list));
                    data = info;
                }
            } else if (path.endsWith("/epassport/forgot/reset")) {
                Account account = tickets.remove(String.valueOf(str(body, "ticket")));
                if (account == null) {
                    code = CODE_NOT_FOUND;
                } else {
                    account.password = str(body, "password");
                }
            } else if (path.endsWith("/api/v1/account/short-login")) {
                Account account = findShort(str(body, "merchantNo"), str(body, "userName"));
                if (account != null && account.password != null && account.password.equals(str(body, "userPwd"))) {
                    data = issueToken(account);
                } else {
                    code = CODE_LOGIN_FAILED;
                }
            } else if (path.endsWith("/api/v1/account/info")) {
                Account account = accounts.get(String.valueOf(req.getParameter("accountId")));
                JsonObject info = new JsonObject();
                if (account != null) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", account.accountId);
                    bean.addProperty("name", account.name);
                    info.add("accountInfo", bean);
                }
                data = info;
            } else if (path.endsWith("/api/v1/account/merchants")) {
                Account account = tokens.get(String.valueOf(req.getParameter("token")));
                if (account == null) {
                    code = CODE_NOT_LOGGED_IN;
                } else {
                    List<JsonObject> pois = new ArrayList<>();
                    for (String merchantNo : account.merchantNos) {
                        JsonObject poi = new JsonObject();
                        poi.addProperty("merchantNo", merchantNo);
                        Shop shop = shops.get(merchantNo);
                        poi.addProperty("poiName", shop == null ? null : shop.poiName);
                        pois.add(poi);
                    }
                    JsonObject list = new JsonObject();
                    list.add("pois", gson.toJsonTree(pois));
                    data = list;
                }
            } else if (path.endsWith("/api/v1/cashier/login")) {
                Account account = tokens.get(String.valueOf(req.getParameter("token")));
                if (account == null) {
                    code = CODE_NOT_LOGGED_IN;
                } else {
                    String merchantNo = req.getParameter("merchantNo");
                    JsonObject result = new JsonObject();
                    result.addProperty("result", account.merchantNos.contains(merchantNo));
                    data = result;
                }
            } else if (path.endsWith("/api/v1/support/pos-upgrade/lastestversion")) {
                Release latest = release;
                JsonObject info = new JsonObject();
                boolean newer = latest != null && body != null && body.has("versionCode")
                        && latest.versionCode > body.get("versionCode").getAsInt();
                info.addProperty("isUpdated", newer);
                if (newer) {
                    info.addProperty("appurl", latest.appUrl);
                    info.addProperty("changeLog", latest.changeLog);
                    info.addProperty("currentVersion", latest.versionCode);
                    info.addProperty("versionname", latest.versionName);
                    info.addProperty("forceupdate", latest.forceUpdate ? 1 : 0);
                }
                JsonObject result = new JsonObject();
                result.add("versioninfo", info);
                data = result;
            } else if (path.endsWith("/api/v1/poi/core-info")) {
                Account account = tokens.get(String.valueOf(req.getHeader("loginToken")));
                String merchantNo = req.getHeader("merchantNo");
                Shop shop = merchantNo == null ? null : shops.get(merchantNo);
                if (account == null) {
                    code = CODE_NOT_LOGGED_IN;
                } else if (shop == null || !(account.merchantNos.contains(merchantNo))) {
                    code = CODE_NOT_FOUND;
                } else {
                    data = shop;
                }
            } else {
                resp.sendError(404);
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("code", code);
            if (data != null) {
                json.add("data", gson.toJsonTree(data));
            }
            resp.setContentType("application/json;charset=utf-8");
            resp.getWriter().write(json.toString());
        }

        private String str(JsonObject body, String key) {
            return body == null || !body.has(key) || body.get(key).isJsonNull() ? null : body.get(key).getAsString();
        }
    }
}
