package com.mobclick.android;

import android.content.Context;

/**
 * 替身（stand-in）：友盟统计服务的代替品，不是该服务本身。
 * 只有各界面调用的两个方法，不收集也不发送任何数据。
 */
public class MobclickAgent {

	//界面显示时调用
	public static void onResume(Context context) {
	}

	//界面离开时调用
	public static void onPause(Context context) {
	}
}
