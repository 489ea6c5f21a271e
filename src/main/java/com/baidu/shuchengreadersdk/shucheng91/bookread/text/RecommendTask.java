/*
 * Loads recommended books for one book id on an AsyncTask. onPreExecute calls the listener's
 * onStart, doInBackground fetches over the network, and onPostExecute hands the list to onResult
 * on the main thread. A null listener turns both callbacks into no-ops.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.AsyncTask;
import android.os.Looper;

import com.baidu.shuchengreadersdk.netprotocol.RecommendBean;
import com.baidu.shuchengreadersdk.netprotocol.RecommendBean.RecommendData;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;

import java.util.ArrayList;

public class RecommendTask extends AsyncTask<String, Integer, ArrayList<RecommendData>> {
	private RecommendListener listener;
	private String bookId;
	
	public RecommendTask(String bookId, RecommendListener listener){
		this.listener = listener;
		this.bookId = bookId;
	}
	
	@Override
	protected void onPreExecute() {
		if(listener != null){
			listener.onStart();
		}
	}

	@Override
	protected ArrayList<RecommendData> doInBackground(String... params) {
		return fetchRecommends();
	}
	
	/**
	 * Returns null when the loader gives no response. When the code is 0 and the bean parses, it
	 * returns the bean's list. Otherwise it returns the empty list, so a nonzero code yields empty
	 * rather than null, and listeners must handle both cases.
	 */
	public ArrayList<RecommendData> fetchRecommends(){
		ArrayList<RecommendData> ret = new ArrayList<RecommendData>();
		ResourceLoader loader = new ResourceLoader(Looper.getMainLooper());
		String url = NetParameters.getBookRecommendUrl(bookId);
		BDWXResponse response =  loader.load(LoadSource.ACT, 1021, url, BDWXResponse.class);
		if(response == null){
			ret = null;
		}else if(response.getCode() == 0){
			RecommendBean impl = RecommendBean.getIns(response.getResult());
			if(impl != null){
				ret = impl.getRecommendList();
			}
		}
		return ret;
	}

	@Override
	protected void onPostExecute(ArrayList<RecommendData> result) {
		if(listener != null){
			listener.onResult(result);
		}
	}
	
}
