// Stand-in for the KotlinPermissions library (JitPack only, not served): the same builder, over
// a headless fragment that asks with requestPermissions and sorts the answers.
package com.kotlinpermissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class KotlinPermissions private constructor(private val activity: FragmentActivity) {
    private var permissions: Array<out String> = emptyArray()
    private var accepted: (List<String>) -> Unit = {}
    private var denied: (List<String>) -> Unit = {}
    private var foreverDenied: (List<String>) -> Unit = {}

    fun permissions(vararg permissions: String) = apply { this.permissions = permissions }
    fun onAccepted(callback: (List<String>) -> Unit) = apply { accepted = callback }
    fun onDenied(callback: (List<String>) -> Unit) = apply { denied = callback }
    fun onForeverDenied(callback: (List<String>) -> Unit) = apply { foreverDenied = callback }

    fun ask() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            accepted(permissions.toList())
            return
        }
        val fragment = AskFragment()
        fragment.owner = this
        fragment.asked = missing.toTypedArray()
        activity.supportFragmentManager.beginTransaction().add(fragment, "kotlin_permissions").commitNow()
    }

    internal fun answer(fragment: Fragment, names: Array<out String>, results: IntArray) {
        val granted = names.filterIndexed { i, _ -> results.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        val refused = names.filter { it !in granted }
        val forever = refused.filter { !fragment.shouldShowRequestPermissionRationale(it) }
        if (refused.isEmpty()) accepted(permissions.toList())
        else if (forever.isNotEmpty()) foreverDenied(forever)
        else denied(refused)
    }

    class AskFragment : Fragment() {
        internal var owner: KotlinPermissions? = null
        internal var asked: Array<String> = emptyArray()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(asked, 23)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            owner?.answer(this, permissions, grantResults)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = KotlinPermissions(activity)
    }
}
