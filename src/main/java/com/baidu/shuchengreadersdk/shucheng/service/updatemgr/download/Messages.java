/*
 * Looks up user-facing update texts by numeric code and returns the variant that matches the
 * device's default locale. A lazily created singleton holds the table, and the static getMessage
 * delegates to it. An unknown code yields an empty string rather than null.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import java.util.Locale;

public class Messages {
	private static Messages instance = null;
	
	/**
	 * Codes run from 99 to 121 without gaps or duplicates; callers such as UpdateNotifier pass
	 * these codes.
	 */
	private MessageEntry[] messages = new MessageEntry[]{
		new MessageEntry(this,99,"JSON解析异常","json exception","JSON解析異常"),
		new MessageEntry(this,100,"服务器内部错误","server connect error","服務器內部錯誤"),
		new MessageEntry(this,101,"url路径错误","The url path is wrong.","url路徑錯誤"),
		new MessageEntry(this,102,"访问网络异常","NetWork connection is wrong","訪問網絡異常"),
		new MessageEntry(this,103,"文件不存在","The file is not exist","文件不存在"),
		new MessageEntry(this,104,"下载文件失败","sc_download file error","下載文件失敗"),
		new MessageEntry(this,105,"文件不是APK","The type of file is not APK","文件不是APK"),
		new MessageEntry(this,106,"版本检查中，请稍候！","Checking Version of app, please wait a moment","版本檢查中，請稍候！"),
		new MessageEntry(this,107,"协议不支持","The protocol is not supported","協議不支持"),
		new MessageEntry(this,108,"更新提示","Update Prompt","更新提示"),
		new MessageEntry(this,109,"退出软件","Cancel","退出軟件"),
		new MessageEntry(this,110,"更新","Update","更新"),
		new MessageEntry(this,111,"当前已经是最新版本","The app is the latest version","當前已經是最新版本"),
		new MessageEntry(this,112,"确定","OK","確定"),
		new MessageEntry(this,113,"已在wifi环境下准备好更新，点击安装","The app prepared the lastest app in wifi network state, please click to sc_update","程序已經在wifi環境下為您準備好更新，點擊進行更新"),
		new MessageEntry(this,114, "升级提醒","Update Alert","升級提醒"),
		new MessageEntry(this,115,"下次再说","sc_update next time","下次再說"),
		new MessageEntry(this,116,"下载完成","sc_download completed","下載完成"),
		new MessageEntry(this,117,"下载取消","sc_download canceled","下載取消"),
		new MessageEntry(this,118,"下载失败","sc_download failed","下載失敗"),
		new MessageEntry(this, 119, "开始下载", "start downloading", "開始下載"),
		new MessageEntry(this, 120, "升级包正在下载", "sc_update is downloading", "升級包正在下載"),
		new MessageEntry(this, 121, "新版示例阅读器发布", "Example Reader New Verison Release", "新版示例閱讀器發佈")
	};
	
	private static Messages getInstance() {
		if(instance == null){
			instance = new Messages();
		}
		
		return instance;
	}
	
	public static String getMessage(int key){
		return getInstance().findMessage(key);
	}

	private String findMessage(int code){
		// Default entry with empty texts; it is returned when no code matches, so an unknown code
		// gives an empty string in every locale.
		MessageEntry me= new MessageEntry(this, 0, "", "","");
		MessageEntry[] mm = messages;
		// Scans the whole table without stopping, so if codes were ever duplicated, the last match
		// would win.
		for(MessageEntry m:mm){
			if(code == m.code){
				me = m;
			}
		}
		// Language zh with country CN uses the simplified text, zh with any other country uses the
		// traditional text, en uses English, and every other language falls back to simplified
		// Chinese; for example, zh-TW gives the traditional variant of code 112.
		if((Locale.getDefault().getLanguage()).equals("zh")){		
			if((Locale.getDefault().getCountry()).equals("CN")){
				return me.zhCnText; 
			}
			else{
				return me.zhTwText; 
			}
		}
		else if((Locale.getDefault().getLanguage()).equals("en")){
			return me.enText;
		}
		
		return me.zhCnText;
	}
	
	/**
	 * Same check as FileUtils.isNotBlank: a null or whitespace-only string counts as blank.
	 */
	public static boolean isNotBlank(String str){
		if(str == null || "".equals(str.trim())){
			return false;
		}
		return true;
	}
}
