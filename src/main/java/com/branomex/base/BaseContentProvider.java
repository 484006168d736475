/*
 * Abstract base for content providers that exposes the runtime subclass name as className.
 */
package com.branomex.base;

import android.content.ContentProvider;

/** 
* 基础内容提供者
*/ 
public abstract class BaseContentProvider extends ContentProvider {
    protected final String className = getClass().getSimpleName();

}
