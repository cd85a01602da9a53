package app.settings;

import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchFileServerDownloader;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Status;

import com.tonyodev.fetch2core.FetchLogger;

/**
 * Static initializers run top to bottom, so the unkept HttpUrlConnectionDownloader instance is created before strategy,
 * and options is filled in last.
 */
public abstract class Settings {
    public static final NetworkType logLevel = NetworkType.ALL;
    public static final NetworkType globalLevel = NetworkType.GLOBAL_OFF;
    public static final Priority mode = Priority.NORMAL;
    public static final Error flag = Error.NONE;
    public static final Status updateMode = Status.NONE;
    public static final int version = 1;
    public static final EnqueueAction updatePolicy = EnqueueAction.UPDATE_ACCORDINGLY;

    static {
        // the instance is created but not kept
        new HttpUrlConnectionDownloader();
    }

    public static final FetchFileServerDownloader strategy = new FetchFileServerDownloader();
    public static final FetchLogger options;

    static {
        // The final options field is assigned once, after its fields are set.
        FetchLogger logger = new FetchLogger();
        logger.enabled = false;
        logger.tag = "fetch2";
        options = logger;
    }
}
