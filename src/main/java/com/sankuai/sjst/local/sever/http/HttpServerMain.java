package com.sankuai.sjst.local.sever.http;

import com.beust.jcommander.JCommander;
import com.sankuai.ng.common.jarvis.JarvisInitializer;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.monitor.profile.SimpleProfileProcess;
import com.sankuai.sjst.local.server.upgrade.ExeUpgrade;
import com.sankuai.sjst.local.server.upgrade.StartUpInfo;
import com.sankuai.sjst.local.server.utils.JoinPoint;
import com.sankuai.sjst.local.server.utils.ProfileUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import lombok.Generated;

import org.slf4j.LoggerFactory;

public class HttpServerMain {

    private static boolean exitOnError = true;

    public static void main(String[] args) {
        long startup = System.nanoTime();
        SimpleProfileProcess.loadConfig();
        JarvisInitializer.init();
        runLs(startup, args);
    }

    private static void runLs(long startup, String[] args) {
        if (ProfileUtil.needProfile("startup", false)) {
            ProfileUtil.profile(new JoinPoint<Object>() {
                @Override
                public Object proceed() throws Throwable {
                    HttpServerMain.doRunLs(startup, args);
                    return null;
                }
            }, "startup", -1, false, false);
        } else {
            doRunLs(startup, args);
        }
    }

    @Generated
    private static void doRunLs(long startup, String[] args) {
        try {
            // 设置jvm预占标准输出输入
            setNullOutput();
            // 设置UTF8为默认字符集
            setUTF8();

            // 解析命令行参数
            StartCommand startCommand = new StartCommand();
            new JCommander(startCommand).parse(args);
            HostContext.Context startUpContext = startCommand.toContext();
            HostContext.set(startUpContext);

            upgradeExe(startup, startCommand.skipUpdate());
            setAutoRun();
            startHttpServer(startUpContext, startup);
        } catch (Exception | LinkageError | OutOfMemoryError e) {
            LoggerFactory.getLogger("ROOT").error("ls run fail", e);
            if (exitOnError) {
                System.exit(1);
            }
        }
    }

    public static void setAutoRun() {
        if (HostContext.getPlatformType().equals(PlatformType.WINDOWS)) {
            try {
                String exePath = System.getProperty("user.dir") + File.separator + "jre7"
                        + File.separator + "bin" + File.separator + "示例收银智能版服务器.exe";
                File exe = new File(exePath);
                if (exe.exists()) {
                    String[] command = new String[] { exePath, "-install" };
                    Runtime.getRuntime().exec(command);
                    LoggerFactory.getLogger("ROOT").info("set auto run success");
                } else {
                    LoggerFactory.getLogger("ROOT").info("set auto run fail, exe not exist");
                }
            } catch (IOException e) {
                LoggerFactory.getLogger("ROOT").error("set auto run fail", e);
            }
        }
    }

    public static void upgradeExe(long startup, boolean isTest) {
        if (isTest) {
            LoggerFactory.getLogger("ROOT").info("测试框架，跳过exe升级检测");
        } else {
            // 判断exe是否需要升级
            StartUpInfo startUpInfo = StartUpInfo.getInstance();
            startUpInfo.setCurrentNanoTime(startup);
            LoggerFactory.getLogger("ROOT");
            startUpInfo.setLogInitTime(startUpInfo.getUseTime());
            ExeUpgrade exeUpgrade = new ExeUpgrade();
            boolean upgradeExe = exeUpgrade.prepareUpgradeExe("ls_exe.properties");
            if (upgradeExe) {
                System.exit(0);
            } else {
                startUpInfo.setExeUpgradeTime(startUpInfo.getUseTime());
            }
        }
    }

    static void startHttpServer(final HostContext.Context startupContext, long startup) {
        HttpServerBootStrap.httpServer = new HttpServer(startupContext);
        HttpServerBootStrap.httpServer.start(startup);
    }

    static void setNullOutput() {
        boolean logToConsole = Boolean.parseBoolean(System.getProperty("logToConsole"));
        // 标准输出输入被设置为空对象
        if (!logToConsole) {
            PrintStream printStream = new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {

                }
            });
            System.setOut(printStream);
            System.setErr(printStream);
        }
    }

    private static void setUTF8() {
        try {
            Field f = Charset.class.getDeclaredField("defaultCharset");
            f.setAccessible(true);
            f.set(null, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LoggerFactory.getLogger("ROOT").error("setUTF8 fail", e);
        }
    }

    static void setExitOnError(final boolean exitOnError) {
        HttpServerMain.exitOnError = exitOnError;
    }

}
