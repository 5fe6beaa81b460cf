// Stand-in for the runtime's in-memory HTTP body.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(val bytes: ByteArray) : HttpBody()
