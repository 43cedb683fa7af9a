/*
 * Shows a placeholder layout for one second, then relaunches MainActivity as the root of a fresh
 * task and finishes every activity sharing this one's affinity.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import free.translate.all.language.translator.R

class TempActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_temp)
        val activity = this
        // The delay is posted on the main looper; the three flags clear the existing task so
        // MainActivity becomes its only screen.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                Intent(activity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(this)
                    activity.finishAffinity()
                }
            },
            1000
        )
    }
}
