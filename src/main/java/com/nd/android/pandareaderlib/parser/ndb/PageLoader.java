package com.nd.android.pandareaderlib.parser.ndb;

import com.nd.android.pandareaderlib.parser.ndb.element.BaseElement;
import com.nd.android.pandareaderlib.parser.ndb.element.ContainerElement;
import com.nd.android.pandareaderlib.util.Logger2;

/** Loads a page's children from the open NDB file on a worker thread. */
public final class PageLoader {

    private PageLoader() {
    }

    /**
     * Reads the page (its children's data too unless {@code lazy}) and hands it to the callback,
     * on the worker thread; a page that cannot be read is handed over as null.
     */
    public static void load(final ContainerElement page, final boolean lazy, final LoadCallback<ContainerElement> callback) {
        new Thread("PageLoader") {
            @Override
            public void run() {
                ContainerElement result = page;
                try {
                    StreamSource source = StreamSource.getInstance();
                    synchronized (source) {
                        page.read(source.openStream(), source.getVersion(), lazy);
                        if (!lazy && page.getChildren() != null) {
                            for (BaseElement child : page.getChildren()) {
                                child.load(source.openStream());
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                    result = null;
                }
                callback.onLoaded(result);
            }
        }.start();
    }
}
