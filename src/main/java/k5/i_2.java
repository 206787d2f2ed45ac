/*
 * The pull-to-refresh container as the refresh base screens see it: the refresh, load-more and
 * auto load-more switches, the two listeners, starting a refresh from code and ending the
 * running refresh or load-more. refresh.RefreshLayout is the same interface under its full name.
 */
package k5;

import refresh.OnLoadMoreListener;
import refresh.OnRefreshListener;

public interface i_2 {
    i_2 setEnableRefresh(boolean enabled);

    i_2 setEnableLoadMore(boolean enabled);

    i_2 setEnableAutoLoadMore(boolean enabled);

    i_2 setOnRefreshListener(OnRefreshListener listener);

    i_2 setOnLoadMoreListener(OnLoadMoreListener listener);

    boolean autoRefresh();

    i_2 finishRefresh();

    i_2 finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
