/*
 * Input connection wrapper that offers committed rich content to a listener before the wrapped
 * connection sees it. On API 25 and up a non-null InputContentInfo is wrapped for the listener,
 * while older devices or a null info pass null. If the listener returns true the commit counts as
 * handled; otherwise it goes to the wrapped connection unchanged.
 */
package inputcontent;

import editing.CommitContentListener;

import common.ValueChangeWatcher;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public ContentInputConnection(InputConnection inputConnection, CommitContentListener listener) {
        // Passing false makes the wrapper immutable, so its target connection cannot be replaced
        // later.
        super(inputConnection, false);
        this.callback = listener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ValueChangeWatcher contentInfo = inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? null : new ValueChangeWatcher(11, new InputContentInfoWrapper(inputContentInfo));
        if (this.callback.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
