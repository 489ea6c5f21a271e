/*
 * Supplies the main pager's four pages and their tabs: page 0 is the book shelf, and pages 1 to 3
 * are book store web pages whose URLs come from NetParameters tab indexes 0 to 2.
 * FragmentPagerAdapter calls getItem only when no fragment with the page's tag exists yet. So each
 * navigation event is tracked when a page's fragment is first created, not on every swipe.
 * makeFragmentName rebuilds that tag so MainActivity can look up the live fragment.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseFragment2;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BookStoreWebFragment;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.BookShelfFragment;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;
import com.baidu.shuchengreadersdk.wx.pagerlib.PagerSlidingTabStrip;

public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements PagerSlidingTabStrip.TabViewProvider {

    /**
     * The array length sets the page count and the position bounds used by every method here.
     */
    private final String[] titles = {"书架", "精选", "排行", "分类"};
    private final Context context;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int index) {
        BaseFragment2 fragmentBase;
        switch (index) {
            case 0:
                SensorsTracker.trackNavigation(ApplicationInit.appContext, "menu", "shelf");
                fragmentBase = BookShelfFragment.newInstance(false, "");
                break;

            case 1:
                SensorsTracker.trackNavigation(ApplicationInit.appContext, "menu", "bestChoice");
                // The web tab index is the position minus one: positions 1, 2 and 3 load tab URLs
                // 0, 1 and 2.
                fragmentBase = BookStoreWebFragment.newInstance(NetParameters.getWebStoreDefaultTabUrl(index-1));
                break;

            case 2:
                SensorsTracker.trackNavigation(ApplicationInit.appContext, "menu", "paihang");
                fragmentBase = BookStoreWebFragment.newInstance(NetParameters.getWebStoreDefaultTabUrl(index-1));
                break;

            case 3:
                SensorsTracker.trackNavigation(ApplicationInit.appContext, "menu", "fenlei");
                fragmentBase = BookStoreWebFragment.newInstance(NetParameters.getWebStoreDefaultTabUrl(index-1));
                break;

            default:
                fragmentBase = BookStoreWebFragment.newInstance(NetParameters.getWebStoreDefaultTabUrl(0));
                break;
        }

        return fragmentBase;
    }

    /**
     * The tag FragmentPagerAdapter gives the fragment it adds for a page.
     */
    static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getReversePosition(int position) {
        // Reverses the order for the tab strip: with four titles, 0 maps to 3 and 3 maps to 0.
        return titles.length - 1 - position;
    }

    @Override
    public View getTabView(ViewGroup parent, int position) {
        // attachToRoot is false, so the view comes back unattached for the strip to add.
        return LayoutInflater.from(this.context).inflate(R.layout.sc_custom_psts_tab, parent, false);
    }
}
