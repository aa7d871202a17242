/*
 * Represents one table cell as a list of item types and a text content, and both of them take part
 * in equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TableModel {
    public final List itemTypeList;
    /**
     * content is the only reassignable field, and changing it changes the results of equals and
     * hashCode.
     */
    public String content;

    public TableModel(List itemTypeList, String content) {
        Intrinsics.checkNotNullParameter(itemTypeList, "itemTypeList");
        Intrinsics.checkNotNullParameter(content, "content");
        this.itemTypeList = itemTypeList;
        this.content = content;
    }

    // Overloaded constructor to support default argument (itemTypeList)
    public TableModel(List itemTypeList, int mask) {
        // When bit 0 of mask is set, the passed list is replaced by a new empty ArrayList; content
        // is always the empty string. With that bit clear, a null list fails the check in the main
        // constructor.
        this((mask & 1) != 0 ? new ArrayList() : itemTypeList, "");
    }

    /** An empty cell: no items and no content. */
    public TableModel() {
        // Passing null does no harm here because mask 1 throws that list away.
        this(null, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TableModel)) {
            return false;
        } else {
            TableModel otherModel = (TableModel)other;
            if (!Intrinsics.areEqual(this.itemTypeList, otherModel.itemTypeList)) {
                return false;
            } else {
                return Intrinsics.areEqual(content, otherModel.content);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.itemTypeList.hashCode();
        result = result * 31 + this.content.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TableModel(itemTypeList=" + this.itemTypeList + ", content=" + this.content + ")";
    }
}
