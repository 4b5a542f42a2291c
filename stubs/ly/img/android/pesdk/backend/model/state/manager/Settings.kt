package ly.img.android.pesdk.backend.model.state.manager

/**
 * Stand-in for the video editor SDK: base of the models that a [StateHandler] holds. A model
 * bound to a state handler dispatches its events, keyed by [E], through it.
 */
abstract class Settings<E> {
    var stateHandler: StateHandler? = null

    protected fun dispatchEvent(event: E) {
        stateHandler?.dispatch(event.toString())
    }
}
