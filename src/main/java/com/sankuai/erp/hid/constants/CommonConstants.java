/*
 * Constants shared by the package: a separator, a size value, and in ResponseKeys the JSON field
 * names used to build responses along with code and flag values.
 */
package com.sankuai.erp.hid.constants;

public class CommonConstants {

    /**
     * This is the same character that splits the literal puids, such as "/7851/32771", in
     * HIDAdapterData.
     */
    public static final String SEPARATOR = "/";

    public static final int SIZE = 4;

    /**
     * These strings are field names in the JSON output, so renaming one changes the key that
     * readers of that JSON must expect.
     */
    public static class ResponseKeys {
        /**
         * JSON类型operateType字段key
         */
        public static final String operateTypeKey = "operateType";

        /**
         * Key for the error text, which can come from getMessage or getErrorMsg of the code enums.
         */
        public static final String errorMessageKey = "errorMessage";

        /**
         * JSON类型puid字段key
         */
        public static final String puidKey = "puid";

        /**
         * JSON类型brand字段key
         */
        public static final String brandKey = "brand";

        /**
         * JSON类型model字段key
         */
        public static final String modelKey = "model";

        /**
         * JSON类型deviceType字段key
         */
        public static final String deviceTypeKey = "deviceType";

        /**
         * JSON类型manufacturer字段key
         */
        public static final String manufacturerKey = "manufacturer";

        /**
         * JSON类型product字段key
         */
        public static final String productKey = "product";

        /**
         * JSON类型resultType字段key
         */
        public static final String resultTypeKey = "resultType";

        /**
         * JSON类型tagNum字段key
         */
        public static final String tagNumKey = "tagNum";

        /**
         * The value 0 matches SUCCESS in ICReaderCode, NormalCode and SmartPlateCode.
         */
        public static final int codeNormal = 0;

        /**
         * Any non-zero code in those enums is a failure, but this constant is fixed at 1.
         */
        public static final int codeAbnormal = 1;

        /**
         * Off and on are 0 and 1.
         */
        public static final int flagOff = 0;

        public static final int flagOn = 1;

        public static final int maxCount = 100;
    }

}
