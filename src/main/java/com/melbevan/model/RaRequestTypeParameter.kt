package com.melbevan.model

/**
 * A parameter of a remote method call (KotlinExtensions.awaitResponse, RaRemoteMethod); the tree reads none of its
 * members, so it has none.
 */
class RaRequestTypeParameter
