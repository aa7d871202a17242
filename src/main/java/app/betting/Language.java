/*
 * Each constant holds its locale code; inserting or reordering constants shifts which text each
 * language gets.
 */
package app.betting;

/**
 * The app's languages, by their locale language code. RoadPatterns picks its texts by this order.
 */
public enum Language {
    CN("zh"),
    EN("en"),
    JA("ja"),
    KO("ko"),
    VI("vi"),
    TH("th"),
    MY("my"),
    MS("ms"),
    KM("km"),
    TL("tl"),
    FIL("fil");

    public final String code;

    Language(String code) {
        this.code = code;
    }
}
