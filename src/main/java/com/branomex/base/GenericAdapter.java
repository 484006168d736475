package com.branomex.base;

import android.widget.BaseAdapter;

/** 
* 基础适配器,便于使用泛型
*/ 
public abstract class GenericAdapter<T> extends BaseAdapter  {

}
