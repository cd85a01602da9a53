/*
 * Tests the download that follows fetching an Instagram post link on tab 2. postOf registers the
 * post's JSON, which names the video to fetch, and the checks read the tab's status text, dialogs,
 * notifications and saved files. The slow-server cases use a loopback socket whose later bytes
 * wait on CountDownLatches, so the test decides when each byte arrives. waitFor polls because the
 * download runs away from the test's thread.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The downloader behind the tabs: progress and outcome reach the tab's status and the notification. */
public class DownloaderTest extends WebTabTestBase {
    private static final String POST = "https://www.instagram.com/p/Cabc123/";

    private void postOf(String video) throws Exception {
        // The JSON marks the post as a video and gives both a video URL and a thumbnail URL.
        site("instagram/Cabc123.json", "{\"__typename\":\"GraphVideo\",\"is_video\":true,\"video_url\":\"" + video
                + "\",\"thumbnail_src\":\"https://scontent.cdninstagram.com/v/t.jpg\"}");
    }

    /** What a slow media server sends once its first two bytes and the progress interval are out. */
    private interface Rest {
        void send(OutputStream out) throws Exception;
    }

    /** A media server on loopback: one request answered with these headers and "ab", then rest. */
    private ServerSocket slowServer(String headers, Rest rest) throws IOException {
        // Port 0 lets the system pick a free port, which the test reads back. The backlog is 1
        // because only one request comes.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket socket = slow.accept()) {
                InputStream in = socket.getInputStream();
                // Reads until four line-end bytes arrive in a row, the blank line that ends the
                // request headers; any other byte resets the count.
                for (int crlf = 0; crlf < 4; ) {
                    int c = in.read();
                    crlf = c == '\r' || c == '\n' ? crlf + 1 : 0;
                }
                OutputStream out = socket.getOutputStream();
                // ISO_8859_1 writes one byte per character. The body starts with the two bytes
                // "ab".
                out.write(("HTTP/1.1 200 OK\r\n" + headers + "\r\n\r\nab").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                // Sleeping 2.1 s holds back the rest of the body, so a progress update falls
                // between the first bytes and the rest.
                Thread.sleep(2100);
                rest.send(out);
            } catch (Exception e) {
                // the test ended
            }
        }).start();
        return slow;
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aFileTheSiteLacksEndsInTheFailureMessage() throws Exception {
        // gone.mp4 is never registered with site, so fetching it fails.
        postOf("https://scontent.cdninstagram.com/v/gone.mp4");
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        waitFor(() -> text(R.id.txt_status).equals("Download failed"));
        assertEquals("Download failed", text(R.id.txt_status));
        assertTrue(dialogShows("The file could not be downloaded. Check your connection and try again."));
        assertEquals("Download failed", shadowOf(notifications().get(0)).getContentText().toString());
    }

    @Test
    public void progressIsShownAndTheNotificationsCancelButtonStopsTheDownload() throws Exception {
        // a slow media server: two bytes, then one more after the progress interval, then the last
        CountDownLatch more = new CountDownLatch(1);
        CountDownLatch last = new CountDownLatch(1);
        // With Content-Length 4, "ab" followed by "c" is 3 of 4 bytes, shown as 75%.
        ServerSocket slow = slowServer("Content-Length: 4", out -> {
            more.await();
            out.write('c');
            out.flush();
            last.await();
            out.write('d');
            out.flush();
        });
        postOf("http://127.0.0.1:" + slow.getLocalPort() + "/clip.mp4");
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        waitFor(() -> dialogShows("Download started"));
        // "c" is released only once the start dialog is up, so the third byte arrives after the
        // download has begun.
        more.countDown();
        waitFor(() -> text(R.id.txt_status).equals("Downloading… 75%"));
        assertEquals("Downloading… 75%", text(R.id.txt_status));
        Notification shown = notifications().get(0);
        assertEquals(75, shadowOf(shown).getProgress());
        // actions[1] is the notification's cancel button; sending its PendingIntent cancels the
        // download.
        shown.actions[1].actionIntent.send();
        idle(0);
        // The last byte is released after the cancel, so the blocked read returns and the download
        // can end.
        last.countDown();
        waitFor(() -> text(R.id.txt_status).equals("Download cancelled"));
        assertEquals("Download cancelled", text(R.id.txt_status));
        // Cancelling leaves no .mp4 file and removes the notification.
        assertEquals(0, saved(".mp4").length);
        assertTrue(notifications().isEmpty());
        slow.close();
    }

    @Test
    public void aFileOfUnknownSizeShowsItsProgressUntilItIsSaved() throws Exception {
        // a media server that gives no length: two bytes, one more after the progress interval
        CountDownLatch end = new CountDownLatch(1);
        // With no length, the body ends only when the server closes the connection.
        ServerSocket slow = slowServer("Connection: close", out -> {
            out.write('c');
            out.flush();
            end.await();
        });
        postOf("http://127.0.0.1:" + slow.getLocalPort() + "/clip.mp4");
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        waitFor(() -> text(R.id.txt_status).startsWith("Download"));
        // Without a total size, the percentage stays at 0.
        assertEquals("Downloading… 0%", text(R.id.txt_status));
        // Releasing end lets the server thread leave its try block, which closes the socket and
        // ends the body at "abc".
        end.countDown();
        assertEquals("abc", read(download("_insta.mp4")));
        slow.close();
    }

    @Test
    public void aFinishedDownloadLeavesNoNotification() throws Exception {
        postOf("https://scontent.cdninstagram.com/v/clip.mp4");
        // The media URL is served directly by site, so the download completes without a slow
        // server.
        site("scontent.cdninstagram.com/v/clip.mp4", "clip");
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        assertEquals("clip", read(download("_insta.mp4")));
        // A finished download removes its progress notification.
        assertTrue(notifications().isEmpty());
    }
}
