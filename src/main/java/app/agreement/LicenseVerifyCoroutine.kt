/*
 * Checks the stored auth code with a remote license service and stores the outcome in the shared
 * view model's authorization flag. An empty code skips the check. A rejected code shows a long
 * toast and runs the auth button's click handler. A null response or any thrown exception marks
 * the app unauthorized.
 */
package app.agreement

import android.provider.Settings
import android.widget.Toast
import com.lorvenor.R
import com.lorvenor.activity.MainActivity
import network.AuthCodeProvider
import network.JsonRepository
import logging.Logger
import json.JsonParams
import org.json.JSONObject

/**
 * 授权校验 —— 验证失败时提示并跳转到授权页
 */
suspend fun MainActivity.checkLicense() {
    val authCode = AuthCodeProvider.authCode()
    // The code itself is a secret; only its masked form is logged.
    Logger.log("authCode: ${"*".repeat(authCode.length)}")
    if (authCode.isEmpty()) return

    try {
        val params = JsonParams()
        params.put("code", authCode)
        // The device is identified by its ANDROID_ID, sent alongside the code.
        params.put("device_id", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))

        val result = JsonRepository.postJson("https://license.example/api/license/verify", params.toString())

        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                val obj = JSONObject(response)
                // getBoolean throws if "valid" is missing or not a boolean, and that exception
                // lands in the catch, which clears authorization.
                val valid = obj.getBoolean("valid")
                sharedViewModel.isAuthorized.value = valid
                if (!valid) {
                    Toast.makeText(applicationContext, "授权已到期，请重新激活", Toast.LENGTH_LONG).show()
                    handleClick(R.id.btnAuth)
                    return
                }
            } else {
                sharedViewModel.isAuthorized.value = false
            }
        }
    } catch (_: Exception) {
        sharedViewModel.isAuthorized.value = false
    }
}
