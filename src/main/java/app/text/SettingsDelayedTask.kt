/*
 * Inside a coroutine, suspends for two seconds, dismisses any WaitDialog, then shows a message
 * dialog with the settings title and content strings at font size 16.
 */
package app.text

import com.lorvenor.R
import com.lorvenor.fragment.SettingFragment
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.delay

suspend fun showSettingsDialog(fragment: SettingFragment){
    delay(2000L)
    WaitDialog.dismiss()
    MessageDialog.show(fragment.getString(R.string.title_settings), fragment.getString(R.string.content_settings))
        .setMessageTextInfo(TextInfo().setFontSize(16))
}
