/*
 * Bundles the chosen GamePlayModel with a chip amount, win and loss stop amounts, dealer odds and
 * four on/off switches, all of them reassignable, with field-by-field equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class GamePlaySettingModel {
    public GamePlayModel gamePlayModel;
    public int chip;
    public int winStopAmount;
    public int loseStopAmount;
    public double dealerOdds;
    public boolean dealerOddsSwitch;
    public boolean riskPause;
    public boolean aiIntelligent;
    public boolean sound;

    /**
     * Only gamePlayModel is null-checked; the amounts and odds are stored without any range
     * checks.
     */
    public GamePlaySettingModel(GamePlayModel gamePlayModel, int chip, int winStopAmount, int loseStopAmount, double dealerOdds, boolean dealerOddsSwitch, boolean riskPause, boolean aiIntelligent, boolean sound) {
        Intrinsics.checkNotNullParameter(gamePlayModel, "gamePlayModel");
        this.gamePlayModel = gamePlayModel;
        this.chip = chip;
        this.winStopAmount = winStopAmount;
        this.loseStopAmount = loseStopAmount;
        this.dealerOdds = dealerOdds;
        this.dealerOddsSwitch = dealerOddsSwitch;
        this.riskPause = riskPause;
        this.aiIntelligent = aiIntelligent;
        this.sound = sound;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GamePlaySettingModel)) {
            return false;
        } else {
            GamePlaySettingModel otherModel = (GamePlaySettingModel)other;
            // Equality nests GamePlayModel equality, so two settings differ even when their play
            // models differ only in isSelect.
            if (!Intrinsics.areEqual(this.gamePlayModel, otherModel.gamePlayModel)) {
                return false;
            } else if (this.chip != otherModel.chip) {
                return false;
            } else if (this.winStopAmount != otherModel.winStopAmount) {
                return false;
            } else if (this.loseStopAmount != otherModel.loseStopAmount) {
                return false;
            } else if (Double.compare(this.dealerOdds, otherModel.dealerOdds) != 0) {
                return false;
            } else if (this.dealerOddsSwitch != otherModel.dealerOddsSwitch) {
                return false;
            } else if (this.riskPause != otherModel.riskPause) {
                return false;
            } else if (this.aiIntelligent != otherModel.aiIntelligent) {
                return false;
            } else {
                return this.sound == otherModel.sound;
            }
        }
    }

    /**
     * Every field is mutable and included here, so any assignment changes the hash of a setting
     * already stored in a hash-based collection.
     */
    @Override
    public final int hashCode() {
        int result = this.gamePlayModel.hashCode();
        result = result * 31 + Integer.hashCode(this.chip);
        result = result * 31 + Integer.hashCode(this.winStopAmount);
        result = result * 31 + Integer.hashCode(this.loseStopAmount);
        result = result * 31 + Double.hashCode(this.dealerOdds);
        result = result * 31 + Boolean.hashCode(this.dealerOddsSwitch);
        result = result * 31 + Boolean.hashCode(this.riskPause);
        result = result * 31 + Boolean.hashCode(this.aiIntelligent);
        result = result * 31 + Boolean.hashCode(this.sound);
        return result;
    }

    @Override
    public final String toString() {
        return "GamePlaySettingModel(gamePlayModel=" + this.gamePlayModel + ", chip=" + this.chip + ", winStopAmount=" + this.winStopAmount + ", loseStopAmount=" + this.loseStopAmount + ", dealerOdds=" + this.dealerOdds + ", dealerOddsSwitch=" + this.dealerOddsSwitch + ", riskPause=" + this.riskPause + ", aiIntelligent=" + this.aiIntelligent + ", sound=" + this.sound + ")";
    }
}
