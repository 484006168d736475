/*
 * Sends HTTP requests on a cached thread pool and posts every callback to the main thread. Each
 * public method ends in execute, which first posts onStart and then queues an HttpSendRunnable.
 * That runnable calls send on a pool thread and posts an HttpResultRunnable with the reply or the
 * exception. send picks the request kind from the body: a String gives a url-encoded POST, a Map
 * or files a multipart POST, and null with no files a GET.
 */
package com.branomex.manager.http;

import com.branomex.ChtApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests off the main thread with HttpURLConnection and hands every callback to the main
 * thread.
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();
    /**
     * A cached pool starts a new thread whenever none is idle and has no upper bound, so
     * simultaneous requests run in parallel and their replies can arrive in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpManager getInstance() {
        return instance;
    }

    public static void get(String url, HttpCallback callback) {
        execute(url, null, null, callback);
    }

    /**
     * fetch, both request forms and requestUrl all end in get and differ only in name.
     */
    public static void fetch(String url, HttpCallback callback) {
        get(url, callback);
    }

    public static void request(String url, HttpCallback callback) {
        get(url, callback);
    }

    /**
     * The tag names the request for the caller; nothing cancels by it.
     */
    public void request(String tag, String url, HttpCallback callback) {
        get(url, callback);
    }

    public void requestUrl(String url, HttpCallback callback) {
        get(url, callback);
    }

    /**
     * Joins key=value pairs with '&', both sides encoded by URLEncoder, which writes a space as
     * '+'; a null value is sent empty, so {a=null, b="x y"} gives "a=&b=x+y". Null params still
     * give an empty String body, which takes the String branch of send and becomes an empty-body
     * POST, not a GET.
     */
    public static void post(String url, Map<String, String> params, HttpCallback callback) {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            } catch (IOException e) {
                // URLEncoder throws UnsupportedEncodingException, an IOException, only for an
                // unknown charset; UTF-8 is always present, and this turns the checked exception
                // into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        execute(url, body.toString(), null, callback);
    }

    public static void uploadFile(String url, Map<String, String> params, Map<String, File> files,
                                  HttpCallback callback) {
        // params reaches execute as the body Object, so send treats it as multipart fields; with
        // both params and files null the call falls through to a GET.
        execute(url, params, files, callback);
    }

    /**
     * body is a url-encoded form (String), multipart fields (Map) with files, or null for GET.
     */
    private static void execute(String url, Object body, Map<String, File> files, HttpCallback callback) {
        // onStart is posted before the send is queued, and the result is later posted to the same
        // main-thread queue, so onStart always runs before onSuccess or onError.
        deliver(new HttpStartRunnable(callback));
        executor.execute(new HttpSendRunnable(url, body, files, callback));
    }

    static void deliver(Runnable r) {
        // Handler.post only queues r for the main looper and never runs it inline, even when
        // called from the main thread.
        ChtApp.getMainHandler().post(r);
    }

    /**
     * Runs on a pool thread and blocks for up to 15 s to connect and 30 s per read. A status
     * outside 200-299 throws IOException, e.g. a 404 gives "HTTP 404 " plus the url, which
     * HttpSendRunnable passes on to onError. disconnect runs in finally, also after an exception.
     */
    @SuppressWarnings("unchecked")
    static String send(String url, Object body, Map<String, File> files) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (body instanceof String) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(((String) body).getBytes("UTF-8"));
                // The body stream is closed before getResponseCode, which completes the request
                // and reads the reply status.
                out.close();
            } else if (body != null || files != null) {
                // A random UUID gives a 36-character boundary, so a clash with field or file
                // content is unlikely.
                String boundary = UUID.randomUUID().toString();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                // The unchecked cast holds only for a Map with String values; another value type
                // throws ClassCastException inside writeMultipart, which also reaches onError.
                writeMultipart(conn.getOutputStream(), boundary, (Map<String, String>) body, files);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + url);
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Each field becomes "--boundary", a Content-Disposition header, a blank line, the value and
     * CRLF; each file part adds its file name and application/octet-stream. The closing
     * "--boundary--" ends the body. A null value becomes an empty part. Closing out here ends the
     * body before send asks for the response.
     */
    private static void writeMultipart(OutputStream out, String boundary, Map<String, String> params,
                                       Map<String, File> files) throws IOException {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + e.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // Streams each file in 8 KB chunks, so large files are never held whole in memory;
                // a missing file throws FileNotFoundException, ending the request with onError.
                InputStream in = new FileInputStream(e.getValue());
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    /**
     * Reads the whole reply into memory and decodes it as UTF-8 whatever charset the server names;
     * the stream is closed even when reading fails.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
