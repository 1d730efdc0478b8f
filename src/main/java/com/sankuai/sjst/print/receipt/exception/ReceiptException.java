/*
 * Builds exception messages for errors found while laying out a receipt. Each message starts with
 * the text form of an XML element. It may then add an attribute node's name=value, a JSON setting
 * name=value or a whole JSON setting object, and finally an optional free-text message. Each
 * constructor passes super either the element text alone or the result of one of the four static
 * getMessage helpers, with or without a cause.
 */
package com.sankuai.sjst.print.receipt.exception;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * @ClassName ReceiptException
 * @Description 打印排版过程异常
 */
public class ReceiptException extends Exception {

  private static final long serialVersionUID = 2555111972015329513L;


  public ReceiptException(String message) {
    super(message);
  }

  public ReceiptException(String message, Throwable cause) {
    super(message, cause);
  }

  public ReceiptException(Element element) {
    super(XmlUtil.toString(element));
  }

  public ReceiptException(Element element, Throwable cause) {
    super(XmlUtil.toString(element), cause);
  }

  public ReceiptException(Element element, String message) {
    super(getMessage(element, message));
  }

  public ReceiptException(Element element, String message, Throwable cause) {
    super(getMessage(element, message), cause);
  }

  public ReceiptException(Element element, Node node, String message) {
    super(getMessage(element, node, message));
  }

  public ReceiptException(Element element, Node node, String message, Throwable cause) {
    super(getMessage(element, node, message), cause);
  }

  public ReceiptException(Element element, String setting, JsonElement value, String message) {
    super(getMessage(element, setting, value, message));
  }

  public ReceiptException(Element element, String setting, JsonElement value, String message,
      Throwable cause) {
    super(getMessage(element, setting, value, message), cause);
  }

  public ReceiptException(Element element, JsonObject setting, String message) {
    super(getMessage(element, setting, message));
  }

  public ReceiptException(Element element, JsonObject setting, String message, Throwable cause) {
    super(getMessage(element, setting, message), cause);
  }

  /**
   * The result is the element text, followed by a single space and the message only when the
   * message is non-null, so a null message adds nothing.
   */
  private static String getMessage(Element element, String message) {
    StringBuilder sb = new StringBuilder();
    sb.append(XmlUtil.toString(element));
    if (message != null) {
      sb.append(" ").append(message);
    }
    return sb.toString();
  }


  private static String getMessage(Element element, Node node, String message) {

    StringBuilder sb = new StringBuilder();
    sb.append(XmlUtil.toString(element));
    // A null node is skipped, which leaves only the element text and the optional message.
    if (node != null) {
      sb.append(" 's attribute ").append(node.getNodeName()).append("=").append(node.getNodeValue());
    }
    if (message != null) {
      sb.append(" ").append(message);
    }
    return sb.toString();
  }

  /**
   * The value is read with toString, so it must be non-null. For example, setting "font" with a
   * JSON number 2 and message "too big" yields the element text, then "  's setting font=2 too
   * big".
   */
  private static String getMessage(Element element, String setting, JsonElement value,
      String message) {

    StringBuilder sb = new StringBuilder();
    sb.append(XmlUtil.toString(element));
    sb.append("  's setting ").append(setting).append("=").append(value.toString());
    if (message != null) {
      sb.append(" ").append(message);
    }
    return sb.toString();
  }

  /**
   * The whole setting object is printed in its JSON text form with toString, so the object must be
   * non-null.
   */
  private static String getMessage(Element element, JsonObject setting, String message) {
    StringBuilder sb = new StringBuilder();
    sb.append(XmlUtil.toString(element));
    sb.append("  's setting ").append(setting.toString());
    if (message != null) {
      sb.append(" ").append(message);
    }
    return sb.toString();
  }


}
