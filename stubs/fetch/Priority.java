// Stand-in for the Fetch2 downloader (not served): Priority, under the second name the code uses.
package fetch;

public interface Priority {
    l6.m_2 LOW = l6.m_2.LOW;
    l6.m_2 NORMAL = l6.m_2.NORMAL;
    l6.m_2 HIGH = l6.m_2.HIGH;
}
