/*
 * Holds one log tag, computed once at class initialisation by WorkLogs.tagWithPrefix from
 * "ConstraintTrkngWrkr"; a null result makes initialisation throw.
 */
package tracking;

import kotlin.jvm.internal.Intrinsics;

import support.WorkLogs;

public abstract class TrackingTags {
    public static final String TAG;

    static {
        String tag = WorkLogs.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
