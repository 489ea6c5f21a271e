/*
 * Reading-UI settings screen: it sets the title, hides search, and shows a sample reading panel
 * whose status bar, chapter name and read-detail rows follow the current ReaderSettings values.
 * Each option has a control row and a checkbox, both wired to one SettingClickListener, and each
 * checkbox starts selected to match its setting; a StatusLayoutListener watches the sample panel's
 * layout.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;

public class SettingReadUIActivity extends SlidingBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_layout_read_ui);
		initFragmentManager();
		initViews();
	}

	private void initFragmentManager() {
	}

	private void initViews() {
		TextView text = (TextView)findViewById(R.id.title);
		text.setText(R.string.sc_read_ui_setting);
		
		findViewById(R.id.btn_back).setOnClickListener(clickListener);
		findViewById(R.id.btn_search).setVisibility(View.INVISIBLE);
		
		final View contentPanel = findViewById(R.id.container);
		// The listener receives the panel itself and fires on every global layout pass of the
		// panel's view tree until it is removed.
		contentPanel.getViewTreeObserver().addOnGlobalLayoutListener(new StatusLayoutListener(this, contentPanel));
		/**
		 * 初始化 更改状态时，对应的阅读内容的状态
		 */
		contentPanel.findViewById(R.id.state_bar).setVisibility(
				ReaderSettings.getInstance().isFullScreen() ? View.GONE : View.VISIBLE);
		// Unlike the state bar, which is hidden when full screen is on, these rows are shown when
		// their setting is on.
		contentPanel.findViewById(R.id.chapter_name).setVisibility(
				ReaderSettings.getInstance().isShowChapterName() ? View.VISIBLE : View.GONE);
		contentPanel.findViewById(R.id.read_detail).setVisibility(
				ReaderSettings.getInstance().isShowReadDetail() ? View.VISIBLE : View.GONE);
		
		findViewById(R.id.screen_control).setOnClickListener(clickListener);
		findViewById(R.id.screen_checkbox).setOnClickListener(clickListener);
		findViewById(R.id.screen_checkbox).setSelected(ReaderSettings.getInstance().isFullScreen());
		
		findViewById(R.id.chapter_name_control).setOnClickListener(clickListener);
		findViewById(R.id.chapter_name_checkbox).setOnClickListener(clickListener);
		findViewById(R.id.chapter_name_checkbox).setSelected(ReaderSettings.getInstance().isShowChapterName());
		findViewById(R.id.read_detail_control).setOnClickListener(clickListener);
		findViewById(R.id.read_detail_checkbox).setOnClickListener(clickListener);
		findViewById(R.id.read_detail_checkbox).setSelected(ReaderSettings.getInstance().isShowReadDetail());
		
	}

	/**
	 * Sets the view's width.
	 */
	void setViewWidth(View view, int width) {
		if (view != null) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			// The width goes into the existing params, and setLayoutParams requests a new layout;
			// a null view or a view without params is left unchanged.
			if (params != null) {
				params.width = width;
				view.setLayoutParams(params);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Initialised during construction, before onCreate, so initViews can already hand it to the
	 * views.
	 */
	private View.OnClickListener clickListener = new SettingClickListener(this);
	
	@Override
	public void finish() {
		super.finish();
	}
}
