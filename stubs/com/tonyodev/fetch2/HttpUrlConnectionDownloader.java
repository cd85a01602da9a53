// Stand-in for the Fetch2 downloader (not served): HttpUrlConnectionDownloader, opens one GET for a download.
package com.tonyodev.fetch2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import webhost.WebHost;

public class HttpUrlConnectionDownloader {
    public int connectTimeoutMs = 20000;
    public int readTimeoutMs = 20000;

    /** Opens url (or its stand-in address, see WebHost), asking for the bytes from offset on when offset is above 0. */
    public HttpURLConnection connect(String url, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(WebHost.rewrite(url)).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        connection.setUseCaches(false);
        connection.setRequestProperty("Accept-Encoding", "identity");
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        connection.connect();
        return connection;
    }
}
