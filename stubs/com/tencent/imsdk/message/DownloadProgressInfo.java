/* Stand-in for the Tencent IM SDK's internal DownloadProgressInfo: bytes done and total of a running download. */
package com.tencent.imsdk.message;

public class DownloadProgressInfo {
    private final long currentSize;
    private final long totalSize;

    public DownloadProgressInfo(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() { return currentSize; }

    public long getTotalSize() { return totalSize; }
}
