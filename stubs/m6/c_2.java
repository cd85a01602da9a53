// Stand-in for the Fetch2 downloader (not served): DownloadInfo, the stored state of one download.
package m6;

import l6.f_2;
import l6.l_2;
import l6.m_2;
import l6.q_2;

public final class c_2 implements l6.b_2 {
    public int id;
    public String namespace = "";
    public String url = "";
    public String file = "";
    public int group;
    public m_2 priority = m_2.NORMAL;
    public l_2 networkType = l_2.ALL;
    public volatile long downloaded;
    public volatile long total = -1L;
    /** Estimated ms left, -1 when unknown. */
    public volatile long etaInMilliSeconds = -1L;
    public volatile q_2 status = q_2.NONE;
    public volatile f_2 error = f_2.NONE;
    public long created = System.currentTimeMillis();
    /** Set by a notification button or by close: 1 pause, 2 cancel; read by the running transfer. */
    public volatile int stopRequest;
    /** The engine that runs this download. */
    public transient fetchimpl.FetchHandler owner;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public q_2 getStatus() {
        return status;
    }

    @Override
    public f_2 getError() {
        return error;
    }

    /** Progress in percent; -1 while the size is unknown. */
    @Override
    public int a() {
        long t = total;
        long d = downloaded;
        if (t < 1L) {
            return status == q_2.COMPLETED ? 100 : -1;
        }
        if (d >= t) {
            return 100;
        }
        return (int) (d * 100L / t);
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", url=" + url + ", file=" + file + ", status=" + status + ", error=" + error + ")";
    }
}
