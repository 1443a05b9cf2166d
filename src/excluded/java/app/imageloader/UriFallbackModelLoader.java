/*
 * Model loader for media Uris on API 29 and above that hands each request to a FallbackFetcher
 * built from a primary loader and a fallback loader. The Uri, wrapped in a SignatureKey, serves as
 * the load data's key.
 */
package app.imageloader;

import app.keys.SignatureKey;
import app.loadoptions.LoadOptions;

import app.model.ImageModelLoader;
import app.model.ModelLoadData;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.support.AppUtils;

public final class UriFallbackModelLoader implements ImageModelLoader {
    public final Context context;
    public final ImageModelLoader fallbackLoader;
    public final Class dataClass;
    public final ImageModelLoader primaryLoader;

    public UriFallbackModelLoader(Context context, ImageModelLoader primary, ImageModelLoader fallback, Class cls) {
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
        this.primaryLoader = primary;
        this.fallbackLoader = fallback;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Below API 29, or for a Uri that is not a media Uri, the loader declines the model.
        return Build.VERSION.SDK_INT >= 29 && AppUtils.isMediaUri(uri);
    }

    @Override
    public final ModelLoadData buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        Uri uri = (Uri) obj;
        return new ModelLoadData(new SignatureKey(uri), new FallbackFetcher(this.context, this.primaryLoader, this.fallbackLoader, uri, i, i2, loadOptions, this.dataClass));
    }
}
