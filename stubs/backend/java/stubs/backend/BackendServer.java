// Stand-in for the app's backend (every host named in CommonService and UserService): lists come
// from data.json, what the app sends (accounts, codes, feedback, counters) is kept in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.crypto.Cipher;

/**
 * Answers the app's request paths on 127.0.0.1. The data file is {@code stubs/backend/data.json}
 * under the working directory.
 */
public class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Path files;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> vip = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private volatile String lastCode;

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        files = Files.createTempDirectory("backend-files");
        makeFiles(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Requests seen on a path, e.g. "/API/Insert_Activation.aspx". */
    public int count(String path) {
        return counts.getOrDefault(path, 0);
    }

    /** Gives a phone VIP until a date (yyyy-MM-dd) or "forever"; null takes it away. */
    public void setVip(String phone, String until) {
        if (until == null) vip.remove(phone);
        else vip.put(phone, until);
    }

    /** The last verification code sent, as the phone would receive it. */
    public String lastCode() {
        return lastCode;
    }

    /** Sets the newest app version the backend reports. */
    public void setVersion(String versionNo) {
        data.getAsJsonObject("version").addProperty("versionNo", versionNo);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8045);
        System.out.println("backend listening on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        counts.merge(path, 1, Integer::sum);
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = params(ex.getRequestURI().getRawQuery(), body);
            JsonElement out = answer(ex, path, p);
            if (out == null) {
                send(ex, 404, obj("status", "0", "message", "unknown path " + path));
            } else {
                send(ex, 200, out);
            }
        } catch (Reply r) {
            send(ex, r.code, r.body);
        } catch (RuntimeException e) {
            send(ex, 500, obj("status", "0", "message", String.valueOf(e)));
        }
    }

    /** The answer for a path, or null when the path is unknown. */
    private JsonElement answer(HttpExchange ex, String path, Map<String, String> p) {
        switch (path) {
            // lists
            case "/WaterMark/GetWaterMarkAll":
                return obj("waterList", list("watermarks", null, null));
            case "/WaterMark/GetRecommend":
                return obj("waterList", list("watermarks", "recommend", "true"));
            case "/WaterMark/GetMaterMarkVideo":
                return obj("waterList", list("watermarks", "case", "video"));
            case "/WaterMark/GetMaterMarkDisPlayImg":
                return obj("waterList", list("watermarks", "case", "image"));
            case "/WaterMark/getCourse":
                return obj("waterList", list("courses", null, null));
            case "/WaterMark/GetStickImgAll":
                return obj("stickerList", list("stickers", null, null));
            case "/DynamicStickers/GetStickerClass":
                return obj("list", stickerClasses(false));
            case "/DynamicStickers/GetRecommendSticker":
                return obj("list", stickerClasses(true));
            case "/DynamicStickers/GetStickersByClassnamne":
                return dynamicStickers(p.get("type"));
            case "/WaterMark/GetMusicInfo":
                return obj("list", list("music", null, null));
            case "/MusicInfo/GetMusicType":
                return obj("list", musicTypes());
            case "/WonderFulPrint/getIcon":
                return resp("1", "0", "SUCCESS").put("list", list("platforms", null, null)).o;
            case "/WonderFulPrint/getBanner":
                return resp("1", "0", "SUCCESS").put("list", list("banners", null, null)).o;
            case "/SysImg/getall":
                return resp("1", "0", "SUCCESS").put("list", list("hot", null, null)).o;
            case "/DynamicStickers/GetUsuallyProblems":
                return resp("1", "0", "SUCCESS").put("list", list("questions", null, null)).o;
            case "/photo/PhotoInfo":
                return obj("list", list("puzzles", "count", p.get("count")));
            case "/WaterMark/GetVIPPrice":
                return obj("list", list("vipPrices", null, null));
            case "/CustomMake/GetWaterMarkDataList":
                return obj("list", list("photoWaters", null, null));
            case "/Policy.aspx":
                return data.getAsJsonObject("policies").getAsJsonObject(p.getOrDefault("type", "user"));
            case "/APPVersion.aspx":
                return resp(null, null, "SUCCESS").put("versionNo", str(data.getAsJsonObject("version"), "versionNo"))
                        .put("forceUpdate", data.getAsJsonObject("version").get("forceUpdate")).o;
            case "/api/adv/GetAdvControll.aspx":
                return resp(data.get("advSwitch").getAsString(), "0", "SUCCESS").o;
            // statistics: counted in handle()
            case "/API/Insert_Activation.aspx":
            case "/API/DownLoad_Open.aspx":
            case "/UserLogin/lasttime.aspx":
                return resp("1", "0", "SUCCESS").o;
            case "/extract/add":
                return obj("code", 0);
            // accounts
            case "/user/sendmsg":
                return sendCode(p.get("sign"));
            case "/UserCreate/Create.aspx":
                return resp(null, null, register(p)).o;
            case "/UserLogin/Login.aspx":
                return resp(null, null, login(p)).o;
            case "/UpdatePwd/EditPwd.aspx":
                return resp(null, null, changePassword(p)).o;
            case "/LogOffUser/LogOff.aspx": {
                String phone = phone(p);
                boolean gone = phone != null && users.remove(phone) != null;
                return obj("code", gone ? "0" : "1", "msg", gone ? "SUCCESS" : "Account does not exist");
            }
            case "/User/GetVIPInfo":
                return vipTime(p.get("userPhone"));
            case "/QuickWatermarkAliPay/VipCreateOrder":
            case "/QuickWatermarkWechatPayNew/VipPayCreateOrder":
                return resp("0", "1", "UNPAID").o;
            // feedback: both services post to the same path
            case "/Feedback.aspx":
                synchronized (feedback) {
                    JsonObject f = obj("userId", p.get("UserID"), "appName", p.get("APPName"), "feedbackText", p.get("FeedbackText"));
                    f.addProperty("replyText", "");
                    f.addProperty("time", LocalDateTime.now().withNano(0).toString());
                    feedback.add(f);
                }
                return resp("1", "0", "SUCCESS").o;
            case "/Ret_Feedback.aspx": {
                JsonArray a = new JsonArray();
                synchronized (feedback) {
                    for (JsonObject f : feedback) {
                        if (eq(p.get("UserID"), str(f, "userId")) && (p.get("APPName") == null || eq(p.get("APPName"), str(f, "appName")))) {
                            a.add(f);
                        }
                    }
                }
                return a;
            }
            // video extraction
            case "/encryption/getKeys":
                return obj("code", 0, "sign", extractKeySign());
            case "/video/download": {
                JsonObject v = videoLink(p.get("link"));
                if (v == null) return obj("retCode", "404", "retDesc", "链接无法解析");
                JsonObject r = obj("retCode", "200", "retDesc", "成功");
                r.add("data", obj("video", str(v, "video"), "cover", str(v, "cover"), "text", str(v, "text")));
                return r;
            }
            case "/openapi/extract":
                return openApiExtract(ex, p);
            default:
                return null;
        }
    }

    private JsonArray list(String key, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (field == null || eq(value, str(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    /** Sticker classes with the number of dynamic stickers each holds. */
    private JsonArray stickerClasses(boolean recommendOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("stickerClasses", recommendOnly ? "recommend" : null, "true")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String name = str(c, "className2");
            c.addProperty("count", list("dynamicStickers", "className", name).size());
            c.addProperty("imgUrl", str(c, "background"));
            out.add(c);
        }
        return out;
    }

    /** Stickers of one class (all without a type), as DynamicStickerResp ("list") and StickerResp ("stickerList"). */
    private JsonObject dynamicStickers(String type) {
        JsonArray list = new JsonArray();
        JsonArray stickers = new JsonArray();
        for (JsonElement e : list("dynamicStickers", type == null ? null : "className", type)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject b = obj("className2", str(s, "className"), "imgUrl", str(s, "sticker_url"));
            for (JsonElement c : list("stickerClasses", "className2", str(s, "className"))) {
                b.addProperty("background", str(c.getAsJsonObject(), "background"));
            }
            list.add(b);
            JsonObject st = s.deepCopy();
            st.addProperty("stickImg", str(s, "sticker_url"));
            stickers.add(st);
        }
        JsonObject r = obj("list", list);
        r.add("stickerList", stickers);
        return r;
    }

    private JsonArray musicTypes() {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("music")) {
            String t = str(e.getAsJsonObject(), "type");
            if (!seen.contains(t)) {
                seen.add(t);
                out.add(obj("name", t, "type", t));
            }
        }
        return out;
    }

    /** A new code for the phone that the sign ("phone,app") names; it replaces the one sent before. */
    private JsonObject sendCode(String sign) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(String.valueOf(sign).split(",")[0], code);
        lastCode = code;
        return resp("1", code, "SUCCESS").o;
    }

    private String register(Map<String, String> p) {
        String phone = phone(p), pwd = password(p), code = pick(p, "code");
        if (phone == null || pwd == null) return "Missing phone or password";
        if (code != null && !code.equals(codes.get(phone))) return "Verification code error";
        return users.putIfAbsent(phone, pwd) == null ? "SUCCESS" : "Account already exists";
    }

    private String login(Map<String, String> p) {
        String phone = phone(p), known = phone == null ? null : users.get(phone);
        if (known == null) return "Account does not exist";
        return known.equals(password(p)) ? "SUCCESS" : "Password error";
    }

    private String changePassword(Map<String, String> p) {
        String phone = phone(p), pwd = password(p), code = pick(p, "code");
        if (phone == null || !users.containsKey(phone)) return "Account does not exist";
        if (code == null || !code.equals(codes.get(phone))) return "Verification code error";
        if (pwd == null) return "Missing password";
        users.put(phone, pwd);
        return "SUCCESS";
    }

    private JsonObject vipTime(String phone) {
        String until = phone == null ? null : vip.get(phone);
        long day = 0;
        String mark = "";
        if ("forever".equals(until)) {
            day = 36500;
            mark = "终身VIP";
        } else if (until != null) {
            day = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(until)));
            mark = day > 0 ? "普通VIP" : "";
        }
        return resp("1", "0", "SUCCESS").put("day", String.valueOf(day)).put("userPhone", phone).put("mark", mark).o;
    }

    /** The extraction client's id and secret as JSON, RSA-encrypted with data.json's public key, in Base64; "" without a key. */
    private String extractKeySign() {
        JsonObject c = data.getAsJsonObject("extractClient");
        String key = str(c, "rsaPublicKey");
        if (key == null || key.isEmpty()) return "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key))));
            String json = obj("clientId", str(c, "clientId"), "clinetIdSecretKey", str(c, "clinetIdSecretKey")).toString();
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The extraction service the presenter calls with the client id and secret from getKeys. */
    private JsonElement openApiExtract(HttpExchange ex, Map<String, String> p) {
        JsonObject c = data.getAsJsonObject("extractClient");
        if (!eq(str(c, "clientId"), ex.getRequestHeaders().getFirst("x-client-id"))
                || !eq(str(c, "clinetIdSecretKey"), ex.getRequestHeaders().getFirst("x-client-secret"))) {
            throw new Reply(401, obj("message", "bad client"));
        }
        JsonObject v = videoLink(p.get("url"));
        if (v == null) throw new Reply(404, obj("message", "cannot parse link"));
        JsonObject r = obj("text", str(v, "text"));
        JsonArray medias = new JsonArray();
        medias.add(obj("previewUrl", str(v, "cover"), "resourceUrl", str(v, "video")));
        r.add("medias", medias);
        return r;
    }

    /** A known share link that the given text contains. */
    private JsonObject videoLink(String text) {
        if (text == null) return null;
        for (JsonElement e : data.getAsJsonArray("videoLinks")) {
            if (text.contains(str(e.getAsJsonObject(), "link"))) return e.getAsJsonObject();
        }
        return null;
    }

    private String phone(Map<String, String> p) {
        return pick(p, "phone");
    }

    private String password(Map<String, String> p) {
        return pick(p, "password");
    }

    /** The value of a parameter, null when missing or empty. */
    private static String pick(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? null : v;
    }

    /** Query and body (JSON object or form) in one map; names match case-insensitively. */
    private static Map<String, String> params(String query, String body) {
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        form(query, p);
        String b = body.trim();
        if (b.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(b).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            form(b, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(absolute(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Turns every "/files/..." string into a URL on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive("http://127.0.0.1:" + port() + e.getAsString());
        }
        return e;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = files.resolve(name).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            send(ex, 404, obj("status", "0", "message", "no file " + name));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("mp4") ? "video/mp4" : ext.equals("mp3") ? "audio/mpeg" : "image/" + (ext.equals("jpg") ? "jpeg" : ext);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, Files.size(f));
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(f, os);
        }
    }

    /** Makes every "/files/..." the data names: images drawn here, video and audio by ffmpeg when present. */
    private void makeFiles(JsonElement e) throws IOException {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) makeFiles(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) makeFiles(x.getValue());
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            String name = e.getAsString().substring(7);
            File out = files.resolve(name).toFile();
            if (out.exists()) return;
            String ext = name.substring(name.lastIndexOf('.') + 1);
            if (ext.equals("mp4")) {
                ffmpeg(out, "testsrc=duration=2:size=320x240:rate=10", "-pix_fmt", "yuv420p");
            } else if (ext.equals("mp3")) {
                ffmpeg(out, "sine=frequency=440:duration=2");
            } else {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Color c = new Color(name.hashCode() & 0xffffff);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
                ImageIO.write(img, ext.equals("jpg") ? "jpeg" : ext, out);
            }
            out.deleteOnExit();
        }
    }

    private static void ffmpeg(File out, String source, String... extra) {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source));
        cmd.addAll(List.of(extra));
        cmd.add(out.getAbsolutePath());
        try {
            new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (IOException e) {
            System.err.println("backend: no ffmpeg, " + out.getName() + " not made");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    /** A Resp-shaped answer; put() adds more fields. */
    private static Builder resp(String status, String code, String createState) {
        return new Builder(obj("status", status, "code", code, "createState", createState));
    }

    /** An answer with a status other than 200. */
    private static final class Reply extends RuntimeException {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static final class Builder {
        final JsonObject o;

        Builder(JsonObject o) {
            this.o = o;
        }

        Builder put(String key, Object value) {
            o.add(key, value instanceof JsonElement ? (JsonElement) value : value == null ? null : new JsonPrimitive(String.valueOf(value)));
            return this;
        }
    }
}
