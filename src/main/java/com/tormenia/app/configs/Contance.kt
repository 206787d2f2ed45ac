/*
 * Holds string constants in a companion object, reached as Contance.NAME without an instance.
 * Being const val, each value is inlined into callers at compile time. The ON_ constants have
 * values equal to their own names, while the others use camelCase values.
 */
package com.tormenia.app.configs

class Contance {
    companion object{
        const val TECH_BAG_INFO="techBagInfo"
        const val SCANNING_RECORD="scanningRecord"
        const val ON_VERSION_SELECT="ON_VERSION_SELECT"//版本选择
        const val ON_GET_WX_CODE = "ON_GET_WX_CODE"//微信登录返回
        const val ON_GET_WX_PAY = "ON_GET_WX_PAY"//微信支付返回
        const val ON_GET_WX_SHARE = "ON_GET_WX_SHARE"//微信分享返回
        const val ON_CONVERSATION_CHAT="ON_CONVERSATION_CHAT"
        const val ON_CURRENT_POSITION="ON_CURRENT_POSITION"
        const val ON_MESSAGE_CHAT="ON_MESSAGE_CHAT"
        const val ON_FLOATING_SHOW="ON_FLOATING_SHOW"
        const val MAIN_TAB="mainTab"//main主tab的切换
        const val MAIN_TAB_JSON="mainTabJson"//main主tab的json
    }
}
