// Stand-in for the app's backend, which this project cannot have; it keeps users, tokens, SMS codes, balances, messages, orders and uploads in memory, seeded from stubs/server/seed.json.
package backend;

import com.alibaba.fastjson.*;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public class StubServer {
    static final String PUBLIC = ",login,sendSms,register,loginBySms,getLoginCode,";
    static final String AUTHED = ",userInfo,loginOut,userMsg,myCzOrderCount,msgNotReadCount,activityNow,setBankAuto,walletList,"
            + "startWork,msgList,setMsgRead,selectMyCzCount,selectMyCzOrder,myFvList,toBalance,myCzOrderList,dfbanklist,upload,"
            + "submitCzOrder,virtualcurrencylist,getchainlist,syswalletlist,virtualrecharge,handleuservirtualczbzj,canceluservirtualczbzj,";
    static final String[] INFO = ("isselfuser,appdfopen,open_state,bank_isAuto,is_new,bankcardnum,transferPermit,"
            + "bzjmoney,bzjmoney_app,orderFrozen,utrFrozen,tgcode,name").split(",");
    static final Random RND = new SecureRandom();
    static final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    static JSONObject db;
    static int uploadSeq, orderSeq;
    static StubServer instance;
    final HttpServer server;

    StubServer(HttpServer server) { this.server = server; }

    public static StubServer start(int port) {
        try {
            load();
            HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer s = new StubServer(hs);
            hs.createContext("/", s::serve);
            hs.start();
            return instance = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public void reset() {
        try { load(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static synchronized void load() throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"), Feature.OrderedField);
        tokens.clear();
        codes.clear();
        uploads.clear();
        uploadSeq = orderSeq = 0;
    }

    public static synchronized String lastCode(String key) { return codes.get(key); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port());
    }

    void serve(HttpExchange ex) throws IOException {
        JSONObject r = new JSONObject(true);
        try {
            Object data;
            synchronized (StubServer.class) { data = call(ex); }
            r.fluentPut("code", 1).fluentPut("msg", "success").put("data", data);
        } catch (Exception e) {
            r.fluentPut("code", 0).fluentPut("msg", e.getMessage() != null ? e.getMessage() : e.toString()).put("data", null);
        }
        byte[] out = JSON.toJSONString(r, SerializerFeature.WriteMapNullValue).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static Object call(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath(), name = path.startsWith("/api/") ? path.substring(5) : "";
        byte[] body = read(ex.getRequestBody());
        Map<String, String> p = new HashMap<>();
        form(p, ex.getRequestURI().getRawQuery());
        if (!name.equals("upload")) form(p, new String(body, "UTF-8"));
        boolean pub = PUBLIC.contains("," + name + ",");
        if (name.isEmpty() || name.contains(",") || !pub && !AUTHED.contains("," + name + ",")) throw fail("Unknown call");
        String tok = ex.getRequestHeaders().getFirst("token");
        JSONObject me = tok == null || !tokens.containsKey(tok) ? null : users().getJSONObject(tokens.get(tok));
        if (!pub && me == null) throw fail("Please log in again");
        switch (name) {
            case "login": auth(p); return token(s(p, "user"));
            case "sendSms": {
                String ph = s(p, "phone");
                if (!ph.matches("\\d{11}")) throw fail("Please enter the correct phone number");
                System.out.println("SMS code for " + ph + ": " + code(ph));
                return "Verification code sent";
            }
            case "register": return register(p);
            case "getLoginCode": {
                String ph = auth(p).getString("phone");
                System.out.println("SMS code for " + ph + " (" + s(p, "user") + "): " + code(s(p, "user")));
                return "The verification code has been sent to " + ph;
            }
            case "loginBySms": {
                auth(p);
                String c = codes.get(s(p, "user"));
                if (c == null || !c.equals(s(p, "code"))) throw fail("Verification code error");
                codes.remove(s(p, "user"));
                return token(s(p, "user"));
            }
            case "userInfo": {
                JSONObject o = new JSONObject(true);
                for (String k : INFO) o.put(k, me.get(k));
                return o;
            }
            case "loginOut": tokens.remove(tok); return "Logged out";
            case "userMsg": return db.get("userMsg");
            case "myCzOrderCount": return String.valueOf(pending(me, "czorders").size());
            case "msgNotReadCount": return String.valueOf(pending(me, "msgs").size());
            case "activityNow": return db.get("activity");
            case "setBankAuto": return String.valueOf(flip(me, "bank_isAuto"));
            case "walletList": return db.get("wallets");
            case "startWork": return flip(me, "open_state");
            case "msgList": {
                JSONArray m = arr(me, "msgs");
                int from = (int) Math.min((Math.max(1, i(p, "page")) - 1L) * 10, m.size());
                return new JSONArray(new ArrayList<>(m.subList(from, Math.min(from + 10, m.size()))));
            }
            case "setMsgRead": {
                JSONObject m = find(arr(me, "msgs"), "id", i(p, "id"));
                if (m == null) throw fail("Message does not exist");
                m.put("state", 1);
                return "ok";
            }
            case "selectMyCzCount": return pending(me, "settlements").size();
            case "selectMyCzOrder": return pending(me, "settlements");
            case "myFvList": return db.get("rates");
            case "toBalance": {
                BigDecimal a = amount(p), m = new BigDecimal(me.getString("bzjmoney_app"));
                if (a.compareTo(m) > 0) throw fail("Insufficient margin");
                me.put("bzjmoney_app", money(m.subtract(a)));
                me.put("bzjmoney", money(new BigDecimal(me.getString("bzjmoney")).add(a)));
                return "ok";
            }
            case "myCzOrderList": {
                int w = i(p, "walletid"), t = i(p, "type");
                JSONArray r = new JSONArray();
                for (Object o : pending(me, "czorders")) {
                    JSONObject c = (JSONObject) o;
                    if ((w <= 0 || c.getIntValue("walletid") == w) && (t <= 0 || c.getIntValue("type") == t)) r.add(c);
                }
                return r;
            }
            case "dfbanklist": return db.get("dfbanks");
            case "upload": {
                if (body.length == 0) throw fail("Upload failed");
                String f = "/upload/" + (++uploadSeq) + "_" + s(p, "name").replaceAll("[/\\\\]", "_");
                uploads.put(f, body);
                return f;
            }
            case "submitCzOrder": return submit(me, p);
            case "virtualcurrencylist": return db.get("currencies");
            case "getchainlist": return filter(db.getJSONArray("chains"), "currencyid", i(p, "currencyid"));
            case "syswalletlist": return filter(db.getJSONArray("syswallets"), "chainid", i(p, "chainid"));
            case "virtualrecharge": return recharge(me, p);
            case "handleuservirtualczbzj":
            case "canceluservirtualczbzj": {
                JSONObject o = find(pending(me, "vorders"), "id", i(p, "id"));
                if (o == null) throw fail("Order cannot be processed");
                if (name.startsWith("cancel")) { o.put("state", 2); return "ok"; }
                if (s(p, "hash").isEmpty()) throw fail("Please enter the transaction hash");
                o.put("hash", s(p, "hash"));
                o.put("state", 3);
                return "ok";
            }
            default: throw fail("Unknown call");
        }
    }

    static Object register(Map<String, String> p) {
        for (String k : new String[]{"user", "pwd", "recommend", "phone", "zjpwd"})
            if (s(p, k).isEmpty()) throw fail("Incomplete registration information");
        if (users().containsKey(s(p, "user"))) throw fail("Account already exists");
        if (byTgcode(s(p, "recommend")) == null) throw fail("Invalid recommend code");
        JSONObject u = new JSONObject(true);
        for (String k : new String[]{"pwd", "phone", "zjpwd", "recommend", "pid"}) u.put(k, s(p, k));
        u.put("name", s(p, "user"));
        String tg;
        do {
            StringBuilder b = new StringBuilder();
            for (int n = 0; n < 6; n++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
            tg = b.toString();
        } while (byTgcode(tg) != null);
        u.put("tgcode", tg);
        for (String k : "is_new,open_state,bank_isAuto,bankcardnum,transferPermit,appdfopen".split(",")) u.put(k, 0);
        u.put("isselfuser", 1);
        for (String k : "bzjmoney,bzjmoney_app,orderFrozen,utrFrozen".split(",")) u.put(k, "0.00");
        for (String k : "msgs,czorders,settlements".split(",")) u.put(k, new JSONArray());
        users().put(s(p, "user"), u);
        return "Registration successful";
    }

    static Object submit(JSONObject me, Map<String, String> p) {
        JSONObject c = find(pending(me, "czorders"), "daifu_order_id", i(p, "daifu_order_id"));
        if (c == null) throw fail("Order does not exist");
        List<String> imgs = new ArrayList<>();
        for (String x : s(p, "imgs").split(",")) if (!x.trim().isEmpty()) imgs.add(x.trim());
        if (imgs.isEmpty()) throw fail("Please upload the payment voucher");
        for (String x : imgs) if (!uploads.containsKey(x.substring(Math.max(0, x.indexOf("/upload/"))))) throw fail("Voucher not found");
        c.fluentPut("state", 1).put("imgs", String.join(",", imgs));
        if (!s(p, "dfptorderno").isEmpty()) c.put("dfptorderno", s(p, "dfptorderno"));
        if (i(p, "orderResultType") > 0) c.put("orderResultType", i(p, "orderResultType"));
        c.fluentPut("dfbankid", i(p, "dfbankid")).put("remark", s(p, "remark"));
        return "ok";
    }

    static Object recharge(JSONObject me, Map<String, String> p) {
        JSONObject cur = find(db.getJSONArray("currencies"), "id", i(p, "currencyid"));
        if (cur == null) throw fail("Currency does not exist");
        JSONObject w = find(db.getJSONArray("syswallets"), "id", i(p, "walletid"));
        JSONObject ch = w == null ? null : find(db.getJSONArray("chains"), "id", w.getIntValue("chainid"));
        if (ch == null || ch.getIntValue("currencyid") != cur.getIntValue("id")) throw fail("Wallet does not exist");
        BigDecimal a = amount(p);
        if (a.compareTo(new BigDecimal(cur.getString("minCz"))) < 0) throw fail("The recharge amount is below the minimum");
        int id = ++orderSeq;
        Date now = new Date();
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("code", "VC" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
        o.put("addtime", time(now));
        o.put("endtime", time(new Date(now.getTime() + 30 * 60 * 1000L)));
        o.put("currencyothername", cur.getString("name"));
        o.fluentPut("walletname", w.getString("name")).fluentPut("walletaddress", w.getString("address"));
        o.fluentPut("money", s(p, "money")).put("rate", cur.getBigDecimal("rate"));
        o.put("realmoney", a.multiply(cur.getBigDecimal("rate")).setScale(2, RoundingMode.HALF_UP));
        String gift = cur.getString("giftMoney");
        o.put("zsmoney", gift == null || gift.isEmpty() ? "0" : gift);
        o.fluentPut("yjmoney", "0.00").fluentPut("hash", "").put("state", 0);
        arr(me, "vorders").add(o);
        return o;
    }

    static JSONObject users() { return db.getJSONObject("users"); }

    static JSONObject auth(Map<String, String> p) {
        JSONObject u = users().getJSONObject(s(p, "user"));
        if (u == null || !s(p, "pwd").equals(u.getString("pwd"))) throw fail("Wrong account or password");
        return u;
    }

    static String token(String user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user);
        return t;
    }

    static String code(String key) {
        String c = String.format("%06d", RND.nextInt(1000000));
        codes.put(key, c);
        return c;
    }

    static JSONObject byTgcode(String tg) {
        for (Object u : users().values()) if (tg.equals(((JSONObject) u).getString("tgcode"))) return (JSONObject) u;
        return null;
    }

    static JSONArray arr(JSONObject o, String k) {
        if (o.getJSONArray(k) == null) o.put(k, new JSONArray());
        return o.getJSONArray(k);
    }

    static JSONArray filter(JSONArray a, String k, int v) {
        JSONArray r = new JSONArray();
        for (Object o : a) if (((JSONObject) o).getIntValue(k) == v) r.add(o);
        return r;
    }

    static JSONArray pending(JSONObject me, String k) { return filter(arr(me, k), "state", 0); }

    static JSONObject find(JSONArray a, String k, int v) {
        JSONArray r = filter(a, k, v);
        return r.isEmpty() ? null : r.getJSONObject(0);
    }

    static int flip(JSONObject me, String k) {
        int v = me.getIntValue(k) == 0 ? 1 : 0;
        me.put(k, v);
        return v;
    }

    static BigDecimal amount(Map<String, String> p) {
        try {
            BigDecimal a = new BigDecimal(s(p, "money").trim());
            if (a.signum() > 0) return a;
        } catch (NumberFormatException ignored) {
        }
        throw fail("Abnormal amount");
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String time(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }

    static String s(Map<String, String> p, String k) { return p.getOrDefault(k, ""); }

    static int i(Map<String, String> p, String k) {
        try { return Integer.parseInt(s(p, k).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static RuntimeException fail(String msg) { return new RuntimeException(msg); }

    static void form(Map<String, String> p, String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
