/*
 * Stores reading bookmarks for local book files and online books in one SQLite table on the
 * device, and lets callers add, look up, soft-delete and hard-delete them. openDatabase must run
 * first: it creates or upgrades the table and sets the shared db handle that every other method
 * uses. Rows with an empty or null url are local bookmarks, keyed by the file path. Rows with a
 * non-empty url are online bookmarks, keyed by BookId. Most removals set deleteFlag to 1 instead
 * of deleting the row, and every lookup filters on deleteFlag = 0 so that flagged rows stay hidden
 * while still being kept in the table.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.util.Locale;

public class BookmarkDatabase
{
    /**
     * Stays null until openDatabase succeeds. Methods with a try block catch the resulting
     * NullPointerException and log it. queryAllBookmarks, queryBookmarksByFile and
     * queryOnlineBookmarks have no try block, so the exception reaches their caller.
     */
    public SQLiteDatabase db = null;

    public boolean openDatabase()
    {
        boolean bRet = false;
        try
        {
            // Opens the database named myCoolUserDB, or creates it if it is missing, in the app's
            // private storage using the application context.
            db = ApplicationInit.appContext.openOrCreateDatabase(
                "myCoolUserDB",
                Context.MODE_PRIVATE,
                null);
            // Creates only the four base columns. Every later column comes from the version-gated
            // ALTER steps below, so on a new install the table reaches its full shape only after
            // all of those steps have run.
            String strSQL = "CREATE TABLE IF NOT EXISTS t_Users (";
            strSQL += "AbsoluteFileName VARCHAR, ";
            strSQL += "MarkPlace VARCHAR,";
            strSQL += "MarkExcursion long,";
            strSQL += "SectOffset int";
            strSQL += ");";

            db.execSQL(strSQL);
            // The upgrade steps are separate ifs and not else-ifs, so a database at version 0 runs
            // every step in turn (0 to 2, 2 to 3, 3 to 4, 4 to 5). A database already at 3 runs
            // only the last two steps. If any ALTER throws, the version stays where it was, the
            // method returns false, and the steps are tried again on the next open.
            if(db.getVersion()==0)
            {
                strSQL = "alter table t_Users add ReadTime long";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add ReadNum int";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add Percentum int";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add ChapterName VARCHAR";
                db.execSQL(strSQL);
                // Moves straight from version 0 to 2. Nothing in this chain checks for version 1,
                // so a database at version 1 gets none of the steps.
                db.setVersion(2);
            }
            if(db.getVersion()==2)
            {
                strSQL = "alter table t_Users add ChapterIndex int";
                db.execSQL(strSQL);
                db.setVersion(3);
            }
            if(db.getVersion()==3)
            {
                strSQL = "alter table t_Users add NewUpDate int";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add BookID VARCHAR";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add LastReadTime DateTime";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add url VARCHAR";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add offset int";
                db.execSQL(strSQL);
                strSQL = "alter table t_Users add type int";
                db.execSQL(strSQL);
                db.setVersion(4);
            }
            if (db.getVersion() == 4) {
                // The DEFAULT 0 is what makes rows from addBookmark visible. Its INSERT leaves
                // deleteFlag out, so new rows take 0 and match the deleteFlag = 0 filter that
                // every query uses.
                strSQL = "alter table t_Users add deleteFlag int DEFAULT 0";
                db.execSQL(strSQL);
                db.setVersion(5);
            }
            // Set only after the CREATE and all needed ALTER steps succeed. The db field can still
            // hold an open handle when this method returns false.
            bRet = true;
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }

        return bRet;
    }

    /**
     * Builds one INSERT by hand from the record's getters. Before inserting, it hard-deletes any
     * earlier row at the same position, so adding the same spot twice keeps one row. Returns false
     * and logs the error if the statement fails.
     */
    public boolean addBookmark(
        com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord dataAdd)
    {
        boolean bRet = false;
        try
        {
            String bookRecordAbsoluteFileName = dataAdd.getAbsoluteFileName();
            // The stored key starts as the raw path. Lookups and deletes elsewhere apply the same
            // NdbDocument test before matching, so their keys agree with what is stored here.
            String bookRecordAbsoluteFileNameUnz = bookRecordAbsoluteFileName;//初始化

            NdbDocument ndbDocument = new NdbDocument(dataAdd.getAbsoluteFileName());
            // The path is normalized only when NdbDocument reports the file as not normalized.
            // Otherwise the path is stored exactly as given.
            if(!ndbDocument.isNormalized()){
                //非标准化书籍，使用标准化后的文件名
                bookRecordAbsoluteFileNameUnz = PathUtil.normalize(dataAdd.getAbsoluteFileName());
            }

            //清空同类书签
            deleteLocalBookmark(dataAdd.getBookId(), dataAdd.getAbsoluteFileName(), dataAdd.getChapterIndex(),
                    dataAdd.getChapterName(), dataAdd.getActualOffset());

            // The deleteLocalBookmark call above gets the book id in its url slot. A non-empty id
            // other than "0" sends it to deleteOnlineBookmark, which removes rows by BookId,
            // chapter index and offset. An empty id or "0" removes local rows by path. The actual
            // offset becomes offset here and also decides which rows that call removes.
            String strSQL = "insert into t_Users(";
            strSQL += "AbsoluteFileName, ";
            strSQL += "MarkPlace,";
            strSQL += "MarkExcursion,";
            strSQL += "SectOffset,";
            strSQL += "ReadTime,";
            strSQL += "Percentum,";
            strSQL += "ChapterIndex,";
            strSQL += "ChapterName,";
            strSQL += "BookID,";
            strSQL += "LastReadTime,";
            strSQL += "url,";
            strSQL += "offset,";
            strSQL += "type,";
            strSQL += "NewUpDate";
            strSQL += ")values(";
            // Text values are wrapped in single quotes after passing through
            // NoteTextHelper.escape. Numeric values are concatenated directly. ReadNum and
            // deleteFlag are not written: ReadNum stays null and deleteFlag takes its default.
            strSQL += "'" + NoteTextHelper.escape(bookRecordAbsoluteFileNameUnz) + "',";
            strSQL += "'" + NoteTextHelper.escape(dataAdd.getMarkPlace()) + "',";
            strSQL += dataAdd.getMarkExcursion() + ",";
            strSQL += dataAdd.getSectOffset() + ",";
            strSQL += dataAdd.getReadTime() + ",";
            strSQL += dataAdd.getPercentum() + ",";
            strSQL += dataAdd.getChapterIndex()  + ",";
            strSQL += "'" + NoteTextHelper.escape(dataAdd.getChapterName()) + "', ";
            strSQL += "'" + NoteTextHelper.escape(dataAdd.getBookId()) + "', ";
            
            String lastreadtime = dataAdd.getLastReadTime();
            // With no stored time, the SQL function text is inserted without quotes, so SQLite
            // evaluates it and stores the current local time when the row is written.
            if(StringUtil.isEmpty(lastreadtime)){
            	lastreadtime = "datetime('now', 'localtime')";
            }else{
            	// DatabaseUtils.sqlEscapeString returns the value quoted as an SQL string literal,
            	// so a supplied time is stored as text and not evaluated.
            	lastreadtime = DatabaseUtils.sqlEscapeString(lastreadtime);
            }            
            strSQL += lastreadtime+", ";
            strSQL += "'" + NoteTextHelper.escape(dataAdd.getUrl()) + "',";
            strSQL += dataAdd.getActualOffset()  + ",";
            strSQL += dataAdd.getType()  + ",";
            strSQL += dataAdd.getNewUpdate()  + ")";
            // Any exception from NdbDocument, PathUtil or execSQL is caught below and turns into a
            // false return. No row is inserted in that case, but the earlier delete may already
            // have happened.
            db.execSQL(strSQL);
            Logger2.debug("addBookmark success");
            bRet = true;
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }

        return bRet;
    }

	/**
	 * Soft-deletes by setting deleteFlag to 1 and stamping LastReadTime with the current local
	 * time. Which columns identify the bookmark depends on the file extension, checked
	 * case-insensitively. bookID takes no part in the statement.
	 */
	public boolean deleteBookmark(String absoluteFileName, String bookID,
			int chapterIndex, String chapterName, long MarkExcursion,
			int SectOffset, int offset) {
		// Unlike addBookmark, this method always normalizes the path, without asking NdbDocument
		// first.
		absoluteFileName = PathUtil.normalize(absoluteFileName);
		boolean bRet = false;
		try {
			String strSQL = "";
			// For .ndz and .rar files the chapter is matched by name. The position matches either
			// the MarkExcursion and SectOffset pair or the offset column. For example,
			// MarkExcursion 120, SectOffset 4 and offset 900 flag rows with (120, 4) or with
			// offset 900 in that chapter.
			if (absoluteFileName.toLowerCase(Locale.getDefault()).endsWith(
					".ndz")
					|| absoluteFileName.toLowerCase(Locale.getDefault())
							.endsWith(".rar")) {
				strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where AbsoluteFileName='"
						+ NoteTextHelper.escape(absoluteFileName).trim()
						+ "' And ChapterName = '"
						+ NoteTextHelper.escape(chapterName)
						+ "' And ((MarkExcursion="
						+ MarkExcursion
						+ " And SectOffset = "
						+ SectOffset
						+ ") Or (offset = " + offset + "));";
			} else if (absoluteFileName.toLowerCase(Locale.getDefault())
					.endsWith(".epub")
					|| absoluteFileName.toLowerCase(Locale.getDefault())
							.endsWith(".chm")
					|| absoluteFileName.toLowerCase(Locale.getDefault())
							.endsWith(".zip")) {
				// For .epub, .chm and .zip the chapter is matched by ChapterIndex instead of by
				// name, and the same pair-or-offset rule applies.
				strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where AbsoluteFileName='"
						+ NoteTextHelper.escape(absoluteFileName).trim()
						+ "' And ChapterIndex = "
						+ chapterIndex
						+ " And ((MarkExcursion="
						+ MarkExcursion
						+ " And SectOffset = "
						+ SectOffset
						+ ") Or (offset = " + offset + "));";
			} else if (absoluteFileName.toLowerCase(Locale.getDefault())
					.endsWith(".ndb")) {
				// For .ndb files a chapterIndex of -1 matches only the MarkExcursion and
				// SectOffset pair, so offset is ignored. Any other chapterIndex also accepts an
				// offset match. Neither case filters on chapter.
				if (chapterIndex == -1) {
					strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where AbsoluteFileName='"
							+ NoteTextHelper.escape(absoluteFileName).trim()
							+ "' And (MarkExcursion="
							+ MarkExcursion
							+ " And SectOffset = "
							+ SectOffset
							+ ");";

				} else {
					strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where AbsoluteFileName='"
							+ NoteTextHelper.escape(absoluteFileName).trim()
							+ "' And ((MarkExcursion="
							+ MarkExcursion
							+ " And SectOffset = "
							+ SectOffset
							+ ") Or (offset = " + offset + "));";

				}
			} else {
				// Any other extension, .txt or .pdf for example, matches on the path plus the
				// pair-or-offset rule with no chapter condition.
				strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where AbsoluteFileName='"
						+ NoteTextHelper.escape(absoluteFileName).trim()
						+ "' And ((MarkExcursion="
						+ MarkExcursion
						+ " And SectOffset = "
						+ SectOffset
						+ ") Or (offset = " + offset + "));";
			}
			// execSQL reports no count of changed rows, so true means only that the statement ran,
			// even if no row matched.
			db.execSQL(strSQL);
			bRet = true;
		} catch (Exception e) {
			Logger2.error(e);
		}
		return bRet;
	}

    /**
     * Soft-deletes every bookmark for one book in a single UPDATE. Local rows (no url) are matched
     * by path, and online rows are matched by BookId. This covers both kinds of bookmark for a
     * book that may have been opened both ways.
     */
    public  boolean deleteBookmarksByFileAndBook(String absoluteFileName,String bookID)
    {
        boolean bRet = false;
        try
        {
            String bookRecordAbsoluteFileName = absoluteFileName;

            NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
            if(!ndbDocument.isNormalized()){
                //非标准化书籍，使用标准化后的文件名
                bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
            }

            String strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where ";
            strSQL += "(AbsoluteFileName='"+ NoteTextHelper.escape(bookRecordAbsoluteFileName).trim() +
                    "' and (url isNull Or url = '')) ";
            // The OR means an online row is flagged whenever its BookId matches, whatever its
            // AbsoluteFileName holds.
            strSQL += "Or ((Not url isNull And url <> '') And BookId = '" + NoteTextHelper.escape(bookID).trim() + "');";
            db.execSQL(strSQL);

            bRet = true;
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }
        return bRet;
    }

	/**
	 * 清除全部
	 */
	public boolean clearBookmarks()
    {
        boolean bRet = false;
        try
        {
            // A hard delete of every row, flagged or not. It is the only method that empties the
            // whole table.
            String strSQL = "Delete from t_Users;";
            db.execSQL(strSQL);
            bRet = true;
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }

        return bRet;
    }
	
	/**
	 * 关闭资源
	 */
    public void closeDatabase()
    {
        // Safe to call more than once. A null or already closed handle is skipped, and an error
        // while closing is logged, not thrown.
        if (db != null && db.isOpen())
        {
            try
            {
                db.close();
            }
            catch (Exception e)
            {
                Logger2.warn(e);
            }
        }
    }
    
    /**
     * Used in the finally blocks of the has* methods. Callers of the query methods that return a
     * Cursor must close it themselves, and this method is the way to do it.
     */
    public void closeCursor(Cursor cursor)
    {
        if (cursor != null && !cursor.isClosed())
        {
            try
            {
                cursor.close();
            }
            catch (Exception e)
            {
                Logger2.warn(cursor);
            }
        }
    }

    /**
     * 查询全部
     */
    public Cursor queryAllBookmarks() {
        // Returns every visible row, both local and online. The caller owns the cursor and must
        // close it.
        String strSQL = "SELECT * FROM t_Users Where deleteFlag = 0 ";
        return db.rawQuery(strSQL, null);
    }

    /**
     * 查询本地书签
     *
     * @param absoluteFileName
     */
    public Cursor queryBookmarksByFile(String absoluteFileName) {
        // Applies the same normalization test as addBookmark so that the lookup key matches the
        // stored path.
        String bookRecordAbsoluteFileName = absoluteFileName;

        NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
        if(!ndbDocument.isNormalized()){
            //非标准化书籍，使用标准化后的文件名
            bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
        }

        // Restricted to local rows (url null or empty), so online bookmarks that happen to share
        // the path are left out.
        String strSQL = "SELECT * FROM t_Users "
            + "WHERE deleteFlag = 0 And (url isNull Or url = '') And AbsoluteFileName='"
            + NoteTextHelper.escape(bookRecordAbsoluteFileName) + "'";
        return db.rawQuery(strSQL, null);
    }

    /**
     * 查询网络书签
     *
     * @param bookID
     */
    public Cursor queryOnlineBookmarks(String bookID) {
        // The mirror of queryBookmarksByFile: only rows with a non-empty url, matched by BookId
        // with no path condition.
        String strSQL = "SELECT * FROM t_Users "
            + "WHERE deleteFlag = 0 And (Not url isNull) And url <> '' And BookId = '"
            + NoteTextHelper.escape(bookID) + "'";
        return db.rawQuery(strSQL, null);
    }

    /**
     * 查询书签
     *
     * @param absoluteFileName
     * @param bookID
     */
    public Cursor queryBookmarks(String absoluteFileName, String bookID, String url) {

        // Stays null when all three arguments are empty or when the query throws, so callers must
        // check for null before using the result.
        Cursor c = null;

        if (!StringUtil.isEmpty(absoluteFileName)
            || !StringUtil.isEmpty(bookID)
            || !StringUtil.isEmpty(url)) {
            try
            {
                // A non-empty url takes priority. The lookup is then by BookId only, and the path
                // argument is ignored.
                if (url != null && !url.equals(""))
                {
                    // When no book id is given, one is derived from the url through
                    // AppUtils.getBookId, and that id becomes the match key.
                    if(StringUtil.isEmpty(bookID))
                        bookID = AppUtils.getBookId(url);
                    String strSQL = "select * from t_Users where ";
                    strSQL += "deleteFlag = 0 And ";
                    strSQL += "BookId = '" + NoteTextHelper.escape(bookID) + "';";
                    c = db.rawQuery(strSQL, null);
                }
                else
                {
                    // The local branch always normalizes, without the NdbDocument test that
                    // addBookmark uses. The url condition is not applied, so any visible row with
                    // this path is returned.
                    absoluteFileName = PathUtil.normalize(absoluteFileName);
                    String strSQL = "select * from t_Users where ";
                    strSQL += "deleteFlag = 0 And ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName) + "';";
                    c = db.rawQuery(strSQL, null);
                }
            }
            catch (Exception e)
            {
                Logger2.error(e);
            }
        }

        return c;
    }

    /**
     * 范围内查询
     */
    public Cursor queryBookmarksInRange(String absoluteFileName, String bookID, String url, int readChapterIndex, String readChapterName,
            long readMarkExcursion, int readSectOffset, long currentMarkExcursion, int currentSectOffset,
            int startOffset, int endOffset)
    {
        // Returns null when both the path and the book id are empty or when building or running
        // the query fails. Otherwise the caller owns the cursor.
        Cursor c = null;
        if (!StringUtil.isEmpty(absoluteFileName)
            || !StringUtil.isEmpty(bookID)) {

            try
            {
                absoluteFileName = PathUtil.normalize(absoluteFileName);
                String strOffset = "";
                // Builds a position filter of two alternatives. Rows with offset <= 0 match on
                // MarkExcursion equal to readMarkExcursion and SectOffset from readSectOffset up.
                // Rows with an offset match the half-open range [startOffset, endOffset). An upper
                // bound on SectOffset is added only when read and current MarkExcursion are equal
                // and endOffset is greater than readMarkExcursion. In every other case the clause
                // has no upper bound on SectOffset.
                if (readMarkExcursion == currentMarkExcursion)
                {
                    if (endOffset > readMarkExcursion)
                    {
                        // Example: read and current MarkExcursion 100, readSectOffset 3,
                        // currentSectOffset 7, startOffset 200, endOffset 500. This gives offset
                        // <= 0 with MarkExcursion 100 and SectOffset 3 to 6, or offset 200 to 499.
                        strOffset = " And ((offset <= 0 And MarkExcursion = "
                            + readMarkExcursion + " And SectOffset >= "
                            + readSectOffset + " And SectOffset < " + currentSectOffset
                            + ")   Or (offset >= " + startOffset + " And offset < "
                            + endOffset + "))";
                    }
                    else
                    {
                        strOffset = " And ((offset <= 0 And MarkExcursion = "
                            + readMarkExcursion + " And SectOffset >= "
                            + readSectOffset + ")   Or (offset >= " + startOffset + " And offset < "
                            + endOffset + "))";
                    }
                }
                else
                {
                    if (endOffset > readMarkExcursion)
                    {
                        strOffset = " And ((offset <= 0 And MarkExcursion = "
                            + readMarkExcursion + " And SectOffset >= "
                            + readSectOffset + ")   Or (offset >= " + startOffset + " And offset < "
                            + endOffset + "))";
                    }
                    else
                    {
                        strOffset = " And ((offset <= 0 And MarkExcursion = "
                        		+ readMarkExcursion + " And SectOffset >= "
                            + readSectOffset + ")   Or (offset >= " + startOffset + " And offset < "
                            + endOffset + "))";
                    }
                }

                String strSQL = "";
                // An online book matches on BookId plus ChapterIndex and the position filter,
                // without any path.
                if (url != null && !url.equals(""))
                {
                    strSQL = "select * from t_Users where ";
                    strSQL += "deleteFlag = 0 And ";
                    strSQL += "BookId = '" + NoteTextHelper.escape(bookID) + "' And ";
                    strSQL += "ChapterIndex = " + readChapterIndex + strOffset + ";";
                    c = db.rawQuery(strSQL, null);
                }
                else
                {
                    // Local files use the same extension rules as deleteBookmark: chapter name for
                    // .ndz and .rar, chapter index for .epub, .chm and .zip.
                    if (absoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".ndz")
                        || absoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".rar"))
                    {
                        strSQL = "select * from t_Users where ";
                        strSQL += "deleteFlag = 0 And ";
                        strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName) + "' And ";
                        strSQL += "ChapterName = '" + NoteTextHelper.escape(readChapterName) + "' ";
                        strSQL += strOffset + ";";
                        c = db.rawQuery(strSQL, null);
                    }
                    else if (absoluteFileName.toLowerCase(Locale.getDefault())
                        .endsWith(".epub")
                        || absoluteFileName.toLowerCase(Locale.getDefault())
                        .endsWith(".chm")
                        || absoluteFileName.toLowerCase(Locale.getDefault())
                        .endsWith(".zip"))
                    {
                        strSQL = "select * from t_Users where ";
                        strSQL += "deleteFlag = 0 And ";
                        strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName) + "' And ";
                        strSQL += "ChapterIndex = " + readChapterIndex + strOffset + ";";
                        c = db.rawQuery(strSQL, null);
                    }
                    else
                    {

                        // Other formats have no chapter condition, so only the path and the
                        // position filter narrow the result. No local rows are excluded by url on
                        // this path.
                        strSQL = "select * from t_Users where ";
                        strSQL += "deleteFlag = 0 And ";
                        strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName)
                            + "' " + strOffset + ";";
                        c = db.rawQuery(strSQL, null);

                    }
                }
            }
            catch (Exception e)
            {
            	Logger2.error(e);
            }
        }

        return c;

    }

    /**
     * 删除范围内书签
     */
    public boolean deleteBookmarksInRange(String absoluteFileName, String bookID, String url, int readChapterIndex, String readChapterName,
            long readMarkExcursion, int readSectOffset, long currentMarkExcursion, int currentSectOffset,
            int startOffset, int endOffset)
    {
        // Uses the same branches as queryBookmarksInRange but soft-deletes instead of selecting.
        // Unlike that query, it has no empty-argument guard, so empty input goes through to
        // PathUtil and the SQL.
        boolean bRet = false;
        try
        {
            absoluteFileName = PathUtil.normalize(absoluteFileName);
            String strOffset = "";
            // This clause leaves out the offset <= 0 condition that the query version has. A row
            // with a positive offset can therefore be flagged through the MarkExcursion and
            // SectOffset branch even when its offset is outside [startOffset, endOffset).
            if (readMarkExcursion == currentMarkExcursion)
            {
                if (endOffset > readMarkExcursion)
                {
                    // Example: with read and current MarkExcursion both 100, readSectOffset 3,
                    // currentSectOffset 7 and endOffset 500, the clause flags rows with
                    // MarkExcursion 100 and SectOffset 3 to 6, or offset 200 to 499 when
                    // startOffset is 200.
                    strOffset = " And ((MarkExcursion = "
                        + readMarkExcursion + " And SectOffset >= "
                        + readSectOffset + " And SectOffset < " + currentSectOffset
                        + ")   Or (offset >= " + startOffset + " And offset < "
                        + endOffset + "))";
                }
                else
                {
                    strOffset = " And ((MarkExcursion = "
                        + readMarkExcursion + " And SectOffset >= "
                        + readSectOffset + ")   Or (offset >= " + startOffset + " And offset < "
                        + endOffset + "))";
                }
            }
            else
            {
                if (endOffset > readMarkExcursion)
                {
                    strOffset = " And ((MarkExcursion = "
                        + readMarkExcursion + " And SectOffset >= "
                        + readSectOffset + ")   Or (offset >= " + startOffset + " And offset < "
                        + endOffset + "))";
                }
                else
                {
                    strOffset = " And ((MarkExcursion = "
                        + readMarkExcursion + " And SectOffset >= "
                        + readSectOffset + ")   Or (offset >= " + startOffset + " And offset < "
                        + endOffset + "))";
                }
            }

            String strSQL = "";
            // A non-empty url selects rows by BookId and chapter index only. Local and online rows
            // with that BookId are not told apart here because url is not checked.
            if (url != null && !url.equals(""))
            {
                strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where ";
                strSQL += "BookId = '" + NoteTextHelper.escape(bookID) + "' And ";
                strSQL += "ChapterIndex = " + readChapterIndex + strOffset + ";";
                db.execSQL(strSQL);
            }
            else
            {
                if (absoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".ndz")
                    || absoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".rar"))
                {
                    strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName) + "' And ";
                    strSQL += "ChapterName = '" + NoteTextHelper.escape(readChapterName) + "' ";
                    strSQL += strOffset + ";";
                    db.execSQL(strSQL);
                }
                else if (absoluteFileName.toLowerCase(Locale.getDefault())
                    .endsWith(".epub")
                    || absoluteFileName.toLowerCase(Locale.getDefault())
                    .endsWith(".chm")
                    || absoluteFileName.toLowerCase(Locale.getDefault())
                    .endsWith(".zip"))
                {
                    strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName) + "' And ";
                    strSQL += "ChapterIndex = " + readChapterIndex + strOffset + ";";
                    db.execSQL(strSQL);
                }
                else
                {

                    // Formats other than .ndz, .rar, .epub, .chm and .zip are matched by path and
                    // position only.
                    strSQL = "Update t_Users Set deleteFlag = 1  , LastReadTime = datetime('now', 'localtime')  where ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName)
                        + "' " + strOffset + ";";
                    db.execSQL(strSQL);

                }
            }
            bRet = true;
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }

        return bRet;

    }

    // 无此书签或查询出错时返回 true
    public boolean hasBookmarkAtSection(String absoluteFileName,int SectOffset){

        // bRet starts false and stays false when the query returns rows. It becomes true when no
        // visible row exists at that SectOffset, or when an exception is caught.
        Cursor c = null;
        boolean bRet = false;
        try {
            String bookRecordAbsoluteFileName = absoluteFileName;

            NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
            if(!ndbDocument.isNormalized()){
                //非标准化书籍，使用标准化后的文件名
                bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
            }

                String strSQL = "select * from t_Users where ";
                strSQL += "deleteFlag = 0 And ";
                strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim() + "' ";
                // Only SectOffset is compared. MarkExcursion, chapter and offset are ignored, so
                // any visible row of this file at that section counts.
                strSQL += " and SectOffset=" + SectOffset + ";";

                c = db.rawQuery(strSQL, null);

                // If rawQuery returned null without throwing, bRet keeps its starting value of
                // false.
                if (c != null)
                {
                    if (c.getCount() == 0)
                    {
                        bRet = true;
                    }
                    else
                    {
                        bRet = false;
                    }
                }
        }catch (Exception e) {
            Logger2.error(e);
            bRet = true;
        }finally {
            closeCursor(c);
        }
        return bRet;

    }

    /**
     * 是否有此书签
     *
     * @return boolean
     */
    public boolean hasBookmark(String absoluteFileName,
                               long MarkExcursion, int SectOffset)
    {
        // Returns false both when nothing matches and when the query fails, so a false result does
        // not tell the caller which of the two happened.
        Cursor c = null;
        boolean bRet = false;
        try
        {
            // PDF files are checked by chapter instead. The SectOffset value is passed on as the
            // chapter index and MarkExcursion is not used.
            if (absoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".pdf"))
            {
                bRet = hasChapterBookmark(absoluteFileName, MarkExcursion, SectOffset);
            }
            else
            {
                String bookRecordAbsoluteFileName = absoluteFileName;
                
                NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
                if(!ndbDocument.isNormalized()){
                	//非标准化书籍，使用标准化后的文件名
                	bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
                }
            	
                String strSQL = "select * from t_Users where ";
                strSQL += "deleteFlag = 0 And ";
                strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                    + "' And (";
                // A row matches if its MarkExcursion and SectOffset pair is equal to the
                // arguments, or if its offset column equals SectOffset. The url is not checked, so
                // online rows with this path also count.
                strSQL += "(MarkExcursion=" + MarkExcursion
                    + " And SectOffset = "
                    + SectOffset + ")";
                strSQL += " Or (offset = " + SectOffset + ")";
                strSQL += ");";
                c = db.rawQuery(strSQL, null);

                if (c != null)
                {
                    if (c.getCount() > 0)
                    {
                        bRet = true;
                    }
                    else
                    {
                        bRet = false;
                    }
                }
            }
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }
        finally
        {
            closeCursor(c);
        }
        return bRet;

    }

    /**
     * 有无章节书签
     *
     * @return boolean
     */
    private boolean hasChapterBookmark(String absoluteFileName,
                                       long MarkExcursion, int ChapterIndex)
    {
        Cursor c = null;
        boolean bRet = false;
        try
        {
            // Always normalizes, unlike hasBookmark's NdbDocument test. For a PDF whose name
            // changes under normalization, this lookup uses a different key from the one
            // addBookmark stores.
            absoluteFileName = PathUtil.normalize(absoluteFileName);
            String strSQL = "select * from t_Users where ";
            strSQL += "deleteFlag = 0 And ";
            // The match uses only the path and ChapterIndex, so any visible bookmark in that
            // chapter makes the result true.
            strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(absoluteFileName).trim()
                + "' And ChapterIndex = " + ChapterIndex + ";";
            c = db.rawQuery(strSQL, null);
            if (c != null)
            {
                if (c.getCount() > 0)
                {
                    bRet = true;
                }
                else
                {
                    bRet = false;
                }
            }
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }
        finally
        {
            closeCursor(c);
        }
        return bRet;

    }

    /**
     * 本地是否有此书签
     *
     * @return boolean
     */
    public boolean hasLocalBookmark(String absoluteFileName, String bookID,
                                    int chapterIndex, String chapterName, long MarkExcursion,
                                    int SectOffset, int offset)
    {
        // Checks for a local bookmark at an exact offset using the same per-extension keys as
        // deleteLocalBookmark. url, bookID and the MarkExcursion and SectOffset pair do not take
        // part in the query.
        Cursor c = null;
        boolean bRet = false;
        try
        {
            String bookRecordAbsoluteFileName = absoluteFileName;
            
            NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
            if(!ndbDocument.isNormalized()){
            	//非标准化书籍，使用标准化后的文件名
            	bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
            }
            
            // For .ndz and .rar the chapter is matched by name, together with the exact offset,
            // among rows without a url.
            if (bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".ndz")
                || bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".rar"))
            {
                String strSQL = "select * from t_Users where ";
                strSQL += "deleteFlag = 0 And ";
                strSQL += "(url isNull OR url = '') And ";
                strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                    + "' And ChapterName = '" + NoteTextHelper.escape(chapterName) + "' ";
                strSQL += "And offset =" + offset + ";";
                c = db.rawQuery(strSQL, null);
            }
            else if (bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".chm")
                || bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".epub")
                || bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".zip"))
            {

                // For .chm, .epub and .zip the chapter is matched by index. Unlike
                // deleteLocalBookmark, .pdf is not in this group and falls through to the
                // path-and-offset case below.
                String strSQL = "select * from t_Users where ";
                strSQL += "deleteFlag = 0 And ";
                strSQL += "(url isNull OR url = '') And ";
                strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                    + "' And ChapterIndex = " + chapterIndex + " And offset=" + offset + ";";
                c = db.rawQuery(strSQL, null);
            }
            else
            {
                // Any other format matches on path and offset alone, so two bookmarks at the same
                // offset in different chapters are not told apart.
                String strSQL = "select * from t_Users where ";
                strSQL += "deleteFlag = 0 And ";
                strSQL += "(url isNull OR url = '') And ";
                strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                    + "'  and offset=" + offset + ";";
                c = db.rawQuery(strSQL, null);
            }

            if (c != null)
            {
                if (c.getCount() > 0)
                {
                    bRet = true;
                }
                else
                {
                    bRet = false;
                }
            }
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }
        finally
        {
            closeCursor(c);
        }

        return bRet;
    }

    /**
     * 删除本地书签
     */
    public void deleteLocalBookmark(String url, String absoluteFileName, int chapterIndex,
                                    String chapterName, int offset)
    {
        // Performs hard deletes, not the soft flag, and catches every exception so that it never
        // throws to its caller. addBookmark relies on this when it clears an old row before
        // inserting.
        try
        {
            // The url argument is handed to deleteOnlineBookmark as the book id. The string "0"
            // counts as no id and takes the local path.
            if (!StringUtil.isEmpty(url) && !url.equals("0"))
            {
                deleteOnlineBookmark(url, chapterIndex, offset);
            }
            else
            {
                String bookRecordAbsoluteFileName = absoluteFileName;
                
                NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
                if(!ndbDocument.isNormalized()){
                	//非标准化书籍，使用标准化后的文件名
                	bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
                }
            	
                // Local deletes touch only rows without a url. For .ndz and .rar they match on
                // chapter name and exact offset.
                if (bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".ndz")
                    || bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".rar"))
                {
                    String strSQL = "Delete from t_Users where ";
                    strSQL += "(url isNull OR url = '') And ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                        + "' And ChapterName = '" + NoteTextHelper.escape(chapterName) + "' ";
                    strSQL += "And offset =" + offset + ";";
                    db.execSQL(strSQL);
                }
                else if (bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".chm")
                    || bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".epub")
                	|| bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".zip")
                	|| bookRecordAbsoluteFileName.toLowerCase(Locale.getDefault()).endsWith(".pdf"))
                {

                    // Here .pdf sits in the chapter-index group, together with .chm, .epub and
                    // .zip.
                    String strSQL = "Delete from t_Users where ";
                    strSQL += "(url isNull OR url = '') And ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                        + "' And ChapterIndex = " + chapterIndex + " And offset=" + offset + ";";
                    db.execSQL(strSQL);
                }
                else
                {

                    // The fallback matches on path and offset alone, so every local row of the
                    // file at that offset is removed.
                    String strSQL = "Delete from t_Users where ";
                    strSQL += "(url isNull OR url = '') And ";
                    strSQL += "AbsoluteFileName='" + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim()
                        + "'  and offset=" + offset + ";";
                    db.execSQL(strSQL);
                }
            }
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }

    }

    /**
     * 是否有此书签
     *
     * @return boolean
     */
    public boolean hasOnlineBookmark(String bookID, int chapterIndex,
                                     String url, long MarkExcursion, int SectOffset, int offset)
    {
        // Counts only visible online rows for the book at this chapter index and offset. url,
        // MarkExcursion and SectOffset are accepted but not used in the query.
        Cursor c = null;
        boolean bRet = false;
        try
        {
            String strSQL = "select * from t_Users where ";
            strSQL += "deleteFlag = 0 And ";
            // The url test keeps local rows out even if they carry the same BookId.
            strSQL += "(Not url isNull) And url <> '' And ";
            strSQL += "BookId = '" + NoteTextHelper.escape(bookID).trim() + "' ";
            strSQL += " and ChapterIndex = " + chapterIndex + " And offset=" + offset + ";";

            c = db.rawQuery(strSQL, null);

            if (c != null)
            {
                if (c.getCount() > 0)
                {
                    bRet = true;
                }
                else
                {
                    bRet = false;
                }
            }
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }
        finally
        {
            closeCursor(c);
        }

        return bRet;

    }

    /**
     * 删除此书签
     */
    public void deleteOnlineBookmark(String bookID, int chapterIndex, int offset)
    {
        try
        {
            // A hard delete of online rows for one book, chapter and offset. Errors are logged and
            // not thrown.
            String strSQL = "Delete from t_Users where ";
            strSQL += "(Not url isNull) And url <> '' And ";
            strSQL += "BookId = '" + NoteTextHelper.escape(bookID).trim()
                + "'  and ChapterIndex = " + chapterIndex + " And offset=" + offset + ";";
            db.execSQL(strSQL);
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }

    }

    /**
     * 删除某文件书签
     */
    public boolean deleteBookmarksByFile(String absoluteFileName)
    {
        // Removes every row for the file, flagged or not and local or online, using the same
        // normalization test as addBookmark. It returns true once the statement runs, even if no
        // row matched.
        boolean bRet = false;
        try
        {
            String bookRecordAbsoluteFileName = absoluteFileName;
            
            NdbDocument ndbDocument = new NdbDocument(absoluteFileName);
            if(!ndbDocument.isNormalized()){
            	//非标准化书籍，使用标准化后的文件名
            	bookRecordAbsoluteFileName = PathUtil.normalize(absoluteFileName);
            }
        	
            // No url or BookId condition is applied, so online rows whose stored path equals this
            // one are removed too.
            String strSQL = "Delete from t_Users where ";
            strSQL += "AbsoluteFileName='"
                + NoteTextHelper.escape(bookRecordAbsoluteFileName).trim() + "';";
            db.execSQL(strSQL);
            bRet = true;
        }
        catch (Exception e)
        {
        	Logger2.error(e);
        }
        return bRet;
    }

    /**
     * Lets callers check the shared handle before querying. It is false before openDatabase
     * succeeds and after closeDatabase.
     */
    public boolean isOpen()
    {
        return db != null && db.isOpen();
    }
}
