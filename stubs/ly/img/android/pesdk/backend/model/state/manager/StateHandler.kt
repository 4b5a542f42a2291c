package ly.img.android.pesdk.backend.model.state.manager

import android.content.Context
import android.content.ContextWrapper

/**
 * Stand-in for the video editor SDK: the editor's context. It holds one state model per class and
 * the [settingsList], and routes the models' events through the app's dispatcher, which it takes
 * from the app's `BuildConfig.IMGLY_PROCESSOR_INIT`.
 */
class StateHandler(context: Context, val settingsList: SettingsList) : ContextWrapper(context) {

    class StateHandlerNotFoundException : Exception("No StateHandler in this context")

    private val stateModels = HashMap<Class<*>, Settings<*>>()
    private val dispatcher: ImglyEventDispatcher

    init {
        val processorInit = Class.forName("$packageName.BuildConfig\$IMGLY_PROCESSOR_INIT")
        val constructor = processorInit.getDeclaredConstructor().apply { isAccessible = true }
        (constructor.newInstance() as ImglyEventDispatcher).init(settingsList)
        dispatcher = processorInit.superclass.getConstructor(StateHandler::class.java).newInstance(this) as ImglyEventDispatcher
    }

    fun <T : Settings<*>> getStateModel(type: Class<T>): T =
            bind(type.cast(stateModels.getOrPut(type) { type.getDeclaredConstructor().newInstance() }))

    fun <T : Settings<*>> getSettingsModel(type: Class<T>): T = bind(settingsList.getSettingsModel(type))

    private fun <T : Settings<*>> bind(model: T) = model.also { it.stateHandler = this }

    fun registerSettingsEventListener(listener: Any) = dispatcher.register(listener)

    fun dispatch(event: String) = dispatcher.dispatch(event)

    companion object {
        /** The state handler that [context] is, or wraps. */
        @JvmStatic
        @Throws(StateHandlerNotFoundException::class)
        fun findInViewContext(context: Context): StateHandler {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is StateHandler) return current
                current = current.baseContext
            }
            throw StateHandlerNotFoundException()
        }
    }
}
