// Stand-in for androidx.activity ActivityResultRegistry internals (under an app name); reached by no job.
package app.task;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public class ComponentResultRegistry {
    public static class Callback {
        public void c(Object result) {
        }
    }

    public static class Entry {
        public Callback a;
    }

    /** requestCode to key. */
    public final HashMap<Integer, String> a = new HashMap<>();
    /** launched keys. */
    public final ArrayList<String> d = new ArrayList<>();
    /** key to callback entry. */
    public final HashMap<String, Entry> e_3 = new HashMap<>();
    /** parsed pending results. */
    public final HashMap<String, Object> f = new HashMap<>();
    /** pending results. */
    public final HashMap<String, Object> g = new HashMap<>();

    /** dispatchResult. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        // Unlike ActivityResultRegistry.dispatchResult, this ignores a registered request code and
        // never delivers the result.
        return false;
    }
}
