/*
 * Finds every generated binding class by listing its source folder. It then calls each class's
 * three-argument inflate by reflection, using a themed activity context and a FrameLayout parent.
 * A layout that fails to inflate throws and fails the test.
 */
package garvira.cellphone.lostdevicetracker

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every binding class finds each of its views in the layout that the resources give it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutBindingTest {
    @Test
    fun everyLayoutBindsItsViews() {
        // An activity's inflater, as the main layout holds the map fragment.
        val context = ContextThemeWrapper(org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative, so the test must run with the module folder as its working
        // directory. CompassViewBinding is excluded because CompassView uses its two-argument
        // inflate, while getMethod below asks for the three-argument form.
        val names = File("src/main/java/garvira/cellphone/lostdevicetracker/databinding").list()!!
            .map { it.removeSuffix(".java") }
            .filter { it != "ActivityMyCompassBinding" && it != "CompassViewBinding" }
        // Guards against a wrong or empty folder passing with no checks at all.
        assertTrue(names.size > 50)
        for (name in names) {
            val cls = Class.forName("garvira.cellphone.lostdevicetracker.databinding.$name")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, inflater, FrameLayout(context), false)
            assertTrue(name, binding != null)
        }
    }
}
