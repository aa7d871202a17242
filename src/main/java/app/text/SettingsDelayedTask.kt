package app.text

import com.lorvenor.R
import com.lorvenor.fragment.SettingFragment
import h2.H_2
import h2.v_2
import l2.h_2
import kotlinx.coroutines.delay

suspend fun showSettingsDialog(fragment: SettingFragment){
    // Waits two seconds before showing the dialog. Cancelling the calling coroutine during the
    // wait skips the dialog.
    delay(2000L)
    H_2.N()
    v_2.O(fragment.m(R.string.title_settings), fragment.m(R.string.content_settings))
        .N(h_2().apply { a = 16 })
}
