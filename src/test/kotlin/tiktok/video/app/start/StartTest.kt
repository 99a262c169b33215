package tiktok.video.app.start

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.hilt.viewmodel.HiltViewModelFactory
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The view-model factory every Hilt screen base hands its view models out through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartTest {
    class HiltVm(val handle: SavedStateHandle) : ViewModel()
    class UnmappedVm : ViewModel()
    class OtherVm : ViewModel()

    /** A view-model component as the graph builds it: one per handle, with the name-keyed map. */
    private class Component(handle: SavedStateHandle) : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelMapProvider {
        private val map = mapOf<String, Provider<ViewModel>>(HiltVm::class.java.name to Provider { HiltVm(handle) })
        override fun getViewModelMap() = map
    }

    private class Builder : ViewModelComponentBuilder {
        var handle: SavedStateHandle? = null
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = Component(handle!!)
    }

    @Test
    fun listedViewModelsComeFromTheComponentWithTheirSavedStateAndOthersFromTheDelegate() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val other = OtherVm()
        val delegate = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = other as T
        }
        val factory = HiltViewModelFactory(activity, android.os.Bundle().apply { putString("id", "42") },
            setOf(HiltVm::class.java.name, UnmappedVm::class.java.name), delegate, Builder())
        val provider = ViewModelProvider(activity.viewModelStore, factory)

        assertEquals("42", provider[HiltVm::class.java].handle.get<String>("id"))
        assertSame(other, provider[OtherVm::class.java])
        val error = assertThrows(IllegalStateException::class.java) { provider[UnmappedVm::class.java] }
        assertEquals("Expected the @HiltViewModel-annotated class '${UnmappedVm::class.java.name}' to be available " +
            "in the multi-binding of @HiltViewModelMap but none was found.", error.message)
    }
}
