/*
 * Base activity that calls LocaleHelper.onAttach both when the base context is attached and again
 * in onCreate, so subclasses inherit both calls.
 */
package free.translate.all.language.translator.view.activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import free.translate.all.language.translator.util.LocaleHelper

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onAttach(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LocaleHelper.onAttach(this)
    }
}
