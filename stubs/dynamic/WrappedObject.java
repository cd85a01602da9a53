// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
