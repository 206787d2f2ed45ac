/*
 * Sends text, images, videos, web pages and mini-program cards to WeChat through the opensdk API
 * held by CJMLApplication, and can also launch a mini program. Each public entry point first
 * returns on a null context, and if the WeChat app is not installed it passes a notice to a_2.j
 * and stops. shareText and shareImage build their request at once. The URL-based shares first load
 * a thumbnail or file through Glide and build the request inside the load callback, so they send
 * asynchronously. Thumbnails are bounded by calcThumbSize and encoded by toPngBytes or
 * compressToSizeLimit, and every request leaves through sendRequest.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.a_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.target.ResourceTarget;
import com.bumptech.glide.request.target.Target;
import app.transition.ResourceTransition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.tormenia.app.application.CJMLApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShareHelper {

    /**
     * Public and static, but assigned only in getInstance; the helper has no instance fields, so
     * one object can serve every caller.
     */
    public static WeChatShareHelper instance;


    /**
     * Glide listener used by shareImageFromUrl that carries the context and scene forward; once
     * the image is available as a File, it starts a second load of that same file as a Bitmap to
     * make the thumbnail.
     */
    public class FileReadyListener implements RequestListener<File> {
        public final Context context;
        public final int scene;

        public FileReadyListener(Context context, int scene) {
            this.context = context;
            this.scene = scene;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // Returning false leaves Glide's normal failure handling in place; only
            // onResourceReady below leads to a share.
            return false;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            // Content URI string that WeChat can read; it is null when the file is missing, and
            // that value still reaches BitmapTarget as the image path.
            String path = getFileUri(context, resource);

            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context)
                    .asBitmap()
                    .load(resource) // 传 File
                    .apply(requestOptions)
                    .into(new BitmapTarget(this, path));
            // Returning false lets Glide deliver the file to its target as usual; the share itself
            // continues in BitmapTarget.
            return false;
        }


        /**
         * Receives the decoded bitmap of the shared file; the full image is referenced only
         * through the URI path, and the bitmap supplies just the thumbnail.
         */
        public class BitmapTarget extends ResourceTarget<Bitmap> {
            public final FileReadyListener listener;
            public final String path;

            public BitmapTarget(FileReadyListener listener, String path) {
                this.listener = listener;
                this.path = path;
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ResourceTransition<? super Bitmap> transition) {
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(path);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // The thumbnail fits within 180 px on its longer side and is PNG-encoded;
                // toPngBytes recycles the scaled copy after encoding.
                int[] thumbSize = WeChatShareHelper.this.calcThumbSize(bitmap.getWidth(), bitmap.getHeight());
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbSize[0], thumbSize[1], true);
                msg.thumbData = WeChatShareHelper.this.toPngBytes(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WeChatShareHelper.this.newTransaction("img");
                req.message = msg;
                // Scene 1 selects a chat session and any other value selects the timeline; the
                // other share methods use the same mapping.
                req.scene = (listener.scene == 1) ? SendMessageToWX.Req.WXSceneSession
                        : SendMessageToWX.Req.WXSceneTimeline;

                WeChatShareHelper.this.sendRequest(listener.context, req);
            }
        }
    }


    /**
     * Lazily creates the shared helper; synchronized so two threads arriving first at the same
     * time cannot create two objects.
     */
    public static synchronized WeChatShareHelper getInstance() {
        if (instance == null) instance = new WeChatShareHelper();
        return instance;
    }


    /**
     * PNG is lossless, so the quality value has no effect on size. With recycle true the bitmap is
     * unusable afterwards, so callers pass only bitmaps they own. Closing a ByteArrayOutputStream
     * has no effect, so the try block is only a formality.
     */
    public final byte[] toPngBytes(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) bmp.recycle();
        byte[] b = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ignored) {
        }
        return b;
    }

    /**
     * Re-encodes as JPEG, lowering quality from 100 in steps of 10 until the size in whole KB is
     * at most maxKB or quality reaches 10, so there are at most ten encodings. Sizes are
     * truncated: with maxKB 128, 131,000 bytes counts as 127 KB and ends the loop. If even quality
     * 10 is too big, that result is returned anyway. The input bitmap is always recycled.
     */
    public byte[] compressToSizeLimit(Bitmap bitmap, int maxKB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int sizeKB = baos.toByteArray().length / 1024;
        while (sizeKB > maxKB && quality > 10) {
            // Clearing the stream keeps only the latest attempt; without it, each encoding would
            // be appended to the previous one.
            baos.reset();
            quality -= 10; // 每次减少10质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            sizeKB = baos.toByteArray().length / 1024;
        }
        bitmap.recycle();
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ignored) {
        }
        return result;
    }


    /**
     * Returns null for a null or missing file. Otherwise it builds a FileProvider content URI
     * under the app's authority and grants the WeChat package read access, so WeChat can open the
     * file by that URI string.
     */
    public String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) return null;
        Uri uri = FileProvider.getUriForFile(
                context,
                "com.tormenia.app.fileprovider",
                file);

        context.grantUriPermission(
                "com.tencent.mm",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return uri.toString();
    }


    /**
     * Fits the longer side to 180 px and keeps the aspect ratio using integer division; sizes
     * already within 180 on both sides come back unchanged. Examples: 1080 wide by 1920 high gives
     * 180*1080/1920 = 101 by 180; 400 by 400 gives 180 by 180; 100 by 50 stays 100 by 50.
     */
    public final int[] calcThumbSize(int w, int h) {
        int limit = 180;
        if (w <= limit && h <= limit) return new int[]{w, h};
        if (w == h) return new int[]{limit, limit};
        if (h > w) return new int[]{limit * w / h, limit};
        else return new int[]{limit, limit * h / w};
    }

    /**
     * Common exit for all requests: records a task id from the context with CJMLApplication before
     * handing the request to the shared WeChat API.
     */
    public final void sendRequest(Context ctx, BaseReq req) {
        CJMLApplication.recordTaskId(ctx);
        CJMLApplication.getWxApi().sendReq(req);
    }

    /**
     * Convenience form that passes 1 as the scene.
     */
    public void shareMiniProgramSimple(Context ctx, String webpageUrl,
                                       String title, String desc, String thumbUrl,
                                       String userName, String path, int miniprogramType) {
        shareMiniProgram(ctx, webpageUrl, title, desc, thumbUrl, userName, path, miniprogramType, 1);
    }


    /**
     * The card fields are set at once, but the request is built and sent only inside the thumbnail
     * target's onResourceReady, after thumbUrl has loaded.
     */
    public void shareMiniProgram(Context ctx, String webpageUrl,
                                 String title, String desc, String thumbUrl,
                                 String userName, String path, int miniprogramType, int scene) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }

        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = webpageUrl;
        mini.miniprogramType = miniprogramType;
        mini.userName = userName;
        mini.path = path;

        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = title;
        msg.description = desc;


        RequestOptions requestOptions =
                new RequestOptions();

        Glide.with(ctx)
                .asBitmap()                  // 加载为 Bitmap
                .load(thumbUrl)
                .apply(requestOptions)
                .into(new ResourceTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable ResourceTransition<? super Bitmap> transition) {


                        // 封面 bitmap 复制一份
                        Bitmap thumb2 = Bitmap.createBitmap(resource);
                        // Limits the thumbnail to 128 KB by stepping JPEG quality down;
                        // compressToSizeLimit recycles thumb2 after encoding.
                        msg.thumbData = compressToSizeLimit(thumb2, 128);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = newTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        sendRequest(ctx, req);
                    }
                });


    }


    /**
     * Launches instead of sharing: the launch request carries only the user name, page path and
     * type, with no transaction or message.
     */
    public void openMiniProgram(Context ctx, String userName, String path, int miniprogramType) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;             // 小程序页面路径
        req.miniprogramType = miniprogramType ;
        sendRequest(ctx, req);
    }

    /**
     * Tags a request with its type followed by the current time in milliseconds, so "img" produces
     * "img" plus that count. A null type yields the digits alone, and two calls with the same type
     * in the same millisecond give equal strings.
     */
    public final String newTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }


    /**
     * Shares a link to the video at videoUrl; the request is built only after the thumbnail from
     * thumbUrl has loaded.
     */
    public void shareVideo(Context ctx, int scene, String videoUrl,
                           String thumbUrl, String title, String desc) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }

        WXVideoObject obj = new WXVideoObject();
        obj.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = obj;
        msg.title = title;
        msg.description = desc;


        RequestOptions requestOptions = new RequestOptions()
                .override(120, 120); // 加载目标尺寸


        Glide.with(ctx)
                .asBitmap() // 加载为 Bitmap
                .load(thumbUrl)
                .apply(requestOptions)
                .into(new ResourceTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable ResourceTransition<? super Bitmap> transition) {
                        // With the 120-pixel load size requested above, a bitmap within 180 px
                        // passes through calcThumbSize unchanged; anything larger is scaled to 180
                        // on its longer side.
                        int[] size = calcThumbSize(resource.getWidth(), resource.getHeight());
                        Bitmap scaled = Bitmap.createScaledBitmap(resource, size[0], size[1], true);
                        msg.thumbData = toPngBytes(scaled, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = newTransaction("video");
                        req.message = msg;
                        req.scene = (scene == 1)
                                ? SendMessageToWX.Req.WXSceneSession
                                : SendMessageToWX.Req.WXSceneTimeline;

                        sendRequest(ctx, req);
                    }
                });
    }


    /**
     * Needs no loading, so the request is sent synchronously on the calling thread.
     */
    public void shareText(Context ctx, int scene, String text) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = newTransaction("text");
        req.message = msg;
        req.scene = (scene == 1) // 1=会话，其他=朋友圈
                ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;

        sendRequest(ctx, req);
    }


    /**
     * The full bitmap goes to WXImageObject directly, and a separate scaled copy bounded by
     * calcThumbSize becomes the PNG thumbnail.
     */
    public void shareImage(Context ctx, int scene, Bitmap bitmap) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        int[] size = calcThumbSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
        msg.thumbData = toPngBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = newTransaction("img");
        req.message = msg;
        req.scene = (scene == 1)
                ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;

        sendRequest(ctx, req);
    }


    /**
     * Only starts the Glide request; FileReadyListener later resolves the image to a File and
     * sends the share with ctx and scene.
     */
    public void shareImageFromUrl(Context ctx, int scene, String imgUrl) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }


        Glide.with(ctx)
                .asFile()
                .load(imgUrl)
                .listener(new FileReadyListener(ctx, scene))
                .submit();
    }


    /**
     * thumb is passed to Glide's load as an Object, so any model that load accepts can supply the
     * thumbnail.
     */
    public void shareWebpage(Context ctx, int scene,
                             String link, String title, String desc, Object thumb) {
        if (ctx == null) return;
        if (!CJMLApplication.getWxApi().isWXAppInstalled()) {
            a_2.j("您还未安装微信客户端");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;


        RequestOptions requestOptions = new RequestOptions()
                .override(120, 120); // 加载目标尺寸

        Glide.with(ctx)
                .asBitmap()
                .load(thumb)
                .apply(requestOptions)
                .into(new ResourceTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable ResourceTransition<? super Bitmap> transition) {
                        int[] size = calcThumbSize(resource.getWidth(), resource.getHeight());
                        Bitmap scaled = Bitmap.createScaledBitmap(resource, size[0], size[1], true);
                        msg.thumbData = toPngBytes(scaled, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The web page request follows the same thumbnail and scene steps as
                        // shareVideo, differing only in its transaction tag.
                        req.transaction = newTransaction("webpage");
                        req.message = msg;
                        req.scene = (scene == 1)
                                ? SendMessageToWX.Req.WXSceneSession
                                : SendMessageToWX.Req.WXSceneTimeline;

                        sendRequest(ctx, req);
                    }
                });


    }
}
