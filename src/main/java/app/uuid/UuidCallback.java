/*
 * Result of UuidFetcher.fetchUuid: onSuccess with the fetched id, or onFailure with the cause.
 */
package app.uuid;

public interface UuidCallback {
    void onSuccess(String uuid);

    void onFailure(Exception e);
}
