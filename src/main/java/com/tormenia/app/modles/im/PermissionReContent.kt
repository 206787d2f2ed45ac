package com.tormenia.app.modles.im

//权限使用的内容

data class PermissionReContent(
    var iconResId: Int = 0,
    var reasonTitle: String = "",
    var reason: String = "",
    var deniedAlert: String = ""

)
