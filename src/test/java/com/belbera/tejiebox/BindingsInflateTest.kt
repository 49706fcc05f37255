package com.belbera.tejiebox

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Inflates the layout of every binding class in the build through its static inflate(LayoutInflater),
 * so a layout that lacks an id its binding looks up (NullPointerException "Missing required view")
 * or holds a view of another class (ClassCastException) fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    private val bindingPackage = "com.belbera.tejiebox.databinding"

    private fun bindingClasses(): List<Class<*>> {
        val url = javaClass.classLoader!!.getResource(bindingPackage.replace('.', '/'))!!
        return File(url.toURI()).listFiles()!!
            .map { it.name }
            .filter { it.endsWith("Binding.class") }
            .sorted()
            .map { Class.forName(bindingPackage + "." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        assertTrue(classes.any { it.simpleName == "FragmentGetTicketBinding" })

        val failures = classes.mapNotNull { type ->
            try {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
