/*
 * Carries an optional text size and gravity for a dialog's message and turns them into a DialogX
 * TextInfo.
 */
package config;

import com.kongzue.dialogx.util.TextInfo;

/**
 * The look of a dialog's text; a value left at 0 keeps the dialog's own.
 */
public final class DialogConfig {
    public int textSize;
    public int gravity;

    /** As DialogX's TextInfo. */
    public TextInfo textInfo() {
        TextInfo info = new TextInfo();
        // With textSize 16 and gravity 0, only the font size is set, and gravity stays at
        // TextInfo's default.
        if (textSize != 0) {
            info.setFontSize(textSize);
        }
        if (gravity != 0) {
            info.setGravity(gravity);
        }
        return info;
    }
}
