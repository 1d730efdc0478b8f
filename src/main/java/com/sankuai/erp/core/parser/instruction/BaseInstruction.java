/*
 * Holds a printer's timing, retry, packet-size, paper-handling and layout settings behind
 * chainable setters that each return this. Setters store values without range checks. Copies come
 * from Object.clone through cloneConfig, which both clone() and copy() call. Every field declared
 * here is a primitive, so a copy's settings can be changed without touching the source.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * 指令集基类
 */
public abstract class BaseInstruction implements InstructionConfig {

    /**
     * Values meant for setPrintMode; setPrintMode stores any int without checking it against
     * these.
     */
    public static final int MODE_SINGLE = 1;

    public static final int MODE_DOUBLE = 2;

    public static final int MODE_TRIPLE = 3;

    /**
     * Default for lineWidth, in characters per line.
     */
    public static final int DEFAULT_CHAR_WIDTH = 32;

    /**
     * 读取超时
     */
    private int timeout = 2000;

    /**
     * 指令最大长度
     */
    private int maxLength = Integer.MAX_VALUE;

    /**
     * 重试次数
     */
    private int retryCount = 4;

    /**
     * 调试模式
     */
    private boolean debug = false;

    /**
     * 自动走纸
     */
    private boolean autoFeed = true;

    /**
     * 自动切刀
     */
    private boolean autoCut = true;

    /**
     * 打印完成后走纸
     */
    private boolean spooling = true;

    /**
     * 打印份数
     */
    private int copies = 1;

    /**
     * 打印模式（MODE_SINGLE / MODE_DOUBLE / MODE_TRIPLE）
     */
    private int printMode = MODE_SINGLE;

    /**
     * 每行字符宽度
     */
    private int lineWidth = DEFAULT_CHAR_WIDTH;


    /**
     * clone and copy both delegate to cloneConfig, so a subclass overriding cloneConfig changes
     * both paths at once.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.cloneConfig();
    }


    @Override
    public InstructionConfig copy() throws CloneNotSupportedException {
        return this.cloneConfig();
    }


    /**
     * 设置超时时间
     */
    @Override
    public InstructionConfig setTimeout(int timeout) {
        // Milliseconds, as the interface documents; zero or negative values are stored as given.
        this.timeout = timeout;
        return this;
    }


    /**
     * 失败重试次数
     */
    @Override
    public InstructionConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }


    /**
     * 设置打印字节数
     */
    @Override
    public InstructionConfig setMaxLength(int maxLength) {
        // Integer.MAX_VALUE by default, meaning no size limit; a small value cuts the data into
        // many packets and slows transfer.
        this.maxLength = maxLength;
        return this;
    }


    @Override
    public InstructionConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }


    /**
     * 补走纸
     */
    @Override
    public InstructionConfig setAutoFeed(boolean autoFeed) {
        this.autoFeed = autoFeed;
        return this;
    }


    /**
     * 自动切刀
     */
    @Override
    public InstructionConfig setAutoCut(boolean autoCut) {
        this.autoCut = autoCut;
        return this;
    }


    /**
     * 自动走纸
     */
    @Override
    public InstructionConfig setSpooling(boolean spooling) {
        this.spooling = spooling;
        return this;
    }


    /**
     * 读取超时
     *
     * @return int
     */
    @Override
    public int getTimeout() {
        return timeout;
    }


    /**
     * 重试次数
     */
    @Override
    public int getRetryCount() {
        return retryCount;
    }


    /**
     * 拼包大小限制
     *
     * @return int
     */
    @Override
    public int getMaxLength() {
        return maxLength;
    }


    /**
     * 是否补走 切纸指令
     *
     * @return boolean
     */
    @Override
    public boolean isAutoCut() {
        return autoCut;
    }


    /**
     * 走纸
     *
     * @return boolean
     */
    @Override
    public boolean isSpooling() {
        return spooling;
    }


    /**
     * 自动补走纸
     *
     * @return boolean
     */
    @Override
    public boolean isAutoFeed() {
        return autoFeed;
    }


    /**
     * 调试日志是否开启
     *
     * @return boolean
     */
    @Override
    public boolean isDebug() {
        return debug;
    }


    /**
     * @param copies 打印份数
     * @return InstructionConfig
     */
    @Override
    public InstructionConfig setCopies(int copies) {
        // Zero or negative copy counts are stored as given.
        this.copies = copies;
        return this;
    }


    @Override
    public int getCopies() {
        return copies;
    }


    /**
     * Returns the interface type so calls chain with the other setters.
     */
    public InstructionConfig setPrintMode(int printMode) {
        this.printMode = printMode;
        return this;
    }


    public InstructionConfig setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }


    public BaseInstruction cloneConfig() throws CloneNotSupportedException {
        // Object.clone copies field by field. It does not throw for lack of Cloneable here,
        // because InstructionConfig extends Cloneable. The cast holds because the copy has the
        // runtime class of this.
        return (BaseInstruction) super.clone();
    }
}
