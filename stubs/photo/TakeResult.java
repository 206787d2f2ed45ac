// Stand-in for TakePhoto (not served by any registry): result handed to TakeResultListener.takeSuccess/takeFail.
package photo;

import java.util.ArrayList;
import java.util.List;

public class TakeResult {
    private final List<TakeImage> images = new ArrayList<TakeImage>();

    public static TakeResult of(TakeImage image) {
        TakeResult r = new TakeResult();
        if (image != null) r.images.add(image);
        return r;
    }

    public TakeImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public List<TakeImage> getImages() {
        return images;
    }
}
