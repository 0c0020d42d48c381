/*
 * Runnable posted by ChannelVideoFragment's first load-more that hides the activity's search box,
 * writes a debug log line and loads the channel's list through loadVideos("").
 */
package app.video;

import android.util.Log;
import android.view.View;

public final class SearchHideReloadTask implements Runnable {
    public final ChannelVideoFragment fragment;

    public SearchHideReloadTask(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.searchView.setVisibility(View.GONE);
        Log.d("\u041c\u0435\u043d\u044e",
                "\u0429\u0435\u043b\u043a------------------------------------------------------------------");
        fragment.loadVideos("");
    }
}
