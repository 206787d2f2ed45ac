/*
 * Static forwarder that routes each call to a single registered ITransferMessage held in one
 * static field. Every public forwarding method first runs isNull, which posts an initialization
 * event on the default EventBus while no implementation is set. It then forwards to the method of
 * the same name, but only if an implementation exists at that point. With none registered, void
 * calls do nothing and their callbacks are never invoked, and getUserCode returns an empty string.
 * setTransferMessageAble registers the implementation, and getITransferMessage returns it,
 * possibly null.
 */
package com.tencent.qcloud.tuicore.transfer;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.ImageScreenChangeEvent;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.simple.eventbus.EventBus;

public class TransferMessageAgent {

    /**
     * Shared by every static method; it stays null until setTransferMessageAble runs, and every
     * forwarding method checks it before use.
     */
    private static ITransferMessage sITransferMessage;
    /**
     * 获得chat用户信息
     */
    public static void getIsLogin(TUICallback callBack){
        // Runs before the null check so that a subscriber to the init event can register an
        // implementation; if that happens before post returns, this same call is forwarded.
        isNull();
        // Checked again after isNull because posting the event guarantees nothing; when the field
        // is still null the call is dropped and callBack is never called.
        if(sITransferMessage!=null){
            sITransferMessage.getIsLogin(callBack);
        }
    }

    /**
     * 获得chat用户代码
     */
    public static String getUserCode(){
        isNull();
        if(sITransferMessage!=null){
            return sITransferMessage.getUserCode();
        }
        // Fallback when no implementation is registered; callers cannot tell it apart from an
        // implementation that returns an empty code.
        return "";
    }

    /**
     * webview自动截图
     */
    public static void getPageScreenshotPath(String base64Path, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getPageScreenshotPath(base64Path, callBack);
        }
    }

    /**
     * 获得用户专属chat地址
     */
    public static void getChatUrl(ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getChatUrl(callBack);
        }
    }

    /**
     * 外部查询
     */
    public static void getOutsideSearchByKey(String imgKey, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getOutsideSearchByKey(imgKey, callBack);
        }
    }

    /**
     * 反馈外部查询
     */
    public static void submitOutsideSearchResult(String myImgKey, String outsideImgKey){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.submitOutsideSearchResult(myImgKey, outsideImgKey);
        }
    }

    /**
     * 获得ticket
     */
    public static void getUserTicket(ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getUserTicket(callBack);
        }
    }

    /**
     * 跳转小程序
     */
    public static void openMiniProgram(String url, String appId, int type){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.openMiniProgram(url, appId, type);
        }
    }

    /**
     * 拉取管理群用户基础信息
     */
    public static void getGroupMemberBaseSetting(String groupId, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getGroupMemberBaseSetting(groupId, callBack);
        }
    }

    /**
     * 拉取管理群用户高级信息
     */
    public static void getGroupMemberAdvancedSetting(String groupId, String userIds, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getGroupMemberAdvancedSetting(groupId, userIds, callBack);
        }
    }

    /**
     * 拉取跳动表的数据
     */
    public static void getGroupMemberBizInfo(String groupId, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getGroupMemberBizInfo(groupId, callBack);
        }
    }

    /**
     * 获得群成员信息
     */
    public static void getGroupMemberInfo(String groupId, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getGroupMemberInfo(groupId, callBack);
        }
    }

    /**
     * 获得更多信息
     */
    public static void getMoreInformation(String method, String groupId, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getMoreInformation(method, groupId, callBack);
        }
    }

    /**
     * 获得更正消息列表
     */
    public static void chatErrorCorrection(String conversionId, long msgId, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            // msgId stays a long all the way through, with no narrowing here.
            sITransferMessage.chatErrorCorrection(conversionId, msgId, callBack);
        }
    }

    /**
     * 获得是否调用该接口
     */
    public static void runCmmand(String commandCode, boolean isUse, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            // isUse is forwarded as given; any yes or no answer comes back through callBack, not
            // as a return value.
            sITransferMessage.runCmmand(commandCode, isUse, callBack);
        }
    }

    /**
     * 传递订单
     */
    public static void chatCardOrder(String cartId, String orderId){
        isNull();
        if(sITransferMessage!=null){
            // There is no callback, so neither success nor failure of the order handoff reaches
            // the caller.
            sITransferMessage.chatCardOrder(cartId, orderId);
        }
    }

    /**
     * 后退进主页面
     */
    public static void backToMainActivity(){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.backToMainActivity();
        }
    }

    /**
     * 添加页面
     */
    public static void addStackActivity(Activity activity){
        isNull();
        // With no implementation registered the activity is not recorded, and a later
        // removeStackActivity for it is likewise a no-op here.
        if(sITransferMessage!=null){
            sITransferMessage.addStackActivity(activity);
        }
    }

    /**
     * 移除页面
     */
    public static void removeStackActivity(Activity activity){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.removeStackActivity(activity);
        }
    }

    /**
     * 微信唤醒
     */
    public static void weChatImage(){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.weChatImage();
        }
    }

    /**
     * 分享到微信
     */
    public static void shareWechat(String webUrl, String title, String content){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.shareWechat(webUrl, title, content);
        }
    }

    /**
     * Follows the same isNull-then-forward pattern; shareInfo is an untyped Object passed through
     * unchanged, with no type check in the agent.
     */
    public static void showSendWeChatPage(Object shareInfo, String businessName, String loginName, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.showSendWeChatPage(shareInfo, businessName, loginName, callBack);
        }
    }

    /**
     * 登录云服务携带开通权限查询
     */
    public static void loginGroupUse(TUICallback callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.loginGroupUse(callBack);
        }
    }

    /**
     * 查询群信息
     */
    public static void getChatGroupIsExpired(String chatGroup, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.getChatGroupIsExpired(chatGroup, callBack);
        }
    }

    /**
     * 截图到oss
     */
    public static void uploadScreenshotOss(String path, int originalWidth, int originalHeight, int quality, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            // Width, height and quality are forwarded unchanged, and no range check happens in the
            // agent.
            sITransferMessage.uploadScreenshotOss(path, originalWidth, originalHeight, quality, callBack);
        }
    }

    /**
     * 截图到oss并上传服务器
     */
    public static void uploadScreenshotOssAndRequest(ImageScreenChangeEvent event, String appId, int originalWidth, int originalHeight, int quality, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.uploadScreenshotOssAndRequest(event, appId, originalWidth, originalHeight, quality, callBack);
        }
    }

    /**
     * 语音转文字
     */
    public static void speechConversion(String base64, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.speechConversion(base64, callBack);
        }
    }


    /**
     * H5请求接口
     */
    public static void requestUrlH5(String url, int method, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.requestUrlH5(url, method, callBack);
        }
    }

    /**
     * 跳转相似技术
     */
    public static void watchTechBag(int bag_id, String identifier, String name, boolean startActivity, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.watchTechBag(bag_id, identifier, name, startActivity, callBack);
        }
    }

    /**
     * 接口请求
     */
    public static void interfaceRequest(String interfaceUrl, String obj, ICallBack callBack){
        isNull();
        if(sITransferMessage!=null){
            sITransferMessage.interfaceRequest(interfaceUrl, obj, callBack);
        }
    }

    /**
     * TransferMessageAble为空时发送初始化事件
     */
    private static void isNull(){
        // Posts only while the field is null. Once an implementation is registered no further init
        // events are sent, but before that every agent call posts one again.
        if(sITransferMessage==null){
            // Posts the payload "init" under the tag "initTransferMessage"; only subscribers
            // registered for that tag receive it, and with none registered nothing happens.
            EventBus.getDefault().post("init","initTransferMessage");
        }
    }
    /**
     * Returns the field directly, without posting the init event, so the result may be null.
     */
    public static ITransferMessage getITransferMessage(){
        return sITransferMessage;
    }
    /**
     * Replaces any previous implementation; passing null unregisters it, and the next agent call
     * posts the init event again.
     */
    public static void setTransferMessageAble(ITransferMessage mITransferMessage){
        sITransferMessage = mITransferMessage;
    }
}
