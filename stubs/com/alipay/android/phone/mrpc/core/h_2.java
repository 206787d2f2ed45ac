// Stand-in for Alipay mrpc (not served by any registry): proxies whose calls POST "{}" to the config's url; String methods return the reply text, DataReportResult methods read its success/resultCode.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

public class h_2 extends w_2 {
    public h_2(Context context) {
    }

    @Override
    public <T> T a(final Class<T> service, final aa config) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // This stub ignores the call's arguments and sends the same empty JSON object for
            // every method, unlike an mrpc client, which sends the method's arguments in the
            // request.
            String text = post(config.a());
            if (method.getReturnType() == DataReportResult.class) {
                JSONObject json = new JSONObject(text);
                DataReportResult result = new DataReportResult();
                result.success = json.optBoolean("success", false);
                result.resultCode = json.optString("resultCode", "");
                return result;
            }
            return text;
        });
        return service.cast(proxy);
    }

    private static String post(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write("{}".getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
