/*
 * Builds and sends the app's backend POST requests, one static method per endpoint, with no fields
 * and no state shared between methods. Each method fixes a URL and fills a parameter map from its
 * arguments. It packs these into an args array of URL, map, ApiConfig.DEFAULT_OPTION and a
 * context. It then hands that array to NetManager with an integer, the caller's NetworkCallback, a
 * context, the HttpUtil class name, the method name postData and a result class that differs per
 * endpoint. None of the methods returns a value, and the file imposes no order between calls.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.CommandRouterModule;
import com.tormenia.app.modles.GetHomepageDialog;
import com.tormenia.app.modles.MyMenuModule;
import com.tormenia.app.modles.TabbarModel;
import com.tormenia.app.modles.UpdateUserXgPushTokenModule;
import com.tormenia.app.modles.advert.AccessTokenModule;
import com.tormenia.app.modles.advert.AdvertMoudle;
import com.tormenia.app.modles.dialog.CuiDanMoudle;
import com.tormenia.app.modles.dialog.OpenAppMoudle;
import com.tormenia.app.modles.dialog.SaveUserRuleSettingMudle;
import com.tormenia.app.modles.dialog.ShopdelivererMoudle;
import com.tormenia.app.modles.dialog.UserRuleSettingMoudle;
import com.tormenia.app.modles.im.ChatUserSigModule;
import com.tormenia.app.modles.im.CommonModule;
import com.tormenia.app.modles.im.ErrorCorrectionModule;
import com.tormenia.app.modles.im.MoreModule;
import com.tormenia.app.modles.im.PermissionSetModule;
import com.tormenia.app.modles.im.ScreenshotWebModule;
import com.tormenia.app.modles.im.SearchWebModule;
import com.tormenia.app.modles.im.TechBagModule;
import com.tormenia.app.modles.im.TestModule;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.modles.main.AsrTempKeyModule;
import com.tormenia.app.modles.main.OssTokenModule;
import com.tormenia.app.modles.main.ScanHistoryModle;
import com.tormenia.app.modles.order.OrderMoudle;
import com.tormenia.app.modles.pay.AuthMoudle;
import com.tormenia.app.modles.pay.SaveAliUserIDModle;
import com.tormenia.app.modles.redpacket.RedPacketMoudle;
import com.tormenia.app.update.UpdateMoudle;
import com.google.gson.Gson;

import app.http.HttpUtil;
import app.util3.StringUtil;
import net.NetworkCallback;
import reflect.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求封装类
 * 请求通过 NetManager 按方法名反射调用 HttpUtil 的 postData 发出
 */
public class ApiRequests {

    /**
     * 外部搜索结果页面截图
     * @param key 关键字
     * @param netWorkCallback 回调
     */
    public static void getPageScreenshot(String key, NetworkCallback netWorkCallback) {
        // Most methods hard-code their endpoint like this. postJson is the only one that takes the
        // URL from its caller.
        String url = "https://app.service-host.example/api/Chat/GetPageScreenshot";
        // putParam is the helper most methods use to fill the map. Where a method calls plain put
        // instead, HashMap stores the value exactly as given, including a null or a non-String
        // value.
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "key", key);

        // This array becomes the argument list for postData, so its entries are positional: URL,
        // parameters, option, context. Here the application instance serves as the context, so the
        // call needs no Activity.
        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        // The first integer differs for each endpoint in this class, with one exception: the three
        // login methods all pass 131072. The last argument, ScreenshotWebModule.class, is the
        // result class chosen for this endpoint.
        NetManager.getInstance().invoke(2097236, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, ScreenshotWebModule.class);
    }

    /**
     * 保存外部搜索结果信息
     */
    public static void submitOutsideSearchResult(String batchKey, String searchResultContent,
                                                 NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/SubmitOutsideSearchResult";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "batchKey", batchKey);
        StringUtil.putParam(param, "searchResultContent", searchResultContent);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        // String.class, not a model class, is given as the result class here, as it is for several
        // other endpoints below.
        NetManager.getInstance().invoke(2097232, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 保存外部搜索指定页面截图
     * @param configKey App配置截图key
     * @param imageUrl 截图路径
     * @param width 截图宽
     * @param height 截图高
     * @param size 截图大小
     * @param msgSeq 消息Seq
     */
    public static void submitPageScreenshot(String configKey, String imageUrl, int width, int height,
                                            int size, long msgSeq, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/SubmitPageScreenshot";
        // A raw Map is used so that numbers can go in without conversion. width, height and size
        // are stored as Integer and msgSeq as Long, unlike the String-only maps that putParam
        // fills elsewhere.
        Map param = new HashMap<String, Object>();
        param.put("key", configKey);
        param.put("imageFile", imageUrl);
        param.put("width", width);
        param.put("height", height);
        param.put("size", size);
        param.put("msgSeq", msgSeq);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097237, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 提交意向群组
     */
    public static void submitIntentChatGroup(String chatGroupCode, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/SubmitIntentChatGroup";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "chatGroupCode", chatGroupCode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097223, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 围观
     */
    public static void watchTechBag(int id, String chatGroupCode, String orderNo, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/WatchTechBag";
        Map param = new HashMap<String, Object>();
        // The int id is boxed to an Integer and stored under kind through the raw Map.
        param.put("kind", id);
        param.put("vinCode", chatGroupCode);
        param.put("chatGroupCode", orderNo);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097240, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 添加订阅
     */
    public static void addSubscribe(int id, String chatGroupCode, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserTechSubscribe/AddSubscribe";
        Map param = new HashMap<String, Object>();
        // The int id is boxed and sent under TechType. addSubscribe differs from watchTechBag in
        // endpoint, key names and result class.
        param.put("TechType", id);
        param.put("vinCode", chatGroupCode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097241, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, CommonModule.class);
    }

    /**
     * 提交投票
     */
    public static void submitVote(String command, String key, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/SubmitVote";
        Map param = new HashMap<String, Object>();
        param.put("command", command);
        param.put("key", key);
        // vote is always Boolean.TRUE, so this method has no way to send a negative vote.
        param.put("vote", Boolean.TRUE);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097222, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 高级弹窗
     */
    public static void advancedPopup(String menu, String extra, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/AdvancedPopup";
        HashMap<String, String> param = new HashMap<String, String>();
        // The menu argument goes under command and extra under key, the same two key names that
        // submitVote uses.
        StringUtil.putParam(param, "command", menu);
        StringUtil.putParam(param, "key", extra);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097221, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, MoreModule.class);
    }

    /**
     * 记录分享行为日志
     * @param shareType 1 分享给好友, 其他分享到朋友圈
     */
    public static void writeShareBehaviorLog(Activity activity, NetworkCallback netWorkCallback, int shareType) {
        String url = "https://app.service-host.example/api/BehaviorLog/WriteShareBehaviorLog";
        HashMap<String, String> param = new HashMap<>();
        // The values for TargetPageUrl, SourcePageUrl, ShareTitle and ShareProperty are fixed, so
        // ShareTo is the only field that varies between calls.
        StringUtil.putParam(param, "TargetPageUrl", "appdown");
        StringUtil.putParam(param, "SourcePageUrl", "screenshot");
        StringUtil.putParam(param, "ShareTitle", "");
        StringUtil.putParam(param, "ShareProperty", "");
        // Only 1 maps to friend. Any other value, for example 0, 2 or -1, maps to timeline.
        StringUtil.putParam(param, "ShareTo", shareType == 1 ? "friend" : "timeline");

        // The caller's Activity is used both inside args and as the context given to NetManager,
        // not the application instance that the chat calls use.
        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097203, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 获取OSS STS令牌
     */
    public static void getOssStsToken(NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Common/GetOSSSTSToken";

        // The map is empty but still passed, so postData gets the usual four-entry argument list.
        Object[] args = {url, new HashMap<String, String>(), ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097253, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, OssTokenModule.class);
    }

    /**
     * 识别车辆信息
     */
    public static void recognizeImageVin(String imageUrl, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Auto/RecognizeImageVin";
        // The map is declared with String values but held as a raw Map, so any value type would be
        // accepted.
        Map param = new HashMap<String, String>();
        param.put("imageUrl", imageUrl);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        // The result class here is the same TechBagModule that several other vehicle and command
        // endpoints use.
        NetManager.getInstance().invoke(2097254, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 执行指令接口
     */
    public static void runCommand(String jsonCommand, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Common/RunCommand";
        // Gson fills the map from the caller's JSON object. For example, {"a":1,"b":"x"} gives a =
        // 1.0 as a Double and b = "x", and nested objects become maps. Malformed JSON, or JSON
        // that is not an object, throws JsonSyntaxException before any request is made. A null
        // string yields a null map.
        HashMap<String, Object> param = (HashMap) new Gson().fromJson(jsonCommand, HashMap.class);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097249, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 向指定地址提交JSON参数
     * @param jsonCommand 参数
     * @param netWorkCallback 回调
     */
    public static void postJson(String url, String jsonCommand, NetworkCallback netWorkCallback) {
        // The JSON is parsed the same way as in runCommand, with the same Double numbers and the
        // same exception on bad input. Because the caller also supplies the whole URL, this is the
        // only method whose endpoint is not fixed in the code.
        HashMap<String, Object> param = (HashMap) new Gson().fromJson(jsonCommand, HashMap.class);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        // The result is asked for as String.class, so no model class is bound to whatever URL the
        // caller sends to.
        NetManager.getInstance().invoke(2097239, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 根据关键字查询搜索结果
     */
    public static void searchOutsideByKey(String batchKey, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/GetOutsideSearchByKey";
        HashMap<String, String> param = new HashMap<String, String>();
        // Only the batch key is sent. The method reads back what submitOutsideSearchResult stored
        // under that same key name.
        StringUtil.putParam(param, "batchKey", batchKey);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097225, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, SearchWebModule.class);
    }

    /**
     * 测试指令
     */
    public static void testCommand(String commandString, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Common/TestCommand";
        Map param = new HashMap<String, String>();
        // The caller's command text goes out under the key slot.
        param.put("slot", commandString);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097250, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 设置识图模式
     */
    public static void setPictureRecognitionMode(int mode, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserCenter/SetPictureRecognitionMode";
        Map param = new HashMap<String, String>();
        // mode is stored as a boxed Integer even though the map was declared with String values.
        // The raw Map type is what allows this.
        param.put("mode", mode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097251, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 获取语音识别临时密钥
     */
    public static void getAsrTempKey(NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/japi/tencentApi/getAsrTempKey";
        // No parameters are sent. The raw empty map only keeps the argument list in the usual
        // shape.
        Map param = new HashMap();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097256, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, AsrTempKeyModule.class);
    }

    /**
     * 上报搜索记录点击
     */
    public static void clickVinSearchLog(String keyWord, String type, String identity,
                    NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/userCenter/ClickVinSearchLogV3";
        HashMap<String, String> param = new HashMap<String, String>();
        // keyWord, type and identity are sent as vinCode, action and vehicleId respectively, so
        // callers must pass them in that order.
        StringUtil.putParam(param, "vinCode", keyWord);
        StringUtil.putParam(param, "action", type);
        StringUtil.putParam(param, "vehicleId", identity);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097248, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 获取IM所需的userSig信息
     */
    public static void getChatUserSig(NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/GetChatUserSig";
        // The request carries no parameters. The reply is read into ChatUserSigModule.
        Map param = new HashMap();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097218, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, ChatUserSigModule.class);
    }

    /**
     * 上报错误日志
     */
    public static void reportErrorLog(Context context, NetworkCallback netWorkCallback, String customizedParameters) {
        String url = "https://app.service-host.example/api/Common/UserTracking";
        HashMap<String, String> param = new HashMap<String, String>();
        // The caller's string is sent as errorLog without change. The context comes from the
        // caller and may be any Context, not only an Activity.
        StringUtil.putParam(param, "errorLog", customizedParameters);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION};
        NetManager.getInstance().invoke(2097193, netWorkCallback, context, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 设置默认页面
     */
    public static void setHomePage(String homepage, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserCenter/SetHomePage";
        HashMap<String, String> param = new HashMap<String, String>();
        // The homepage value is sent unchanged. The result class is String.class, so no model is
        // parsed for the reply.
        StringUtil.putParam(param, "homepage", homepage);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097233, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 订单确认
     */
    public static void confirmOrder(Activity activity, NetworkCallback netWorkCallback, String shopOrderId,
            String content, String time) {
        String url = "https://app.service-host.example/api/usercenter/confirmorder";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "orderId", shopOrderId);
        StringUtil.putParam(param, "action", content);
        StringUtil.putParam(param, "actionType", time);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097188, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, RedPacketMoudle.class);
    }

    /**
     * 已阅读订单
     */
    public static void updateOrderRead(Activity activity, NetworkCallback netWorkCallback,
                                       int type, String shopOrderId, String shopId) {
        String url = "https://app.service-host.example/api/usercenter/updateorderread";
        HashMap<String, String> param = new HashMap<String, String>();
        // These are the same two keys that sendReminder sends, but the request goes to a different
        // endpoint.
        StringUtil.putParam(param, "shopOrderId", shopOrderId);
        StringUtil.putParam(param, "shopId", shopId);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // invokeWithTag takes the extra type value between the integer and the callback. type is
        // never added to the request parameters, so it travels only through NetManager and not to
        // the server.
        NetManager.getInstance().invokeWithTag(2097192, type, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 订单催单
     */
    public static void sendReminder(Activity activity, NetworkCallback netWorkCallback,
                                    String shopOrderId, String shopId) {
        String url = "https://app.service-host.example/api/usercenter/reminder";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "shopOrderId", shopOrderId);
        StringUtil.putParam(param, "shopId", shopId);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // This uses plain invoke with no tag, unlike updateOrderRead, even though both send the
        // same pair of parameters.
        NetManager.getInstance().invoke(2097174, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CuiDanMoudle.class);
    }

    /**
     * 图上取车vin
     */
    public static void checkVinImage(Activity activity, NetworkCallback netWorkCallback,
                                     String imgId, String imageUrl, String extra, int orderId) {
        String url = "https://app.service-host.example/api/auto/VinImageCheckV3";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "CroppedImageUrl", imgId);
        StringUtil.putParam(param, "OrignalImageUrl", imageUrl);
        StringUtil.putParam(param, "ClientVinCode", extra);
        // The int is sent as its decimal string, so 3 becomes "3".
        StringUtil.putParam(param, "OcrOption", String.valueOf(orderId));

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097201, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 获取发货人
     */
    public static void getShopDeliverers(Activity activity, NetworkCallback netWorkCallback ,String content,
                                         String time) {
        String url = "https://app.service-host.example/api/usercenter/getshopdeliverer";
        HashMap<String, String> param = new HashMap<String, String>();
        // The two strings are sent under delivererName and orderId, in that order.
        StringUtil.putParam(param, "delivererName", content);
        StringUtil.putParam(param, "orderId", time);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097175, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, ShopdelivererMoudle.class);
    }

    /**
     * 填写发货信息
     */
    public static void uploadDelivery(Activity activity, NetworkCallback netWorkCallback,
                                      String content, String text, String number, String time) {
        String url = "https://app.service-host.example/api/usercenter/uploadDelivery";
        HashMap<String, String> param = new HashMap<String, String>();
        // The four strings are sent in argument order under shopOrderId, deliveryName,
        // deliveryMobile and deliveryImage.
        StringUtil.putParam(param, "shopOrderId", content);
        StringUtil.putParam(param, "deliveryName", text);
        StringUtil.putParam(param, "deliveryMobile", number);
        StringUtil.putParam(param, "deliveryImage", time);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097177, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/usercenter/LogoutV3";
        // No parameters are sent. The result class is the common one shared by several simple
        // actions in this class.
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131081, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 获取广告
     */
    public static void getAdvert(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/usercenter/getadvert";
        // The request has an empty map and an AdvertMoudle result. The Activity serves as the
        // context.
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131077, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, AdvertMoudle.class);
    }

    /**
     * 上传通讯录
     */
    public static void uploadMailList(Activity activity, NetworkCallback netWorkCallback, String text) {
        String url = "https://app.service-host.example/api/usercenter/uploadmaillist";
        HashMap<String, String> param = new HashMap<String, String>();
        // The whole list travels as a single string under mailbook, so building that string is
        // left to the caller.
        StringUtil.putParam(param, "mailbook", text);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097184, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 获取我的信息
     */
    public static void getMyInfo(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserCenter/GetMyInfo";
        // No parameters are sent. The reply is read into MyMenuModule.
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097206, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, MyMenuModule.class);
    }

    /**
     * Logs in with the caller's verification token sent as Token. cloudShopId is always "0" and
     * goBackUrl is always empty here, unlike loginByMobile, where the caller chooses goBackUrl.
     */
    public static void loginByToken(Activity activity, NetworkCallback netWorkCallback, String content) {
        String url = "https://app.service-host.example/api/UserCenter/LoginV3ByMobileVerify";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "Token", content);
        StringUtil.putParam(param, "cloudShopId", "0");
        StringUtil.putParam(param, "goBackUrl", "");

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097205, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, LoginMoudle.class);
    }

    /**
     * 上报地址轨迹
     */
    public static void uploadAddressTracking(Context context, NetworkCallback netWorkCallback, String content,
                                             String text, String number, String time) {
        String url = "https://app.service-host.example/api/usercenter/addresstracking";
        HashMap<String, String> param = new HashMap<String, String>();
        // The four strings map in order onto longitude, latitude, address and locType. The Context
        // may be any Context, not only an Activity.
        StringUtil.putParam(param, "longitude", content);
        StringUtil.putParam(param, "latitude", text);
        StringUtil.putParam(param, "address", number);
        StringUtil.putParam(param, "locType", time);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, context};
        NetManager.getInstance().invoke(131079, netWorkCallback, context, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 校验车型信息
     */
    public static void checkVinCode(Activity activity, NetworkCallback netWorkCallback,
                                    String vinCode,String url, String imgId,String carNumber) {
        // The endpoint is kept in host because the name url is already taken by the parameter that
        // is sent as a request field.
        String host = "https://app.service-host.example/api/Auto/CheckVinCodeV3";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "vinCode", vinCode);
        StringUtil.putParam(param, "url", url);
        StringUtil.putParam(param, "imgId", imgId);
        StringUtil.putParam(param, "carNumber", carNumber);

        // host, not url, has to come first here. Otherwise the caller's image address would be
        // used as the endpoint.
        Object[] args = {host, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097168, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, TechBagModule.class);
    }

    /**
     * 检查版本
     */
    public static void checkVersion(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/usercenter/checkversionV3";
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // checkVersion and checkVersionActive both read their replies into UpdateMoudle but call
        // different endpoints.
        NetManager.getInstance().invoke(2097190, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, UpdateMoudle.class);
    }

    /**
     * 检查版本是否可用
     */
    public static void checkVersionActive(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserCenter/CheckVersionActive";
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097238, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, UpdateMoudle.class);
    }

    /**
     * 检查登录状态
     */
    public static void checkUser(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/usercenter/CheckUserV3";
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // This goes through invokeUserCheck rather than invoke, with the same argument shape. Any
        // extra handling for the login check happens inside NetManager, not here.
        NetManager.getInstance().invokeUserCheck(131078, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, LoginMoudle.class);
    }

    /**
     * 车辆备注
     */
    public static void submitVehicleRemark(Activity activity, NetworkCallback netWorkCallback,
                                     String contont, String text, String number,
                                     String time, String clockTime) {
        String url = "https://app.service-host.example/api/usercenter/vehicleremark";
        HashMap<String, String> param = new HashMap<String, String>();
        // The five strings are sent in argument order as vinCode, carUser, carMobile, carNo and
        // carMemo.
        StringUtil.putParam(param, "vinCode", contont);
        StringUtil.putParam(param, "carUser", text);
        StringUtil.putParam(param, "carMobile", number);
        StringUtil.putParam(param, "carNo", time);
        StringUtil.putParam(param, "carMemo", clockTime);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097173, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 请求跳转页面
     */
    public static void commandRouter(Activity activity, NetworkCallback netWorkCallback, String content) {
        String url = "https://app.service-host.example/api/Push/CommandRouter";
        HashMap<String, String> param = new HashMap<String, String>();
        // The caller's content is forwarded unchanged as extinfo, and the reply is read into
        // CommandRouterModule.
        StringUtil.putParam(param, "extinfo", content);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097208, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CommandRouterModule.class);
    }

    /**
     * 加载VIN查询记录
     */
    public static void getVinSearchLog(Activity activity, NetworkCallback netWorkCallback,
                                       String text, String number, String time, String clockTime, String content) {
        String url = "https://app.service-host.example/api/usercenter/GetVinSearchLogV3";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "pageNum", text);
        // A value of exactly "0" is sent as an empty createTime. Any other value, such as "123",
        // is sent unchanged. A null value is not equal to "0", so it reaches putParam as null.
        StringUtil.putParam(param, "createTime", "0".equals(number) ? "" : number);
        StringUtil.putParam(param, "keyWord", time);
        StringUtil.putParam(param, "keyType", clockTime);
        // pageSize comes from the caller here, while getCustomerOrders and getShopkeeperOrders fix
        // it at "10".
        StringUtil.putParam(param, "pageSize", content);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097170, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, ScanHistoryModle.class);
    }

    /**
     * 打开App上报
     */
    public static void openApp(Activity activity, NetworkCallback netWorkCallback, String content) {
        String url = "https://app.service-host.example/api/Common/OpenAppV3";
        Map param = new HashMap<String, String>();
        // The token is stored with plain put, so a null token still becomes a key with a null
        // value.
        param.put("umeng_atoken", content);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131073, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, OpenAppMoudle.class);
    }

    /**
     * 保存支付宝用户ID
     */
    public static void saveAliUserId(Activity activity, NetworkCallback netWorkCallback, String content, String text) {
        String url = "https://app.service-host.example/api/usercenter/SaveAliUserID";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "shopOrderId", content);
        // The caller's text is forwarded unchanged under retJson, next to the order id.
        StringUtil.putParam(param, "retJson", text);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097185, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, SaveAliUserIDModle.class);
    }

    /**
     * 拆红包
     */
    public static void openRedPacket(Activity activity, NetworkCallback netWorkCallback, String shopOrderId) {
        String url = "https://app.service-host.example/api/usercenter/OpenRedPacket";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "shopOrderId", shopOrderId);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // This reuses the result class of the method above, although it calls a different
        // endpoint.
        NetManager.getInstance().invoke(2097186, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, SaveAliUserIDModle.class);
    }

    /**
     * 保存提醒
     */
    public static void saveAlert(Activity activity, String content, NetworkCallback netWorkCallback) {
        // This method takes the callback last. Every other method here that takes an Activity
        // takes the callback second, so callers must watch the order.
        String url = "https://app.service-host.example/api/UserCenter/SaveAlert";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "alertNo", content);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097191, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * 获取Tab显示设置
     */
    public static void getTabbarSetting(Activity activity, NetworkCallback netWorkCallback, String goBackUrl) {
        String url = "https://app.service-host.example/api/UserCenter/TabbarSettingByAndroid";
        Map param = new HashMap<String, String>();
        // goBackUrl is stored with plain put, so a null value stays in the map as a null entry.
        param.put("goBackUrl", goBackUrl);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097200, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, TabbarModel.class);
    }

    /**
     * 读取推送的技术文章
     */
    public static void readTechZoneArticle(Activity activity, NetworkCallback netWorkCallback, int TechZonePushSettingId) {
        String url = "https://app.service-host.example/api/Tech/ReadTechZoneArticle";
        HashMap<String, String> param = new HashMap<String, String>();
        // The int id is sent as its decimal string, so 15 becomes "15".
        StringUtil.putParam(param, "TechZonePushSettingId", String.valueOf(TechZonePushSettingId));

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097216, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    /**
     * 加载阿里OAuth Key
     */
    public static void getAliOAuthKey(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/usercenter/GetAliOAuthKey";
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // No parameters are sent. The reply is read into AuthMoudle.
        NetManager.getInstance().invoke(2097187, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, AuthMoudle.class);
    }

    /**
     * mobile and smsCode go through putParam, but goBackUrl uses plain put, so a null goBackUrl
     * still appears as a key. This method shares its NetManager integer with both OAuth login
     * methods.
     */
    public static void loginByMobile(Activity activity, NetworkCallback netWorkCallback, String mobile, String smsCode,
                                     String goBackUrl) {
        String url = "https://app.service-host.example/api/usercenter/LoginV3";
        Map<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "mobile", mobile);
        StringUtil.putParam(param, "smsCode", smsCode);
        param.put("goBackUrl", goBackUrl);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131072, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, LoginMoudle.class);
    }

    /**
     * This sends OAuthType "0" with the mobile number and SMS code. It calls the same endpoint as
     * loginByOAuthWithVerify but with a different set of fields.
     */
    public static void loginByOAuth(Activity activity, NetworkCallback netWorkCallback,
                                    String oauthCode, String mobile, String smsCode) {
        String url = "https://app.service-host.example/api/usercenter/OAuthLoginV3";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "OAuthCode", oauthCode);
        StringUtil.putParam(param, "OAuthType", "0");
        StringUtil.putParam(param, "mobile", mobile);
        StringUtil.putParam(param, "smsCode", smsCode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131072, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, LoginMoudle.class);
    }

    /**
     * This calls the same endpoint as loginByOAuth, but sends goBackUrl and an optional
     * verification token instead of mobile and smsCode.
     */
    public static void loginByOAuthWithVerify(Activity activity, NetworkCallback netWorkCallback, String oauthCode,
                                              String goBackUrl, String mobileVerifyToken) {
        String url = "https://app.service-host.example/api/usercenter/OAuthLoginV3";
        Map<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "OAuthCode", oauthCode);
        StringUtil.putParam(param, "OAuthType", "0");
        param.put("goBackUrl", goBackUrl);
        // TextUtils.isEmpty is true for null and for a zero-length string, so in those cases the
        // MobileVerifyToken key is left out entirely. A token such as "abc" is sent.
        if (!TextUtils.isEmpty(mobileVerifyToken)) {
            param.put("MobileVerifyToken", mobileVerifyToken);
        }

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131072, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, LoginMoudle.class);
    }

    /**
     * The mobile number is stored with plain put, and the reply is read into the common result
     * class.
     */
    public static void sendSmsCode(Activity activity, NetworkCallback netWorkCallback, String mobile) {
        String url = "https://app.service-host.example/api/usercenter/sendsmscode";
        Map param = new HashMap<String, String>();
        param.put("mobile", mobile);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131074, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    /**
     * This takes no callback and passes null to NetManager, so callers cannot see success or
     * failure through this method. The application instance serves as the context.
     */
    public static void updateXgPushToken(String xgToken) {
        String url = "https://app.service-host.example/api/Push/UpdateUserXgPushToken";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "XgPushToken", xgToken);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097209, null, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, UpdateUserXgPushTokenModule.class);
    }

    /**
     * This sends an empty map. Its result class pairs with the save request that loadingDone
     * sends.
     */
    public static void getUserRuleSetting(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/usercenter/GetUserRuleSetting";
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131075, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, UserRuleSettingMoudle.class);
    }

    /**
     * Sends the caller's selection as SelectValue to the endpoint that saves the user's rule
     * setting.
     */
    public static void saveUserRuleSetting(Activity activity, NetworkCallback netWorkCallback, String selectValue) {
        String url = "https://app.service-host.example/api/usercenter/SaveUserRuleSetting";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "SelectValue", selectValue);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(131076, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, SaveUserRuleSettingMudle.class);
    }

    public static void errorCorrectionV2(String clickUrl, long clientMsgSeq, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/ErrorCorrection";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "chatGroupCode", clickUrl);
        // A negative sequence, for example -1, leaves msgSeq out of the request. Zero and positive
        // values are sent as decimal strings, so 0 is sent as "0".
        if (clientMsgSeq >= 0) {
            StringUtil.putParam(param, "msgSeq", String.valueOf(clientMsgSeq));
        }

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097217, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, ErrorCorrectionModule.class);
    }

    public static void isChatGroupExpired(String chatGroupCode, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/IsChatGroupExpired";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "chatGroupCode", chatGroupCode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        // The reply is requested as String.class, so the caller's callback has to interpret the
        // expiry answer itself.
        NetManager.getInstance().invoke(2097220, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, String.class);
    }

    public static void getCustomerOrders(Activity activity, NetworkCallback netWorkCallback, String content,
                                         String text, String number, String time, String clockTime) {
        String url = "https://app.service-host.example/api/usercenter/getshopcustomerorder";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "pageNum", content);
        // This uses the same createTime rule as getVinSearchLog: "0" is sent as empty and anything
        // else unchanged. The other strings map in order to keyWord, cloudShopId and orderStatus.
        StringUtil.putParam(param, "createTime", "0".equals(text) ? "" : text);
        StringUtil.putParam(param, "keyWord", number);
        StringUtil.putParam(param, "cloudShopId", time);
        StringUtil.putParam(param, "orderStatus", clockTime);
        // The page size is fixed at "10". Callers choose only the page number.
        StringUtil.putParam(param, "pageSize", "10");

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097172, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, OrderMoudle.class);
    }

    public static void getShopkeeperOrders(Activity activity, NetworkCallback netWorkCallback,
                                           String content, String type) {
        String url = "https://app.service-host.example/api/usercenter/getshopkeeperorder";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "pageNum", content);
        // type is used twice: it is sent to the server as orderStatus and also parsed below as the
        // NetManager tag.
        StringUtil.putParam(param, "orderStatus", type);
        StringUtil.putParam(param, "pageSize", "10");

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        // Integer.valueOf runs after the map is built but before dispatch. "2" gives tag 2, while
        // null or "abc" throws NumberFormatException and nothing is sent.
        NetManager.getInstance().invokeWithTag(2097171, Integer.valueOf(type), netWorkCallback, activity,
                HttpUtil.class.getName(), "postData", args, OrderMoudle.class);
    }

    public static void getHomepageDialog(Activity activity, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserCenter/GetHomepageDialog";
        // No parameters are sent. The reply is read into GetHomepageDialog.
        HashMap<String, String> param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097207, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, GetHomepageDialog.class);
    }

    /**
     * This method and the next two send chatGroupCode and all read their replies into
     * PermissionSetModule.
     */
    public static void getGroupMemberBaseSetting(String chatGroupCode, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/GetGroupMemberBaseSetting";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "chatGroupCode", chatGroupCode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097234, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, PermissionSetModule.class);
    }

    public static void getGroupMemberAdvancedSetting(String chatGroupCode, String memberRole,
                                                     NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/GetGroupMemberAdvancedSetting";
        HashMap<String, String> param = new HashMap<String, String>();
        StringUtil.putParam(param, "chatGroupCode", chatGroupCode);
        // Only the advanced query adds memberRole, passed unchanged from the caller.
        StringUtil.putParam(param, "memberRole", memberRole);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097235, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, PermissionSetModule.class);
    }

    public static void getGroupMemberBizInfo(String chatGroupCode, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Chat/GetGroupMemberBizInfo";
        HashMap<String, String> param = new HashMap<String, String>();
        // Like the base setting query, this sends only chatGroupCode, but to a different endpoint.
        StringUtil.putParam(param, "chatGroupCode", chatGroupCode);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097219, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, PermissionSetModule.class);
    }

    public static void deleteShopDeliverer(Activity activity, NetworkCallback netWorkCallback, String uploadText) {
        String url = "https://app.service-host.example/api/usercenter/deleteshopdeliverer";
        HashMap<String, String> param = new HashMap<String, String>();
        // The caller's text is sent as delivererId, which getShopDeliverers results can supply.
        StringUtil.putParam(param, "delivererId", uploadText);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, activity};
        NetManager.getInstance().invoke(2097176, netWorkCallback, activity, HttpUtil.class.getName(),
                "postData", args, CJMLCommonResult.class);
    }

    public static void flushAccessToken(String ossToken, NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/UserCenter/FlushAccessToken";
        Map param = new HashMap<String, String>();
        // The ossToken argument is sent under accessToken with plain put, so a null value stays in
        // the map.
        param.put("accessToken", ossToken);

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097252, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, AccessTokenModule.class);
    }

    /**
     * 获取测试设置
     */
    public static void scanTestSetting(NetworkCallback netWorkCallback) {
        String url = "https://app.service-host.example/api/Test/ScanTestSetting";
        // No parameters are sent. The reply is read into TestModule, and the application instance
        // serves as the context.
        Map param = new HashMap<String, String>();

        Object[] args = {url, param, ApiConfig.DEFAULT_OPTION, CJMLApplication.instance};
        NetManager.getInstance().invoke(2097255, netWorkCallback, CJMLApplication.instance, HttpUtil.class.getName(),
                "postData", args, TestModule.class);
    }

}
