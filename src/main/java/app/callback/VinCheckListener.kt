/*
 * Receives a VIN check's lifecycle events: start, progress counts, retry, cancel, finish, errors
 * and results.
 */
package app.callback

import com.tormenia.app.ui.activitys.vin.TestItemInfo

/**
 * VIN检测接口
 */
interface VinCheckListener {
    fun onStart()
    fun onProgress(count: Int)
    fun onRetry()
    fun onCancel()
    fun onFinish()
    fun onError(e: Exception)
    /**
     * Carries the same counts as onDetailedResult, but gives the two results as strings instead of
     * TestItemInfo objects.
     */
    fun onTextResult(ytSuccessCount: Int, yTCount: Int, ppSuccessCount: Int, ppCount: Int, total: Int, ytResult: String, ppResult: String)
    fun onDetailedResult(ytSuccessCount: Int, yTCount: Int, ppSuccessCount: Int, ppCount: Int, total: Int, ytResult: TestItemInfo, ppResult: TestItemInfo)
}
