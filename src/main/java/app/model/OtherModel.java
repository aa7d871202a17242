/*
 * Tracks the running state of one bet type: a recommended type and value, a profit, win and loss
 * factors, two RoundResult states and a stop flag. getRecommendedFactor uses winAndLoseFactor to
 * pick which factor applies. The rest of the class is value equality, hashing and text form.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;

import app.betting.BetType;
import app.betting.RoundResult;

public final class OtherModel {
    /**
     * type is the only final field; every other field is updated in place after construction.
     */
    public final BetType type;
    public BetType recommendedType;
    public double recommendedValue;
    public double profitValue;
    public int lossFactor;
    public int winFactor;
    /**
     * Only winAndLoseFactor drives getRecommendedFactor; winAndLose is stored separately and takes
     * part only in equality, hashing and toString.
     */
    public RoundResult winAndLoseFactor;
    public RoundResult winAndLose;
    public boolean isStop;

    /**
     * A new model recommends BetType.D, with zero values, both factors at 0 and both results at
     * RoundResult.Null, so getRecommendedFactor returns whatever the ordinal of Null maps to.
     */
    public OtherModel(BetType type) {
        this.type = type;
        this.recommendedType = BetType.D;
        this.recommendedValue = 0.0;
        this.profitValue = 0.0;
        this.lossFactor = 0;
        this.winFactor = 0;
        this.winAndLoseFactor = RoundResult.Null;
        this.winAndLose = RoundResult.Null;
        this.isStop = false;
    }

    // Selects the factor by the position of the current win/lose state.
    public final int getRecommendedFactor() {
        // The mapping depends on RoundResult declaration order. Ordinal 0 gives 1, 1 gives
        // winFactor, 2 gives lossFactor, and 3 or 4 give 0. Reordering the constants silently
        // changes the results, and an unmatched ordinal throws NoWhenBranchMatchedException.
        switch(this.winAndLoseFactor.ordinal()) {
            case 3:
            case 4:
                return 0;
            case 2:
                return this.lossFactor;
            case 0:
                break;
            case 1:
                return this.winFactor;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Reached only from case 0, which breaks out of the switch instead of returning.
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OtherModel)) {
            return false;
        } else {
            OtherModel otherModel = (OtherModel)other;
            if (this.type != otherModel.type) {
                return false;
            } else if (this.recommendedType != otherModel.recommendedType) {
                return false;
            } else if (Double.compare(this.recommendedValue, otherModel.recommendedValue) != 0) {
                return false;
            } else if (Double.compare(this.profitValue, otherModel.profitValue) != 0) {
                return false;
            } else if (this.lossFactor != otherModel.lossFactor) {
                return false;
            } else if (this.winFactor != otherModel.winFactor) {
                return false;
            } else if (this.winAndLoseFactor != otherModel.winAndLoseFactor) {
                return false;
            } else if (this.winAndLose != otherModel.winAndLose) {
                return false;
            } else {
                return this.isStop == otherModel.isStop;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        result = result * 31 + this.recommendedType.hashCode();
        result = result * 31 + Double.hashCode(this.recommendedValue);
        result = result * 31 + Double.hashCode(this.profitValue);
        result = result * 31 + Integer.hashCode(this.lossFactor);
        result = result * 31 + Integer.hashCode(this.winFactor);
        result = result * 31 + this.winAndLoseFactor.hashCode();
        // This fixed term lines up with the aiIntelligentFactor=0 that toString prints, and it
        // only shifts the later terms by one more factor of 31.
        result = result * 31 + Integer.hashCode(0);
        result = result * 31 + this.winAndLose.hashCode();
        result = result * 31 + Boolean.hashCode(this.isStop);
        return result;
    }

    @Override
    public final String toString() {
        return "OtherModel(type=" + this.type + ", recommendedType=" + this.recommendedType + ", recommendedValue=" + this.recommendedValue + ", profitValue=" + this.profitValue + ", lossFactor=" + this.lossFactor + ", winFactor=" + this.winFactor + ", winAndLoseFactor=" + this.winAndLoseFactor + ", aiIntelligentFactor=0, winAndLose=" + this.winAndLose + ", isStop=" + this.isStop + ")";
    }
}
