/*
 * 火焰图：parse 读入折叠栈文本（每行 "根帧;...;叶帧 数值"，BaseProfileTask 的抽样日志即此格式），
 * 按帧合并成调用树；dump 把树写成一页 html，每帧一块，宽度按其数值占总数的比例，子帧叠在父帧之上。
 */
package com.sankuai.sjst.local.server.monitor.profile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlameGraph {

    private final String title;
    /**
     * Synthetic root named all; every parsed line adds its count here, so it spans the full width.
     */
    private final Frame root = new Frame("all");

    public FlameGraph(String title) {
        this.title = title;
    }

    /**
     * Each call adds into the same tree, so several inputs can be merged; lines with no space, or
     * only a leading one, are skipped.
     */
    public void parse(Reader in) throws IOException {
        BufferedReader reader = new BufferedReader(in);
        String line;
        while ((line = reader.readLine()) != null) {
            int space = line.lastIndexOf(' ');
            if (space <= 0) {
                continue;
            }
            // For "main;run;work 3" the count is 3 and the text before the last space is the
            // stack; a non-numeric count throws NumberFormatException.
            long ticks = Long.parseLong(line.substring(space + 1).trim());
            Frame frame = root;
            frame.total += ticks;
            // Every frame on the path gets the count, so after "main;run 2" and "main;gc 1" main
            // holds 3, run 2 and gc 1.
            for (String name : line.substring(0, space).split(";")) {
                frame = frame.child(name);
                frame.total += ticks;
            }
        }
    }

    public void dump(OutputStream out) throws IOException {
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        writer.write("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        writer.write(escape(title));
        writer.write("</title><style>div{box-sizing:border-box;overflow:hidden;white-space:nowrap;"
                + "font:11px monospace}.f{background:#f8b860;border:1px solid #fff;height:16px}"
                + ".c{display:flex;flex-direction:column-reverse}.r{display:flex}</style></head><body>");
        writeFrame(writer, root, root.total);
        writer.write("</body></html>");
        writer.flush();
    }

    private void writeFrame(Writer writer, Frame frame, long parentTotal) throws IOException {
        // Width is relative to the parent, and nesting compounds it: run 2 under main 3 gets
        // 66.6667% of main's width; a zero parent total gives 100.
        double width = parentTotal == 0 ? 100 : frame.total * 100.0 / parentTotal;
        // column-reverse puts the frame's own bar at the bottom and its row of children above it.
        writer.write("<div class=\"c\" style=\"width:" + String.format("%.4f", width) + "%\">");
        writer.write("<div class=\"f\" title=\"" + escape(frame.name) + " (" + frame.total + ")\">"
                + escape(frame.name) + "</div>");
        if (!frame.children.isEmpty()) {
            writer.write("<div class=\"r\">");
            for (Frame child : frame.children.values()) {
                writeFrame(writer, child, frame.total);
            }
            writer.write("</div>");
        }
        writer.write("</div>");
    }

    private static String escape(String text) {
        // The ampersand is replaced first so the entities made by the later replacements are not
        // escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static class Frame {
        private final String name;
        /**
         * Insertion order keeps children in first-seen order, which fixes their left-to-right
         * order in the page.
         */
        private final Map<String, Frame> children = new LinkedHashMap<>();
        private long total;

        Frame(String name) {
            this.name = name;
        }

        Frame child(String name) {
            Frame child = children.get(name);
            if (child == null) {
                child = new Frame(name);
                children.put(name, child);
            }
            return child;
        }
    }
}
