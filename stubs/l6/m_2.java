// Stand-in for the Fetch2 downloader (not served): Priority.
package l6;

public enum m_2 implements fetch.Priority {
    LOW,
    NORMAL,
    HIGH
}
