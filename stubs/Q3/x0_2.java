// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class x0_2 {
    public static class Config {
        public boolean H(Object appId, u_2 flag) {
            return false;
        }
    }

    public static class Store {
        public SparseArray H() {
            return new SparseArray();
        }

        public void A(SparseArray values) {
        }
    }

    public static class Channel {
        public void a(Object first, Object second, String message) {
        }

        public void b(Object value, String message) {
        }

        public void d(String message, Object first, Object second, Object third) {
        }
    }

    public static class Log {
        public Channel O = new Channel();
        public Channel R = new Channel();
        public Channel V = new Channel();
    }

    public static class Identity {
        public String G() {
            return "";
        }
    }

    public boolean R;
    public int S = 1;
    public B0_2 T;
    public Object a;

    public void w() {
    }

    public Config r() {
        return new Config();
    }

    public Store t() {
        return new Store();
    }

    public Log i() {
        return new Log();
    }

    public void c0() {
    }

    public List X() {
        return new ArrayList();
    }

    public Identity x() {
        return new Identity();
    }
}
