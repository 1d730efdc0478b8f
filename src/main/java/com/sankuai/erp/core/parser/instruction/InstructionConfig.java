package com.sankuai.erp.core.parser.instruction;

/**
 * 设备打印指令配置
 * <p>
 */
public interface InstructionConfig extends Cloneable {


    /**
     * 调试模式打印日志
     *
     * @param debug 调试模式开关
     * @return 配置对象
     */

    InstructionConfig setDebug(boolean debug);


    /**
     * 补走纸 控制
     *
     * @param autoFeed 补走纸开关
     * @return 配置对象
     */
    InstructionConfig setAutoFeed(boolean autoFeed);


    /**
     * 指令读取超时时间
     *
     * @param timeout 超时毫秒 ms
     * @return 配置对象
     */
    InstructionConfig setTimeout(int timeout);


    /**
     * 尾部补切纸指令
     */
    InstructionConfig setAutoCut(boolean autoCut);


    /**
     * 重试次数
     *
     * @param retryCount 重试次数
     * @return 配置对象
     */
    InstructionConfig setRetryCount(int retryCount);


    /**
     * 尾部走纸
     *
     * @param spoolPaper true 走纸
     * @return 配置对象
     */
    InstructionConfig setSpooling(boolean spoolPaper);


    /**
     * 打开钱箱
     *
     * @return 打开钱箱指令
     */
    byte[] openCashDrawer();


    /**
     * 指令字节数限制，默认无限制
     * 设置过小可能导致 传输速率太低  (性能较差)
     *
     * @param maxLength 字节长度
     * @return 配置对象
     */
    InstructionConfig setMaxLength(int maxLength);


    /**
     * 设置份数
     *
     * @return 配置对象
     */
    InstructionConfig setCopies(int copies);


    /**
     * 切纸
     */
    byte[] cutPaper();


    /**
     * 进入页模式
     */
    byte[] enterPageMode();


    /**
     * 查询打印机状态
     */
    byte[] queryStatus();


    /**
     * 超时时长
     *
     * @return 超时时长
     */
    int getTimeout();


    /**
     * 重试次数
     */
    int getRetryCount();


    /**
     * 字节流 (byte数组)  长度 最大长度，数据被切割为包
     *
     * @return 字节数
     */
    int getMaxLength();


    /**
     * 切纸
     *
     * @return boolean
     */
    boolean isAutoCut();


    /**
     * 走纸
     *
     * @return boolean
     */
    boolean isSpooling();


    /**
     * 自动走纸
     *
     * @return boolean
     */
    boolean isAutoFeed();


    /**
     * 调试模式 打印调试日志
     *
     * @return boolean
     */
    boolean isDebug();


    /**
     * 份数
     *
     * @return 份数
     */
    int getCopies();


    /**
     * 配置参数复制，用于链式配置
     *
     * @return InstructionConfig
     * @throws CloneNotSupportedException 复制异常
     */
    InstructionConfig copy() throws CloneNotSupportedException;
}
