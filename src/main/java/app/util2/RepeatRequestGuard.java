/*
 * Records, for each string key, when isRepeatRequest was last called, and reports calls that come
 * less than 1000 ms after the previous one for the same key. The time is stored even for a repeat,
 * so of calls at t, t+800 and t+1600 ms, every one after the first is a repeat. clearRequestTimes
 * forgets all keys.
 */
package app.util2;

import java.util.HashMap;
import java.util.Map;

public class RepeatRequestGuard {

    // 记录每个action最后一次呼起页面时间
    public static Map<String, Long> lastRequestTimes = new HashMap<>();

    public static void clearRequestTimes() {
        if (lastRequestTimes != null) {
            lastRequestTimes.clear();
        }
    }

    /**
     * 是否重复请求
     *
     * @param actionity 当前activity
     * @return true 重复请求
     */
    public static boolean isRepeatRequest(String actionity) {
        long requestTime = System.currentTimeMillis();
        boolean isRepeate;
        // 上次请求时间
        long lastTime = 0;
        // 如果存在该action请求记录，则更新lastTime
        if (lastRequestTimes != null && lastRequestTimes.containsKey(actionity)) {
            lastTime = lastRequestTimes.get(actionity);
        }
        // 判断本次呼起时间和上次呼起是否短于1s
        isRepeate = (requestTime - lastTime) < 1000;

        // 更新本次请求action的请求时间
        if (lastRequestTimes != null) {
            lastRequestTimes.put(actionity, requestTime);
        }
        return isRepeate;
    }
}
