/*
 * Mutable bean describing one print job: its ids, payload type and bytes or template, paper, and
 * after-print actions such as cutting, feeding, beeping and opening the cash drawer, plus status
 * and scheduling fields. The copy constructor assigns every field from the source. It shares the
 * printData array and the Paper with the source instead of cloning them.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class PrintJob {

    private String jobId;
    private String puid;
    private boolean isBitmap;//标识是否为图片类型
    private Paper paper;

    private JobType type;
    /**
     * A new job has a null status and a null type; the WAITING and STRING fallbacks apply only
     * when decoding codes through JobStatus.fromCode and JobType.fromId.
     */
    private JobStatus status;
    private String template;
    private boolean isBizz;
    private int beepCount;
    private int beepTime;
    private boolean isOpenBox;//打印后是否开钱箱
    /**
     * Defaults to true, so every job cuts unless this is cleared.
     */
    private boolean isCutPaper = true;//打印后是否切刀
    private int feedLine = -1;//默认是-1

    private String source;
    @Deprecated
    private int width;//纸宽
    @Deprecated
    private boolean isContainsInstructions;
    private int repeat;

    private byte[] printData;
    private long timestamp;
    private boolean isSchdule;
    private String reason;
    private int dpi;//图片的dpi

    /**
     * Leaves isCutPaper true and feedLine -1; every other field is zero, false or null.
     */
    public PrintJob() {
    }

    /**
     * 复制一个PrintJob
     *
     * @param printJob 对象
     */
    public PrintJob(PrintJob printJob) {
        // A null source returns after the field initialisers have run, so the result matches the
        // no-arg constructor.
        if (printJob == null) {
            return;
        }
        this.template = printJob.template;
        this.isBizz = printJob.isBizz;
        this.jobId = printJob.jobId;
        this.status = printJob.status;
        this.timestamp = printJob.timestamp;
        this.puid = printJob.puid;
        this.type = printJob.type;
        // The same byte array is shared, so changing its contents through either job is visible in
        // both.
        this.printData = printJob.printData;
        this.isSchdule = printJob.isSchdule;
        this.reason = printJob.reason;
        this.isOpenBox = printJob.isOpenBox;
        this.isCutPaper = printJob.isCutPaper;
        this.feedLine = printJob.feedLine;
        this.beepCount = printJob.beepCount;
        this.beepTime = printJob.beepTime;
        this.source = printJob.source;
        // The deprecated width is copied as well, so older readers of getWidth still see the
        // source's value.
        this.width = printJob.width;
        this.isBitmap = printJob.isBitmap;
        this.isContainsInstructions = printJob.isContainsInstructions;
        this.repeat = printJob.repeat;
        // The Paper is shared; its fields are private and it has no setters, so neither job can
        // change the other's size through it.
        this.paper = printJob.paper;
        this.dpi = printJob.dpi;
    }

    public int getFeedLine() {
        return feedLine;
    }

    public void setFeedLine(int feedLine) {
        this.feedLine = feedLine;
    }

    public boolean isCutPaper() {
        return isCutPaper;
    }

    public void setCutPaper(boolean cutPaper) {
        // Boolean setters drop the "is" prefix of their fields, matching the isX getters of the
        // bean convention.
        isCutPaper = cutPaper;
    }

    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isBizz() {
        return isBizz;
    }

    public void setBizz(boolean bizz) {
        isBizz = bizz;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public JobStatus getStatus() {
        return status;
    }

    public void setStatus(JobStatus status) {
        this.status = status;
    }

    public int getBeepCount() {
        return beepCount;
    }

    public void setBeepCount(int beepCount) {
        this.beepCount = beepCount;
    }

    public int getBeepTime() {
        return beepTime;
    }

    public void setBeepTime(int beepTime) {
        this.beepTime = beepTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public JobType getType() {
        return type;
    }

    public void setType(JobType type) {
        this.type = type;
    }

    public byte[] getPrintData() {
        return printData;
    }

    public void setPrintData(byte[] printData) {
        this.printData = printData;
    }

    public boolean isSchdule() {
        return isSchdule;
    }

    public void setSchdule(boolean schdule) {
        isSchdule = schdule;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isOpenBox() {
        return isOpenBox;
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Deprecated
    public int getWidth() {
        return width;
    }

    @Deprecated
    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    /**
     * Only flags the job; nothing in this class checks it against type or printData.
     */
    public void setBitmap(boolean bitmap) {
        isBitmap = bitmap;
    }

    public boolean isContainsInstructions() {
        return isContainsInstructions;
    }

    public void setContainsInstructions(boolean containsInstructions) {
        isContainsInstructions = containsInstructions;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    @Override
    public String toString() {
        // Leaves out printData, timestamp, isSchdule, reason and width, so payload bytes never
        // appear in the text. Paper is rendered by its own toString as width and height.
        return "PrintJob{" + "jobId='" + jobId + '\'' + ", puid='" + puid + '\'' + ", isBitmap=" + isBitmap +
                ", paper=" + paper + ", type=" + type + ", status=" + status + ", template='" + template + '\'' +
                ", isBizz=" + isBizz + ", beepCount=" + beepCount + ", beepTime=" + beepTime + ", isOpenBox=" +
                isOpenBox + ", isCutPaper=" + isCutPaper + ", feedLine=" + feedLine + ", source='" + source + '\'' +
                ", isContainsInstructions=" + isContainsInstructions + ", repeat=" + repeat + ", dpi=" + dpi + '}';
    }
}
