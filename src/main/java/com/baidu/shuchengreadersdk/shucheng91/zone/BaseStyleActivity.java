/*
 * Activity base that decides on each resume whether a subclass should refresh and whether the
 * sign-in state has changed. onCreate seeds an empty history token and a cached copy of
 * NdDataHelper.needSignIn(). On every resume, onResume clears the token and asks applyPowerState
 * whether to refresh. If so, notifyCallback calls onRefreshStateChanged and clears the flags set
 * through setRefreshFlags, so they act only once. Subclasses override onRefreshStateChanged and
 * onSignInChanged as hooks.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

public class BaseStyleActivity extends BaseActivity {

	/**
	 *	是否强制刷新
	 *	@see #onResume()
	 */
	private boolean forceRefresh;
	
	private boolean refreshOnResume;
	
	/**
	 * 历史token, 刷新后重置为空
	 */
	private String historyToken;

	/**
	 * 上次NdDataHelper.needSignIn()值, 用于判断登陆态是否改变
	 */
	private boolean signInCache;
	
	public BaseStyleActivity()
	{
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initState();
		
		initViews();		
	}
	
	private void initState()
	{
		historyToken = "";
		// The cached value is the baseline that onResume compares against to detect a sign-in
		// change.
		signInCache = NdDataHelper.needSignIn();
	}
	
	private void initViews()
	{
		
	}
	
	@Override
	public View findViewById(int id)
	{
		return super.findViewById(id);
	}
	
	public View getRootView()
	{
		return null;
	}
	
	@Override
    protected void onStart() {
        super.onStart();
    }
	
	protected final boolean applyPowerState(boolean needRefresh)
	{
		// A refresh happens when the token was reset or a forced refresh was requested;
		// refreshOnResume alone never triggers one.
		if(needRefresh || forceRefresh)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 *	设置强制刷新相关标志 
	 */
	public final void setRefreshFlags(boolean forceRefresh, boolean refreshOnResume)
	{
		this.forceRefresh = forceRefresh;
		this.refreshOnResume = refreshOnResume;
	}
	
	public void onRefreshStateChanged(boolean isNewToken, boolean isUserTrigger, boolean refresh)
	{
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 重置historyToken为空
	 * @return boolean 重置前token不为空时返回true
	 */
	protected final boolean initFragmentManager()
	{
		boolean isNewHistoryToken = false;
		String token = (null != null) ? null : "";
		// Because token is always the empty string, this reduces to "historyToken is non-empty".
		// Such a token counts as new and is cleared, so a second call returns false.
		if(null != token ? !"".equals(historyToken) : historyToken != null)
		{
			isNewHistoryToken = true;
		}
		if(isNewHistoryToken)
		{
			historyToken = "";
		}
		return isNewHistoryToken;
	}
	
	/**
	 * 登陆状态发生改变回调
	 */
	public void onSignInChanged() {}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		boolean isNewHistoryToken = initFragmentManager();
		
		if(applyPowerState(isNewHistoryToken))
		{
			notifyCallback(isNewHistoryToken);
		}
		
		//刷新登陆状态
		if(signInCache ^ NdDataHelper.needSignIn())
		{
			// The cache is updated before the hook runs, so a later resume with no further change
			// does not call onSignInChanged again.
			signInCache = NdDataHelper.needSignIn();
			onSignInChanged();
		}
	}

	/**
	 * 回调通知页面处理
	 * @param isNewHistoryToken 
	 */
	protected final void notifyCallback(boolean isNewHistoryToken)
	{
		onRefreshStateChanged(
			/*isNewToken*/isNewHistoryToken, 
			/*isUserTrigger*/true, 
			/*refresh*/refreshOnResume);
		
		// Clearing both flags after the callback makes a forced refresh fire on one resume only.
		setRefreshFlags(false, false);
		
		historyToken = "";
	}
	
	@Override
    protected void onStop() {
        super.onStop();
    }
}
