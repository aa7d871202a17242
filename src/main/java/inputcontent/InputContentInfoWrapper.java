/*
 * Implements InputContentInfoSource by delegating every call to a platform InputContentInfo, a
 * class that exists only from API 25. It either wraps an existing object, whose cast throws
 * ClassCastException for any other type, or builds a new one from a content URI, a description and
 * a link URI. getInfo hands back that same instance.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoSource {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object inputContentInfo) {
        this.info = (InputContentInfo) inputContentInfo;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        // Asks the platform for temporary read access to the content URI held by the wrapped
        // object.
        this.info.requestPermission();
    }

    @Override
    public Object getInfo() {
        return this.info;
    }
}
