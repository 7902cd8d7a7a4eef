/*
 * Prints messages to standard output, each prefixed with "applog:LogUtil:".
 */
package com.zalnerio.goodsowner.app.jonah.util;

/**
 * 日志工具类
 * 
 */
public class LogUtil {
	
	public static void log(String msg) {
			System.out.println("applog:LogUtil:" + msg);
	}
	
}
