/*
 * Sets up the reader's storage at startup. initialize picks a root (the sdcard path, or otherwise
 * the internal path) and calls prepareStorage with a new SerialTaskRunner. prepareStorage creates
 * subfolders, queues directory-cleanup and font jobs on that runner, can copy default books from
 * assets onto the shelf, and loads a colour scheme. The queued jobs run only after initialize
 * calls start2, one at a time on a background thread after a 500 ms wait. When the root is the
 * sdcard, StorageSetupTask also prepares internal storage on its own thread, with no runner.
 */
package com.baidu.shuchengreadersdk.shucheng91.setup;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfItem;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.ItemState;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceConfig;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/* 阅读器初始化
* 创建默认文件夹并复制默认数据
*/
public class DefaultDataInitializer
{
    /**
     * Replaced by a new runner on every initialize call, so the previous runner's queue is no
     * longer referenced here.
     */
    private static SerialTaskRunner taskRunner;
    /**
     * cover目录是否丢失
     * 
     * @return
     */
    public static boolean isCoversDirMissing()
    {
        // TextUtils.isEmpty treats null as empty, so a failed lookup and a path missing on disk
        // both count as missing.
        String filePath = PathUtil.findExistingPath("covers");
        return TextUtils.isEmpty(filePath) 
                        || !(new File(filePath)).exists();
    }
    
    /**
     * 初始化默认数据
     * notifyRefreshLocalBooks 是否复制默认书籍
     * initBg 复制默认书籍的数量上限
     * @return
     */
    public static boolean initialize(boolean notifyRefreshLocalBooks, int initBg)
    {
        // The 500 ms is the delay the drain thread sleeps before it runs the first queued job.
        taskRunner = new SerialTaskRunner(500);
        String rootPath = PathUtil.getRootPath();
        boolean isSdcard = false;
        if (!TextUtils.isEmpty(rootPath))
        {
            // Only a root equal to the sdcard path is kept; any other non-empty root is replaced
            // by the internal path.
            if (rootPath.equals(PathUtil.getSdcardPath()))
            {
                rootPath = PathUtil.getSdcardPath();
                isSdcard = true;
            }
            else
            {
                rootPath = PathUtil.getInternalPath();
            }
                //准备阅读器默认路径目录，如download，temp，covers，Images等
                prepareStorage(rootPath, notifyRefreshLocalBooks, initBg, taskRunner);
            // With the sdcard root, internal storage is prepared as well, but StorageSetupTask
            // only does this when it newly creates the internal directory.
            if (isSdcard)
            {
                new Thread(new StorageSetupTask(notifyRefreshLocalBooks, initBg)).start();
            }
        }
        // start2 runs even when the root was empty; the queue is then empty and the thread just
        // sleeps and ends.
        taskRunner.start2();
        return true;
    }
    
    /**
     * Called with the runner from initialize and with null from StorageSetupTask; with null,
     * postTo starts each job on its own thread at once. Always returns true, even after a caught
     * exception.
     */
    static boolean prepareStorage(String rootPath,
                    boolean notifyRefreshLocalBooks, int initBg,
                    SerialTaskRunner taskExecutor)
    {
        if (!TextUtils.isEmpty(rootPath))
        {
            File root = new File(rootPath);
            File txtDir = new File(rootPath, "");
            File downDir = new File(rootPath, "download");
            File tempDir  = new File(rootPath, "temp");
            File coverDir = new File(rootPath, "covers");
            File picDir = new File(rootPath, "Images");
            File settingSchemeFile = new File(rootPath, "");
            // Order matters: index 0 is the root, which is handled separately, and indices 1 and 6
            // (both built with an empty child name) are queued for cleanup instead of being
            // created.
            final File[] created = new File[]
            { root, txtDir, downDir, 
                            tempDir, coverDir, picDir, settingSchemeFile };
            Logger2.debug("create createFile");
            try
            {
                File nBook = new File(rootPath, "TXT");

                // The null check is always true; an existing TXT entry is deleted when list()
                // returns null (not a directory) or when it has no entries.
                if (nBook != null && nBook.exists())
                {// TXT目录
                    if (nBook.list() == null || nBook.list().length <= 0)
                    {
                        nBook.delete();
                    }
                }
                // An existing legacy reader directory is moved onto the root by rename; otherwise
                // the root is made only if it is missing.
                File oldPath = new File(FileOpener.readerDirPath);
                if (oldPath.exists())
                {
                    oldPath.renameTo(root);
                    SharedPreferences sp = ApplicationInit.appContext
                                    .getSharedPreferences(
                                                    "setting", 0);
                    // The flag defaults to false, so the first migration runs updateHistory and
                    // sets the flag; later migrations skip it.
                    final boolean isReCreateCover = sp.getBoolean(
                                    "history_update", false);
                    if (!isReCreateCover)
                    {
                        CacheFileUtil.updateHistory(ApplicationInit.appContext);
                        sp.edit()
                                        .putBoolean("history_update", true)
                                        .commit();
                    }
                }
                else if (!root.exists())
                {
                    // mkdir makes only the last level, so the root's parent must already exist.
                    root.mkdir();
                }
                //创建不存在的子目录，空目录交给任务清理
                for (int i = 1; i < created.length; i++)
                {
                    // Entries 1 and 6 get an EmptyDirCleanupTask, which deletes them later only if
                    // they exist and are empty; every other missing entry is created with its
                    // parents.
                    if (i == 1 || i == 6)
                    {
                        File file = created[i];
                        SerialTaskRunner.postTo(taskExecutor, new EmptyDirCleanupTask(file));
                    }
                    else if (!created[i].exists())
                    {
                        //创建不存在的目录
                        created[i].mkdirs();
                    }
                }
                String fontName = ApplicationInit.appContext.getString(R.string.sc_default_font_name) + "";
                // The font file is expected at root/fontDirName/fontName; if it is absent,
                // FontSetupTask builds it later on the runner.
                String fontFilePath = rootPath + File.separator
                                + TypefaceConfig.fontDirName 
                                + File.separator
                                + fontName;
                File f = new File(fontFilePath);
                if (!f.exists())
                {
                    SerialTaskRunner.postTo(taskExecutor, new FontSetupTask(rootPath, fontFilePath));
                }
                // Default books are copied and added to the shelf only when this flag is set.
                if (notifyRefreshLocalBooks)
                {
                    String defaultbook[] = ApplicationInit.appContext
                                    .getResources()
                                    .getStringArray(
                                                    R.array.sc_default_books_filename);
                    String defaultbookname[] = ApplicationInit.appContext
                                    .getResources()
                                    .getStringArray(
                                                    R.array.sc_default_books_name);
                    String defaultbooktag[] = ApplicationInit.appContext
                                    .getResources()
                                    .getStringArray(
                                                    R.array.sc_default_books_tag);
                    long nTime_Base = System.currentTimeMillis();
                    final ArrayList<BookShelfItem>shelfItems =new ArrayList<BookShelfItem>();
                    // The bound is the shortest of the three resource arrays, and entries are
                    // paired by index.
                    for (int i = 0; i < defaultbook.length
                                    && i < defaultbookname.length
                                    && i < defaultbooktag.length; i++)
                    {
                        String bookName = defaultbookname[i];
                        // Only the first initBg entries are used; for example, initBg 2 with five
                        // books tries indices 0 and 1, and 0 or a negative value copies none.
                        boolean T = i < initBg;
                        if (T)
                        {
                            File filePath = new File(rootPath, bookName);
                            // Books whose file already exists are not copied again and are not
                            // added to the shelf again.
                            if (!filePath.exists())
                            {
                                CacheFileUtil.copyAsset(ApplicationInit.appContext, defaultbook[i], rootPath + File.separator + defaultbookname[i]);
                                String bookTag = defaultbooktag[i];
                                // The tag is cut at its first underscore, for example "123_ab"
                                // becomes "123"; it becomes the book id and is passed to
                                // updateBookFile.
                                bookTag = trimAfterUnderscore(bookTag);
                                BookShelfManager2.updateBookFile(filePath, bookTag, false, true);
                                BookShelfItem item=new BookShelfItem(filePath.getAbsolutePath());
                                // Each copied book gets a time 1 ms older than the one before:
                                // with a base of 1000 the times are 1000, 999, 998, so earlier
                                // entries sort as newer.
                                item.createTime=nTime_Base;
                                nTime_Base+=-1;
                                item.state = ItemState.NONE;
                                item.bookId=bookTag;
                                shelfItems.add(item);
                            }
                        }
                    }
                    // Items are saved first and their states applied after; setItemInit(2) is
                    // called even when no book was copied.
                    BookShelfManager2.saveItems(shelfItems);
                    for (BookShelfItem item : shelfItems) {
                        BookShelfManager2.setState(item.absolutePath,item.state);
                    }
                    BookShelfManager2.setItemInit(2);
                    shelfItems.clear();
                    Logger2.error("copyDefaultBookTempInfo begin ..");
                    // Runs after the shelf update and copies the extra files named in the assets
                    // list.
                    copyAssetBooks(ApplicationInit.appContext.getAssets());
                    Logger2.error("copyDefaultBookTempInfo end ..");
                }
                {
                    /*配色方案*/
                    String currentScheme = ApplicationInit.appContext.getString(R.string.sc_otherSetting_label_defaultScheme);
                    // The scheme directory named by the localised default label comes first and
                    // "default" is the fallback; if neither exists, no scheme is loaded.
                    File currentSchemeDir = new File(rootPath, "SettingScheme/" + currentScheme);
                    File defaultSchemeDir = new File(rootPath, "SettingScheme/default");
                    if (!currentSchemeDir.exists())
                    {
                        if (defaultSchemeDir.exists())
                            CacheFileUtil.loadScheme(defaultSchemeDir);
                    }
                    else
                    {
                        CacheFileUtil.loadScheme(currentSchemeDir);
                    }
                }
            }catch(Exception e){
                // Any exception skips the remaining steps, but jobs already posted stay queued and
                // still run after start2.
                Logger2.error(e);
            }
        }
        return true;
    }

    /**
     * 按assets/list中的清单把资源文件拷贝到目标路径
     * @param aassets
     */
    public static void copyAssetBooks(final AssetManager aassets) {
        // list中每两行为一组：以0开头的资源名行和目标路径行
        {
            // Any failure while opening the list or an asset stops all remaining pairs.
            try{
                // One 24 KB buffer is reused for every copied file.
                byte[] buf = new byte[24 * 1024];
                InputStream in = null;
                BufferedReader listReader = new BufferedReader(new InputStreamReader(aassets.open("list")));
                String from, to;
                // Lines are taken two at a time; an odd last line is dropped.
                while ((from = listReader.readLine()) != null && (to = listReader.readLine()) != null)
                {
                    // The from line must start with "0", otherwise the pair is skipped together
                    // with its target line; the asset name is the from line without its first two
                    // characters.
                    if (from == null || to == null || !from.startsWith("0"))
                    {
                        continue;
                    }
                    else
                    {
                        // Targets are resolved through PathUtil.getFilePath, and existing targets
                        // are left untouched, so running again copies only what is missing.
                        File toFile = new File(PathUtil.getFilePath(to));
                        if (!toFile.exists())
                        {
                            toFile.getParentFile().mkdirs();
                            in = aassets.open(from.substring(2), AssetManager.ACCESS_BUFFER);
                            {
                                FileOutputStream out = null;
                                try
                                {
                                    out = new FileOutputStream(toFile);
                                    do
                                    {// 写的时候要读完
                                        // Reads until read returns -1, so the whole asset is
                                        // written.
                                        int l = in.read(buf);
                                        if (l == -1)
                                        {
                                            break;
                                        }
                                        out.write(buf, 0, l);
                                    } while (true);
                                    in.close();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                finally
                                {
                                    // The output stream is flushed and closed in finally, whether
                                    // or not the write loop failed.
                                    if (out != null)
                                    {
                                        out.flush();
                                        out.close();
                                    }
                                }
                            }
                        }
                    }
                }
                listReader.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the tag up to its first underscore, but only when that underscore is not the first
     * character; for example "_x" is returned unchanged, and null or empty input is returned as
     * is.
     */
    private static String trimAfterUnderscore(String bookTag) {
        if (!TextUtils.isEmpty(bookTag))
        {
            int i = bookTag.indexOf("_");// 去掉第一个_及其后的内容
            {
                if (i > 0)
                {
                    bookTag = bookTag.substring(0, i);
                }
            }
        }
        return bookTag;
    }
}
