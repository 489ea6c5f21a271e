/*
 * Runs the download action: both entry points turn the request into a DownloadData and check its
 * saved state and existing file. Depending on the result, it starts a background download, asks
 * through a dialog before re-downloading, or hands the data to a handler, a download panel or the
 * download service. buildDownloadParams and buildDownloadData round-trip values through the
 * request's params, URL and mode. The extension helpers decide whether a URL-guessed suffix is
 * appended to the save path.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.helper.DownloadSessionHelper;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ServiceHelper;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadPanel;
import com.baidu.shuchengreadersdk.shucheng91.download.NewDownloadPanel;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;

import java.io.File;
import java.util.Locale;

/**
 * 下载
 * 
 */
public class DownloadNdAction extends NdAction {

	@Override
	protected int handleWithView(WebView view, NdActionRequest request,
			NdActionHandler handler) {
		super.handleWithView(view, request, handler);
		// Both entry points run the same flow and return 0, with or without a WebView.
		startDownload(request, handler);
		
		return 0;
	}

	@Override
	protected int handleWithoutView(NdActionRequest request,
			NdActionHandler handler, boolean createNdpage) {
		super.handleWithoutView(request, handler, createNdpage);
		startDownload(request, handler);
		
		return 0;
	}

	@Override
	public String getActionName() {
		return "download";
	}

	/**
	 * 构建下载参数
	 * 
	 * @param saveAsFileName 文件名
	 * @param url 文件地址
	 * @param extension 文件后缀
	 * @return
	 */
	public static NdActionRequest buildDownloadParams(boolean createFlag, String url,
			String saveAsFileName, int extension, String bookId, int mimeType) {
		NdActionRequest request = new NdActionRequest("");
		
		// The action stays empty unless createFlag is set; buildDownloadData appends a URL-guessed
		// extension only when the action is empty.
		if (createFlag) {
			request.setAction("download");
		}
		
		request.putParam("save_as_file_name", saveAsFileName);
		request.putParam("file_extension", Integer.toString(extension));
		request.putParam("book_id", bookId);
		request.setUrl(url);
		request.setMode(mimeType);

		return request;
	}

	/**
	 * 构建下载信息
	 * 
	 * @param request
	 * @return
	 */
	public static DownloadData buildDownloadData(NdActionRequest request) {
		DownloadData data = new DownloadData();
		
		// Fields cross over: the save-as name goes to the cover URL, the URL to the mime type, the
		// mode to the error code and the book id to the file name; later steps read them back
		// through those getters.
		String coverUrl = request.getParam("save_as_file_name");
		data.setCoverUrl(coverUrl);
		data.setMimeType(request.getUrl());
		data.setErrorCode(request.getMode());
		data.setFileName(request.getParam("book_id"));
		
		String extension = request.getParam("file_extension");
		// A numeric extension is stored as the type via setSize and replaced by its label; a
		// non-numeric name is mapped to a type and kept as the text.
		if (NumberUtils.isNumeric(extension)) {
			int type = Integer.parseInt(extension);
			data.setSize(type);
			extension = DownloadData.labelOfType(type);
		} else {
			data.setSize(DownloadData.typeFromName(extension));
		}
		
		data.setTitle(extension);
		// The author is the extension text, an underscore and the save-as name, e.g. "txt" and
		// "abc" give "txt_abc"; it keys the saved-path lookup and the state check.
		data.setAuthor(extension +"_"+ coverUrl);

		String filePath = DownloadCancelHelper.getSavePath(ApplicationInit.appContext, data.getOffset(), data.getAuthor());
		// With no remembered path for this offset and author, a fresh path is built from the data.
		if (TextUtils.isEmpty(filePath)) {
			filePath = data.createFilePath();
		}
		if (!TextUtils.isEmpty(request.getUrl()) && TextUtils.isEmpty(request.getAction())) {
			String guessExtension = DownloadManager2.guessExtension(request.getUrl(), data.getOffset());
			
			if (!TextUtils.isEmpty(guessExtension)) {
				int lastDot = filePath.lastIndexOf('.');
				int lastSeparator = filePath.lastIndexOf(File.separator);
				
				// Appends when there is no dot, when the last dot sits before the last separator
				// (e.g. "/a.b/c" has dot 3 and separator 4, so the dot belongs to a directory), or
				// when isMissingExtension reports the suffix as unsupported.
				if (lastDot < 0 || lastDot < lastSeparator || lastDot >= 0 && lastDot < filePath.length() && isMissingExtension(filePath, guessExtension)) {
					filePath += guessExtension;
				}
			}
		}
		data.setPath(filePath);
		return data;
	}
	
	
	/**
	 * True only if both strings are non-empty, the path has no dot or an unsupported suffix, and
	 * the path does not already end with the guess, compared case-insensitively; e.g. "book.tmp"
	 * with ".txt" is true when ".tmp" is not in the supported list.
	 */
	public static boolean isMissingExtension(String filePath, String guessExtension) {
		if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(guessExtension)) {
			int lastDot = filePath.lastIndexOf('.');
			
			if (lastDot == -1 || !isSupportedFileType(filePath.substring(lastDot))) {
				if (!filePath.toLowerCase(Locale.getDefault()).endsWith(guessExtension.toLowerCase(Locale.getDefault()))) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static boolean isSupportedFileType(String extension) {
		if (!TextUtils.isEmpty(extension)) {
			String[] types = ApplicationInit.appContext.getResources().getStringArray(R.array.sc_list_file);
			
			if (types != null && types.length > 0) {
				// Scanning starts at index 1, so the array's first entry never matches; the
				// suffix, including its dot, is lowercased, but entries are compared as stored.
				for (int i = 1, length = types.length; i < length; ++i) {
					if (extension.toLowerCase(Locale.getDefault()).equals(types[i])) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 检查下载状态并开始下载
	 * 
	 * @param request 下载参数
	 * @param handler 回调
	 */
	private void startDownload(NdActionRequest request, NdActionHandler handler) {
		DownloadData data = buildDownloadData(request);
		File file = new File(data.getPath());
		DownloadSessionHelper.reset(getActivity());
		
		// State codes 0, 1 and 3 start a fresh background download whether or not the file exists;
		// the other codes depend on the file and the error code.
		int id = DownloadCancelHelper.checkState(getActivity(), data.getOffset(), data.getAuthor(), data.getPath());
		
		if (id == 0 || id == 1 || id == 3) {
			DownloadManager2.startMagazineDownload(getActivity(), data);
			ToastUtil.showShortRes(R.string.sc_magazine_download_label);
		} else if (id == 2 && file.exists() && data.getErrorCode() != 1) {
			if (data.getOffset() == 17) {
				ToastUtil.showShortRes(R.string.sc_addshelfbookhasexist);
			} else {
				final CommDialog dialog = new CommDialog(getActivity(),
						R.string.sc_hite_humoral,R.string.sc_download_fileexit_label,
						R.string.sc_common_btn_confirm,R.string.sc_cancel,Gravity.BOTTOM);
				dialog.setLeftClickListener(new DownloadConfirmClickListener(this, dialog, request, handler, data));
				dialog.setRightClickListener(new DownloadDismissListener(this, dialog, data));
				dialog.show();
			}

		} else if (file.exists() && data.getErrorCode() != 1) {
			if (data.getOffset() == 17) {
				ToastUtil.showShortRes(R.string.sc_addshelfbookhasexist);
			} else {
				final CommDialog dialog = new CommDialog(getActivity(),
						R.string.sc_hite_humoral,R.string.sc_download_fileexit_label,
						R.string.sc_common_btn_confirm,R.string.sc_cancel,Gravity.BOTTOM);
				dialog.setLeftClickListener(new DownloadRetryListener(this, dialog, request, handler, data));
				dialog.setRightClickListener(new DownloadPauseListener(this, dialog, data));
				dialog.show();
			}
		} else {
			// Reached when the file is missing or the error code is 1; a given handler receives
			// message 3100 carrying the data, and nothing is opened.
			if (handler != null) {
				Message msg = new Message();
				msg.what = 3100;
				msg.obj = data;
				handler.sendMessage(msg);
			} else {
				// Without a handler, an error code other than 1 and an extension outside 12, 14,
				// 15 and 16 opens DownloadPanel; otherwise a TextViewerActivity host opens
				// NewDownloadPanel, and any other host binds DownloadManagerService with a
				// RemoteDownloadTask.
				if (data.getErrorCode() != 1 && !(NumberUtils.isNumeric(request.getParam("file_extension")) && 
						( Integer.parseInt(request.getParam("file_extension")) == 12 ||
						Integer.parseInt(request.getParam("file_extension")) == 14 ||
						Integer.parseInt(request.getParam("file_extension")) == 15 ||
						Integer.parseInt(request.getParam("file_extension")) == 16))) {
					Intent intent = new Intent(getActivity(), DownloadPanel.class);

					intent.putExtra("download_data",
							(Parcelable) data);
					getActivity().startActivity(intent);
				} else if (getActivity() != null && getActivity() instanceof TextViewerActivity) {
					Intent intent = new Intent(getActivity(), NewDownloadPanel.class);

					intent.putExtra("download_data",
							(Parcelable) data);
					getActivity().startActivity(intent);
				} else {
					RemoteDownloadTask call = new RemoteDownloadTask(this, data);

					ServiceHelper.getInstance().bindService(
							getActivity().getApplicationContext(),
							DownloadManagerService.class, null, call,
							Context.BIND_AUTO_CREATE, true);
				}
				
			}
		}
	}
	
	/**
	 * 打开下载面板
	 * 
	 * @param request 下载参数
	 * @param handler 回调
	 * @param data 下载信息类
	 */
	void openDownloadPanel(NdActionRequest request, NdActionHandler handler, DownloadData data) {
		// Routes like the end of startDownload, except the error code is not consulted: only the
		// numeric extension chooses between DownloadPanel and the NewDownloadPanel or service
		// path, and the service gets a RemoteDownloadCallTask.
		if (handler != null) {
			Message msg = new Message();
			msg.what = 3100;
			msg.obj = data;
			handler.sendMessage(msg);
		} else {
			
			if (NumberUtils.isNumeric(request.getParam("file_extension")) && 
					( Integer.parseInt(request.getParam("file_extension")) == 12 ||
					Integer.parseInt(request.getParam("file_extension")) == 14 ||
					Integer.parseInt(request.getParam("file_extension")) == 15 ||
					Integer.parseInt(request.getParam("file_extension")) == 16)) {
				
				if (getActivity() != null && getActivity() instanceof TextViewerActivity) {
					Intent intent = new Intent(getActivity(), NewDownloadPanel.class);

					intent.putExtra("download_data",
							(Parcelable) data);
					getActivity().startActivity(intent);
				} else {
					RemoteDownloadCallTask call = new RemoteDownloadCallTask(this, data);

					ServiceHelper.getInstance().bindService(
							getActivity().getApplicationContext(),
							DownloadManagerService.class, null, call,
							Context.BIND_AUTO_CREATE, true);
				}
			} else {
				Intent intent = new Intent(getActivity(), DownloadPanel.class);

				intent.putExtra("download_data",
						(Parcelable) data);
				getActivity().startActivity(intent);
			}
		}
	}

}
