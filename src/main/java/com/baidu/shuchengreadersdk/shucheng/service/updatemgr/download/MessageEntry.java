/*
 * Holds one localized message, a numeric code with its simplified Chinese, English and traditional
 * Chinese texts, which Messages reads when choosing text for the current locale.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

class MessageEntry {
	final Messages owner;
	int code;
	String zhCnText;
	String enText;
	String zhTwText;
	MessageEntry(Messages owner, int code,String zhCnText ,String enText ,String zhTwText){
		this.owner = owner;
		this.code = code;
		this.zhCnText = zhCnText;
		this.enText = enText;
		this.zhTwText = zhTwText;
	}
}
