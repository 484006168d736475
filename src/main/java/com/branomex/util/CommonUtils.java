/*
 * Mixed helpers: reading the stored login record, rounding, turning code strings into labels,
 * loading images, URL encoding, and checking or masking phone numbers. getLoginInfo also copies
 * the login token into AppState.pendingValue, and other code reads that value when building
 * request URLs. Images with an "https" URL go to HttpsImageLoader; all other URLs, and blank ones,
 * go to Picasso.
 */
package com.branomex.util;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.branomex.R;
import com.branomex.bean.LoginBean;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpsImageLoader;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;

/**
 * 通用工具类
 * 
 */
public class CommonUtils {
	private static final String logTag = CommonUtils.class.getSimpleName(); 

	/**
	 * 获取当前登录用户的信息
	 * 
	 * @return 当前登录用户的信息
	 */
	public static LoginBean getLoginInfo() {
		// Preferences are read twice. A blank record, a parse failure or a blank token returns
		// null and leaves pendingValue unchanged.
		if (!StringUtils.isBlank(PrefsUtils.getString2("key_login_info", null))) {
			try {
				LoginBean loginInfo = JSON.parseObject(PrefsUtils.getString2("key_login_info", null), LoginBean.class);
				if(loginInfo != null && !StringUtils.isBlank(loginInfo.getToken())){
					AppState.pendingValue = loginInfo.getToken();
					return loginInfo;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	public static Double roundDouble(double d, int n) {
		Double rD = new Double(d);

		try {
			double s = Math.pow(10, n);
			// Halves round upward. For example, d=1.25 and n=1 gives floor(12.5 + 0.5) / 10 = 1.3,
			// while d=-1.25 gives floor(-12.0) / 10 = -1.2.
			rD = Math.floor(d * s + 0.5) / s;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rD;
	}
	
	public static String getRepayTypeName(String value) {
		// Only "0" and "3" map to repayment labels; any other value, including null, gives "其他".
		return "0".equals(value) ? "按月分期、等额本息" : "3".equals(value) ? "按月付息、到期还本" : "其他";
	}
	
	/**
	 * 加载图片
	 * @param defaultIcon 默认图标
	 */
	public static void loadImage(String url, ImageView imageView, int defaultIcon){
		if(!StringUtils.isBlank(url)){
			LogUtils.error(logTag, "loadImg url = " + url);
			// The prefix check is case-sensitive. The https branch passes defaultIcon unchanged
			// even when it is 0, while the Picasso branches substitute icon_default_logo for any
			// value of 0 or less.
			if(url.startsWith("https")){
				HttpsImageLoader.getInstance().loadImg(imageView, url, defaultIcon, defaultIcon);
			}else{
				Picasso.with(imageView.getContext()).load(url).placeholder(defaultIcon <= 0 ? R.mipmap.icon_default_logo : defaultIcon).into(imageView);
			}
		}else{
			Picasso.with(imageView.getContext()).load(defaultIcon <= 0 ? R.mipmap.icon_default_logo : defaultIcon).into(imageView);
		}
	}
	
	/**
	 * 加载图片 (指定尺寸)
	 * @param defaultIcon 默认图标
	 */
	public static void loadImageSized(String url, ImageView imageView, int width, int height, int defaultIcon){
		if(!StringUtils.isBlank(url)){
			LogUtils.error(logTag, "loadImg url = " + url);
			if(url.startsWith("https")){
				HttpsImageLoader.getInstance().loadImg(imageView, url, defaultIcon, defaultIcon);
			}else{
				Picasso.with(imageView.getContext()).load(url).resize(width, height).placeholder(defaultIcon <= 0 ? R.mipmap.icon_default_logo : defaultIcon).into(imageView);
			}
		}else{
			Picasso.with(imageView.getContext()).load(defaultIcon <= 0 ? R.mipmap.icon_default_logo : defaultIcon).resize(width, height).into(imageView);
		}
	}
	
	public static String getPeriodUnit(String value) {
		// "0" maps to months and "1" to days; any other value gives "unknow".
		return "0".equals(value) ? "个月" : "1".equals(value) ? "天" : "unknow";
	}
	
	/**
	 * 对字符串进行url编码
	 */
	public static String urlEncode(String text) {
		String ret = "";

		// Blank input, or an encoding exception, returns the empty string.
		if (!StringUtils.isBlank(text)) {
			try {
				ret = URLEncoder.encode(new String(text.getBytes(), "UTF-8"), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ret;
	}


	/**
	 * 验证是否为手机号
	 * @param phoneNum 手机号码
	 */
	public static boolean isPhoneNumber(String phoneNum) {
		// Matches exactly 11 digits that start with 1, for example 13812345678.
		return phoneNum.matches("^1\\d{10}$");// 必须是1开头的11位数字
	}

	/**
	 * 将手机号码中间变成*，只有当输入手机号码时才行
	 * @param phoneNum 手机号码
	 */
	public static String maskPhoneNumber(String phoneNum) {
		String result = null;
		if (null == phoneNum || 0 == phoneNum.length()) {
			return result;
		}
		result = phoneNum;
		// For example, "13812345678" becomes "138****5678". Input that does not match is returned
		// unchanged, and null or "" returns null.
		if (isPhoneNumber(phoneNum))
			result = phoneNum.substring(0, 3) + "****"
					+ phoneNum.substring(7, phoneNum.length());
		return result;
	}
}
