/*
 * Stand-in for the app's servers: every URL the app calls, state in memory,
 * seeded from stubs/server/users.json, incidents.json and settings.json. Answers are the envelope
 * the app reads: {"state":"success","body":...} or {"state":"fail","errCode":...,"errMsg":...}.
 * A call that needs a logged-in user finds them by the "token" header; an unknown token answers
 * errCode 0101015. Verification codes are printed on the console in place of the SMS.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Api implements HttpHandler {
	private static final String EXPIRED = "0101015";
	private final File dir;
	private final JSONObject settings;
	private final JSONArray incidents;
	private final Map<String, JSONObject> users = new HashMap<>();
	private final Map<String, JSONObject> tokens = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Set<String> verified = new HashSet<>();
	private final Map<String, Set<String>> attention = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, Integer> shares = new HashMap<>();
	private final List<JSONObject> feedback = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private int nextUserId = 10001;

	Api(File dir) throws IOException, JSONException {
		this.dir = dir;
		settings = new JSONObject(read("settings.json"));
		incidents = new JSONArray(read("incidents.json"));
		JSONArray seed = new JSONArray(read("users.json"));
		for (int i = 0; i < seed.length(); i++) {
			JSONObject user = seed.getJSONObject(i);
			users.put(user.getString("phone"), user);
			nextUserId = Math.max(nextUserId, user.getInt("userId") + 1);
		}
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] raw = exchange.getRequestBody().readAllBytes();
			if (path.startsWith("/baseWeb/static/")) {
				serveFile(exchange, path.substring(path.lastIndexOf('/') + 1));
				return;
			}
			JSONObject answer;
			synchronized (this) {
				answer = answer(exchange, path.replaceFirst("^/baseWeb", ""), raw);
			}
			if (answer == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject answer(HttpExchange exchange, String path, byte[] raw) throws Exception {
		String text = new String(raw, StandardCharsets.UTF_8).trim();
		JSONObject request = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
		JSONObject user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
		String phone = request.optString("phone");
		switch (path) {
		case "/login": {
			JSONObject registered = users.get(request.optString("loginName"));
			if (registered == null || !registered.getString("passWord").equals(request.optString("passWord"))) {
				return fail("0101001", "用户名或密码错误");
			}
			return ok(newToken(registered));
		}
		case "/app/usercenter/individual/registration/message/send":
			return users.containsKey(phone) ? fail("0102001", "该手机号已注册") : sendCode("registration", phone);
		case "/app/usercenter/individual/retrieve/message/send":
			return users.containsKey(phone) ? sendCode("retrieve", phone) : fail("0102002", "该手机号未注册");
		case "/app/usercenter/individual/registration/message/verify":
			return verifyCode("registration", phone, request) ? ok(null) : fail("0102003", "验证码错误");
		case "/app/usercenter/individual/retrieve/message/verify":
			return verifyCode("retrieve", phone, request) ? ok(newToken(users.get(phone))) : fail("0102003", "验证码错误");
		case "/app/invite/invitecode/validate":
			return ok(new JSONObject().put("result", String.valueOf(inviter(request.optString("inviteCode")) != null)));
		case "/app/usercenter/individual/add":
			return addUser(request);
		case "/app/usercenter/password/update": {
			String loginName = request.optString("loginName");
			if (!verified.remove("retrieve:" + loginName)) {
				return fail("0102005", "请先验证手机号");
			}
			users.get(loginName).put("passWord", request.optString("passWord"));
			return ok(null);
		}
		case "/app/version/query": {
			int newest = settings.getInt("newestVersionCode");
			return ok(new JSONObject().put("newVersion", newest).put("versionCode", settings.getString("newestVersionName"))
					.put("update", request.optInt("currentVersion") < newest));
		}
		case "/app/usercenter/feedback": {
			String comments = request.optString("comments");
			if (comments.isEmpty() || comments.length() > 500) {
				return fail("0104001", "意见内容应为1到500字");
			}
			feedback.add(request);
			System.out.println("stand-in server: feedback " + request);
			return ok(null);
		}
		case "/app/roadcondition/query":
			return ok(incidentsIn(request.getJSONObject("topLeft"), request.getJSONObject("lowerRight")));
		case "/app/roadcondition/querydetail":
			return ok(incident(request.optString("id")));
		case "/app/advertisement/banner/get": {
			JSONArray banners = settings.getJSONArray("banners");
			JSONArray body = new JSONArray();
			for (int i = 0; i < banners.length(); i++) {
				JSONObject banner = banners.getJSONObject(i);
				if (banner.getString("businessCode").equals(request.optString("businessCode"))) {
					body.put(new JSONObject().put("imageAddr", banner.get("imageAddr")).put("linkType", banner.get("linkType")).put("linkAddr", banner.get("linkAddr")));
				}
			}
			return ok(body);
		}
		case "/app/pay/account/bankname/get": {
			String cardNo = request.optString("cardNo");
			String bank = cardNo.length() < 6 ? null : settings.getJSONObject("bankCardPrefixes").optString(cardNo.substring(0, 6), null);
			return bank == null ? fail("0106002", "无法识别的银行卡号") : ok(bank);
		}
		case "/app/luckyactivity/share": {
			String sharePhone = query(exchange, "phoneNumber");
			shares.merge(sharePhone, 1, Integer::sum);
			return ok(new JSONObject().put("phoneNumber", sharePhone).put("shareCount", shares.get(sharePhone)));
		}
		}
		if (!path.startsWith("/app/")) {
			return null;
		}
		// The calls below belong to a logged-in user.
		if (user == null) {
			return fail(EXPIRED, "登录已失效，请重新登录");
		}
		JSONObject profile = user.getJSONObject("profile");
		Set<String> followed = attention.computeIfAbsent(user.getString("userId"), k -> new HashSet<>());
		switch (path) {
		case "/app/usercenter/individual/get":
			// sexual is stored as the app sends it (the index 0 or 1) and shown as text.
			String sexual = profile.optString("sexual");
			return ok(new JSONObject(profile.toString()).put("sexual", "0".equals(sexual) ? "男" : "1".equals(sexual) ? "女" : sexual));
		case "/app/usercenter/individual/update":
			for (String key : new String[] { "sexual", "birthDay", "driverName", "phone" }) {
				if (request.has(key)) {
					profile.put(key, request.get(key));
				}
			}
			return ok(null);
		case "/app/usercenter/individual/headpic/upload":
			return uploadHeadPic(exchange, raw, user);
		case "/app/usercenter/password/reset":
			if (!user.getString("passWord").equals(request.optString("oldPassWord"))) {
				return fail("0101003", "原密码错误");
			}
			user.put("passWord", request.optString("passWord"));
			return ok(null);
		case "/app/usercenter/vehicle/query":
			return ok(user.getJSONArray("vehicles"));
		case "/app/roadcondition/isattention":
			return ok(followed.contains(request.optString("incidentId")));
		case "/app/roadcondition/doattention":
			followed.add(request.optString("incidentId"));
			return ok(null);
		case "/app/roadcondition/cancelattention":
			followed.remove(request.optString("incidentId"));
			return ok(null);
		case "/app/pay/account/balance/query":
			return ok(new JSONObject().put("balance", user.getString("balance")));
		case "/app/pay/account/get":
			return ok(new JSONObject().put("balance", user.getString("balance")).put("bankCards", user.getJSONArray("bankCards")));
		case "/app/pay/account/bankcard/remove": {
			JSONArray cards = user.getJSONArray("bankCards");
			int index = cardIndex(cards, request.optString("accCardId"));
			if (index < 0) {
				return fail("0106001", "银行卡不存在");
			}
			cards.remove(index);
			return ok(null);
		}
		case "/app/pay/withdrawal/apply": {
			BigDecimal balance = new BigDecimal(user.getString("balance"));
			BigDecimal amount;
			try {
				amount = new BigDecimal(request.optString("applyAmount"));
			} catch (NumberFormatException e) {
				return fail("0106004", "提现金额不正确");
			}
			if (cardIndex(user.getJSONArray("bankCards"), request.optString("accCardId")) < 0) {
				return fail("0106001", "银行卡不存在");
			}
			if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
				return fail("0106003", "余额不足");
			}
			user.put("balance", balance.subtract(amount).setScale(2).toPlainString());
			return ok(new JSONObject().put("balance", user.getString("balance")));
		}
		}
		return null;
	}

	private static JSONObject ok(Object body) throws JSONException {
		return new JSONObject().put("state", "success").put("body", body);
	}

	private static JSONObject fail(String errCode, String errMsg) throws JSONException {
		return new JSONObject().put("state", "fail").put("errCode", errCode).put("errMsg", errMsg);
	}

	private String newToken(JSONObject user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user);
		return token;
	}

	private JSONObject sendCode(String kind, String phone) throws JSONException {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(kind + ":" + phone, code);
		System.out.println("stand-in SMS to " + phone + ": " + kind + " code " + code);
		return ok(null);
	}

	private boolean verifyCode(String kind, String phone, JSONObject request) {
		String code = codes.get(kind + ":" + phone);
		if (code == null || !code.equals(request.optString("msgCode"))) {
			return false;
		}
		codes.remove(kind + ":" + phone);
		verified.add(kind + ":" + phone);
		return true;
	}

	private JSONObject inviter(String inviteCode) throws JSONException {
		for (JSONObject user : users.values()) {
			if (user.getString("inviteCode").equals(inviteCode)) {
				return user;
			}
		}
		return null;
	}

	private JSONObject addUser(JSONObject request) throws JSONException {
		String phone = request.optString("loginName");
		if (users.containsKey(phone)) {
			return fail("0102001", "该手机号已注册");
		}
		if (!verified.remove("registration:" + phone)) {
			return fail("0102005", "请先验证手机号");
		}
		String userId = String.valueOf(nextUserId++);
		JSONObject inviter = inviter(request.optString("inviteCode"));
		JSONObject user = new JSONObject().put("phone", phone).put("passWord", request.optString("passWord"))
				.put("userId", userId).put("inviteCode", "GX" + userId)
				.put("invitedBy", inviter == null ? null : inviter.getString("userId"))
				.put("vehicles", new JSONArray()).put("balance", "0.00").put("bankCards", new JSONArray());
		JSONObject credentials = new JSONObject();
		for (String key : new String[] { "driverLicense", "registration", "roadTransportManageLicense", "roadTransporterCertificate", "roadTransportLicense" }) {
			credentials.put(key, JSONObject.NULL);
		}
		user.put("profile", new JSONObject().put("userId", userId).put("headPic", JSONObject.NULL).put("driverName", "").put("phone", phone)
				.put("birthDay", "").put("sexual", "")
				.put("address", new JSONObject().put("address", "").put("fullAddress", "").put("name", "").put("mobile", phone))
				.put("credentialBean", credentials));
		users.put(phone, user);
		return ok(null);
	}

	/** Incidents whose "xy" (lng,lat) lies in the box: topLeft is west/north, lowerRight east/south. */
	private JSONArray incidentsIn(JSONObject topLeft, JSONObject lowerRight) throws JSONException {
		JSONArray body = new JSONArray();
		for (int i = 0; i < incidents.length(); i++) {
			JSONObject incident = incidents.getJSONObject(i);
			String[] xy = incident.getString("xy").split(",");
			double lng = Double.parseDouble(xy[0]);
			double lat = Double.parseDouble(xy[1]);
			if (lng >= topLeft.getDouble("x") && lng <= lowerRight.getDouble("x")
					&& lat <= topLeft.getDouble("y") && lat >= lowerRight.getDouble("y")) {
				body.put(incident);
			}
		}
		return body;
	}

	/** The incident with this id, or "" when it is gone. */
	private Object incident(String id) throws JSONException {
		for (int i = 0; i < incidents.length(); i++) {
			if (id.equals(incidents.getJSONObject(i).optString("id"))) {
				return incidents.getJSONObject(i);
			}
		}
		return "";
	}

	private static int cardIndex(JSONArray cards, String accCardId) throws JSONException {
		for (int i = 0; i < cards.length(); i++) {
			if (cards.getJSONObject(i).getString("accCardId").equals(accCardId)) {
				return i;
			}
		}
		return -1;
	}

	private static String query(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getQuery();
		Matcher matcher = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(query == null ? "" : query);
		return matcher.find() ? matcher.group(1) : "";
	}

	/** Stores the multipart "file" part and makes it the user's head picture; answers its URL. */
	private JSONObject uploadHeadPic(HttpExchange exchange, byte[] raw, JSONObject user) throws JSONException {
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		byte[] boundary = ("--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
		byte[] file = null;
		String fileName = "";
		for (int pos = indexOf(raw, boundary, 0), next; pos >= 0; pos = next) {
			int start = pos + boundary.length + 2;
			next = indexOf(raw, boundary, start);
			int bodyStart = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (next < 0 || bodyStart < 0) {
				break;
			}
			String headers = new String(raw, start, bodyStart - start, StandardCharsets.UTF_8);
			if (headers.matches("(?s).*\\bname=\"file\".*")) {
				file = Arrays.copyOfRange(raw, bodyStart + 4, next - 2);
				fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
			}
		}
		if (file == null) {
			return fail("0103001", "没有收到图片");
		}
		String name = "head_" + user.getString("userId") + "_" + uploads.size() + fileName.replaceFirst("^[^.]*", "");
		uploads.put(name, file);
		// served over plain http: the app's ImageLoader fetches it with the platform's default trust
		String url = "http://" + exchange.getRequestHeaders().getFirst("Host")
				+ "/baseWeb/static/upload/" + name;
		user.getJSONObject("profile").put("headPic", url);
		return ok(url);
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** GET /baseWeb/static/upload/NAME (uploaded pictures) and /baseWeb/static/assets/NAME (files). */
	private void serveFile(HttpExchange exchange, String name) throws IOException {
		byte[] data;
		synchronized (this) {
			data = uploads.get(name);
		}
		File file = new File(dir, "static/assets/" + name);
		if (data == null && file.isFile()) {
			data = Files.readAllBytes(file.toPath());
		}
		String type = name.endsWith(".html") ? "text/html;charset=UTF-8" : name.endsWith(".png") ? "image/png"
				: name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
		send(exchange, data == null ? 404 : 200, type, data == null ? new byte[0] : data);
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
