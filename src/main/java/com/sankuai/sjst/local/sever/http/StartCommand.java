/*
 * Holds the command-line options that JCommander fills by reflection from flags such as "-p" or
 * "-env", and turns them into a HostContext.Context. Only the platform type, environment and data
 * directory fall back to HostContext defaults. Every other field is copied as parsed, so an
 * omitted flag leaves null in the context. The "-test" flag decides whether the update check is
 * skipped.
 */
package com.sankuai.sjst.local.sever.http;

import com.beust.jcommander.Parameter;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.config.context.constants.Env;

/**
 * 本地服务启动参数（与 HostContext.Context#toCommand 的参数名一一对应），转为运行上下文
 */
public class StartCommand {

    @Parameter(names = "-p", description = "平台类型编码")
    Integer platformType;

    @Parameter(names = "-vn", description = "版本名")
    String versionName;

    @Parameter(names = "-vc", description = "版本号")
    Integer versionCode;

    @Parameter(names = "-fp", description = "数据目录")
    String filePath;

    @Parameter(names = "-env", description = "环境编码")
    Integer env;

    @Parameter(names = "-sl", description = "泳道")
    String swimLane;

    @Parameter(names = "-m", description = "机型")
    String model;

    @Parameter(names = "-ch", description = "渠道")
    String channel;

    @Parameter(names = "-os", description = "系统")
    String os;

    @Parameter(names = "-uid", description = "设备 unionId")
    String unionId;

    @Parameter(names = "-b", description = "品牌")
    String brand;

    @Parameter(names = "-sn", description = "设备序列号")
    String sn;

    @Parameter(names = "-dfp", description = "下载文件目录")
    String downloadFilePath;

    /**
     * A JCommander boolean flag takes no value: it is false unless "-test" appears on the command
     * line.
     */
    @Parameter(names = "-test", description = "测试启动，跳过 exe 升级检测")
    boolean test;

    public boolean skipUpdate() {
        return test;
    }

    /**
     * 未传的平台、环境、数据目录取 HostContext 的默认值
     */
    public HostContext.Context toContext() {
        // Defaults are read once, from the current HostContext, and are used only for fields that
        // were not given or are not recognised.
        HostContext.Context defaults = HostContext.get();
        // The env code is used only when Env.getByCode knows it; an unknown code such as -env 99
        // silently falls back to the default env. The swim lane has no fallback and stays null
        // when "-sl" is absent.
        HostContext.AppEnv appEnv = HostContext.AppEnv.builder()
                .env(env != null && Env.getByCode(env) != null ? Env.getByCode(env) : defaults.getAppEnv().getEnv())
                .swimLane(swimLane)
                .build();
        // The platform follows the same rule as env: an unknown code falls back to the default.
        // filePath falls back only when it is null, so an empty "-fp" value is kept as given.
        return HostContext.Context.builder()
                .platformType(platformType != null && PlatformType.getByCode(platformType) != null
                        ? PlatformType.getByCode(platformType) : defaults.getPlatformType())
                .versionName(versionName)
                .versionCode(versionCode)
                .filePath(filePath != null ? filePath : defaults.getFilePath())
                .appEnv(appEnv)
                .model(model)
                .channel(channel)
                .os(os)
                .unionId(unionId)
                .brand(brand)
                .sn(sn)
                .downloadFilePath(downloadFilePath)
                .build();
    }
}
