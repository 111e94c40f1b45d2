// Stand-in for the app's shop server: the in-memory store (seed.json) and the answer to each call the app makes.
package com.example.one_shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class Shop {
	private static final String UPLOADS = "http://api.shop.example/Public/Uploads/";
	final Map<String, String> codes = new HashMap<>();
	private final JsonObject db = JsonParser.parseReader(new InputStreamReader(
			Shop.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
	private final long t0 = System.currentTimeMillis();

	JsonObject handle(String path, JsonObject req) {
		JsonObject in = req.has("info") ? req.getAsJsonObject("info") : new JsonObject();
		String uid = s(in, "uid");
		// code 形如 "limit,where,order" 或 "goods_id,expect"
		String[] code = (s(req, "code") + ",,,").split(",", -1);
		switch (path.substring(path.lastIndexOf('/') + 1).toLowerCase()) {
		case "index":
			return req.has("password") ? register(req) : sendCode(s(req, "username"));
		case "sendphoneappup":
			return sendCode(s(req, "phone"));
		case "kdj":
			return kdj(s(req, "name"), s(req, "code"));
		case "getgoodsdatail":
			return periods(s(req, "goods_id"));
		case "appgoods":
			return goodsList(s(req, "order"));
		case "appbuy":
			return settle(in);
		case "common":
			JsonElement c = db.getAsJsonObject("carousel").get(code[0]);
			return c == null ? reply("0", "没有轮播图", new JsonArray()) : reply("1", "ok", c);
		case "payapp":
			return msg("0", "未支付");
		}
		switch (s(req, "function")) {
		case "appLogin":
			JsonObject m = one("members", "phone", s(req, "username"));
			if (m == null || !s(m, "password").equals(s(req, "password")))
				return reply("0", "用户名或密码错误", JsonNull.INSTANCE);
			return reply("1", "登录成功", obj("id", s(m, "uid")));
		case "index":
			return profile(uid);
		case "showInfoApp":
			return account(uid);
		case "setAppMemberInfo":
			return setInfo(uid, in);
		case "SiteApp":
			return reply("1", "ok", take(where("addresses", "uid", uid), ""));
		case "setSiteApp":
			return setSite(uid, in);
		case "insertAddApp":
			return setDefault(uid, s(in, "id"));
		case "delAdderssApp":
			return delSite(s(in, "id"));
		case "memberAccount":
			return moneyLog(uid, s(in, "limit"));
		case "cloudBuyRecord":
			return buyRecords(uid, s(in, "limit"), s(in, "status"));
		case "luckyRecord":
			return won(uid, s(in, "limit"), null);
		case "luckyRecordApp":
			return won(uid, s(in, "limit"), s(in, "status"));
		case "getWinningAll":
			return latest(code[0]);
		case "getRecord":
			return buyers(period(code[0], code[1]));
		case "getGoodsStatus":
			return goodsStatus(code[0], code[1]);
		case "addCarList":
			JsonObject g = one("goods", "id", code[0]), p = g == null ? null : running(g);
			return p == null || surplus(p) <= 0 ? msg("0", "商品已售罄") : msg("1", s(g, "goods_name") + " 已加入购物车");
		case "getAllShares":
			return shares(code, s(in, "sh.uid"), path.toLowerCase().endsWith("/members"));
		}
		return reply("0", "unknown call", JsonNull.INSTANCE);
	}

	// ---- 会员 ----

	private JsonObject sendCode(String phone) {
		if (phone.isEmpty()) return msg("0", "请输入手机号");
		String c = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
		codes.put(phone, c);
		System.out.println("[SMS] " + phone + " 验证码 " + c);
		return msg("1", "验证码已发送");
	}

	private JsonObject register(JsonObject req) {
		String phone = s(req, "username");
		if (one("members", "phone", phone) != null) return msg("0", "该手机号已注册");
		if (!s(req, "code").equals(codes.get(phone))) return msg("0", "验证码错误");
		JsonObject m = db.getAsJsonObject("new_member").deepCopy();
		m.addProperty("uid", nextId("members", "uid"));
		m.addProperty("phone", phone);
		m.addProperty("password", s(req, "password"));
		m.addProperty("dear_name", phone);
		m.addProperty("reg_time", "" + System.currentTimeMillis() / 1000);
		db.getAsJsonArray("members").add(m);
		codes.remove(phone);
		return msg("1", "注册成功");
	}

	private JsonObject profile(String uid) {
		JsonObject m = one("members", "uid", uid);
		if (m == null) return reply("0", "用户不存在", JsonNull.INSTANCE);
		m = m.deepCopy();
		m.remove("password");
		return reply("1", "ok", m);
	}

	private JsonObject account(String uid) {
		JsonObject m = one("members", "uid", uid);
		if (m == null) return reply("0", "用户不存在", JsonNull.INSTANCE);
		JsonObject d = obj("uid", uid, "user_name", s(m, "phone"), "reg_time", s(m, "reg_time"), "yunbi", s(m, "yunbi"));
		d.addProperty("account_amount", money(sum("recharges", uid, "affect_money") - sum("buys", uid, "buy_money")));
		return reply("1", "ok", d);
	}

	// 生日 "Y-M-D" 与地区按列表保存，读回时是列表
	private JsonObject setInfo(String uid, JsonObject in) {
		JsonObject m = one("members", "uid", uid);
		if (m == null) return reply("0", "用户不存在", JsonNull.INSTANCE);
		for (Map.Entry<String, JsonElement> e : in.entrySet()) {
			String k = e.getKey(), v = e.getValue().getAsString();
			if (k.equals("uid") || k.equals("password") || !m.has(k)) continue;
			if (m.get(k).isJsonArray()) m.add(k, arr(Arrays.asList(k.equals("birthday") ? v.split("-") : new String[]{v})));
			else m.addProperty(k, v);
		}
		return reply("1", "修改成功", JsonNull.INSTANCE);
	}

	// ---- 收货地址：每个会员一个默认 ----

	private JsonObject setSite(String uid, JsonObject in) {
		if (one("members", "uid", uid) == null) return reply("0", "请先登录", JsonNull.INSTANCE);
		JsonObject a = one("addresses", "id", s(in, "id"));
		if (a == null) {
			a = obj("id", nextId("addresses", "id"), "uid", uid);
			db.getAsJsonArray("addresses").add(a);
		}
		for (String k : new String[]{"consignee", "phone", "address", "default_address"})
			a.addProperty(k, s(in, k));
		if (s(a, "default_address").equals("1")) setDefault(s(a, "uid"), s(a, "id"));
		else oneDefault(s(a, "uid"));
		return reply("1", "保存成功", JsonNull.INSTANCE);
	}

	private JsonObject setDefault(String uid, String id) {
		JsonObject a = one("addresses", "id", id);
		if (a == null || !s(a, "uid").equals(uid)) return reply("0", "地址不存在", JsonNull.INSTANCE);
		for (JsonObject o : where("addresses", "uid", uid))
			o.addProperty("default_address", s(o, "id").equals(id) ? "1" : "0");
		return reply("1", "设置成功", JsonNull.INSTANCE);
	}

	private JsonObject delSite(String id) {
		JsonObject a = one("addresses", "id", id);
		if (a == null) return reply("0", "地址不存在", JsonNull.INSTANCE);
		db.getAsJsonArray("addresses").remove(a);
		oneDefault(s(a, "uid"));
		return reply("1", "删除成功", JsonNull.INSTANCE);
	}

	private void oneDefault(String uid) {
		List<JsonObject> l = where("addresses", "uid", uid);
		if (!l.isEmpty() && pick("default_address", "1", l) == null) setDefault(uid, s(l.get(0), "id"));
	}

	// ---- 商品与期数 ----

	private JsonObject goodsList(String order) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject g : all("goods")) {
			JsonObject p = running(g);
			if (p == null) continue;
			JsonObject r = row(p);
			r.add("face_img", img(p));
			rows.add(r);
		}
		sort(rows, order);
		return reply("1", "ok", list(take(rows, "")));
	}

	// "0,n" 即将开始（open_time 为剩余毫秒），"1,n" 推荐
	private JsonObject goodsStatus(String type, String limit) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject p : all("periods")) {
			boolean now = !ended(p) && !soon(p);
			if (type.equals("0") ? !soon(p) : !now || !s(goods(p), "recommend").equals("1")) continue;
			JsonObject r = row(p);
			r.add("cover_img", img(p));
			r.addProperty("img_n", String.valueOf(img(p).size()));
			rows.add(r);
		}
		sort(rows, "open_time");
		return reply("1", "ok", list(take(rows, limit)));
	}

	private JsonObject periods(String goodsId) {
		JsonArray rows = new JsonArray();
		for (JsonObject p : where("periods", "goods_id", goodsId)) {
			JsonObject r = row(p);
			r.addProperty("winning", s(p, "winning"));
			r.addProperty("lottery_time", s(p, "lottery_time"));
			r.add("cover_img", img(p));
			rows.add(r);
		}
		return reply(rows.size() > 0 ? "1" : "0", "ok", rows);
	}

	private JsonObject buyers(JsonObject p) {
		if (p == null) return reply("0", "没有这一期", list(new JsonArray()));
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject b : buys(p)) {
			JsonObject m = one("members", "uid", s(b, "uid")), r = b.deepCopy();
			r.addProperty("user_name", s(m, "dear_name"));
			r.addProperty("region", s(m, "region"));
			r.addProperty("ip", s(m, "ip"));
			r.addProperty("user_img", UPLOADS + s(m, "uid_portrait"));
			rows.add(r);
		}
		sort(rows, "time desc");
		return reply("1", "ok", list(take(rows, "")));
	}

	// ---- 购买 ----

	// 结算行：勾选的商品与数量，数量不超过剩余与限购
	private JsonObject settle(JsonObject in) {
		JsonObject money = in.getAsJsonObject("buy_money");
		JsonArray rows = new JsonArray();
		for (Map.Entry<String, JsonElement> e : in.getAsJsonObject("check").entrySet()) {
			String id = e.getValue().getAsString();
			JsonObject g = one("goods", "id", id), p = g == null ? null : running(g);
			if (p == null) continue;
			int num = Math.min(Math.max(n(s(money, id)), 1), surplus(p)), lim = n(s(g, "limit_buy_num"));
			JsonObject r = row(p);
			r.addProperty("cover_img", first(p));
			r.addProperty("num", lim > 0 ? Math.min(num, lim) : num);
			rows.add(r);
		}
		return reply(rows.size() > 0 ? "1" : "0", rows.size() > 0 ? "ok" : "没有可结算的商品", rows);
	}

	// status: "" 全部, "ing" 进行中, "end" 已揭晓
	private JsonObject buyRecords(String uid, String limit, String status) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject p : all("periods")) {
			List<String> c = codes(p, uid);
			if (c.isEmpty() || status.equals("ing") && ended(p) || status.equals("end") && !ended(p)) continue;
			JsonObject r = row(p);
			r.add("cover_img", img(p));
			r.add("winning", arr(c));
			rows.add(0, r);
		}
		return reply("1", "ok", list(take(rows, limit)));
	}

	// 中奖记录；status "0" 未付款, "1" 待发货, "2" 已付款并发货
	private JsonObject won(String uid, String limit, String status) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject p : all("periods")) {
			if (!ended(p) || !winner(p).equals(uid)) continue;
			JsonObject sh = shipment(s(p, "goods_id"), s(p, "expect")), r = drawn(p);
			String kd = sh != null ? s(sh, "state").equals("3") ? "3" : "2" : s(p, "paid").equals("1") ? "1" : "0";
			if (status != null && !status.equals(kd)) continue;
			r.addProperty("kd_status", kd);
			r.addProperty("kd_code", sh == null ? "0" : s(sh, "kd_code"));
			r.addProperty("kd_key", s(sh, "kd_key"));
			rows.add(r);
		}
		sort(rows, "lottery_time desc");
		return reply("1", "ok", list(take(rows, limit)));
	}

	private JsonObject latest(String limit) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject p : all("periods")) {
			if (!ended(p)) continue;
			JsonObject r = drawn(p), m = one("members", "uid", winner(p));
			r.addProperty("user_name", s(m, "dear_name"));
			r.addProperty("uid_portrait", s(m, "uid_portrait"));
			r.addProperty("buy_num", "" + codes(p, winner(p)).size());
			rows.add(r);
		}
		sort(rows, "lottery_time desc");
		JsonObject d = list(take(rows, limit));
		d.addProperty("show", "1");
		return reply("1", "ok", d);
	}

	private JsonObject drawn(JsonObject p) {
		JsonObject r = row(p);
		r.addProperty("winning", s(p, "winning"));
		r.addProperty("winning_uid", winner(p));
		r.addProperty("lottery_time", s(p, "lottery_time"));
		r.add("cover_img", img(p));
		return r;
	}

	private JsonObject moneyLog(String uid, String limit) {
		if (one("members", "uid", uid) == null) return reply("0", "用户不存在", JsonNull.INSTANCE);
		List<JsonObject> log = new ArrayList<>();
		for (JsonObject o : where("recharges", "uid", uid))
			log.add(obj("type", "充值", "affect_money", s(o, "affect_money"), "time", s(o, "time")));
		for (JsonObject b : where("buys", "uid", uid))
			log.add(obj("type", "云购消费", "affect_money", money(n(s(b, "buy_money"))), "time", s(b, "time")));
		sort(log, "time desc");
		JsonObject d = new JsonObject();
		d.add("xiaofei", obj("recharge", money(sum("recharges", uid, "affect_money")), "xiaofei", money(sum("buys", uid, "buy_money"))));
		d.add("list", take(log, limit));
		return reply("1", "ok", d);
	}

	// ---- 晒单与物流 ----

	// Appport/Members 行: face_img 为头像字符串, cover_img 为图片列表；Public/appPort 行相反
	private JsonObject shares(String[] code, String uid, boolean mine) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : all("shares")) {
			if (mine && !s(o, "uid").equals(uid)) continue;
			JsonObject r = o.deepCopy(), p = period(s(o, "goods_id"), s(o, "expect")), g = row(p);
			JsonObject m = one("members", "uid", s(o, "uid"));
			JsonArray urls = new JsonArray();
			for (JsonElement e : r.remove("img").getAsJsonArray()) urls.add(UPLOADS + e.getAsString());
			for (String k : new String[]{"goods_name", "goods_price", "goods_expect"}) r.add(k, g.get(k));
			r.addProperty("user_name", s(m, "dear_name"));
			r.addProperty(mine ? "face_img" : "uid_portrait", s(m, "uid_portrait"));
			if (!mine) r.addProperty("cover_img", first(p));
			r.add(mine ? "cover_img" : "face_img", urls);
			rows.add(r);
		}
		sort(rows, code[2]);
		return reply("1", "ok", list(take(rows, code[0])));
	}

	private JsonObject kdj(String name, String no) {
		for (JsonObject o : all("shipments")) {
			if (!s(o, "kd_key").equals(name) || !s(o, "kd_code").equals(no)) continue;
			JsonObject d = obj("state", s(o, "state"), "shipperCode", name, "logisticCode", no);
			d.add("traces", o.get("traces"));
			return reply("1", "ok", d);
		}
		return reply("0", "没有物流信息", JsonNull.INSTANCE);
	}

	// ---- 期数的计算 ----

	private JsonObject row(JsonObject p) {
		JsonObject g = goods(p), r = new JsonObject();
		for (String k : new String[]{"id", "goods_name", "goods_info", "goods_price", "type_id", "parent_id", "limit_buy_num"})
			r.addProperty(k, s(g, k));
		r.addProperty("goods_id", s(g, "id"));
		r.addProperty("expect", s(p, "expect"));
		r.addProperty("goods_expect", s(p, "expect"));
		r.addProperty("goods_status", ended(p) ? "2" : soon(p) ? "0" : "1");
		r.addProperty("surplus", surplus(p));
		r.addProperty("open_time", "" + Math.max(left(p), 0));
		return r;
	}

	private JsonObject goods(JsonObject p) {
		return one("goods", "id", s(p, "goods_id"));
	}

	private JsonArray img(JsonObject p) {
		return goods(p).getAsJsonArray("img").deepCopy();
	}

	private String first(JsonObject p) {
		return img(p).get(0).getAsString();
	}

	private JsonObject period(String goodsId, String expect) {
		return pick("expect", expect, where("periods", "goods_id", goodsId));
	}

	private JsonObject running(JsonObject g) {
		JsonObject r = null;
		for (JsonObject p : where("periods", "goods_id", s(g, "id")))
			if (!ended(p) && !soon(p)) r = p;
		return r;
	}

	private JsonObject shipment(String goodsId, String expect) {
		return pick("expect", expect, where("shipments", "goods_id", goodsId));
	}

	private List<JsonObject> buys(JsonObject p) {
		return where("expect", s(p, "expect"), where("buys", "goods_id", s(p, "goods_id")));
	}

	private boolean ended(JsonObject p) {
		return !s(p, "winning").isEmpty();
	}

	private long left(JsonObject p) {
		return t0 + n(s(p, "open_in")) * 1000L - System.currentTimeMillis();
	}

	private boolean soon(JsonObject p) {
		return left(p) > 0;
	}

	private int surplus(JsonObject p) {
		int sold = 0;
		for (JsonObject b : buys(p)) sold += n(s(b, "buy_money"));
		return n(s(goods(p), "goods_price")) - sold;
	}

	// 云购码：每一期按购买顺序从 10000001 起编号，每人次一个
	private List<String> codes(JsonObject p, String uid) {
		List<String> l = new ArrayList<>();
		int c = 10000001;
		for (JsonObject b : buys(p))
			for (int i = n(s(b, "buy_money")); i > 0; i--, c++)
				if (s(b, "uid").equals(uid)) l.add("" + c);
		return l;
	}

	private String winner(JsonObject p) {
		for (JsonObject b : buys(p))
			if (codes(p, s(b, "uid")).contains(s(p, "winning"))) return s(b, "uid");
		return "";
	}

	// ---- 工具 ----

	private List<JsonObject> all(String table) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : db.getAsJsonArray(table)) l.add(e.getAsJsonObject());
		return l;
	}

	private List<JsonObject> where(String table, String k, String v) {
		return where(k, v, all(table));
	}

	private static List<JsonObject> where(String k, String v, List<JsonObject> from) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : from) if (s(o, k).equals(v)) l.add(o);
		return l;
	}

	private JsonObject one(String table, String k, String v) {
		return pick(k, v, all(table));
	}

	private static JsonObject pick(String k, String v, List<JsonObject> from) {
		List<JsonObject> l = where(k, v, from);
		return l.isEmpty() ? null : l.get(0);
	}

	private String nextId(String table, String k) {
		int max = 0;
		for (JsonObject o : all(table)) max = Math.max(max, n(s(o, k)));
		return "" + (max + 1);
	}

	private double sum(String table, String uid, String k) {
		double t = 0;
		for (JsonObject o : where(table, "uid", uid)) t += Double.parseDouble(s(o, k));
		return t;
	}

	// order 形如 "id desc"、"recommend_sort DESC"，按数值排
	private static void sort(List<JsonObject> l, String order) {
		String[] o = order.trim().split("\\s+");
		if (o[0].isEmpty()) return;
		Comparator<JsonObject> c = Comparator.comparingDouble(r -> n(s(r, o[0])));
		l.sort(o.length > 1 && o[1].equalsIgnoreCase("desc") ? c.reversed() : c);
	}

	private static JsonArray take(List<JsonObject> l, String limit) {
		JsonArray a = new JsonArray();
		for (JsonObject o : l) if (n(limit) <= 0 || a.size() < n(limit)) a.add(o);
		return a;
	}

	private static JsonObject list(JsonArray rows) {
		JsonObject d = new JsonObject();
		d.addProperty("page", "1");
		d.add("list", rows);
		return d;
	}

	private static JsonArray arr(List<String> l) {
		JsonArray a = new JsonArray();
		for (String v : l) a.add(v);
		return a;
	}

	private static JsonObject obj(String... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
		return o;
	}

	private static JsonObject reply(String status, String message, JsonElement data) {
		JsonObject r = obj("status", status, "message", message);
		r.add("data", data);
		return r;
	}

	private static JsonObject msg(String status, String text) {
		return reply(status, text, new JsonPrimitive(text));
	}

	private static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	private static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static int n(String v) {
		try {
			return (int) Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
