/*
 * Lets a screen take content that an input method commits; it receives a ValueChangeWatcher of
 * kind 11 along with the commit's flags and options.
 */
package editing;

import android.os.Bundle;

import common.ValueChangeWatcher;

/**
 * Offered content that an input method commits (an image, say). Returns true when it took the
 * content; info holds the content's inputcontent.InputContentInfoSource in its request.
 */
public interface CommitContentListener {
    boolean onCommitContent(ValueChangeWatcher info, int flags, Bundle opts);
}
