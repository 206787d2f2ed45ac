// Stand-in for Alipay tscenter rpc (not served by any registry): the platform service; a() returns the reply JSON text.
package com.alipay.tscenter.biz.rpc.a;

public interface a_2 {
    String a();
}
