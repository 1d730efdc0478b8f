/*
 * Static logging front end that forwards each call to a replaceable LogPrinter, tagged with a
 * level from 0 (verbose) to 5 (wtf). The default printer first filters with isLoggable, using
 * minLevel and debugMode, then calls the matching android.util.Log method with or without a
 * Throwable. A printer installed through setPrinter receives every call unfiltered, because the
 * filter lives only inside the default printer. Each public method returns whatever the printer
 * returns.
 */
package com.landicorp.android.eptapi.utils;

import android.util.Log;

public class Logger2 {
	
	public static final int LEVEL_VERBOSE=0;
	public static final int LEVEL_DEBUG=1;
	public static final int LEVEL_INFO=2;
	public static final int LEVEL_WARN=3;
	public static final int LEVEL_ERROR=4;
	public static final int LEVEL_WTF=5;
	
	private static int minLevel=LEVEL_VERBOSE;
	
	/**
	 * Read only by isLoggable, where the value 1 suppresses everything below LEVEL_WARN. Nothing
	 * in this class assigns it, so it stays 3.
	 */
	private static int debugMode=3;
	
	private static LogPrinter printer=new LogPrinter() {
		@Override
		public int println(int level,String tag,String msg,Throwable te){
			// Stays 0 for calls that are filtered out or carry a level outside 0 to 5. Otherwise
			// it holds the value returned by the Log call.
			int ret=0;
			if(isLoggable(level)){
				if(te!=null){
					switch(level){
					case LEVEL_VERBOSE:
						ret=Log.v(tag, msg,te);
						break;
					case LEVEL_DEBUG:
						ret=Log.d(tag, msg,te);
						break;
					case LEVEL_INFO:
						ret=Log.i(tag, msg,te);
						break;
					case LEVEL_WARN:
						ret=Log.w(tag, msg,te);
						break;
					case LEVEL_ERROR:
						ret=Log.e(tag, msg,te);
						break;
					case LEVEL_WTF:
						ret=Log.wtf(tag, msg,te);
						break;
					}
				}
				else {
					switch(level){
					case LEVEL_VERBOSE:
						ret=Log.v(tag, msg);
						break;
					case LEVEL_DEBUG:
						ret=Log.d(tag, msg);
						break;
					case LEVEL_INFO:
						ret=Log.i(tag, msg);
						break;
					case LEVEL_WARN:
						ret=Log.w(tag, msg);
						break;
					case LEVEL_ERROR:
						ret=Log.e(tag, msg);
						break;
					case LEVEL_WTF:
						ret=Log.wtf(tag, msg);
						break;
					}
				}
			}
			return ret;
		}
	};
	
	
	private static boolean isLoggable(int logLevel){
		// Example: with debugMode 1 and minLevel LEVEL_VERBOSE, a debug call gives false and a
		// warn call gives true. With debugMode at 3, minLevel alone decides.
		if(debugMode!=1 || logLevel>=LEVEL_WARN){
			return logLevel>=minLevel;
		}
		else {
			return false;
		}
	}
	
	/**
	 * There is no range check, so a value above LEVEL_WTF makes the default printer drop every
	 * message.
	 */
	public static void setMinLevel(int level){
		minLevel=level;
	}
	
	public static void setPrinter(LogPrinter printer){
		// Null is ignored and the previous printer stays in place. A replacement printer does not
		// get the default printer's level filtering.
		if(printer!=null){
			Logger2.printer=printer;
		}		
	}


	public static int v(String tag, String msg) {
		return printer.println(LEVEL_VERBOSE, tag, msg, null);
	}
	
	public static int v(String tag, String msg, Throwable e){
		return printer.println(LEVEL_VERBOSE, tag, msg, e);
	}
	
	public static int d(String tag, String msg) {
		return printer.println(LEVEL_DEBUG, tag, msg, null);
	}
	
	public static int d(String tag, String msg, Throwable e){
		return printer.println(LEVEL_DEBUG, tag, msg, e);
	}
	
	public static int w(String tag, String msg) {
		return printer.println(LEVEL_WARN, tag, msg, null);
	}

	public static int w(String tag, String msg, Throwable e){
		return printer.println(LEVEL_WARN, tag, msg, e);
	}
	
	public static int e(String tag, String msg) {
		return printer.println(LEVEL_ERROR, tag, msg, null);
	}
	
	public static int e(String tag, String msg, Throwable e){
		return printer.println(LEVEL_ERROR, tag, msg, e);
	}
	
	public static int i(String tag, String msg) {
		return printer.println(LEVEL_INFO, tag, msg, null);
	}
	
	public static int i(String tag, String msg, Throwable e){
		return printer.println(LEVEL_INFO, tag, msg, e);
	}

	public static int wtf(String tag, String msg) {
		return printer.println(LEVEL_WTF, tag, msg, null);
	}

	public static int wtf(String tag, String msg, Throwable e){
		return printer.println(LEVEL_WTF, tag, msg, e);
	}
	
	public interface LogPrinter{
		public int println(int level,String tag,String msg,Throwable e);
	}
}
