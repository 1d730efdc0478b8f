/*
 * Works out a log file's creation time in epoch milliseconds from the name of its parent directory
 * and its own file name, for the pull-log feature. getCreateTime picks a date pattern by directory
 * name and hands "dcb" and "logs" files to getLogbackFileDate. A null file, an unknown directory
 * or a date that fails to parse gives 0.
 */
package com.sankuai.sjst.rms.ls.common.pulllog;

import com.sankuai.ng.common.log.ILogFileCreateTimeProvider;
import com.sankuai.ng.common.log.AppLog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class LSFileCreateTimeProvider implements ILogFileCreateTimeProvider {

    @Override
    public long getCreateTime(File file) {
        long fileDate = 0L;
        try {
            if (file == null) {
                return fileDate;
            }
            String type = file.getParentFile().getName();
            String name = file.getName();
            switch (type) {
                case "xm":
                    // "xm" file names must start with a 10-character yyyy-MM-dd date, which parses
                    // to local midnight of that day; a shorter name makes substring throw.
                    fileDate = new SimpleDateFormat("yyyy-MM-dd")
                            .parse(name.substring(0, 10)).getTime();
                    break;
                case "jetty":
                    // For "jetty" files the date is the second dot-separated segment in yyyy_MM_dd
                    // form, so "request.<date>.log" parses segment 1.
                    fileDate = new SimpleDateFormat("yyyy_MM_dd")
                            .parse(name.split("\\.")[1]).getTime();
                    break;
                case "dcb":
                case "logs":
                    fileDate = getLogbackFileDate(file, name);
                    break;
                default:
            }
        } catch (ParseException e) {
            AppLog.error("@pull-log parse ls log time error", e);
        }
        return fileDate;
    }

    private long getLogbackFileDate(File file, String name) throws ParseException {
        long fileDate = 0L;
        try {
            String[] arr = name.split("\\.");
            // A name with exactly two segments, such as "app.log", is taken as the current file
            // with no date in it, so its last-modified time is used. Otherwise segment 1 must be a
            // yyyy-MM-dd date.
            if (arr.length == 2) {
                fileDate = file.lastModified();
            } else {
                // A parse failure here is swallowed and 0 is returned, so the outer catch in
                // getCreateTime never sees it.
                fileDate = new SimpleDateFormat("yyyy-MM-dd").parse(arr[1]).getTime();
            }
        } catch (ParseException e) {
            //ignore
        }
        return fileDate;
    }
}
