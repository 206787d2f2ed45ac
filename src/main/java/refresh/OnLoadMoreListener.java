/*
 * Told when the container asks for the next page (pulled up, or the list reached its end with
 * auto load-more on).
 */
package refresh;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
