// Stand-in for Alipay mrpc (not served by any registry): the rpc config, holding the gateway url.
package com.alipay.android.phone.mrpc.core;

public class aa {
    private String url;

    public void a(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
