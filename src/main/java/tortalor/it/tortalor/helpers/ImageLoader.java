/*
 * Static helper that points a SimpleDraweeView at an image URL and decodes the image at a square
 * size looked up by dimen resource name.
 */
package tortalor.it.tortalor.helpers;

import android.content.res.Resources;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {

    /**
     * Loads the url into the view, resized to the square dimen resource named sizeName.
     */
    public static void load(String url, SimpleDraweeView view, String sizeName) {
        Resources resources = view.getResources();
        // getIdentifier returns 0 when no dimen has that name, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int size = resources.getDimensionPixelSize(
                resources.getIdentifier(sizeName, "dimen", view.getContext().getPackageName()));
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        // Passing the old controller lets Fresco reuse it for the new request instead of building
        // one from scratch.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
