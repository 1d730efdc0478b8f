package com.sankuai.erp.core.utils;

/**
 * 用于解析JS中，符合规则的全局变量
 * @see #extractScriptVariable(String, String)
 */
public class ScriptVariableParser {

    /**
     * 取出script代码中，形参name对应的变量值。
     *
     * 取值原则：
     * <li>script代码片段中，最后一次出现name的变量，视为目标；
     * <li>value需用一对英式单引号引用
     *
     * 支持解析的JS定义，如<code>var _GB='未入挂账单';</code>
     * <p>例如：</p>
     * <pre><code>&lt;script&gt;
     * var _KF='直接关闭窗口';
     * var _KN='知道了'
     * &lt;/script&gt;
     * </code></pre>
     *
     * @param scripts <SCRIPT></SCRIPT>包裹的代码片段，可包含多个语句，及多个同名变量定义。
     * @param name 目标变量名
     * @return 变量名对应的值，出错或无法找到，返回空串
     */
    public static String extractScriptVariable(final String scripts, String name) {
        // Returns "" for null or empty input, matching the documented "empty string on failure"
        // contract.
        if (StringUtils2.isEmpty(scripts) || StringUtils2.isEmpty(name)) {
            return "";
        }
        String gb = scripts;

        // TODO 仅能分析"=前后无空格"形式的script
        // 如：
        // var _GB = "未入挂账单";
        // _GB = "这里不能匹配到因为有空格"

        // 去除script标签
        String sr = "</?SCRIPT.*?>";
        // 去除注释
        gb = gb.replaceAll(sr, "").replaceAll("<!--\\n?", "");
        // 去除注释
        gb = gb.replaceAll("//.*>\\n?", "");

        // var\\s_GB=\'.*?\';?
        String predict = "var\\s" + name + "='.*?';?";
        // Only the last definition in the text counts. The pattern needs "var", one whitespace
        // character and no spaces around '='.
        gb = StringUtils2.findLastMatch(predict, gb);

        String result = "";
        if (!StringUtils2.isEmpty(gb)) {
            // "var _KF='x';" splits into ["var _KF", "'x';"]. A value that itself contains '='
            // gives more than two parts, so the result stays "".
            String[] array = gb.split("=");

            if (2 == array.length && !StringUtils2.isEmpty(array[1])) {
                // Every ';' and quote is removed, including ones inside the value: "var _A='a;b';"
                // gives "ab".
                result = array[1].replace(";", "").replace("'", "").trim();
            }
        }

        return result;
    }
}
