// Stand-in for play-services-ads internals (not served); reached by no job.
package com.google.android.gms.internal.ads;

public class Td implements Vd {
    public static class Settings {
        public boolean O;
    }

    public Settings g = new Settings();

    public void a(String url, Object extras, int source) {
    }
}
