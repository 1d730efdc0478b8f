package org.apache.logging.log4j.scribe.util;

public class ScribeConstants {

    /**
     * Same path as the private APPENV_FILE in AppEnvironment.
     */
    public static final String APPENV_FILE = "/data/webapps/appenv";

    public static final String EMPTY_STRING = "";

    public static final String SHADOW_MARKER = "._shadow_";

    /**
     * 100 × 1024 × 1024 = 104857600.
     */
    public static final int SIZE_LIMIT = 1024 * 1024 * 100;

    private ScribeConstants() {
    }


}
