/*
 * Builds the print XML for one receipt from a template object. layout writes a bold centred title,
 * then either the fixed order layout for OrderTemplate or a reflective dump of each non-null
 * scalar field for other templates, and closes the root element. All text goes through div or qr,
 * which escape it. Money is Long fen turned into yuan by money, and times go through time. Paper
 * width only affects the name column of order item rows.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.template.CommentReceiptTemplate;
import com.sankuai.sjst.rms.ls.print.template.DepositTemplate;
import com.sankuai.sjst.rms.ls.print.template.OrderDebtPayTemplate;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.ReportItemTemplate;
import com.sankuai.sjst.rms.ls.print.template.ReportOverviewTemplate;
import com.sankuai.sjst.rms.ls.print.template.Template;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.ls.print.template.bo.Operate;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把票据模板排成设备打印驱动认的 ESC 票据 XML（&lt;print&gt;、&lt;div&gt;、&lt;line/&gt;、&lt;tr&gt;&lt;td&gt;）。
 * 模板里为 null 的字段不打印；金额（分）按 @Output 的格式输出为元，时间按 yyyy-MM-dd HH:mm 输出。
 * 抬头为票据名称（订金、挂账还款、差评、报表等借结账单打印机出票的模板用自己的名称）；店内订单按订单票据的版式排
 * （桌台与单号、菜品行、合计与支付），其他模板逐个字段输出。
 */
final class TemplateLayout {

    /**
     * 借结账单打印机出票的模板用自己的抬头（名称取自各模板的说明）
     */
    private static final Map<Class<?>, String> TITLES = new HashMap<>();

    /**
     * A field with this name prints as a qr element instead of a text line.
     */
    private static final String QRCODE_FIELD = "qrcode";

    static {
        TITLES.put(DepositTemplate.class, "订金单");
        TITLES.put(OrderDebtPayTemplate.class, "挂账还款单");
        TITLES.put(CommentReceiptTemplate.class, "差评单");
        TITLES.put(ReportItemTemplate.class, "菜品销售汇总单");
        TITLES.put(ReportOverviewTemplate.class, "营业概览");
    }

    private TemplateLayout() {
    }

    static String layout(ReceiptEnum receipt, Template template, int paperWidth) {
        int chars = charsPerLine(paperWidth);
        StringBuilder xml = new StringBuilder("<print>\n");
        // A null template still prints the receipt's ticket name as the title and nothing else.
        String title = template == null ? null : TITLES.get(template.getClass());
        div(xml, "center", "WHB", title == null ? receipt.getTicketName() : title);
        // Subclasses of OrderTemplate also take the order layout, since instanceof matches them.
        if (template instanceof OrderTemplate) {
            layoutOrder(xml, (OrderTemplate) template, chars);
        } else if (template != null) {
            layoutFields(xml, template);
        }
        xml.append("</print>");
        return xml.toString();
    }

    private static void layoutOrder(StringBuilder xml, OrderTemplate order, int chars) {
        div(xml, "center", null, order.getPoiName());
        if (order.getTable() != null) {
            div(xml, null, "W", "桌台：" + order.getTable().getName());
        }
        if (order.getSerialNo() != null) {
            // A null serialType leaves the label before the colon empty rather than dropping the
            // line.
            div(xml, null, "W", text(order.getSerialType()) + "：" + order.getSerialNo());
        }
        if (order.getCustomers() != null) {
            div(xml, null, null, "人数：" + order.getCustomers());
        }
        if (order.getOrderNo() != null && !order.getOrderNo().isEmpty()) {
            div(xml, null, null, "单号：" + join(order.getOrderNo()));
        }
        operate(xml, "下单", order.getOperateOrder());
        operate(xml, "结账", order.getOperatePay());
        operate(xml, "打印", order.getOperatePrint());
        xml.append("  <line/>\n");
        if (order.getItems() != null) {
            // Twelve characters are kept for the 4-wide count and 8-wide amount columns. At 48
            // characters per line the name gets 36, and at 32 it gets 20.
            int nameWidth = chars - 12;
            for (Item item : order.getItems()) {
                // The price total is in fen and printed with two decimals, so 1250 becomes 12.50.
                xml.append("  <tr><td width=\"").append(nameWidth).append("\">").append(escape(item.getName()))
                        .append("</td><td width=\"4\">").append(escape(count(item.getCount())))
                        .append("</td><td width=\"8\">").append(escape(money(item.getPriceTotal(), "0.00")))
                        .append("</td></tr>\n");
            }
        }
        xml.append("  <line/>\n");
        // Fee lines come before the total, and pay and change lines after the receivable. Each is
        // right aligned with its own name as label, and null amounts are dropped.
        pays(xml, order.getFees());
        total(xml, "合计", order.getPriceAmount());
        total(xml, "系统抹零", order.getOddmentAuto());
        total(xml, "抹零", order.getOddmentReduce());
        total(xml, "应收", order.getPriceReceive());
        pays(xml, order.getPays());
        pays(xml, order.getChanges());
        total(xml, "实收", order.getPricePay());
        if (order.getComments() != null && !order.getComments().isEmpty()) {
            div(xml, null, null, "备注：" + String.join("，", order.getComments()));
        }
        qr(xml, order.getQrcode());
    }

    private static void layoutFields(StringBuilder xml, Object template) {
        // Walks up the class chain so inherited fields print too, subclass fields first. Within
        // one class the order is whatever getDeclaredFields returns, which Java does not
        // guarantee.
        for (Class<?> type = template.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(template);
                } catch (IllegalAccessException e) {
                    continue;
                }
                // Collections are skipped entirely, so lists on non-order templates never print.
                if (value == null || value instanceof Collection) {
                    continue;
                }
                if (QRCODE_FIELD.equals(field.getName())) {
                    qr(xml, value.toString());
                    continue;
                }
                // The label is the raw Java field name, followed by the formatted value.
                String text = format(field.getAnnotation(Output.class), value);
                if (text != null) {
                    div(xml, null, null, field.getName() + "：" + text);
                }
            }
        }
    }

    private static String format(Output output, Object value) {
        // Money and time formatting apply only when the field carries @Output and holds a Number.
        // Anything else, apart from Operate, prints through toString.
        if (output != null && output.value() == Type.money && value instanceof Number) {
            return money(((Number) value).longValue(), output.format());
        }
        if (output != null && output.value() == Type.time && value instanceof Number) {
            return time(((Number) value).longValue());
        }
        if (value instanceof Operate) {
            Operate operate = (Operate) value;
            // An Operate prints as its name, followed by a space and the formatted time when a
            // time is set.
            return operate.getName() + (operate.getTime() == null ? "" : " " + time(operate.getTime()));
        }
        return value.toString();
    }

    private static void operate(StringBuilder xml, String label, Operate operate) {
        // Nothing prints when the Operate or its name is null, even if a time is set.
        if (operate != null && operate.getName() != null) {
            div(xml, null, null, label + "：" + format(null, operate));
        }
    }

    private static void pays(StringBuilder xml, List<OrderTemplate.Pay> pays) {
        if (pays != null) {
            for (OrderTemplate.Pay pay : pays) {
                total(xml, pay.getName(), pay.getPay());
            }
        }
    }

    private static void total(StringBuilder xml, String label, Long amount) {
        if (amount != null) {
            div(xml, "right", null, label + "：" + money(amount, "0.00"));
        }
    }

    /**
     * 二维码（点餐、支付、开票链接）由打印驱动画成二维码图
     */
    private static void qr(StringBuilder xml, String url) {
        if (url != null) {
            xml.append("  <qr>").append(escape(url)).append("</qr>\n");
        }
    }

    private static void div(StringBuilder xml, String align, String font, String text) {
        // A null text drops the whole element, which is how null template fields stay off the
        // receipt.
        if (text == null) {
            return;
        }
        xml.append("  <div");
        if (align != null) {
            xml.append(" align=\"").append(align).append('"');
        }
        if (font != null) {
            xml.append(" font=\"").append(font).append('"');
        }
        xml.append('>').append(escape(text)).append("</div>\n");
    }

    private static String money(Long fen, String format) {
        if (fen == null) {
            return "";
        }
        // A missing or empty @Output format falls back to 0.00.
        String pattern = format == null || format.isEmpty() ? "0.00" : format;
        // movePointLeft(2) turns fen into yuan exactly before formatting, so 1999 gives 19.99 and
        // -50 gives -0.50.
        return new DecimalFormat(pattern).format(BigDecimal.valueOf(fen).movePointLeft(2));
    }

    private static String count(BigDecimal count) {
        // Trailing zeros are dropped and exponent form is avoided, so 2.000 prints as 2 and 1.50
        // as 1.5.
        return count == null ? "" : count.stripTrailingZeros().toPlainString();
    }

    private static String time(long millis) {
        // A new SimpleDateFormat is made per call, using the JVM default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String text(Object value) {
        return value == null || value.toString() == null ? "" : value.toString();
    }

    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            // Values are comma separated with no spaces, and an empty list gives an empty string.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    private static int charsPerLine(int paperWidth) {
        // Paper width of 80 or more gives 48 characters, 76 to 79 gives 42, and anything smaller
        // gives 32.
        return paperWidth >= 80 ? 48 : paperWidth >= 76 ? 42 : 32;
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first so the ampersands of the entities added after it are not escaped
        // again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
