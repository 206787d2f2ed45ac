// Stand-in for TakePhoto (not served by any registry): crop settings; the stand-in does not crop.
package org.devio.takephoto.model;

public class CropOptions {
    private boolean withOwnCrop;

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    /** Builder: b = use own crop screen, a = create. */
    public static class b_2 {
        private final CropOptions options = new CropOptions();

        public b_2 b(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions a() {
            return options;
        }
    }
}
