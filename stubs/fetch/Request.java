// Stand-in for the Fetch2 downloader (not served): Request, one URL to download into one file.
package fetch;

public final class Request extends RequestInfo {
    public final String url;
    public final String file;
    public final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (String.valueOf(url).hashCode() * 31) + String.valueOf(file).hashCode();
    }
}
