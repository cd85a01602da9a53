// Stand-in for the Fetch2 downloader (not served): Download.
package l6;

public interface b_2 {
    int getId();

    String getUrl();

    String getFile();

    q_2 getStatus();

    f_2 getError();

    /** Progress in percent. */
    int a();
}
