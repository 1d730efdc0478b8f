/*
 * Keeps an in-memory list of FlameGraphInfo entries mirrored in a data directory, where each graph
 * is stored as a dump under its info name next to a JSON file with the .fin suffix. init() must
 * run first: it picks the default directory when none is set, creates it and rebuilds the list
 * from the .fin files. Adding, removing and clearing change the list under its lock and then touch
 * the files. Reading a graph is limited to files inside the data directory.
 */
package com.sankuai.sjst.local.server.monitor.profile;

import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.win.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  火焰图
 */
public class FlameGraphService {
    /** List<FlameGraphInfo>做持久化 */
    private static final String FLAME_INFO_SUFFIX = ".fin";
    private static final Logger log = LoggerFactory.getLogger(FlameGraphService.class);
    /**
     * Entries are kept in load and add order; writers and listFlameGraph lock on the list itself.
     */
    private final List<FlameGraphInfo> flameGraphInfoList = new ArrayList<>(1024);
    /**
     * Null until init() sets it; init keeps a value that is already set.
     */
    private File dataDir;

    public File getDataDir() {
        return dataDir;
    }

    public void init() {
        if(dataDir == null)
            dataDir = new File(HostContext.getFilePath(), "flame");
        // Clearing first lets init() run again without duplicating entries.
        flameGraphInfoList.clear();
        FileUtils.createDirs(dataDir);
        File[] files = dataDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null && file.isFile() && file.getName().endsWith(FLAME_INFO_SUFFIX)) {
                    FlameGraphInfo info = loadFrameInfo(file);
                    // Empty .fin files and files that parse to null are skipped.
                    if (info != null)
                        flameGraphInfoList.add(info);
                }
            }
        }
    }

    /**
     * 加载文件
     *
     * @param file File
     * @return FlameGraphInfo
     */
    FlameGraphInfo loadFrameInfo(File file) {
        String content = FileUtils.readString(file);
        // Empty content gives null, which init() skips.
        return StringUtils.isEmpty(content) ? null : JsonUtils.fromJson(content, FlameGraphInfo.class);
    }

    /**
     * 保存内容
     *
     * @param fgi        FlameGraphInfo
     * @param frameFile  File
     * @return boolean
     */
    boolean saveFrameInfo(FlameGraphInfo fgi, File frameFile) {
        String content = JsonUtils.toJson(fgi);
        return FileUtils.writeString(frameFile.getAbsolutePath(), content);
    }

    /**
     * 清空
     *
     * @return boolean
     */
    public boolean clear() {
        synchronized (flameGraphInfoList) {
            flameGraphInfoList.clear();
        }
        // Deletes the data directory itself as well; init() or the next add creates it again.
        return FileUtils.deleteDir(dataDir);
    }

    /**
     * 查询所有的火焰图
     * @return List<FlameGraphInfo>
     */
    public List<FlameGraphInfo> listFlameGraph(){
        synchronized (flameGraphInfoList) {
            if(flameGraphInfoList.isEmpty())
                return Collections.emptyList();
            // Returns a copy so callers cannot change the internal list; when the list is empty it
            // returns the shared immutable empty list.
            return new ArrayList<>(flameGraphInfoList);
        }
    }

    /**
     * 增加一个火焰图
     * @param fgi FlameGraphInfo
     * @param fg FlameGraph
     */
    public void addFlameGraph(FlameGraphInfo fgi, FlameGraph fg){
        synchronized (flameGraphInfoList) {
            flameGraphInfoList.add(fgi);
        }
        FileUtils.createDirs(dataDir);
        // A failed .fin write is only logged; the entry stays in the list and the graph dump is
        // still written.
        if(!saveFrameInfo(fgi, new File(dataDir, fgi.getName() + FLAME_INFO_SUFFIX)))
            log.error("save flameGraphInfo fail name={}", fgi.getName());
        // The dump is stored under the bare name, the same name that getFlameGraphHtml and
        // removeFlameGraph look up.
        try (OutputStream os = new FileOutputStream(new File(dataDir, fgi.getName()))){
            fg.dump(os);
        }catch (Exception e){
            log.error("save flameGraph fail", e);
        }
    }


    /**
     * 根据名称查询火焰图
     * @param name String
     * @return byte[]
     */
    public byte[] getFlameGraphHtml(String name){
        try{
            File file = new File(dataDir, name);
            // The check uses canonical paths, so a name like "../profile.yml" resolves outside
            // dataDir and returns an empty array.
            if (!isInDataDir(file)) {
                log.warn("read file fail, name={} is outside of dataDir", name);
                return new byte[0];
            }
            return FileUtils.readBytes(file);
        }catch (Exception ex){
            log.warn("read file fail",ex);
            return new byte[0];
        }
    }

    private boolean isInDataDir(File file) throws IOException {
        // Path.startsWith compares whole name elements, so a sibling directory such as "flame2"
        // does not count as inside "flame".
        return file.getCanonicalFile().toPath().startsWith(dataDir.getCanonicalFile().toPath());
    }

    /**
     * 删除火焰图
     *
     * @param name String
     * @return boolean
     */
    public boolean removeFlameGraph(String name){
        if(StringUtils.isEmpty(name))
            return false;
        FlameGraphInfo fgi = null;
        synchronized (flameGraphInfoList) {
            // Stops at the first match; later entries with the same name stay in the list.
            for (int i = 0, size = flameGraphInfoList.size(); i < size; i++) {
                fgi = flameGraphInfoList.get(i);
                if (name.equals(fgi.getName())) {
                    flameGraphInfoList.remove(i);
                    break;
                }
                // Reset on each miss, so fgi is non-null after the loop only when a match was
                // removed.
                fgi = null;
            }
        }
        if(fgi != null){
            removeFlameGraph(fgi);
            return true;
        }
        return false;
    }

    private void removeFlameGraph(FlameGraphInfo fgi){
        // Both files are deleted after the lock is released.
        FileUtils.deleteFile(new File(dataDir, fgi.getName() + FLAME_INFO_SUFFIX).getAbsolutePath());
        FileUtils.deleteFile(new File(dataDir, fgi.getName()).getAbsolutePath());
    }
}
