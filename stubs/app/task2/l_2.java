// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package app.task2;

import android.view.ViewGroup;

public class l_2 {
    public ViewGroup a;
}
