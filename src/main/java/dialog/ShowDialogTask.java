/*
 * Creates the owner's dialog on its first run, with its listener and cancelable flag. It then
 * shows the dialog if hidden and posts message 1 to the owner's handler 15 seconds later.
 */
package dialog;

public final class ShowDialogTask implements Runnable {

	public final DialogController owner;

	public ShowDialogTask(DialogController dialogController) {
		this.owner = dialogController;
	}

	@Override
	public final void run() {
		if (DialogController.getDialog(this.owner) == null) {
			DialogController.setDialog(this.owner, this.owner.new DialogListener(DialogController.getListener(this.owner)));
			// Cancelable is applied only at creation; later runs reuse the existing dialog.
			DialogController.getDialog(this.owner).setCancelable(DialogController.isCancelable(this.owner));
		}
		try {
			if (!DialogController.getDialog(this.owner).isShowing()) {
				DialogController.getDialog(this.owner).show();
				DialogController.getHandler(this.owner).sendEmptyMessageDelayed(1, 15000);
			}
		} catch (Exception e) {
		}
	}
}
