// Lending server stand-in: HTTP front (plus HTTPS for the appinit bootstrap), request parsing, start/stop.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LendingServer {
    static class Req {
        String method, path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String p(String k) { return p.get(k); }
    }

    final Store store;
    final String base;
    private final HttpServer http;
    private HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Api api;
    private final Pages pages;

    private LendingServer(int port) throws IOException {
        store = new Store(seed());
        http = HttpServer.create(new InetSocketAddress(loopback(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(store, base);
        pages = new Pages(api);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Plain HTTP only, on the given port (0 = a free one). */
    public static LendingServer start(int port) throws IOException {
        return start(port, -1, null);
    }

    /** Also serves HTTPS on httpsPort (-1 = none) with a fresh self-signed certificate for
     *  www.lending.example, whose certificate is written to the JKS trust store trustStore. */
    public static LendingServer start(int port, int httpsPort, String trustStore) throws IOException {
        LendingServer s = new LendingServer(port);
        if (httpsPort >= 0) s.startHttps(httpsPort, trustStore);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public int httpsPort() { return https == null ? -1 : https.getAddress().getPort(); }

    public String baseUrl() { return base; }

    /** The last SMS code sent to phone (the SMS gateway stand-in), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) { return store.lastCode.get(phone); }
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    /** Arguments: HTTP port [HTTPS port [trust store path]]. */
    public static void main(String[] a) throws IOException {
        String trust = a.length > 2 ? a[2] : new File(System.getProperty("java.io.tmpdir"), "lending-stub-trust.jks").getPath();
        LendingServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, a.length > 1 ? Integer.parseInt(a[1]) : -1, trust);
        System.out.println("[stub] lending server on " + s.base + (s.https == null ? ""
                : ", https on port " + s.httpsPort() + ", trust store " + trust + " (password changeit)"));
    }

    static InetAddress loopback() throws IOException {
        return InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
    }

    static JSONObject seed() throws IOException {
        InputStream in = LendingServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        try (InputStream i = in) {
            return JSON.parseObject(new String(readAll(i), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private void startHttps(int port, String trustStore) throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("lending-stub").toFile();
        File ks = new File(dir, "server.p12");
        try {
            Process pr = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=www.lending.example", "-ext", "san=dns:www.lending.example,ip:127.0.0.1",
                    "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit")
                    .redirectErrorStream(true).start();
            String out = new String(readAll(pr.getInputStream()), StandardCharsets.UTF_8);
            if (pr.waitFor() != 0) throw new IOException("keytool failed: " + out);
            char[] pw = "changeit".toCharArray();
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) { k.load(in, pw); }
            KeyStore t = KeyStore.getInstance("JKS");
            t.load(null, null);
            t.setCertificateEntry("lending-stub", k.getCertificate("stub"));
            try (OutputStream o = new FileOutputStream(trustStore)) { t.store(o, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(loopback(), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            https.createContext("/", this::serve);
            https.setExecutor(pool);
            https.start();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            ks.delete();
            dir.delete();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Object out;
            synchronized (store) {
                store.tick();
                out = route(r);
            }
            if (out == null) send(ex, 404, "application/json", "{\"status\":404}".getBytes(StandardCharsets.UTF_8));
            else if (out instanceof byte[]) send(ex, 200, "image/png", (byte[]) out);
            else if (out instanceof String) send(ex, 200, "text/html;charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) throws IOException {
        if (r.path.equals("/api/appinit.php")) {
            JSONObject j = Api.st(0), d = new JSONObject();
            d.put("api_url", base);
            j.put("data", d);
            return j;
        }
        if (r.path.startsWith("/avatar/")) return store.files.get(r.path.substring(8));
        if (r.path.startsWith("/img/")) return png(r.path);
        if (!r.path.equals("/index.php")) return null;
        String key = r.p("c") + "/" + r.p("a");
        Object o = pages.page(key, r);
        return o != null ? o : api.call(key, r);
    }

    static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        int c = new Color(name.hashCode() | 0x404040).getRGB();
        for (int y = 0; y < 120; y++) for (int x = 0; x < 240; x++) im.setRGB(x, y, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && m.find()) multipart(body, m.group(1), r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    static void form(String q, Map<String, String> p) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
    }

    static String decode(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(body, d, 0); i >= 0; ) {
            int s = i + d.length + 2, he = indexOf(body, sep, s), n = he < 0 ? -1 : indexOf(body, d, he + 4);
            if (s > body.length || n < 0) break;
            String head = new String(body, s, he - s, StandardCharsets.UTF_8), name = attr(head, "name"), file = attr(head, "filename");
            byte[] v = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, n - 2));
            if (name != null && file != null) r.files.put(name, v);
            else if (name != null) r.p.put(name, new String(v, StandardCharsets.UTF_8));
            i = n;
        }
    }

    static String attr(String head, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
