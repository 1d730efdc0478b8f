package com.meituan.servicecatalog.api.annotations;

/**
 * A collection of standard string constants for media type values.
 */
public class MediaTypes {
    /**
     * "charset" parameter name
     */
    public static final String CHARSET = "charset";
    /**
     * "*" - denotes any type when used in type or subtype positions
     */
    public static final String ANY_TYPE = "*";
    /**
     * "&#42;&#47;&#42;"
     */
    public static final String ANY_ALL = "*/*";
    /**
     * "application/xml"
     */
    public static final String APPLICATION_XML = "application/xml";
    /**
     * "application/atom+xml"
     */
    public static final String APPLICATION_ATOM_XML = "application/atom+xml";
    /**
     * "application/xhtml+xml"
     */
    public static final String APPLICATION_XHTML_XML = "application/xhtml+xml";
    /**
     * "application/svg+xml"
     */
    public static final String APPLICATION_SVG_XML = "application/svg+xml";
    /**
     * "application/json"
     */
    public static final String APPLICATION_JSON = "application/json";
    /**
     * "application/x-www-form-urlencoded"
     */
    public static final String APPLICATION_FORM_URLENCODED = "application/x-www-form-urlencoded";
    /**
     * "multipart/form-data"
     */
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * "application/octet-stream"
     */
    public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    /**
     * "text/plain"
     */
    public static final String TEXT_PLAIN = "text/plain";
    /**
     * "text/xml"
     */
    public static final String TEXT_XML = "text/xml";
    /**
     * "text/html"
     */
    public static final String TEXT_HTML = "text/html";
}
