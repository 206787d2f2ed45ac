// Stand-in for Alipay mrpc (not served by any registry): the rpc factory that makes service proxies.
package com.alipay.android.phone.mrpc.core;

public abstract class w_2 {
    public abstract <T> T a(Class<T> service, aa config);
}
