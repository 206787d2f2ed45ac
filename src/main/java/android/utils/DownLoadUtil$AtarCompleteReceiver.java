/*
 * Handles download-complete and package-added broadcasts. When a completed download's id matches
 * downloadId, it asks DownloadManager for that download's status. If the download succeeded and
 * filePath names a non-empty .apk file, it starts a VIEW activity with the package-archive MIME
 * type for that file. On a package-added broadcast it deletes filePath recursively through
 * FileUtil2. Both fields are set by the caller and only read here.
 */
package android.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import app.util3.FileUtil2;

public class DownLoadUtil$AtarCompleteReceiver extends BroadcastReceiver {
  public int downloadId;
  public String filePath;

  @Override
  @SuppressLint({"NewApi"})
  public void onReceive(Context paramContext, Intent paramIntent) {
    String action = paramIntent.getAction();
    if (action != null) {
      if (action.equals("android.intent.action.DOWNLOAD_COMPLETE")) {
        // The extra defaults to -1 when absent. The int field is widened to long for the
        // comparison, so a broadcast without an id matches only when downloadId is -1.
        if (paramIntent.getLongExtra("extra_download_id", -1L) == downloadId) {
          DownloadManager localDownloadManager = (DownloadManager) paramContext
            .getSystemService("download");
          DownloadManager.Query query = new DownloadManager.Query().setFilterById(new long[] {downloadId});
          // i stays -1 when the cursor is null or has no rows, so the success check below fails
          // and nothing is launched.
          int i = -1;
          Cursor cursor = null;
          try {
            cursor = localDownloadManager.query(query);
            if ((cursor != null) && (cursor.moveToFirst()))
              i = cursor.getInt(cursor.getColumnIndex("status"));
          } finally {
            // Closing in finally releases the cursor even if reading the status column throws.
            if (cursor != null) {
              cursor.close();
            }
          }
          // 8 is DownloadManager.STATUS_SUCCESSFUL
          if (i == 8)
            if ((filePath != null) && (filePath.length() > 0)) {
              String str = filePath;
              // Keeps the text from the last dot to the end, so "/sdcard/a.b/app.apk" gives
              // ".apk". With no dot, lastIndexOf returns -1 and substring throws.
              str = str.substring(
                  str.lastIndexOf("."),
                  filePath.length());
              if (
                  str.equals(".apk")) {
                File file = new File(this.filePath);
                // Launches only for an existing regular file with at least one byte.
                if ((file.length() > 0L) && (file.exists()) && (file.isFile())) {
                  paramIntent = new Intent("android.intent.action.VIEW");
                  // The URI is the raw path prefixed with the file scheme, without any encoding.
                  Uri uri = Uri.parse("file://" + filePath);
                  paramIntent.setDataAndType(uri,
                      "application/vnd.android.package-archive");
                  if (!filePath.contains(""))
                    paramIntent.addFlags(268435456);
                  paramContext.startActivity(paramIntent);
                }
              }
            }
        }
      } else
      if (paramIntent.getAction().equals("android.intent.action.PACKAGE_ADDED"))
        FileUtil2.deleteRecursively(this.filePath);
    }
  }
}
