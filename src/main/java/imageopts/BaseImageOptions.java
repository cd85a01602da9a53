package imageopts;

import com.bumptech.glide.request.RequestOptions;

/** Glide RequestOptions under the name the download tabs use. */
public class BaseImageOptions extends RequestOptions {
}
