/*
 * Dismisses the owner's dialog when it is showing, first removing any queued message 1 from the
 * owner's handler; exceptions are swallowed.
 */
package dialog;

public final class DismissDialogTask implements Runnable {

	public final DialogController owner;

	public DismissDialogTask(DialogController dialogController) {
		this.owner = dialogController;
	}

	@Override
	public final void run() {
		if (DialogController.getDialog(this.owner) != null && DialogController.getDialog(this.owner).isShowing()) {
			try {
				DialogController.getHandler(this.owner).removeMessages(1);
				DialogController.getDialog(this.owner).dismiss();
			} catch (Exception e) {
			}
		}
	}
}
