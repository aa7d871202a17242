/*
 * Holds mutable state for three tables, each kept as a last index plus a list of recorded indexes.
 * It also holds an item type list, observable recommended and profit values, and a list of
 * OtherModel entries. Equality and hashing cover every field, including the current contents of
 * the lists.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public final class StateModel {
    public int topTableLastIndex;
    public final List<Integer> topIndexRecordList;
    public int centerTableLastIndex;
    public final List<Integer> centerIndexRecordList;
    public int bottomTableLastIndex;
    public final List<Integer> bottomIndexRecordList;
    public final List itemTypeList;
    /**
     * recommendedValue is the only holder that can be replaced; profitValue and all of the lists
     * are final references whose contents can still change.
     */
    public MutableLiveData<Double> recommendedValue;
    public final MutableLiveData<Double> profitValue;
    public final List<OtherModel> otherModelList;

    public StateModel() {
        // Each last index starts at -1, which is outside the valid positions of any list, while
        // the record lists start empty.
        this.topTableLastIndex = -1;
        this.topIndexRecordList = new ArrayList<>();
        this.centerTableLastIndex = -1;
        this.centerIndexRecordList = new ArrayList<>();
        this.bottomTableLastIndex = -1;
        this.bottomIndexRecordList = new ArrayList<>();
        this.itemTypeList = new ArrayList();
        // Both holders start out holding 0.0 rather than no value.
        this.recommendedValue = new MutableLiveData<>(0.0D);
        this.profitValue = new MutableLiveData<>(0.0D);
        this.otherModelList = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StateModel)) {
            return false;
        } else {
            // Lists, including the OtherModel entries, are compared by their elements, while the
            // two MutableLiveData holders rely on LiveData equality, which is object identity, so
            // states match only when they share the same holder objects.
            StateModel otherModel = (StateModel)other;
            if (this.topTableLastIndex != otherModel.topTableLastIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.topIndexRecordList, otherModel.topIndexRecordList)) {
                return false;
            } else if (this.centerTableLastIndex != otherModel.centerTableLastIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.centerIndexRecordList, otherModel.centerIndexRecordList)) {
                return false;
            } else if (this.bottomTableLastIndex != otherModel.bottomTableLastIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.bottomIndexRecordList, otherModel.bottomIndexRecordList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.itemTypeList, otherModel.itemTypeList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommendedValue, otherModel.recommendedValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.profitValue, otherModel.profitValue)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.otherModelList, otherModel.otherModelList);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.topTableLastIndex);
        // A list hash code is computed from its current elements, so adding to any record list
        // changes the hash of this model.
        result = result * 31 + this.topIndexRecordList.hashCode();
        result = result * 31 + Integer.hashCode(this.centerTableLastIndex);
        result = result * 31 + this.centerIndexRecordList.hashCode();
        result = result * 31 + Integer.hashCode(this.bottomTableLastIndex);
        result = result * 31 + this.bottomIndexRecordList.hashCode();
        result = result * 31 + this.itemTypeList.hashCode();
        result = result * 31 + this.recommendedValue.hashCode();
        result = result * 31 + this.profitValue.hashCode();
        result = result * 31 + this.otherModelList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "StateModel(topTableLastIndex=" + this.topTableLastIndex + ", topIndexRecordList=" + this.topIndexRecordList + ", centerTableLastIndex=" + this.centerTableLastIndex + ", centerIndexRecordList=" + this.centerIndexRecordList + ", bottomTableLastIndex=" + this.bottomTableLastIndex + ", bottomIndexRecordList=" + this.bottomIndexRecordList + ", itemTypeList=" + this.itemTypeList + ", recommendedValue=" + this.recommendedValue + ", profitValue=" + this.profitValue + ", otherModelList=" + this.otherModelList + ")";
    }
}
