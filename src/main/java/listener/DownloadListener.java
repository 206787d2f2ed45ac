/*
 * Receives download progress messages on the main thread. DownloadTask posts a Message through
 * HandlerHolder; what is 98765850 when done, 98765851 when paused and 98765853 when cancelled, and
 * arg2 carries the task id.
 */
package listener;

import android.os.Message;

public interface DownloadListener {
    void onHandlerData(Message msg);
}
