package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's center-crop transformation. */
public class ImageTransform extends CenterCrop {
}
