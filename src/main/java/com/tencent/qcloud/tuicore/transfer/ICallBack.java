/*
 * Abstract callback with two empty hooks, so each caller overrides only the hook its call
 * delivers.
 */
package com.tencent.qcloud.tuicore.transfer;

import androidx.annotation.Nullable;

import java.util.Map;

public abstract class ICallBack<T> {
    public void callBackData(Map<String,Object> data){};
    public void  callBackInfoSet(@Nullable T set){}
}
