package free.translate.all.language.translator

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfraTest {
    @Test fun starts() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertNotNull(a.getString(R.string.app_name))
    }
}
