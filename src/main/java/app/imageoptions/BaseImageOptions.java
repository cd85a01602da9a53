package app.imageoptions;

import com.bumptech.glide.request.RequestOptions;

/** Glide RequestOptions under the name the profile-picture fetch uses. */
public class BaseImageOptions extends RequestOptions {
}
