package com.melbevan

/** Marks an interface served over the RaMessage channel (RaClientApi.create makes its caller-side proxy). */
interface IRaMessageInterface
