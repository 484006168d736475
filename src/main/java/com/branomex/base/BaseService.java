/*
 * Abstract base for services that exposes the runtime subclass name as className.
 */
package com.branomex.base;

import android.app.Service;

/** 
* 基础后台服务
*/ 
public abstract class BaseService extends Service {
	protected final String className = getClass().getSimpleName();
}
