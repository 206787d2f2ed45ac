/* Stand-in for the Tencent push (TPNS/XG) SDK's NotificationAction: what the user did with a notification. */
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0), delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
