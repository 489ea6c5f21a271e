/*
 * Empty subclass of ActivityDelegate that adds no members of its own.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import com.baidu.shuchengreadersdk.shucheng91.activity.ActivityDelegate;

public class FavoriteBase extends ActivityDelegate
{
}
