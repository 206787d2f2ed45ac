// Stand-in for TakePhoto (not served by any registry): one picked or captured image (path on disk).
package photo;

public class TakeImage {
    private final String originalPath;

    public TakeImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return originalPath;
    }
}
