/*
 * Keeps reading history, per-chapter records, book notes and a chapter cache table in one local
 * database reached through the public database field. openDatabase must run first: it creates the
 * four tables and, inside one transaction, upgrades older schema versions to 6. Most other methods
 * check the field for null and report false or null; a few rely on catching the failure instead.
 * Writes mostly build SQL text by concatenation, passing values through NoteTextHelper.escape,
 * while a few lookups bind arguments. Rows are found by a normalized file path or by a book id,
 * history and notes are often hidden by setting deleteFlag rather than removed, and most queries
 * filter on deleteFlag = 0; returned cursors belong to the caller to close, for example with
 * closeCursor.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.util.HashMap;
import java.util.Locale;

/**
 * All methods act on the single database field, so openDatabase must succeed on this instance
 * before reads and writes do anything useful. Without a handle, methods return false, null, 0, or
 * true in the case of isNotInHistory.
 */
public class ReadHistoryDao {
    /**
     * Null until openDatabase assigns it. It stays assigned after a failed open and after
     * closeDatabase, so a null check does not tell whether the handle is usable; isDatabaseOpen
     * does.
     */
    public TransactionalDatabase database = null;

    /**
     * Synchronized on this instance, so two threads cannot both create tables and run upgrades. It
     * returns early when a handle is already open. If any step throws, it logs and returns false,
     * and the finally block still ends the transaction. Because setTransactionSuccessful is
     * reached only after the last upgrade step, a failure partway leaves none of this call's
     * changes marked successful.
     */
    public synchronized boolean openDatabase() {
        if (database != null && database.isOpen()) {
            return true;
        }
        try {
            database = TransactionalDatabase.getInstance("myHistroyDB", 0, null);
            database.beginTransaction();
            // Every CREATE uses IF NOT EXISTS, so on an existing database these statements change
            // nothing and the version checks below add any missing columns.
            database.execSql("CREATE TABLE IF NOT EXISTS histroy (AbsoluteFileName VARCHAR, "
                    + "MarkPlace VARCHAR,MarkExcursion long,SectOffset int, NewUpDate int, "
                    + "ReadTime long, ReadNum int, Percentum int, ChapterName VARCHAR, "
                    + "ChapterIndex int, SiteID VARCHAR, BookID VARCHAR, SiteFlag int, "
                    + "LastReadTime DateTime, url VARCHAR, offset int, type int, "
                    + "deleteFlag int DEFAULT 0);");
            database.execSql("CREATE TABLE IF NOT EXISTS chapterRecord (AbsoluteFileName VARCHAR, "
                    + "MarkPlace VARCHAR,MarkExcursion long,SectOffset int,  NewUpDate int, "
                    + "ReadTime long, ReadNum int, Percentum int, ChapterName VARCHAR,  "
                    + "ChapterIndex int, SiteID VARCHAR, BookID VARCHAR, SiteFlag int, "
                    + "LastReadTime DateTime, url VARCHAR, offset int, type int);");
            // BookNote alone has an autoincrement id. deleteNoteById, updateNoteContent,
            // updateNoteColor and the id-list methods use it to address single notes.
            database.execSql("CREATE TABLE IF NOT EXISTS BookNote "
                    + "(id\tinteger primary key autoincrement, AbsoluteFileName VARCHAR, "
                    + "MarkPlace VARCHAR,MarkExcursion long,SectOffset int,  NewUpDate int, "
                    + "ReadTime long, ReadNum int, Percentum int, ChapterName VARCHAR,  "
                    + "ChapterIndex int, SiteID VARCHAR, BookID VARCHAR, SiteFlag int, "
                    + "LastReadTime DateTime,  url VARCHAR, offset int, noteBeginLocation long, "
                    + "noteEndLocation long, color int,  noteContent VARCHAR, type int, "
                    + "deleteFlag int DEFAULT 0);");
            // chapterList is created without bookId. That column is added only by the version-5
            // step below, which is why even a freshly created database passes through that step.
            database.execSql("CREATE TABLE IF NOT EXISTS chapterList "
                    + "(cacheKey VARCHAR, vipLevel int); ");

            // Bring older schema versions up to version 5, then to 6.
            if (database.getVersion() == 0) {
                // Version 0 is treated as a database whose tables were just created with the full
                // histroy and BookNote columns, so it jumps straight to 5. The check after this
                // chain then adds chapterList.bookId and sets 6 in the same call.
                database.setVersion(5);
            } else if (database.getVersion() == 1) {
                // Version 1 is treated as lacking every histroy column from ReadTime onward and
                // the last four chapterRecord columns. Each ALTER adds one column, and deleteFlag
                // is added to both histroy and BookNote.
                database.execSql("alter table histroy add ReadTime long");
                database.execSql("alter table histroy add ReadNum int");
                database.execSql("alter table histroy add Percentum int");
                database.execSql("alter table histroy add ChapterName VARCHAR");
                database.execSql("alter table histroy add ChapterIndex int");
                database.execSql("alter table histroy add SiteID VARCHAR");
                database.execSql("alter table histroy add BookID VARCHAR");
                database.execSql("alter table histroy add SiteFlag int");
                database.execSql("alter table histroy add LastReadTime DateTime");
                database.execSql("alter table histroy add url VARCHAR");
                database.execSql("alter table histroy add offset int");
                database.execSql("alter table histroy add type int");
                database.execSql("alter table chapterRecord add LastReadTime DateTime");
                database.execSql("alter table chapterRecord add url VARCHAR");
                database.execSql("alter table chapterRecord add offset int");
                database.execSql("alter table chapterRecord add type int");
                database.execSql("alter table histroy add deleteFlag int DEFAULT 0");
                database.execSql("alter table BookNote add deleteFlag int DEFAULT 0");
                database.setVersion(5);
            } else if (database.getVersion() == 2) {
                // Version 2 databases come in two shapes, which are told apart by the number of
                // histroy columns reported by a one-row query.
                Cursor c = database.rawQuery("SELECT * From histroy Limit 1 ", null);
                int columnNum = -1;
                if (c != null) {
                    columnNum = c.getColumnCount();
                    c.close();
                }
                // Ten or more columns, or no cursor (leaving -1), is treated as already having the
                // columns up to SiteFlag, so only the last four are added. Fewer columns also adds
                // ChapterIndex, SiteID, BookID and SiteFlag. Example: the five base columns plus
                // ReadTime, ReadNum, Percentum and ChapterName give 9 columns, which takes the
                // longer branch.
                if (columnNum == -1 || columnNum >= 10) {
                    database.execSql("alter table histroy add LastReadTime DateTime");
                    database.execSql("alter table histroy add url VARCHAR");
                    database.execSql("alter table histroy add offset int");
                    database.execSql("alter table histroy add type int");
                } else {
                    database.execSql("alter table histroy add ChapterIndex int");
                    database.execSql("alter table histroy add SiteID VARCHAR");
                    database.execSql("alter table histroy add BookID VARCHAR");
                    database.execSql("alter table histroy add SiteFlag int");
                    database.execSql("alter table histroy add LastReadTime DateTime");
                    database.execSql("alter table histroy add url VARCHAR");
                    database.execSql("alter table histroy add offset int");
                    database.execSql("alter table histroy add type int");
                }
                database.execSql("alter table chapterRecord add LastReadTime DateTime");
                database.execSql("alter table chapterRecord add url VARCHAR");
                database.execSql("alter table chapterRecord add offset int");
                database.execSql("alter table chapterRecord add type int");
                database.execSql("alter table histroy add deleteFlag int DEFAULT 0");
                database.execSql("alter table BookNote add deleteFlag int DEFAULT 0");
                database.setVersion(5);
            } else if (database.getVersion() == 3) {
                // Version 3 is treated as having every histroy column up to SiteFlag, so it adds
                // the same trailing columns as the short version-2 path.
                database.execSql("alter table histroy add LastReadTime DateTime");
                database.execSql("alter table histroy add url VARCHAR");
                database.execSql("alter table histroy add offset int");
                database.execSql("alter table histroy add type int");
                database.execSql("alter table chapterRecord add LastReadTime DateTime");
                database.execSql("alter table chapterRecord add url VARCHAR");
                database.execSql("alter table chapterRecord add offset int");
                database.execSql("alter table chapterRecord add type int");
                database.execSql("alter table histroy add deleteFlag int DEFAULT 0");
                database.execSql("alter table BookNote add deleteFlag int DEFAULT 0");
                database.setVersion(5);
            } else if (database.getVersion() == 4) {
                // Version 4 lacks only the deleteFlag columns that the soft-delete updates and the
                // deleteFlag = 0 filters depend on.
                database.execSql("alter table histroy add deleteFlag int DEFAULT 0");
                database.execSql("alter table BookNote add deleteFlag int DEFAULT 0");
                database.setVersion(5);
            }

            // Not an else-if: every branch above ends at 5, so any database below 6 falls through
            // to this step and ends at 6. A database at 6, or at any other unmatched version,
            // skips every upgrade.
            if (database.getVersion() == 5) {
                database.execSql("alter table chapterList add bookId VARCHAR");
                database.setVersion(6);
            }
            // Reached only when every statement above succeeded.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.error(e);
            return false;
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
        return true;
    }

    /**
     * Sends an in-process broadcast through LocalBroadcastManager asking the bookshelf to refresh.
     * Only saveHistory calls it, after a successful insert.
     */
    private void notifyBookShelfRefresh() {
        LocalBroadcastManager.getInstance(ApplicationInit.appContext)
                .sendBroadcast(new Intent("com.baidu.shucheng.ACTION_REFRESH_BOOK_SHELF"));
    }
    
    /**
     * Stores one note as a replacement: it first deletes any earlier note at the same spot, then
     * inserts the new row. Returns false without touching the database when the handle is null,
     * and false after logging if any statement throws. AppUtils.saveFlag runs only on success.
     */
    public boolean saveNote(ChapterItem chapterItem) {
        if (database != null) {
            try {
            	String fName = chapterItem.getFilePath();
            	
            	// When NdbDocument reports the path as not valid, the stored path switches to its
            	// normalized form. In that case, if the item has no book id, one is filled in from
            	// the document; this changes the caller's ChapterItem. A valid document keeps the
            	// raw path.
            	NdbDocument mNdbDocument = new NdbDocument(chapterItem.getFilePath());
            	if (!mNdbDocument.isValid()) {
                    fName = PathUtil.normalizePath(chapterItem.getFilePath());
                    if (chapterItem.getBookId() == null || chapterItem.getBookId().equals("")) {
                        chapterItem.setBookId(String.valueOf(mNdbDocument.getBookId()));
                    }
                }
            	
            	// Notes without a url are keyed by file path, and the extra key depends on the
            	// lower-cased extension, so "Book.EPUB" counts as .epub. Only url-less rows are
            	// removed here, so a note with a url for the same file is left alone.
            	if (TextUtils.isEmpty(chapterItem.getUrl())) {
					if (fName.toLowerCase(Locale.getDefault()).endsWith(".ndz")
							|| fName.toLowerCase(Locale.getDefault()).endsWith(
									".rar")) {
						// .ndz and .rar notes are matched by chapter name plus start location.
						database
								.execSql("Delete from BookNote where (url isNull OR url = '') "
										+ "And AbsoluteFileName='"
										+ NoteTextHelper.escape(fName)
												.trim()
										+ "'"
										+ " And ChapterName = '"
										+ NoteTextHelper.escape(chapterItem
												.getChapterName()) + "'"
										+ " And noteBeginLocation = "
										+ chapterItem.getNoteBeginLocation() + ";");

					} else if (fName.toLowerCase(Locale.getDefault()).endsWith(
							".chm")
							|| fName.toLowerCase(Locale.getDefault()).endsWith(
									".epub")
							|| fName.toLowerCase(Locale.getDefault()).endsWith(
									".zip")) {
						// .chm, .epub and .zip notes are matched by chapter index plus start
						// location.
						database
								.execSql("Delete from BookNote where (url isNull OR url = '') "
										+ "And AbsoluteFileName='"
										+ NoteTextHelper.escape(fName)
												.trim()
										+ "'"
										+ " And ChapterIndex = "
										+ chapterItem.getChapterIndex()
										+ " And noteBeginLocation ="
										+ chapterItem.getNoteBeginLocation() + ";");
					} else {
						// Any other local file has no chapter key, so a start location alone
						// identifies the note across the whole file.
						database
					    .execSql("Delete from BookNote where (url isNull OR url = '') "
					    		+ "And AbsoluteFileName='"                                              
					    		+ NoteTextHelper.escape(fName).trim()
					    		+ "' "
					    		+ " and noteBeginLocation = "
					    		+ chapterItem.getNoteBeginLocation() + ";");
					}
					
				} else {
					// Notes with a url are keyed by book id, chapter index and start location,
					// whatever their file path.
					database
							.execSql("Delete From BookNote Where BookID = '"
									+ NoteTextHelper.escape(chapterItem.getBookId())
											.trim() + "'"
									+ " AND ChapterIndex ="
									+ chapterItem.getChapterIndex()
									+ " AND noteBeginLocation ="
									+ chapterItem.getNoteBeginLocation() + ";");
				}
            	
            	String localTime = null;
                // A LastReadTime of 0 stores the database's current local time through an unquoted
                // SQL expression. Any other value is quoted and stored as given.
                if (chapterItem.getLastReadTime() == 0) {
                    localTime = "datetime('now', 'localtime')";
                } else {
                    localTime = "'" + NoteTextHelper.escape(chapterItem.getLastReadTime()) + "'";
                }

                // deleteFlag is left at its default of 0, so the new note shows up in the
                // deleteFlag = 0 queries. Column order must match value order. ChapterName is
                // escaped but, unlike most text values, not trimmed, and the chapter-name lookups
                // compare it untrimmed as well.
                database.execSql("insert into BookNote(AbsoluteFileName, MarkPlace,MarkExcursion," +
                        "SectOffset,ReadTime,Percentum,ChapterName,ChapterIndex,SiteID,BookID," +
                        "SiteFlag,LastReadTime,url,offset,noteBeginLocation,noteEndLocation," +
                        "color,noteContent,type)" +
                        "values('"
                        + NoteTextHelper.escape(fName).trim() + "','"
                        + NoteTextHelper.escape(chapterItem.getMarkPlace()).trim() + "',"
                        + chapterItem.getMarkExcursion() + "," + chapterItem.getSectOffset() + ","
                        + chapterItem.getReadTime() + "," + chapterItem.getPercent() + ",'"
                        + NoteTextHelper.escape(chapterItem.getChapterName()) + "',"
                        + chapterItem.getChapterIndex() + ",'"
                        + NoteTextHelper.escape(chapterItem.getSiteId()).trim() + "','"
                        + NoteTextHelper.escape(chapterItem.getBookId()).trim() + "',"
                        + chapterItem.getSiteFlag() + "," + localTime + ",'"
                        + NoteTextHelper.escape(chapterItem.getUrl()).trim() + "'," + chapterItem.getOffset() + ","
                        + chapterItem.getNoteBeginLocation() + "," + chapterItem.getNoteEndLocation() + ","
                        + chapterItem.getColor()
                        + ",'" + NoteTextHelper.escape(chapterItem.getNoteContent()).trim() + "',"
                        + chapterItem.getType() + ");");

            } catch (Exception e) {
                Logger2.warn(e);
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Records one book's reading position in histroy, replacing the previous entry, then asks the
     * bookshelf to refresh. FavoriteItem fields land in columns with unrelated names:
     * name→AbsoluteFileName, description→MarkPlace, lastModified→MarkExcursion, count→SectOffset,
     * createTime→ReadTime, type→Percentum, url→ChapterName, sortIndex→ChapterIndex,
     * category→SiteID, subtitle→BookID, rating→SiteFlag, memo→LastReadTime, tags→url,
     * priority→offset, state→type, visibility→NewUpDate.
     */
    public boolean saveHistory(FavoriteItem historyInfo) {
        if (database != null) {
            try {
                String fileName = historyInfo.getName();
                // Uses the same path rule as saveNote: for an invalid NdbDocument the path is
                // normalized, and an empty subtitle (which becomes BookID) is filled from the
                // document, changing the caller's item.
                NdbDocument mNdbDocument = new NdbDocument(historyInfo.getName());

                if (!mNdbDocument.isValid()) {
                    fileName = PathUtil.normalizePath(historyInfo.getName());
                    if (historyInfo.getSubtitle() == null
                            || historyInfo.getSubtitle().equals("")) {
                        historyInfo.setSubtitle(String.valueOf(mNdbDocument
                                .getBookId()));
                    }
                }

                // Tags are stored in the url column. An empty value means the old row is found by
                // path; otherwise it is found by type (the item's state) and BookID. Example:
                // state 0 and subtitle "b1" delete every type-0 row for b1 before the insert.
                if (TextUtils.isEmpty(historyInfo.getTags())) {
                    database.execSql("Delete From histroy Where "
                            + "AbsoluteFileName = '"
                            + NoteTextHelper.escape(fileName).trim() + "';");
                } else {
                    database.execSql("Delete From histroy Where "
                            + "type = " + historyInfo.getState()
                            + " And BookID = '"
                            + NoteTextHelper.escape(historyInfo.getSubtitle()).trim() + "';");
                }

                String localTime = null;
                // An empty memo records the current local time. Otherwise the memo text is stored
                // as LastReadTime, which queryHistoryOrdered and queryHistoryWithUrl sort on.
                if (StringUtil.isEmpty(historyInfo.getMemo())) {
                    localTime = "datetime('now', 'localtime')";
                } else {
                    localTime = "'" + NoteTextHelper.escape(historyInfo.getMemo()) + "'";
                }

                String sql = "insert into histroy(AbsoluteFileName, MarkPlace,MarkExcursion,"
                        + "SectOffset,ReadTime,Percentum,ChapterName,ChapterIndex,SiteID,BookID,"
                        + "SiteFlag,LastReadTime,url,offset,type,NewUpDate)"
                        + "values('"
                        + NoteTextHelper.escape(fileName).trim()
                        + "','"
                        + NoteTextHelper.escape(historyInfo.getDescription())
                        .trim()
                        + "',"
                        + historyInfo.getLastModified()
                        + ","
                        + historyInfo.getCount()
                        + ","
                        + historyInfo.getCreateTime()
                        + ","
                        + historyInfo.getType()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getUrl())
                        + "',"
                        + historyInfo.getSortIndex()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getCategory()).trim()
                        + "','"
                        + NoteTextHelper.escape(historyInfo.getSubtitle())
                        .trim()
                        + "',"
                        + historyInfo.getRating()
                        + ","
                        + localTime
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getTags()).trim()
                        + "'," + historyInfo.getPriority() + ", " + historyInfo.getState()
                        + "," + historyInfo.getVisibility() + ");";
                // The delete above ignores deleteFlag, so a soft-deleted entry with the same key
                // is removed too, and the inserted row is visible with deleteFlag 0.
                database.execSql(sql);
                Logger2.info(
                        "add Bookmark success ............................." + historyInfo.getCount() + ".........."
                );
            } catch (Exception e) {
                Logger2.error(e);
                return false;
            }
            // saveFlag and the refresh broadcast run only after a successful write.
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            notifyBookShelfRefresh();

            return true;
        }
        return false;
    }

    /**
     * Works like saveHistory, with three differences. When tags is set, the old row is found by
     * BookID alone, whatever its type. The memo is always stored as LastReadTime, with no
     * current-time fallback. No refresh broadcast is sent. Errors print a stack trace instead of
     * going to Logger2.
     */
    public boolean replaceHistory(FavoriteItem historyInfo) {
        if (database != null) {
            try {
                String fileName = historyInfo.getName();
                NdbDocument mNdbDocument = new NdbDocument(historyInfo.getName());

                if (!mNdbDocument.isValid()) {
                    fileName = PathUtil.normalizePath(historyInfo.getName());
                    if (historyInfo.getSubtitle() == null
                            || historyInfo.getSubtitle().equals("")) {
                        historyInfo.setSubtitle(String.valueOf(mNdbDocument
                                .getBookId()));
                    }
                }

                if (TextUtils.isEmpty(historyInfo.getTags())) {

                    database.execSql("Delete From histroy Where "
                            + "AbsoluteFileName = '"
                            + NoteTextHelper.escape(fileName).trim() + "';");
                } else {
                    database.execSql("Delete From histroy Where "
                            + "BookID = '"
                            + NoteTextHelper.escape(historyInfo.getSubtitle()).trim() + "';");
                }
                // This column list has NewUpdate before url, unlike saveHistory's, so visibility
                // lands in NewUpdate, followed by tags, priority and state. Keep names and values
                // aligned when editing either list.
                String sql = "insert into histroy(AbsoluteFileName, MarkPlace,MarkExcursion,"
                        + "SectOffset,ReadTime,Percentum,ChapterName,ChapterIndex,SiteID,BookID,"
                        + "SiteFlag,LastReadTime, NewUpdate, url, offset, type)"
                        + "values('"
                        + NoteTextHelper.escape(fileName).trim()
                        + "','"
                        + NoteTextHelper.escape(historyInfo.getDescription())
                        .trim()
                        + "',"
                        + historyInfo.getLastModified()
                        + ","
                        + historyInfo.getCount()
                        + ","
                        + historyInfo.getCreateTime()
                        + ","
                        + historyInfo.getType()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getUrl())
                        + "',"
                        + historyInfo.getSortIndex()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getCategory()).trim()
                        + "','"
                        + NoteTextHelper.escape(historyInfo.getSubtitle())
                        .trim()
                        + "',"
                        + historyInfo.getRating()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getMemo()).trim()
                        + "',"
                        + historyInfo.getVisibility()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getTags()).trim()
                        + "'," + historyInfo.getPriority() + "," + historyInfo.getState()
                        + ");";
                database.execSql(sql);
                Logger2.info("add Bookmark success");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Appends one row to chapterRecord without deleting first, so repeated calls for the same
     * chapter add more rows. It uses saveHistory's field-to-column mapping up to offset, always
     * normalizes the path (no NdbDocument check), always stamps the current local time, and writes
     * no type column.
     */
    public boolean saveChapterRecord(FavoriteItem historyInfo) {
        if (database != null) {
            try {

                String fileName = PathUtil.normalizePath(historyInfo.getName());

                String sql = "insert into chapterRecord(AbsoluteFileName, MarkPlace,MarkExcursion,"
                        + "SectOffset,ReadTime,Percentum,ChapterName,ChapterIndex,SiteID,BookID,"
                        + "SiteFlag,LastReadTime,url,offset)"
                        + "values('"
                        + NoteTextHelper.escape(fileName).trim()
                        + "','"
                        + NoteTextHelper.escape(historyInfo.getDescription())
                        .trim()
                        + "',"
                        + historyInfo.getLastModified()
                        + ","
                        + historyInfo.getCount()
                        + ","
                        + historyInfo.getCreateTime()
                        + ","
                        + historyInfo.getType()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getUrl())
                        + "',"
                        + historyInfo.getSortIndex()
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getCategory()).trim()
                        + "','"
                        + NoteTextHelper.escape(historyInfo.getSubtitle())
                        .trim()
                        + "',"
                        + historyInfo.getRating()
                        + ","
                        + "datetime('now', 'localtime')"
                        + ",'"
                        + NoteTextHelper.escape(historyInfo.getTags()).trim()
                        + "'," + historyInfo.getPriority() + ");";
                database.execSql(sql);
                Logger2.info("add ChapterRecord success");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Removes histroy rows for a path outright, including soft-deleted ones. The path is
     * normalized only when NdbDocument reports it invalid, matching how saveHistory stored it. Any
     * exception yields false, with nothing logged.
     */
    public boolean deleteHistoryByFile(String fileName) {
        if (database != null) {
            try {
                NdbDocument mNdbDocument = new NdbDocument(fileName);
                if (!mNdbDocument.isValid()) {
                    fileName = PathUtil.normalizePath(fileName);
                }
                database.execSql("Delete from histroy where "
                        + "AbsoluteFileName='"
                        + NoteTextHelper.escape(fileName) + "';");
            } catch (Exception e) {
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Hard-deletes every note for a file path, flagged or visible, using saveNote's path rule.
     * Exceptions give false silently.
     */
    public boolean deleteNotesByFile(String fileName) {
        if (database != null) {
            try {
                NdbDocument mNdbDocument = new NdbDocument(fileName);
                if (!mNdbDocument.isValid()) {
                    fileName = PathUtil.normalizePath(fileName);
                }
                database.execSql("Delete from BookNote where "
                        + "AbsoluteFileName='"
                        + NoteTextHelper.escape(fileName) + "';");
            } catch (Exception e) {
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * With a non-empty bookId, notes are matched on BookId using bookName, or the value
     * AppUtils.getBookId returns for bookId when bookName is empty. Without a bookId, notes are
     * matched on the normalized file path. Matching rows are removed outright.
     */
    public boolean deleteNotesByBook(String fileName, String bookName, String bookId,
            int siteId, String siteFlag) {
        if (database != null) {
            try {
                
                String fName = PathUtil.normalizePath(fileName);
                if (bookId != null && !bookId.equals("")) {
                	String bName = (TextUtils.isEmpty(bookName)) ? AppUtils.getBookId(bookId)
							: bookName;
                	database
					    .execSql("Delete from BookNote where"
							+ " BookId = '"
							+ NoteTextHelper.escape(bName)
							+ "';");
				} else {
					database
					    .execSql("Delete from BookNote where"
							+ " AbsoluteFileName = '"
							+ NoteTextHelper.escape(fName) + "';");
				}
            } catch (Exception e) {
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Soft delete: sets deleteFlag to 1 and refreshes LastReadTime for rows with this BookID whose
     * type is 0, the type filter being fixed in the statement. The rows stay in the table but drop
     * out of every deleteFlag = 0 query.
     */
    public boolean deleteHistoryByBookId(int type, String url, String bookId) {
        if (database != null) {
            try {
                database.execSql("Update histroy Set deleteFlag = 1 , "
                        + "LastReadTime = datetime('now', 'localtime') "
                        + "where type = 0 And BookID = '" + NoteTextHelper.escape(bookId)
                        + "';");

            } catch (Exception e) {
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Hard-deletes chapterRecord rows for the normalized path. chapterRecord has no deleteFlag
     * column, so no soft variant exists for it.
     */
    public boolean deleteChapterRecordsByFile(String fileName) {
        if (database != null) {
            try {
                fileName = PathUtil.normalizePath(fileName);
                database.execSql("Delete From chapterRecord where "
                        + "AbsoluteFileName='"
                        + NoteTextHelper.escape(fileName) + "';");
            } catch (Exception e) {
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Soft-deletes by normalized path and stamps the current time. A non-null chapterName narrows
     * the match to rows with that ChapterName; null flags every row for the path.
     */
    public boolean markHistoryDeleted(String fileName, String chapterName) {
        if (database != null) {
            try {
                fileName = PathUtil.normalizePath(fileName);
                if (chapterName != null) {
                    database.execSql("Update histroy Set deleteFlag = 1 , "
                            + "LastReadTime = datetime('now', 'localtime') "
                            + "where AbsoluteFileName='"
                            + NoteTextHelper.escape(fileName) + "' and ChapterName='"
                            + NoteTextHelper.escape(chapterName) + "';");
                } else {
                    database
                            .execSql("Update histroy Set deleteFlag = 1 , "
                                    + "LastReadTime = datetime('now', 'localtime') "
                                    + "where AbsoluteFileName='"
                                    + NoteTextHelper.escape(fileName) + "';");
                }
            } catch (Exception e) {
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Flags every histroy row as deleted and stamps the time. There is no null check, so with no
     * handle the NullPointerException is caught like any other failure and the method returns
     * false.
     */
    public boolean markAllHistoryDeleted() {
        try {
            database.execSql("Update histroy Set deleteFlag = 1 , "
                    + "LastReadTime = datetime('now', 'localtime');"
            );

        } catch (Exception e) {
            return false;
        }
        AppUtils.saveFlag(true, ApplicationInit.appContext);
        return true;
    }

    /**
     * Returns all visible history rows in no set order. It returns null when the query fails,
     * including when there is no handle. The caller must close the cursor.
     */
    public Cursor queryHistory() {
        try {
            return database.rawQuery("SELECT * FROM histroy "
                    + "Where deleteFlag = 0 ", null);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Visible history sorted by LastReadTime, ascending unless desc is true. Any Throwable, not
     * just Exception, is caught and gives null.
     */
    public Cursor queryHistoryOrdered(boolean desc) {

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM histroy ");
        sb.append("Where deleteFlag = 0 ");
        sb.append("Order By LastReadTime ")
                .append((desc) ? " DESC " : "");

        try {
            return database.rawQuery(sb.toString(), null);
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Returns true when no visible row has the normalized path, and also when there is no handle.
     * Returns false on a query error. Unlike the save methods, this always normalizes the path.
     * The cursor is closed in finally once its count is read, so nothing reaches the caller.
     */
    public boolean isNotInHistory(String path) {
        Cursor cur = null;
        if (database != null) {
            try {
                String fileName = PathUtil.normalizePath(path);
                cur = database.rawQuery("select * from histroy where "
                        + "deleteFlag = 0 And AbsoluteFileName='"
                        + NoteTextHelper.escape(fileName) + "';", null);
                int count = cur.getCount();
                return count == 0;
            } catch (Exception e) {
				Logger2.error(e);
                return false;
            } finally {
				closeCursor(cur);
            }
        }
        return true;
    }

    /**
     * A null chapter title falls back to queryHistoryByFile. Otherwise rows must match both the
     * path and the trimmed ChapterName. Returns null, silently, when there is no handle or the
     * query throws.
     */
    public Cursor queryHistoryByChapter(String path, String chapterTitle) {
        Cursor cur = null;
        if (database != null) {
            if (chapterTitle == null) {
                cur = queryHistoryByFile(path);
            } else {
                try {
                    path = PathUtil.normalizePath(path);
                    StringBuilder sb = new StringBuilder();
                    sb.append("select * from histroy where ");
                    sb.append("deleteFlag = 0 And ");
                    sb.append("AbsoluteFileName='").append(NoteTextHelper.escape(path)).append("' ");
                    sb.append("and ");
                    sb.append("ChapterName='").append(NoteTextHelper.escape(chapterTitle).trim()).append("';");

                    cur = database.rawQuery(sb.toString(), null);
                } catch (Exception e) {
                }
            }
        }
        return cur;
    }

    /**
     * Returns visible rows for the normalized path, or null with a logged warning on failure.
     */
    public Cursor queryHistoryByFile(String fileName) {
        Cursor cur = null;
        if (database != null) {
            try {
                fileName = PathUtil.normalizePath(fileName);
                StringBuilder sb = new StringBuilder();
                sb.append("select * from histroy where ");
                sb.append("deleteFlag = 0 And ");
                sb.append(" AbsoluteFileName='").append(NoteTextHelper.escape(fileName)).append("';");
                cur = database.rawQuery(sb.toString(), null);
            } catch (Exception e) {
				Logger2.warn(e);
            }
        }
        return cur;
    }

    /**
     * Picks the key the way deleteNotesByBook does. A non-empty subtitle means BookId is matched
     * against name, or against AppUtils.getBookId(subtitle) when name is empty. Otherwise the file
     * path is matched, normalized only for an invalid NdbDocument. Only notes with deleteFlag 0
     * come back.
     */
    public Cursor queryNotes(String fileName, String name, String subtitle) {
        Cursor cur = null;
        if (database != null) {
            try {
                if (subtitle != null && !subtitle.equals("")) {
                    if (StringUtil.isEmpty(name)) {
                        name = AppUtils.getBookId(subtitle);
                    }
                    cur = database.rawQuery("select * from BookNote where "
                            + "deleteFlag = 0 And BookId = '"
                            + NoteTextHelper.escape(name) + "';", null);
                } else {
                    NdbDocument mNdbDocument = new NdbDocument(fileName);
                    if (!mNdbDocument.isValid()) {
                        fileName = PathUtil.normalizePath(fileName);
                    }
                    cur = database
                            .rawQuery("select * from BookNote where "
                                    + "deleteFlag = 0 And AbsoluteFileName='"
                                    + NoteTextHelper.escape(fileName) + "';", null);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return cur;
    }

    /**
     * Returns the visible notes for one chapter. With a subtitle, the match is book id plus
     * ChapterIndex. Without one, the extension picks the chapter key as in saveNote's delete:
     * chapter name for .ndz/.rar, chapter index for .chm/.epub/.zip, and the whole file otherwise.
     * Unlike saveNote, these lookups do not require url to be empty.
     */
    public Cursor queryNotesForChapter(String fileName, String name,
                                       String subtitle,int currentChapterIndex,String currentChapterTitle) {
        Cursor cur = null;
        if (database != null) {
            try {
                NdbDocument mNdbDocument = new NdbDocument(fileName);
                if (!mNdbDocument.isValid()) {
                    fileName = PathUtil.normalizePath(fileName);
                }
                if (subtitle != null && !subtitle.equals("")) {
                    if (StringUtil.isEmpty(name)) {
                        name = AppUtils.getBookId(subtitle);
                    }
                    cur = database.rawQuery("select * from BookNote where " +
                            "deleteFlag = 0 And BookId = '" + NoteTextHelper.escape(name) + "' " +
                            "And ChapterIndex = "+currentChapterIndex+";", null);
                } else {
                    if (fileName.toLowerCase(Locale.getDefault()).endsWith(".ndz") ||
                            fileName.toLowerCase(Locale.getDefault()).endsWith(".rar")) {
                        cur = database.rawQuery("select * from BookNote " +
                                "where deleteFlag = 0 And AbsoluteFileName='" +
                                NoteTextHelper.escape(fileName) + "' And ChapterName = '" +NoteTextHelper.escape(currentChapterTitle)+
                                "';", null);
                    } else if (fileName.toLowerCase(Locale.getDefault()).endsWith(".chm") ||
                            fileName.toLowerCase(Locale.getDefault()).endsWith(".epub") ||
                            fileName.toLowerCase(Locale.getDefault()).endsWith(".zip")
                            ) {
                        cur = database.rawQuery("select * from BookNote where deleteFlag = 0 " +
                                        "And AbsoluteFileName='" + NoteTextHelper.escape(fileName) +
                                        "' And ChapterIndex = "+ currentChapterIndex+";",
                                null);

                    } else {
                        cur = database.rawQuery("select * from BookNote where deleteFlag = 0" +
                                " And AbsoluteFileName='" + NoteTextHelper.escape(fileName) + "';", null);
                    }
                }
            } catch (Exception e) {
				Logger2.error(e);
            }
        }
        return cur;
    }

    /**
     * Soft-deletes one note by its autoincrement id and updates its LastReadTime. Unlike the
     * file-level deletes, it does not call AppUtils.saveFlag, and neither do the other id-based
     * note updates below.
     */
    public boolean deleteNoteById(int id) {
        if (database != null) {
            try {
                database.execSql("Update BookNote Set deleteFlag = 1 , "
                        + "LastReadTime = datetime('now', 'localtime') where id = " + id
                        + ";");
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * ReadPosition serves as a carrier here: its chapter name is written as the new noteContent,
     * and its book id is the note id, appended unquoted. Returns false for a null position, no
     * handle, or any SQL error.
     */
    public boolean updateNoteContent(ReadPosition readPosition) {
        if (database != null) {
            if (readPosition != null) {
                try {
                    database.execSql(" Update BookNote Set noteContent = '"
                            + NoteTextHelper.escape(readPosition.getChapterName()) + "' ,"
                            + " LastReadTime = datetime('now', 'localtime')"
                                    + "  "
                                    + "Where id = " + readPosition.getBookId()+ ";");
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same carrier pattern: the percent field holds the color and the book id holds the note id.
     * LastReadTime is not touched, unlike in the content update.
     */
    public boolean updateNoteColor(ReadPosition readPosition) {
        if (database != null) {
            if (readPosition != null) {
                try {
                    database.execSql(" Update BookNote Set color = " + readPosition.getPercent() +
                            " " +
                            "Where id = " + readPosition.getBookId() + ";");
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The empty-string check runs before the try, so a null ids string throws NullPointerException
     * to the caller instead of returning false. idList parses each id as a long, and a non-numeric
     * entry throws NumberFormatException, which is caught and returns false.
     */
    public boolean deleteNotesByIds(String ids) {
        if (ids.equals("")) return false;
        if (database != null) {
            try {
                database.execSql("Update BookNote Set deleteFlag = 1 , "
                        + "LastReadTime = datetime('now', 'localtime') where id In (" + idList(ids)
                        + ");");
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Has no null check on the handle. Failures, including an unparsable id list, are logged and
     * return null. Example: ids "4,'9'" become id In(4,9).
     */
    public Cursor queryNotesByIds(String ids) {
        Cursor cur = null;
        try {
            cur = database.rawQuery(" SELECT * FROM BookNote " +
                    "where deleteFlag = 0 And id In(" + idList(ids) + ");", null);
        } catch (Exception e) {
            Logger2.error(e);
        }
        return cur;
    }

    /**
     * Returns visible rows for one type and trimmed BookId. As in the other unguarded queries, a
     * missing handle ends as a logged exception and a null cursor.
     */
    public Cursor queryHistoryByTypeAndBook(String bookId, int type) {
        Cursor cur = null;
        try {
            cur = database.rawQuery(" SELECT * FROM histroy " +
                    "where deleteFlag = 0 " +
                    " And type = " + type + " And BookId = '" + NoteTextHelper.escape(bookId).trim() + "' ;", null);
        } catch (Exception e) {
            Logger2.error(e);
        }
        return cur;
    }

    /**
     * The value compared with BookID is the url argument, escaped and trimmed, together with the
     * type. Failures return null silently.
     */
    public Cursor queryHistoryByType(String url, String bookId, int type) {
        Cursor cur = null;
        if (database != null) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("select * from histroy where ");
                sb.append("deleteFlag = 0 ");
                sb.append(" And type = ").append(type);
                sb.append(" And BookID = '").append(NoteTextHelper.escape(url).trim()).append("' ;");
                cur = database.rawQuery(sb.toString(), null);
            } catch (Exception e) {
            }
        }
        return cur;
    }

    /**
     * Lists visible type-0 history entries with a non-empty url, newest LastReadTime first,
     * optionally limited to a comma list of book ids. Unlike most queries here, the ids are bound
     * as arguments: "'a', 'b'" splits to {a, b} and adds BookID in (?,?).
     */
    public Cursor queryHistoryWithUrl(String bookIds) {
        Cursor cur = null;
        if (database != null) {
            try {
                // A null or empty list means no BookID filter and null bind arguments.
                String[] args = TextUtils.isEmpty(bookIds) ? null : splitList(bookIds);
                cur = database.rawQuery(
                        " Select * from histroy WHERE deleteFlag = 0 "
                                + "And ((not (url isNull)) And (url <> ''))"
                                + " And type = 0"
                                + (args == null ? "" : " And BookID in (" + placeholders(args.length) + ")")
                                + " Order By LastReadTime DESC", args);
            } catch (Exception e) {
            }
        }
        return cur;
    }

    /**
     * Hard-deletes rows matching type and bookId, soft-deleted ones included. Failures are logged
     * and return false.
     */
    public boolean deleteHistoryByTypeAndBook(int type, String bookId) {
        if (database != null) {
            try {
                database.execSql("Delete from histroy "
                        + "where " + "type =" + type + " "
                        + "and bookId = '" + NoteTextHelper.escape(bookId) + "';");

            } catch (Exception e) {
				Logger2.warn(e);
                return false;
            }
            AppUtils.saveFlag(true, ApplicationInit.appContext);
            return true;
        }
        return false;
    }

    /**
     * Use this, not a null check on the field, to tell whether the handle is usable, since
     * closeDatabase leaves the field set.
     */
    public boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Splits on commas and trims each part. A part wrapped in single quotes loses them, and each
     * doubled quote inside becomes one: "'it''s', x" gives {it's, x}. Empty parts in the middle
     * stay as empty strings, and Java's split drops trailing empty parts, so "a,b," gives {a, b}.
     */
    private static String[] splitList(String list) {
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
                p = p.substring(1, p.length() - 1).replace("''", "'");
            }
            parts[i] = p;
        }
        return parts;
    }

    /**
     * Builds count question marks separated by commas: 3 gives "?,?,?" and 0 gives an empty
     * string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Turns a comma list into a numeric SQL list by parsing each part with Long.parseLong, so the
     * output holds only the decimal forms of parsed longs: "1, '2'" gives "1,2". Any non-numeric
     * part throws NumberFormatException, including the single empty part that an empty input
     * yields.
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String p : splitList(ids)) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(Long.parseLong(p));
        }
        return sb.toString();
    }

    /**
     * Closes the handle but leaves the field set, so a later openDatabase sees it is not open and
     * requests a new instance. Close errors are only logged at debug level.
     */
    public void closeDatabase() {
        if (database != null && database.isOpen()) {
            try {
                database.close();
            } catch (Exception e) {
                Logger2.debug(e);
            }
        }
    }

    /**
     * Skips null and already-closed cursors and swallows close errors, so calling it twice on the
     * same cursor is harmless.
     */
    public void closeCursor(Cursor cur) {
        if (cur != null && !cur.isClosed()) {
            try {
                cur.close();
            } catch (Exception e) {
                Logger2.debug(e);
            }
        }
    }

    /**
     * Fills the caller's map with one FavoriteEntry per visible history row: path from
     * AbsoluteFileName, name from BookID, timestamp from ReadTime. Returns true once the cursor
     * has been read, even with zero rows. Returns false with no handle, a null cursor, or any
     * Throwable.
     */
    public boolean loadHistoryMap(HashMap<String, FavoriteEntry> history) {
        if (database != null) {
            try {
                Cursor c = database.rawQuery("select AbsoluteFileName,BookID,ReadTime from histroy Where deleteFlag = 0 " +
                        "Order By ReadTime DESC ", null);

                if (c != null) {
                    c.moveToFirst();
                    // Counts down from getCount instead of testing moveToNext, reading the current
                    // row before advancing. With 0 rows the body never runs.
                    for (int i = c.getCount(); i > 0; i--) {
                        FavoriteEntry mFlavorEntry = new FavoriteEntry();
                        mFlavorEntry.path = c.getString(0);
                        mFlavorEntry.name = c.getString(1);
                        mFlavorEntry.timestamp = c.getLong(2);
                        c.moveToNext();
                        // Entries are keyed by BookID, falling back to the path when the id is
                        // empty or "0". Rows arrive newest ReadTime first and put replaces
                        // existing keys, so when two rows share a key, the one with the smallest
                        // ReadTime remains.
                        if (TextUtils.isEmpty(mFlavorEntry.name) ||
                                mFlavorEntry.name.equals("0")) {
                            history.put(mFlavorEntry.path, mFlavorEntry);
                        } else {
                            history.put(mFlavorEntry.name, mFlavorEntry);
                        }
                    }
                    c.close();
                    return true;
                }
            } catch (Throwable t) {
            }
        }
        return false;
    }

    /**
     * Rebuilds a FavoriteItem from the first visible row with this BookID, reversing saveHistory's
     * mapping: AbsoluteFileName→name, MarkPlace→description, MarkExcursion→lastModified (read as
     * an int), SectOffset→count, Percentum→type, ChapterName→url, ReadTime→createTime,
     * ChapterIndex→sortIndex, offset→priority. BookID is bound as an argument. Returns null when
     * nothing matches, on error, or without a handle; the cursor is closed in finally.
     */
    public FavoriteItem findHistoryByBookId(String bookId) {
        if (database != null) {
            Cursor cur = null;
            try {
                cur = database
                        .rawQuery("select MarkPlace,MarkExcursion,SectOffset,Percentum,ChapterName,ReadTime, ChapterIndex, offset, AbsoluteFileName from "
                                + "histroy where "
                                + "deleteFlag = 0 "
                                + "And "
                                + "BookID=?", new String[] {bookId});
                if (cur != null && cur.getCount() > 0) {

                    cur.moveToFirst();

                    FavoriteItem favoriteItem = new FavoriteItem();
                    favoriteItem.setName(cur.getString(8));
                    favoriteItem.setDescription(cur.getString(0));
                    // Column indexes follow the select list above, not the table, so reordering
                    // one requires reordering the other.
                    favoriteItem.setLastModified((long) cur.getInt(1));
                    favoriteItem.setCount(cur.getInt(2));
                    favoriteItem.setType(cur.getInt(3));
                    favoriteItem.setUrl(cur.getString(4));
                    favoriteItem.setCreateTime(cur.getLong(5));
                    favoriteItem.setSortIndex(cur.getInt(6));
                    favoriteItem.setPriority(cur.getInt(7));

                    return favoriteItem;
                }
            } catch (Throwable e) {
                Logger2.error(e);
            } finally {
				closeCursor(cur);
            }
        }
        return null;
    }

    /**
     * Does the same rebuild keyed by the normalized path. The name is set to the file argument
     * exactly as passed, not to the stored path, and the select list has no AbsoluteFileName
     * column, so indexes stop at 7.
     */
    public FavoriteItem findHistoryByFile(String file) {
        if (database != null) {
            Cursor cur = null;
            try {
                String path = PathUtil.normalizePath(file);
                cur = database
                        .rawQuery("select MarkPlace,MarkExcursion,SectOffset,Percentum,ChapterName,ReadTime, ChapterIndex, offset from "
                                + "histroy where "
                                + "deleteFlag = 0 "
                                + "And "
                                + "AbsoluteFileName=?", new String[] {path});
                if (cur != null && cur.getCount() > 0) {

                    cur.moveToFirst();

                    FavoriteItem favoriteItem = new FavoriteItem();
                    favoriteItem.setName(file);
                    favoriteItem.setDescription(cur.getString(0));
                    favoriteItem.setLastModified((long) cur.getInt(1));
                    favoriteItem.setCount(cur.getInt(2));
                    favoriteItem.setType(cur.getInt(3));
                    favoriteItem.setUrl(cur.getString(4));
                    favoriteItem.setCreateTime(cur.getLong(5));
                    favoriteItem.setSortIndex(cur.getInt(6));
                    favoriteItem.setPriority(cur.getInt(7));

                    return favoriteItem;
                }
            } catch (Throwable e) {
                Logger2.error(e);
            } finally {
				closeCursor(cur);
            }
        }
        return null;
    }

    /**
     * Returns chapterRecord rows for the normalized path, with no deleteFlag filter because that
     * table has none. Returns null, silently, on failure.
     */
    public Cursor queryChapterRecordsByFile(String fileName) {
        Cursor cur = null;
        if (database != null) {
            try {
                fileName = PathUtil.normalizePath(fileName);
                cur = database.rawQuery("select * from chapterRecord where "
                        + "AbsoluteFileName='" + NoteTextHelper.escape(fileName) + "';", null);
            } catch (Exception e) {
            }
        }
        return cur;
    }

    /**
     * Returns chapterRecord rows for one trimmed BookId and chapter index, or null on failure.
     */
    public Cursor queryChapterRecords(String bookId, int index) {
        Cursor cur = null;
        if (database != null) {
            try {
                cur = database.rawQuery("select * from chapterRecord where " +
                        "BookId='" + NoteTextHelper.escape(bookId).trim() + "' " +
                        "and ChapterIndex=" + index + ";", null);
            } catch (Exception e) {
            }
        }
        return cur;
    }

    /**
     * Inserts a cache key with its vip level and book id. Any existing row for the same key stays,
     * so repeated calls add duplicates, and getChapterVipLevel then reads whichever row the query
     * returns first.
     */
    public boolean addChapterListEntry(String key, int level, String bookId) {
        if (database != null) {
            try {
                database.execSql("insert into chapterList (cacheKey, vipLevel, bookId) " +
                        "values('" + NoteTextHelper.escape(key) + "'," + level + ",'" +
                        NoteTextHelper.escape(bookId).trim() + "');");
                return true;
            } catch (Exception e) {
				Logger2.warn(e);
            }
        }
        return false;
    }

    /**
     * Removes every chapterList row with this key. Returns true whenever the statement runs, even
     * if nothing matched.
     */
    public boolean removeChapterListEntry(String key) {
        if (database != null) {
            try {
                database.execSql("delete from chapterList where cacheKey = '"
                        + NoteTextHelper.escape(key) + "';");
                return true;
            } catch (Exception e) {
				Logger2.warn(e);
            }
        }
        return false;
    }

    /**
     * Removes all of a book's cached chapter entries by trimmed bookId. Relies on the bookId
     * column added by the version-5 upgrade.
     */
    public boolean removeChapterListByBook(String bookId) {
        if (database != null) {
            try {
                database.execSql("delete from chapterList where " +
                        "bookId = '" + NoteTextHelper.escape(bookId).trim() + "';");
                return true;
            } catch (Exception e) {
				Logger2.warn(e);
            }
        }
        return false;
    }

    /**
     * Looks up the level with a bound argument and returns the first row's vipLevel. Returns 0
     * when no row exists, when there is no handle, or on error, so 0 also stands for an unknown
     * level. The cursor is closed in finally.
     */
    public int getChapterVipLevel(String key) {
        if (database != null) {
            Cursor c = null;
            try {
                c = database.rawQuery("select vipLevel from chapterList where " +
                        "cacheKey = ?;", new String[] {key});
                // If rawQuery returned null, moveToFirst throws NullPointerException, which the
                // catch turns into a logged warning and a result of 0.
                if (c.moveToFirst()) {
                    return c.getInt(0);
                }
            } catch (Exception e) {
				Logger2.warn(e);
            } finally {
                closeCursor(c);
            }
        }
        return 0;
    }
}
