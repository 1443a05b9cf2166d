/*
 * Passes a context and class straight to ContextComponent and adds no behaviour of its own.
 */
package app.imageloader;

import android.content.Context;

import app.components.ContextComponent;

public final class ContentUriFetcher extends ContextComponent {
    public ContentUriFetcher(Context context, Class cls) {
        super(context, cls);
    }
}
