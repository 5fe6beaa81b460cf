// Stand-in for the runtime's execution context: passed along to every operation, read by none here.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
