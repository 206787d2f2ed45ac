/*
 * Counts a call as a fast click when it comes under 500 ms after the previous one; every call
 * resets the shared timestamp.
 */
package app.util2;

public class ClickThrottle {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD < 500) {
            return true;
        }
        return false;
    }
}
