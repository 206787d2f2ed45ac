/*
 * Told by CommonActivity when the slide-back drawer gesture has fully opened, so the page can
 * finish; onMoveRight lets the page say whether a rightward drag may start the gesture.
 */
package callback;

public interface DrawerCompleteListener {

    void onOpenDrawerComplete();

    boolean onMoveRight();
}
