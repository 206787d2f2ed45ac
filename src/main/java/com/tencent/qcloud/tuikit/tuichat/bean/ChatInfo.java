/*
 * What a chat screen is opened with: the chat type (1 one-to-one, 2 group), the peer or group id,
 * its title and avatar, a saved draft, the message to scroll to and any @-mention data.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are serialized along with the object when it is passed around, so any value stored in
 * them, including the list elements, must be serializable too.
 */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String chatName;
    /**
     * New instances default to one-to-one; GroupInfo's constructor switches this to TYPE_GROUP.
     */
    private int type = TYPE_C2C;
    /**
     * Whether this is a user or a group id depends on type; nothing here checks that the two
     * agree.
     */
    private String id;
    private String faceUrl;
    private boolean isTopChat;
    private DraftInfo draft;
    private TUIMessageBean locateMessage;
    private List<Object> atInfoList;
    private GroupSkipInfo atSkinInfo;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is stored, not only TYPE_C2C or TYPE_GROUP.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    /**
     * The setter is named setTopChat, but the getter and field are isTopChat.
     */
    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public TUIMessageBean getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }

    public List<Object> getAtInfoList() {
        return atInfoList;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through.
     */
    public void setAtInfoList(List<Object> atInfoList) {
        this.atInfoList = atInfoList;
    }

    public GroupSkipInfo getAtSkinInfo() {
        return atSkinInfo;
    }

    public void setAtSkinInfo(GroupSkipInfo atSkinInfo) {
        this.atSkinInfo = atSkinInfo;
    }

    @Override
    public String toString() {
        // Only type, id and name are printed; the draft, the message to scroll to and the mention
        // data are left out.
        return "ChatInfo{type=" + type + ", id='" + id + "', chatName='" + chatName + "'}";
    }
}
