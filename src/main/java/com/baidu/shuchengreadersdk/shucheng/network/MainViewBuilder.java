/*
 * Inflates the SDK's main screen for embedding in a host FragmentActivity. It has a tabbed pager
 * of main pages, a search button, and a title bar whose color and title come from the Shucheng
 * instance. The returned view is inflated without a parent, so the caller must attach it.
 */
package com.baidu.shuchengreadersdk.shucheng.network;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainPagerAdapter;
import com.baidu.shuchengreadersdk.shucheng91.setup.DefaultDataInitializer;
import com.baidu.shuchengreadersdk.wx.pagerlib.PagerSlidingTabStrip;

public class MainViewBuilder {

	public static View createMainView(FragmentActivity activity) {

		// Embedded in a host's screen, no MainActivity starts up to copy the default books on first run.
		DefaultDataInitializer.initialize(DefaultDataInitializer.isCoversDirMissing(), 9);
		View view = LayoutInflater.from(activity).inflate(R.layout.sc_activity_main, null, false);

		ViewPager pager = (ViewPager) view.findViewById(R.id.nv_pager0);
		// Keeps up to 4 pages on each side of the current one alive, so switching tabs does not
		// rebuild them.
		pager.setOffscreenPageLimit(4);
		pager.setAdapter(new MainPagerAdapter(activity, activity.getSupportFragmentManager()));
		pager.setCurrentItem(0);
		PagerSlidingTabStrip strip = (PagerSlidingTabStrip) view.findViewById(R.id.nv_tabs0);
		// The listener is set before the pager is bound, and it ignores every event.
		strip.setOnPageChangeListener(new PageChangeListener());
		strip.setViewPager(pager);
		strip.setIndicatorColor(Shucheng.getInstance().getBaseColor());
		strip.setTabTextSelectedColor(Shucheng.getInstance().getBaseColor());
		strip.setTabTextNormalColor(Color.parseColor("#666666"));

		View searchView = view.findViewById(R.id.btn_search);
		searchView.setOnClickListener(new SearchClickListener(activity));

		((TextView) view.findViewById(R.id.title)).setText(Shucheng.getInstance().getBaseTitle());
		// INVISIBLE hides the back button but keeps its space in the bar layout.
		view.findViewById(R.id.btn_back).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.sc_comm_title_top_bar).setBackgroundColor(Shucheng.getInstance().getBaseColor());

		return view;
	}
}
