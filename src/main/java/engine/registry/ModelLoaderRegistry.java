/*
 * Groups model loader factories into named buckets. Queries walk the buckets in priority order,
 * then each bucket's entries in insertion order, matching with ModelEntry.handles. All methods
 * lock the instance.
 */
package engine.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import load.ModelLoaderFactory;

public class ModelLoaderRegistry {
    public final List<String> bucketPriorityList = new ArrayList<>();

    public final Map<String, List<ModelEntry<?, ?>>> entries = new HashMap<>();

    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> outResourceClasses = new ArrayList<>();
        // Each class is listed once even when several entries match, kept in first-seen order.
        for (String bucket : bucketPriorityList) {
            List<ModelEntry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) continue;
            for (ModelEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, resourceClass) && !outResourceClasses.contains(entry.resourceClass)) {
                    outResourceClasses.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return outResourceClasses;
    }

    public synchronized <T, R> void add(@NonNull String bucket, @NonNull ModelLoaderFactory<T, R> factory, @NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {
        getOrCreateEntries(bucket).add(new ModelEntry<>(modelClass, resourceClass, factory));
    }

    @NonNull
    public synchronized <T, R> List<ModelLoaderFactory<T, R>> getFactories(@NonNull Class<T> modelClass, @NonNull Class<R> outResourceClass) {
        List<ModelLoaderFactory<T, R>> factories = new ArrayList<>();
        // Every matching factory is kept, so several factories for one class pair can appear,
        // highest-priority bucket first.
        for (String bucket : bucketPriorityList) {
            List<ModelEntry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) continue;
            for (ModelEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, outResourceClass)) {
                    factories.add((ModelLoaderFactory<T, R>) entry.factory);
                }
            }
        }
        return factories;
    }

    @NonNull
    public final synchronized List<ModelEntry<?, ?>> getOrCreateEntries(@NonNull String bucket) {
        // A bucket seen for the first time joins the end of the priority list, below all buckets
        // already known.
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket);
        }
        List<ModelEntry<?, ?>> entries = this.entries.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(bucket, entries);
        }
        return entries;
    }

    public synchronized void setKeyOrder(@NonNull List<String> bucketOrder) {
        // Named buckets come first in the given order, then the unnamed old ones in their old
        // order: [a, b, c] with [c, x] gives [c, x, a, b]. Lookups skip x while it has no entries.
        List<String> workingList = new ArrayList<>(bucketPriorityList);
        bucketPriorityList.clear();
        for (String bucket : bucketOrder) {
            bucketPriorityList.add(bucket);
        }
        for (String bucket : workingList) {
            if (!bucketOrder.contains(bucket)) {
                bucketPriorityList.add(bucket);
            }
        }
    }

    public static class ModelEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> resourceClass;
        public final ModelLoaderFactory<Model, Data> factory;

        public ModelEntry(@NonNull Class<Model> modelClass, @NonNull Class<Data> resourceClass, ModelLoaderFactory<Model, Data> factory) {
            this.modelClass = modelClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        /**
         * The registered model class must be a supertype of the requested model, and the requested
         * resource class a supertype of the registered one. For example, an entry for (Object,
         * InputStream) matches (String, Object) but not (String, FileInputStream).
         */
        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> inputResourceClass) {
            // 检查 model 和 解码目标 data 是否匹配
            return this.modelClass.isAssignableFrom(modelClass) && inputResourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
