/*
 * Holds the settings for one upload run: upload directory, start and end bounds for FileUploader's
 * time filters, delete-after-upload and verbose logging. Instances come only from the nested
 * UploadOptionsBuilder, whose setters chain by returning the builder, because the single
 * constructor is private and copies every builder field. The public setters still let a caller
 * change an instance after it is built.
 */
package com.sankuai.erp.platform.component.upload;

/**
 * 上传参数
 */
public class UploadOptions {

    /**
     * 上传目录
     */
    private String uploadDir;
    /**
     * 筛选开始时间
     */
    private long startTime;
    /**
     * 筛选结束时间
     */
    private long endTime;
    /**
     * 上传完成后是否删除源文件
     */
    private boolean deleteAfterUpload;

    /**
     * 是否输出日志
     */
    private boolean verbose;

    /**
     * Copies through the public setters; builder fields never set arrive as null, 0 and false, so
     * an unset time range is 0 to 0.
     */
    private UploadOptions(UploadOptionsBuilder uploadOptionsBuilder) {
        setUploadDir(uploadOptionsBuilder.uploadDir);
        setStartTime(uploadOptionsBuilder.startTime);
        setEndTime(uploadOptionsBuilder.endTime);
        setDeleteAfterUpload(uploadOptionsBuilder.deleteAfterUpload);
        setVerbose(uploadOptionsBuilder.verbose);
    }

    public String getUploadDir() {
        return uploadDir;
    }

    public void setUploadDir(String uploadDir) {
        this.uploadDir = uploadDir;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isDeleteAfterUpload() {
        return deleteAfterUpload;
    }

    public void setDeleteAfterUpload(boolean deleteAfterUpload) {
        this.deleteAfterUpload = deleteAfterUpload;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Each build() returns a new UploadOptions, so one builder can produce several independent
     * instances, and later builder changes do not affect ones already built.
     */
    public static final class UploadOptionsBuilder {
        private String uploadDir;
        private long startTime;
        private long endTime;
        private boolean deleteAfterUpload;
        private boolean verbose;

        public UploadOptionsBuilder setUploadDir(String uploadDir) {
            this.uploadDir = uploadDir;
            return this;
        }

        public UploadOptionsBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public UploadOptionsBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public UploadOptionsBuilder setDeleteAfterUpload(boolean deleteAfterUpload) {
            this.deleteAfterUpload = deleteAfterUpload;
            return this;
        }

        public UploadOptionsBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public UploadOptions build() {
            return new UploadOptions(this);
        }
    }

}
