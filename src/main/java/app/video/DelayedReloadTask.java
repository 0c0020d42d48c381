/*
 * Runnable posted by ItemListFragment's first load-more that reloads its list through
 * loadItems("").
 */
package app.video;

public final class DelayedReloadTask implements Runnable {
    public final ItemListFragment fragment;

    public DelayedReloadTask(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadItems("");
    }
}
