/*
 * Wraps fastjson so that parse and serialize failures print a stack trace and return null instead
 * of throwing. Callers must check the result for null.
 */
package com.branomex.manager;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JsonUtils {
	
	public static <T> T parseObject(String pJson, Class<T> pClazz) {
		T obj = null;
		try {
			obj = JSON.parseObject(pJson, pClazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	public static <T> T parseType(String pJson, Type pType) {
		T type = null;
		try {
			// T is inferred from the caller, so a wrong type surfaces as a ClassCastException at
			// the caller.
			type = JSON.parseObject(pJson, pType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}
	
	// 将javabean转为json字符串
	public static String toJson(Object pModel) {
		String json = null;
		try {
			json = JSON.toJSONString(pModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
