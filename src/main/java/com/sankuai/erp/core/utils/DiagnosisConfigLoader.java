/*
 * Reads the diagnosis_sop_for_printer.json classpath resource and parses it through GsonUtils into
 * a list of DiagnosisConfigVO. That list is kept in a static cache, and later calls return it
 * directly. A separate helper adds a string to a list only when the string is non-empty and not
 * yet present.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class DiagnosisConfigLoader {
    private static final Logger LOG = LoggerFactory.getLogger("DiagnosisUtil");

    /**
     * A null or empty cache counts as not loaded, so an empty parse result is read again on the
     * next call.
     */
    private static List<DiagnosisConfigVO> diagnosisConfigCache;

    public static List<DiagnosisConfigVO> loadDiagnosisConfigs() throws PrinterException {
        if (diagnosisConfigCache != null && !diagnosisConfigCache.isEmpty()) {
            return diagnosisConfigCache;
        }

        InputStream is = null;
        BufferedReader br = null;
        try {
            //读取配置文件内容
            is = DiagnosisConfigLoader.class.getClassLoader().getResourceAsStream("diagnosis_sop_for_printer.json");
            br = null;
            StringBuilder sb = new StringBuilder();
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            diagnosisConfigCache = GsonUtils.fromJsonList(sb.toString(), DiagnosisConfigVO.class);
            return diagnosisConfigCache;
        } catch (IOException e) {
            LOG.error("loadDiagnosisConfig() -> {}", e);
            // Read failures become a PrinterException with NONE_INIT_ERROR, and the cache keeps
            // its earlier value.
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        } finally {
            StreamUtils.closeQuietly(br);
            StreamUtils.closeQuietly(is);
        }
    }

    /**
     * A null list or an empty item does nothing; ["a"] with "a" stays ["a"], and with "b" it
     * becomes ["a", "b"].
     */
    public static void addIfAbsent(List<String> list, String item) {
        if (list == null) {
            return;
        }

        if (StringUtils2.isEmpty(item)) {
            return;
        }

        if (!containsString(list, item)) {
            list.add(item);
        }
    }

    private static boolean containsString(List<String> list, String item) {
        for (String listItem : list) {
            if (listItem.equals(item)) {
                return true;
            }
        }

        return false;
    }

}
