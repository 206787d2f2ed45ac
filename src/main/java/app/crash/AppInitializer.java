/*
 * Keeps a process-wide Application reference behind static accessors and configures the shared
 * Universal Image Loader singleton from a Context. Image tasks are queued last-in-first-out.
 */
package app.crash;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.util3.CustomImageDownloader;

/**
 * @comment App初始化
 */
public class AppInitializer
{
    /**
     * Null until setApplication is called; getApplication returns whatever was last stored.
     */
    public static Application application;

    public AppInitializer()
    {

    }

    /**
     * Builds a configuration and hands it to ImageLoader.getInstance().init, so the configuration
     * applies to the library's single shared loader for the whole process.
     */
    public static void initImageLoader(Context context)
    {
        // 创建ImageLoader配置参数
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
                context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(
                new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).diskCacheSize(2 * 1024 * 1024 * 25).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .imageDownloader(new CustomImageDownloader(context)).build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(configuration);
    }

    public static Application getApplication()
    {
        return application;
    }

    public static void setApplication(Application application)
    {
        AppInitializer.application = application;
    }


}
