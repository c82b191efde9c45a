// Stand-in for the app's backend, which this project cannot have; it keeps users, tokens, SMS codes, balances, messages, orders and uploads in memory, seeded from stubs/server/seed.json.
package backend;

import com.alibaba.fastjson.*;
import com.alibaba.fastjson.parser.*;
import com.alibaba.fastjson.serializer.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class StubServer {
	static final String[] INFO = "isselfuser,appdfopen,open_state,bank_isAuto,is_new,bankcardnum,transferPermit,bzjmoney,bzjmoney_app,orderFrozen,utrFrozen,tgcode,name".split(",");
	static final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), p = new HashMap<>();
	static final Map<String, byte[]> uploads = new HashMap<>();
	static JSONObject db, users, fixed, me; // me, p: the caller and parameters of the call being answered
	static int orderSeq;
	final HttpServer server;

	StubServer(int port) {
		load();
		try { server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); } catch (IOException e) { throw new UncheckedIOException(e); }
		server.createContext("/", this::serve);
		server.start();
	}

	public static StubServer start(int port) { return new StubServer(port); }
	public int port() { return server.getAddress().getPort(); }
	public void stop() { server.stop(0); }
	public void reset() { load(); }
	public static synchronized String lastCode(String key) { return codes.get(key); }

	static synchronized void load() {
		try { db = JSON.parseObject(Files.readAllBytes(Paths.get("stubs/server/seed.json")), JSONObject.class, Feature.OrderedField); }
		catch (IOException e) { throw new UncheckedIOException(e); }
		users = db.getJSONObject("users");
		fixed = db.getJSONObject("answers");
		tokens.clear(); codes.clear(); uploads.clear();
		orderSeq = 0;
	}

	public static void main(String[] args) {
		System.out.println("Backend stand-in listening on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8081).port());
	}

	void serve(HttpExchange ex) throws IOException {
		JSONObject r = new JSONObject(true).fluentPut("code", 1).fluentPut("msg", "success").fluentPut("data", null);
		try { synchronized (StubServer.class) { r.put("data", call(ex)); } }
		catch (Exception e) { r.fluentPut("code", 0).put("msg", Objects.toString(e.getMessage(), e.toString())); }
		byte[] out = JSON.toJSONString(r, SerializerFeature.WriteMapNullValue).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	Object call(HttpExchange ex) throws Exception {
		String n = ex.getRequestURI().getPath().replaceFirst("^/api/", ""), tok = ex.getRequestHeaders().getFirst("token"), user, ph;
		byte[] body = ex.getRequestBody().readAllBytes();
		p.clear();
		form(ex.getRequestURI().getRawQuery());
		if (!n.equals("upload")) form(new String(body, "UTF-8"));
		user = s("user");
		me = users.getJSONObject(tokens.get(tok));
		need(me != null || n.matches("login|sendSms|register|loginBySms|getLoginCode"), "Please log in again");
		if (fixed.containsKey(n)) return fixed.get(n);
		JSONObject o;
		switch (n) {
		case "login": auth(); return token(user);
		case "sendSms":
			need((ph = s("phone")).matches("\\d{11}"), "Please enter the correct phone number");
			System.out.println("SMS code for " + ph + ": " + code(ph));
			return "Verification code sent";
		case "getLoginCode":
			ph = auth().getString("phone");
			System.out.println("SMS code for " + ph + " (" + user + "): " + code(user));
			return "The verification code has been sent to " + ph;
		case "loginBySms":
			auth();
			need(s("code").equals(codes.get(user)), "Verification code error");
			codes.remove(user);
			return token(user);
		case "register":
			for (String k : "user,pwd,recommend,phone,zjpwd".split(",")) need(!s(k).isEmpty(), "Incomplete registration information");
			need(!users.containsKey(user), "Account already exists");
			need(users.values().stream().anyMatch(u -> s("recommend").equals(((JSONObject) u).getString("tgcode"))), "Invalid recommend code");
			o = new JSONObject(true);
			for (String k : "pwd,phone,zjpwd,recommend,pid".split(",")) o.put(k, s(k));
			o.fluentPut("name", user).put("tgcode", "T" + (10000 + users.size()));
			for (String k : INFO) o.putIfAbsent(k, k.contains("money") || k.endsWith("Frozen") ? "0.00" : k.equals("isselfuser") ? 1 : 0);
			users.put(user, o);
			return "Registration successful";
		case "userInfo":
			o = new JSONObject(true);
			for (String k : INFO) o.put(k, me.get(k));
			return o;
		case "loginOut": tokens.remove(tok); return "Logged out";
		case "getchainlist": return filter(db.getJSONArray("chains"), "currencyid", i("currencyid"));
		case "syswalletlist": return filter(db.getJSONArray("syswallets"), "chainid", i("chainid"));
		case "myCzOrderCount": return "" + pending("czorders").size();
		case "msgNotReadCount": return "" + pending("msgs").size();
		case "selectMyCzCount": return pending("settlements").size();
		case "selectMyCzOrder": return pending("settlements");
		case "setBankAuto": return "" + flip("bank_isAuto");
		case "startWork": return flip("open_state");
		case "msgList": return arr("msgs").stream().skip((Math.max(1, i("page")) - 1L) * 10).limit(10).collect(Collectors.toCollection(JSONArray::new));
		case "setMsgRead": find(arr("msgs"), "id", i("id"), "Message does not exist").put("state", 1); break;
		case "toBalance":
			BigDecimal a = amount();
			need(a.compareTo(me.getBigDecimal("bzjmoney_app")) <= 0, "Insufficient margin");
			add("bzjmoney_app", a.negate());
			add("bzjmoney", a);
			break;
		case "myCzOrderList":
			JSONArray r = pending("czorders");
			if (i("walletid") > 0) r = filter(r, "walletid", i("walletid"));
			return i("type") > 0 ? filter(r, "type", i("type")) : r;
		case "upload":
			need(body.length > 0, "Upload failed");
			String f = "/upload/" + (uploads.size() + 1) + "_" + s("name").replaceAll("[/\\\\]", "_");
			uploads.put(f, body);
			return f;
		case "submitCzOrder":
			o = find(pending("czorders"), "daifu_order_id", i("daifu_order_id"), "Order does not exist");
			List<String> imgs = Stream.of(s("imgs").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
			need(!imgs.isEmpty(), "Please upload the payment voucher");
			for (String x : imgs) need(uploads.containsKey(x.substring(Math.max(0, x.indexOf("/upload/")))), "Voucher not found");
			o.fluentPut("state", 1).put("imgs", String.join(",", imgs));
			break;
		case "virtualrecharge":
			JSONObject cur = find(fixed.getJSONArray("virtualcurrencylist"), "id", i("currencyid"), "Currency does not exist"),
					w = find(db.getJSONArray("syswallets"), "id", i("walletid"), "Wallet does not exist");
			find(filter(db.getJSONArray("chains"), "id", w.getIntValue("chainid")), "currencyid", cur.getIntValue("id"), "Wallet does not exist");
			BigDecimal amt = amount(), rate = cur.getBigDecimal("rate");
			need(amt.compareTo(cur.getBigDecimal("minCz")) >= 0, "The recharge amount is below the minimum");
			long now = System.currentTimeMillis();
			String t = String.format("%tF %<tT", now), gift = cur.getString("giftMoney");
			Object[] v = {++orderSeq, "VC" + t.replaceAll("\\D", "") + orderSeq, t, String.format("%tF %<tT", now + 1800000), cur.get("name"), w.get("name"),
					w.get("address"), s("money"), rate, amt.multiply(rate).setScale(2, RoundingMode.HALF_UP), gift == null || gift.isEmpty() ? "0" : gift, "0.00", "", 0};
			String[] keys = "id,code,addtime,endtime,currencyothername,walletname,walletaddress,money,rate,realmoney,zsmoney,yjmoney,hash,state".split(",");
			arr("vorders").add(o = new JSONObject(true));
			for (int j = 0; j < keys.length; j++) o.put(keys[j], v[j]);
			return o;
		case "canceluservirtualczbzj": find(pending("vorders"), "id", i("id"), "Order cannot be processed").put("state", 2); break;
		case "handleuservirtualczbzj":
			o = find(pending("vorders"), "id", i("id"), "Order cannot be processed");
			need(!s("hash").isEmpty(), "Please enter the transaction hash");
			o.fluentPut("hash", s("hash")).put("state", 3);
			break;
		default: throw new RuntimeException("Unknown call");
		}
		return "ok";
	}

	JSONObject auth() { JSONObject u = users.getJSONObject(s("user")); need(u != null && s("pwd").equals(u.getString("pwd")), "Wrong account or password"); return u; }
	String token(String user) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, user); return t; }
	String code(String key) { String c = String.format("%06d", new Random().nextInt(1000000)); codes.put(key, c); return c; }
	JSONArray arr(String k) { return (JSONArray) me.computeIfAbsent(k, x -> new JSONArray()); }
	JSONArray pending(String k) { return filter(arr(k), "state", 0); }
	int flip(String k) { me.put(k, me.getIntValue(k) == 0 ? 1 : 0); return me.getIntValue(k); }
	void add(String k, BigDecimal d) { me.put(k, me.getBigDecimal(k).add(d).setScale(2, RoundingMode.HALF_UP).toPlainString()); }
	JSONArray filter(JSONArray a, String k, int v) { return a.stream().filter(o -> ((JSONObject) o).getIntValue(k) == v).collect(Collectors.toCollection(JSONArray::new)); }
	JSONObject find(JSONArray a, String k, int v, String error) { JSONArray r = filter(a, k, v); need(!r.isEmpty(), error); return r.getJSONObject(0); }
	BigDecimal amount() {
		try { BigDecimal a = new BigDecimal(s("money").trim()); if (a.signum() > 0) return a; } catch (NumberFormatException ignored) { }
		throw new RuntimeException("Abnormal amount");
	}
	void need(boolean ok, String error) { if (!ok) throw new RuntimeException(error); }
	String s(String k) { return p.getOrDefault(k, ""); }
	int i(String k) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
	void form(String s) throws UnsupportedEncodingException {
		if (s != null) for (String x : s.split("&")) {
			String[] kv = x.split("=", 2);
			if (!x.isEmpty()) p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
		}
	}
}
