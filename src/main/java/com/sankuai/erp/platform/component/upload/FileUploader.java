/*
 * Uploads a file, or every file under a directory, found relative to external storage, through a
 * Retrofit UploadApi that subclasses supply by createUploadApi. uploadPath recurses through
 * directories and filters single files by time range: RuntimeLog files by modification time and
 * first log line, LsLog files by a date in the name. It then prefixes .txt names with their
 * modification date, gzips the file to a sibling .zip and posts it as the multipart field "file".
 * A directory pass records the newest RuntimeLog file in latestRuntimeLogPath, instance state that
 * later recursive calls read so that they upload a copy instead of the live file.
 */
package com.sankuai.erp.platform.component.upload;

import android.os.Environment;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.DateUtils2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Call;

/**
 * 日志文件上传
 */
public abstract class FileUploader {
    public static final String LOG_TAG = "UploadFile";
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes, checked against the gzip output when compression
     * succeeded and otherwise against the raw file.
     */
    protected static final long MAX_FILE_SIZE = 8 * 1024 * 1024;

    protected static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * 文件表单内容名称
     */
    public static final String FORM_FIELD = "file";

    /**
     * RuntimeLog 的文件夹位置
     */
    public static final String RUNTIME_LOG_DIR = "meituan/erp/RuntimeLog";
    /**
     * RuntimeLog 的文件夹名称关键字
     */
    public static final String RUNTIME_LOG_NAME = "RuntimeLog";
    /**
     * logs 的文件夹位置
     */
    public static final String LOGS_DIR = "meituan/erp/logs";
    /**
     * lsLog 的文件夹名称关键字
     */
    public static final String LS_LOG_NAME = "LsLog";
    /**
     * 最新的 RuntimeLog 日志文件路径
     */
    private String latestRuntimeLogPath = "";

    /**
     * Chosen when UploadOptions.isVerbose() is true: plain messages go to Logger.print, and
     * messages with a throwable go to Logger.error.
     */
    private static UploadLogger VERBOSE_LOGGER = new UploadLogger() {
        @Override
        public void log(String tag, String msg) {
            Logger.print(tag, msg);
        }

        @Override
        public void log(String tag, String msg, Throwable tr) {
            Logger.error(tag, msg, tr);
        }
    };

    /**
     * Chosen when verbose is false; it drops every message, so the upload proceeds with no log
     * output.
     */
    private static UploadLogger SILENT_LOGGER = new UploadLogger() {
        @Override
        public void log(String tag, String msg) {
            // ignore
        }

        @Override
        public void log(String tag, String msg, Throwable tr) {
            //ignore
        }
    };

    @Deprecated
    public void uploadFile(String sourceFilePath, String targetFileName, String uploadDir,
                           long startDate, long endDate, boolean deleteSourceFile) {
        // Verbose logging is turned on only when the path is empty or contains "meituan"; every
        // other path uploads silently.
        UploadOptions.UploadOptionsBuilder builder = new UploadOptions.UploadOptionsBuilder();
        UploadOptions uploadOptions = builder.setUploadDir(uploadDir)
                .setStartTime(startDate)
                .setEndTime(endDate)
                .setDeleteAfterUpload(deleteSourceFile)
                .setVerbose(TextUtils.isEmpty(sourceFilePath) || sourceFilePath.contains("meituan"))
                .build();
        uploadPath(sourceFilePath, targetFileName, uploadOptions);
    }

    /**
     * @param sourceFilePath   待上传文件路径
     * @param targetFileName   文件重命名为指定名称
     * @param uploadOptions     其他参数
     */
    public void uploadPath(final String sourceFilePath, String targetFileName, UploadOptions uploadOptions) {
        UploadLogger uploadLogger;
        if (uploadOptions.isVerbose()) {
            uploadLogger = VERBOSE_LOGGER;
        } else {
            uploadLogger = SILENT_LOGGER;
        }
        uploadLogger.log(LOG_TAG, "回捞普通文件 开始 sourceFilePath ：" + sourceFilePath);
        if (TextUtils.isEmpty(sourceFilePath)) {
            uploadLogger.log(LOG_TAG, "");
            return;
        }
        // sourceFilePath is relative and is resolved against the external storage root, e.g.
        // meituan/erp/logs becomes the root followed by /meituan/erp/logs.
        String sdCardPath = Environment.getExternalStorageDirectory().toString();
        File file = new File(sdCardPath, sourceFilePath);
        if (!file.exists()) {
            uploadLogger.log(LOG_TAG, "" + sourceFilePath);
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read, and both null and empty
            // end the call here.
            if (files == null || files.length == 0) {
                uploadLogger.log(LOG_TAG, "文件夹中没有文件 sourceFilePath：" + sourceFilePath);
                return;
            } else if (sourceFilePath.contains(RUNTIME_LOG_NAME)) { //上传runtime文件夹，选择最新日志
                // The strict greater-than keeps the first file seen among equal times; the result
                // is stored on the instance, so it persists into later calls on the same uploader.
                long lastModify = 0;
                for (File file2 : files) {
                    // 选择其中最新的日志
                    long date = file2.lastModified();
                    if (date > lastModify) {
                        latestRuntimeLogPath = file2.toString();
                        lastModify = date;
                    }
                }
            }
            for (File file2 : files) {
                // Each child recurses with a relative path, so the storage-root resolution applies
                // again; a target "dev" and a child "a.txt" yield "dev-a.txt", while an empty
                // target keeps "a.txt".
                String sdCardPath2 = sourceFilePath + File.separator + file2.getName();
                String fileName;
                if (TextUtils.isEmpty(targetFileName)) {
                    fileName = file2.getName();
                } else {
                    fileName = targetFileName + "-" + file2.getName();
                }
                uploadPath(sdCardPath2, fileName, uploadOptions);
            }
            return;
        }
        uploadLogger.log(LOG_TAG, "上传单个文件 sourceFilePath：" + sourceFilePath);
        // Only paths naming RuntimeLog get the content-based time check.
        if (sourceFilePath.contains(RUNTIME_LOG_NAME)) {
            if (isContentOutOfRange(uploadLogger, file, uploadOptions.getStartTime(), uploadOptions.getEndTime())) {
                return;
            }
        }
        // LsLog filtering keys on the target name, not the source path; targetFileName is
        // dereferenced here, so it must be non-null for single files.
        if (targetFileName.contains(LS_LOG_NAME)) {
            if (isFileOutOfRange(file, uploadOptions.getStartTime(), uploadOptions.getEndTime())) {
                return;
            }
        }
        uploadLogger.log(LOG_TAG, "开始重命名 sourceFilePath：" + sourceFilePath);
        if (file.getName().endsWith(".txt")) {// txt 文件名前加上修改日期
            try {
                Date date = new Date(file.lastModified());
                SimpleDateFormat format = DateUtils2.createDateFormat("");
                targetFileName = format.format(date) + "-" + targetFileName;
                uploadLogger.log(LOG_TAG, "重命名成功 targetFileName：" + targetFileName);
            } catch (Exception e) {
                uploadLogger.log(LOG_TAG, "", e);
            }
        }
        // The .zip sibling sits next to the source, e.g. a.db gives a.db.zip, and it is deleted
        // once the upload call has returned a body, whatever the server replied.
        File fileZip = new File(file.getPath() + ".zip");
        boolean isGzip = false;
        if (file.getName().endsWith("")) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(file));
                // Despite the .zip extension, the content is a gzip stream.
                bos = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(fileZip)));
                int read = 0;
                byte[] buf = new byte[1024];
                while ((read = bis.read(buf)) > 0) {
                    bos.write(buf, 0, read);
                }
                bos.flush();
                bos.close();
                bis.close();
                // isGzip and the .zip suffix on the target name are set only after the whole
                // stream has been copied; on an IOException the raw file is sent under its
                // unsuffixed name.
                isGzip = true;
                targetFileName = targetFileName + ".zip";
                uploadLogger.log(LOG_TAG, "压缩数据库成功");
            } catch (IOException e) {
                uploadLogger.log(LOG_TAG, "", e);
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        uploadLogger.log(LOG_TAG, "Gzip File ", e);
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        uploadLogger.log(LOG_TAG, "Gzip File ", e);
                    }
                }
            }
        }
        // For the newest RuntimeLog file recorded during the directory pass, the work continues on
        // a copy_ prefixed copy in the same folder, and that copy is removed after a successful
        // upload.
        if (file.toString().contains(RUNTIME_LOG_NAME)) {
            if (file.toString().equals(latestRuntimeLogPath)) {
                //此文件是最新的runtimelog文件
                //copy一份到同一目录下
                String src = file.toString();
                int srcFilePathPos = src.lastIndexOf(File.separator);
                String destFilePath = src.substring(0, srcFilePathPos + 1) + "/";
                String destFileName = "copy_" + file.getName();
                File copyFile = new File(destFilePath, destFileName);
                copyFile(uploadLogger, file, copyFile);
                file = copyFile;
            }
        }
        // When gzip succeeded, the .zip is sent even though file may now point at the copy.
        File uploadFile = isGzip ? fileZip : file;
        if (uploadFile.length() > MAX_FILE_SIZE) {
            uploadLogger.log(LOG_TAG, "文件超过8M 不能上传" + file.getName());
            return;
        }
        try {
            UploadApi uploadApi = createUploadApi();
            if (uploadApi == null) {
                uploadLogger.log(LOG_TAG, "上传服务为 空");
                return;
            }
            MultipartBody.Part part = MultipartBody.Part.createFormData(FORM_FIELD, targetFileName,
                    RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), uploadFile));
            uploadLogger.log(LOG_TAG, "上传服务 开始上传文件啦");
            // execute() is synchronous, so this method blocks the calling thread until the
            // response arrives.
            Call<ApiResponse<Boolean>> call = uploadApi.upload(uploadOptions.getUploadDir(), part);
            ApiResponse<Boolean> response = call.execute().body();
            uploadLogger.log(LOG_TAG, "上传服务 结束上传文件");
            fileZip.delete();
            // Deletion happens only when both the success flag and the returned data are true.
            if (response.isSuccess() && response.getData()) {
                uploadLogger.log(LOG_TAG, "文件上传成功" + uploadFile.getName());
                if (uploadOptions.isDeleteAfterUpload()) {
                    file.delete();
                }
                // Any path containing "copy", including the copy_ file made above, is removed
                // after success.
                if (file.toString().contains("copy")) {
                    file.delete();
                }
            } else {
                uploadLogger.log(LOG_TAG, "auto upload error" + uploadFile.getName());
            }
        } catch (Exception e) {
            uploadLogger.log(LOG_TAG, "auto upload error" + uploadFile.getName(), e);
        }
    }

    /**
     * 判断时间是否不在范围内
     */
    private boolean isContentOutOfRange(UploadLogger uploadLogger, File srcFile, long startTime,
                                        long endTime) {
        // Returns true only when the file is older than startTime, or when it is newer than
        // endTime and its first log timestamp is also after endTime; unknown formats and parse
        // errors count as in range. The whole file is read as UTF-8 and split on dashes just to
        // measure the first field.
        long fileTime = srcFile.lastModified();
        if (fileTime < startTime) {
            return true;
        }
        if (fileTime > endTime) {
            try {
                BufferedSource bufferedSource = Okio.buffer(Okio.source(srcFile));
                String fileContent = bufferedSource.readUtf8();
                String[] timeDiff = fileContent.split("-");
                if (timeDiff.length == 0) {
                    return false;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                long logDate;
                // A two-character first field means the line starts with MM-dd HH:mm:ss, 14
                // characters; the current year is prepended, and if that gives a time later than
                // the file's modification time, the previous year is used instead.
                if (timeDiff[0].length() == 2) {
                    String logDateString = fileContent.substring(0, 14);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    logDate = DateUtils2.parseTimestamp(year + "" + logDateString, sdf);
                    if (logDate > fileTime) {
                        logDate = DateUtils2.parseTimestamp(year - 1 + "" + logDateString, sdf);
                    }
                } else if (timeDiff[0].length() == 4) {
                    // A four-character first field means a full yyyy-MM-dd HH:mm:ss stamp: 10 + 1
                    // + 8 = 19 characters.
                    String logDateString = fileContent.substring(0, 19);
                    logDate = DateUtils2.parseTimestamp(logDateString, sdf);
                } else {
                    return false;
                }
                if (logDate > endTime) {
                    return true;
                }
            } catch (Exception e) {
                uploadLogger.log(LOG_TAG, "upload file Filter error:", e);
            }
        }
        return false;
    }

    /**
     * 判断名称是否不在时间范围内
     */
    private boolean isFileOutOfRange(File srcFile, long startTime, long endTime) {
        String fileName = srcFile.getName();
        if (fileName.endsWith("")) {
            SimpleDateFormat sdf = DateUtils2.createDateFormat("");
            String split[] = fileName.split("\\.");
            // The date comes from the third-from-last dot-separated part, e.g. parts a.B.c.d give
            // B; a name with fewer than three parts throws ArrayIndexOutOfBoundsException, which
            // uploadPath does not catch. Both bounds are inclusive.
            long fileDate = DateUtils2.parseTimestamp(split[split.length - 3], sdf);
            return fileDate < startTime || fileDate > endTime;
        } else {
            long fileDate = srcFile.lastModified();
            return fileDate < startTime || fileDate > endTime;
        }
    }

    /**
     * Copies the whole source into destFile with Okio, overwriting it; errors are only logged, so
     * the caller goes on with whatever was written. The sink is closed first so its buffered bytes
     * are flushed.
     */
    private void copyFile(UploadLogger uploadLogger, File srcFile, File destFile) {
        BufferedSink sink = null;
        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(srcFile));
            sink = Okio.buffer(Okio.sink(destFile));
            sink.writeAll(source);
        } catch (FileNotFoundException e) {
            uploadLogger.log(LOG_TAG, "FileNotFoundException:", e);
        } catch (IOException e) {
            uploadLogger.log(LOG_TAG, "IOException:", e);
        } finally {
            try {
                if (sink != null) {
                    sink.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (IOException e) {
                uploadLogger.log(LOG_TAG, "IOException:", e);
            }
        }
    }

    /**
     * Subclasses supply the Retrofit service, and a null return makes uploadPath skip the network
     * step.
     */
    protected abstract UploadApi createUploadApi();
}
