/*
 * Model loader that turns an ImageUrl into load data whose fetcher gets the URL and a timeout read
 * from the load options. When a Logger2 is supplied, buildLoadData looks the URL up in its
 * ModelCacheStore through a pooled ModelCacheKey. On a hit it reuses the cached instance; on a
 * miss it stores the incoming URL.
 */
package app.imageloader;

import app.cache.Logger2;

import app.loadoptions.LoadOption;
import app.loadoptions.LoadOptions;

import app.model.ImageModelLoader;
import app.model.ImageUrl;
import app.model.ModelCacheKey;
import app.model.ModelCacheStore;
import app.model.ModelLoadData;

import com.bumptech.glide.load.data.k_2;

import java.util.ArrayDeque;

public final class HttpTimeoutModelLoader implements ImageModelLoader {
    public static final LoadOption TIMEOUT = LoadOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final Logger2 loader;

    public HttpTimeoutModelLoader(Logger2 modelCache) {
        this.loader = modelCache;
    }

    /**
     * Claims every model, but buildLoadData casts to ImageUrl, so any other model type fails there
     * with ClassCastException.
     */
    @Override
    public final boolean handles(Object obj) {
        return true;
    }

    @Override
    public final ModelLoadData buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        ImageUrl imageUrl = (ImageUrl) obj;
        ImageUrl resolvedUrl = imageUrl;
        Logger2 modelCache = this.loader;
        if (modelCache != null) {
            ModelCacheKey cacheKey = ModelCacheKey.obtain(imageUrl);
            ImageUrl cachedUrl = (ImageUrl) ((ModelCacheStore) modelCache.cache).get(cacheKey);
            // The lookup key goes back to the shared pool under the pool's lock once the get is
            // done, so a fresh key is obtained for the put.
            ArrayDeque arrayDeque = ModelCacheKey.keyPool;
            synchronized (arrayDeque) {
                arrayDeque.offer(cacheKey);
            }
            resolvedUrl = cachedUrl;
            if (cachedUrl == null) {
                ModelCacheStore cacheStore = (ModelCacheStore) modelCache.cache;
                ModelCacheKey newKey = ModelCacheKey.obtain(imageUrl);
                cacheStore.put(newKey, imageUrl);
                resolvedUrl = imageUrl;
            }
        }
        // The option value is unboxed as an Integer, so the TIMEOUT option must hold an Integer.
        return new ModelLoadData(resolvedUrl, new k_2(resolvedUrl, ((Integer) loadOptions.get(TIMEOUT)).intValue()));
    }
}
