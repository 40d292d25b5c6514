/*
 * Acts on one sharing command by its ordinal: 0 collects scope into the handler, 2 resets the
 * handler's replay (initialValue stays NO_VALUE), others do nothing.
 */
package coroutine

class ActionCollector(
  private val scope: DataFlow,
  handler: ReplayFlow,
) {
  private val handler: SharedState = handler
  private val initialValue: Any = FlowOps.NO_VALUE

  suspend fun invokeSuspend(start: ShareCommand) {
    when (start.ordinal) {
      0 -> {
        scope.runWithTimeout(handler)
      }

      2 -> {
        if (initialValue === FlowOps.NO_VALUE) {
          handler.resetReplay()
        } else {
          handler.tryEmit(initialValue)
        }
      }

      else -> {}

    }
  }
}
