/*
 * Pulls the quoted value of a named var assignment out of HTML script text, and returns an empty
 * string when the content, name, match or value is missing.
 */
package com.sankuai.erp.core.utils;

public class ScriptVarExtractor {
    public static String extractScriptVar(String content, String varName) {
        // <script></script>
        // <!--    //  name ='fasdfsdf";-->
        // <script><!-- //  name ='fasdfsdf"; -- ></script>
        String result = "";
        if (PrinterTextUtils.isEmpty(content) || PrinterTextUtils.isEmpty(varName)) {
            return result;
        }

        String regexVal = "var\\s" + varName + "='.*?';?";
        String contentString = content.replaceAll("</?SCRIPT.*?>", "")
                .replaceAll("<!--\\n?", "")
                .replaceAll("//.*>\\n?", "");

        String scriptVar = PrinterTextUtils.findLastMatch(regexVal, contentString);
        if (PrinterTextUtils.isEmpty(scriptVar)) {
            return result;
        }
        // Example: "var name='abc';" splits into "var name" and "'abc';", which gives abc; a value
        // containing '=' splits into more than two parts and gives "".
        String[] split = scriptVar.split("=");
        if (split.length != 2 || PrinterTextUtils.isEmpty(split[1])) {
            return result;
        }
        // split[1] -> '11fasdfasdf';
        result = split[1].replace(";", "")
                .replace("'", "")
                .trim();
        return result;
    }
}
