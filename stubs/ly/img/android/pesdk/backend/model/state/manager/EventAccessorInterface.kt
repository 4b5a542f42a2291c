package ly.img.android.pesdk.backend.model.state.manager

/** Stand-in for the video editor SDK: hands a listener of one class the events it handles. */
interface EventAccessorInterface {
    /** Called once when [listener] registers. */
    fun add(listener: Any)

    /** Called with each event dispatched while [listener] is registered. */
    fun onEvent(listener: Any, event: String)
}
