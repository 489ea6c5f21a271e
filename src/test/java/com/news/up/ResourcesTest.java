/*
 * Checks that the sc_app_name string id is equal in the app's, the reader library's and this
 * package's R classes and resolves to that entry name. It also checks that app_name gives the same
 * text from this package and from the app package.
 */
package com.news.up;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsResolveToTheirCommittedNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(com.news.yazhidao.R.string.sc_app_name, com.baidu.shuchengreadersdk.R.string.sc_app_name);
        assertEquals(R.string.sc_app_name, com.baidu.shuchengreadersdk.R.string.sc_app_name);
        // Resolving the id back to its name catches ids that match across classes but point at
        // another resource.
        assertEquals("sc_app_name", context.getResources().getResourceEntryName(com.baidu.shuchengreadersdk.R.string.sc_app_name));
        assertEquals(context.getString(R.string.app_name), context.getString(com.news.yazhidao.R.string.app_name));
    }
}
