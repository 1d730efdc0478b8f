/*
 * Assembles the 16-character RC4 key used to encrypt discovery broadcasts. It is built from four
 * blocks of four characters, each made by a private helper from fixed character codes or literals.
 * No helper takes input, so every call rebuilds the same key.
 */
package com.sankuai.ng.common.discover;

/**
 * 拼接广播数据加密所用的密钥
 */
public class KeyGenerator {

    KeyGenerator() {
    }

    public static String generateKey() {
        char[] big = upperLetters();
        char[] sma = sortedSymbols();
        char[] bA = alternatingLetters();
        char[] sO = oddLowerLetters();
        char[] key = new char[16];
        // Block i fills positions i*4 to i*4+3: block 0 from oddLowerLetters, block 1 from
        // alternatingLetters, block 2 (the only even i above 0) from sortedSymbols, and block 3
        // from upperLetters.
        for(int i = 0 ; i < 4; i++){
            for(int j = 0 ; j < 4; j++){
                if( i == 0 ){
                    key[i * 4 + j] = sO[j];
                }else{
                    if( i % 2 == 0 ){
                        key[i * 4 + j] = sma[j];
                    }else if( i == 1 ) {
                        key[i*4+j] = bA[j];
                    }else if( i == 3 ) {
                        key[i*4+j] = big[j];
                    }
                }
            }
        }
        return String.valueOf(key);
    }

    private static char[] upperLetters(){
        char[] c = new char[4];
        int i = 0;
        // The loop is bounded by the output index i, not by j, so it takes exactly four
        // consecutive codes starting at 65.
        for (  int j = 65 ; i<4 ; j++ ){
            char s = (char) j;
            c[i++] = s;
        }
        return c;
    }

    private static char[] sortedSymbols(){
        char[] d = new char[]{'&','O','8','?'};
        // A bubble sort by char code, so the block comes out in ascending code order, not in the
        // order the literals are written.
        for (int j = 0 ; j < d.length - 1 ; j++) {
            for (int i = 0; i < d.length - j - 1; i++) {
                if (d[i] > d[i + 1]) {
                    char temp = d[i];
                    d[i] = d[i + 1];
                    d[i + 1] = temp;
                }
            }
        }
        return d;
    }

    private static char[] alternatingLetters(){
        char[] e = new char[4];
        for (int i = 0 ; i < e.length ; i++ ){
            // Even positions get the first letter and odd positions the second, alternating across
            // the four slots.
            if(i % 2 == 0){
                e[i] = 'B';
            }else{
                e[i] = 'F';
            }
        }
        return e;
    }

    private static char[] oddLowerLetters(){
        char[] f = new char[4];
        int i = 0;
        // Codes 102 to 109 hold exactly four odd values (103, 105, 107, 109), which fill f
        // exactly; a wider range would overflow the four-slot array.
        for(int j = 102 ; j < 110 ; j++){
            if( j % 2 == 1 ){
                char s = (char)j;
                f[i++] = s;
            }
        }
        return f;
    }
}
