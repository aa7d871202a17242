/*
 * Picks a string resource from the bet side and the mode number, then wraps it in the stopped
 * template when isStop is true.
 */
package util;

import android.content.Context;

import com.lorvenor.R;

import app.betting.BetType;

/**
 * The name a play mode gives a hand's side: Banker/Player/Tie in modes 0 to 2, Dragon/Tiger in 3
 * and 4, Odd/Even in 5 and Big/Small in 6 (Triple for a tie in 5 and 6); a stopped hand is marked.
 */
public final class ModeTextFormatter {
    private ModeTextFormatter() {
    }

    public static String format(Context context, Integer modeId, BetType betType, boolean isStop) {
        // A null mode is read as 0, which gives the Banker/Player/Tie names.
        int mode = modeId == null ? 0 : modeId;
        int nameRes;
        switch (betType) {
            case B:
                // The chained comparisons cover every integer. A mode above 6 is named like 6, and
                // a negative mode is named like 0.
                nameRes = mode <= 2 ? R.string.mode_type_b_sin : mode <= 4 ? R.string.mode_type_b_yuan
                        : mode == 5 ? R.string.mode_type_b_roll : R.string.mode_type_b_borrow_horse;
                break;
            case P:
                nameRes = mode <= 2 ? R.string.note_sin : mode <= 4 ? R.string.note_yuan
                        : mode == 5 ? R.string.mode_type_p_roll : R.string.mode_type_p_borrow_horse;
                break;
            case T:
                // Ties share one name in modes 0 to 4 and another from mode 5 up.
                nameRes = mode <= 4 ? R.string.mode_type_t_sin : R.string.mode_type_t_roll;
                break;
            default:
                // Any other BetType yields an empty string. A null betType throws before the
                // switch.
                return "";
        }
        String text = context.getString(nameRes);
        // mode_stopped is a format string that takes the name as its only argument.
        return isStop ? context.getString(R.string.mode_stopped, text) : text;
    }
}
