package com.sankuai.data.request;

/**
 * Plain holder for one add-print-job request. Unset fields keep Java defaults: null references, 0
 * for jobType and width, false for the flags.
 */
public class RequestAddJobTO {
    /**打印模板*/
    private String template;
    /**打印任务的id*/
    private String jobId;
    /**
     * Its accessors are isBizz and setBizz, so the property name has no "is" prefix.
     */
    private boolean isBizz;
    /**打印任务类型*/
    private int jobType;
    /**打印数据*/
    private byte[] printData;
    /**这个属性当前打印模板数据的来源*/
    private String source;
    /**这个属性表明了当前打印的宽度*/
    private int width;
    /**这个属性表明打印端口的puid*/
    private String puid;
    /**当前对于打印数据进行编码后的数据内容*/
    private String encodingData;
    /**是否直接打印的图片*/
    private boolean isBitmap;
    /**是否包含打印指令*/
    private boolean isContainsInstructions;
    /**是否打完后开钱箱*/
    private boolean isOpenBox;

    /**
     * Set and read only through getUuid and setUuid; nothing here checks or generates it.
     */
    private String uuid;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public boolean isBizz() {
        return isBizz;
    }

    public void setBizz(boolean bizz) {
        isBizz = bizz;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public byte[] getPrintData() {
        return printData;
    }

    /**
     * Stores the caller's array itself. Later writes to that array show through getPrintData.
     */
    public void setPrintData(byte[] printData) {
        this.printData = printData;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Reads 0 when never set; no range check is done here.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getEncodingData() {
        return encodingData;
    }

    public void setEncodingData(String encodingData) {
        this.encodingData = encodingData;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    public void setBitmap(boolean bitmap) {
        isBitmap = bitmap;
    }

    public boolean isContainsInstructions() {
        return isContainsInstructions;
    }

    public void setContainsInstructions(boolean containsInstructions) {
        isContainsInstructions = containsInstructions;
    }

    public boolean isOpenBox() {
        return isOpenBox;
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
    }
}
