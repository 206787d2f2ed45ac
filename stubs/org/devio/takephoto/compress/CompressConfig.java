// Stand-in for TakePhoto (not served by any registry): compression limits (size in bytes, pixels); the stand-in does not compress.
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    /** Builder: c = max size, b = max pixel, a = create. */
    public static class b_2 {
        private final CompressConfig config = new CompressConfig();

        public b_2 c(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public b_2 b(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig a() {
            return config;
        }
    }
}
