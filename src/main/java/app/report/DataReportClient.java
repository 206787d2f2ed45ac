/*
 * getInstance lazily creates one shared client whose rpcClient and reportService both come from
 * rpcFactory.a with one aa config given the server url. upload starts a ReportTask thread and
 * polls the static lastResult, which the task sets on success or failure. Because that field is
 * static, every instance and call shares it. sendPayload calls rpcClient.a() and reads a boolean
 * success field from the JSON text it returns.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w_2;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.LogUtils2;

/**
 * 统计日志接口封装
 * <pre>
 * 示例：
 * DataReportRequest dataReportRequest = new DataReportRequest();
 * 设置请求参数...
 * DataReportResult uploadResult = DataReportClient.getInstance(appcontext,rpcServerUrl).upload(dataReportRequest);
 * </pre>
 */
public final class DataReportClient implements DataReportService {

    /**
     * ReportTask writes this field and upload clears it. A non-null value is what ends upload's
     * wait.
     */
    public static DataReportResult lastResult;

    

/*
     * rpc服务化框架工厂实例
     */

    public w_2 rpcFactory = null;

    /**
     * rpc代理实例，平台服务
     */
    public com.alipay.tscenter.biz.rpc.a.a_2 rpcClient = null;

    /**
     * rpc代理实例，业务服务
     */

    public com.alipay.tscenter.biz.rpc.report.general.a_2 reportService = null;

    public static DataReportClient instance;


    
/*
     * 构造函数
     *
     * @param context context
     * @param url     url
     */
    public DataReportClient(Context context, String url) {

        aa rpcConfig = new aa();
        rpcConfig.a(url);

        rpcFactory = new h_2(context);
        rpcClient = rpcFactory.a(com.alipay.tscenter.biz.rpc.a.a_2.class, rpcConfig);

        reportService = rpcFactory.a(com.alipay.tscenter.biz.rpc.report.general.a_2.class, rpcConfig);
    }

    public static com.alipay.tscenter.biz.rpc.report.general.a_2 getReportService(DataReportClient client) {
        return client.reportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    /*
     * 获取单例；实例只在首次调用时按 rpcServerUrl 创建，之后传入的 url 不再生效。
     * @param context
     * @param rpcServerUrl
     * @return
     */

    public static synchronized DataReportClient getInstance(Context context, String rpcServerUrl) {
        if (instance == null) {
            instance = new DataReportClient(context, rpcServerUrl);
        }
        return instance;
    }


    
/*
     * 在新线程中上传，每 50ms 轮询一次结果，最长等待约 300 秒。
     *
     * @param binaryRequest 请求binaryRequest
     * @return DataReportResult
     */
    @Override
    public DataReportResult upload(DataReportRequest binaryRequest) throws InterruptedException {
        int timeout = 300  * 1000;
        if (reportService != null) {
            // Clearing first makes the loop wait for this upload's result rather than return a
            // stale one. When reportService is null nothing is cleared, and the previous static
            // result is returned as is.
            lastResult = null;
            Thread task = new Thread(new ReportTask(this, binaryRequest));
            task.start();
            // timeout starts at 300000 and drops by 50 on each pass while it stays at or above
            // zero. The loop therefore sleeps at most 6001 times, then returns null if the task
            // has set nothing.
            while (lastResult == null && timeout >= 0) {
                timeout -= 50;
                Thread.sleep(50);
            }
        }
        return lastResult;
    }

    @Override
    public boolean sendPayload(String param) throws JSONException {
        boolean result = false;
        // Blank input returns false without touching rpcClient.
        if (LogUtils2.isBlank(param))
            return result;
        if (rpcClient != null) {
            String strResult = null;
            try {
                LogUtils2.logInfo(param);
                // Any Throwable from the call leaves strResult null, which yields false. param
                // itself is only logged.
                strResult = rpcClient.a();
            } catch (Throwable e) {
            }
            if (!LogUtils2.isBlank(strResult)) {
                JSONObject json = new JSONObject(strResult);
                // A reply that is not a JSON object, or that has no success key, throws
                // JSONException to the caller.
                result = (Boolean) json.get("success");
            }
        }
        return result;
    }

}
