/*
 * The methods match the platform's InputContentInfo, so an implementation can wrap one and hand it
 * back from getInfo.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by an input method: where it is, what it is, and the platform object behind it.
 */
public interface InputContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object getInfo();
}
