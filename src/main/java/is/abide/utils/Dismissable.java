/*
 * Callback that WebViewDialogController invokes to close whatever it controls.
 */
package is.abide.utils;

public interface Dismissable {
    void dismiss();
}
