/*
 * Listens to chapter purchase progress and forwards each result to the activity's
 * SaleResultHandler as what 4302. A non-empty finish message is shown as a short toast. The start,
 * title, failure and status callbacks do nothing here.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterAdvancer;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterListener;

class TextViewerCallback extends ChapterListener
{
    final TextViewerActivity activity;

    TextViewerCallback(TextViewerActivity textviewerActivity)
    {
        activity = textviewerActivity;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onTitle(String s)
    {
    }

    @Override
    public void onResult(ResultMessage resultmessage)
    {
        // The base class handles the result first; when saleResultHandler is null, the result is
        // not passed on.
        super.onResult(resultmessage);
        if(activity.saleResultHandler != null)
            activity.saleResultHandler.sendMessage(activity.saleResultHandler.obtainMessage(4302, resultmessage));
    }

    @Override
    public void onChapterFailed(int i, String s)
    {
    }

    @Override
    public void onFinished(ChapterAdvancer chapteradvancer, boolean flag, String s)
    {
        if(!TextUtils.isEmpty(s))
            ToastUtil.showShort(s);
    }

    @Override
    public void onStatus(int i)
    {
    }
}
