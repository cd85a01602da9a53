// Stand-in for play-services-ads LoadAdError (not served).
package b3;

public class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
