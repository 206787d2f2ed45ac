/*
 * Told when the user pulls the container down (or autoRefresh runs).
 */
package refresh;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
