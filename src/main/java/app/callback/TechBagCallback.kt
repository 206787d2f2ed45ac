/*
 * Reports a loading state and, separately, a loaded TechBagInfo.
 */
package app.callback

import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo

interface TechBagCallback {
    fun onLoading()
    fun onBagLoaded(info: TechBagInfo)
}
