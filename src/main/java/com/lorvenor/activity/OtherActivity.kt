package com.lorvenor.activity

import N.A0_2
import N.B0_2
import N.F_2
import N.g_2
import N.z0_2

import app.di.ActivityInjector

import a0.H_2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.lifecycle.g0_2
import androidx.navigation.fragment.NavHostFragment

import c.l_2

import h0.y_2

import i.h_2

import java.util.Collections

import v2.b_2

class OtherActivity : h_2(), b_2 {
   @Volatile
   @JvmField
   var componentManager: t2.b_2? = null
   @JvmField
   val lock = Any()
   @JvmField
   var injected = false
   lateinit var navController: y_2

   init {
      j(P0.a_2(this, 1))
   }

   // Maps the FRAGMENT_ID extra to a navigation destination
   @JvmField
   val fragmentIds = mapOf(
      "fragment_auth" to 0x7f090062,
      "fragment_setting" to 0x7f0901f4,
      "fragment_check" to 0x7f0901a7,
      "fragment_connect" to 0x7f0900ab,
      "fragment_calculator" to 0x7f090090
   )

   /**
    * Creates the component manager at most once, even with concurrent callers. The volatile field
    * lets the second null check see another thread's write.
    */
   override fun d(): Any {
      // Double-checked creation of the component manager
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = t2.b_2(this)
            }
         }
      }

      // Never null here, because the block above always assigns the field when it is null.
      return this.componentManager!!.d()
   }

   override fun g(): g0_2 {
      val delegateFactory = v.value as g0_2
      val injector = B0.y_2.t(this, s2.a_2::class.java) as s2.a_2 as ActivityInjector
      val keys = Collections.singleton("com.lorvenor.viewmodel.SharedViewModel")
      val retainedComponent = injector.retainedComponent
      val appComponent = injector.appComponent
      val componentBuilder = A.b_2(appComponent, retainedComponent)
      return s2.f(keys, delegateFactory, componentBuilder)
   }

   public override fun onBackPressed() {
      super.onBackPressed()
      // Below API 33, back finishes the activity here. From 33 on, the callback registered in
      // onCreate finishes it instead.
      if (Build.VERSION.SDK_INT < 33) {
         this.finish()
      }
   }

   protected override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      l_2.a(this)
      this.setContentView(0x7f0c001d)
      a.a_2.J(this.getWindow(), false)
      val window: Window = this.getWindow()
      val decorView: View = this.getWindow().decorView
      val decorViewWrapper = A.b_2(decorView)
      val sdkInt = Build.VERSION.SDK_INT
      (if (sdkInt >= 35) B0_2(window, decorViewWrapper, 1)
      else if (sdkInt >= 30) z0_2(window, decorViewWrapper, 1)
      else if (sdkInt >= 26) A0_2(window, decorViewWrapper, 0)
      else z0_2(window, decorViewWrapper, 0)).A()
      val content: View = this.findViewById(0x7f09014c)
      F_2.l(content, g_2(4))
      val fragment = this.m().C(0x7f09018d)
      navController = (fragment as NavHostFragment).O()
      // A missing or unknown FRAGMENT_ID falls back to the same destination as "fragment_setting".
      val fragmentName = this.getIntent().getStringExtra("FRAGMENT_ID") ?: "fragment_setting"
      val fragmentId = fragmentIds[fragmentName] ?: 0x7f0901f4
      navController.a(fragmentId, null)

      // Only registered from API 33, matching the version check in onBackPressed, so back finishes
      // the activity once on every level.
      if (Build.VERSION.SDK_INT >= 33) {
         this.k().a(this, H_2 { this.finish() })
      }
   }

   companion object {
      const val NO_FLAGS: Int = 0
   }
}
