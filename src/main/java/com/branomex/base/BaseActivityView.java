/*
 * Base class for view-controller objects that build their own view tree inside a host Activity.
 * The constructor stores the activity, calls the subclass's createView with an inflater from that
 * activity, keeps the result as the root view and subscribes the object to EventBus. initialize is
 * left for callers to invoke, and jumpTo starts activities through the host with the same extra
 * key as BaseActivity.
 */
package com.branomex.base;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.manager.EventBus;
import com.branomex.util.StringUtils;

/** 
* 基础V (MVC 中的V) 自定义View 会用到这个基类
*/ 
public abstract class BaseActivityView { 
    protected final String className = getClass().getSimpleName();
    protected Activity activity;
    private View rootView;
    private boolean initialized = false;
    /**
     * createView runs inside this constructor, before subclass field initializers and constructor
     * bodies, so implementations must not rely on subclass fields.
     */
    public BaseActivityView(Activity activity) {
	this.activity = activity;
	// 初始化视图
	rootView = createView(LayoutInflater.from(activity));
	// 注册事件
	EventBus.register(this);
		
	initialized = true;
    }
	
	public abstract void initialize();
    
    protected abstract View createView(LayoutInflater inflater);
	
    protected void jumpTo(Class<?> clazz) {
	jumpTo(clazz, null);
    }
    
    /**
     * The Intent is built and started through the host activity, because this class is not a
     * Context itself.
     */
    protected void jumpTo(Class<?> clazz, String data) {
	Intent intent = new Intent(activity, clazz);
	if(!StringUtils.isBlank(data)) {
	    intent.putExtra("key_intent_jump_base_data", data);
	}
	activity.startActivity(intent);
    }
        
    public View getRootView() {
	return rootView;
    }
    
}
