package com.landicorp.android.eptapi.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ByteUtils {
	
	private static final byte[] EMPTY_BYTES=new byte[]{};
	
	private static final String EMPTY_STRING="";	
	private static final String CHARSET_LATIN1="ISO-8859-1";
	private static final String CHARSET_DEFAULT="";
	private static final String CHARSET_DEFAULT_ALT="";
	private static final String CHARSET_UTF8="UTF-8";
		
	private ByteUtils(){
		
	}
	
	
	/**
	 * Transfer an integer to 4 bytes in big endian.
	 * @param intData	integer to be transferred
	 * @return	4 bytes, most significant first
	 */
	public static byte[] intToBytesBigEndian(int intData){	
		byte[] bytesReturn=new byte[4];
		int tag=3;
		for(int index=0;index<bytesReturn.length;index++){
			bytesReturn[index]=(byte)((intData>>(8*(tag-index)))&0xFF);
		}
		return bytesReturn;
	}
	
	/**
	 * Transfer an integer to 4 bytes in little endian.
	 * @param intData	integer to be transferred
	 * @return	4 bytes, least significant first
	 */
	public static byte[] intToBytesLittleEndian(int intData){
		byte[] bytesReturn=new byte[4];
		int tag=0;
		for(int index=0;index<bytesReturn.length;index++){
			bytesReturn[index]=(byte)((intData>>(8*(index+tag)))&0xFF);
		}
		return bytesReturn;
	}
	
	
	/**
	 * Transfer a byte array to a string.
	 * 
	 * @param data		source byte array
	 * @return		transferred string
	 */
	public static String toHexString(byte[] data){
		if (isEmptyBytes(data)){
			return EMPTY_STRING;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			String hex = Integer.toHexString(b & 0xFF);
	        if (hex.length() == 1) {
	            sb.append('0');
	        }
	        sb.append(hex);
	    }
		return sb.toString().toUpperCase();
	}
	
	
	
	/**
	 * Transfer a 16 based string to a byte array.<br/>
	 * e.g. transfer "000012" to {0x00,0x00,0x12}
	 * 
	 * @param hex		source string
	 * @return			transferred byte array
	 */
	public static byte[] hexToBytes(String hex){
		if (isEmptyString(hex)){
	    	return EMPTY_BYTES;
	    }
		byte[] bytesReturn = new byte[(hex.length() + 1)/2];
	    
	    if ((hex.length() & 1) == 1) {
	    	hex = hex + "0";
	    }
	    
	    for (int index = 0; index < bytesReturn.length; index++){
	    	bytesReturn[index] = (byte) ((hexCharToNibble(hex.charAt(index * 2 + 1))) | (hexCharToNibble(hex.charAt(index * 2)) << 4));
	    }
	    return bytesReturn;
	}
	
	
	/**
	 * Transfer a char type 16 based character to the intended basic type.<br>
	 * e.g. transfer 'A' to AL_U8 10<br>
	 * transfer '0' to AL_U8 0<br>
	 * transfer char to AL_U8 0 default
	 * 
	 * @param hex		hex char to be transfered
	 * @return		transferred basic type
	 */
	public static byte hexCharToNibble(char hex){
		if (hex <= 'f' && hex >= 'a'){
			return (byte) (hex - 'a' + 10);
		}
	    if (hex <= 'F' && hex >= 'A'){
	    	return (byte) (hex - 'A' + 10);
	    }
	    if (hex <= '9' && hex >= '0'){
	    	return (byte) (hex - '0');
	    }
	    return (byte)0;
	}
	
	
	/**
	 * sub bytes from an original byte array.
	 * 
	 * @param src		src byte array
	 * @param pos   start position
	 * @param len  sub length
	 * @return sub bytes
	 */
	public static byte[] subBytes(byte[] src,int pos,int len){
		if (isEmptyBytes(src) ||pos < 0 || src.length <= pos)
			return null;
		if(len < 0 || src.length < pos + len)
			len = src.length - pos;
		byte[] sub = new byte[len];
		System.arraycopy(src, pos, sub, 0, sub.length);
		return sub;
	}

    public static byte[] concatBytes(byte[]... bytes){
    	ByteArrayOutputStream bao=new ByteArrayOutputStream();
    	try{
    		for(byte[] b:bytes){
    			if(b==null){
    				throw new IllegalArgumentException(EMPTY_STRING);
    			}
    			else {
    				bao.write(b);
    			}
    		}
    		return bao.toByteArray();
    	}
    	catch(IOException e){
    		e.printStackTrace();
    	}
    	finally {
			try{
				bao.close();
			}
			catch(IOException e){
				e.printStackTrace();
			}
		}
    	return null;
    }
	
	
	/**
	 * Transfer a byte array to an integer in big endian.
	 * 
	 * @param data			byte array to be transfered
	 * @return            transferred integer
	 */
	public static int bytesToIntBigEndian(byte[] data){
		if (isEmptyBytes(data)) {return 0;}
		if (data.length > 4){
			return -1;
		}
		int iTag = data.length - 1;
		int iBuf = 0;
		for (int index = 0; index < data.length; index++){
			iBuf |= (((int)data[index] & 0xFF) << ((iTag - index) << 3));
		}
		return iBuf;
	}
	

	/**
	 * Transfer a byte array to an integer in little endian.
	 * 
	 * @param data			byte array to be transfered
	 * @return            transferred integer
	 */
	public static int bytesToIntLittleEndian(byte[] data){
		if (isEmptyBytes(data)) {return 0;}
		if (data.length > 4){
			return -1;
		}
		int iBuf = 0;
		for (int index = 0; index < data.length; index++){
			iBuf |= (((int)data[index] & 0xFF) << (index << 3));
		}
		return iBuf;
	}
	
	
	/**
	 * Transfer a byte array to a string of 16 based character.<br>
	 * e.g. byte array {0xA,0x0C,0X0D} will be transfered into<br>
	 * "0A0C0D"
	 * 
	 * @param data       byte array to be transfered
	 * @return       16 based string
	 */
	public static String bytesToHex(byte[] data){
		if (isEmptyBytes(data)){
			return EMPTY_STRING;
		}
		StringBuilder strHex =new StringBuilder(data.length << 1);
		byte hbit = 0;
		byte lbit = 0;
		for (byte datum : data) {
			hbit = (byte) ((datum >> 4) & 0xF);
			strHex.append((char) (48 + hbit + (hbit > 9 ? ('A' - '9' - 1) : 0)));
			lbit = (byte) (datum & 0xF);
			strHex.append((char) (48 + lbit + (lbit > 9 ? ('A' - '9' - 1) : 0)));
		}
		return strHex.toString();
	}
	
	
	/**
	 * Transfer a 16 based string to a byte array.<br>
	 * An odd-length string is padded with a leading '0'.<br/>
	 * e.g. transfer "12345" to {0x01,0x23,0x45}
	 * 
	 * @param src       source string
	 * @return       transferred byte array
	 */
	public static byte[] hexToBytesPrefixed(String src){
		if (isEmptyString(src)){
	    	return EMPTY_BYTES;
	    }
		byte[] nMem =null;
	    
	    if ((src.length() & 1) == 1){
	    	src = "0" + src;
	    }
	    byte[] srcbytes = src.getBytes();
	    nMem = new byte[(src.length() >> 1)];
	    for (int index = 0; index < nMem.length; index++){
	    	nMem[index] = (byte) ((hexCharToNibble((char)srcbytes[index * 2] ) << 4) | (hexCharToNibble((char)srcbytes[index * 2 + 1])));
	    }
	    return nMem;
	}
	
	
	public static byte[] stringToBytesWithCharset(String str,String charset){
		if(isEmptyString(str)){
			return EMPTY_BYTES;
		}
		byte[] data=null;
		try{
		    data=str.getBytes(charset);	    	
	    }
	    catch(UnsupportedEncodingException e){
	    	
	    }
	    return data;
	}
	
	
	public static byte[] stringToLatin1Bytes(String str){
		return stringToBytesWithCharset(str, CHARSET_LATIN1);
	}
	
	
	public static byte[] stringToDefaultBytes(String str){
		return stringToBytesWithCharset(str, CHARSET_DEFAULT);
	}
	
	
	public static byte[] stringToNativeBytes(String str){
		return stringToBytesWithCharset(str, CHARSET_DEFAULT_ALT);
	}
	
	
	public static byte[] stringToUtf8Bytes(String str){
		return stringToBytesWithCharset(str, CHARSET_UTF8);
	}
	
	
	public static String bytesToStringWithCharset(byte[] data,String charset){
		String ret=null;
		try{
		    ret=new String(data,charset);	    	
	    }
	    catch(UnsupportedEncodingException e){
	    	
	    }
		return ret;
	}
	
	
	public static String bytesToLatin1String(byte[] data){
		return bytesToStringWithCharset(data, CHARSET_LATIN1);
	}
	
	
	public static String bytesToDefaultString(byte[] data){
		return bytesToStringWithCharset(data, CHARSET_DEFAULT);
	}
	
	
	public static String bytesToNativeString(byte[] data){
		return bytesToStringWithCharset(data, CHARSET_DEFAULT_ALT);
	}
	
	
	public static String bytesToUtf8String(byte[] data){
		return bytesToStringWithCharset(data, CHARSET_UTF8);
	}
	
	
	public static boolean allStringsEmpty(String...strs){
		for(String str:strs){
			if(!isEmptyString(str)){
				return false;
			}
		}
		return true;
	}
	
	
	public static boolean allBytesEmpty(byte[]...datas){
		for(byte[] data:datas){
			if(!isEmptyBytes(data)){
				return false;
			}
		}
		return true;
	}
	
	
	public static boolean isEmptyString(String str){
		return TextUtils.isEmpty(str);
	}
	
	
	public static boolean isEmptyBytes(byte[] data){
		return data==null || data.length==0;
	}
}
