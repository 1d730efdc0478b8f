/*
 * Decides per request URL whether a call should be profiled, and runs the profiling around it. A
 * URL qualifies when it is in the exact-URL set or starts with one of the prefixes. profile starts
 * a sampling task on a private thread pool, runs the join point, then ends the task; a per-thread
 * counter makes nested calls on the same thread skip profiling unless forced. Static helpers read
 * and write a line-based config file, found at the first usable of three fixed paths, and pass the
 * resulting process to ProfileUtil.setProfileProcess.
 */
package com.sankuai.sjst.local.server.monitor.profile;

import com.sankuai.sjst.local.server.utils.JoinPoint;
import com.sankuai.sjst.local.server.utils.ProfileUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleProfileProcess implements ProfileUtil.ProfileProcess {
    /**
     * Per-thread depth of profiled calls in progress; a value above zero means this thread is
     * already inside a profiled call.
     */
    final ThreadLocal<AtomicInteger> profileCount = new ThreadLocal<AtomicInteger>() {
        @Override
        protected AtomicInteger initialValue() {
            return new AtomicInteger();
        }
    };

    /**
     * Config files that are empty or larger than this many bytes are not read at all.
     */
    private static final int MAX_CONFIG_SIZE = 65536;

    /**
     * A SynchronousQueue holds no tasks, so each execute hands the task straight to a thread: two
     * core threads are kept, extra threads up to 100 time out after 60 idle seconds, and beyond
     * 100 busy threads the default policy throws RejectedExecutionException.
     */
    private final ExecutorService threadPool = new ThreadPoolExecutor(2, 100, 60,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    /**
     * Default sampling interval, used whenever profile is called with an interval of 0 or less.
     */
    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
    private final Set<String> urls;
    private final Set<String> pres;
    private final File saveDir;

    public SimpleProfileProcess(int interval, Set<String> urls, Set<String> pres, File saveDir) {
        this.interval = interval;
        this.urls = urls;
        this.pres = pres;
        this.saveDir = saveDir;
    }

    public boolean needProfile(String url) {
        return needProfile(url, false);
    }

    @Override
    public boolean needProfile(String url, boolean forceProfile) {
        boolean need = false;
        if (null != url) {
            if (urls.contains(url)) {
                need = forceProfile || 0 >= profileCount.get().get();
            } else if (!pres.isEmpty()) {
                for (String pre : pres) {
                    if (url.startsWith(pre)) {
                        need = forceProfile || 0 >= profileCount.get().get();
                        break;
                    }
                }
            }
        }

        return need;
    }

    @Override
    public void close() {
        threadPool.shutdown();
    }

    /**
     * Writes the current settings, or deletes the config file when there are no URLs or prefixes
     * to save.
     */
    public void saveToFile() {
        saveConfig(interval, urls, pres);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T profile(JoinPoint<T> joinPoint, String url, int thisLogInterval, boolean saveLog, boolean forceProfile)
            throws Throwable {
        Object re;
        AtomicInteger call = profileCount.get();
        if (0 >= call.get() || forceProfile) {
            int localInterval;
            // Example: thisLogInterval 0 falls back to the field (say 5); thisLogInterval 20 is
            // used as is.
            if (0 >= thisLogInterval) {
                localInterval = interval;
            } else {
                localInterval = thisLogInterval;
            }
            BaseProfileTask task;
            if (saveLog) {
                task = ProfileTask.startProfileWithLog(url, saveDir, localInterval);
            } else {
                task = BaseProfileTask.startProfile(url, saveDir, localInterval);
            }
            // The counter is raised before the task runs, so any profiled call nested inside
            // proceed sees a depth above zero and runs unprofiled.
            call.incrementAndGet();
            // The task runs on the pool while the join point runs on the calling thread.
            threadPool.execute(task);
            try {
                re = joinPoint.proceed();
            } finally {
                // The task is ended in finally, so it stops even when proceed throws; the
                // exception still propagates to the caller.
                task.end();
                if (0 >= call.decrementAndGet()) {
                    // Dropping the entry at zero keeps no thread-local value on long-lived
                    // threads; the next get creates a fresh counter.
                    profileCount.remove();
                }
            }
        } else {
            // The thread is already inside a profiled call and profiling is not forced, so the
            // call runs plainly.
            re = joinPoint.proceed();
        }
        return (T)re;
    }

    public static void configProfileAll(int interval, String saveDir) {
        ProfileUtil.setProfileProcess(newProfileAll(interval, new File(saveDir)));
    }

    /**
     * Every non-null URL startsWith(""), so a single empty prefix makes all URLs qualify.
     */
    static SimpleProfileProcess newProfileAll(int interval, File saveDir) {
        Set<String> pres = new HashSet<String>();
        pres.add("");
        return new SimpleProfileProcess(interval, new HashSet<String>(), pres, saveDir);
    }

    /**
     * Searches the fixed paths without creating a file; the success result is ignored.
     */
    public static void loadConfig() {
        loadConfig(getConfigFile(false));
    }

    /**
     * Returns false when no usable config is found; in that case the currently set process is left
     * untouched.
     */
    public static boolean loadConfig(File file) {
        SimpleProfileProcess profile = loadConfigFromFile(file);
        boolean success = false;
        if (null != profile) {
            ProfileUtil.setProfileProcess(profile);
            success = true;
        }
        return success;
    }

    public static SimpleProfileProcess loadConfigFromFile(File file) {
        SimpleProfileProcess result = null;
        // Null, empty or oversized files yield null; any read error is logged and also yields
        // null.
        if (null != file && file.length() >= 1 && file.length() <= MAX_CONFIG_SIZE) {
            try (InputStream inputStream = new FileInputStream(file)) {
                result = readConfig(file, inputStream);
            } catch (Exception e) {
                IOTool.logException("load config fail", e);
                result = null;
            }
        }
        return result;
    }

    /**
     * Example file: "cfg:interval:10", "pe:/api/", "/order/list" gives interval 10, prefixes
     * {"/api/"} and URLs {"/order/list"}.
     */
    private static SimpleProfileProcess readConfig(File file, InputStream inputStream) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        Set<String> urls = new HashSet<String>();
        Set<String> pres = new HashSet<String>();
        String line;
        // The interval stays 5 when there is no cfg:interval: line or its number fails to parse.
        int interval = 5;
        boolean intervalConfiged = false;
        while ((line = in.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                // empty or comment line, ignore
            } else if (line.startsWith("pe:")) {
                pres.add(line.substring(3));
            } else if (!intervalConfiged && line.startsWith("cfg:interval:")) {
                intervalConfiged = true;
                try {
                    interval = Integer.parseInt(line.substring("cfg:interval:".length()));
                } catch (Exception e) {
                    IOTool.logException("parse interval fail line=" + line, e);
                }
            } else {
                // Every other non-empty line is an exact URL, taken as is without trimming.
                urls.add(line);
            }
        }
        SimpleProfileProcess result = null;
        // A file holding only an interval and comments yields null, so loadConfig reports failure.
        if (!urls.isEmpty() || !pres.isEmpty()) {
            // Flame graphs are written to a "flame" directory beside the config file.
            result = new SimpleProfileProcess(interval, urls, pres, new File(file.getParentFile(), "flame"));
        }
        return result;
    }

    public static boolean saveConfig(int interval, Set<String> urls, Set<String> pres) {
        boolean success = true;
        String config = buildConfig(interval, urls, pres);
        // An empty config is removed rather than written as a header only; if no config file
        // exists, success stays true.
        if (config.isEmpty()) {
            File file = getConfigFile(false);
            if (null != file) {
                success = file.delete();
            }
        } else {
            File file = getConfigFile(true);
            // With create set, the first path where the file exists or can be created is used; no
            // usable path means failure.
            success = null != file && saveConfig(file, config);
        }
        return success;
    }

    /**
     * Overwrites the whole file with the UTF-8 bytes; errors are logged and reported as false.
     */
    public static boolean saveConfig(File file, String config) {
        boolean success = false;
        byte[] data = config.getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            success = true;
        } catch (Exception e) {
            IOTool.logException("saveConfig fail path = " + file, e);
            success = false;
        }
        return success;
    }

    /**
     * Example: interval 5, no URLs and prefixes {""} give "cfg:interval:5\npe:\n", which reads
     * back as match-all. An interval with no entries gives "".
     */
    public static String buildConfig(int interval, Set<String> urls, Set<String> pres) {
        StringBuilder builder = new StringBuilder();
        builder.append("cfg:interval:").append(interval).append("\n");
        // Marks where the header ends, so the code can tell whether any entry followed it.
        int count = builder.length();
        if (null != urls) {
            for (String url : urls) {
                // Empty URLs are skipped because readConfig ignores empty lines, while an empty
                // prefix is kept since "pe:" reads back as the match-all prefix.
                if (StringUtils.isNotEmpty(url)) {
                    builder.append(url).append("\n");
                }
            }
        }
        if (null != pres) {
            for (String pre : pres) {
                if (null != pre) {
                    builder.append("pe:").append(pre).append("\n");
                }
            }
        }
        String str;
        if (builder.length() > count) {
            str = builder.toString();
        } else {
            str = "";
        }
        return str;
    }

    public static File getConfigFile(boolean create) {
        // Paths are tried in this order, and the first one that passes checkConfigFile wins.
        String[] paths = new String[] {
                "/sdcard/_profile.cfg", "target/_profile.cfg", "_profile.cfg"
        };
        File result = null;
        for (String path : paths) {
            File file = checkConfigFile(path, create);
            if (null != file) {
                result = file;
                break;
            }
        }

        return result;
    }

    /**
     * Returns null when the file is missing and create is false, when creation fails, or when read
     * and write access cannot be granted.
     */
    static File checkConfigFile(String path, boolean create) {
        File result = null;
        File file = new File(path);
        if (file.isFile() || create) {
            boolean exist = false;
            try {
                exist = file.isFile() || file.createNewFile();
            } catch (Exception e) {
                IOTool.logException("create file fail", e);
            }
            if (exist && file.isFile() && checkFilePermission(file)) {
                result = file;
            }
        }

        return result;
    }

    @SuppressWarnings("SpellCheckingInspection")
    static boolean checkFilePermission(File file) {
        return (file.canWrite() || file.setWritable(true)) && (file.canRead() || file.setReadable(true));
    }
}
