/*
 * Replaces the running Windows executable with a copy bundled on the classpath when the two
 * differ. A properties resource gives the expected size, MD5 and resource path of the bundled exe,
 * and the running exe's path comes from WindowsTool. The two are compared by length and then by
 * MD5. On a mismatch, the bundled bytes are checked, written to tmp.exe beside the running exe,
 * and tmp.exe is started with the target path, working directory and command line. Each step fills
 * fields the next reads, so readConfig must precede needUpgrade, which sets exePath.
 */
package com.sankuai.sjst.local.server.upgrade;

import com.sankuai.sjst.local.server.utils.Base64;
import com.sankuai.sjst.local.server.utils.DigestUtils;
import com.sankuai.sjst.local.server.utils.FileUtils;
import com.sankuai.sjst.local.server.utils.Hex;
import com.sankuai.sjst.local.server.utils.Md5Utils;
import com.sankuai.sjst.local.server.utils.PlatformUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExeUpgrade {

    private static final Logger log = LoggerFactory.getLogger(ExeUpgrade.class);

    public final static String LS_EXE_UPGRADE_FAIL_DIR = "jre7/bin";

    public final static String LS_EXE_UPGRADE_FAIL_NAME = "ls_exe_upgrade_fail.dat";

    private int exeSize;
    private String exeMd5;
    private String exeResPath;
    private String exePath;
    private WindowsTool windowsTool = WindowsTool.getInstance();
    /**
     * The path is relative, so the failure file lands under the process working directory:
     * jre7/bin, then the separator, then the file name.
     */
    private String exeUpgradeFailPath =
            LS_EXE_UPGRADE_FAIL_DIR + File.separator + LS_EXE_UPGRADE_FAIL_NAME;

    public ExeUpgrade() {
    }

    public void setWindowsTool(WindowsTool windowsTool) {
        this.windowsTool = windowsTool;
    }

    public WindowsTool getWindowsTool() {
        return windowsTool;
    }

    public int getExeSize() {
        return exeSize;
    }

    public String getExeMd5() {
        return exeMd5;
    }

    public String getExeResPath() {
        return exeResPath;
    }

    public String getExePath() {
        return exePath;
    }

    public void setExeUpgradeFailPath(String exeUpgradeFailPath) {
        this.exeUpgradeFailPath = exeUpgradeFailPath;
    }

    public String getExeUpgradeFailPath() {
        return exeUpgradeFailPath;
    }

    /**
     * Serializes the event into memory before touching the file, so a serialization error appends
     * nothing; returns true only when the append succeeds.
     */
    public boolean saveExeUpgradeFailInfo(String reason) {
        ExeUpgradeFailEvent event = new ExeUpgradeFailEvent();
        event.setTime(System.currentTimeMillis());
        event.setReason(reason);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            event.write(new DataOutputStream(bos));
            if (FileUtils.append(new File(exeUpgradeFailPath), bos.toByteArray())) {
                return true;
            } else {
                log.error("saveExeUpgradeFailInfo fail, append to file fail");
            }
        } catch (Exception e) {
            log.error("saveExeUpgradeFailInfo fail", e);
        }
        return false;
    }

    /**
     * resPath names a classpath properties resource. The stream stays open for the nested call and
     * is closed by try-with-resources afterwards. Off Windows this returns false without recording
     * anything.
     */
    public boolean prepareUpgradeExe(String resPath) {
        if (resPath == null) {
            log.warn("resPath==null");
            return false;
        }
        if (!PlatformUtils.isWindows()) {
            return false;
        }
        try (InputStream in = ExeUpgrade.class.getClassLoader().getResourceAsStream(resPath)) {
            if (in == null) {
                log.warn("get resource '{}' in==null", resPath);
                saveExeUpgradeFailInfo("not found resource " + resPath);
                return false;
            }
            return prepareUpgradeExe(in);
        } catch (IOException e) {
            log.error("upgradeExe fail", e);
            return false;
        }
    }

    /**
     * A false result means either that no upgrade is needed or that a step failed; only the
     * failure paths leave a record in the failure file.
     */
    public boolean prepareUpgradeExe(InputStream in) {
        if (!PlatformUtils.isWindows()) {
            return false;
        }
        if (!readConfig(in)) {
            saveExeUpgradeFailInfo("read resource data fail");
            return false;
        }
        if (!needUpgrade()) {
            return false;
        }
        log.info("start upgradeExe");
        return doPrepareUpgrade();
    }

    private byte[] getExeData() {
        try (InputStream in = ExeUpgrade.class.getClassLoader().getResourceAsStream(exeResPath)) {
            if (in == null) {
                log.error("getResource fail, exeResPath={}", exeResPath);
                saveExeUpgradeFailInfo("not found exe resource path=" + exeResPath);
                return null;
            }
            // readConfig guarantees exeSize is positive. readFully throws EOFException if the
            // resource is shorter, which lands in the catch below, while bytes beyond exeSize are
            // left unread.
            byte[] data = new byte[exeSize];
            DataInputStream dataInputStream = new DataInputStream(in);
            dataInputStream.readFully(data);
            // The hex digest must equal exeMD5 string for string, so its letter case must match
            // the encoder's output.
            String resMd5 = Hex.encodeHexString(DigestUtils.md5(data));
            if (!resMd5.equals(exeMd5)) {
                saveExeUpgradeFailInfo("resMd5 error need=" + exeMd5 + " real=" + resMd5);
                return null;
            }
            return data;
        } catch (IOException e) {
            log.error("doUpgrade fail, get exeData from jar fail", e);
            saveExeUpgradeFailInfo("get exeData from jar fail " + e);
            return null;
        }
    }

    private String createTmpExe() {
        byte[] data = getExeData();
        if (data == null) {
            return null;
        }
        try {
            File exeFile = new File(exePath);
            File tmpExe = new File(exeFile.getParentFile(), "tmp.exe");
            //更新时已有tmp.exe, 但是不是我们需要的, 则重新写入
            if (needUpgrade(tmpExe)) {
                if (!FileUtils.write(tmpExe, data)) {
                    log.error("write tmp.exe fail");
                    saveExeUpgradeFailInfo("write tmp.exe fail");
                    return null;
                }
            }
            // Both permission changes are best effort: a failure is only logged, and the path is
            // still returned.
            if (!tmpExe.setExecutable(true)) {
                log.info("setExecutable fail");
            }
            if (!exeFile.setWritable(true)) {
                log.warn("exe setWritable fail");
            }
            return tmpExe.getAbsolutePath();
        } catch (Exception e) {
            log.error("doUpgrade fail", e);
            saveExeUpgradeFailInfo("copy exe to temp.exe fail " + e);
            return null;
        }
    }

    private boolean doPrepareUpgrade() {
        // The command line is fetched first, so a null from WindowsTool ends here before any file
        // is written and without a failure record.
        String cmdLine = windowsTool.getCommandLine();
        if (cmdLine == null) {
            return false;
        }
        String tmpExePath = createTmpExe();
        if (tmpExePath == null) {
            return false;
        }
        return runTmpExe(tmpExePath, cmdLine);
    }

    private boolean runTmpExe(String tmpExePath, String cmdLine) {
        try {
            // Base64 output has no spaces or quotes, so the whole UTF-8 command line reaches
            // tmp.exe as a single argument. new File("") resolves to the current working
            // directory.
            String args = Base64.encodeBytes(cmdLine.getBytes(StandardCharsets.UTF_8));
            String workDir = new File("").getAbsolutePath();
            Process process = Runtime.getRuntime()
                    .exec(new String[]{tmpExePath, "-upgrade", exePath, workDir, args});
            log.info("run tmp process={} tmpExePath={} workDir={} cmdLine={}",
                    process,
                    tmpExePath,
                    workDir,
                    cmdLine);
        } catch (IOException e) {
            log.error("runTme fail", e);
            saveExeUpgradeFailInfo("run tmp.exe fail " + e);
            return false;
        }
        // A true result only means the process started; its outcome is not awaited.
        return true;
    }

    /**
     * Stores exePath as a side effect, which createTmpExe and runTmpExe later read. When the exe
     * already matches, a leftover tmp.exe beside it is deleted.
     */
    private boolean needUpgrade() {
        exePath = windowsTool.getModuleFileName();
        if (StringUtils.isEmpty(exePath)) {
            log.error("exePath==null");
            saveExeUpgradeFailInfo("get exePath fail");
            return false;
        }
        boolean needUpgrade = needUpgrade(new File(exePath));
        if (!needUpgrade) {
            log.info("exe is same skip upgrade");
            //如果不需要升级，看看是否有tmp.exe文件，如果有，删除它
            File tmpExe = new File(new File(exePath).getParentFile(), "tmp.exe");
            if (tmpExe.isFile()) {
                if (!tmpExe.delete()) {
                    log.info("delete tmp.exe fail");
                }
            }
        }
        return needUpgrade;
    }

    /**
     * Length is checked first to avoid hashing: a missing file has length 0, which never equals
     * the positive exeSize, so it counts as needing an upgrade. Only equal lengths, e.g. 2048 and
     * 2048, lead to an MD5 comparison.
     */
    private boolean needUpgrade(File exe) {
        if (exe.length() != exeSize)
            return true;
        // This local exeMd5 shadows the field, hence this.exeMd5 below.
        String exeMd5 = Md5Utils.md5Sign(exe.getAbsolutePath());
        if (this.exeMd5.equals(exeMd5))
            return false;
        return true;
    }

    /**
     * Reads the keys exeSize, exeMD5 and exeResPath. A missing or non-numeric exeSize makes
     * parseInt throw, which is caught and gives false; fields set before a failure keep their new
     * values.
     */
    boolean readConfig(InputStream in) {
        if (in == null) {
            log.warn("properties in==null");
            return false;
        }
        try {
            Properties prop = new Properties();
            prop.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            String exeSizeStr = prop.getProperty("exeSize");
            exeSize = Integer.parseInt(exeSizeStr);
            exeMd5 = prop.getProperty("exeMD5");
            exeResPath = prop.getProperty("exeResPath");
            // For example, exeSize=0 or an empty exeResPath returns false even though parsing
            // succeeded.
            return exeSize > 0 && StringUtils.isNotEmpty(exeMd5) && StringUtils.isNotEmpty(exeResPath);
        } catch (Exception e) {
            log.error("load properties fail", e);
        }
        return false;
    }
}
