package app.imagetransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's center-crop transformation. */
public class ImageTransformation extends CenterCrop {
}
