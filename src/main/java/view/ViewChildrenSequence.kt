/*
 * Yields the view itself first, then only its direct children and no deeper descendants.
 */
package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Sequence of this view followed by its children, if it is a ViewGroup.
 */
val View.childrenSequence: Sequence<View> get() = sequence {
    yield(this@childrenSequence)
    if (this@childrenSequence is ViewGroup) {
        yieldAll(this@childrenSequence.children)
    }
}
