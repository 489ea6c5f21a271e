/*
 * Typeface list screen: it shows fonts from TypefaceConfig in a paged list, installs one through
 * TypefaceInstallTask and saves the chosen font to ReaderSettings. Loading runs on LoadThread, and
 * every UI update goes through the UiHandler message codes documented on the handler field. The
 * listener classes read and write this activity's package-private fields such as itemCount,
 * loading and entities. The download service is bound in onResume and unbound in onPause, and its
 * callback redraws rows while a font downloads.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.ServiceHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadServiceConnection;
import com.baidu.shuchengreadersdk.shucheng91.download.IDownloadCallback;
import com.baidu.shuchengreadersdk.shucheng91.download.IDownloadService;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;
import java.util.ArrayList;

public class TypefaceActivity extends SlidingBackActivity {

    /**
     * Shared with the adapter and with the progress panel set by DownloadProgressCallback, so
     * every install tap reaches one listener.
     */
    View.OnClickListener useClickListener = new UseClickListener(this);
    /**
     * Number of entries requested. It starts at 10 and moves in steps of 10 as ScrollListener
     * pages up and LoadThread rolls back.
     */
    int itemCount;
    /**
     * When true, the next LoadThread run posts ReloadRunnable instead of the normal messages and
     * then clears the flag.
     */
    boolean reloadPending;
    RefreshGroup refreshGroup;
    ArrayList<TypefaceEntity> entities;
    TypefaceAdapter adapter;
    ListView listView;
    /**
     * <p>Handler事件集合</p>
     * <p>1000表示刷新状态，弹出等待框(loading为true时不会弹出)，重新加载数据，再发送消息1100</p>
     * <p>1100表示更新adapter的加载条数和数据</p>
     * <p>1200表示提示信息后重新去加载字体</p>
     * <p>1300表示弹出等待框</p>
     * <p>1400表示隐藏等待框</p>
     * <p>1500表示开启下拉刷新并刷新列表</p>
     * <p>1600表示发送handler.sendEmptyMessage(1000)去刷新</p>
     * <p>1700表示关闭下拉刷新</p>
     * <p>1800表示重新刷新刷新头</p>
     * <p>1900表示滚动不在出现新数据，对scroll设置null</p>
     */
    Handler handler = new UiHandler(this);

    IDownloadCallback downloadCallback = new DownloadProgressCallback(this);

    String fontDir;
    /**
     * Set by a pull-to-refresh and cleared by messages 1100 and 1500 or by LoadThread's rollback.
     * While it is true, ScrollListener starts no page and LoadThread skips the waiting dialog.
     */
    boolean loading = false;
    /**
     * Request code of a payment result still waiting for the list reload; 0 means none.
     */
    int pendingRequest;
    int lastPage;
    /**
     * Time of the last scroll-triggered load, so ScrollListener starts at most one load per 200
     * ms.
     */
    long lastLoadTime;
    ArrayList<DownloadData> downloads;
    IDownloadService downloadService = null;
    /**
     * -1 means no pending choice. downloadTypeface sets it from the entity's state, and
     * handlePayment passes it to ReaderSettings.
     */
    private int selectedPosition = -1;
    PaymentHandler paymentTask;
    private DownloadServiceConnection serviceConnection;
    private boolean serviceBound;
    private RefreshGroup.RefreshListener refreshListener = new HeaderRefreshListener(this);
    private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private View.OnClickListener backClickListener = new BackClickListener(this);
    /**
     * Latest scroll state reported by ScrollListener.
     */
    int scrollState;

    /**
     * 设置字体后是否立即退出
     */
    private boolean finishAtOnce;

    /**
     * @return 当前页面对应的活动类型
     */
    @Override
    public ActivityType getActivityType() {
        return ActivityType.typeface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, which looks views up by id. initData runs
        // first so the adapter exists when it is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_typeface_list);
        initData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new connection is made on each resume, since onPause unbinds the previous one.
        serviceConnection = new TypefaceServiceConnection(TypefaceActivity.this);
        serviceBound = ServiceHelper.getInstance().bindService(getApplicationContext(), DownloadManagerService.class,
                null, serviceConnection, 1, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //释放服务连接
        if (serviceBound) {
            // The last argument is true only when DownloadCancelHelper reports no download in
            // progress.
            ServiceHelper.getInstance().unbindService(getApplicationContext(), DownloadManagerService.class,
                    serviceConnection, DownloadCancelHelper.isDownloading() ? false : true);
        }
    }

    @Override
    protected void onDestroy() {
        //清除原有内存数据
        TypefaceConfig.reset();
        if (entities != null) {
            // Empties the list in place, so any other holder of this same list object also sees it
            // empty.
            entities.removeAll(entities);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a logged-in user gets the reload, which then finishes the waiting payment in
            // LoadThread through pendingRequest.
            case 7040:
                if (UserSession.isLoggedIn()) {
                    TypefaceConfig.reset();
                    // The returned list is not kept here; LoadThread fetches again with the
                    // current itemCount.
                    TypefaceConfig.getTypefaceList(10, false);
                    this.pendingRequest = 7040;
                    handler.sendEmptyMessage(1000);
                } else {
                    hideWaiting();
                }
                break;
            case 999:
                // Request 999 only reloads the list.
                initFragmentManager();
                break;
        }
    }

    /**
     * 发消息清除原有数据，再重新去加载字体文件
     */
    public void initFragmentManager() {
        // Same reset-and-reload sequence as message 1200, without the toast.
        TypefaceConfig.reset();
        TypefaceConfig.getTypefaceList(10, false);
        handler.sendEmptyMessage(1000);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // fontDir ends with a separator and is handed to each install task as its source.
        fontDir = getString(R.string.sc_font) + File.separator;
        itemCount = 0;
        itemCount += 10;
        reloadPending = false;
        // The cache may hold fewer than itemCount entries, or none; initViews then requests a full
        // load.
        entities = TypefaceConfig.getTypefaceList(itemCount, false);
        // Both extras default to true when the starting intent does not set them.
        finishAtOnce = getIntent().getBooleanExtra("need_finish_at_once", true);
        adapter = new TypefaceAdapter(this);
        adapter.setLimit(itemCount);
        adapter.setItems(entities);
        adapter.setItemClickListener(useClickListener);
        adapter.setShowWifiRow(getIntent().getBooleanExtra("need_show_wifibtn", true));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        ((TextView) findViewById(R.id.title)).setText(R.string.sc_font_style);
        findViewById(R.id.btn_back).setOnClickListener(backClickListener);
        findViewById(R.id.btn_search).setVisibility(View.INVISIBLE);
        refreshGroup = (RefreshGroup) findViewById(R.id.refreshGroup);
        // Pull-to-refresh stays off until message 1500 turns it on.
        refreshGroup.setMode(3);
        refreshGroup.setBackgroundColor(getResources().getColor(R.color.sc_transparent));
        refreshGroup.setRefreshEnable(false);
        refreshGroup.setOnHeaderViewRefreshListener(refreshListener);
        listView = (ListView) findViewById(R.id.listView);
        listView.setCacheColorHint(getResources().getColor(R.color.sc_transparent));
        listView.setSelector(getResources().getDrawable(R.color.sc_transparent));
        listView.setDivider(getResources().getDrawable(R.color.sc_transparent));
        listView.setDividerHeight(0);
        listView.setFadingEdgeLength(0);
        listView.setFooterDividersEnabled(true);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        listView.setAdapter(adapter);
        // E.g. a cache returning 4 of the 10 requested entries triggers a background load.
        if (entities == null || entities.size() < itemCount) {
            handler.sendEmptyMessage(1000);
        }
    }

    /**
     * 根据adapter的刷新状态发送handler消息
     */
    public void updateLoadState() {
        if (handler != null && adapter != null) {
            // With no footer row the list switches to pull-to-refresh mode (1500); otherwise only
            // the header is reset (1800).
            if (!adapter.isShowFooterRow()) {
                handler.sendEmptyMessage(1500);
            } else {
                handler.sendEmptyMessage(1800);
            }
        }
    }

    //下拉刷新时重新加载数据
    final void finishRefresh() {
        // The footer row is hidden before 1100 redraws, and 1600 then queues a fresh load through
        // 1000.
        adapter.setShowFooterRow(false);
        handler.sendEmptyMessage(1100);
        handler.sendEmptyMessage(1600);
    }

    /**
     * 开启一个新线程处理下载数据
     */
    public void downloadFont(DownloadData downloadData) {
        new TypefaceDownloadThread(TypefaceActivity.this, downloadData).start();
    }

    /**
     * 更换字体内容
     */
    void updateRadio(View v) {
        // The clicked view carries its TypefaceEntity as a tag and shares a parent with the radio
        // button.
        TypefaceEntity data = (TypefaceEntity) v.getTag();
        RadioButton ratioButton = (RadioButton) ((View) v.getParent()).findViewById(R.id.btn_typeface_use_radio);
        ratioButton.setVisibility(View.VISIBLE);
        v.setVisibility(View.VISIBLE);
        // getPrice returns the font id, so this compares the row's font with the one in the reader
        // settings; only a different font starts an install.
        if (data.getPrice().equals(ReaderSettings.getInstance().getTypeface())) {
            ratioButton.setChecked(true);
        } else {
            ratioButton.setChecked(false);
            downloadTypeface(data, false);
        }
    }

    /**
     * <p>Start the install task for the typeface.</p>
     */
    void downloadTypeface(TypefaceEntity entity, boolean isRetry) {
        // handlePayment reads selectedPosition again when the font is applied.
        selectedPosition = entity.getState();
        paymentTask = new TypefaceInstallTask(TypefaceActivity.this, this, entity);
        paymentTask.setSource(fontDir);
        paymentTask.startPayment();
    }

    /**
     * 安装结果回调，重新加载数据或应用所选字体
     */
    void handlePayment(PaymentEntity paymentEntity, boolean install) {
        hideWaiting();
        // When install is true, the selection is dropped; if the font file is still missing, the
        // list is rebuilt through LoadCallback, whose 1100 also hides the waiting dialog. When
        // install is false, the font is saved and the screen may close.
        if (install) {
            selectedPosition = -1;
            if (!TypefaceConfig.isTypefaceFileExists(paymentEntity.getPrice())) {
                try {
                    handler.sendEmptyMessage(1300);
                    TypefaceConfig.updateTypefaceList(null, itemCount, new LoadCallback(TypefaceActivity.this));
                } catch (Exception e) {
                    Logger2.debug(e);
                }

            }
        } else {
            // Stores the font id together with the position recorded by downloadTypeface.
            ReaderSettings.getInstance().setTypeface(paymentEntity.getPrice(), selectedPosition);
            adapter.notifyDataSetChanged();
            // finishAtOnce comes from the need_finish_at_once extra, which defaults to true.
            if (finishAtOnce) {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    /**
     * A font that can be neither applied nor downloaded: the waiting state ends and the failure is
     * shown.
     */
    void showPayError(int code) {
        // code is not used, so every failure shows the same message.
        hideWaiting();
        ToastUtil.showShortRes(R.string.sc_pay_fail);
    }

    public void setReloadPending(boolean b) {
        reloadPending = b;
    }
}
