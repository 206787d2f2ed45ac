/*
 * Uploads a local file to an Alibaba Cloud OSS bucket using temporary STS credentials fetched
 * through ApiRequests. upload delegates to fetchTokenAndUpload, whose callback builds or refreshes
 * the static shared client through initClient and only then calls uploadObject, so the client
 * carries the newly fetched token before the put is issued. The OSS client is static and survives
 * across uploads until release clears it.
 */
package app.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.modles.main.OssTokenModule;
import com.telnero.utils.ToastUtil;

import app.api.ApiRequests;
import app.callback.OssTokenCallback;
import net.NetworkCallback;
import reflect.ReflectPayload;

public class OssUploader {
    public static OssUploader instance = null;
    public String tag = OssUploader.class.getSimpleName();
    public static OSS ossClient = null;
    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }
    // 获取文件后缀名
    public static String getFileExtension(String file) {
        if (file != null && file.length() > 0 && file.contains(".")) {
            int start = file.lastIndexOf(".");
            return file.substring(start, file.length());
        }
        return "";
    }
    //释放client对象
    public static void release(){
        // Only drops the static reference, so the next initClient builds a fresh client with new
        // configuration.
        if(ossClient != null){
            ossClient = null;
        }
    }
    public void upload(String name, String url, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        fetchTokenAndUpload(name, url, callback, null);
    }
    public void fetchTokenAndUpload(String name, String url, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback, OssTokenCallback tokenCallback) {
        ApiRequests.getOssStsToken(new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload payload) {
                // 2097253: response of the STS token request
                if (payload.kind == 2097253) {
                    // On a matching response whose data is not an OssTokenModule, the user gets a
                    // toast and tokenCallback receives null; responses of other kinds are ignored
                    // entirely, and no upload is attempted in either case.
                    if (payload.data instanceof OssTokenModule) {
                        OssTokenModule.OssTokenInfo ossToken = ((OssTokenModule) payload.data).getBody();
                        if (tokenCallback != null) {
                            tokenCallback.onTokenReady(ossToken);
                        }
                        initClient(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
                        uploadObject(name, url, callback);
                    } else {
                        ToastUtil.show(CJMLApplication.instance, "上传失败请稍后再试");
                        if (tokenCallback != null) {
                            tokenCallback.onTokenReady(null);
                        }
                    }
                }
            }
        });
    }
    public final void initClient(String accessToken, String scretToken, String token) {
        final String endpoint = "https://oss-cn-shanghai.aliyuncs.com";

        // An existing client keeps its configuration and just swaps in the new STS credentials.
        if(ossClient !=null){
            ossClient.updateCredentialProvider(new OSSStsTokenCredentialProvider(
                    accessToken, scretToken, token));
            return;
        }

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessToken, scretToken, token);

        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds, so both are 15 seconds.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        ossClient = new OSSClient(CJMLApplication.instance, endpoint, credentialProvider, conf);
    }

    public final void uploadObject(String name, String url, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // 构造上传请求，bucketname为上传文件到OSS的某一个空间
        PutObjectRequest put = new PutObjectRequest("cjml", name, url);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        // If no client exists yet, no request is sent and the callback is never invoked.
        if (ossClient != null) {
            ossClient.asyncPutObject(put, callback);
        }
    }
}
