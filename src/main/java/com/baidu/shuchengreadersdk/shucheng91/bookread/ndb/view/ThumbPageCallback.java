/*
 * Forwards a finished page load to the owning ThumbImageView as message 1, carrying the loaded
 * ContainerElement for onMessage to compare against its current page.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import com.nd.android.pandareaderlib.parser.ndb.LoadCallback;
import com.nd.android.pandareaderlib.parser.ndb.element.ContainerElement;

class ThumbPageCallback extends LoadCallback<ContainerElement> {

    final ThumbImageView thumbView;

    ThumbPageCallback( ThumbImageView thumbView ) {
        this.thumbView = thumbView;
    }

    @Override
    public void onLoaded(ContainerElement result) {
        thumbView.sendMessage(1, result);
    }
}
