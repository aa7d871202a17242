/*
 * Holds a value for one bottom-table row, made of a cell type, a name and a text color, with
 * value-based equality, hashing and text form.
 */
package app.model;

import app.betting.CellType;

import kotlin.jvm.internal.Intrinsics;

public final class BottomTableModel {
    public final CellType type;
    public final String name;
    public final int textColor;

    /**
     * Only name is null-checked here; type is stored as given.
     */
    public BottomTableModel(CellType type, String name, int textColor) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.name = name;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BottomTableModel)) {
            return false;
        } else {
            BottomTableModel otherModel = (BottomTableModel)other;
            // type is compared by reference, and equals and hashCode use the same three fields, so
            // equal models also hash alike.
            if (this.type != otherModel.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, otherModel.name)) {
                return false;
            } else {
                return this.textColor == otherModel.textColor;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.textColor);
        return result;
    }

    @Override
    public final String toString() {
        return "BottomTableModel(type=" + this.type + ", name=" + this.name + ", textColor=" + this.textColor + ")";
    }
}
