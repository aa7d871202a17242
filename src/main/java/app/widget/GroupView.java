/*
 * Final concrete subclass that passes a parent view group and layout id unchanged to
 * BaseGroupView.
 */
package app.widget;

import android.view.ViewGroup;

import app.base.BaseGroupView;

public final class GroupView extends BaseGroupView {
    public GroupView(ViewGroup viewGroup, int layoutId) {
        super(viewGroup, layoutId);
    }
}
