/*
 * Opens local book files and favorite items in the matching reader screen, chosen by file-name
 * suffix, and restores the last reading position from the read-history database. openFile and
 * openBook are the entry points. The private helpers copy history rows into an Intent Bundle and
 * start TextViewerActivity, UMDContents or the PDF viewer. NDL packages are first resolved to a
 * URL and then handed to NdActionDispatcher. Every history lookup opens bookshelfDb and closes it
 * in a finally block, and a static sorter shared by all instances orders sibling files for
 * listFiles.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.file;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.ChapterLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.umd.UMDContents;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.browser.comparator.FileSizeComparator;
import com.baidu.shuchengreadersdk.shucheng91.browser.comparator.PinyinComparator;
import com.baidu.shuchengreadersdk.shucheng91.browser.comparator.ResettableComparator;
import com.baidu.shuchengreadersdk.shucheng91.browser.comparator.ShelfItemComparator;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.zip.ZipUtils;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.XmlUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.umd.UmdBook;
import com.nd.android.pandareaderlib.parser.umd.UmdParser;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.w3c.dom.Document;

public class FileOpener {
    private Activity activity;
    private ReaderSettings settings;
    /**
     * Built in the constructor from the sc_list_file_local_search array, with one SuffixFileFilter
     * per entry from index 1 on; slot 0 stays null.
     */
    private FileFilter[] localSearchFilters;
    private FileFilter defaultFilter;

    /** Local Book directory */
    public final static String storagePath = PathUtil.getReaderRootPath();

    /**
     * Relative paths built from the app version name; e.g. a version name 'v' gives
     * 'v/PandaReader/' and 'v/nd/pandareader/'.
     */
    public final static String readerDirPath = AppUtils.getVersionName() + "/PandaReader/";
    public final static String ndReaderDirPath = AppUtils.getVersionName() + "/nd/pandareader/";

    /**
     * Save the currently opening file. if no file is opening, this variable
     * will be null
     */
    public static File currentFile = null;

    /**
     * Evaluated when the class loads, so ApplicationInit.appContext must already be set by then;
     * the value is the sc_font string with the platform separator in front.
     */
    private static final String fontPath = File.separator + ApplicationInit.appContext.getString( R.string.sc_font );

    /**
     * Shared by every FileOpener and every caller of getSorter. sorterType records which kind
     * sorter holds, and it starts at 1 while sorter is null, so the first call always builds a
     * comparator.
     */
    private static ResettableComparator<Object> sorter = null;
    private static int sorterType = 1;
    private ReadHistoryDao bookshelfDb;
    /**
     * Maps an NDL package path to the readUrl already read from its BookInfo.xml, so
     * openOnlineBook extracts and parses each package once per opener. A failed read is never
     * stored.
     */
    public HashMap<String, String> bookUrlCache = new HashMap<String, String>();

    /**
     * Creates an opener bound to the given activity.
     */
    public static FileOpener create(Activity activity) {
        return new FileOpener( activity );
    }

    /**
     * Builds the same opener as create; the flag reaches the second constructor, which only
     * delegates to the first.
     */
    public static FileOpener createFlagged(Activity activity, boolean testForTraffic) {
        return new FileOpener( activity, testForTraffic );
    }

    /**
     * Needs a live activity: its resources supply the search suffixes, and it later starts every
     * reader screen.
     */
    private FileOpener(Activity activity) {
        this.activity = activity;
        settings = ReaderSettings.getInstance();

        bookshelfDb = new ReadHistoryDao();

        Resources resource = activity.getResources();
        String[] suffix = resource.getStringArray( R.array.sc_list_file_local_search );

        localSearchFilters = new FileFilter[suffix.length];

        for (int i = 1; i < suffix.length; i++) {
            localSearchFilters[i] = new SuffixFileFilter( suffix[i] );
        }

        defaultFilter = new HiddenFileFilter();
    }

    private FileOpener(Activity activity, boolean testForTraffic) {
        this( activity );
    }

    // sort types other than 1 and 2 fall back to the pinyin order; paths outside the reader root always use it
    public static ResettableComparator<Object> getSorter(String path, int sorttype) {
        // pathIsSysDir is true only when path equals the default or the secondary storage
        // directory, ignoring case. It is applied to the comparator on every call, whether the
        // comparator is new or reused.
        boolean pathIsSysDir = path.equalsIgnoreCase( PathUtil.getDefaultDirPath() ) || path.equalsIgnoreCase( PathUtil.getSecondaryDirPath() );
        sorttype = path.startsWith( PathUtil.getReaderRootPath() ) ? sorttype : 0;
        // The comparator is rebuilt only when the effective type differs from the cached one. E.g.
        // two calls with type 1 return the same FileSizeComparator, still bound to the path of the
        // first call, while a later type 2 call replaces it.
        if (sorterType != sorttype || sorter == null) {
            switch (sorttype) {
                case 1:
                    sorter = new FileSizeComparator( new String( path ) );
                    break;
                case 2:
                    sorter = new ShelfItemComparator();
                    break;
                default:
                    sorter = new PinyinComparator();
                    break;
            }
            sorterType = sorttype;
        } else {
            sorter.setSortFlag( pathIsSysDir );
            return sorter;
        }
        sorter.setSortFlag( pathIsSysDir );
        return sorter;
    }

    /**
     * open the file.
     */
    public void openFile(File file) {
        // Returns before currentFile is touched when the AppUtils storage check for 1024L fails;
        // that check is given the sc_availale_not_enough_shelf message.
        if (!AppUtils.checkStorageSpace( 1024L, R.string.sc_availale_not_enough_shelf )) {
            return;
        }

        // currentFile stays set while the reader screen is started. Both exits below reset the
        // shelf entry for the file and clear currentFile again.
        currentFile = file;
        if (file == null || !file.exists()) {
            ToastUtil.showShortRes( R.string.sc_file_not_exist );
        } else {
            String tempFileName = file.getName().toLowerCase( Locale.getDefault() );
            String absFileName = file.getAbsolutePath();
            // The suffix tests run in this order and the first match wins; a name that matches
            // none opens nothing and only resets the file. Text is tested before HTML, so a name
            // found in both arrays opens without a sibling list.
            if (hasSuffixFromArray( tempFileName, R.array.sc_fileEndingText )) {
                openTextWithList( absFileName, (ArrayList<String>) null );
            } else if (hasSuffixFromArray( tempFileName, R.array.sc_fileEndingHTML )) {
                // pass the HTML files of the same directory along
                ArrayList<String> list = listFiles( file, R.array.sc_fileEndingHTML );
                openTextWithList( absFileName, list );
            } else if (hasSuffixFromArray( tempFileName, R.array.sc_fileEndingUMD )) {
                // A parse result of 0 counts as failure: a toast is shown, and the early return
                // repeats the cleanup done at the end of the method.
                if (UmdParser.parse( absFileName, new UmdBook() ) == 0) {
                    ToastUtil.showShortRes( R.string.sc_file_parser_fail );
                    BookShelfManager2.resetFile(file);
                    currentFile = null;
                    return;
                }
                Intent intent = new Intent( activity, UMDContents.class );
                intent.putExtra( "absolutePath", absFileName );
                intent.putExtra( "from", "FileBrowser" );
                activity.startActivity( intent );
            } else if (isChm( tempFileName )) {
                openTextChapter( absFileName, null );
            } else if (isEpub( tempFileName )) {
                // EPUB goes through openChapterChecked, which refuses to start the viewer when the
                // chapter file is missing; CHM above skips that check.
                openChapterChecked( absFileName, null );
            } else if (BookPacker.isNdlFile( tempFileName )) {
                openOnlineBook( absFileName );
            } else if (isPdf( tempFileName )) {
                openPdf( absFileName );
            }
        }

        BookShelfManager2.resetFile(file);
        currentFile = null;
    }

    /**
     * Open the book of a favorite item.
     */
    public void openBook(FavoriteItem item) {
        // The favorite's name is used as the file path. Online NDB items, and non-NDB items with a
        // non-empty tag string, go to NdActionDispatcher. An NDB item that is not online matches
        // no branch, so nothing opens.
        String path = item.getName();
        NdbDocument file = new NdbDocument( path );
        boolean isndb = false;
        if (file.isNdb()) {
            isndb = true;
        }
        if (isndb && file.isOnline()) {
            NdActionDispatcher.create( activity ).openFavoriteItem( item );
        } else if (!isndb && (item.getTags() != null && !item.getTags().equals( "" ))) {
            NdActionDispatcher.create( activity ).openFavoriteItem( item );
        } else if (!isndb) {
            if (!new File( path ).exists()) {
                ToastUtil.showShortRes( R.string.sc_common_message_fileNotExist );
                return;
            }
            if (path.toLowerCase( Locale.getDefault() ).endsWith( ".txt" )) {
                // The favorite fields carry the saved position: lastModified becomes location,
                // count becomes sectOffset and priority becomes actualOffset; the chm and epub
                // branches add sortIndex as chapterIndex.
                Intent intent = new Intent( activity, TextViewerActivity.class );
                Bundle b = new Bundle();
                b.putString( "absolutePath", item.getName() );
                b.putLong( "location", item.getLastModified() );
                b.putInt( "sectOffset", item.getCount() );
                b.putInt( "actualOffset", item.getPriority() );
                intent.putExtras( b );
                activity.startActivity( intent );
            } else if (item.getName().toLowerCase( Locale.getDefault() ).endsWith( ".umd" )) {
                Intent intent = new Intent( activity, UMDContents.class );
                intent.putExtra( "absolutePath", item.getName() );
                intent.putExtra( "from", "FileBrowser" );
                activity.startActivity( intent );
            } else if (item.getName().endsWith( ".html" ) || item.getName().endsWith( ".htm" )) {
                Intent intent = new Intent( activity, TextViewerActivity.class );
                Bundle b = new Bundle();
                b.putString( "absolutePath", item.getName() );
                b.putLong( "location", item.getLastModified() );
                b.putInt( "sectOffset", item.getCount() );
                b.putInt( "actualOffset", item.getPriority() );
                intent.putExtras( b );
                activity.startActivity( intent );
            } else if (item.getName().endsWith( ".chm" )) {
                Intent intent = new Intent( activity, TextViewerActivity.class );
                Bundle b = new Bundle();
                b.putString( "absolutePath", item.getName() );
                b.putLong( "location", item.getLastModified() );
                b.putInt( "sectOffset", item.getCount() );
                b.putInt( "actualOffset", item.getPriority() );
                b.putInt( "chapterIndex", item.getSortIndex() );
                intent.putExtras( b );
                activity.startActivity( intent );
            } else if (item.getName().endsWith( ".epub" )) {
                Intent intent = new Intent( activity, TextViewerActivity.class );
                Bundle b = new Bundle();
                b.putString( "absolutePath", item.getName() );
                b.putLong( "location", item.getLastModified() );
                b.putInt( "sectOffset", item.getCount() );
                b.putInt( "actualOffset", item.getPriority() );
                b.putInt( "chapterIndex", item.getSortIndex() );
                intent.putExtras( b );
                activity.startActivity( intent );
            } else if (item.getName().toLowerCase( Locale.getDefault() ).endsWith( ".pdf" )) {
                // For PDFs sortIndex is passed as the offset, the same field openPdf reads from
                // history items.
                PdfViewActivity.openPdf( activity, item.getName(), item.getSortIndex() );
            }
        }
    }

    /**
     * list holds the sibling HTML paths from listFiles, or null for plain text. If the read
     * history has a row for absPath, its columns 2, 3 and 15 become location, sectOffset and
     * actualOffset. With no row, or on any failure, the viewer still starts but without those
     * extras.
     */
    private void openTextWithList(String absPath, ArrayList<String> list) {
        Intent intent = new Intent( activity, TextViewerActivity.class );
        Bundle b = new Bundle();

        b.putString( "from", "filebrowser" );
        b.putString( "absolutePath", absPath );
        b.putStringArrayList( "fileList", list );

        Cursor cursor = null;
        try {
            bookshelfDb.openDatabase();
            cursor = bookshelfDb.queryHistoryByFile( absPath );
            if (cursor != null && cursor.getCount() > 0) { // the (absPath...) is in the bookshelf db
                cursor.moveToFirst();
                b.putLong( "location", cursor.getLong( 2 ) );
                b.putInt( "sectOffset", cursor.getInt( 3 ) );
                b.putInt( "actualOffset", cursor.getInt( 15 ) );

                cursor.close();
            }

        } catch (Exception e) {
            Logger2.error( e );

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            bookshelfDb.closeDatabase();
        }

        b.putString( "from", "filebrowser" );

        intent.putExtras( b );
        activity.startActivity( intent );

    }

    /**
     * With a chapterName, history is queried for that chapter and the name is forwarded; otherwise
     * it is queried by file. A matching row also supplies chapterIndex from column 9. Inner
     * failures are logged, so the outer finally still closes the database and the viewer is
     * started even when the lookup failed.
     */
    private void openTextChapter(String absPath, String chapterName) {
        Cursor cursor = null;
        Intent intent = new Intent( activity, TextViewerActivity.class );
        Bundle b = new Bundle();

        b.putString( "from", "filebrowser" );
        b.putString( "absolutePath", absPath );

        try {
            bookshelfDb.openDatabase();
            if (chapterName != null) {
                b.putString( "chapterName", chapterName );

                try {
                    cursor = bookshelfDb.queryHistoryByChapter( absPath, chapterName );
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        b.putLong( "location", cursor.getLong( 2 ) );
                        b.putInt( "sectOffset", cursor.getInt( 3 ) );
                        b.putInt( "actualOffset", cursor.getInt( 15 ) );
                        b.putInt( "chapterIndex", cursor.getInt( 9 ) );
                    }
                } catch (Exception e) {
                    Logger2.error( e );
                } finally {
                    bookshelfDb.closeCursor( cursor );
                }
            } else {
                try {
                    cursor = bookshelfDb.queryHistoryByFile( absPath );
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        b.putLong( "location", cursor.getLong( 2 ) );
                        b.putInt( "sectOffset", cursor.getInt( 3 ) );
                        b.putInt( "actualOffset", cursor.getInt( 15 ) );
                        b.putInt( "chapterIndex", cursor.getInt( 9 ) );
                    }
                } catch (Exception e) {
                    Logger2.error( e );
                } finally {
                    bookshelfDb.closeCursor( cursor );
                }
            }
        } catch (Exception e) {
            Logger2.error( e );
        } finally {
            bookshelfDb.closeDatabase();
        }

        intent.putExtras( b );
        activity.startActivity( intent );
    }
    /**
     * Gathers the same extras as openTextChapter, then checks that the chapter can be read before
     * starting the viewer.
     */
    private void openChapterChecked(String absPath, String chapterName) {
        Cursor cursor = null;
        Intent intent = new Intent(activity, TextViewerActivity.class);
        Bundle b = new Bundle();

        b.putString("from", "filebrowser");
        b.putString("absolutePath", absPath);

        try {
            bookshelfDb.openDatabase();
            if (chapterName != null) {
                b.putString("chapterName", chapterName);

                try {
                    cursor = bookshelfDb.queryHistoryByChapter(absPath, chapterName);
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        b.putLong("location", cursor.getLong(2));
                        b.putInt("sectOffset", cursor.getInt(3));
                        b.putInt("actualOffset", cursor.getInt(15));
                        b.putInt("chapterIndex", cursor.getInt(9));
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                } finally {
                    bookshelfDb.closeCursor(cursor);
                }
            } else {
                try {
                    cursor = bookshelfDb.queryHistoryByFile(absPath);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        b.putLong("location", cursor.getLong(2));
                        b.putInt("sectOffset", cursor.getInt(3));
                        b.putInt("actualOffset", cursor.getInt(15));
                        b.putInt("chapterIndex", cursor.getInt(9));
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                } finally {
                    bookshelfDb.closeCursor(cursor);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            bookshelfDb.closeDatabase();
        }

        // The index checked is the history's chapterIndex, or 0 when no row was found; e.g. an
        // EPUB with no history checks chapter 0. If the check fails, a parse-failure toast is
        // shown and nothing starts.
        final int index = b.getInt("chapterIndex", 0);
        boolean has = hasEpubChapter(absPath, index);
        if (!has) {
            ToastUtil.showShortRes( R.string.sc_file_parser_fail );
            return;
        }
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    // checks that the chapter file of the epub exists in the temp directory
    private boolean hasEpubChapter(String absPath, int chapterIndex) {
        // Set only when the waiting dialog is shown here, which happens when no cached path exists
        // and the activity is a BaseActivity. It decides whether hideWaiting must run on the
        // normal path and on the exception path.
        boolean hasCache = false;
        try {
            String tempPath = ChapterLoader.findCachedPath(absPath);
            if (tempPath == null || !new File(tempPath).exists()) {
                if (activity instanceof BaseActivity) {
                    hasCache = true;
                    ((BaseActivity) activity).showWaitingCancelable(false, 0);
                }
            }
            // ChapterLoader.open and getChapter run while the dialog is up. A null item for the
            // index, or any exception, makes the method return false.
            ChapterLoader loader = ChapterLoader.open(absPath);
            ChapterItem item = loader.getChapter(chapterIndex);
            if (hasCache) {
                ((BaseActivity) activity).hideWaiting();
            }
            if (item == null) {
                return false;
            }
            // The chapter file is expected at 'temp/' + the loader's cache key + the item's file
            // name, resolved by PathUtil. The result is true only if that file exists at the
            // moment of the check.
            final String tempFile = PathUtil.resolvePath("temp/" + loader.getCacheKey()
                    + item.getFileName());
            return new File(tempFile).exists();
        } catch (Exception e) {
            Logger2.error(e);
            if (hasCache) {
                ((BaseActivity) activity).hideWaiting();
            }
        }
        return false;
    }
    /**
     * offset defaults to 0 and is replaced by the history item's sortIndex when an item exists. A
     * lookup error is logged and the PDF still opens at 0.
     */
    private void openPdf(String absPath) {
        int offset = 0;
        try {
            bookshelfDb.openDatabase();
            FavoriteItem item = bookshelfDb.findHistoryByFile( absPath );
            if (item != null) {
                offset = item.getSortIndex();
            }
        } catch (Exception e) {
            Logger2.error( e );
        } finally {
            bookshelfDb.closeDatabase();
        }
        PdfViewActivity.openPdf( activity, absPath, offset );
    }

    /**
     * Returns the absolute paths of the files in the parent directory of file whose names end with
     * a suffix from the given string-array resource. Sorting uses getSorter with the current
     * settings' sort type. If sorting throws, the directory's own listing order is kept, and the
     * comparator is reset either way. A null listing or no matches gives an empty list, never
     * null.
     */
    public ArrayList<String> listFiles(File file, int resFileEnderginId) {
        // select files
        File dir = file.getParentFile();
        ExtensionFileFilter filter = new ExtensionFileFilter( this, resFileEnderginId );
        File[] files = dir.listFiles( filter );
        ArrayList<String> list;
        if (files != null && files.length > 0) {
            list = new ArrayList<String>( files.length );
            // sort files
            ResettableComparator<Object> fileComparator = null;
            try {
                fileComparator = getSorter( dir.getAbsolutePath(), settings.getSortType() );
                Arrays.sort( files, fileComparator );
            } catch (Exception e) {
                Logger2.error( e );
            } finally {
                if (fileComparator != null) {
                    fileComparator.reset();
                }
            }

            for (int i = 0; i < files.length; i++) {
                list.add( files[i].getAbsolutePath() );
            }
        } else {
            list = new ArrayList<String>( 0 );
        }
        return list;
    }

    /**
     * The name is lowercased with the default locale but the resource entries are not, so only
     * lowercase entries can match. E.g. 'Book.TXT' becomes 'book.txt' and matches an entry '.txt',
     * never '.TXT'. A null name returns false.
     */
    public static boolean hasSuffixFromArray(String fileName, int id) {
        if (fileName != null) {
            String[] array = ApplicationInit.appContext.getResources().getStringArray( id );
            for (String s : array) {
                if (fileName.toLowerCase( Locale.getDefault() ).endsWith( s )) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Like isChm and isPdf, this needs a non-null name; case is ignored by lowercasing the name
     * first.
     */
    public static boolean isEpub(String fileName) {
        return fileName.toLowerCase( Locale.getDefault() ).endsWith( ".epub" );
    }

    public static boolean isChm(String fileName) {
        return fileName.toLowerCase( Locale.getDefault() ).endsWith( ".chm" );
    }

    public static boolean isPdf(String fileName) {
        return fileName.toLowerCase( Locale.getDefault() ).endsWith( ".pdf" );
    }

    /**
     * Resolves an NDL package to its readUrl and opens that URL through NdActionDispatcher. A
     * cached URL is used directly. Otherwise BookInfo.xml is extracted from the package as GBK
     * into one shared temp path, parsed, and its readUrl element read and cached.
     */
    public void openOnlineBook(String path) {
        String url = bookUrlCache.get( path );
        if (TextUtils.isEmpty( url )) {
            String pathToBookInfo = PathUtil.resolvePath( "/temp/BookInfo.xml" );
            File bookXmlFile = new File( pathToBookInfo );
            // Only the parent directory is created, so that the extraction has a folder to write
            // into.
            if (!bookXmlFile.exists()) {
                bookXmlFile.getParentFile().mkdirs();
            }
            try {
                boolean isExport = ZipUtils.extractEntry( path, "BookInfo.xml", pathToBookInfo, "GBK" );
                if (isExport) {
                    try {
                        Document document = XmlUtil.parseDocument( bookXmlFile );
                        // An unparsable document or an empty URL deletes the temp copy and returns
                        // after the toast. A failed extraction or any thrown error leaves url
                        // null, which produces the same toast below.
                        if (document == null) {
                            ToastUtil.showShortRes( R.string.sc_file_parser_fail );
                            bookXmlFile.delete();
                            return;
                        }
                        url = XmlUtil.getElementText( document.getDocumentElement(), "readUrl" );
                        if (TextUtils.isEmpty( url )) {
                            ToastUtil.showShortRes( R.string.sc_file_parser_fail );
                            bookXmlFile.delete();
                            return;
                        }
                        bookUrlCache.put( path, url );
                    } catch (Throwable e) {
                        Logger2.error( e );
                    }
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }

        }
        if (url == null) {
            ToastUtil.showShortRes( R.string.sc_file_parser_fail );
        } else {
            NdActionDispatcher.create( activity ).openUrl( url, false );
        }
    }
}
