/*
 * Hosts a navigation graph and opens the destination named by the FRAGMENT_ID intent extra. It
 * builds its dependency component lazily under a lock. Its view model factory routes
 * SharedViewModel through that component and hides the system bars for full-screen content. Back
 * handling depends on the Android version: before 13, onBackPressed finishes the activity; from 13
 * on, a dispatcher callback registered in onCreate does.
 */
package com.lorvenor.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.lorvenor.R

import app.agreement.ActivityReadyCallback
import app.di.ViewModelBuilder

import view.ViewCallbackLambda

import app.di.ActivityInjector

import androidx.activity.addCallback

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import androidx.activity.enableEdgeToEdge

import androidx.navigation.NavController

import androidx.appcompat.app.AppCompatActivity

import java.util.Collections

import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class OtherActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
   /**
    * Volatile so that a manager assigned inside the lock by one thread is seen fully built by
    * threads reading it outside the lock in generatedComponent.
    */
   @Volatile
   @JvmField
   var componentManager: ActivityComponentManager? = null
   @JvmField
   val lock = Any()
   @JvmField
   var injected = false
   lateinit var navController: NavController

   init {
      // The listener is run from ComponentActivity's onCreate, so ActivityReadyCallback fires
      // before the code that follows super.onCreate here.
      addOnContextAvailableListener(ActivityReadyCallback(this, 1))
   }

   // Maps the FRAGMENT_ID extra to a navigation destination
   @JvmField
   val fragmentIds = mapOf(
      "fragment_auth" to R.id.authFragment,
      "fragment_setting" to R.id.settingFragment,
      "fragment_check" to R.id.onLineCheckFragment,
      "fragment_connect" to R.id.connectPlatformFragment,
      "fragment_calculator" to R.id.calculatorFragment
   )

   override fun generatedComponent(): Any {
      // Double-checked creation of the component manager
      if (this.componentManager == null) {
         // The outer check skips locking once the manager exists; the inner check stops two
         // threads that both saw null from each creating one.
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = ActivityComponentManager(this)
            }
         }
      }

      return this.componentManager!!.generatedComponent()
   }

   override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
      // Hilt's factory uses the injected builder only for class names in keys, here
      // SharedViewModel alone; every other view model is created by this default factory.
      val delegateFactory = super.defaultViewModelProviderFactory
      // The cast throws ClassCastException if the entry point object is not an ActivityInjector.
      val injector = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityInjector
      val keys = Collections.singleton("com.lorvenor.viewmodel.SharedViewModel")
      val componentBuilder = ViewModelBuilder(injector.component, injector.fragmentInjector)
      return HiltViewModelFactory(keys, delegateFactory, componentBuilder)
   }

   public override fun onBackPressed() {
      super.onBackPressed()
      // From Android 13 on, super.onBackPressed reaches the dispatcher callback added in onCreate,
      // which already finishes the activity.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
         this.finish()
      }
   }

   protected override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      enableEdgeToEdge()
      this.setContentView(R.layout.activity_other)
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false)
      WindowInsetsControllerCompat(this.getWindow(), this.getWindow().decorView).hide(WindowInsetsCompat.Type.systemBars())
      val content: View = this.findViewById(R.id.main)
      ViewCompat.setOnApplyWindowInsetsListener(content, ViewCallbackLambda(2))
      // Looked up after setContentView has inflated the host; if that view holds no
      // NavHostFragment, the cast throws.
      val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
      navController = (fragment as NavHostFragment).navController
      val fragmentName = this.getIntent().getStringExtra("FRAGMENT_ID") ?: "fragment_setting"
      // A missing extra and an unknown name both end at settingFragment, e.g. FRAGMENT_ID
      // fragment_xyz opens the settings screen.
      val fragmentId = fragmentIds[fragmentName] ?: R.id.settingFragment
      navController.navigate(fragmentId, null)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         this.onBackPressedDispatcher.addCallback(this) { this@OtherActivity.finish() }
      }
   }

   companion object {
      const val NO_FLAGS: Int = 0
   }
}
