package net.youmi.android;

/**
 * 替身（stand-in）：有米广告服务的代替品，不是该服务本身。
 * 只有结果界面静态块调用的 init，不请求也不显示广告。
 */
public class AdManager {

	//初始化广告：应用id、密钥、刷新秒数、测试模式、版本
	public static void init(String appId, String appSecret, int interval, boolean testMode, double version) {
	}
}
