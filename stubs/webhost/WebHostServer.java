// Stand-in for the web sites the download tabs read (www/i.instagram.com, x.com/twitter.com, api.twitter.com, abs/pbs/video.twimg.com, Instagram's media hosts), which these machines lack: a small HTTP server on loopback that answers the app's requests from posts kept in a folder.
package webhost;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests arrive as WebHost sends them: "/HOST/PATH?QUERY". The folder holds:
 * <ul>
 * <li>{@code instagram/SHORTCODE.json}: a post, as the graphql query's shortcode_media;</li>
 * <li>{@code instagram/users/NAME.json}: a profile, as web_profile_info's user;</li>
 * <li>{@code x/TWEET_ID.json}: a tweet, the body TweetResultByRestId answers with;</li>
 * <li>{@code HOST/PATH}: media files (query left off), e.g. {@code video.twimg.com/ext_tw_video/1/pu/vid/2x2/a.mp4}.</li>
 * </ul>
 * X answers a tweet only with the bearer token of its main.js and a guest token from guest/activate.
 */
public final class WebHostServer implements Closeable {

    public static final String BEARER = "AAAAAAAAAAAAAAAAAAAAAStandInBearerToken";
    /**
     * Every guest/activate call returns this same token, whereas X hands out a new guest token on
     * each activation.
     */
    public static final String GUEST_TOKEN = "1700000000000000000";

    private static final Pattern TWEET_PAGE = Pattern.compile("/[^/]+/status/\\d+.*");

    private final File folder;
    private final ServerSocket socket;

    public WebHostServer(File folder) throws IOException {
        this.folder = folder;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "WebHostServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to give WebHost.PROPERTY. */
    public String address() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void serve() {
        // Answers one client at a time, with one request per connection before it is closed; real
        // hosts keep connections alive and serve many clients at once.
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                answer(client.getInputStream(), client.getOutputStream());
            } catch (IOException | RuntimeException e) {
                // a closed server or a client gone away
            }
        }
    }

    private void answer(InputStream in, OutputStream out) throws IOException {
        String[] line = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
            int colon = header.indexOf(':');
            headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
        }
        long length = headers.containsKey("content-length") ? Long.parseLong(headers.get("content-length")) : 0;
        for (long i = 0; i < length && in.read() != -1; i++) {
            // the body (guest/activate's is empty) is not read
        }
        HttpUrl url = HttpUrl.get("http://stand.in" + line[1]);
        String host = url.pathSegments().get(0);
        String path = url.encodedPath().substring(host.length() + 1);
        Object[] reply;
        try {
            reply = route(line[0], host, path, url, headers);
        } catch (JSONException e) {
            reply = new Object[]{400, "text/plain", "bad request"};
        }
        byte[] body = reply[2] instanceof byte[] ? (byte[]) reply[2] : ((String) reply[2]).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + reply[0] + " Stand-in\r\nContent-Type: " + reply[1] + "\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** {code, content type, body (String or byte[])}. */
    private Object[] route(String method, String host, String path, HttpUrl url, Map<String, String> headers)
            throws IOException, JSONException {
        String json = "application/json";
        if (host.endsWith("instagram.com") && path.equals("/graphql/query")) {
            String code = new JSONObject(url.queryParameter("variables")).getString("shortcode");
            File post = new File(folder, "instagram/" + code + ".json");
            return post.isFile() ? new Object[]{200, json, "{\"data\":{\"shortcode_media\":" + read(post) + "},\"status\":\"ok\"}"}
                    : new Object[]{404, json, "{\"message\":\"Page not found\",\"status\":\"fail\"}"};
        }
        if (host.endsWith("instagram.com") && path.equals("/api/v1/users/web_profile_info")) {
            File user = new File(folder, "instagram/users/" + url.queryParameter("username") + ".json");
            return user.isFile() ? new Object[]{200, json, "{\"data\":{\"user\":" + read(user) + "},\"status\":\"ok\"}"}
                    : new Object[]{404, json, "{\"message\":\"User not found\",\"status\":\"fail\"}"};
        }
        boolean xHost = host.equals("x.com") || host.equals("twitter.com");
        if (xHost && path.endsWith("/TweetResultByRestId")) {
            if (!("Bearer " + BEARER).equals(headers.get("authorization")) || !GUEST_TOKEN.equals(headers.get("x-guest-token"))) {
                return new Object[]{403, json, "{\"errors\":[{\"message\":\"Forbidden\",\"code\":200}]}"};
            }
            File tweet = new File(folder, "x/" + new JSONObject(url.queryParameter("variables")).getString("tweetId") + ".json");
            return tweet.isFile() ? new Object[]{200, json, read(tweet)} : new Object[]{200, json, "{\"data\":{}}"};
        }
        if (xHost && TWEET_PAGE.matcher(path).matches()) {
            return new Object[]{200, "text/html", "<html><head><script src=\"https://abs.twimg.com/responsive-web/client-web/main.5f1a2b3c.js\"></script></head><body></body></html>"};
        }
        if (host.equals("abs.twimg.com") && path.matches("/responsive-web/client-web(-legacy)?/main\\.[^.]+\\.js")) {
            return new Object[]{200, "application/javascript", "const e=\"Web-12\",t=\"" + BEARER + "\",n=\"ct0\";"};
        }
        if (host.equals("api.twitter.com") && path.equals("/1.1/guest/activate.json") && method.equals("POST")) {
            return ("Bearer " + BEARER).equals(headers.get("authorization"))
                    ? new Object[]{200, json, "{\"guest_token\":\"" + GUEST_TOKEN + "\"}"}
                    : new Object[]{403, json, "{\"errors\":[{\"message\":\"Bad guest token\",\"code\":239}]}"};
        }
        File media = new File(folder, host + path);
        if (media.isFile()) {
            String name = media.getName();
            String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            return new Object[]{200, type, Files.readAllBytes(media.toPath())};
        }
        return new Object[]{404, "text/plain", "not found"};
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }
}
