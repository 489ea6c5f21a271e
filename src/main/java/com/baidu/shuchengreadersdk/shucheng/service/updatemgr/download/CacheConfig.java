/*
 * Holds the update cache directory: the app base directory followed by the updatemgr/cache suffix.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;

public class CacheConfig {
	public static final String cacheDir = AppConfig2.getBaseDir()+"/updatemgr/cache";
}
