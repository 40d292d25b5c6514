/*
 * Starts sharing scope into a replay handler according to the start policy. EAGER collects at
 * once, LAZY suspends until the subscriber count passes PositiveCountCheck and then collects, and
 * any other policy maps subscriber counts to commands, passes them through FlowOps.distinct and
 * hands them to an ActionCollector.
 */
package coroutine

import flowinternal.LatestTransformFlow
import flowinternal.NoOpCollector
import flowinternal.SubscribedFlow
import kotlin.coroutines.EmptyCoroutineContext

class FlowRunner(
  source: WhileSubscribedPolicy,
  private val scope: DataFlow,
  handler: ReplayFlow,
) {
  private val source: StartPolicy = source
  private val handler: SharedState = handler

  suspend fun invokeSuspend() {
    val source = this.source

    if (source === StartPolicies.EAGER) {
      scope.runWithTimeout(this.handler)
      return
    }
    if (source !== StartPolicies.LAZY) {
      // The handler must also implement SubscribedFlow and ReplayFlow at runtime, or these casts
      // throw.
      val commands = FlowOps.distinct(source.commands((handler as SubscribedFlow).subscriptionCount()))
      val collector = ActionCollector(scope, handler as ReplayFlow)
      // The result is collected with NoOpCollector, so the work is done by ActionCollector while
      // this call suspends.
      FlowOps.buffer(
        LatestTransformFlow(LatestAction(collector, null), commands, EmptyCoroutineContext, -2, 1),
        0
      ).runWithTimeout(NoOpCollector)
      return
    }
    // Wait until the first subscriber appears before collecting upstream.
    FlowOps.first((handler as SubscribedFlow).subscriptionCount(), PositiveCountCheck(2, null))
    scope.runWithTimeout(this.handler)
  }
}
