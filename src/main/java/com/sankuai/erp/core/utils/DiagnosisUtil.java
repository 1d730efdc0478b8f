/*
 * Loads the printer diagnosis SOP list from a classpath JSON resource, caches it in a static field
 * and returns the cached list on later calls. It also provides an add-if-absent helper for string
 * lists.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 诊断辅助工具类
 *
 */
public class DiagnosisUtil {
    private static final Logger2 log = LoggerFactory2.getLogger("DiagnosisUtil");

    /**
     * Filled lazily by loadDiagnosisConfigs. A null or empty list makes the next call read and
     * parse the resource again.
     */
    private static List<DiagnosisConfigVO> diagnosisConfigs;

    /**
     * 加载并解析诊断配置文件
     *
     * @throws PrinterException 诊断配置文件读取错误
     */
    public static List<DiagnosisConfigVO> loadDiagnosisConfigs() throws PrinterException {
        if (diagnosisConfigs == null || diagnosisConfigs.isEmpty()) {
            InputStream is = null;
            BufferedReader reader = null;
            try {
                is = DiagnosisUtil.class.getClassLoader().getResourceAsStream("diagnosis_sop_for_printer.json");
                StringBuilder builder = new StringBuilder();
                String line;
                // Lines are joined without separators, which JSON tolerates because newlines are
                // only whitespace there. Decoding uses the platform default charset.
                reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                diagnosisConfigs = GsonUtil2.fromJsonList(builder.toString(), DiagnosisConfigVO.class);

            } catch (IOException e) {
                log.error("loadDiagnosisConfig() -> {}", e);
                // Read failures surface as PrinterException with NONE_INIT_ERROR, and the cache
                // keeps its previous value because the assignment above was never reached.
                throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
            } finally {
                // The reader is closed before the stream it wraps. Closing each one quietly also
                // covers the case where the reader was never created.
                IoUtils.closeQuietly(reader);
                IoUtils.closeQuietly(is);
            }
        }
        return diagnosisConfigs;
    }

    /**
     * 若list中没有当前元素才进行添加
     *
     * @param list list集合
     * @param str  需要添加的元素
     */
    public static void addIfAbsent(List<String> list, String str) {
        if (list == null) {
            return;
        }
        if (PrinterTextUtils.isEmpty(str)) {
            return;
        }
        if (containsString(list, str)) {
            return;
        }
        list.add(str);
    }

    /**
     * 判断是否已存在该元素
     *
     * @param list 集合
     * @param candidate 被校验元素
     * @return 校验结果
     */
    private static boolean containsString(List<String> list, String candidate) {
        // Linear scan with case-sensitive equals. The candidate is non-empty here because
        // addIfAbsent filters out empty strings first.
        for (String string : list) {
            if (string.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

}
