// Stand-in for the app's backend server (not available): answers the /api/... and /japi/... paths of ApiRequests/HttpUtil/report from data kept in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Requests arrive as the JSON HttpUtil posts: {"header":{userTicket,version,...},"body":{...}}, with
 * an optional AccessToken header. Every answer is the envelope CJMLCommonResult parses:
 * {"Header":{"ErrorCode":n,"Message":s},"Body":...,"Alert":null}. Sign-in is by mobile + the code
 * that sendsmscode made for it (readable by tests through smsCodeFor). Error codes: 0 ok, 401 not
 * signed in, 1001 bad input, 1002 wrong code, 1003 not found, 404 unknown path.
 */
public class BackendServer {

    static final class User {
        int userId; String mobile; String account; String ticket; String accessToken; String chatUserCode;
        int pictureRecognitionMode; String homepage = ""; String ruleValue = ""; int alertNo;
        final List<Map<String, Object>> vinLogs = new ArrayList<>();
        final Set<String> subscriptions = new LinkedHashSet<>();
        final List<Map<String, Object>> deliverers = new ArrayList<>();
        final List<Map<String, Object>> tracking = new ArrayList<>();
        final Set<String> groups = new LinkedHashSet<>();
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String SIG_SECRET = randomHex(16);
    private static final Object LOCK = new Object();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, User> usersByAccount = new HashMap<>();
    private static final Map<String, User> usersByTicket = new HashMap<>();
    private static final Map<String, User> usersByToken = new HashMap<>();
    private static final List<Map<String, Object>> orders = new ArrayList<>();
    private static final Map<String, String> outsideSearch = new HashMap<>();
    private static final Map<String, Map<String, Object>> screenshots = new HashMap<>();
    private static int nextId = 1;
    private static int reports;
    /** Version the update check compares the request header's version with. */
    public static volatile String latestVersion = "1.0.0";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer s = start(port);
        System.out.println("backend stand-in on port " + s.getAddress().getPort());
    }

    /** Starts serving on port (0 picks a free one); stop it with server.stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /** The code sendsmscode last made for this mobile (tests read it instead of an SMS). */
    public static String smsCodeFor(String mobile) {
        synchronized (LOCK) { return smsCodes.get(mobile); }
    }

    /** Puts an order for the account signed in with this mobile, as a shop would; returns its id. */
    public static int addOrder(String mobile, String vinCode, int shopId, String shopName, int orderStatus) {
        synchronized (LOCK) {
            User u = userFor("mobile:" + mobile, mobile);
            Map<String, Object> o = new LinkedHashMap<>();
            int id = nextId++;
            o.put("orderId", id); o.put("userId", u.userId); o.put("userName", u.mobile);
            o.put("orderCode", "O" + (100000 + id)); o.put("orderStatus", orderStatus);
            o.put("orderStatusName", statusName(orderStatus)); o.put("createTime", System.currentTimeMillis() / 1000 + id);
            o.put("vinCode", vinCode); o.put("shopId", shopId); o.put("shopName", shopName); o.put("mobile", mobile);
            o.put("isRead", 0); o.put("isRedPacket", 0); o.put("reminderShow", 1); o.put("wareCount", 1); o.put("hasdeliveryImage", 0);
            orders.add(o);
            return id;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object answer;
        try {
            Map<String, Object> req = asMap(new Json(readAll(ex.getRequestBody())).value());
            Map<String, Object> header = asMap(req.get("header"));
            Map<String, Object> body = asMap(req.get("body"));
            synchronized (LOCK) {
                answer = route(path.toLowerCase(), header, body, ex.getRequestHeaders().getFirst("AccessToken"));
            }
        } catch (RuntimeException e) {
            answer = envelope(1001, "bad request: " + e.getMessage(), null);
        }
        byte[] out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Object route(String p, Map<String, Object> h, Map<String, Object> b, String accessToken) {
        User u = usersByTicket.get(str(h.get("userTicket")));
        if (u == null && accessToken != null) u = usersByToken.get(accessToken);
        switch (p) {
            // open paths
            case "/api/usercenter/sendsmscode": {
                String mobile = str(b.get("mobile"));
                if (!mobile.matches("1\\d{10}")) return envelope(1001, "手机号格式错误", null);
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                smsCodes.put(mobile, code);
                return ok(null);
            }
            case "/api/usercenter/loginv3": {
                String mobile = str(b.get("mobile"));
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(str(b.get("smsCode")))) return envelope(1002, "验证码错误", null);
                smsCodes.remove(mobile);
                return ok(signIn(userFor("mobile:" + mobile, mobile), str(b.get("goBackUrl"))));
            }
            case "/api/usercenter/loginv3bymobileverify": {
                String token = str(b.get("Token"));
                if (token.isEmpty()) return envelope(1001, "缺少Token", null);
                return ok(signIn(userFor("verify:" + sha(token).substring(0, 12), ""), str(b.get("goBackUrl"))));
            }
            case "/api/usercenter/oauthloginv3": {
                String oauth = str(b.get("OAuthType")) + ":" + str(b.get("OAuthCode"));
                if (str(b.get("OAuthCode")).isEmpty()) return envelope(1001, "缺少OAuthCode", null);
                String mobile = str(b.get("mobile"));
                User known = usersByAccount.get("oauth:" + oauth);
                if (known == null && !mobile.isEmpty()) {
                    String code = smsCodes.get(mobile);
                    if (code == null || !code.equals(str(b.get("smsCode")))) return envelope(1002, "验证码错误", null);
                    smsCodes.remove(mobile);
                    known = userFor("mobile:" + mobile, mobile);
                    usersByAccount.put("oauth:" + oauth, known);
                }
                if (known == null) { Map<String, Object> unbound = new LinkedHashMap<>(); unbound.put("userId", -10000); return ok(unbound); }
                return ok(signIn(known, str(b.get("goBackUrl"))));
            }
            case "/api/usercenter/checkversionv3":
            case "/api/usercenter/checkversionactive": {
                Map<String, Object> m = new LinkedHashMap<>();
                boolean newer = compareVersion(latestVersion, str(h.get("version"))) > 0;
                m.put("forceUp", 0); m.put("versionNew", newer ? latestVersion : str(h.get("version")));
                m.put("memo", newer ? "发现新版本 " + latestVersion : ""); m.put("url", "");
                return ok(m);
            }
            case "/api/usercenter/getadvert": return ok(new LinkedHashMap<>());
            case "/api/usercenter/tabbarsettingbyandroid": {
                // the app's own screens, named as MainTabActivity.NATIVE_TABS reads them
                List<Map<String, Object>> tabs = new ArrayList<>();
                String[][] items = {{"首页", "native_home"}, {"订单", "native_order"}, {"扫描记录", "native_history"}, {"我的", "native_mine"}};
                for (String[] t : items) {
                    Map<String, Object> m = new LinkedHashMap<>(); m.put("title", t[0]); m.put("url", t[1]); m.put("type", 0);
                    tabs.add(m);
                }
                return ok(tabs);
            }
            case "/api/report/upload": {
                // DataReportClient's rpc proxies read success/resultCode at the top level
                reports++;
                Map<String, Object> m = ok(null); m.put("success", true); m.put("resultCode", String.valueOf(reports));
                return m;
            }
            case "/api/common/openappv3": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isLogin", u != null ? 1 : 0);
                return ok(m);
            }
            default:
        }
        if (!p.startsWith("/api/") && !p.startsWith("/japi/")) return envelope(404, "no such path " + p, null);
        if (u == null) return envelope(401, "请先登录", null);
        switch (p) {
            case "/api/usercenter/checkuserv3": return ok(loginBody(u, ""));
            case "/api/usercenter/logoutv3":
                usersByTicket.remove(u.ticket); usersByToken.remove(u.accessToken);
                u.ticket = null; u.accessToken = null;
                return ok(null);
            case "/api/usercenter/flushaccesstoken": {
                usersByToken.remove(u.accessToken);
                u.accessToken = randomHex(16); usersByToken.put(u.accessToken, u);
                Map<String, Object> m = new LinkedHashMap<>(); m.put("accessToken", u.accessToken);
                return ok(m);
            }
            case "/api/usercenter/getmyinfo": {
                Map<String, Object> m = loginBody(u, "");
                m.put("subscribeCount", u.subscriptions.size()); m.put("vinLogCount", u.vinLogs.size());
                return ok(m);
            }
            case "/api/chat/getchatusersig": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("chatUserId", String.valueOf(u.userId)); m.put("chatUserCode", u.chatUserCode);
                m.put("userSig", userSig(u));
                return ok(m);
            }
            case "/api/common/getossststoken": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("AccessKeyId", "STS." + randomHex(8)); m.put("AccessKeySecret", randomHex(16));
                m.put("SecurityToken", sha(u.ticket + System.nanoTime()));
                return ok(m);
            }
            case "/japi/tencentapi/getasrtempkey": {
                long exp = System.currentTimeMillis() / 1000 + 1800;
                Map<String, Object> key = new LinkedHashMap<>();
                key.put("tmpSecretId", randomHex(12)); key.put("tmpSecretKey", randomHex(16));
                key.put("token", sha(u.ticket + exp)); key.put("expiredTime", exp);
                key.put("expiration", java.time.Instant.ofEpochSecond(exp).toString());
                Map<String, Object> m = ok(key); m.put("status", 0); m.put("message", ""); m.put("body", key);
                return m;
            }
            // VIN
            case "/api/auto/checkvincodev3":
            case "/api/auto/vinimagecheckv3":
            case "/api/auto/recognizeimagevin": {
                String vin = str(b.containsKey("vinCode") ? b.get("vinCode") : b.get("ClientVinCode")).toUpperCase();
                if (vin.isEmpty()) vin = findVin(str(b.get("imageUrl")) + " " + str(b.get("OrignalImageUrl")));
                if (vin.isEmpty()) return envelope(1003, "未识别到VIN", null);
                if (!validVin(vin)) return envelope(1001, "VIN码校验错误: " + vin, null);
                Map<String, Object> log = vinLog(u, vin);
                if (b.containsKey("carNumber")) log.put("CarNo", str(b.get("carNumber")));
                Map<String, Object> m = new LinkedHashMap<>(log);
                m.put("year", String.valueOf(vinYear(vin.charAt(9)))); m.put("wmi", vin.substring(0, 3));
                // command 1: the app opens the result page of this VIN (TechBagHandler.dispatchCommand)
                m.put("command", 1); m.put("url", "https://app.service-host.example/vin/result?vin=" + vin);
                return ok(m);
            }
            case "/api/usercenter/getvinsearchlogv3": {
                String kw = str(b.get("keyWord")).toUpperCase();
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> l : u.vinLogs) if (kw.isEmpty() || str(l.get("vinCode")).contains(kw)) all.add(l);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("totalCount", all.size()); m.put("isHistory", u.vinLogs.isEmpty() ? 0 : 1);
                m.put("Logs", page(all, b, str(b.get("createTime"))));
                return ok(m);
            }
            case "/api/usercenter/clickvinsearchlogv3": {
                Map<String, Object> l = vinLog(u, str(b.get("vinCode")).toUpperCase());
                l.put("lastAction", str(b.get("action"))); if (!str(b.get("vehicleId")).isEmpty()) l.put("vehicleId", str(b.get("vehicleId")));
                return ok(l);
            }
            case "/api/usercenter/vehicleremark": {
                Map<String, Object> l = findLog(u, str(b.get("vinCode")).toUpperCase());
                if (l == null) return envelope(1003, "没有该VIN的记录", null);
                l.put("CarUser", str(b.get("carUser"))); l.put("CarMobile", str(b.get("carMobile")));
                l.put("CarNo", str(b.get("carNo"))); l.put("CarMemo", str(b.get("carMemo")));
                return ok(l);
            }
            case "/api/usertechsubscribe/addsubscribe": {
                String key = str(b.get("TechType")) + "|" + str(b.get("vinCode")).toUpperCase();
                boolean added = u.subscriptions.add(key);
                Map<String, Object> m = new LinkedHashMap<>(); m.put("isNew", added ? 1 : 0); m.put("count", u.subscriptions.size());
                return ok(m);
            }
            // orders
            case "/api/usercenter/getshopcustomerorder":
            case "/api/usercenter/getshopkeeperorder": {
                boolean keeper = p.endsWith("keeperorder");
                String kw = str(b.get("keyWord")), st = str(b.get("orderStatus")), shop = str(b.get("cloudShopId"));
                List<Map<String, Object>> all = new ArrayList<>();
                int unread = 0;
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = orders.get(i);
                    if (!keeper && !o.get("userId").equals(u.userId)) continue;
                    if (o.get("isRead").equals(0)) unread++;
                    if (!st.isEmpty() && !st.equals("0") && !st.equals(String.valueOf(o.get("orderStatus")))) continue;
                    if (!shop.isEmpty() && !shop.equals(String.valueOf(o.get("shopId")))) continue;
                    if (!kw.isEmpty() && !(str(o.get("vinCode")) + str(o.get("orderCode")) + str(o.get("shopName"))).contains(kw)) continue;
                    all.add(o);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderReadCount", unread); m.put("totalCount", all.size());
                m.put("myShop", new ArrayList<>()); m.put("order", page(all, b, str(b.get("createTime"))));
                return ok(m);
            }
            case "/api/usercenter/confirmorder": {
                Map<String, Object> o = order(b.get("orderId"));
                if (o == null) return envelope(1003, "订单不存在", null);
                o.put("orderStatus", 4); o.put("orderStatusName", statusName(4));
                Map<String, Object> m = new LinkedHashMap<>(); m.put("isRedPacket", o.get("isRedPacket")); m.put("orderId", o.get("orderId"));
                return ok(m);
            }
            case "/api/usercenter/updateorderread": {
                Map<String, Object> o = order(b.get("shopOrderId"));
                if (o == null) return envelope(1003, "订单不存在", null);
                o.put("isRead", 1);
                return ok(null);
            }
            case "/api/usercenter/reminder": {
                Map<String, Object> o = order(b.get("shopOrderId"));
                if (o == null) return envelope(1003, "订单不存在", null);
                o.put("reminderShow", 0); o.put("reminderName", "已催单");
                o.put("reminderContent", "已提醒" + str(o.get("shopName")) + "尽快处理");
                Map<String, Object> m = new LinkedHashMap<>(); m.put("orderStatus", o.get("orderStatus"));
                m.put("reminderName", o.get("reminderName")); m.put("reminderContent", o.get("reminderContent"));
                return ok(m);
            }
            case "/api/usercenter/uploaddelivery": {
                Map<String, Object> o = order(b.get("shopOrderId"));
                if (o == null) return envelope(1003, "订单不存在", null);
                o.put("deliveryName", str(b.get("deliveryName"))); o.put("deliveryMobile", str(b.get("deliveryMobile")));
                o.put("deliveryImage", str(b.get("deliveryImage"))); o.put("hasdeliveryImage", str(b.get("deliveryImage")).isEmpty() ? 0 : 1);
                o.put("orderStatus", 3); o.put("orderStatusName", statusName(3));
                boolean known = false;
                for (Map<String, Object> d : u.deliverers) known |= str(d.get("delivererName")).equals(str(b.get("deliveryName")));
                if (!known && !str(b.get("deliveryName")).isEmpty()) {
                    Map<String, Object> d = new LinkedHashMap<>(); d.put("delivererId", nextId++);
                    d.put("delivererName", str(b.get("deliveryName"))); d.put("delivererMobile", str(b.get("deliveryMobile")));
                    u.deliverers.add(d);
                }
                return ok(null);
            }
            case "/api/usercenter/getshopdeliverer": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : u.deliverers) if (str(d.get("delivererName")).contains(str(b.get("delivererName")))) list.add(d);
                Map<String, Object> m = new LinkedHashMap<>(); m.put("deliverer", list);
                return ok(m);
            }
            case "/api/usercenter/deleteshopdeliverer": {
                boolean removed = u.deliverers.removeIf(d -> String.valueOf(d.get("delivererId")).equals(str(b.get("delivererId"))));
                return removed ? ok(null) : envelope(1003, "配送员不存在", null);
            }
            // settings
            case "/api/usercenter/setpicturerecognitionmode": u.pictureRecognitionMode = (int) num(b.get("mode")); return ok(null);
            case "/api/usercenter/sethomepage": u.homepage = str(b.get("homepage")); return ok(null);
            case "/api/usercenter/savealert": u.alertNo = (int) num(b.get("alertNo")); return ok(null);
            case "/api/usercenter/saveuserrulesetting": u.ruleValue = str(b.get("SelectValue")); return ok(null);
            case "/api/usercenter/getuserrulesetting": {
                List<Map<String, Object>> arr = new ArrayList<>();
                for (String v : new String[]{"1", "2"}) {
                    Map<String, Object> s = new LinkedHashMap<>(); s.put("value", v); s.put("text", "规则" + v);
                    s.put("isSelect", v.equals(u.ruleValue) ? 1 : 0); arr.add(s);
                }
                Map<String, Object> m = new LinkedHashMap<>(); m.put("arrSettings", arr);
                return ok(m);
            }
            // chat search
            case "/api/chat/submitoutsidesearchresult":
                outsideSearch.put(str(b.get("batchKey")), str(b.get("searchResultContent"))); return ok(null);
            case "/api/chat/getoutsidesearchbykey": {
                String c = outsideSearch.get(str(b.get("batchKey")));
                if (c == null) return envelope(1003, "没有该搜索结果", null);
                Map<String, Object> m = new LinkedHashMap<>(); m.put("batchKey", str(b.get("batchKey"))); m.put("searchResultContent", c);
                return ok(m);
            }
            // tracking and logs: stored per user, answer carries how many are kept
            case "/api/common/usertracking":
            case "/api/usercenter/addresstracking":
            case "/api/behaviorlog/writesharebehaviorlog":
            case "/api/usercenter/uploadmaillist":
            case "/api/push/updateuserxgpushtoken":
            case "/api/chat/submitvote":
            case "/api/chat/submitintentchatgroup":
            case "/api/chat/errorcorrection":
            case "/api/tech/readtechzonearticle":
            case "/api/chat/submitpagescreenshot": {
                Map<String, Object> rec = new LinkedHashMap<>(b); rec.put("path", p); u.tracking.add(rec);
                if (p.endsWith("submitpagescreenshot")) screenshots.put(str(b.get("key")), rec);
                if (p.endsWith("submitintentchatgroup")) u.groups.add(str(b.get("chatGroupCode")));
                Map<String, Object> m = new LinkedHashMap<>(); m.put("count", u.tracking.size());
                if (p.endsWith("errorcorrection")) m.put("correctionGroupCode", str(b.get("chatGroupCode")));
                return ok(m);
            }
            case "/api/chat/getpagescreenshot": {
                Map<String, Object> shot = screenshots.get(str(b.get("key")));
                if (shot == null) return envelope(1003, "没有该截图", null);
                Map<String, Object> m = new LinkedHashMap<>(); m.put("url", str(shot.get("imageFile")));
                return ok(m);
            }
            case "/api/chat/ischatgroupexpired": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isExpired", u.groups.contains(str(b.get("chatGroupCode"))) ? 0 : 1);
                return ok(m);
            }
            default:
                return envelope(404, "no such path " + p, null);
        }
    }

    // ---- users, logs, orders ----

    private static User userFor(String account, String mobile) {
        User u = usersByAccount.get(account);
        if (u == null) {
            u = new User(); u.userId = nextId++; u.account = account; u.mobile = mobile;
            u.chatUserCode = "u" + u.userId; usersByAccount.put(account, u);
        }
        return u;
    }

    private static Map<String, Object> signIn(User u, String goBackUrl) {
        if (u.ticket != null) usersByTicket.remove(u.ticket);
        if (u.accessToken != null) usersByToken.remove(u.accessToken);
        u.ticket = randomHex(16); u.accessToken = randomHex(16);
        usersByTicket.put(u.ticket, u); usersByToken.put(u.accessToken, u);
        return loginBody(u, goBackUrl);
    }

    private static Map<String, Object> loginBody(User u, String goBackUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ticket", u.ticket); m.put("userId", u.userId); m.put("accessToken", u.accessToken);
        m.put("userName", u.mobile.isEmpty() ? u.account : u.mobile);
        m.put("showName", u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : "用户" + u.userId);
        m.put("IsTourist", false); m.put("isUserRule", u.ruleValue.isEmpty() ? 0 : 1); m.put("goBackUrl", goBackUrl);
        m.put("pictureRecognitionMode", u.pictureRecognitionMode);
        int unread = 0;
        for (Map<String, Object> o : orders) if (o.get("userId").equals(u.userId) && o.get("isRead").equals(0)) unread++;
        m.put("orderReadCount", unread);
        m.put("chatUserCode", u.chatUserCode); m.put("chatUserSig", userSig(u));
        return m;
    }

    private static String userSig(User u) {
        return Base64.getEncoder().encodeToString(sha(SIG_SECRET + u.chatUserCode + u.ticket).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> vinLog(User u, String vin) {
        Map<String, Object> l = findLog(u, vin);
        if (l == null) {
            l = new LinkedHashMap<>(); l.put("vinCode", vin); l.put("vehicleId", "V" + vin.hashCode());
            l.put("CarNo", ""); l.put("CarUser", ""); l.put("CarMobile", ""); l.put("CarMemo", ""); l.put("clicks", 0);
            l.put("auto", vin.length() == 17 ? vin.substring(0, 3) + " " + vinYear(vin.charAt(9)) : ""); l.put("btn", new ArrayList<>());
        } else {
            u.vinLogs.remove(l);
            l.put("clicks", (int) num(l.get("clicks")) + 1);
        }
        l.put("createTime", System.currentTimeMillis() / 1000);
        u.vinLogs.add(0, l);
        return l;
    }

    private static Map<String, Object> findLog(User u, String vin) {
        for (Map<String, Object> l : u.vinLogs) if (vin.equals(l.get("vinCode"))) return l;
        return null;
    }

    private static Map<String, Object> order(Object id) {
        for (Map<String, Object> o : orders) if (String.valueOf(o.get("orderId")).equals(str(id))) return o;
        return null;
    }

    private static String statusName(int s) {
        switch (s) { case 1: return "待付款"; case 2: return "待发货"; case 3: return "已发货"; case 4: return "已完成"; default: return "其他"; }
    }

    /** pageNum/pageSize paging (1-based); a non-empty createTime other than "0" keeps only older rows. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> b, String createTime) {
        List<Map<String, Object>> src = rows;
        if (!createTime.isEmpty() && !createTime.equals("0")) {
            long before = (long) num(createTime);
            src = new ArrayList<>();
            for (Map<String, Object> r : rows) if ((long) num(r.get("createTime")) < before) src.add(r);
        }
        int size = Math.max(1, (int) num(b.containsKey("pageSize") ? b.get("pageSize") : "10"));
        int pageNum = Math.max(1, (int) num(b.containsKey("pageNum") ? b.get("pageNum") : "1"));
        int from = Math.min(src.size(), (pageNum - 1) * size);
        return new ArrayList<>(src.subList(from, Math.min(src.size(), from + size)));
    }

    // ---- VIN (ISO 3779 check digit) ----

    static boolean validVin(String vin) {
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) return false;
        String map = "0123456789.ABCDEFGH..JKLMN.P.R..STUVWXYZ";
        int[] w = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            int v = Character.isDigit(c) ? c - '0' : (map.indexOf(c) % 10);
            sum += v * w[i];
        }
        int r = sum % 11;
        return vin.charAt(8) == (r == 10 ? 'X' : (char) ('0' + r));
    }

    private static String findVin(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<![A-Z0-9])[A-HJ-NPR-Z0-9]{17}(?![A-Z0-9])").matcher(text.toUpperCase());
        return m.find() ? m.group() : "";
    }

    private static int vinYear(char c) {
        String codes = "ABCDEFGHJKLMNPRSTVWXY123456789";
        int i = codes.indexOf(c);
        return i < 0 ? 0 : i < 21 ? 2010 + i : 2001 + (i - 21);
    }

    // ---- envelope and helpers ----

    private static Map<String, Object> ok(Object body) { return envelope(0, "", body); }

    private static Map<String, Object> envelope(int code, String message, Object body) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("ErrorCode", code); header.put("Message", message);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Header", header); m.put("Body", body); m.put("Alert", null);
        return m;
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) num(x[i]) : 0, q = i < y.length ? (int) num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static String str(Object o) { return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : o.toString(); }

    private static double num(Object o) {
        try { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes]; RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192]; int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** Minimal JSON reader/writer (objects, arrays, strings, numbers, booleans, null). */
    static final class Json {
        private final String s; private int i;
        Json(String s) { this.s = s == null ? "" : s.trim(); }

        Object value() {
            if (s.isEmpty()) return new LinkedHashMap<String, Object>();
            return read();
        }

        private Object read() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws(); String k = (String) read(); ws(); expect(':'); m.put(k, read()); ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}'); return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(read()); ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']'); return l;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder(); i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': sb.append('\n'); break; case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break; case 'b': sb.append('\b'); break; case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(e);
                        }
                    } else sb.append(ch);
                }
                i++; return sb.toString();
            }
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (st == i) throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            return Double.parseDouble(s.substring(st, i));
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        private void expect(char c) { if (s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i); i++; }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder(); write(o, sb); return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null) sb.append("null");
            else if (o instanceof Map) {
                sb.append('{'); boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(','); first = false;
                    write(String.valueOf(e.getKey()), sb); sb.append(':'); write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('['); boolean first = true;
                for (Object x : (List<?>) o) { if (!first) sb.append(','); first = false; write(x, sb); }
                sb.append(']');
            } else if (o instanceof Double) {
                double d = (Double) o; sb.append(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
            } else if (o instanceof Number || o instanceof Boolean) sb.append(o);
            else {
                sb.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }
    }
}
