/*
 * Background job that loads the pending history XML, hands it to the receiver's restoreHistory,
 * and leaves a marker file whose final name records the outcome. The result is 1 on success and 0
 * on any exception.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

class RestoreTask extends AsyncTask<Integer,Integer,Integer> {
	final HistoryRestoreReceiver receiver;
	RestoreTask(HistoryRestoreReceiver receiver){
		this.receiver=receiver;
	}
	@Override
	protected Integer doInBackground(Integer[] aParams) {
		return doRestore(aParams);
	}

	protected Integer doRestore(Integer... params) {
		// The marker is created before anything else, so if the process stops mid-restore the file
		// stays under historyFile's name.
		File flag=new File(HistoryRestoreReceiver.historyFile);
		try {
			flag.createNewFile();
			File toRestore=new File(HistoryRestoreReceiver.pendingFile);
			FileInputStream fis=new FileInputStream(toRestore);
			// Bytes are decoded with the platform default charset.
			InputStreamReader isr=new InputStreamReader(fis);
			char[] buf = new char[1024];
			StringBuffer sb = new StringBuffer();
			int count;
			try {
				// Reads in 1024-char chunks until read returns -1 at end of stream.
				while ((count = isr.read(buf)) != -1) {
					sb.append(buf, 0, count);
				}
			} finally {
				isr.close();
			}
			String content=sb.toString();
			receiver.restoreHistory(content);
			File success=new File(HistoryRestoreReceiver.successFile);
			flag.renameTo(success);
			return 1;
		} catch (Exception e) {
			File failure=new File(HistoryRestoreReceiver.failureFile);
			// If createNewFile itself threw, the marker may not exist, so it is renamed only when
			// present.
			if(flag.exists()) flag.renameTo(failure);
			return 0;
		}
	}
}
