/*
 * Same alert dialog helper as j2.DialogHelper, under the name app.permission.PermissionGuide imports.
 */
package app.dialog;

public class DialogHelper extends j2.DialogHelper {
}
