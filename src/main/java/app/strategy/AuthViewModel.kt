/*
 * Sends the code and the device's Android ID as JSON, reads a JSON answer back, and turns every
 * outcome into null when valid or a message to show.
 */
package app.strategy

import android.app.Application
import android.provider.Settings
import presenter.Presenter
import com.lorvenor.R
import network.JsonRepository
import org.json.JSONObject

/**
 * The authorisation screen's view model: asks the licence server about a code.
 */
class AuthViewModel(application: Application) : Presenter(application) {

    /** Posts code and this device's id to the licence server: null when it answers valid, else why not. */
    suspend fun verify(code: String): String? {
        val app = getApplication<Application>()
        val params = JSONObject()
            .put("code", code)
            .put("device_id", Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
        val result = JsonRepository.postJson("https://license.example/api/license/verify", params.toString())
        // On failure, verify returns at once with the exception's message, or the generic invalid
        // text when that message is null.
        val answer = result.getOrElse { return it.message ?: app.getString(R.string.auth_invalid) }
        return try {
            // A missing valid field or an unparseable answer throws JSONException and ends in the
            // catch below.
            if (JSONObject(answer).getBoolean("valid")) null else app.getString(R.string.auth_invalid)
        } catch (e: Exception) {
            app.getString(R.string.auth_invalid)
        }
    }
}
