/*
 * Holds seven integer status code constants, each named after its own numeric value.
 */
package com.meituan.epassport.network.restfulapi;

public interface StatusCodes {
    int CODE_2001 = 2001;
    int CODE_2003 = 2003;
    int CODE_2004 = 2004;

    int CODE_2002 = 2002;
    int CODE_2005 = 2005;
    int CODE_2006 = 2006;

    int CODE_1018 = 1018;

}
