/*
 * Holds shared static betting data and builds localized text for the user. validPatterns holds 42
 * four-letter strings over B, P and T, and multipliers is a fixed ladder of 14 steps.
 * chineseTypeNames and patternSymbols both hold ten entries that line up by index; B appears at
 * index 0 and at index 8, so mapping a symbol back to a name is not unique. Each of the four
 * message methods reads LanguageSettings.currentLanguage() on every call and switches on its
 * ordinal over cases 0 to 10. Any other ordinal throws NoWhenBranchMatchedException, so a new
 * language constant needs a case in every method.
 */
package app.betting;

import settings.LanguageSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

// ==============================================================
// 规律库
// ==============================================================
public abstract class RoadPatterns {

    /**
     * Used for membership tests on four-character sequences. A string of any other length, or one
     * with other letters, never matches, and contains is case-sensitive, so bbbb is not found. The
     * set is public and shared, so any add or remove changes every later lookup.
     */
    public static final HashSet<String> validPatterns = new HashSet<>(Arrays.asList(
            "BBBB", "BBPB", "BPBB", "PBBB", "PPPB",
            "BBPP", "BPBP", "BBBT", "BBTB", "BTBB",
            "TBBB", "BPBT", "BPTB", "BTPB", "PBBT",
            "TBBP", "TBPB", "TPBB", "TPPT", "TTPP",
            "PTBT", "TBPT", "TPTB", "TTPB", "PTTT",
            "BPPB", "PBTB", "PTBB", "PTPB", "PPBT",
            "TPPB", "BBTT", "BTBT", "BTTB", "BTTT",
            "TBTB", "TTBB", "PBTT", "PTTB", "TPBT",
            "TTTB", "TTTT"));

    static {
        // 第二组规律：构建后未被引用
        HashSet<String> defensePatterns = new HashSet<>(Arrays.asList(
                "BBBP", "PPPP", "BPPP", "PBPP", "PPBB",
                "PBPB", "PPPT", "PPTP", "PTPP", "TPPP",
                "PPTB", "PBPT", "PBTP", "PTBP", "BPTP",
                "BTPP", "TPBP", "TBPP", "BTTB", "TBBT",
                "BPTT", "TBTP", "TTBP", "TBTT", "TTBT",
                "PBBP", "BBTP", "BBPT", "BTBP", "PPTT",
                "PTPT", "PTTP", "TPTP", "TTPP", "BTPT",
                "BTTP", "TBPT", "TTTP", "TTPT", "TPTT",
                "PPBP"));
    }

    /**
     * Fourteen rising multipliers from 1 to 80; index 0 is 1, index 5 is 10 and index 13 is 80.
     * Arrays.asList gives a fixed-size list: set replaces an entry for all callers, while add or
     * remove throws UnsupportedOperationException.
     */
    public static final List<Integer> multipliers =
            Arrays.asList(1, 2, 3, 6, 8, 10, 12, 14, 18, 24, 32, 44, 60, 80);

    // ★ 中文类型名
    public static final String[] chineseTypeNames = {
            "庄", "闲", "和", "龙", "虎", "单", "双", "围", "大", "小"
    };

    // ★ 对应的符号
    public static final String[] patternSymbols = {
            "B", "P", "T", "L", "H", "O", "E", "W", "B", "S"
    };

    /**
     * 根据当前语言返回第几手的下注提示（HTML）
     */
    public static String describeHand(int handIndex, BetType type, String typeName,
                                      String displayName, double baseAmount) {

        // Only typeName is checked up front. A null type fails at the switch below when its
        // ordinal is read, and a null displayName is printed by %s as the text null.
        Intrinsics.checkNotNullParameter(typeName, "typeName");

        // Only B takes the first color; P, BT, PT, T and D all fall to the default branch.
        int color;
        switch (type) {
            case B:
                color = 0xFFFF0000; // 红
                break;
            default:
                color = 0xFF0000FF; // 蓝
                break;
        }

        String template;
        // The template is chosen on each call from the current language ordinal. Every template
        // has five placeholders in the same order: hand number, color, type name, display name and
        // amount.
        switch (LanguageSettings.currentLanguage().ordinal()) {

            // In every template, displayName and baseAmount sit side by side after the colon with
            // no separator between them.
            case 0:
                template = "第%d手请下注  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 1:
                template = "The %dth hand  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 2:
                template = "%d 手目で  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 3:
                template = "%d번째 손에  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 4:
                template = "thứ%d  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 5:
                template = "ลำดับที่ %d  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 6:
                template = "%d မရှိ  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 7:
                template = "ke-%d  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 8:
                template = "ទី%d  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            case 9:
                template = "Kamay %d  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            // Ordinal 10 reuses exactly the same template as ordinal 9.
            case 10:
                template = "Kamay %d  <font color=\"%s\"><b>%s</b></font>: %s%s";
                break;

            // Any ordinal above 10 ends here and throws instead of falling back to another
            // language.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // color is an int formatted with %s, so it becomes signed decimal text: 0xFF0000FF gives
        // -16776961 and 0xFFFF0000 gives -65536. baseAmount prints as Double.toString would. For
        // ordinal 0, handIndex 3, type P, typeName 闲, displayName x and baseAmount 50, the color
        // attribute reads -16776961 and the text ends with x50.0.
        return String.format(
                template,
                handIndex,
                color,
                typeName,
                displayName,
                baseAmount

        );
    }

    /**
     * 达到赢停或输停金额时的提示
     */
    public static String stopAmountMessage(boolean isWinStop) {
        // isWinStop picks between the win-stop and the loss-stop wording inside the branch for the
        // current language. Ordinals 0 to 10 each supply both variants.
        switch (LanguageSettings.currentLanguage().ordinal()) {

            case 0:
                return isWinStop ? "达到赢停金额，请重开" : "达到输停金额，请重开";

            case 1:
                return isWinStop
                        ? "Upon reaching the win-stop amount, please restart."
                        : "Upon reaching the loss-stop amount, please restart.";

            case 2:
                return isWinStop
                        ? "勝利停止金額に達したら、再開してください。"
                        : "損失停止金額に達したら、再開してください。";

            case 3:
                return isWinStop
                        ? "승리 중지 금액에 도달하면 다시 시작하십시오."
                        : "손실 중지 금액에 도달하면 다시 시작하십시오.";

            case 4:
                return isWinStop
                        ? "Khi đạt đến mức dừng thắng, vui lòng khởi động lại."
                        : "Khi đạt đến mức dừng thua, vui lòng khởi động lại.";

            case 5:
                return isWinStop
                        ? "ถึงจำนวนชนะที่กำหนดแล้ว กรุณาเริ่มใหม่"
                        : "ถึงจำนวนแพ้ที่กำหนดแล้ว กรุณาเริ่มใหม่";

            case 6:
                return isWinStop
                        ? "အနိုင်ရပ်နားငွေပမာဏသို့ရောက်ရှိပါက၊ ပြန်လည်စတင်ပါ။"
                        : "ရှုံးရပ်နားငွေပမာဏသို့ရောက်ရှိပါက၊ ပြန်လည်စတင်ပါ။";

            case 7:
                return isWinStop
                        ? "Apabila mencapai jumlah berhenti menang, sila mulakan semula."
                        : "Apabila mencapai jumlah berhenti kalah, sila mulakan semula.";

            case 8:
                return isWinStop
                        ? "\u178a\u179b\u17cb\u1785\u17c6\u1793\u17bd\u1793\u1788\u1794\u17cb\u1788\u17d2\u1793\u17c7 \u179f\u17bc\u1798\u1785\u17b6\u1794\u17cb\u1795\u17d2\u178f\u17be\u1798\u17a1\u17be\u1784\u179c\u17b7\u1789\u17d4"
                        : "\u178a\u179b\u17cb\u1785\u17c6\u1793\u17bd\u1793\u1788\u1794\u17cb\u1785\u17b6\u1789\u17cb \u179f\u17bc\u1798\u1785\u17b6\u1794\u17cb\u1795\u17d2\u178f\u17be\u1798\u17a1\u17be\u1784\u179c\u17b7\u1789\u17d4";

            case 9:
                return isWinStop
                        ? "Kapag naabot ang win-stop amount, mangyaring mag-restart."
                        : "Kapag naabot ang loss-stop amount, mangyaring mag-restart.";

            // Same pair of strings as ordinal 9.
            case 10:
                return isWinStop
                        ? "Kapag naabot ang win-stop amount, mangyaring mag-restart."
                        : "Kapag naabot ang loss-stop amount, mangyaring mag-restart.";

            // Ordinals beyond 10 throw rather than return a fallback text.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 达到最大输停次数时的提示
     */
    public static String lossStopMessage() {
        // Takes no arguments; its only input is the current language, read fresh on each call, so
        // switching language between calls changes the text returned.
        switch (LanguageSettings.currentLanguage().ordinal()) {

            case 0:
                return "达到最大输停次数，请重开。";

            case 1:
                return "Maximum loss-stop limit reached. Please restart.";

            case 2:
                return "最大ロスストップ回数に達しました。再起動してください。";

            case 3:
                return "최대 손실 중지 횟수에 도달했습니다. 다시 시작하십시오.";

            case 4:
                return "Đã đạt đến số lần dừng lỗ tối đa. Vui lòng khởi động lại.";

            case 5:
                return "ถึงจำนวนครั้งสูงสุดที่หยุดการขาดทุนแล้ว กรุณาเริ่มต้นใหม่";

            case 6:
                return "\u1021\u1019\u103b\u102c\u1038\u1006\u102f\u1036\u1038\u101b\u103e\u102f\u1036\u1038\u1014\u102d\u1019\u1037\u103a\u101b\u1015\u103a\u1010\u1014\u103a\u1037\u1021\u1000\u103c\u102d\u1019\u103a\u101b\u1031\u101e\u102d\u102f\u1037 \u101b\u1031\u102c\u1000\u103a\u101b\u103e\u102d\u1015\u102b\u101e\u100a\u103a\u104b \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1005\u1010\u1004\u103a\u1015\u102b\u104b";

            case 7:
                return "Had maksimum henti rugi dicapai. Sila mulakan semula.";

            case 8:
                return "\u1788\u17b6\u1793\u178a\u179b\u17cb\u1785\u17c6\u1793\u17bd\u1793\u178a\u1784\u1788\u1794\u17cb\u1781\u17b6\u178f\u17a2\u178f\u17b7\u1794\u179a\u1798\u17b6\u17d4 \u179f\u17bc\u1798\u1785\u17b6\u1794\u17cb\u1795\u17d2\u178f\u17be\u1798\u17a1\u17be\u1784\u179c\u17b7\u1789\u17d4";

            case 9:
                return "Naabot na ang pinakamataas na bilang ng pagtigil sa pagkalugi. Mangyaring mag-restart.";

            case 10:
                // Identical to the ordinal 9 text.
                return "Naabot na ang pinakamataas na bilang ng pagtigil sa pagkalugi. Mangyaring mag-restart.";

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 本局暂停推荐的风险提示
     */
    public static String riskWarning() {
        // Returns one fixed sentence per language ordinal. As in the other message methods,
        // ordinals 9 and 10 share one text and any ordinal past 10 throws.
        switch (LanguageSettings.currentLanguage().ordinal()) {
            case 0:
                return "风险提示：本局暂停推荐";
            case 1:
                return "Risk Warning: Suggestions are suspended in this round.";
            case 2:
                return "リスク警告：本ラウンドの推薦を一時停止します。";
            case 3:
                return "위험 경고: 이 판에서 추천을 중단합니다.";
            case 4:
                return "Cảnh báo nguy cơ: Những gợi ý trong lượt này sẽ bị đình chỉ.";
            case 5:
                return "เคล็ดลับความเสี่ยง: คำแนะนำการระงับสภานี้";
            case 6:
                return "\u1006\u102d\u102f\u1038\u101b\u103d\u102c\u1038\u101bhtejang \u1021\u1019\u103e\u1010\u103a: \u1012\u102e \ub77c\uc6b4\u09cd\u09a1\u1010\u103d\u1004\u103a \u1021\u1000\u103c\u1036\u1015\u103c\u102f\u1019\u103e\u102f\u1019\u103b\u102c\u1038\u1000\u102d\u102f\u101b\u1015\u103a\u1010\u1014\u1037\u103a\u1010\u1004\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a\u104b";
            case 7:
                return "Amaran Risiko: Cadangan dalam peringkat ini dihentikan.";
            case 8:
                return "\u1780\u17b6\u179a\u1796\u17d2\u179a\u1798etheus\u1780\u17b6\u179a\u1796\u17d2\u179a\u1798\u17b6\u1793: \u1780\u17d2\u1793\u17bb\u1784 \ub77c\u03bf\u03c5\u03bd\u09cd\u09a1\u1793\u17c1\u17c7\u1780\u17b6\u179a\u1795\u17d2\u178f\u179b\u17cb\u179fRecommendation\u1780\u17b6\u178f\u17cb\u1795\u17d2\u178f\u17b6\u1785\u17cb.";
            case 9:
                return "Babala sa Peligro: Hininto ang Mga Rekomendasyon sa Round na ito.";
            case 10:
                return "Babala sa Peligro: Hininto ang Mga Rekomendasyon sa Round na ito.";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
