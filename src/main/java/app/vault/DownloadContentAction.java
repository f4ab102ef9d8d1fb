/*
 * Zero-argument action that binds a Function1 callback to a Screen.Content item and passes both to
 * one of three download handlers chosen by selector.
 */
package app.vault;

public final class DownloadContentAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final kotlin.jvm.functions.Function1 callback;
    public final Screen.Content content;

    public DownloadContentAction(kotlin.jvm.functions.Function1 callback, Screen.Content content, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // Selector 0 is the first download and 1 the download again; any other value goes to the
        // text card handler.
        switch (selector) {
            case 0:
                return ContentScreenCallbacks.invokeOnDownload(this.callback, this.content);
            case 1:
                return ContentScreenCallbacks.invokeOnDownloadAgain(this.callback, this.content);
            default:
                return ContentTextCardCallbacks.handleDownload(this.callback, this.content);
        }
    }
}
