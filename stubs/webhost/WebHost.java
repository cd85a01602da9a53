// Stand-in setting for the web sites the download tabs read (Instagram, X and their media hosts, which these machines lack): the system property statussaver.webhost sends the app's requests for those hosts to WebHostServer.
package webhost;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * With the property set to a stand-in server's address ("http://127.0.0.1:PORT"), a URL on one of
 * the sites becomes that address followed by the URL's host, path and query; unset, every URL is
 * left as it is and the app talks to the real hosts.
 */
public final class WebHost {

    public static final String PROPERTY = "statussaver.webhost";

    /** The sites' hosts and their subdomains. */
    private static final String[] SITES = {"instagram.com", "cdninstagram.com", "fbcdn.net", "x.com",
            "twitter.com", "twimg.com"};

    /** Redirects an OkHttp client's requests (an application interceptor). */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String target = rewrite(url);
            return chain.proceed(target.equals(url) ? request : request.newBuilder().url(target).build());
        }
    };

    private WebHost() {
    }

    /** The address url is fetched from. */
    public static String rewrite(String url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl parsed = server == null || server.isEmpty() ? null : HttpUrl.parse(url);
        if (parsed == null || !onSite(parsed.host())) {
            return url;
        }
        String query = parsed.encodedQuery();
        return server + "/" + parsed.host() + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    private static boolean onSite(String host) {
        for (String site : SITES) {
            if (host.equals(site) || host.endsWith("." + site)) {
                return true;
            }
        }
        return false;
    }
}
