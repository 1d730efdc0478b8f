/*
 * Registers this host's remote log-change port with a central registry through an HTTP GET. The
 * constructor stores the port and calls initialize, which fills in environment, local IP and the
 * registry address chosen by whether the environment is production. registerWithRetry then calls
 * doRegister, whose response counts as success only when its JSON has status "1".
 */
package com.meituan.inf.xmdlog.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.meituan.inf.xmdlog.XmdLogEnv;
import com.meituan.inf.xmdlog.remote.util.EnvUtil;
import com.meituan.inf.xmdlog.tools.HttpUtil;

import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.status.StatusLogger;

/**
 * 向日志管理中心注册本机的远程日志修改服务
 */
public class LogRegistry {
    protected static final Logger logger = StatusLogger.getLogger();

    private int port;
    private String registerUrl  = "http://registry-staging.example/api/register";
    private String ip;
    private String env;
    /**
     * Read once when the object is created; initialize does not refresh it.
     */
    private String appKey = XmdLogEnv.getAppName();
    private String version = "1.2.2";

    public LogRegistry(int port){
        this.port = port;
        initialize();
    }

    private boolean isSuccessResponse(String pageContent) {
        boolean ret = false;
        // A null or empty response, like unparsable JSON, counts as failure instead of throwing.
        if (pageContent == null || pageContent.isEmpty()) {
            return ret;
        }

        Map<String, String> data = null;
        ObjectMapper mapper = new ObjectMapper();
        try {
            data = mapper.readValue(pageContent
                    , new com.fasterxml.jackson.core.type.TypeReference<Map<String, String>>() {
                    });
            //成功上报
            if ("1".equals(data.get("status"))) {
                return true;
            }
        } catch (Exception e) {
            logger.debug("parse Json Object Exception ", e);
        }
        return ret;
    }

    public static String getEnv() {
        return EnvUtil.getEnvironment() == null
                ? null : EnvUtil.getEnvironment().toString();
    }

    /**
     * Values are joined as they are, so a null env or ip appears as the text null in the query.
     */
    private boolean doRegister(){
        String url= registerUrl
                + "?appkey=" + appKey
                + "&ip=" + ip
                + "&port=" + port
                + "&env=" + env
                + "&version=" + version;
        String response = HttpUtil.doGet(url);
        boolean success = isSuccessResponse(response);
        logger.info("Registry LogManager register status " + success + ", url : " + url);
        return success;
    }

    private void initialize(){
        env = getEnv();
        ip = EnvUtil.getLocalIp();

        if(EnvUtil.isProductionEnv()) {
            registerUrl = "http://registry-prod.example/api/register";
        }else{
            registerUrl = "http://registry-staging.example/api/register";
        }

    }

    public void registerWithRetry(){
        boolean success = doRegister();
        int retryNum=0;
        int maxRetryTimes = 5;

        // At most five retries follow the first attempt, six requests in all, with waits of 0, 10,
        // 20, 30 and 40 seconds, since each wait is retryNum times ten seconds.
        while(retryNum+1<=maxRetryTimes && !success){
            try {
                Thread.sleep(retryNum*10000);
                // Environment and IP are read again before each retry, and any address set through
                // setRegisterUrl is replaced by the environment default.
                initialize();//重新初始化
                success = doRegister();
            } catch (InterruptedException e) {
                logger.warn("Log Registry register InterruptedException");
                Thread.currentThread().interrupt();
                break;
            }
            // Counted after each completed wait; an interrupted wait ends the retries instead.
            retryNum++;
        }
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }
}
