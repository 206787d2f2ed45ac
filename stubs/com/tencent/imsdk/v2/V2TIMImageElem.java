/* Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message's file, offered as origin, thumb and large images that all point at the sent file. */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.message.MessageBaseElement;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private String path;
    private final ArrayList<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String uuid = newUUID(path);
        // Every type gets the same byte size and the same decoded width and height here; in the
        // real SDK the thumb and large images are smaller, scaled copies with their own sizes.
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, type + "_" + uuid, path, (int) sizeOf(path),
                    Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)));
        }
    }

    public String getPath() { return path; }

    public List<V2TIMImage> getImageList() { return imageList; }

    public class V2TIMImage implements java.io.Serializable {
        private final int type;
        private final String uuid;
        private final String url;
        private final int size;
        private final int width;
        private final int height;

        V2TIMImage(int type, String uuid, String url, int size, int width, int height) {
            this.type = type;
            this.uuid = uuid;
            this.url = url;
            this.size = size;
            this.width = width;
            this.height = height;
        }

        public int getType() { return type; }

        public String getUUID() { return uuid; }

        public String getUrl() { return url; }

        public int getSize() { return size; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public void downloadImage(String savePath, V2TIMDownloadCallback callback) {
            download(url, MessageBaseElement.UUID_TYPE_IMAGE, uuid, savePath, callback);
        }
    }
}
