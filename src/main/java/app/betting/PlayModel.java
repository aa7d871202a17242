/*
 * Holds an id, a name that can be reassigned, an icon int and a selection flag. equals and
 * hashCode both cover all four fields, so two instances with equal values behave as the same set
 * member or map key.
 */
package app.betting;

public final class PlayModel {
    public final int id;
    /**
     * The only non-final field, so reassigning it changes the results of equals and hashCode.
     * Change it only while the object is not stored in a hash-based set or used as a map key.
     */
    public String name;
    public final int icon;
    public final boolean isSelect;

    public PlayModel(int id, String name, int icon, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.isSelect = isSelect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayModel)) {
            return false;
        } else {
            PlayModel model;
            boolean sameFields;
            check: {
                model = (PlayModel)other;
                if (this.id == model.id) {
                    // name is dereferenced without a null check, so equals and hashCode both
                    // expect a non-null name.
                    if (this.name.equals(model.name)) {
                        if (this.icon == model.icon) {
                            sameFields = true;
                            break check;
                        }
                    }
                }

                sameFields = false;
            }

            // isSelect is compared last, only after id, name and icon have all matched.
            return !sameFields ? false : this.isSelect == model.isSelect;
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        // Uses 31-based mixing. For id 1, name A (hash 65), icon 2 and isSelect true, the steps
        // give 96, 2976, 2978, 92318, and finally 92318 + 1231 = 93549.
        result = (result * 31 + this.name.hashCode()) * 31;
        result = (result + Integer.hashCode(this.icon)) * 31;
        return result + Boolean.hashCode(this.isSelect);
    }

    @Override
    public final String toString() {
        return "PlayModel(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", isSelect=" + this.isSelect + ")";
    }
}
