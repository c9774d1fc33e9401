// Stand-in for Firebase's Kotlin entry object (firebase-common-ktx; Firebase cannot start here): the receiver of
// the `messaging` extension.
package com.google.firebase.ktx

object Firebase
