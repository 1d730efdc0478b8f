/*
 * Saves a startup record to a fixed file under the host file path, writing at most once until that
 * file is removed. A file lock is taken before writing so that no other writer can write the same
 * path at the same time. The write itself runs either inline or on the shared thread pool.
 */
package com.sankuai.sjst.local.sever.http.monitor;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.FileLockUtil;
import com.sankuai.sjst.local.server.utils.FileUtils;
import com.sankuai.sjst.local.server.utils.ThreadUtil;

import java.io.File;
import java.nio.channels.FileLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 启动相关工具
 *
 */
public class LsStartUtil {

    private static Logger log = LoggerFactory.getLogger(LsStartUtil.class);

    /**
     * 标识 ls启动成功，文件名
     */
    private static final String LS_START_FILE = "ls.start";

    /**
     * 获取ls启动记录文件path
     * @return
     */
    public static String getResultFilePath() {
        // For example, a host path of /data gives /data/ls.start where the separator is '/'.
        return String.format("%s%s%s", HostContext.getFilePath(), File.separatorChar, LS_START_FILE);
    }

    /**
     * 将ls当前启动结果信息，写入到本地文件中
     * @param lsStartInfo
     * @param enableAsync true，异步；false，同步
     */
    public static void writeFile(final LsStartInfo lsStartInfo, boolean enableAsync) {
        try {
            final String filePath = getResultFilePath();
            File file = new File(filePath);
            // 已存在文件，不更新，防止后续启动结果覆盖
            if (file.exists()) {
                log.info("存在上一次启动结果未上报，忽略本次启动结果，启动trace={}", HostContext.getLsStartTraceId());
            } else {
                // 获取文件锁
                FileLock fileLock = FileLockUtil.lockFile(filePath);
                // A null lock means the file cannot be locked now, so this result is dropped
                // rather than waited on.
                if (fileLock == null) {
                    log.info("未获取当前文件锁 {}，忽略本次启动结果，启动trace={}", filePath, HostContext.getLsStartTraceId());
                } else {
                    final FileLock lock = fileLock;
                    final File f = file;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileUtils.write(f, lsStartInfo.serialize());
                            } catch (Exception e) {
                                log.error("记录ls启动结果失败，启动trace={}", HostContext.getLsStartTraceId(), e);
                            } finally {
                                // The lock is released in finally whether the write succeeds or
                                // throws. In async mode it stays held until the pool task has run.
                                FileLockUtil.release(lock);
                            }
                        }
                    };
                    if (enableAsync) {
                        ThreadUtil.getThreadPool().submit(runnable);
                    } else {
                        runnable.run();
                    }
                }
            }
        } catch (Throwable t) {
            log.error("记录ls启动结果失败，启动trace={}", HostContext.getLsStartTraceId(), t);
        }
    }
}
