package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult
import com.tencent.qcloud.tuicore.bean.PermissionSetInfo

//获取setting面板

class PermissionSetModule : CJMLCommonResult<PermissionSetInfo>()
