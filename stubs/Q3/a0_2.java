// Stand-in for play-services-oss-licenses internals (not served); reached by no job.
package Q3;

import android.content.res.Resources;

public class a0_2 {
    public final Resources resources;
    public final String packageName;

    public a0_2(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
