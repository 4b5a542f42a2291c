package ly.img.android.pesdk.backend.model.state.manager

/**
 * Stand-in for the video editor SDK: the dispatcher that the app generates. It routes each event to
 * the registered listeners through the accessor that [getEventSetClass] resolves for each.
 */
abstract class ImglyEventDispatcher(stateHandler: StateHandler?) {
    private val listeners = ArrayList<Pair<Any, EventAccessorInterface>>()

    /** Sets up the editor's modules for [settings]. */
    abstract fun init(settings: SettingsHolderInterface)

    /** The [EventAccessorInterface] class for [obj], or null when it handles no events. */
    protected abstract fun getEventSetClass(obj: Any): Class<*>?

    fun register(listener: Any) {
        val accessor = getEventSetClass(listener)?.getDeclaredConstructor()?.newInstance() ?: return
        accessor as EventAccessorInterface
        listeners.add(listener to accessor)
        accessor.add(listener)
    }

    fun dispatch(event: String) {
        for ((listener, accessor) in listeners.toList()) {
            accessor.onEvent(listener, event)
        }
    }
}
