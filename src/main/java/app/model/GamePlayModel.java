/*
 * Describes one play option by id, name, icon and three type strings, plus a selection flag, with
 * equality and hashing over every one of those fields.
 */
package app.model;

public final class GamePlayModel {
    public int id;
    public final String name;
    public final int icon;
    public final String typeB;
    public final String typeP;
    public final String typeT;
    /**
     * isSelect starts false and, like id, can change after construction; both feed equals and
     * hashCode, so changing either while the model is a key in a hash set or map leaves it filed
     * under its old hash.
     */
    public boolean isSelect;

    public GamePlayModel(int id, String name, int icon, String typeB, String typeP, String typeT) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.typeB = typeB;
        this.typeP = typeP;
        this.typeT = typeT;
        this.isSelect = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GamePlayModel)) {
            return false;
        } else {
            GamePlayModel otherModel = (GamePlayModel)other;
            if (this.id != otherModel.id) {
                return false;
            } else if (!this.name.equals(otherModel.name)) {
                return false;
            } else if (this.icon != otherModel.icon) {
                return false;
            } else if (!this.typeB.equals(otherModel.typeB)) {
                return false;
            } else if (!this.typeP.equals(otherModel.typeP)) {
                return false;
            } else if (!this.typeT.equals(otherModel.typeT)) {
                return false;
            } else {
                return this.isSelect == otherModel.isSelect;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.icon);
        result = result * 31 + this.typeB.hashCode();
        result = result * 31 + this.typeP.hashCode();
        result = result * 31 + this.typeT.hashCode();
        // The constant 0 term adds nothing by itself but multiplies the running result by 31 once
        // more before isSelect is folded in.
        result = result * 31 + 0;
        result = result * 31 + Boolean.hashCode(this.isSelect);
        return result;
    }

    @Override
    public final String toString() {
        return "GamePlayModel(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", typeB=" + this.typeB + ", typeP=" + this.typeP + ", typeT=" + this.typeT + ", typeD=, isSelect=" + this.isSelect + ")";
    }
}
