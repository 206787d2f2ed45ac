/*
 * Declares the operations that TransferMessageAgent forwards to, and each agent method calls the
 * method of the same name here. getUserCode is the only method that returns a value. Every other
 * result comes back later through an ICallBack or TUICallback argument, so implementations decide
 * when, and on which thread, those callbacks run. Methods without a callback parameter, such as
 * chatCardOrder, backToMainActivity or submitOutsideSearchResult, report nothing back to their
 * caller.
 */
package com.tencent.qcloud.tuicore.transfer;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.ImageScreenChangeEvent;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * ICallBack appears raw in every signature, so its type parameter is not checked. The object an
 * implementation passes to callBackInfoSet reaches the caller's override as is, and a wrong cast
 * there fails only at run time. Both ICallBack hooks default to no-ops, so a result delivered
 * through the hook the caller did not override is silently lost.
 */
public interface ITransferMessage {
    /**
     * 获得登录用户代码
     */
    String getUserCode();

    /**
     * 获得登录用户的登录信息
     */
    void getIsLogin(TUICallback callback);

    /**
     * 获得用户专属chat地址
     */
    void getChatUrl(ICallBack callBack);

    /**
     * 获得ticket
     */
    void getUserTicket(ICallBack callBack);

    /**
     * 打开小程序
     */
    void openMiniProgram(String url, String appId, int type);

    /**
     * 获得管理群用户基础信息
     * @param groupId 群Id
     */
    void getGroupMemberBaseSetting(String groupId, ICallBack callBack);

    /**
     * 获得管理群用户高级信息
     * @param groupId 群Id
     * @param userIds 用户Id
     */
    void getGroupMemberAdvancedSetting(String groupId, String userIds, ICallBack callBack);

    /**
     * 获得群信息
     * @param groupId 群Id
     */
    void getMoreInformation(String groupId, String otherId, ICallBack callBack);

    /**
     * 获得群成员信息
     * @param groupId 群Id
     */
    void getGroupMemberInfo(String groupId, ICallBack callBack);

    /**
     * 获得跳动表的数据
     * @param groupId 群Id
     */
    void getGroupMemberBizInfo(String groupId, ICallBack callBack);

    /**
     * 获得更正消息列表
     * @param conversionId 群Id
     * @param msgId 消息索引
     */
    void chatErrorCorrection(String conversionId, long msgId, ICallBack callBack);

    /**
     * 通过命令码决定是否使用这个命令码，返回一个判断值
     * @param commandCode 命令码
     */
    void runCmmand(String commandCode, boolean isUse, ICallBack callBack);

    /**
     * 转载订单
     * @param cartId 购物车Id
     * @param orderId 请求返回的订单Id
     */
    void chatCardOrder(String cartId, String orderId);

    /**
     * 切换软件界面
     */
    void backToMainActivity();

    /**
     * 添加页面栈
     */
    void addStackActivity(Activity activity);

    /**
     * 移除页面栈
     */
    void removeStackActivity(Activity activity);

    /**
     * 拉起微信app传递的文件
     */
    void weChatImage();

    /**
     * 分享文件到微信
     */
    void shareWechat(String webUrl, String title, String content);

    /**
     * 拉取外部微信聊天内容
     */
    void showSendWeChatPage(Object shareInfo, String businessName, String loginName, ICallBack callBack);

    /**
     * 登录云服务器群使用web调用接口
     */
    void loginGroupUse(TUICallback callBack);

    /**
     * 查询群聊是否已到期
     */
    void getChatGroupIsExpired(String groupId, ICallBack callBack);

    /**
     * 截图到oss
     */
    void uploadScreenshotOss(String path, int originalWidth, int originalHeight, int quality, ICallBack callBack);

    /**
     * 截图到oss并请求服务器
     */
    void uploadScreenshotOssAndRequest(ImageScreenChangeEvent event, String path, int originalWidth, int originalHeight, int quality, ICallBack callBack);

    /**
     * webview自动截图
     */
    void getPageScreenshotPath(String messageId, ICallBack callBack);

    /**
     * webview语音转文字
     */
    void speechConversion(String base64Path, ICallBack callBack);

    /**
     * h5请求接口
     */
    void requestUrlH5(String url, int method, ICallBack callBack);

    /**
     * 跳转相似技术
     */
    void watchTechBag(int bag_id, String name, String identifier, boolean startActivity, ICallBack callBack);

    /**
     * 外部查询
     */
    void getOutsideSearchByKey(String key, ICallBack callBack);

    /**
     * 反馈外部查询
     */
    void submitOutsideSearchResult(String imgKey, String outsideKey);

    /**
     * 接口请求
     */
    void interfaceRequest(String interfaceUrl, String obj, ICallBack callBack);
}
