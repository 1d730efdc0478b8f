/*
 * Returns a random UUID as 32 hex characters with its hyphens removed.
 */
package com.sankuai.ng.kmp.common.utils

import java.util.UUID

fun randomUuid(): String {
    return (UUID.randomUUID().toString()).replace("-", "")
}
