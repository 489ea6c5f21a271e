/*
 * Shows a PDF as a swipeable page view, with an overlay menu for page jumps, a seek bar, bookmarks
 * and back/forward navigation. It also saves and restores the reading position. onCreate resolves
 * the file path and start page from the intent, the saved state or the read history. It then opens
 * a PdfParser and either asks for a password or builds the views, whose reader and toolbar
 * callbacks come back into this activity. Page positions are zero-based inside the activity and
 * one-based wherever they leave it: intent extras, saved state, history rows, bookmarks and
 * on-screen text. The static openPdf and launch entry points check the PDF plugin state before
 * starting the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.OpenFileActivity;
import com.baidu.shuchengreadersdk.shucheng91.SuperViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.OutlineData;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.OutlineItem;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.PdfParser;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.common.JumpTopController;
import com.baidu.shuchengreadersdk.shucheng91.common.Listener;
import com.baidu.shuchengreadersdk.shucheng91.common.view.ViewUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadDialogActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.ReaderManager;

import java.util.Locale;

public class PdfViewActivity extends SuperViewerActivity {
    /**
     * Id of the managed jump-to-page dialog built in onCreateDialog and refreshed in
     * onPrepareDialog.
     */
    private static final int JUMP_ID = 2100;
    /**
     * Request code whose result's sectOffset extra moves the reader to a new page in
     * onActivityResult.
     */
    private static final int REQUEST_SRC = 5300;
    public static String orientationKey = "pl_orientation";
    /**
     * Key of the one-shot SharedPreferences flag that shouldRestoreState reads and setRestoreState
     * writes.
     */
    public static String restoreStateKey = "is_save_instance_state";

    String absolutePath;
    private String bookTitle;
    private FrameLayout containerLayout;
    ReaderView readerView;
    /**
     * True while the top panel and jump panel are shown; the back key and onResume both check it.
     */
    boolean menuShown;
    private Animation showAnimation, hideAnimation;
    private final int viewType = 3;
    /**
     * Set from countPages only on the path without a password; it is the denominator of every
     * percent and "x/N" text below.
     */
    int pageCount;
    private boolean layoutReady;
    SeekBar progressSeekBar;

    private TextView percentView;
    private Button backButton, forwardButton;
    private TextWatcher jumpTextWatcher;
    private View.OnClickListener clickListener;

    private View jumpPanel;
    EditText jumpInput;
    private TextView jumpCountView;

    JumpTopController screenController;
    private SeekBar.OnSeekBarChangeListener seekListener;
    private Listener screenListener;

    /**
     * Zero-based index of the page to show first; it is derived from one-based values by
     * toZeroBased.
     */
    int sectOffset;

    View bookmarkPanel;
    private boolean receiverRegistered2;
    TouchMode touchMode = TouchMode.DEFAULT;
    /**
     * Written and read from more than one thread, so it is volatile to keep the latest value
     * visible.
     */
    volatile int pendingIndex;

    EditText passwordInput;

    @Override
    public ActivityType getActivityType() {
        return ActivityType.pdf_viewer;
    }

    PdfParser pdfParser;
    /**
     * Holds the back/forward history that updateNavButtons reads to enable or disable the two
     * buttons.
     */
    PdfNavigator navigator = new PdfNavigator();

    private ReaderView.ReaderListener readerListener;

    private CustomDialog.DialogBuilder dialogBuilder;

    {

        // The listeners are built in an instance initializer so they exist before onCreate passes
        // them to views; each keeps a reference to this activity.
        readerListener = new PdfReaderListener(this);
        jumpTextWatcher = new JumpTextWatcher(this);
        seekListener = new SeekBarListener(this);
        clickListener = new ToolbarClickListener(this);
        screenListener = new PageTapListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window feature and base-class flags must be set before super.onCreate, because the
        // window feature can't be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setUseBehindView(false);
        notifyCallback(false);
        setSlideAnimEnabled(true);
        super.onCreate(savedInstanceState);

        // 创建一个DialogBuilder
        dialogBuilder = new CustomDialog.DialogBuilder(this);

        restoreEnabled = false;

        // loadDocument must run before the parser check, since it is the only place pdfParser is
        // assigned; a failed open leaves it null.
        loadDocument(savedInstanceState);

        ReaderManager.getInstance().reset();
        if (pdfParser == null) {
            ToastUtil.showLongRes(R.string.sc_file_parser_fail);
            finish();
        } else {
            // 检查是否需要输入密码
            if (pdfParser.needsPassword()) {
                // On the password path no views are built here and pageCount stays 0; initViews is
                // not called in this branch.
                showPasswordDialog(savedInstanceState);
            } else {
                pageCount = pdfParser.countPages();
                // A negative page count means the parser could not read the document, so the
                // activity quits before any view exists.
                if (pageCount < 0) {
                    ToastUtil.showShortFormatted(R.string.sc_file_parser_fail, bookTitle);
                    finish();
                    return;
                }
                initViews(savedInstanceState);
                findViewById(R.id.txt_bookmark).setVisibility(View.INVISIBLE);
            }
            // A failure to create the screen controller is only logged, so a reader without it
            // still opens.
            try {
                screenController = JumpTopController.create(this);
                screenController.setListener(screenListener);
                screenController.setViews(new View[]{bookmarkPanel});
            } catch (Throwable e) {
                Logger2.error(e);
            }
            orientationMode = ReaderSettings.getInstance().getOrientation();
            setOrientationMode(orientationMode);
            registerScreenReceiver2();
        }
    }

    protected void onResume() {
        super.onResume();
        if (menuShown) {
            // The menu is restored after resume by a delayed message to handler3 rather than
            // directly.
            handler3.sendEmptyMessageDelayed(3123, 100);
        }
        if (settings.isFullScreen()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Window attributes are written only when the fullscreen flag differs from the
            // setting, which avoids a needless relayout on every resume.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(lp);
            }
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(lp);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Re-applies orientation when the setting changed while this activity was in the
        // background.
        if (orientationMode != settings.getOrientation()) {
            setOrientationMode(settings.getOrientation());
        }
    }

    public void showPasswordDialog(final Bundle savedInstanceState) {
        passwordInput = new EditText(this);
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        CustomDialog customDialog = dialogBuilder.create();
        customDialog.setTitle(R.string.sc_session_label_enterPassword);
        customDialog.setCustomView(passwordInput);
        // Confirm passes the saved state on, so the dialog listener can continue the setup that
        // onCreate skipped; cancel closes the activity.
        customDialog.addButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sc_common_btn_confirm), new PasswordDialogListener(this, savedInstanceState));
        customDialog.addButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.sc_cancel), new FinishClickListener(this));
        customDialog.show();
    }

    private void loadDocument(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            absolutePath = getIntent().getStringExtra("absolutePath");
            // Intent pages are one-based with a default of 1, so a missing extra opens index 0.
            sectOffset = toZeroBased(getIntent().getIntExtra("sectOffset", 1));

            // The one-shot restore flag makes the read history override the intent page, for
            // example sort index 12 gives index 11. The flag is cleared straight away so this
            // applies only once. With no history record loadSavedPage gives 0, and the intent
            // page is kept.
            if (shouldRestoreState()) {
                int defaultPage = loadSavedPage(absolutePath);
                if (defaultPage > 0) {
                    sectOffset = toZeroBased(defaultPage);
                }
                setRestoreState(false);
            }
        } else {
            absolutePath = savedInstanceState.getString("absolutePath");
            // Saved state holds the one-based value written by onSaveInstanceState; for example 5
            // gives index 4.
            sectOffset = toZeroBased(savedInstanceState.getInt("sectOffset", 1));
        }
        bookTitle = getBookName();
        // The shared outline cache is cleared so a previous book's outline is never reused for
        // this file.
        OutlineData.clear();

        //打开pdf文件
        try {
            pdfParser = PdfParser.createPdfParser(absolutePath);
        } catch (Exception e) {
            Logger2.warn(e);
        }

        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.sc_hide_anim);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.sc_show_anim);
        // Both menu animations run for 200 ms, whatever the resource files set.
        hideAnimation.setDuration(200);
        showAnimation.setDuration(200);
    }

    private int toZeroBased(int defaultPage) {
        return defaultPage - 1;
    }

    private int toOneBased(int index) {
        return index + 1;
    }

    void initViews(Bundle savedInstanceState) {
        // A black frame holds the reader, and the top and bottom toolbars are overlaid on it with
        // addContentView, so the toolbars float above the pages.
        containerLayout = new FrameLayout(this);
        containerLayout.setBackgroundColor(Color.BLACK);
        setContentView(containerLayout);
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        topParams.gravity = Gravity.TOP;
        View topPanel = View.inflate(this, R.layout.sc_menu_top, null);
        addContentView(topPanel, topParams);
        //底部页
        FrameLayout.LayoutParams navigationParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        navigationParams.gravity = Gravity.BOTTOM;
        View navigationPanel = View.inflate(this, R.layout.sc_jump_layout, null);
        addContentView(navigationPanel, navigationParams);

        ((TextView) findViewById(R.id.name_label)).setText(bookTitle);
        // setupReader needs containerLayout to be set as content first, because it adds the reader
        // view into it.
        setupReader();
        bookmarkPanel = findViewById(R.id.bookmark_ayout);
        bookmarkPanel.setOnClickListener(clickListener);
        bookmarkPanel.setVisibility(View.GONE);
        jumpPanel = findViewById(R.id.jump_panel);
        jumpPanel.setOnClickListener(clickListener);
        jumpPanel.setVisibility(View.GONE);
        backButton = (Button) findViewById(R.id.button_backwark);
        forwardButton = (Button) findViewById(R.id.button_forware);
        progressSeekBar = (SeekBar) findViewById(R.id.seek);
        percentView = (TextView) findViewById(R.id.tv_percent);
        progressSeekBar.setOnSeekBarChangeListener(seekListener);
        ViewUtils.bindTouchGuard(progressSeekBar, seekListener);
        // The seek bar starts empty; showMenu gives it its real range once the page count is
        // known.
        progressSeekBar.setMax(0);
        progressSeekBar.setProgress(0);
        // Set last, after every toolbar view has been looked up.
        layoutReady = true;
    }

    private void setupReader() {
        readerView = createReaderView();
        containerLayout.addView(readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        readerView.setBackgroundColor(Color.BLACK);
        readerView.setAdapter(new PdfPageAdapter(this, pdfParser));
        // The adapter has to be set before the displayed index, so the index refers to the
        // parser's pages.
        readerView.setDisplayedViewIndex(sectOffset);
        readerView.setOnReaderListener(readerListener);
    }

    private ReaderView createReaderView() {
        return new PageSize(this, this);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SRC && Activity.RESULT_OK == resultCode && data != null) {
            // The returned extra is used as a zero-based index as it stands; with no extra the
            // current page is kept.
            sectOffset = data.getIntExtra("sectOffset", getCurrentIndex());
            readerView.setDisplayedViewIndex(sectOffset);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean success = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back first closes an open menu and leaves the activity only when the menu is
                // already hidden.
                if (menuShown) {
                    hideMenu();
                } else {
                    success = super.onKeyDown(keyCode, event);
                }
                break;
            }
            case KeyEvent.KEYCODE_MENU: {
                if (menuShown) {
                    hideMenu();
                } else {
                    showMenu();
                }
                // Menu key events are always consumed and toggle the overlay.
                return true;
            }
            default: {
                success = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return success;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case JUMP_ID: {
                // Built once by the managed-dialog mechanism; per-show values are filled in
                // onPrepareDialog.
                View jumpContent = View.inflate(this, R.layout.sc_panel_pdf_jump, null);
                jumpInput = (EditText) jumpContent.findViewById(R.id.jump_edit);
                jumpInput.addTextChangedListener(jumpTextWatcher);
                jumpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                jumpCountView = (TextView) jumpContent.findViewById(R.id.jump_count);
                ThemeManager.getInstance().applyTextTheme(jumpInput, false);
                ThemeManager.getInstance().applyTextTheme(jumpCountView, false);
                CustomDialog.DialogBuilder jumpDialogBuilder = new CustomDialog.DialogBuilder(this);
                jumpDialogBuilder.setTitle(R.string.sc_jump);
                jumpDialogBuilder.setCustomView(jumpContent);
                jumpDialogBuilder.setPositiveButton(R.string.sc_common_btn_confirm, new JumpConfirmListener(this));
                jumpDialogBuilder.setNegativeButton(R.string.sc_cancel, new JumpCancelListener(this));
                CustomDialog jumpDialog = jumpDialogBuilder.create();
                jumpDialog.setOnDismissListener(new JumpDismissListener(this));
                jumpDialog.setOnCancelListener(new JumpCancelEventListener(this));
                return jumpDialog;
            }
            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case JUMP_ID: {
                if (null != jumpInput) {
                    // Runs on every show, so the box holds the current one-based page with the
                    // caret at the end; for example index 4 of 20 shows "5" and "/20".
                    jumpInput.setText(Integer.toString(getCurrentIndex() + 1));
                    if (jumpInput.getText() instanceof Spannable) {
                        Spannable spanText = (Spannable) jumpInput.getText();
                        Selection.setSelection(spanText, jumpInput.getText().toString().length());
                    }
                }
                if (null != jumpCountView) {
                    jumpCountView.setText(String.format("/%1$d", getPageCount()));
                }
                AppUtils.hideSoftInputDelayed(jumpInput, 100L);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("absolutePath", absolutePath);
        // Stored one-based and turned back to zero-based by loadDocument, so the round trip keeps
        // the same page.
        outState.putInt("sectOffset", toOneBased(getCurrentIndex()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != readerView) {
            // Page views are rebuilt so they lay out again for the new screen size or orientation.
            readerView.resetViews();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Bitmaps are released when the activity finishes, not only when it is destroyed.
        BitmapUtil.release();
    }

    @Override
    protected void onPause() {
        // Progress is written on every pause once the reader exists, so the history reflects the
        // last page seen even if the process is later killed.
        super.onPause();
        if (null != screenController) {
            screenController.hide(true, settings.isFullScreen());
        }
        if (null != readerView) {
            saveProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared before unregistering, so a second call can't unregister twice; a
        // failure is only logged.
        if (receiverRegistered2) {
            receiverRegistered2 = false;
            try {
                unregisterReceiver(screenOffReceiver);
            } catch (Throwable e) {
                Logger2.warn(e);
            }
        }
        OutlineData.clear();
        if (null != pdfParser) {
            // The parser is destroyed and nulled, so later calls such as getProgressFraction see
            // no document.
            pdfParser.onDestroy();
            pdfParser = null;
        }
        if (null != readerView) {
            readerView.resetViews();
        }
    }

    /**
     * Toolbar clicks are wired only while the menu is visible, and hideMenu removes them again, so
     * taps on hidden controls do nothing.
     */
    final void showMenu() {
        menuShown = true;
        if ((null != jumpPanel) && (jumpPanel.getVisibility() != View.VISIBLE)) {
            jumpPanel.setVisibility(View.VISIBLE);
            jumpPanel.startAnimation(showAnimation);
        }
        findViewById(R.id.txt_bookmark).setOnClickListener(clickListener);
        findViewById(R.id.txt_content).setOnClickListener(clickListener);
        findViewById(R.id.top_back).setOnClickListener(clickListener);
        if (null != percentView) {
            percentView.setOnClickListener(clickListener);
        }
        if (null != forwardButton) {
            forwardButton.setOnClickListener(clickListener);
        }
        if (null != backButton) {
            backButton.setOnClickListener(clickListener);
        }
        final int index = getCurrentIndex();
        refreshPage(index);
        if (null != progressSeekBar) {
            // The range is pageCount minus 1, so progress equals the zero-based index; 20 pages
            // give 0 to 19.
            progressSeekBar.setMax(getPageCount() - 1);
            progressSeekBar.setProgress(index);
            progressSeekBar.requestFocus();
        }
        if (null != screenController) {
            screenController.show(settings.isFullScreen());
        }
        if (null != jumpPanel) {
            jumpPanel.requestFocus();
        }
    }

    final void hideMenu() {
        menuShown = false;
        if ((null != jumpPanel) && (jumpPanel.getVisibility() == View.VISIBLE)) {
            jumpPanel.setVisibility(View.GONE);
            jumpPanel.startAnimation(hideAnimation);
        }
        findViewById(R.id.txt_bookmark).setOnClickListener(null);
        findViewById(R.id.txt_content).setOnClickListener(null);
        findViewById(R.id.top_back).setOnClickListener(null);
        if (null != percentView) {
            percentView.setOnClickListener(null);
        }
        if (null != forwardButton) {
            forwardButton.setOnClickListener(null);
        }
        if (null != backButton) {
            backButton.setOnClickListener(null);
        }
        if (null != screenController) {
            screenController.hide(true, settings.isFullScreen());
        }
    }

    final void updateNavButtons() {
        if ((null == navigator) || (null == forwardButton) || (null == backButton)) {
            return;
        }
        boolean canGoForward = navigator.canGoForward();
        forwardButton.setEnabled(canGoForward);
        // Selected is the opposite of enabled, so the drawable can show a separate look for a
        // disabled direction.
        forwardButton.setSelected(!canGoForward);
        boolean canGoBackward = navigator.canGoBackward();
        backButton.setEnabled(canGoBackward);
        backButton.setSelected(!canGoBackward);
    }

    /**
     * Updates the page text, the bookmark icon and the back/forward buttons together for one page.
     */
    private void refreshPage(final int index) {
        updatePageIndicator(index);
        if (isBookmarked()) {
            setBookmarkSelected();
        } else {
            setBookmarkUnselected();
        }
        updateNavButtons();
    }

    void updatePageIndicator(final int index) {
        if (null != pdfParser) {
            // Shows a one-based page over the total; index 4 of 20 gives "5/20".
            percentView.setText(String.format("%1$d/%2$d", index + 1, getPageCount()));
        }
    }

    private String getBookName() {
        // Removes the directory and a ".pdf" ending; "/sdcard/books/Guide.pdf" cuts the last four
        // characters to "/sdcard/books/Guide" and then keeps the text after the last slash, giving
        // "Guide".
        int startIndex = absolutePath.lastIndexOf('/');
        int endIndex = -1;
        int dot = absolutePath.lastIndexOf(".pdf");
        if (dot != -1) {
            endIndex = absolutePath.length() - 4;
        }
        String name = absolutePath;
        if (endIndex != -1) {
            name = absolutePath.substring(0, endIndex);
        }
        if (startIndex != -1) {
            name = name.substring(startIndex + 1);
        }
        return name;
    }

    final void prepareOutline() {
        // The outline is read from the parser once per cache; when the parser returns null the
        // items stay null and the read is tried again on the next call.
        if ((null == OutlineData.get().items) && (null != pdfParser)) {
            OutlineItem[] array = pdfParser.getOutline();
            if (null != array) {
                OutlineData.get().items = array;
                OutlineData.toTrim();
            }
        }
        // The position is updated on every call, even when the outline was already cached.
        OutlineData.get().position = getCurrentIndex();
    }

    private void setBookmarkSelected() {
        ((ImageButton) findViewById(R.id.txt_bookmark)).setImageResource(R.drawable.sc_btn_txt_bookmark_select);
        ThemeManager.getInstance().applyIconTheme(findViewById(R.id.txt_bookmark), false);
    }

    private void setBookmarkUnselected() {
        ((ImageButton) findViewById(R.id.txt_bookmark)).setImageResource(R.drawable.sc_dn_day_menu_top_bookmark_selector);
        ThemeManager.getInstance().applyIconTheme(findViewById(R.id.txt_bookmark), false);
    }

    private void saveProgress() {
        // Position is stored one-based; loadSavedPage returns it and loadDocument turns it back
        // into an index.
        int index = toOneBased(getCurrentIndex());
        ReadHistoryDao dao = null;
        try {
            dao = new ReadHistoryDao();
            dao.openDatabase();
            // The old row for this file is deleted first, so history holds at most one entry per
            // file from this method.
            dao.deleteHistoryByFile(absolutePath);
            FavoriteItem item = new FavoriteItem();
            item.setName(absolutePath);
            item.setLastModified(0L);
            item.setDescription(getBookmarkTitle());
            // Type holds the integer percent read; page 5 of 20 gives 25.
            item.setType((int) ((index * 100.0f) / getPageCount()));
            item.setCreateTime(System.currentTimeMillis());
            item.setCount(index);
            item.setSortIndex(index);
            dao.saveHistory(item);
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            if (null != dao) {
                // The database is closed in finally, so it is released even when the save throws.
                dao.closeDatabase();
            }
        }
    }

    protected boolean initFragmentManager() {
        if (isBookmarked() && deleteCurrentBookmark()) {
            ToastUtil.showResAt(R.string.sc_textBrowser_label_deleteSuccess,
                    Gravity.CENTER, 0);
            setBookmarkUnselected();
            return true;
        }
        return false;
    }

    private boolean isBookmarked() {
        return deleteBookmark(absolutePath, 0, toOneBased(getCurrentIndex()));
    }

    final void toggleBookmark() {
        int page = toOneBased(getCurrentIndex());
        // The bookmark stores the one-based page twice, along with the progress fraction; only
        // status 1 updates the icon, and status -1 logs a stack trace.
        int status = addBookmark(absolutePath, getBookmarkTitle(), 0, getProgressFraction(), page, page);
        if (status == 1) {
            setBookmarkSelected();
        } else if (status == -1) {
            Logger2.logStackTrace();
        }
    }

    private boolean deleteCurrentBookmark() {
        int page = toOneBased(getCurrentIndex());
        return saveBookmark(absolutePath, page, getBookmarkTitle(), 0, page, 0);
    }

    private String getBookmarkTitle() {
        String title = bookTitle;
        prepareOutline();
        // The outline title for the current page is preferred; without one, the book name plus
        // position is used, such as "Guide[5/20]".
        String outlineTitle = OutlineData.getOutlineTitle(getCurrentIndex());
        if (TextUtils.isEmpty(outlineTitle)) {
            if ((null == pdfParser) || (null == readerView)) {
                // Without a parser or reader view there is no meaningful page, so the plain book
                // name is used.
                outlineTitle = bookTitle;
            } else {
                outlineTitle = String.format(Locale.getDefault(), "%1$s[%2$d/%3$d]", bookTitle,
                        toOneBased(getCurrentIndex()), pageCount);
            }
        }
        return outlineTitle;
    }

    final int getPageCount() {
        return pageCount;
    }

    /**
     * Returns 0 until the reader view exists, which includes the whole password step. Progress is
     * not saved then.
     */
    final int getCurrentIndex() {
        return (null == readerView) ? 0 : readerView.getDisplayedViewIndex();
    }

    private float getProgressFraction() {
        // Fraction of the book read up to and including the current page; index 4 of 20 pages
        // gives 0.25.
        return (null == pdfParser) ? 0.0f : ((getCurrentIndex() + 1.0f) / pageCount);
    }

    /**
     * Handles delayed messages such as the menu restore sent from onResume.
     */
    Handler handler3 = new PdfViewHandler(this);
    private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    public int loadSavedPage(String path) {
        ReadHistoryDao dao = null;
        int pageindex = 0;
        try {
            dao = new ReadHistoryDao();
            dao.openDatabase();
            FavoriteItem fitem = dao.findHistoryByFile(path);
            if (null != fitem) {
                // Returns the one-based sort index saved by saveProgress, or 0 when there is no
                // row or the read fails.
                pageindex = fitem.getSortIndex();
            }
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            if (null != dao) {
                dao.closeDatabase();
            }
        }
        return pageindex;
    }

    public boolean shouldRestoreState() {
        SharedPreferences prefeReferences = this.getSharedPreferences("SYSTEM_SETTING", Context.MODE_PRIVATE);
        return prefeReferences.getBoolean(restoreStateKey, false);
    }

    public void setRestoreState(boolean restoreState) {
        SharedPreferences prefeReferences = this.getSharedPreferences("SYSTEM_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefeReferences.edit();
        editor.putBoolean(restoreStateKey, restoreState);
        // commit writes synchronously, so the flag is already cleared when loadDocument goes on.
        editor.commit();
    }

    public void disableSeekBar() {
        ViewUtils.setUserSeekable(progressSeekBar, false);
    }

    public void enableSeekBar() {
        ViewUtils.setUserSeekable(progressSeekBar, true);
    }

    private void registerScreenReceiver2() {
        if (!receiverRegistered2) {
            // The flag is set before registering, so even a failed registration is not retried and
            // onDestroy still tries to unregister.
            receiverRegistered2 = true;
            try {
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction(Intent.ACTION_SCREEN_OFF);
                registerReceiver(screenOffReceiver, filter2);
            } catch (Throwable e) {
                Logger2.warn(e);
            }
        }
    }

    public static void launch(Context context, String absolutePath, int sectOffset) {
        // Does nothing for a null context or an empty path; sectOffset is a one-based page, since
        // loadDocument subtracts one.
        if (null != context && !TextUtils.isEmpty(absolutePath)) {
            Intent intent = new Intent(context, PdfViewActivity.class);
            intent.putExtra("from", "filebrowser");
            intent.putExtra("absolutePath", absolutePath);
            intent.putExtra("sectOffset", sectOffset);
            context.startActivity(intent);
            BookShelfManager2.resetPath(absolutePath);
        }
    }

    public static void openPdf(Context context, String path, int sect) {
        boolean canShowDialog = canShowDialog(context);

        // Plugin state 2 opens the file at once; 0 offers the plugin dialog and 1 offers the
        // install dialog, or a toast where no dialog can be shown; any other value is only logged.
        int state = PlugInUtil.getPlugInState(1, "pdfparser");
        if (state == 2) {
            launch(context, path, sect);
        } else if (state == 0) {
            if (canShowDialog) {
                Dialog dialog = PdfViewActivity.createPluginDialog(context, path, sect);
                if (dialog != null) {
                    dialog.show();
                    // When a dialog is shown over OpenFileActivity, that activity is left open to
                    // host it; in every other case it is finished below.
                    if (context != null && context instanceof OpenFileActivity) {
                        return;
                    }
                }
            } else {
                ToastUtil.showShortFormatted(R.string.sc_hint_pdf_plugin, "3.14M");
            }
        } else if (state == 1) {
            if (canShowDialog) {
                Dialog dialog = PdfViewActivity.createInstallDialog(context, path, sect);
                if (dialog != null) {
                    dialog.show();
                    if (context != null && context instanceof OpenFileActivity) {
                        return;
                    }
                }
            } else {
                ToastUtil.showShortFormatted(R.string.sc_hint_pdf_plugin_none);
            }
        } else {
            Logger2.errorMessage("** E.R.R.O.R **");
        }

        if (null != context && context instanceof OpenFileActivity) {
            ((OpenFileActivity) context).finish();
        }
    }

    public static boolean canShowDialog(Context context) {
        // Dialogs are refused for a null context and for DownloadDialogActivity.
        return null != context && !(context instanceof DownloadDialogActivity);
    }

    public static Dialog createPluginDialog(final Context context, final String path, final int sect) {
        CommDialog dialog = null;
        // A non-Activity context gives null, and callers check for that before showing.
        if (null != context && context instanceof Activity) {
            // The size in the message defaults to this text and is replaced by the first data
            // entry's size when single plugin data is present.
            String pluginSize = "3.14M";
            if (NdDataHelper.hasSingleData(1)) {
                PlugInBean bean = NdDataHelper.getPlugInDataOnly(1);
                if (bean != null) {
                    pluginSize = bean.getDataList().get(0).getSize();
                }
            }
            dialog = new CommDialog(context,
                    context.getString(R.string.sc_hite_humoral),
                    context.getString(R.string.sc_hint_pdf_plugin, pluginSize),
                    context.getString(R.string.sc_common_btn_confirm),
                    context.getString(R.string.sc_cancel),
                    Gravity.BOTTOM);
            dialog.setLeftClickListener(new OpenDetailClickListener(dialog, context, path, sect));
            dialog.setRightClickListener(new CancelOpenClickListener(dialog, context));
        }
        return dialog;
    }

    public static Dialog createInstallDialog(Context context, String path, int sect) {
        return createInstallDialogWithListener(context, new ConfirmClickListener(context, path, sect));
    }

    public static Dialog createInstallDialogWithListener(Context context,
                                                         DialogInterface.OnClickListener okClickListener) {
        Dialog dialog = null;
        if (context != null && context instanceof Activity) {
            // The OK listener is wrapped in a ChainedClickListener together with the context; the
            // negative button only dismisses.
            dialog = new CustomDialog.DialogBuilder(context)
                    .setTitle(R.string.sc_hite_humoral)
                    .setMessage(R.string.sc_hint_install_pdf)
                    .setPositiveButton(R.string.sc_label_yes, new ChainedClickListener(okClickListener, context))
                    .setNegativeButton(R.string.sc_label_no, new DismissClickListener(context))
                    .create();
        }
        return dialog;
    }
}
