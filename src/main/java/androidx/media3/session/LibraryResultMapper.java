/*
 * Converts a LibraryResult into a v_2 through MediaLibraryServiceLegacyStub, with the selector
 * choosing between the item conversion and the items conversion.
 */
package androidx.media3.session;

public final class LibraryResultMapper implements com.google.common.util.concurrent.n_2 {
    public final int selector;
    public final MediaLibraryServiceLegacyStub stub;

    public LibraryResultMapper(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, int selector) {
        this.selector = selector;
        this.stub = mediaLibraryServiceLegacyStub;
    }

    @Override // com.google.common.util.concurrent.n_2
    public final com.google.common.util.concurrent.v_2 apply(Object obj) {
        // Selector 0 uses the item conversion; any other value uses the items conversion. The
        // input is cast to LibraryResult, so any other type throws ClassCastException.
        switch (selector) {
            case 0:
                return MediaLibraryServiceLegacyStub.toItemResultFuture(stub, (LibraryResult) obj);
            default:
                return MediaLibraryServiceLegacyStub.toItemsResultFuture(stub, (LibraryResult) obj);
        }
    }
}
