package app.agreement

import android.support.v4.media.session.a_2
import android.widget.Toast
import com.lorvenor.R
import com.lorvenor.activity.MainActivity
import network.AuthCodeProvider
import network.JsonRepository
import logging.Logger
import json.JsonParams
import org.json.JSONObject

/**
 * 授权校验 —— 验证失败时提示并跳转到主页
 */
suspend fun MainActivity.verifyLicense() {
    val authCode = AuthCodeProvider.authCode()
    // The code itself is a secret; only its masked form is logged.
    Logger.log("authCode: ${"*".repeat(authCode.length)}")
    if (authCode.isEmpty()) return

    try {
        val params = JsonParams()
        params.put("code", authCode)
        params.put("device_id", a_2.s(applicationContext))

        val result = JsonRepository.postJson("https://license.example/api/license/verify", params.toString())

        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                val obj = JSONObject(response)
                val valid = obj.getBoolean("valid")
                sharedViewModel.loading.value = valid
                if (!valid) {
                    Toast.makeText(applicationContext, "授权已到期，请重新激活", Toast.LENGTH_LONG).show()
                    handleClick(R.id.menu_home)
                    return
                }
            } else {
                sharedViewModel.loading.value = false
            }
        }
    } catch (_: Exception) {
        sharedViewModel.loading.value = false
    }
}
